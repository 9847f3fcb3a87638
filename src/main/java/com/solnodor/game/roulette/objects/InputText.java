/*
 * A tiled sprite that works as a text field. An up touch posts to the UI thread an AlertDialog
 * with an EditText filled with the current value, and OK stores what was typed. mValue keeps the
 * real text for getText, while mText shows it, or one asterisk per character in password mode.
 * setPassword redraws the current value, so a switch shows at once.
 */
package com.solnodor.game.roulette.objects;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.EditText;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A text box. Touched, it opens an Android dialog to type in and shows what was typed.
 */
public class InputText extends TiledSprite {

	private final String mTitle, mMessage;
	private final Activity mActivity;
	private final Text mText;
	/**
	 * The value starts empty, so a new field shows nothing and its dialog opens blank.
	 */
	private String mValue = "";
	private boolean mIsPassword = false;

	public InputText(float pX, float pY, String title, String message, ITiledTextureRegion pTiledTextureRegion, Font font,
			float textX, float textY, VertexBufferObjectManager mVertexBufferObjectManager, Activity activity) {
		super(pX, pY, pTiledTextureRegion.deepCopy(), mVertexBufferObjectManager);
		this.mTitle = title;
		this.mMessage = message;
		this.mActivity = activity;
		// Reserves 40 characters for what is typed.
		mText = new Text(textX, textY, font, "", 40, mVertexBufferObjectManager);
		attachChild(mText);
	}

	public String getText() {
		return mValue;
	}

	private void setText(String value) {
		mValue = value;
		// Every character becomes an asterisk, so "abc" shows as "***".
		mText.setText(mIsPassword ? value.replaceAll(".", "*") : value);
	}

	public void setPassword(boolean isPassword) {
		mIsPassword = isPassword;
		// This redraws the stored value in the new mode, with the value unchanged.
		setText(mValue);
	}

	public void setTextColor(float red, float green, float blue) {
		mText.setColor(red, green, blue);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// Android dialogs must be created on the UI thread.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final EditText editText = new EditText(mActivity);
					editText.setText(mValue);
					if (mIsPassword)
						editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					new AlertDialog.Builder(mActivity).setTitle(mTitle).setMessage(mMessage).setView(editText)
						.setPositiveButton("OK", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								// The listener runs on the UI thread and reads the field only when
								// OK is pressed. Cancel leaves mValue unchanged.
								setText(editText.getText().toString());
							}
						})
						.setNegativeButton("Cancel", null)
						.show();
				}
			});
		}
		// Returning true on every event consumes the touch, including down and move, which do
		// nothing here.
		return true;
	}
}
