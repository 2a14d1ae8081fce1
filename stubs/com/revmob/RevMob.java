package com.revmob;

import android.app.Activity;
import android.util.Log;

/** Stand-in for the RevMob ad service: logs the fullscreen ad that it would show. */
public class RevMob
{
	public static RevMob start(Activity activity)
	{
		return new RevMob();
	}

	public void showFullscreen(Activity activity)
	{
		Log.v("RevMob", "showFullscreen");
	}
}
