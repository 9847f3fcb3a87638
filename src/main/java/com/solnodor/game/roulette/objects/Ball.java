/*
 * Animates the roulette ball as a sprite that orbits a distant pivot. rotateBall draws a pocket
 * index, spins the ball several full turns, swings it onto that pocket with a damped wobble, and
 * then reports the number. While the sequence runs, onManagedUpdate raises the anchor every frame
 * so the orbit tightens. When the sequence finishes, the result goes to the Container, and two
 * seconds later the Container's moveRightModifier is called.
 */
package com.solnodor.game.roulette.objects;

import com.solnodor.game.roulette.Roulette;
import com.solnodor.game.roulette.game.Container;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.GameManager;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class Ball extends Sprite {

	/**
	 * True only between the start and the end of the spin sequence; it gates the anchor drift in
	 * onManagedUpdate.
	 */
	private boolean isMoveInside = false;
	/**
	 * Anchor Y in units of the sprite's height; -11 puts the rotation pivot far below the ball,
	 * and the listener resets it to -11 at every spin start.
	 */
	private float mAnchorCenterY = -11;
	private AudioManager mAudioManager;
	

	public Ball(final float pX, final float pY, final ITextureRegion pTexturePositionAndSize,
			VertexBufferObjectManager mVertexBufferObjectManager, AudioManager mAudioManager) {
		
		// deepCopy gives this sprite its own region instance; the ball is drawn at 60% scale and
		// stays hidden until a spin starts.
		super(pX, pY, pTexturePositionAndSize.deepCopy(), mVertexBufferObjectManager);
		this.mAudioManager = mAudioManager;
		this.setScale(0.6f);
		setVisible(false);
	}


	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		// Drift of 0.375 per second. For example, 3 laps of 1.5 s plus about 1.6 s of settling
		// last roughly 6.1 s, which moves the anchor from -11 to about -8.7.
		if(isMoveInside)
			this.setAnchorCenterY(mAnchorCenterY += 0.375f * pSecondsElapsed);
		
		super.onManagedUpdate(pSecondsElapsed);
	}
	
	public void rotateBall(final Container mContainer, final Wheel mWheel) {
		
		// Each spin randomises lap time (1 to 2 s), lap count (3 or 4) and the target pocket.
		float rotationTime = MathUtils.random(1f, 2f);
		int noOfRounds = MathUtils.random(3, 4);
		// Both bounds are inclusive; the last valid index of WHEEL_NUMBER is 37
		final int WHEEL_POSITION = MathUtils.random(0, 37); 
		final int SELECTED_NUMBER = mWheel.WHEEL_NUMBER[WHEEL_POSITION];
		// Degrees from rest to the drawn index itself (a lookup by number finds 0's index for 00).
		// For example, index 10 gives 10 × 9.47 = 94.7°.
		float TOTAL_ROTATION = WHEEL_POSITION * mWheel.CELL_SIZE;

		// Time for the final partial turn at the same angular speed as the full laps: with a lap
		// time of 1.5 s and 94.7°, 94.7 × 1.5 / 360 ≈ 0.39 s.
		float timeAtTarget = (TOTAL_ROTATION * rotationTime) / 360;
		// The loops end at 360, the same angle as 0: the final swing below starts from there, not
		// from where the last spin left the ball.
		setRotation(0);
		
		// Attached to the outer sequence: start fires once before the first lap, and finish fires
		// once after the last wobble.
		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
				isMoveInside = true;
				mAnchorCenterY = -11;
				if(GameManager.isSoundEnable)
					mAudioManager.ballPlaceSound.play();
				
				setVisible(true);
				Roulette.isPaid = false;
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				
				isMoveInside = false;
				// Passing the index as well as the number keeps 0 (index 0) and 00 (index 19)
				// apart, since both are the int 0.
				mContainer.setSelectedNumberText(SELECTED_NUMBER, WHEEL_POSITION);
				
				registerUpdateHandler(new TimerHandler(2, new ITimerCallback() {
					
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						
						mContainer.moveRightModifier();
					}
				}));
			}
		};
		
		
		// The getRotation() calls below are evaluated now, right after setRotation(0), so every
		// angle is relative to 0. The ball swings to the target, overshoots by +10, comes back,
		// goes to −7, comes back, then +5 and back, then −5 and back; these eight wobble steps add
		// 1.1 s.
		SequenceEntityModifier sequenceModifier = new SequenceEntityModifier(listener, 
				
			new LoopEntityModifier(new RotationModifier(rotationTime, 0, 360), noOfRounds),
			
			new SequenceEntityModifier(
			
				new RotationModifier(0.1f + timeAtTarget, getRotation(), getRotation() + TOTAL_ROTATION),
				new RotationModifier(0.075f, getRotation() + TOTAL_ROTATION, getRotation() + TOTAL_ROTATION + 10),
				new RotationModifier(0.15f, getRotation() + TOTAL_ROTATION + 10, getRotation() + TOTAL_ROTATION),
				new RotationModifier(0.075f, getRotation() + TOTAL_ROTATION, getRotation() + TOTAL_ROTATION - 7),
				new RotationModifier(0.15f, getRotation() + TOTAL_ROTATION - 7, getRotation() + TOTAL_ROTATION),
				new RotationModifier(0.125f, getRotation() + TOTAL_ROTATION, getRotation() + TOTAL_ROTATION + 5),
				new RotationModifier(0.125f, getRotation() + TOTAL_ROTATION + 5, getRotation() + TOTAL_ROTATION),
				new RotationModifier(0.2f, getRotation() + TOTAL_ROTATION, getRotation() + TOTAL_ROTATION - 5),
				new RotationModifier(0.2f, getRotation() + TOTAL_ROTATION - 5, getRotation() + TOTAL_ROTATION)
			)
			
		);
		
		registerEntityModifier(sequenceModifier);
	}

	
	/**
	 * Linear search that returns the first index holding selectedNumber, or 0 when the number is
	 * absent.
	 */
	private int getWheelPosition(int selectedNumber, Wheel mWheel) {
		
		for (int i = 0; i < mWheel.WHEEL_NUMBER.length; i++) {
			
			if(mWheel.WHEEL_NUMBER[i] == selectedNumber)
				return i;
		}

		return 0;
	}
	
}
