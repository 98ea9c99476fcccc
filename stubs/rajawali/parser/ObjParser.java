/*
 * Stand-in for the Rajawali 3D engine: reads the vertex ("v") and face ("f") lines of a raw OBJ
 * resource into one object; materials, normals and texture coordinates are not read.
 */
package rajawali.parser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import android.content.res.Resources;

import rajawali.BaseObject3D;
import rajawali.materials.TextureManager;

public class ObjParser {
	protected final Resources mResources;
	protected final TextureManager mTextureManager;
	protected final int mResourceId;
	protected BaseObject3D mRootObject;

	public ObjParser(Resources resources, TextureManager textureManager, int resourceId) {
		mResources = resources;
		// This stub stores the texture manager but never uses it; Rajawali's parser loads material
		// textures through it.
		mTextureManager = textureManager;
		mResourceId = resourceId;
	}

	/** A missing resource throws Resources.NotFoundException; a face is split into a fan of triangles. */
	public void parse() {
		List<Float> vertices = new ArrayList<Float>();
		List<Integer> indices = new ArrayList<Integer>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(mResources.openRawResource(mResourceId)))) {
			String line;
			while ((line = reader.readLine()) != null) {
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("v")) {
					for (int i = 1; i <= 3; i++) vertices.add(Float.parseFloat(parts[i]));
				} else if (parts[0].equals("f")) {
					for (int i = 2; i < parts.length - 1; i++) {
						indices.add(vertexIndex(parts[1]));
						indices.add(vertexIndex(parts[i]));
						indices.add(vertexIndex(parts[i + 1]));
					}
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		float[] v = new float[vertices.size()];
		for (int i = 0; i < v.length; i++) v[i] = vertices.get(i);
		int[] f = new int[indices.size()];
		for (int i = 0; i < f.length; i++) f[i] = indices.get(i);
		mRootObject = new BaseObject3D();
		mRootObject.setData(v, f);
	}

	/** OBJ counts vertices from 1, and a face corner may be "v", "v/vt" or "v/vt/vn". */
	private static int vertexIndex(String corner) {
		return Integer.parseInt(corner.split("/")[0]) - 1;
	}

	public BaseObject3D getParsedObject() {
		return mRootObject;
	}
}
