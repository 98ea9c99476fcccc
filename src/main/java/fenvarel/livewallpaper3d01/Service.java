/*
 * Each engine request creates a fresh Renderer and hands it to a WallpaperEngine along with
 * private shared preferences.
 */
package fenvarel.livewallpaper3d01;

import rajawali.wallpaper.Wallpaper;

public class Service extends Wallpaper {

	private Renderer mRenderer;

	@Override
	public Engine onCreateEngine() {
		mRenderer = new Renderer(this);
		return new WallpaperEngine(getSharedPreferences("yourstylesharedprefs",
				MODE_PRIVATE), getBaseContext(), mRenderer, false);
	}
}
