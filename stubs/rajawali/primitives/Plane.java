/*
 * Stand-in for the Rajawali 3D engine: a flat rectangle, kept by its size and subdivisions.
 */
package rajawali.primitives;

import rajawali.BaseObject3D;

public class Plane extends BaseObject3D {
	protected final float mWidth, mHeight;
	protected final int mSegmentsW, mSegmentsH, mTextureTiles;

	/**
	 * This stub builds no vertices, unlike Rajawali's Plane.
	 */
	public Plane(float width, float height, int segmentsW, int segmentsH, int textureTiles) {
		mWidth = width;
		mHeight = height;
		mSegmentsW = segmentsW;
		mSegmentsH = segmentsH;
		mTextureTiles = textureTiles;
	}
}
