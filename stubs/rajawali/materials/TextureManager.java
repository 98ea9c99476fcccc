/*
 * Stand-in for the Rajawali 3D engine: keeps the textures in use; nothing is uploaded.
 */
package rajawali.materials;

import java.util.ArrayList;
import java.util.List;

import android.graphics.Bitmap;

public class TextureManager {
	protected final List<TextureInfo> mTextures = new ArrayList<TextureInfo>();

	public TextureInfo addTexture(Bitmap bitmap) {
		TextureInfo texture = new TextureInfo(bitmap);
		mTextures.add(texture);
		return texture;
	}

	public void removeTexture(TextureInfo texture) {
		mTextures.remove(texture);
	}
}
