/*
 * onBackPressed is fixed at false; the real SDK returns true when the press closed an ad.
 */
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the Chartboost ad SDK: logs each call and shows no ad. */
public class Chartboost
{
	private static final String TAG = "Chartboost";

	public static void startWithAppId(Activity activity, String appId, String appSignature)
	{
		Log.v(TAG, "startWithAppId " + appId + " " + appSignature);
	}

	public static void onStart(Activity activity)
	{
		Log.v(TAG, "onStart");
	}

	public static void onResume(Activity activity)
	{
		Log.v(TAG, "onResume");
	}

	public static void onPause(Activity activity)
	{
		Log.v(TAG, "onPause");
	}

	public static void onStop(Activity activity)
	{
		Log.v(TAG, "onStop");
	}

	public static void onDestroy(Activity activity)
	{
		Log.v(TAG, "onDestroy");
	}

	/** No ad is ever shown, so there is none to close. */
	public static boolean onBackPressed()
	{
		return false;
	}
}
