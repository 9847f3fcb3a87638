package com.solnodor.game.roulette;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.Session;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.manager.TextureManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the game as Android does and drives it as a player: touches on the RenderSurfaceView, time
 * on the main Looper.
 */
public class GameHelper {

	/**
	 * Starts Roulette and runs it until the menu shows.
	 */
	public static Roulette start() {
		Application app = RuntimeEnvironment.getApplication();
		// Robolectric gives the package no signature; Roulette's key-hash loop needs one.
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
				new Signature[] { new Signature(new byte[] { 1, 2, 3, 4 }) };
		// Statics outlive a test in Robolectric's sandbox.
		Session.setActiveSession(null);
		FacebookFunctions.isClicked = false;
		Roulette.isPaid = true;
		resetChipsTimer();
		Roulette roulette = Robolectric.buildActivity(Roulette.class).setup().get();
		idle(1);
		return roulette;
	}

	/**
	 * Roulette adds free chips at most once each 15 minutes of real time.
	 */
	public static void resetChipsTimer() {
		try {
			Field lastTime = Roulette.class.getDeclaredField("lastTime");
			lastTime.setAccessible(true);
			lastTime.setLong(null, 0);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	public static void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	public static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences(Roulette.PREFER, 0);
	}

	public static Scene scene(Roulette roulette) {
		return roulette.getEngine().getScene();
	}

	public static int sceneId(Roulette roulette) {
		return Integer.parseInt(scene(roulette).getUserData().toString());
	}

	public static TextureManager textures(Roulette roulette) {
		return (TextureManager) field(roulette, "mTextureManager");
	}

	/**
	 * A private field of the game's, read as the game holds it.
	 */
	public static Object field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Runs the game until the condition holds, giving background threads real time; false after 5 s.
	 */
	public static boolean waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 100; i++) {
			if (condition.getAsBoolean())
				return true;
			idle(0.1);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return condition.getAsBoolean();
	}

	/**
	 * A touch down and up at a point in camera coordinates, given to the view as pixels.
	 */
	public static void tap(Roulette roulette, float x, float y) {
		View view = find(roulette.getWindow().getDecorView());
		float px = x / Constants.CAMERA_WIDTH * view.getWidth();
		float py = (1 - y / Constants.CAMERA_HEIGHT) * view.getHeight();
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			MotionEvent event = MotionEvent.obtain(0, 0, action, px, py, 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle(0.1);
	}

	/**
	 * Taps the centre of the entity.
	 */
	public static void tap(Roulette roulette, IEntity entity) {
		float[] center = entity.convertLocalCoordinatesToSceneCoordinates(entity.getWidth() * 0.5f, entity.getHeight() * 0.5f);
		tap(roulette, center[0], center[1]);
	}

	/**
	 * Taps the sprite of the current scene drawn from the given texture.
	 */
	public static void tap(Roulette roulette, ITextureRegion region) {
		for (Sprite sprite : findAll(scene(roulette), Sprite.class)) {
			if (sprite.getTextureRegion().getTexture() == region.getTexture()) {
				tap(roulette, sprite);
				return;
			}
		}
		throw new AssertionError("no sprite of that texture on the screen");
	}

	private static View find(View view) {
		if (view instanceof RenderSurfaceView)
			return view;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i));
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static <T> List<T> findAll(Entity parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (int i = 0; i < parent.getChildCount(); i++) {
			Entity child = (Entity) parent.getChildByIndex(i);
			if (type.isInstance(child))
				found.add(type.cast(child));
			found.addAll(findAll(child, type));
		}
		return found;
	}

	public static <T extends IEntity> T findByName(Entity parent, Class<T> type, String name) {
		for (T entity : findAll(parent, type)) {
			if (name.equals(String.valueOf(entity.getUserData())))
				return entity;
		}
		throw new AssertionError("no " + name);
	}

	/**
	 * Every string shown on the screen.
	 */
	public static List<String> texts(Roulette roulette) {
		List<String> texts = new ArrayList<String>();
		for (Text text : findAll(scene(roulette), Text.class)) {
			texts.add(text.getText().toString());
		}
		return texts;
	}
}
