/*
 * Stand-in for the Rajawali 3D engine: an unlit material, textured or coloured.
 */
package rajawali.materials;

public class SimpleMaterial extends AMaterial {
	protected boolean mUseColor;

	public SimpleMaterial() {
		// This stub passes null shaders, while Rajawali supplies its own.
		this(null, null);
	}

	public SimpleMaterial(String vertexShader, String fragmentShader) {
		super(vertexShader, fragmentShader);
	}

	public void setUseColor(boolean useColor) {
		mUseColor = useColor;
	}
}
