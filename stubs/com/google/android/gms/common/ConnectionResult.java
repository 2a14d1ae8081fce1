package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/** Stand-in for Play services' ConnectionResult: its resolution starts a sign-in screen. */
public class ConnectionResult
{
	public static final int SIGN_IN_REQUIRED = 4;
	private final int statusCode;

	public ConnectionResult(int statusCode)
	{
		this.statusCode = statusCode;
	}

	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException
	{
		// The real class sends its stored PendingIntent; this starts a plain Intent.
		activity.startActivityForResult(new Intent("com.google.android.gms.SIGN_IN").putExtra("statusCode", statusCode), requestCode);
	}
}
