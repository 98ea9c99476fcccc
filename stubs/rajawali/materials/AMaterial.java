/*
 * Stand-in for the Rajawali 3D engine: a material keeps the GLSL ES shaders it is given, which a
 * real engine would compile; nothing is compiled or drawn here.
 */
package rajawali.materials;

public abstract class AMaterial {
	protected String mVertexShader;
	protected String mFragmentShader;

	protected AMaterial(String vertexShader, String fragmentShader) {
		mVertexShader = vertexShader;
		mFragmentShader = fragmentShader;
	}
}
