/*
 * Stand-in for the Rajawali 3D engine, written from this project's calls alone. It keeps the
 * scene graph and the state the project sets on it; it draws nothing.
 */
package rajawali;

import java.util.ArrayList;
import java.util.List;

import rajawali.lights.ALight;
import rajawali.materials.AMaterial;
import rajawali.materials.TextureInfo;

public class BaseObject3D {
	protected AMaterial mMaterial;
	protected List<TextureInfo> mTextures = new ArrayList<TextureInfo>();
	protected List<ALight> mLights = new ArrayList<ALight>();
	protected List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected float[] mVertices = new float[0];
	protected int[] mIndices = new int[0];
	protected float mX, mY, mZ;
	protected float mRotX, mRotY, mRotZ;
	protected float mScale = 1;
	protected boolean mVisible = true;
	protected boolean mDoubleSided, mTransparent, mBlendingEnabled;
	protected boolean mDepthMaskEnabled = true, mDepthTestEnabled = true;
	protected int mBlendSrc, mBlendDst;
	protected float[] mConstantBlend = new float[4];

	/** Geometry: x, y, z for each vertex, and three vertex indices for each triangle. */
	public void setData(float[] vertices, int[] indices) {
		mVertices = vertices;
		mIndices = indices;
	}

	public void setMaterial(AMaterial material) {
		mMaterial = material;
	}

	public void addTexture(TextureInfo texture) {
		mTextures.add(texture);
	}

	public void removeTexture(TextureInfo texture) {
		mTextures.remove(texture);
	}

	public void addLight(ALight light) {
		mLights.add(light);
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	/** A copy of this object's geometry, material, textures, lights and state, with no children and no parent. */
	public BaseObject3D clone() {
		BaseObject3D copy = new BaseObject3D();
		copy.mMaterial = mMaterial;
		copy.mTextures.addAll(mTextures);
		copy.mLights.addAll(mLights);
		copy.mVertices = mVertices;
		copy.mIndices = mIndices;
		copy.setPosition(mX, mY, mZ);
		copy.setRotation(mRotX, mRotY, mRotZ);
		copy.mScale = mScale;
		copy.mVisible = mVisible;
		copy.mDoubleSided = mDoubleSided;
		copy.mTransparent = mTransparent;
		copy.mBlendingEnabled = mBlendingEnabled;
		copy.mDepthMaskEnabled = mDepthMaskEnabled;
		copy.mDepthTestEnabled = mDepthTestEnabled;
		copy.mBlendSrc = mBlendSrc;
		copy.mBlendDst = mBlendDst;
		copy.mConstantBlend = mConstantBlend.clone();
		return copy;
	}

	public void setPosition(float x, float y, float z) {
		mX = x;
		mY = y;
		mZ = z;
	}

	public void setRotation(float x, float y, float z) {
		mRotX = x;
		mRotY = y;
		mRotZ = z;
	}

	public void setRotY(float y) {
		mRotY = y;
	}

	public void setScale(float scale) {
		mScale = scale;
	}

	public void setVisible(boolean visible) {
		mVisible = visible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setDoubleSided(boolean doubleSided) {
		mDoubleSided = doubleSided;
	}

	public void setTransparent(boolean transparent) {
		mTransparent = transparent;
	}

	public void setConstantBlend(float r, float g, float b, float a) {
		mConstantBlend = new float[] { r, g, b, a };
	}

	public void setBlendingEnabled(boolean enabled) {
		mBlendingEnabled = enabled;
	}

	public void setBlendFunc(int source, int destination) {
		mBlendSrc = source;
		mBlendDst = destination;
	}

	public void setDepthMaskEnabled(boolean enabled) {
		mDepthMaskEnabled = enabled;
	}

	public void setDepthTestEnabled(boolean enabled) {
		mDepthTestEnabled = enabled;
	}
}
