/*
 * Loads images and a font into textures the engine can draw. Each texture loader builds a new
 * BitmapTextureAtlas of the size the caller gives, cuts one region or a grid of tiles from the
 * asset placed at the atlas origin, loads the atlas and returns the region. Every asset therefore
 * gets an atlas of its own, and the width and height passed in must hold the whole image. The two
 * public single-region loaders differ only in the TextureOptions they pass to the shared private
 * one.
 */
package com.solnodor.game.roulette.common;

import android.graphics.Typeface;

import com.solnodor.game.roulette.Roulette;

import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;

/**
 * Loads one asset into an atlas of its own, relative to the factory's current asset base path.
 */
public class Utility {

	public static ITextureRegion loadTexture(int width, int height, String path, Roulette roulette) {
		return loadTexture(width, height, path, TextureOptions.BILINEAR, roulette);
	}

	/**
	 * REPEATING_BILINEAR lets the region wrap, so a sprite bigger than the image tiles it instead
	 * of stretching its edge pixels.
	 */
	public static ITextureRegion loadReapitingTexture(int width, int height, String path, Roulette roulette) {
		return loadTexture(width, height, path, TextureOptions.REPEATING_BILINEAR, roulette);
	}

	private static ITextureRegion loadTexture(int width, int height, String path, TextureOptions options, Roulette roulette) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(roulette.getTextureManager(), width, height, options);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, roulette, path, 0, 0);
		// The region can be made before this call, but nothing draws until the atlas is loaded
		// into the texture manager.
		atlas.load();
		return region;
	}

	public static ITiledTextureRegion loadTiledTexture(int width, int height, int columns, int rows, String path, Roulette roulette) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(roulette.getTextureManager(), width, height, TextureOptions.BILINEAR);
		// The image is split into a columns by rows grid of equal tiles; for example, a 2 by 1
		// grid on a 200 by 100 image gives two 100 by 100 tiles, indexed 0 and 1.
		ITiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, roulette, path, 0, 0, columns, rows);
		atlas.load();
		return region;
	}

	/**
	 * A bold default typeface of the given size and Android colour.
	 */
	public static Font loadFont(int size, int color, Roulette roulette) {
		// The glyphs are drawn on demand into a 256 by 256 atlas, and true turns antialiasing on.
		Font font = FontFactory.create(roulette.getFontManager(), roulette.getTextureManager(), 256, 256,
				Typeface.create(Typeface.DEFAULT, Typeface.BOLD), size, true, color);
		// This loads the font's texture and registers the font with the font manager, so Text can
		// draw with it.
		font.load();
		return font;
	}
}
