/* Stand-in for AndEngine (GLES2 AnchorCenter API): text. */
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {

	private final Font mFont;
	private CharSequence mText;

	public Text(float pX, float pY, Font pFont, CharSequence pText, VertexBufferObjectManager pVbom) {
		this(pX, pY, pFont, pText, pText.length(), pVbom);
	}

	/**
	 * The character limit is ignored here, so longer text is accepted; AndEngine throws when text
	 * exceeds it.
	 */
	public Text(float pX, float pY, Font pFont, CharSequence pText, int pCharactersMaximum, VertexBufferObjectManager pVbom) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public void setText(CharSequence pText) {
		mText = pText;
		setSize(mFont.measureText(pText), mFont.getLineHeight());
	}

	public CharSequence getText() { return mText; }
}
