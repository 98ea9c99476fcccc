/*
 * Stand-in for the Rajawali 3D engine: the camera keeps where it stands, where it looks and its
 * clipping planes; nothing is projected.
 */
package rajawali;

public class Camera {
	protected float mNearPlane, mFarPlane;
	protected float mX, mY, mZ;
	protected float mLookAtX, mLookAtY, mLookAtZ;

	public void setNearPlane(float nearPlane) {
		mNearPlane = nearPlane;
	}

	public void setFarPlane(float farPlane) {
		mFarPlane = farPlane;
	}

	public void setPosition(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public void setLookAt(float x, float y, float z) {
		mLookAtX = x;
		mLookAtY = y;
		mLookAtZ = z;
	}
}
