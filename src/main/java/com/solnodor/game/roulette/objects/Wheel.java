/*
 * Wheel sprite that holds the pocket layout the ball reads and spins itself endlessly with a sound
 * cue. Ball indexes WHEEL_NUMBER and multiplies that index by CELL_SIZE to get its stopping angle.
 */
package com.solnodor.game.roulette.objects;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.GameManager;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wheel extends Sprite {

	/**
	 * Numbers in wheel order. There are 38 entries, indices 0 to 37, which Ball indexes directly;
	 * the 00 pocket, written 00 (0 as an int), is at index 19.
	 */
	public final int[] WHEEL_NUMBER;
	
	/**
	 * Degrees per pocket; 38 × 9.47 = 359.86, just under a full turn.
	 */
	public final float CELL_SIZE;
	
	private AudioManager mAudioManager;
	
	public Wheel(float pX, float pY, ITextureRegion wheelTexture,
			VertexBufferObjectManager vertexBufferObjectManager, AudioManager mAudioManager) {
		super(pX, pY, wheelTexture.deepCopy(), vertexBufferObjectManager);
		
		WHEEL_NUMBER = new int[] {
			0,28,9,26,30,11,7,20,32,17,5,22,34,15,3,24,36,13,1,00,27,10,25,29,
			12,8,19,31,18,6,21,33,16,4,23,35,14,2
		};
		CELL_SIZE = 9.47f;
		this.mAudioManager = mAudioManager;
	}

	
	/**
	 * Turns −360° from the current rotation over 5 s. With no count, LoopEntityModifier repeats
	 * this without end, and each call registers another such loop on top of any that is already
	 * running.
	 */
	public void rotateWheel(final Roulette roulette) {
		
		if(GameManager.isSoundEnable)
			mAudioManager.spinWheelSound.play();
		
		registerEntityModifier(new LoopEntityModifier(new RotationModifier(5, getRotation(), getRotation() - 360) {
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed, IEntity pItem) {
				
				// Every frame of the spin also steps the engine camera by a fixed 0.1 s, whatever
				// the real elapsed time.
				roulette.getEngine().getCamera().onUpdate(0.1f);
				
				super.onManagedUpdate(pSecondsElapsed, pItem);
			}
			
		}));
	}
	
}
