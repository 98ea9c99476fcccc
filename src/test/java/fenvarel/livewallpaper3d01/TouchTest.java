/*
 * Sends touches, accelerometer events and visibility changes to the engine through Picker, and
 * checks camera panning, music and sensor handling. Music is read from the renderer's mPlayer and
 * musicplaying fields and from Robolectric's ShadowMediaPlayer. That shadow needs media info
 * registered for each raw track URI before a player can use it, which the @Before method provides.
 */
package fenvarel.livewallpaper3d01;

import static fenvarel.livewallpaper3d01.Picker.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.view.Surface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.util.DataSource;

/** Touch, tilt and visibility. */
@RunWith(RobolectricTestRunner.class)
public class TouchTest {

	@Before
	public void tracksCanPlay() {
		for (int track : new int[] { R.raw.musica, R.raw.musica2 }) {
			// Each track gets a 1000 ms duration and no preparation delay.
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://fenvarel.livewallpaper3d01/" + track),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	private static void tap(Picker p, float x, float y) {
		p.touch(0, x, y);
		p.touch(1, x, y);
	}

	private static int playing(Picker p) {
		MediaPlayer player = p.field("mPlayer");
		// Returns the source resource id while musicplaying is true and 0 otherwise, so a stopped
		// player counts as silence even if mPlayer is still set.
		return (Boolean) p.field("musicplaying") ? shadowOf(player).getSourceResId() : 0;
	}

	@Test
	public void dragPansCameraWithinItsLimits() {
		// Each row gives width, height and the cieloX limit. A huge drag clamps cieloX to ±1300 in
		// portrait and ±700 in landscape, while cieloY is held to ±300 either way.
		for (int[] size : new int[][] { { 1080, 1920, 1300 }, { 1920, 1080, 700 } }) {
			Picker p = new Picker(size[0], size[1]).show();
			p.touch(0, 500, 500);
			p.touch(2, 5000, 5000);
			assertEquals(size[2], (float) p.field("cieloX"), 0);
			assertEquals(300, (float) p.field("cieloY"), 0);
			p.touch(2, -5000, -5000);
			assertEquals(-size[2], (float) p.field("cieloX"), 0);
			assertEquals(-300, (float) p.field("cieloY"), 0);
		}
	}

	@Test
	public void tapPlaysTheChosenTrackAndASecondTapStopsIt() {
		Picker p = new Picker().show();
		tap(p, 540, 960);
		// The default music option plays nothing on a tap; options 2 and 3 choose musica and
		// musica2.
		assertEquals(0, playing(p));
		p.set("music2", "2");
		p.run(34);
		tap(p, 540, 960);
		assertEquals(R.raw.musica, playing(p));
		MediaPlayer first = p.field("mPlayer");
		tap(p, 540, 960);
		assertEquals(0, playing(p));
		// Stopping releases the first player, leaving its shadow in END, so the next start must
		// use a new player.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		p.set("music2", "3");
		p.run(34);
		tap(p, 540, 960);
		assertEquals(R.raw.musica2, playing(p));
	}

	@Test
	public void dragOfFifteenPixelsOrTapOutsideMiddlePlaysNothing() {
		Picker p = new Picker().show();
		p.set("music2", "2");
		p.run(34);
		// Moving 10 and 5 pixels (15 together) makes a drag that plays nothing. Moving 10 and 4
		// (14 together) still plays, as does a tap. Taps high on the screen or near the left edge
		// play nothing.
		p.touch(0, 540, 960);
		p.touch(2, 550, 965);
		p.touch(1, 550, 965);
		assertEquals(0, playing(p));
		tap(p, 540, 400);
		tap(p, 30, 960);
		assertEquals(0, playing(p));
		p.touch(0, 540, 960);
		p.touch(2, 550, 964);
		p.touch(1, 550, 964);
		assertEquals(R.raw.musica, playing(p));
	}

	@Test
	public void anyVisibilityChangeStopsMusic() {
		Picker p = new Picker().show();
		p.set("music2", "2");
		p.run(34);
		// Both hiding and showing again must stop the track, and each is checked once.
		for (boolean visible : new boolean[] { false, true }) {
			tap(p, 540, 960);
			assertEquals(R.raw.musica, playing(p));
			p.engine.onVisibilityChanged(visible);
			assertEquals(0, playing(p));
		}
	}

	@Test
	public void accelerometerIsHeardOnlyWhileShownWithAxesSwappedInLandscape() {
		ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		Picker p = new Picker();
		// The renderer itself is the sensor listener. It is registered only once shown and removed
		// when hidden.
		assertFalse(sensors.hasListener(p.renderer));
		p.show();
		assertTrue(sensors.hasListener(p.renderer));
		Sensor accelerometer = p.field("mSensor");
		// In portrait, x 1 and y 2 give cieloXAce -1 and cieloYAce 2. Rotation 90 turns these into
		// 2 and 1, and rotation 270 into -2 and -1. The z value of 9 is never checked.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 9 }).build());
		assertEquals(-1, (float) p.field("cieloXAce"), 0);
		assertEquals(2, (float) p.field("cieloYAce"), 0);
		shadowOf((android.view.Display) p.field("display")).setRotation(Surface.ROTATION_90);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 9 }).build());
		assertEquals(2, (float) p.field("cieloXAce"), 0);
		assertEquals(1, (float) p.field("cieloYAce"), 0);
		shadowOf((android.view.Display) p.field("display")).setRotation(Surface.ROTATION_270);
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 1, 2, 9 }).build());
		assertEquals(-2, (float) p.field("cieloXAce"), 0);
		assertEquals(-1, (float) p.field("cieloYAce"), 0);
		p.engine.onVisibilityChanged(false);
		assertFalse(sensors.hasListener(p.renderer));
	}

	@Test
	public void tiltMovesCameraUnlessTheOptionIsOff() {
		ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
		Picker p = new Picker().show();
		// A tilt of 2 on x brings the camera to x 2 after 3 s. Turning the option off puts both
		// the camera and cieloXAce back at 0.
		sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(p.field("mSensor"), new float[] { 2, 0, 9 }).build());
		p.run(3000);
		Object camera = p.field("mCamera");
		assertEquals(2, x(camera), 0.1);
		p.set("accelerometer", false);
		p.run(100);
		assertEquals(0, x(camera), 0);
		assertEquals(0, (float) p.field("cieloXAce"), 0);
	}
}
