/*
 * Static bridge that starts the Chartboost ad SDK, hands the leaderboard id to GoogleLeaderboard,
 * and forwards the activity's lifecycle events to Chartboost. Every forwarding call passes the
 * activity saved by init, so init must run before any of them.
 */
package com.torletor.Google;

import android.app.Activity;

import com.chartboost.sdk.Chartboost;

public class GoogleSocial
{
    protected static Activity s_activity;

    /** With signIn set, GoogleLeaderboard gets the activity and the sign-in starts at once. */
    public static void init(Activity activity, String appId, String appSignature, String leaderId, boolean signIn)
    {
    	s_activity = activity;
    	Chartboost.startWithAppId(activity, appId, appSignature);
    	GoogleLeaderboard.setLeaderId(leaderId);
    	if (signIn) {
    		GoogleLeaderboard.initLeaderboard(activity);
    	}
    }

    public static void onStart()
    {
    	Chartboost.onStart(s_activity);
    }

    public static void onResume()
    {
    	Chartboost.onResume(s_activity);
    }

    public static void onPause()
    {
    	Chartboost.onPause(s_activity);
    }

    public static void onStop()
    {
    	Chartboost.onStop(s_activity);
    }

    public static void onDestroy()
    {
    	Chartboost.onDestroy(s_activity);
    }

    public static boolean onBackPressed()
    {
    	return Chartboost.onBackPressed();
    }
}
