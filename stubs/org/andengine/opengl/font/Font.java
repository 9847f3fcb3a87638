/* Stand-in for AndEngine (GLES2 AnchorCenter API): font measured with a Paint. */
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {

	private final Paint mPaint = new Paint();

	public Font(Typeface pTypeface, float pSize, boolean pAntiAlias, int pColorARGB) {
		mPaint.setTypeface(pTypeface);
		mPaint.setTextSize(pSize);
		mPaint.setAntiAlias(pAntiAlias);
		mPaint.setColor(pColorARGB);
	}

	/** Nothing to upload without a renderer. */
	public void load() { }
	public float measureText(CharSequence pText) { return mPaint.measureText(pText, 0, pText.length()); }

	public float getLineHeight() {
		Paint.FontMetrics metrics = mPaint.getFontMetrics();
		return metrics.descent - metrics.ascent;
	}
}
