/*
 * Stand-in for the Rajawali 3D engine: a lit material with a specular highlight.
 */
package rajawali.materials;

public class PhongMaterial extends DiffuseMaterial {
	protected float mShininess;

	public void setShininess(float shininess) {
		mShininess = shininess;
	}
}
