/* Stand-in for AndEngine (GLES2 AnchorCenter API): regions from PNG assets. */
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(String pAssetBasePath) {
		if (pAssetBasePath.length() > 0 && !pAssetBasePath.endsWith("/"))
			throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty: " + pAssetBasePath);
		sAssetBasePath = pAssetBasePath;
	}

	/**
	 * Only the PNG header is read here, to get the region's size, and nothing is decoded;
	 * AndEngine decodes the image, so formats it loads that are not PNG fail here.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY) {
		int[] size = readSize(pAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1]);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTextureX, int pTextureY, int pTileColumns, int pTileRows) {
		int[] size = readSize(pAtlas, pContext, pAssetPath, pTextureX, pTextureY);
		return new TiledTextureRegion(pAtlas, pTextureX, pTextureY, size[0], size[1], pTileColumns, pTileRows);
	}

	// A PNG: 8 signature bytes, then the IHDR chunk: length, "IHDR", width, height.
	private static int[] readSize(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		String path = sAssetBasePath + pAssetPath;
		byte[] header = new byte[24];
		try (InputStream in = pContext.getAssets().open(path)) {
			new DataInputStream(in).readFully(header);
		} catch (IOException e) {
			throw new IllegalArgumentException("Failed loading asset: " + path, e);
		}
		int width = ByteBuffer.wrap(header).getInt(16), height = ByteBuffer.wrap(header).getInt(20);
		if (pX < 0 || pY < 0 || pX + width > pAtlas.getWidth() || pY + height > pAtlas.getHeight())
			throw new IllegalArgumentException(path + " does not fit its atlas");
		return new int[] { width, height };
	}
}
