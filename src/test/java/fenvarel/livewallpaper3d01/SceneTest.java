/*
 * Checks the renderer's scene and per-frame behaviour through Picker: what the surface builds,
 * when frames are drawn, how objects move, and how each preference takes effect. Everything is
 * read from renderer and scene-object fields by reflection, so the names here must match the
 * renderer's. Most checks call show(), whose first frames apply the preferences. Each set() is
 * followed by run(34) so that a frame reads the change.
 */
package fenvarel.livewallpaper3d01;

import static fenvarel.livewallpaper3d01.Picker.get;
import static fenvarel.livewallpaper3d01.Picker.x;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rajawali.BaseObject3D;

/** Scene build, frames and settings applied. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {

	private static int visible(BaseObject3D[] objects) {
		int n = 0;
		for (BaseObject3D object : objects) if (object.isVisible()) n++;
		return n;
	}

	@Test
	public void surfaceBuildsSceneWithEveryTextureAndMesh() {
		Picker p = new Picker();
		assertEquals(20, ((BaseObject3D[]) p.field("mSubGalaxia")).length);
		BaseObject3D[] asteroids = p.field("mAsteroides");
		assertEquals(50, asteroids.length);
		BaseObject3D[] voyager = p.field("mVoyager"), sputnik = p.field("mSputnik");
		for (Object mesh : new Object[] { p.field("mAnillo"), p.field("mEstacion1"), asteroids[0], asteroids[1],
				voyager[0], voyager[1], voyager[2], voyager[3], sputnik[0], sputnik[1], p.field("mNave"),
				p.field("mTardis"), p.field("mGorro") }) {
			// At least 12 floats, four vertices of x, y and z, shows each mesh received geometry
			// rather than the empty default.
			assertTrue(((float[]) get(mesh, "mVertices")).length >= 12);
		}
		List<?> textures = get(p.field("mTextureManager"), "mTextures");
		assertEquals(21, textures.size());
		for (Object texture : textures) assertNotNull(get(texture, "mBitmap"));
		assertTrue(((List<?>) p.field("mChildren")).size() > 200);
	}

	@Test
	public void framesDrawOnlyWhileShown() {
		Picker p = new Picker();
		p.run(1000);
		assertEquals(0, p.frames());
		p.engine.onVisibilityChanged(true);
		p.run(1000);
		int drawn = p.frames();
		// At least 25 frames per second of looper time are required. After hiding, the count must
		// stay exactly where it was.
		assertTrue(drawn >= 25);
		p.engine.onVisibilityChanged(false);
		p.run(1000);
		assertEquals(drawn, p.frames());
	}

	@Test
	public void framesTurnGalaxyMoveAndWrapAsteroidsAndTwinkleStars() {
		Picker p = new Picker().show();
		float turn = p.field("giroGalaxia");
		float[] asteroidX = p.field("asteroideX");
		// Asteroid 1 is placed at 34.99, and after one frame it must stand at about -35, so it
		// wrapped. Asteroid 2, left alone, must have moved forward.
		asteroidX[1] = 34.99f;
		float second = asteroidX[2];
		BaseObject3D star = ((BaseObject3D[]) p.field("starsGroup1"))[0];
		float scale = get(star, "mScale");
		// The real-time sleep lets the renderer's timing see time pass. giroGalaxia must decrease,
		// and mGalaxia's mRotZ must equal it exactly.
		p.later(100);
		assertTrue((float) p.field("giroGalaxia") < turn);
		assertEquals((float) p.field("giroGalaxia"), (float) get(p.field("mGalaxia"), "mRotZ"), 0);
		assertTrue(asteroidX[2] > second);
		assertEquals(-35, x(((BaseObject3D[]) p.field("mAsteroides"))[1]), 0.1);
		assertNotEquals(scale, (float) get(star, "mScale"), 0);
	}

	@Test
	public void craftFlyByOnlyWhenEnabled() {
		Picker p = new Picker().show();
		BaseObject3D ship = p.field("mNave"), tardis = p.field("mTardis");
		// While disabled, the ship waits hidden at x -1000.
		assertEquals(-1000, x(ship), 0);
		assertFalse(ship.isVisible());
		p.set("nave", true);
		p.set("tardis", true);
		// The first frame applies both options before naveX is sampled. The next 100 ms must move
		// the ship, and its drawn x must equal naveX.
		p.later(50);
		float shipX = p.field("naveX");
		p.later(100);
		assertTrue(ship.isVisible() && tardis.isVisible());
		assertNotEquals(shipX, x(ship));
		assertEquals((float) p.field("naveX"), x(ship), 0);
		assertTrue(Math.abs(x(ship)) <= 24 && Math.abs(x(tardis)) <= 29);
		// All parts of each craft group share one x: voyagerX for mVoyager and sputnikX for
		// mSputnik.
		for (BaseObject3D part : (BaseObject3D[]) p.field("mVoyager")) assertEquals((float) p.field("voyagerX"), x(part), 0);
		for (BaseObject3D part : (BaseObject3D[]) p.field("mSputnik")) assertEquals((float) p.field("sputnikX"), x(part), 0);
	}

	@Test
	public void cameraFollowsDragInEachMode() {
		Picker p = new Picker().show();
		// Action codes are MotionEvent's: 0 down, 2 move, 1 up. A 500-pixel drag right sets cieloX
		// to 500, and after 3 s the camera stands at about x 20 while still looking at x 0.
		p.touch(0, 100, 1000);
		p.touch(2, 600, 1000);
		p.touch(1, 600, 1000);
		p.run(3000);
		Object camera = p.field("mCamera");
		assertEquals(500f, (float) p.field("cieloX"), 0);
		assertEquals(20, x(camera), 0.1);
		assertEquals(0, (float) get(camera, "mLookAtX"), 0);
		// Camera mode 3 puts the camera at x 0 and its look-at point at about 30. Mode 1 then
		// brings cieloX back below 400 within a second.
		p.set("camera", "3");
		p.run(100);
		assertEquals(0, x(camera), 0);
		assertEquals(30, (float) get(camera, "mLookAtX"), 0.1);
		p.set("camera", "1");
		p.run(1000);
		assertTrue((float) p.field("cieloX") < 400);
	}

	@Test
	public void settingsChangeShowsAtNextFrame() {
		Picker p = new Picker().show();
		BaseObject3D[] asteroids = p.field("mAsteroides");
		assertEquals(0, visible(asteroids));
		// The stored value changes at once, but the asteroids appear only when the next frame
		// runs.
		p.set("asteroides", "5");
		assertEquals(0, visible(asteroids));
		p.run(34);
		assertEquals(50, visible(asteroids));
	}

	@Test
	public void preferencesAreReadAgainOnlyAfterSettingsCounterMoves() {
		Picker p = new Picker().show();
		// Writing the file directly is not enough. The renderer rereads only after
		// Settings.actualizarPreferencias moves, which the settings screen does on each change.
		p.service.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE).edit().putString("asteroides", "5").commit();
		p.run(200);
		BaseObject3D[] asteroids = p.field("mAsteroides");
		assertEquals(0, visible(asteroids));
		Settings.actualizarPreferencias++;
		p.run(34);
		assertEquals(50, visible(asteroids));
	}

	@Test
	public void everyBackdropAndPlanetLoadsItsTextureAndBackdropSize() {
		Picker p = new Picker().show();
		BaseObject3D galaxy = p.field("mGalaxia"), planet = p.field("mPlaneta");
		for (int n = 1; n <= 25; n++) {
			p.set("galaxiabackground", "" + n);
			p.run(34);
			Object texture = p.field("texturaGalaxiaInfo");
			// The object must hold exactly one texture, the current one, so each switch drops the
			// previous texture.
			assertEquals(List.of(texture), get(galaxy, "mTextures"));
			assertNotNull(get(texture, "mBitmap"));
			// Expected scale by backdrop: 8 and 9 give 0.7, 10 to 19 give 0.6, and all others give
			// 1. For example, 12 gives 0.6 and 20 gives 1.
			assertEquals(n == 8 || n == 9 ? 0.7f : n >= 10 && n <= 19 ? 0.6f : 1f, (float) get(galaxy, "mScale"), 0.001);
		}
		// With backdrop 25 still chosen, distance 2 changes the galaxy's scale from 1 to 0.7.
		p.set("distance", "2");
		p.run(34);
		assertEquals(0.7f, (float) get(galaxy, "mScale"), 0.001);
		for (int n = 1; n <= 19; n++) {
			p.set("planeta", "" + n);
			p.run(34);
			Object texture = p.field("texturaPlanetaInfo");
			assertEquals(List.of(texture), get(planet, "mTextures"));
			assertNotNull(get(texture, "mBitmap"));
			assertNotNull(get(p.field("texturaAtmosferaInfo"), "mBitmap"));
		}
	}

	@Test
	public void ringShowsOnlyWithItsPlanetsAndAHiddenPlanetHidesAtmosphereAndRing() {
		Picker p = new Picker().show();
		BaseObject3D ring = p.field("mAnillo");
		p.set("ring", "2");
		for (int n = 1; n <= 19; n++) {
			p.set("planeta", "" + n);
			p.run(34);
			// With ring option 2, the ring shows for planets 1 to 9 and 16 only.
			assertEquals("planet " + n, n <= 9 || n == 16, ring.isVisible());
		}
		p.set("ring", "4");
		p.run(34);
		assertEquals(0.4f, ((float[]) get(ring, "mConstantBlend"))[3], 0);
		p.set("ring", "1");
		p.run(34);
		assertFalse(ring.isVisible());
		p.set("ring", "3");
		// Hiding the planet must also hide its atmosphere and ring, even with ring option 3 on,
		// while the moon stays shown.
		p.set("showplaneta", false);
		p.run(34);
		assertFalse(ring.isVisible() || ((BaseObject3D) p.field("mAtmosfera")).isVisible()
				|| ((BaseObject3D) p.field("mPlaneta")).isVisible());
		assertTrue(((BaseObject3D) p.field("mLuna")).isVisible());
	}

	@Test
	public void asteroidOptionsShowTheirCountAndSpeedOptionsSetTheRate() {
		Picker p = new Picker().show();
		BaseObject3D[] asteroids = p.field("mAsteroides");
		// Options 2 to 5 show 7, 14, 28 and 50 asteroids, and the object at index count minus 1
		// must be among the visible ones.
		int[] counts = { 7, 14, 28, 50 };
		for (int n = 2; n <= 5; n++) {
			p.set("asteroides", "" + n);
			p.run(34);
			assertEquals(counts[n - 2], visible(asteroids));
			assertTrue(asteroids[counts[n - 2] - 1].isVisible());
		}
		// Speed options 1, 2 and 3 give speedF values of 0.5, 1 and 2.
		float[] rates = { 0.5f, 1f, 2f };
		for (int n = 3; n >= 1; n--) {
			p.set("speed", "" + n);
			p.run(34);
			assertEquals(rates[n - 1], (float) p.field("speedF"), 0);
		}
	}
}
