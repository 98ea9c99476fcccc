/*
 * Stand-in for the Rajawali 3D engine: a light that keeps the direction it shines in.
 */
package rajawali.lights;

public class DirectionalLight extends ALight {
	protected float[] mDirection;

	public DirectionalLight(float x, float y, float z) {
		setDirection(x, y, z);
	}

	public void setDirection(float x, float y, float z) {
		mDirection = new float[] { x, y, z };
	}
}
