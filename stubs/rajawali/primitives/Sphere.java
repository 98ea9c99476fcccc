/*
 * Stand-in for the Rajawali 3D engine: a sphere, kept by its radius and subdivisions.
 */
package rajawali.primitives;

import rajawali.BaseObject3D;

public class Sphere extends BaseObject3D {
	protected final float mRadius;
	protected final int mSegmentsW, mSegmentsH;

	/**
	 * This stub builds no vertices, unlike Rajawali's Sphere.
	 */
	public Sphere(float radius, int segmentsW, int segmentsH) {
		mRadius = radius;
		mSegmentsW = segmentsW;
		mSegmentsH = segmentsH;
	}
}
