/*
 * Hosts the libGDX game inside an Android activity and connects it to billing, Play Games sign-in,
 * AdMob banner and interstitial ads, Facebook and Google+ sharing, and alert dialogs. onCreate
 * builds the helpers, passes the IAP, achievements and share managers to the game, and stacks the
 * game view and a +1 button in one RelativeLayout that later also takes the banner. Game callbacks
 * can arrive off the UI thread, so view work goes through the Handler or runOnUiThread, and screen
 * changes go back through Gdx.app.postRunnable. Activity lifecycle events are forwarded to
 * GameHelper and UiLifecycleHelper, and the inAppPurchasesDone flag decides whether ads may
 * appear.
 */
package com.lorvino.coininhole2d.android;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Base64Coder;
import com.badlogic.gdx.utils.Json;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.FacebookDialog;
import com.facebook.widget.WebDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.plus.PlusOneButton;
import com.google.android.gms.plus.PlusShare;
import com.lorvino.coininhole2d.CoinInHole2D;
import com.lorvino.coininhole2d.android.achievements.AndroidAchievementsManager;
import com.lorvino.coininhole2d.android.achievements.GameHelper;
import com.lorvino.coininhole2d.android.iap.AndroidIAPManager;
import com.lorvino.coininhole2d.android.iap.InAppPurchaseHelper;
import com.lorvino.coininhole2d.android.misc.AlertManager;
import com.lorvino.coininhole2d.android.misc.AppRater;
import com.lorvino.coininhole2d.android.misc.CustomProgressDialog;
import com.lorvino.coininhole2d.android.social.AndroidSocialShareManager;
import com.lorvino.coininhole2d.screens.MainMenuScreen;
import com.lorvino.coininhole2d.screens.ScoresScreen;
import com.lorvino.coininhole2d.services.AdsManager;
import com.lorvino.coininhole2d.services.IAPManager;
import com.lorvino.coininhole2d.services.Profile;
import com.lorvino.coininhole2d.services.ProfileManager;

/**
 * Implements the listener interfaces of the dialog, billing, progress, sign-in and share helpers,
 * plus AdsManager, so each of those objects can call back into this activity.
 */
public class AndroidLauncher extends AndroidApplication implements
		AlertManager.AlertManagerListener, InAppPurchaseHelper.InAppPurchaseHelperListener,
		CustomProgressDialog.CustomProgressDialogListener,  GameHelper.GameHelperListener,
		AndroidSocialShareManager.AndroidSocialShareManagerListener, AdsManager {

	/**
	 * Prefix joined to a method name to build log tags, as in servicesConnected.
	 */
	public static final String ERROR_TAG = "com.lorvino.coininhole2d.android: ";

	/**
	 * Caller id for the sign-in confirmation dialog: Yes starts a user-initiated sign-in, No opens
	 * the scores screen.
	 */
	public static final int SIGN_IN_CONFIRM_CALLERID = 100;

	/**
	 * Request codes for activities started from here; onActivityResult routes each result by these
	 * values, so they must stay distinct from GameHelper.RC_RESOLVE and
	 * AndroidAchievementsManager.RC_VIEW.
	 */
	private static final int FB_SHARE_ACTIVITY_REQUEST = 8001;

	private static final int GOOGLE_SERVICES_RESOLUTION_REQUEST = 8000;

	private static final int GOOGLE_SHARE_ACTIVITY_REQUEST = 8002;
	
	private static final int PLUS_ONE_REQUEST_CODE = 8003;

	private CoinInHole2D mGame;

	private InAppPurchaseHelper mHelper;

	private GameHelper mGameHelper;

	private AndroidIAPManager mAndroidIAPManager;

	private AndroidAchievementsManager mAchievementsManager;
	
	private PlusOneButton mPlusOneButton;
	
	private UiLifecycleHelper mUiHelper;

	/**
	 * Message codes read from msg.what in the handler below; the public ad methods only post these
	 * codes.
	 */
	private final int HIDE_BANNER_ADS = 0;

	private final int SHOW_BANNER_ADS = 1;

	private final int SHOW_INTERSTITIAL_AD = 2;
	
	private AdView mAdView;

	private InterstitialAd mInterstitialAd;

	/**
	 * One-way flag: once it is true, ads are hidden and destroyed, and the handler refuses to show
	 * banners or interstitials.
	 */
	private boolean inAppPurchasesDone = false;

	/**
	 * Created while the activity is constructed, so it is bound to the UI thread's looper and its
	 * messages may touch views. Each case checks for null because ads exist only after startAds
	 * and are nulled after a purchase.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case HIDE_BANNER_ADS:
				if (mAdView != null) {
					mAdView.setVisibility(View.GONE);
				}
				break;
			case SHOW_BANNER_ADS:
				if (!inAppPurchasesDone && mAdView != null) {
					mAdView.setVisibility(View.VISIBLE);
				}
				break;
			case SHOW_INTERSTITIAL_AD:
				if (!inAppPurchasesDone && mInterstitialAd != null
						&& mInterstitialAd.isLoaded()) {
					// Loads the next interstitial straight after showing one, so a later
					// SHOW_INTERSTITIAL_AD finds a loaded ad; if no ad is loaded yet, the request
					// is simply dropped.
					mInterstitialAd.show();
					mInterstitialAd.loadAd(new AdRequest.Builder().build());
				}
				break;

			default:
				break;
			}
		}
	};
	
	/**
	 * Both callbacks are empty; a failed load only leaves isLoaded() false, which makes the
	 * handler skip showing.
	 */
	private AdListener mInterstitialAdListener = new AdListener() {
		@Override
		public void onAdLoaded() {
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
		}
	};

	private RelativeLayout mLayout;
	
	/**
	 * Share texts reused by the Facebook share dialog, the feed dialog, the Google+ share intent
	 * and the +1 button.
	 */
	private final String SHARE_LINK = "http://play.google.com/store/apps/details?id=com.lorvino.coininhole2d.android";
	private final String SHARE_NAME = "Flick Coin: Snooker meets Golf";
	private final String SHARE_CAPTION = "Check out this new fun, exciting, and addictive Android game";
	private final String SHARE_PICTURE = "http://www.gamestudio.example/wp-content/uploads/playstore_icon.png";
	private final String SHARE_DESC = "Dodge the bombs and collect bonus points as you flick the coin in this fun and exciting Android game!";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Restores the purchase flag so a recreated activity does not bring back ads removed
		// before recreation.
		if (savedInstanceState != null) {
			inAppPurchasesDone = savedInstanceState.getBoolean("IAP_DONE_KEY", false);
		}

		// Hide the title as well as the status bar
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Full-screen flags are set together with the no-title feature before setContentView,
		// because window features must be requested before content is added.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		this.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

		// Turns off accelerometer and compass input.
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		
		mHelper = new InAppPurchaseHelper(this);

		mGameHelper = new GameHelper(this, 1);
		// Registers this activity as the GameHelper listener, which receives onSignInSucceeded,
		// onSignInFailed and onSignOut.
		mGameHelper.setup(this);

		mLayout = new RelativeLayout(this);

		mAchievementsManager = new AndroidAchievementsManager(this,
				mGameHelper);

		mAndroidIAPManager = new AndroidIAPManager(this,
				mHelper);

		mGame = new CoinInHole2D(mAndroidIAPManager,
				mAchievementsManager, new AndroidSocialShareManager(this));

		// initializeForView returns the game view instead of making it the content, so it can
		// share a layout with the +1 button and banner.
		View gameView = initializeForView(mGame, cfg);

		mLayout.addView(gameView);
		
		// Added after the game view, so the button draws on top of the game.
		createPlusButton(mLayout);

		this.setContentView(mLayout);
		
		// Starts hidden until the game calls showGooglePlusOneButton; INVISIBLE keeps its place in
		// the layout.
		mPlusOneButton.setVisibility(View.INVISIBLE);

		runOnUiThread(new Runnable() {
			public void run() {
				AppRater.app_launched(AndroidLauncher.this);
			}
		});
		
		// No status callback is given here; Facebook session changes reach mFacebookCallback,
		// which is passed each time a session is opened.
		mUiHelper = new UiLifecycleHelper(this, null);
        mUiHelper.onCreate(savedInstanceState);
	}
	
	private void createPlusButton(RelativeLayout layout) {
		mPlusOneButton = new PlusOneButton(this);
		
		mPlusOneButton.setAnnotation(1);  
		mPlusOneButton.setSize(2);  
		
	    RelativeLayout.LayoutParams plusButtonParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
	    
	    // Places the button in the bottom-left corner, 15 pixels in from each edge.
	    plusButtonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	    plusButtonParams.addRule(RelativeLayout.ALIGN_LEFT);
	    
	    plusButtonParams.bottomMargin = 15;
	    plusButtonParams.leftMargin = 15;

	    layout.addView(mPlusOneButton, plusButtonParams);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Sign-in connection follows the activity: it starts in onStart and stops in onStop.
		mGameHelper.onStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		mGameHelper.onStop();
	}

	@Override
	public void onSaveInstanceState (Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saved under the same key onCreate reads back.
		outState.putSerializable("IAP_DONE_KEY", inAppPurchasesDone);
		
		mUiHelper.onSaveInstanceState(outState);
	}

	// The code belows checks if Google Play services is available
	private boolean servicesConnected() {
		// Returns true only when Play services reports SUCCESS. Otherwise it shows the Play
		// services error dialog under request 8000, whose RESULT_OK reply runs this check again;
		// if no dialog is available, a notice with caller id 2 is shown instead.
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(getApplicationContext());
		boolean serviceConnected = false;

		// If Google Play services is available
		if (resultCode == ConnectionResult.SUCCESS) {
			serviceConnected = true;

		} else {
			Log.e(ERROR_TAG + "servicesConnected",
					"Google Play services is unavailable.");

			// Get the error dialog from Google Play services
			Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(
					resultCode, this, GOOGLE_SERVICES_RESOLUTION_REQUEST);

			if (errorDialog != null) {
				errorDialog.show();
			} else {
				// Caller id 2 closes the application
				showNoticeDialogWithOKButton(
						R.string.google_play_unavailable_msg,
						2);
			}

		}

		return serviceConnected;
	}

	@Override
	protected void onActivityResult(int request, int response, Intent data) {
		super.onActivityResult(request, response, data);
		
		// Results of the Google+ share and the +1 button need no handling
		if (request == GOOGLE_SHARE_ACTIVITY_REQUEST || request == PLUS_ONE_REQUEST_CODE) {
			return;
		}
		
		// Every other result goes to the Facebook lifecycle helper before request-specific
		// routing.
		mUiHelper.onActivityResult(request, response, data);
		
		if (request == FB_SHARE_ACTIVITY_REQUEST) {
			// Facebook share result: an error shows a toast, success is only logged.
			mUiHelper.onActivityResult(request, response, data, new FacebookDialog.Callback() {
		        @Override
		        public void onError(FacebookDialog.PendingCall pendingCall, Exception error, Bundle data) {
		            Toast.makeText(AndroidLauncher.this, getResources().getString(R.string.facebook_error), Toast.LENGTH_SHORT).show();
		        }

		        @Override
		        public void onComplete(FacebookDialog.PendingCall pendingCall, Bundle data) {
		            Log.i(ERROR_TAG, "Success!");
		        }
		    });
		} else {
			// Non-Facebook results reach GameHelper first; the billing helper then gets a chance
			// to consume the result before the remaining codes are checked.
			mGameHelper.onActivityResult(request, response, data);

			if (mHelper.handleActivityResult(request, response, data)) {
				// handled by the billing helper
				return;
			}

			if (request == GOOGLE_SERVICES_RESOLUTION_REQUEST) {
				if (response == RESULT_OK) {
					servicesConnected();
				}
			} else if (request == GameHelper.RC_RESOLVE) {
				// nothing to do
			} else if (request == AndroidAchievementsManager.RC_VIEW) {
				// Returning from the achievements view rebuilds the scores screen on the render
				// thread.
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						mGame.setScreen(new ScoresScreen(mGame));
					}
				});
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mHelper != null) {
			// Nulled after dispose so the helper is not disposed twice.
			mHelper.dispose();
			mHelper = null;
		}
		if (mAdView != null) {
			mAdView.destroy();
		}
		
		mUiHelper.onDestroy();
	}
	
	@Override
	public void showNoticeDialogWithOKButton(final int messageId, final int callerId) {
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Create an instance of the dialog fragment and show it
				AlertManager alertManager = AlertManager.newInstance(
						messageId, R.string.OK_label, -1, callerId);
				FragmentTransaction ft = getFragmentManager()
						.beginTransaction();
				ft.add(alertManager, null);
				// commitAllowingStateLoss lets the dialog be added even after onSaveInstanceState,
				// when a plain commit would throw IllegalStateException.
				ft.commitAllowingStateLoss();
			}
		});
	}
	
	@Override
	public void showNoticeDialogWithYesNoButtons(final int messageId,
			final int callerId) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Create an instance of the dialog fragment and show it
				AlertManager alertManager = AlertManager.newInstance(
						messageId, R.string.yes_label, R.string.no_label,
						callerId);
				FragmentTransaction ft = getFragmentManager()
						.beginTransaction();
				ft.add(alertManager, null);
				ft.commitAllowingStateLoss();
			}
		});
	}

	@Override
	public void onDialogYesButtonClick(DialogFragment fragment, int callerId) {

		if (callerId == 2) {
			// close the application
			fragment.dismiss();
			finish();
		} else if (callerId == 1) {
			// stay on the same screen
			fragment.dismiss();
		} else if (callerId == 3) {
			// restart the launcher activity
			fragment.dismiss();

			Intent mainMenuIntent = new Intent(this, AndroidLauncher.class);
			mainMenuIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(mainMenuIntent);
		} else if (callerId == SIGN_IN_CONFIRM_CALLERID){
			fragment.dismiss();
			mGameHelper.beginUserInitiatedSignIn();
		}
	}

	@Override
	public void onDialogNoButtonClick(DialogFragment fragment, int callerId) {
		// Dismisses for every caller id; only the sign-in confirmation also goes to the scores
		// screen, so declining to exit (id 2) just closes the dialog.
		fragment.dismiss();
		
		if (callerId == SIGN_IN_CONFIRM_CALLERID){
			Gdx.app.postRunnable(new Runnable() {
				@Override
				public void run() {
					mGame.setScreen(new ScoresScreen(mGame));
				}
			});
		}
	}

	@Override
	public void onDialogCancelled() {
	}

	@Override
	public void onDialogDismissed() {
	}

	@Override
	public void updatePremiumAvailable() {
		// Persists a new Profile with premium set to 1, then sets the purchase flag so ads are
		// removed.
		Profile profile = new Profile();
		profile.setIsPremiumAvailable(1);
		ProfileManager.persist(profile);
		updateIAPStatus(true);
	}

	@Override
	public void updatePurchaseStatus(final String sku) {
		// Loads the stored profile, marks premium when the purchased SKU is "unlock_premium" (any
		// case), saves it, and returns to the main menu.
		String profileDataStr = null;
		Profile profile = null;
		boolean isPurchaseSuccessful = false;

		Json json = new Json();
		FileHandle profileDataFile = Gdx.files
				.local("cihprofile-v1.json");

		if (profileDataFile.exists()) {
			// Trying to overwrite an existing profile data file
			try {
				profileDataStr = profileDataFile.readString().trim();

				// The profile may be stored Base64 encoded
				if (profileDataStr.matches("^[A-Za-z0-9/+=]+$")) {
					profileDataStr = Base64Coder.decodeString(profileDataStr);
				}

				profile = json.fromJson(Profile.class, profileDataStr);
			} catch (Exception e) {
				Gdx.app.error(CoinInHole2D.LOG,
						"Unable to parse existing profile data file. Trying to create a new one", e);
				profile = new Profile();
			}
		} else {
			// Trying to create a new profile data file
			profile = new Profile();
		}

		if (sku.equalsIgnoreCase("unlock_premium")) {
			profile.setIsPremiumAvailable(1);
			isPurchaseSuccessful = true;
		} else {
			/*
			 * Ideally this condition is not required. Just added as a defensive
			 * programming technique
			 */
			isPurchaseSuccessful = false;
		}

		// A false result leaves ads as they are if they were already removed, because the flag
		// only moves from false to true.
		updateIAPStatus(isPurchaseSuccessful);
		
		ProfileManager.persist(profile);

		// Any SKU, matched or not, ends on a new main menu screen built on the render thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override 
			public void run() {
				// Screen changes must run on the render thread
				mGame.setScreen(new MainMenuScreen(mGame));
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Caller id 2 closes the application
		showNoticeDialogWithYesNoButtons(
				R.string.exit_game_msg,
				2);
	}

	@Override
	public void onSignInFailed() {
		// On failure the scores screen is rebuilt only if it is the current screen; other screens
		// stay untouched.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (mGame.getScreen() instanceof ScoresScreen) {
					// Refresh screen
					mGame.setScreen(new ScoresScreen(mGame));
				}
			}
		});
	}

	@Override
	public void onSignInSucceeded() {
		// After sign-in on the scores screen, the locally stored profile is pushed to the
		// achievements server before the screen is rebuilt.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				if (mGame.getScreen() instanceof ScoresScreen) {
					// Refresh screen
					ProfileManager profileManager = new ProfileManager(
							mAndroidIAPManager);
					Profile profile = profileManager.retrieveProfile();
					mAchievementsManager.pushAccomplishmentsToServer(profile);
					mGame.setScreen(new ScoresScreen(mGame));

				}
			}
		});
	}

	@Override
	public void onSignOut() {
		// Sign-out always switches to a new scores screen, whatever screen is showing.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				mGame.setScreen(new ScoresScreen(mGame));
			}
		});
	}

	@Override
	public void showNoticeDialogWithOKButton(final String message,
			final int callerId,
			final IAPManager.DialogResponseListener responseListener) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Create an instance of the dialog fragment and show it
				AlertManager alertManager = AlertManager.newInstance(message,
						AndroidLauncher.this.getString(R.string.OK_label),
						null, callerId, responseListener);
				FragmentTransaction ft = AndroidLauncher.this
						.getFragmentManager().beginTransaction();
				ft.add(alertManager, null);
				ft.commitAllowingStateLoss();
			}
		});
	}

	@Override
	public void showNoticeDialogWithOKButton(final String message,
			final int callerId) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Create an instance of the dialog fragment and show it
				AlertManager alertManager = AlertManager.newInstance(message,
						AndroidLauncher.this.getString(R.string.OK_label),
						null, callerId);
				FragmentTransaction ft = AndroidLauncher.this
						.getFragmentManager().beginTransaction();
				ft.add(alertManager, null);
				ft.commitAllowingStateLoss();
			}
		});

	}

	@Override
	public void showNoticeDialogWithYesNoButtons(final String message,
			final int callerId,
			final IAPManager.DialogResponseListener responseListener) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// Create an instance of the dialog fragment and show it
				AlertManager alertManager = AlertManager
						.newInstance(
								message,
								AndroidLauncher.this
										.getString(R.string.yes_label),
								AndroidLauncher.this
										.getString(R.string.no_label),
								callerId, responseListener);
				FragmentTransaction ft = AndroidLauncher.this
						.getFragmentManager().beginTransaction();
				ft.add(alertManager, null);
				ft.commitAllowingStateLoss();
			}
		});
	}

	@Override
	public void showBannerAds() {
		// Send off message to main UI thread
		handler.sendEmptyMessage(SHOW_BANNER_ADS);
	}

	@Override
	public void hideBannerAds() {
		// Send off message to main UI thread
		handler.sendEmptyMessage(HIDE_BANNER_ADS);
	}

	@Override
	public void showInterstitialAds() {
		// Send off message to main UI thread
		handler.sendEmptyMessage(SHOW_INTERSTITIAL_AD);
	}

	@Override
	public void updateIAPStatus(boolean iapDone) {
		// Once the IAP is done it cannot be undone.
		// Hence if IAP is done then remove ads else start them
		if (inAppPurchasesDone == false) {
			inAppPurchasesDone = iapDone;

			if (inAppPurchasesDone) {
				// The hide message runs first, then the banner is removed and destroyed on the UI
				// thread.
				handler.sendEmptyMessage(HIDE_BANNER_ADS);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mAdView != null) {
							mLayout.removeView(mAdView);
							mAdView.destroy();
							mAdView = null;
						}
						// Dropping the interstitial makes the handler's null check skip any later
						// show request.
						mInterstitialAd = null;
					}
				});
			} else {
				startAds();
			}
		}
	}

	/**
	 * Builds a banner anchored top-centre and preloads an interstitial, both from string
	 * resources, on the UI thread. Each call creates new ad objects and adds another banner to the
	 * layout.
	 */
	public void startAds() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mAdView = new AdView(AndroidLauncher.this);
				mAdView.setAdSize(AdSize.BANNER);
				mAdView.setAdUnitId(getResources().getString(
						R.string.admob_banner_publisher_id)); 

				mAdView.loadAd(new AdRequest.Builder().build());

				mInterstitialAd = new InterstitialAd(AndroidLauncher.this);
				mInterstitialAd.setAdListener(mInterstitialAdListener);
				mInterstitialAd
						.setAdUnitId(getResources()
								.getString(
										R.string.admob_interstitial_publisher_id));
				mInterstitialAd.loadAd(new AdRequest.Builder().build());

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				params.addRule(RelativeLayout.CENTER_HORIZONTAL);

				mLayout.addView(mAdView, params);
			}
		});

	}

	public AndroidIAPManager getAndroidIAPManager() {
		return mAndroidIAPManager;
	}
	
	@Override
	protected void onResume() {		
		super.onResume();
		
		mUiHelper.onResume();
		
	    // The +1 button is initialized again with the share link and request code on every resume.
	    if (mPlusOneButton != null) {  
	        mPlusOneButton.initialize(SHARE_LINK, PLUS_ONE_REQUEST_CODE);
	    }
	}

	@Override
	public void onPause() {
		super.onPause();
		
		mUiHelper.onPause();
	}
	
	/**
	 * Once a Facebook session reports opened, it asks for the current user and opens the feed
	 * dialog when that request completes, whatever the response.
	 */
	private Session.StatusCallback mFacebookCallback = new Session.StatusCallback() {
		@Override
		public void call(final Session session, SessionState state,
				Exception exception) {
			if (state.isOpened()) {
				Request.newMeRequest(session, new Request.GraphUserCallback() {
					@Override
					public void onCompleted(GraphUser user, Response response) {
						publishFeedDialog();
					}
				}).executeAsync();
			}
		}
	};
	
	@Override
	public void onFBShareButtonClicked() {
		// Uses the native Facebook share dialog when it can be shown, tracked by the lifecycle
		// helper under request 8001. Otherwise it opens the feed dialog through a session: an open
		// session publishes at once, a session that is neither open nor closed is opened for
		// reading, and any other case opens a new active session; both openings continue in
		// mFacebookCallback.
		if (FacebookDialog.canPresentShareDialog(getApplicationContext(),
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			@SuppressWarnings("deprecation")
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
					this).setLink(SHARE_LINK).setName(SHARE_NAME)
					.setCaption(SHARE_CAPTION).setPicture(SHARE_PICTURE)
					.setDescription(SHARE_DESC)
					.setRequestCode(FB_SHARE_ACTIVITY_REQUEST).build();

			mUiHelper.trackPendingDialogCall(shareDialog.present());
		} else {
			Session session = Session.getActiveSession();

			if (session != null && session.isOpened()) {
				publishFeedDialog();
			} else if (session != null && !session.isOpened() && !session.isClosed()) {
				session.openForRead(new Session.OpenRequest(this)
						.setCallback(mFacebookCallback));
			} else {
				Session.openActiveSession(this, true, mFacebookCallback);
			}
		}
	}
	
	@Override
	public void onGoogleShareButtonClicked(){
		// Builds a Google+ share intent with the caption and store link; onActivityResult ignores
		// its result.
		Intent shareIntent = new PlusShare.Builder(this).setType("text/plain")
				.setText(SHARE_CAPTION)
				.setContentUrl(Uri.parse(SHARE_LINK)).getIntent();

		startActivityForResult(shareIntent, GOOGLE_SHARE_ACTIVITY_REQUEST);
	}

	/**
	 * Shows the web feed dialog for the active session. A post_id in the result means shared, a
	 * missing one or a cancel exception means cancelled, and any other error shows a generic
	 * failure toast.
	 */
	private void publishFeedDialog() {
		Bundle params = new Bundle();
		params.putString("name", SHARE_NAME);
		params.putString("caption", SHARE_CAPTION);
		params.putString("description", SHARE_DESC);
		params.putString("link", SHARE_LINK);
		params.putString("picture", SHARE_PICTURE);

		WebDialog feedDialog = (new WebDialog.FeedDialogBuilder(this,
				Session.getActiveSession(), params)).setOnCompleteListener(
				new WebDialog.OnCompleteListener() {

					@Override
					public void onComplete(Bundle values,
							FacebookException error) {
						if (error == null) {
							// When the story is posted, report the success
							final String postId = values.getString("post_id");
							if (postId != null) {
								Toast.makeText(AndroidLauncher.this,
										"Shared Successfully", Toast.LENGTH_SHORT)
										.show();
							} else {
								// User clicked the Cancel button
								Toast.makeText(getApplicationContext(),
										"Sharing Cancelled", Toast.LENGTH_SHORT)
										.show();
							}
						} else if (error instanceof FacebookOperationCanceledException) {
							// User clicked the "x" button
							Toast.makeText(getApplicationContext(),
									"Sharing Cancelled", Toast.LENGTH_SHORT)
									.show();
						} else {
							// Generic, ex: network error
							Toast.makeText(getApplicationContext(),
									"Error Sharing", Toast.LENGTH_SHORT).show();
						}
					}

				}).build();
		feedDialog.show();
	}
	
	@Override
	public void showGooglePlusOneButton() {
		// Shows the +1 button and initializes it again, on the UI thread; hideGooglePlusOneButton
		// only makes it invisible.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mPlusOneButton != null) {
					mPlusOneButton.setVisibility(View.VISIBLE);
					mPlusOneButton.initialize(SHARE_LINK, PLUS_ONE_REQUEST_CODE);
				}
			}
		});
	}

	@Override
	public void hideGooglePlusOneButton() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mPlusOneButton != null) {
					mPlusOneButton.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
}
