/*
 * Stand-in for the Rajawali 3D engine: a texture handed to the texture manager.
 */
package rajawali.materials;

import android.graphics.Bitmap;

public class TextureInfo {
	protected final Bitmap mBitmap;

	public TextureInfo(Bitmap bitmap) {
		mBitmap = bitmap;
	}
}
