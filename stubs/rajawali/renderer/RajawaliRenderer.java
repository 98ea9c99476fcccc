/*
 * Stand-in for the Rajawali 3D engine's renderer, written from this project's calls alone. It
 * holds the scene, the camera, the textures and the wallpaper's preferences, and builds the scene
 * once, when the first surface is created; it makes no GL calls and draws nothing.
 */
package rajawali.renderer;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import rajawali.BaseObject3D;
import rajawali.Camera;
import rajawali.materials.TextureManager;

public class RajawaliRenderer implements GLSurfaceView.Renderer {
	protected Camera mCamera = new Camera();
	protected TextureManager mTextureManager = new TextureManager();
	protected SharedPreferences preferences;
	protected List<BaseObject3D> mChildren = new ArrayList<BaseObject3D>();
	protected int mBackgroundColor;
	private int mViewportWidth, mViewportHeight;
	private boolean mSceneInitialized;

	/**
	 * The context is ignored in this stub, while Rajawali's renderer keeps it for loading
	 * resources.
	 */
	public RajawaliRenderer(Context context) {
	}

	public void setSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
	}

	/** Builds the scene; subclasses add their objects here. */
	public void initScene() {
	}

	/** The scene is built for the first surface and kept for later ones. */
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		if (!mSceneInitialized) {
			mSceneInitialized = true;
			initScene();
		}
	}

	public void onSurfaceChanged(GL10 gl, int width, int height) {
		mViewportWidth = width;
		mViewportHeight = height;
	}

	public void onDrawFrame(GL10 gl) {
	}

	public void onSurfaceDestroyed() {
	}

	public void onVisibilityChanged(boolean visible) {
	}

	public void onTouchEvent(MotionEvent event) {
	}

	public void setBackgroundColor(int color) {
		mBackgroundColor = color;
	}

	public void addChild(BaseObject3D child) {
		mChildren.add(child);
	}

	public int getViewportWidth() {
		return mViewportWidth;
	}

	public int getViewportHeight() {
		return mViewportHeight;
	}
}
