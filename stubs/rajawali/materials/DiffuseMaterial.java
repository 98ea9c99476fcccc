/*
 * Stand-in for the Rajawali 3D engine: a lit material with an ambient term.
 */
package rajawali.materials;

public class DiffuseMaterial extends AMaterial {
	protected int mAmbientColor;
	protected float mAmbientIntensity;

	public DiffuseMaterial() {
		// This stub passes no shader source, unlike Rajawali's DiffuseMaterial, which hands its
		// own built-in shaders to its base class.
		super(null, null);
	}

	public void setAmbientColor(int color) {
		mAmbientColor = color;
	}

	public void setAmbientIntensity(float intensity) {
		mAmbientIntensity = intensity;
	}
}
