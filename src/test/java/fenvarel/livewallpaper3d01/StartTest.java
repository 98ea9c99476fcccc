/*
 * Checks the whole start: after 3 s shown the engine must have drawn more than 60 frames, and the
 * settings screen must then list more than 20 rows.
 */
package fenvarel.livewallpaper3d01;

import static org.junit.Assert.assertTrue;

import android.preference.PreferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the picker starts the wallpaper, shows it for a few seconds, then opens its settings. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void wallpaperDrawsAndSettingsOpen() {
		Picker picker = new Picker();
		picker.engine.onVisibilityChanged(true);
		picker.run(3000);
		assertTrue(picker.frames() > 60);

		PreferenceActivity settings = Robolectric.buildActivity(Settings.class).setup().get();
		assertTrue(settings.getListView().getCount() > 20);
	}
}
