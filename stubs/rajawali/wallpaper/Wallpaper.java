/*
 * Stand-in for the Rajawali 3D engine's live wallpaper service. Its engine joins the host to the
 * renderer: it hands the renderer the preferences, passes it the surface, visibility and touches,
 * and in place of a GL thread draws frames on the main looper, about 30 a second, while the
 * wallpaper is shown and has a surface.
 */
package rajawali.wallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import rajawali.renderer.RajawaliRenderer;

public abstract class Wallpaper extends WallpaperService {

	public class WallpaperEngine extends Engine {
		private static final long FRAME_MILLIS = 33;

		private final Handler mHandler = new Handler(Looper.getMainLooper());
		private final RajawaliRenderer mRenderer;
		private boolean mVisible, mHasSurface;

		private final Runnable mDrawFrame = new Runnable() {
			public void run() {
				mRenderer.onDrawFrame(null);
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		};

		/** The last argument is an engine option that this stand-in has no use for. */
		public WallpaperEngine(SharedPreferences preferences, Context context, RajawaliRenderer renderer, boolean option) {
			mRenderer = renderer;
			renderer.setSharedPreferences(preferences);
		}

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder holder) {
			super.onSurfaceCreated(holder);
			mRenderer.onSurfaceCreated(null, null);
			mHasSurface = true;
			scheduleFrames();
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
			super.onSurfaceChanged(holder, format, width, height);
			mRenderer.onSurfaceChanged(null, width, height);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			mVisible = visible;
			mRenderer.onVisibilityChanged(visible);
			scheduleFrames();
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
			mRenderer.onTouchEvent(event);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			mHasSurface = false;
			scheduleFrames();
			mRenderer.onSurfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}

		@Override
		public void onDestroy() {
			mHasSurface = false;
			scheduleFrames();
			super.onDestroy();
		}

		private void scheduleFrames() {
			mHandler.removeCallbacks(mDrawFrame);
			if (mVisible && mHasSurface) mHandler.post(mDrawFrame);
		}
	}
}
