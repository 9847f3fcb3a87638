/*
 * Hosts the roulette game as an AndEngine activity: it builds the cameras and engine, loads
 * textures, audio and saved settings, starts on a splash scene and swaps scenes through setScene
 * by scene id. Around the game it runs ads and rewards: an AdMob banner over the render view, a
 * version check and point submissions on background AsyncTasks whose results are applied on the UI
 * thread, NativeX sessions and redeemed currency, and Facebook sharing driven by one session
 * status callback. The static self reference, set in onCreate, is how inner callbacks and timers
 * reach the activity, and mContainer, set by the dialog methods, receives chips awarded through
 * addChips.
 */
package com.solnodor.game.roulette;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.quatedex.americanroulette.R;
import com.facebook.LoggingBehavior;
import com.facebook.Session;
import com.facebook.SessionState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.solnodor.game.roulette.common.Constants;
import com.solnodor.game.roulette.game.Container;
import com.solnodor.game.roulette.manager.AudioManager;
import com.solnodor.game.roulette.manager.DataManager;
import com.solnodor.game.roulette.manager.GameManager;
import com.solnodor.game.roulette.manager.TextureManager;
import com.solnodor.game.roulette.scenes.BaseScene;
import com.solnodor.game.roulette.scenes.GameScene;
import com.solnodor.game.roulette.scenes.MenuScene;
import com.solnodor.game.roulette.scenes.RewardScene;
import com.solnodor.game.roulette.scenes.SplashScene;
import com.solnodor.game.roulette.utils.DownloadApps;
import com.solnodor.game.roulette.utils.ViewUtils;
import com.solnodor.game.roulette.utils.WebserviceUtils;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.Balance;
import com.nativex.monetization.communication.RedeemCurrencyData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.CurrencyListenerBase;
import com.nativex.monetization.listeners.CurrencyListenerV2;
import com.nativex.monetization.listeners.OnAdEventBase;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.engine.splitscreen.SingleSceneSplitScreenEngine;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class Roulette extends SimpleBaseGameActivity{

	/**
	 * Assigned in onCreate; dialogs, background task callbacks and the NativeX listeners use it as
	 * their context, so it must be set before any of them run.
	 */
	public static Roulette self;
	private Camera mCamera;
	/**
	 * Bound camera handed to the split-screen engine; its view is a square a tenth of the camera
	 * width on each side, clamped to the full scene bounds.
	 */
	private Camera mChasingCamera;
	private TextureManager mTextureManager;
	private AudioManager mAudioManager;
    private DataManager mDataManager;
    /**
     * The scene now shown; setScene replaces it, and onKeyDown reads its user data as the scene
     * id.
     */
    private BaseScene mScene;
    
    /**
     * One callback is passed to every Facebook session open or restore in this class, so each
     * state change ends in onSessionStateChange.
     */
    private Session.StatusCallback statusCallback = new  Session.StatusCallback() {
        public void call(Session session, SessionState state, Exception exception) {
            onSessionStateChange(session, state, exception);
        }
    };
    public static String PREFER = "MonetizationManager.Prefer_name";
	public static String TOTAL_POINTS = "MonetizationManager.total_points";
	public Container mContainer;
    private InterstitialAd interstitial;
    /**
     * Time of the last successful addChips award in milliseconds; being static, it is shared
     * across instances and starts at 0, which lets the first award pass.
     */
    private static long lastTime = 0;
    private static int ADMOB_INTERSTITIAL_INTERVAL = 1200000; //20mins
    private static int ADMOB_SHOW_TIMES = 0;
    public static boolean isPaid = true;
    /**
     * Created in openNativeX; the session listener's worker thread posts to it, so openNativeX has
     * to run before that listener fires.
     */
    Handler handler;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		facebookConnector(savedInstanceState);
		
		self = this;
		
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	    // Installed version code, compared in onPostExecute against the server's value.
	    int versionCode = info.versionCode;
	    //check for new version update
		self.runOnUiThread(new Runnable() {
			public void run() {
				// Start lengthy operation in a background thread
				AsyncTask<String, Integer, Long> task=new AsyncTask<String,Integer,Long>(){
					@Override
					protected Long doInBackground(String ...params){
						return WebserviceUtils.getInstance().getAppVersion();
					}
					@Override
					protected void onPostExecute(Long result) {
						 // Example: installed 5 and server 6 shows the dialog; an equal or lower
						 // server value shows nothing. OK opens the store page and then ends the
						 // process.
						 if (versionCode < result){
							    AlertDialog.Builder dialog = new AlertDialog.Builder(self);
							    dialog.setTitle("New version available");
							    dialog.setMessage("The new version is available. Please update it.");
							    dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
									
									@Override
									public void onClick(DialogInterface dialog, int which) {
										Intent i = new Intent(Intent.ACTION_VIEW); 
										i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dragon.roulettecasino"));
										self.startActivity(i);
										System.exit(0);
									}
								});
							    dialog.show();
						 }
						 super.onPostExecute(result);
					}
				};
				task.execute();
			}
		});
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		
        this.mCamera = new Camera(0, 0, Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT);
        this.mChasingCamera = new BoundCamera(0, 0, Constants.CAMERA_WIDTH * 0.1f, Constants.CAMERA_WIDTH * 0.1f, 0, Constants.CAMERA_WIDTH, 0, Constants.CAMERA_HEIGHT);
        Display display = getWindowManager().getDefaultDisplay();
		// The ratio policy uses the display's width and height, so the scene keeps the device's
		// aspect ratio in fixed landscape.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(display.getWidth(), display.getHeight()), mCamera);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setDithering(true);
		
		return engineOptions;
	}
	
	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// The engine renders the single scene through the options camera and also through
		// mChasingCamera.
		return new SingleSceneSplitScreenEngine(pEngineOptions, mChasingCamera);
	}
	@Override
	protected void onCreateResources() throws IOException {
        this.mTextureManager = new TextureManager(this);
        // Only the splash texture is loaded here, because the splash scene is the first one shown.
        mTextureManager.loadSplashTexture();
        this.mAudioManager = new AudioManager(this);
        this.mDataManager = new DataManager(mAudioManager, this);
        // Saved settings are copied into GameManager's static flags, which other code reads;
        // onResume and onPause check isSoundEnable, for example.
        GameManager.isSoundEnable = mDataManager.isSoundEnable();
        GameManager.isTimeEnable = mDataManager.isTimerEnable();
        GameManager.hasGivenReview = mDataManager.hasGivenReview();
        
	}

	@Override
	protected Scene onCreateScene() {
		mScene = new SplashScene(mTextureManager, this);
        return mScene;
	}
	@Override
	protected void onDestroy() {
        System.exit(0);
        super.onDestroy();
	}
	
	public void setScene(int sceneId){
		// The old scene is cleared before the new one is built. An id outside the three cases
		// leaves mScene as the cleared scene and sets it on the engine again.
		mScene.clearScene();
		switch (sceneId) {
		case Constants.MENU_SCENE:
			mScene = new MenuScene(mTextureManager, mAudioManager, mDataManager, this);
			break;
		case Constants.GAME_SCENE:
			mScene = new GameScene(mTextureManager, mAudioManager, mDataManager, this);
			break;
		case Constants.REWARD_SCENE:
			mScene = new RewardScene(mTextureManager, mAudioManager, mDataManager, this);
			break;
		}
		getEngine().setScene(mScene);
	}
	
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		boolean rValue = false;
		switch(pEvent.getAction()) {
		case KeyEvent.ACTION_DOWN:
			if(pKeyCode == KeyEvent.KEYCODE_BACK) {
				// Each scene stores its id as text in its user data, so every scene shown here
				// must carry parseable user data.
				int sceneId = Integer.parseInt(mScene.getUserData().toString());
				if(sceneId == Constants.MENU_SCENE){
					this.finish();
					if(isPaid){
						setScene(Constants.MENU_SCENE);
					}
				}
				else if(sceneId == Constants.GAME_SCENE){
					if(isPaid){
						setScene(Constants.MENU_SCENE);
					}
				}
				// Back is consumed in every scene, including ones other than menu and game, where
				// it triggers nothing else.
				rValue = true;
			}
			break;
		}
		return rValue;
	};
	
	@SuppressLint("NewApi")
	@Override
	protected void onSetContentView() {
        // The view tree is built by hand: the render surface fills the frame and the banner is
        // layered on top at the top-left corner.
        final FrameLayout frameLayout = new FrameLayout(this);
        final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.FILL);
        FrameLayout.LayoutParams adViewLayoutParams = null;

		final AdView adView = new AdView(this);
        adView.setAdUnitId(this.getResources().getString(R.string.admob_banner));
        adView.setAdSize(AdSize.BANNER);
        // The banner starts hidden and is made visible only from onAdLoaded, so a banner with no
        // loaded ad does not show.
        adView.setVisibility(View.GONE);
        adView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        adView.setAdListener(new AdListener(){
        	public void onAdLoaded(){
        		super.onAdLoaded();
        		runOnUiThread(new Runnable() {
					public void run() {
		        		adView.setVisibility(View.VISIBLE);
					}
				});
        	}
        });
        adView.refreshDrawableState();
		adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
        // Ads are requested only on tablets, or on other devices whose display exceeds 900 pixels
        // in either dimension; a 1280x720 phone qualifies, an 800x480 one does not, and there the
        // banner stays hidden.
        boolean tabletSize = getResources().getBoolean(R.bool.isTablet);
        if (tabletSize) {
        	AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
			// setLayerType exists from API 11, hence the version check before switching the banner
			// to a software layer.
			if(Build.VERSION.SDK_INT > 10){
				adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
        }
        else {
        	DisplayMetrics metrics = new DisplayMetrics();
        	getWindowManager().getDefaultDisplay().getMetrics(metrics);
        	int heightPixels = metrics.heightPixels;
        	int widthPixels = metrics.widthPixels;
        	float density = metrics.density;
        	int densityDpi = metrics.densityDpi;
        	Log.i("hammy_roulette", "height pixels:"+heightPixels);
        	Log.i("hammy_roulette", "width pixels:"+widthPixels);
        	Log.i("hammy_roulette", "density:"+density);
        	Log.i("hammy_roulette", "densityDpi:"+densityDpi);
        	if(widthPixels > 900 || heightPixels > 900){
    	        AdRequest adRequest = new AdRequest.Builder().build();
    	        adView.loadAd(adRequest);
    			if(Build.VERSION.SDK_INT > 10){
    				adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    			}
        	}
        }

        this.mRenderSurfaceView = new RenderSurfaceView(this);
        // The engine is the renderer, so the surface can only be created once mEngine exists.
        mRenderSurfaceView.setRenderer(mEngine, this);
        

        final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        surfaceViewLayoutParams.gravity = Gravity.CENTER;
        frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
        frameLayout.addView(adView, adViewLayoutParams);

        this.setContentView(frameLayout, frameLayoutLayoutParams);
        
        // after 5 minutes, show the buy coin dialog with a 20% chance
        new Timer().schedule(new TimerTask(){
			@Override
		    public void run() {
				// Runs once on the Timer's thread; nextInt(100) gives 0 to 99, so the 20 values
				// below 20 trigger, and the dialog is posted to the UI thread because views can't
				// be touched from here.
				int random = com.solnodor.game.roulette.utils.Random.random.nextInt(100);
				if(random < 20){
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Null keeps whatever container is already stored in mContainer.
							buyCoin(null);
						}
					});
				}
		    }
		}, 300000);
	}
	
	/**
	 * Each call creates a new interstitial and shows it from the listener as soon as loading
	 * finishes, so there is no separate show step.
	 */
	private void admobInterstitial(){
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(this.getResources().getString(R.string.admob_interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitial.show();
            }
        });
	}
	
	/**
	 * Awards chips to mContainer at most once per 900000 ms (15 minutes) across all callers, since
	 * lastTime is static. Returns false when no container is set or the window has not passed; an
	 * award at time t blocks a call at t+10 minutes, while a call at t+16 minutes succeeds and
	 * restarts the window.
	 */
	public boolean addChips(long chipsNumber){
		if (mContainer != null){
			long currentTime = System.currentTimeMillis();
			if (currentTime - lastTime > 900000){
				mContainer.addChips(chipsNumber);
				lastTime = currentTime;
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
    	// Music restarts from the beginning on each resume, but only once a scene exists and sound
    	// is enabled.
    	if(mScene!=null){
            if(GameManager.isSoundEnable){
            	mAudioManager.gameBgMusic.seekTo(0);
    			mAudioManager.gameBgMusic.play();
            }
        }
		
		// Listener for NativeX currency redemptions; a new one is built and registered on every
		// resume.
		CurrencyListenerBase callback = new CurrencyListenerV2()
		{
		    @Override
		    public void onRedeem(RedeemCurrencyData info)
		    {
		    	try{
		    		List<Balance> bls = info.getBalances();
		    		for(Balance balance : bls) {
						
						try{
							// The amount arrives as a decimal string and is truncated, so 12.7
							// becomes 12.
							final int point = (int) Double.parseDouble(balance.getAmount());
							final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
							
							// Start lengthy operation in a background thread
							AsyncTask<String, Integer, Long> task=new AsyncTask<String,Integer,Long>(){
								@Override
								protected Long doInBackground(String ...params){
									// Sends the points with the device id and external IP; a
									// positive result is then treated as the player's new saved
									// total.
									return WebserviceUtils.getInstance().submitPoint(android_id, point, WebserviceUtils.getInstance().getExternalIP());
								}
								@Override
								protected void onPostExecute(Long result) {
									 if (result > 0){
										 // The table keeps its own balance: it takes the difference.
										 if (mScene instanceof GameScene)
											 ((GameScene)mScene).mContainer.addChips(result - mDataManager.getTotalAmount());
										 // The saved total is overwritten only after the table's
										 // difference is computed, because that difference uses
										 // the old saved total; saved 500 and result 650 adds 150
										 // chips to the table.
										 mDataManager.setTotalAmount(result);
										 if (mScene instanceof MenuScene)
											 ((MenuScene)mScene).totalAmountText.setText(GameManager.getStringAmount(mDataManager.getTotalAmount()));
										 else if (mScene instanceof RewardScene)
											 ((RewardScene)mScene).totalAmountText.setText(GameManager.getStringAmount(mDataManager.getTotalAmount()));
									 }
									 super.onPostExecute(result);
								}
							};
							task.execute();
						} catch(Exception e){
				    		e.printStackTrace();
						}
					}
		    	}
		        catch(Exception ex)
		        {          
		        	ex.printStackTrace();
		        }

		        //show default alert
		        info.showAlert(self);
		    }
		};
		MonetizationManager.setCurrencyListener(callback);
    	
	}
    
	@Override
	protected void onPause()
	{
        super.onPause();
    	// Pausing music mirrors onResume: only with a scene present and sound enabled.
    	if(mScene!=null){
            if(GameManager.isSoundEnable){
            	mAudioManager.gameBgMusic.pause();
            }
        }
	}
	
	OnAdEventBase listener = new OnAdEventBase()
	{
	};
	
	/**
	 * Closes the loading dialog opened by openNativeX when there is no ad, an error, an expiry or
	 * a display; other events leave it open.
	 */
	private OnAdEventV2 onAdEventListener = new OnAdEventV2()
	{

		@Override
		public void onEvent(AdEvent adEvent, AdInfo adInfo, String s)
		{
			if(adEvent.equals(AdEvent.NO_AD))
			{
				Roulette.this.progress.dismiss();
			}
			else if(adEvent.equals(AdEvent.ERROR))
			{
				Roulette.this.progress.dismiss();
			}
			else if(adEvent.equals(AdEvent.EXPIRED))
			{
				Roulette.this.progress.dismiss();
			}
			else if(adEvent.equals(AdEvent.DISPLAYED))
			{
				Roulette.this.progress.dismiss();
			}
		}
	};
	
	private SessionListener sessionListener = new SessionListener(){

		@Override
		public void createSessionCompleted(boolean success, boolean isOfferWallEnabled, String sessionId) {
			// After a successful session, a launch ad is fetched and a second thread waits one
			// second, then messages handler, which calls showAd on the thread that created it. The
			// delay is a fixed wait and is not tied to the fetch finishing.
			if(success){
				MonetizationManager.fetchAd(self, NativeXAdPlacement.Game_Launch, onAdEventListener);
				Runnable runnable = new Runnable() {
				    public void run() {
				    	try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
				    	  Message msg = handler.obtainMessage();
				    	  Bundle bundle = new Bundle();
				    	  bundle.putString("myKey", "yes");  // tell the handler to show the ad
				    	  msg.setData(bundle);
				    	  handler.sendMessage(msg);

				    }
				  };
				  new Thread(runnable).start();
			}
		}
	};
	
	/**
	 * Stores the container for later chip awards and asks before starting Facebook login; the post
	 * itself happens in onSessionStateChange once the session opens.
	 */
	public void shareFacebookWall(Container container){
		if (container!=null){
			mContainer = container;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(self.getText(R.string.facebook_popup_question)).setPositiveButton("Share Now!", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				onClickLogin();
				FacebookFunctions.isClicked = true;
		   }
		})
		.setNegativeButton("Maybe Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		    	dialog.cancel();
		   }
		});
		builder.show();
	}
	
	public void giveRating(Container container){
		if (container!=null){
			mContainer = container;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(self.getText(R.string.rating_question)).setPositiveButton("Give Rating!", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Log.i("hammy_roulette", "Has Given Review:"+mDataManager.hasGivenReview());
				//add 100 chips
				if(mDataManager.hasGivenReview() == false && addChips(100)){
					mDataManager.setGiveReviews(true);
				}
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
		    }
		})
		.setNegativeButton("Maybe Later", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
		    	dialog.cancel();
		   }
		});
		builder.show();
	}
	
	public void buyCoin(Container container){
		if (container!=null){
			mContainer = container;
		}
		// Each time the dialog opens it tries to award 100 chips, subject to addChips' time
		// window.
		addChips(100);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(self.getText(R.string.buy_coin_question));
		// The rating button is offered only until a review is recorded; this path records the
		// review without awarding chips.
		if(mDataManager.hasGivenReview() == false){
			builder.setPositiveButton("Give Rating!", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					Log.i("hammy_roulette", "Has Given Review:"+mDataManager.hasGivenReview());
						mDataManager.setGiveReviews(true);
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+getPackageName())));
			    }
			});
		}
		builder.setNeutralButton("Download New App", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				self.runOnUiThread(new Runnable() {
					public void run() {
						// Picks one link uniformly from DownloadApps.links; with an empty array
						// nextInt would throw.
						int numApps = DownloadApps.links.length;
						int random = com.solnodor.game.roulette.utils.Random.random.nextInt(numApps);
						String downloadLink = DownloadApps.links[random];
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
						startActivity(i);
					}
				});
		    }
		});
		builder.setNegativeButton("Share Now", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				onClickLogin();
				FacebookFunctions.isClicked = true;
		   }
		});
		builder.show();
	}
	
	  private void facebookConnector(Bundle savedInstanceState) {
	        // init Facebook
	        com.facebook.Settings.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);
	        // Reuses the active session if one exists; otherwise it restores one from saved state
	        // or creates a new one, makes it active, and opens it only when a cached token was
	        // loaded, so no login screen appears at startup.
	        Session session = Session.getActiveSession();
	        if (session == null) {
	            if (savedInstanceState != null) {
	                session = Session.restoreSession(this, null, statusCallback,
	                        savedInstanceState);
	            }
	            if (session == null) {
	                session = new Session(this);
	            }
	            Session.setActiveSession(session);
	            if (session.getState().equals(SessionState.CREATED_TOKEN_LOADED)) {
	                session.openForRead(new Session.OpenRequest(this)
	                        .setCallback(statusCallback));
	            }
	        }

	        // get key hash for facebook
	        try {
	            PackageInfo info = getPackageManager().getPackageInfo(
	                    getApplicationContext().getPackageName(),
	                    PackageManager.GET_SIGNATURES);
	            // Logs a Base64 SHA digest of each signing signature; lookup and digest exceptions
	            // are ignored.
	            for (Signature signature : info.signatures) {
	                MessageDigest md = MessageDigest.getInstance("SHA");
	                md.update(signature.toByteArray());
	                Log.d("2048_log KeyHash:",
	                        Base64.encodeToString(md.digest(), Base64.DEFAULT));
	            }
	        } catch (PackageManager.NameNotFoundException e) {
	        } catch (NoSuchAlgorithmException e) {
	        }
	    }
	  
	    protected void onSessionStateChange(Session session, SessionState state,
	            Exception exception) {
	        // Checks the active session, not the one passed in; once it is open, the feed
	        // parameters are read from string resources and passed to
	        // FacebookFunctions.publishFeedDialog.
	        if (Session.getActiveSession().isOpened()) {
	            try {
		            String name = getResources().getString(R.string.fb_msg_name);
		            String caption = getResources().getString(R.string.fb_msg_caption);
		            String link = getResources().getString(R.string.fb_msg_link);
		            String message = getResources().getString(R.string.fb_msg_message);
		            String pictureUrl = getResources().getString(R.string.fb_msg_picture_url);

		            Bundle params = new Bundle();
		            params.putString("name", name);
		            params.putString("caption", caption);
		            params.putString("description", message);
		            params.putString("link", link);
		            params.putString("picture", pictureUrl);

		            FacebookFunctions.publishFeedDialog(this, params);
	            } catch (IOException e) {
	            }
	        }
	    }

		public void onClickLogin() {
	    	Session session =  Session.getActiveSession();
	        // A session that is neither opened nor closed is opened in place; an opened or closed
	        // one goes through openActiveSession, which may show the login screen because its
	        // second argument is true.
	        if (!session.isOpened() && !session.isClosed()) {
	            session.openForRead(new Session.OpenRequest(this)
	                    .setCallback(statusCallback));
	        } else {
	            Session.openActiveSession(this, true, statusCallback);
	        }
		}
		
	    @Override
	    public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Forwarding the result lets the Facebook login flow finish and fire statusCallback.
	        Session.getActiveSession().onActivityResult(this, requestCode,
	                resultCode, data);
	    }
	    
	    /**
	     * Shared loading dialog; openNativeX and submitRequestReward each replace it, and the ad
	     * listener or the task result dismisses it.
	     */
	    ProgressDialog progress;
	    public void openNativeX(){
	    	self.runOnUiThread(new Runnable() {
				public void run() {
					//requestingDialog
					progress = new ProgressDialog(self);
					progress.setCancelable(false);
					progress.setMessage("Loading...");
					progress.show();
					MonetizationManager.createSession(self, Constants.NativeX_ID, sessionListener);
					  // handler is assigned right after createSession is called; the session
					  // listener only uses it after its one-second sleep on another thread.
					  handler=new Handler(){
				    	    @Override
				    	    public void handleMessage(Message msg)
				    	    {
				    	    	String s = msg.getData().getString("myKey");
				    	        // Only the value yes, put in the bundle by the session listener,
				    	        // shows the launch ad.
				    	        if ( s.equals( "yes" ) ) {
				    	        	MonetizationManager.showAd(self, NativeXAdPlacement.Game_Launch);
				    	        }
				    	    }
				    };
				}
			});
	    }
	    
	    /**
	     * On the UI thread, shows the loading dialog and runs the reward request in the background
	     * with the email and device id; the returned value picks the message shown.
	     */
	    public void submitRequestReward(final double point, final String email){
			self.runOnUiThread(new Runnable() {
				public void run() {
					//get android id
					final String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
					//username and password to encode
					final String username = "demo_user"; final String password="PASSWORD_PLACEHOLDER";
					progress = new ProgressDialog(self);
					progress.setCancelable(false);
					progress.setMessage("Loading...");
					progress.show();
					// Start lengthy operation in a background thread
					AsyncTask<String, Integer, Long> task=new AsyncTask<String,Integer,Long>(){
						@Override
						protected Long doInBackground(String ...params){
							// Values arrive in the order passed to execute: username, password,
							// email.
							String username = params[0];
							String password = params[1];
							String email = params[2];
							return WebserviceUtils.getInstance().submitRequestReward(username, password, email, point, android_id);
						}
						@Override
						protected void onPostExecute(Long result) {
							// A result of 0 or less counts as failure; the dialog is dismissed on
							// both paths.
							if (result<=0){
								//submit failed
								ViewUtils.showMessageDialog(self, "Submit failed!", "You failed to submit your point. Please retry it later.");
								progress.dismiss();
							} else {
								//submit successfully
								ViewUtils.showMessageDialog(self, "Submit successfully!", "Your request has been sent. We will process your transaction within 48 hours.");
								progress.dismiss();
								try{
									long currentAmount = mDataManager.getTotalAmount();
									// On success 1500 is subtracted from the saved total whatever
									// point was, so 2000 becomes 500; the text update then casts
									// mScene to RewardScene, so this path expects the reward scene
									// to be showing.
									currentAmount = currentAmount - 1500;
									mDataManager.setTotalAmount(currentAmount);
									((RewardScene)mScene).totalAmountText.setText(GameManager.getStringAmount(mDataManager.getTotalAmount()));
								}catch(UnsatisfiedLinkError ule)
								{
									Log.e("JNI", "WARNING: Could not load libgame.so " + ule);
								}
							}
							super.onPostExecute(result);
						}
					};
					task.execute(username, password, email);
				}
			});
	    }
}
