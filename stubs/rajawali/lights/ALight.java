/*
 * Stand-in for the Rajawali 3D engine: a light keeps its power and colour; nothing is lit.
 */
package rajawali.lights;

public abstract class ALight {
	protected float mPower;
	protected float[] mColor = { 1, 1, 1 };

	public void setPower(float power) {
		mPower = power;
	}

	public void setColor(float r, float g, float b) {
		mColor = new float[] { r, g, b };
	}
}
