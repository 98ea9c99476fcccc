/*
 * Checks the wallpaper's registration and resources under Robolectric. It covers the manifest
 * entry the system picker looks for, that every R field resolves to a resource of the same name
 * and type, and that a new engine brings a new renderer on the shared preferences file.
 */
package fenvarel.livewallpaper3d01;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.Manifest;
import android.app.WallpaperInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.service.wallpaper.WallpaperService;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wallpaper start and the resources it rests on. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

	@Test
	public void manifestRegistersTheWallpaperWithItsSettings() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		PackageManager pm = context.getPackageManager();
		List<ResolveInfo> found = pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA);
		assertEquals(1, found.size());
		assertEquals(Service.class.getName(), found.get(0).serviceInfo.name);
		assertEquals(Manifest.permission.BIND_WALLPAPER, found.get(0).serviceInfo.permission);
		// WallpaperInfo parses the service's wallpaper meta-data, so this fails when that XML, or
		// the settings activity, thumbnail, description or author it names, is missing.
		WallpaperInfo info = new WallpaperInfo(context, found.get(0));
		assertEquals(Settings.class.getName(), info.getSettingsActivity());
		assertNotNull(info.loadThumbnail(pm));
		assertEquals(context.getString(R.string.lwp_desc), info.loadDescription(pm));
		assertEquals(context.getString(R.string.lwp_author), info.loadAuthor(pm));
	}

	@Test
	public void everyResourceTheAppUsesStandsAtTheNumberRJavaGivesIt() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int found = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				try {
					// Fields whose value is not a resource id throw NotFoundException and are
					// skipped without being counted. Every other id must lead back to its own name
					// and type.
					assertEquals(field.getName(), resources.getResourceEntryName(field.getInt(null)));
					assertEquals(type.getSimpleName(), resources.getResourceTypeName(field.getInt(null)));
					found++;
				} catch (Resources.NotFoundException unused) {
				}
			}
		}
		// The count must match exactly, so adding or removing a resource these lookups find means
		// changing this sum.
		assertEquals(65 + 3 + 15 + 4 + 24 + 19, found);
	}

	@Test
	public void eachEngineGetsANewRendererOnTheSettingsFile() {
		Picker p = new Picker();
		// The renderer must hold the same SharedPreferences instance for that file name, not
		// merely an equal one.
		assertSame(p.service.getSharedPreferences("yourstylesharedprefs", Context.MODE_PRIVATE), p.field("preferences"));
		p.service.onCreateEngine();
		assertNotSame(p.renderer, Picker.get(p.service, "mRenderer"));
	}
}
