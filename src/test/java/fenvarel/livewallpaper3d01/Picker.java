/*
 * Drives the wallpaper service under Robolectric as the system would. The constructor makes sure
 * an accelerometer exists, starts the service, takes its engine and the renderer held in
 * mRenderer, then calls onCreate, onSurfaceCreated and onSurfaceChanged in that order. Tests then
 * show the engine, advance the main looper with run so frames are drawn, send touches, change
 * preferences through a real settings activity, and read renderer fields by reflection.
 */
package fenvarel.livewallpaper3d01;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/** Does what Android's wallpaper picker does: creates the service, takes its engine, gives it a surface of a phone's size. */
final class Picker {
	final Service service;
	final WallpaperService.Engine engine;
	final Renderer renderer;
	Settings settings;

	Picker(int width, int height) {
		SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
		// Robolectric's sensor manager can start without an accelerometer. The null check keeps a
		// second Picker in the same test from adding a duplicate.
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
			shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		}
		service = Robolectric.setupService(Service.class);
		engine = service.onCreateEngine();
		// Read after onCreateEngine, because each new engine gets a new renderer and the field
		// then points at it.
		renderer = ReflectionHelpers.getField(service, "mRenderer");
		engine.onCreate(engine.getSurfaceHolder());
		engine.onSurfaceCreated(engine.getSurfaceHolder());
		engine.onSurfaceChanged(engine.getSurfaceHolder(), PixelFormat.RGBA_8888, width, height);
	}

	Picker() {
		this(1080, 1920);
	}

	/** Lets the main looper's clock run, so the engine draws its frames. */
	void run(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	int frames() {
		return ReflectionHelpers.getField(renderer, "contadorCiclos");
	}

	void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		engine.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** Changes a preference as the user does on the settings screen, which opens the first time. */
	void set(String key, Object value) {
		// Later calls reuse this activity, so every change in one Picker goes through the same
		// preference screen.
		if (settings == null) settings = Robolectric.buildActivity(Settings.class).setup().get();
		Preference preference = settings.findPreference(key);
		// Only two kinds are handled: a Boolean goes to a CheckBoxPreference, and anything else is
		// cast to String for a ListPreference. A value of the wrong type or key kind throws
		// ClassCastException.
		if (value instanceof Boolean) ((CheckBoxPreference) preference).setChecked((Boolean) value);
		else ((ListPreference) preference).setValue((String) value);
	}

	/** Shows the wallpaper and draws its first frames, which apply the preferences. */
	Picker show() {
		engine.onVisibilityChanged(true);
		run(100);
		return this;
	}

	/** Lets real time pass, which the renderer's frame timing reads, then draws a frame. */
	void later(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		// The looper time lets a frame run with the real clock already moved by the sleep.
		run(34);
	}

	<T> T field(String name) {
		return ReflectionHelpers.getField(renderer, name);
	}

	static <T> T get(Object object, String name) {
		return ReflectionHelpers.getField(object, name);
	}

	/** Where a scene object or the camera stands, across. */
	static float x(Object object) {
		return get(object, "mX");
	}
}
