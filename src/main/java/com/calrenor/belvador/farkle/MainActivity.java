/*
 * Hosts the game's native library and connects Android lifecycle events to the social, in-app
 * purchase and ad helpers. onCreate stores the instance in s_act, sets up GoogleSocial, GoogleIAP
 * and RevMob, and each later lifecycle callback forwards to GoogleSocial after calling super.
 * Static methods let other code reach the activity through s_act, so they depend on onCreate
 * having run. A failed Google API connection starts a resolution under RC_SIGN_IN, and its result
 * comes back through onActivityResult, which gives GoogleIAP the first chance to handle any
 * result.
 */
package com.calrenor.belvador.farkle;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;

import com.belvador.farkle.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.revmob.RevMob;
import com.torletor.Google.GoogleIAP;
import com.torletor.Google.GoogleSocial;

public class MainActivity extends BaseGameActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener  {

	private static String TAG = "MainActivity";
	private static final int RC_SIGN_IN = 9001;
	private boolean mResolvingConnectionFailure = false;
	private boolean mAutoStartSignInFlow = true;

	static
	{
		// Runs once when the class is initialized, so the native library is loaded before any
		// instance's onCreate.
		System.loadLibrary("game");
	}

	/**
	 * Set in onCreate and read by the static methods below, which call s_act.runOnUiThread
	 * directly and so throw a NullPointerException if reached before any onCreate.
	 */
	private static MainActivity s_act;

	protected void onCreate(Bundle savedInstanceState) 
	{
		Log.v(TAG, "=== onCreate start ===");
		super.onCreate(savedInstanceState);

		// Stored before the helpers are initialized, so the static entry points work as soon as
		// onCreate returns.
		MainActivity.s_act = this;

		GoogleSocial.init(this, 
				getResources().getString(R.string.chartboost_appid), 
				getResources().getString(R.string.chartboost_appsign), 
				"",
				true);

		GoogleIAP.initiate(this, getResources().getString(R.string.google_iap_base64));
		
        // Must be assigned here because onResume, which always follows onCreate, calls loadAdd on
        // revmob.
        revmob = RevMob.start(this);

		Log.v(TAG, "=== onCreate end ===");
	}

	protected void onDestroy() 
	{
		Log.v(TAG, "=== onDestroy start ===");		
		super.onDestroy();

		GoogleSocial.onDestroy();

		GoogleIAP.destroy();

		Log.v(TAG, "=== onDestroy end ===");
	}

	protected void onStart() 
	{
		Log.v(TAG, "=== onStart start ===");
		super.onStart();

		GoogleSocial.onStart();
        
		Log.v(TAG, "=== onStart end ===");
	}

	protected void onResume() 
	{
		Log.v(TAG, "=== onResume start ===");
		super.onResume();

		GoogleSocial.onResume();
		  // Show the fullscreen ad only on the first two resumes
		  if ( count < 2) {
			  loadAdd();	
		  }
		
		
		Log.v(TAG, "=== onResume end ===");
	}

	protected void onPause() 
	{
		Log.v(TAG, "=== onPause start ===");
		super.onPause();

		GoogleSocial.onPause();

		Log.v(TAG, "=== onPause end ===");
		
	}

	RevMob revmob;

	
	/**
	 * Static, so the count survives activity recreation within the same process: resumes with
	 * count 0 and 1 show the ad, and from 2 on no ad is shown.
	 */
	public static int count = 0;
	
	
	public void loadAdd() {
		    revmob.showFullscreen(this);
		  
		    count++;
		  
	  }
	

	protected void onStop() 
	{
		Log.v(TAG, "=== onStop start ===");
		super.onStop();

		GoogleSocial.onStop();
		
		Log.v(TAG, "=== onStop end ===");
	}

	public void onBackPressed()
	{
		// GoogleSocial gets the back press first, and the default handling runs only when it
		// returns false.
		if (!GoogleSocial.onBackPressed())
		{
			super.onBackPressed();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// For IAP
		if (!GoogleIAP.onActivityResult(requestCode, resultCode, data))
		{
			// For Game Services
			super.onActivityResult(requestCode, resultCode, data);
			
			Log.v(TAG, "=== onActivityResult start ===");

			// RC_SIGN_IN matches the request code passed in onConnectionFailed, and clearing the
			// flag allows a new resolution to be started later.
			if (requestCode == RC_SIGN_IN) {
		        Log.v(TAG, "=== onActivityResult mResolvingConnectionFailure ===");
		        mResolvingConnectionFailure = false;
		        if (resultCode == RESULT_OK) {
			        Log.v(TAG, "=== onActivityResult mResolvingConnectionFailure ===");		
		        } else {
		            BaseGameUtils.showActivityResultError(this,requestCode,resultCode, R.string.signin_other_error);
		        }
		    }
		}
		
	}

	@Override
	public void onSignInFailed() {
	}

	@Override
	public void onSignInSucceeded() {
	}

    public static void gameServicesSignIn()
    {
        // Posted to the UI thread so that callers on any thread can trigger sign-in, and any
        // exception is caught and logged.
        s_act.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    s_act.beginUserInitiatedSignIn();
                } catch (Exception e) {
                    Log.e(TAG, "exception eee");
                }
            }
        });
    }
    
    public static void updateTopScoreLeaderboard(int score)
    {
        try {
        	Log.e("updateTopScoreLeaderboard"+ score,TAG );
        } catch (Exception e) {
            Log.e(TAG, "exception");
        }
    }

    public static void updateTopScoreLeaderboard(String leaderId, long score)
    {
        Log.v(TAG, String.format("updating Leaderboard (%d)", score));
        try {
        	Log.e("updateTopScoreLeaderboard"+ score,TAG );
        } catch (Exception e) {
            Log.e(TAG, "exception eee");
        }
        Log.v(TAG, String.format("updating Leaderboard End"));
    }
    
    public static void updateAchievement(final String id, int percentage)
    {
        try {
        	Log.e("updateAchievement" + percentage, TAG) ;
        } catch (Exception e) {
            Log.e(TAG, "exception eee");
        }        
    }

    public static void showLeaderboards()
    {
        s_act.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }
    
    public static void showAchievements()
    {
        s_act.runOnUiThread(new Runnable() {
            public void run() {
            }
        });
    }
    
    
    boolean mHardMode = false;
    
	@Override
	public void onConnected(Bundle bundle) {
	    Log.d(TAG, "onConnected(): connected to Google APIs");
	}

	@Override
	public void onConnectionSuspended(int i) {
		 Log.d(TAG, "onConnectionSuspended(): attempting to connect");
	}

	
	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {
	    Log.d(TAG, "onConnectionFailed(): attempting to resolve");
	    // Prevents a second resolution from starting while one is still waiting for its result.
	    if (mResolvingConnectionFailure) {
	        Log.d(TAG, "onConnectionFailed(): already resolving");
	        return;
	    }
	    // mAutoStartSignInFlow is cleared on first use, so resolution starts automatically only
	    // for the first failure handled by this instance.
	    if (mAutoStartSignInFlow)
	    {
	    	mAutoStartSignInFlow = false;
	    	mResolvingConnectionFailure = true;
	    	try {
	    		connectionResult.startResolutionForResult(this, RC_SIGN_IN);
	    	} catch (IntentSender.SendIntentException e) {
	    		Log.e(TAG, "exception eee");
	    	}
	    }
	}
	
	
}
