/*
 * Keeps leaderboard ids and an activity reference in static state and forwards score and display
 * requests to MainActivity's static methods. initLeaderboard must be called first: it stores the
 * activity and starts sign-in, and until then sendScore, sendScores and showLeaderboard log an
 * error and return. sendScore uses the single id from setLeaderId. sendScores picks an id by its
 * position in the list built by addLeaderId.
 */
package com.torletor.Google;

import android.app.Activity;
import android.util.Log;

import com.calrenor.belvador.farkle.MainActivity;

import java.util.ArrayList;

public class GoogleLeaderboard
{					
    private static final String TAG = "GoogleLeaderboard";
    protected static Activity s_activity;
    /**
     * Empty until setLeaderId is called, and sendScore forwards whatever value is current.
     */
    protected static String leaderId = "";
    /**
     * Stays null until the first addLeaderId call. Ids keep the order in which they were added,
     * duplicates included.
     */
    protected static ArrayList<String> leaderIds = null;
    protected static int mState = 0;
    
    public static void setLeaderId(String _leaderId) 
    {
    	Log.v(TAG, "setLeaderId() is called... leaderId = " + _leaderId);
    	leaderId = _leaderId;
    }
    
    public static void addLeaderId(String _leaderId) 
    {
    	Log.v(TAG, "addLeaderId() is called... leaderId = " + _leaderId);
    	if (leaderIds == null) {
    		leaderIds = new ArrayList<String>();
    	}
    	leaderIds.add(_leaderId);
    }

    public static void sendScore(final long score)
    {
    	Log.v(TAG, String.format("sendScore(%d)", score));
        if(s_activity == null) {
            Log.e(TAG, "sendScore is null");
            return;
        } 
        try {
            MainActivity.updateTopScoreLeaderboard(leaderId, score);
        } catch (Exception e) {
            Log.e("MainActivity", "exception eee");
        }
    }

    public static void sendScores(int leaderIdx, final long score)
    {
    	Log.v(TAG, String.format(">>> sendScores(%d, %d)", leaderIdx, score));
        if(s_activity == null) {
            Log.e(TAG, "sendScore is null");
            return;
        } 
    	// Accepts indexes 0 to size-1. With two ids, -1 and 2 are rejected, and a null list means
    	// no ids have been added.
    	if (leaderIds == null || leaderIdx < 0 || leaderIdx > leaderIds.size()-1) {
    		Log.v(TAG, String.format(">>> getLeaderId failed", leaderIdx, score));
    		return;
    	}
        String _leaderId = leaderIds.get(leaderIdx);

        try {
            MainActivity.updateTopScoreLeaderboard(_leaderId, score);
        } catch (Exception e) {
            Log.e("MainActivity", "exception eee");
        }
    }

    public static void showLeaderboard() 
    {
    	Log.v(TAG, "showLeaderboard()");
        if(s_activity == null) {
            Log.e(TAG, "sendScore is null");
            return;
        } 
        try {
            MainActivity.showLeaderboards();
        } catch (Exception e) {
            Log.e("MainActivity", "exception eee");
        }
    }

    public static void initLeaderboard(Activity activity)
    {
        Log.d(TAG, "initLeaderboard");
        // This class only checks this field for null, as the gate for the other calls.
        s_activity = activity;
        try {
            // Goes through MainActivity.s_act, so that activity must already be created, and any
            // exception is caught and logged.
            MainActivity.gameServicesSignIn();
        } catch (Exception e) {
            Log.e("MainActivity", "exception eee");
        }
    }
}
