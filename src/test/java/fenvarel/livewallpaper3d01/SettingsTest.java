/*
 * Opens the settings activity with Robolectric and checks its preference list. It also checks the
 * static counter that makes the renderer reread, and the extra buttons whose visibility and
 * targets depend on Renderer's static esDemo and masProgramas flags. Tests change those flags, so
 * the @After method restores full version with more programs. Clicks are checked through the next
 * intent the shadow activity recorded.
 */
package fenvarel.livewallpaper3d01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * Each of these buttons must open a different store page; the eachLinkOpensItsOwnAddress check
	 * compares their targets as a set.
	 */
	private static final int[] ROWS = { R.id.boton_recomendacion_1, R.id.boton_recomendacion_2, R.id.boton_recomendacion_3,
			R.id.boton_recomendacion_4, R.id.boton_recomendacion_5, R.id.boton_recomendacion_6, R.id.boton_recomendacion_7,
			R.id.boton_recomendacion_8, R.id.boton_recomendacion_9, R.id.boton_recomendacion_10,
			R.id.boton_recomendacion_12, R.id.boton_recomendacion_14, R.id.boton_recomendacion_15 };

	@After
	public void fullVersionWithMorePrograms() {
		Renderer.esDemo = false;
		Renderer.masProgramas = true;
	}

	private static Settings open() {
		return Robolectric.buildActivity(Settings.class).setup().get();
	}

	@Test
	public void listsAPreferenceForEveryKeyTheRendererReads() {
		Settings settings = open();
		// The screen must write to the same file name the renderer reads.
		assertEquals("yourstylesharedprefs", settings.getPreferenceManager().getSharedPreferencesName());
		for (String key : new String[] { "minigalaxias", "showplaneta", "atmosfera", "luna", "nave", "tardis", "voyager",
				"sputnik", "galaxiastars", "spacestars", "accelerometer", "scroll", "santahat" }) {
			assertTrue(key, settings.findPreference(key) instanceof CheckBoxPreference);
		}
		String[] lists = { "galaxiabackground", "planeta", "sizeplaneta", "asteroides", "asteroidessize", "speed", "luz",
				"music2", "camera", "distance", "ring", "estacion2" };
		// Entries and values must both have n items, and the last value must be n itself. For
		// example, galaxiabackground's values end at 25.
		int[] choices = { 25, 19, 3, 5, 3, 3, 7, 3, 3, 2, 4, 4 };
		for (int i = 0; i < lists.length; i++) {
			ListPreference list = (ListPreference) settings.findPreference(lists[i]);
			assertEquals(lists[i], choices[i], list.getEntries().length);
			assertEquals(lists[i], choices[i], list.getEntryValues().length);
			assertEquals("" + choices[i], list.getEntryValues()[choices[i] - 1]);
		}
	}

	@Test
	public void changeBumpsCounterUntilTheScreenIsDestroyed() {
		ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
		int before = Settings.actualizarPreferencias;
		((CheckBoxPreference) controller.get().findPreference("luna")).setChecked(false);
		assertEquals(before + 1, Settings.actualizarPreferencias);
		controller.destroy();
		controller.get().getPreferenceManager().getSharedPreferences().edit().putBoolean("luna", true).commit();
		assertEquals(before + 1, Settings.actualizarPreferencias);
	}

	@Test
	public void demoModeDisablesSpeedAndShowsBuyButton() {
		// The flags are read when the screen opens, so each change is followed by a fresh open().
		Renderer.esDemo = true;
		Settings settings = open();
		assertFalse(settings.findPreference("speed").isEnabled());
		assertEquals(View.VISIBLE, settings.findViewById(R.id.botondemo).getVisibility());
		settings.findViewById(R.id.botondemo).performClick();
		assertEquals("market://details?id=fenvarel.livewallpaper3d01", shadowOf(settings).getNextStartedActivity().getDataString());
		// With masProgramas off, even in demo, botondemo, botondemo2 and every row in ROWS are
		// hidden.
		Renderer.masProgramas = false;
		settings = open();
		assertEquals(View.GONE, settings.findViewById(R.id.botondemo).getVisibility());
		assertEquals(View.GONE, settings.findViewById(R.id.botondemo2).getVisibility());
		for (int row : ROWS) assertEquals(View.GONE, settings.findViewById(row).getVisibility());
		Renderer.esDemo = false;
		settings = open();
		assertTrue(settings.findPreference("speed").isEnabled());
		assertEquals(View.GONE, settings.findViewById(R.id.textofijo1).getVisibility());
	}

	@Test
	public void eachLinkOpensItsOwnAddress() {
		Settings settings = open();
		assertEquals(View.GONE, settings.findViewById(R.id.botondemo).getVisibility());
		Set<String> addresses = new HashSet<String>();
		for (int id : ROWS) {
			settings.findViewById(id).performClick();
			Intent opened = shadowOf(settings).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, opened.getAction());
			// Only the prefix is checked here; distinctness is checked by the set size afterwards.
			assertTrue(opened.getDataString().startsWith("market://details?id="));
			addresses.add(opened.getDataString());
		}
		assertEquals(ROWS.length, addresses.size());
		settings.findViewById(R.id.botondemo2).performClick();
		// botondemo2 opens a store search instead of a details page.
		assertTrue(shadowOf(settings).getNextStartedActivity().getDataString().startsWith("market://search?q="));
		settings.findViewById(R.id.boton_puntuar).performClick();
		assertEquals("market://details?id=fenvarel.livewallpaper3d01", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.findViewById(R.id.boton_compartir).performClick();
		// Sharing goes through a chooser that wraps an ACTION_SEND intent whose text carries the
		// app's package id.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertNotNull(share);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("id=fenvarel.livewallpaper3d01"));
	}
}
