/*
 * Stand-in for the Rajawali 3D engine: the base of materials that bring their own shaders. The
 * third argument is an engine option that this stand-in has no use for.
 */
package rajawali.materials;

public abstract class AAdvancedMaterial extends AMaterial {
	public AAdvancedMaterial(String vertexShader, String fragmentShader, boolean option) {
		super(vertexShader, fragmentShader);
	}
}
