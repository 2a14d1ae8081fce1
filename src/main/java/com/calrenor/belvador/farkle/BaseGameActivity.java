/*
 * Base activity for signing in to Google Play services. onCreate builds a client that reports back
 * to this activity, and beginUserInitiatedSignIn connects it, so it must run after onCreate.
 * Subclasses supply the connection callbacks and both sign-in outcomes.
 */
package com.calrenor.belvador.farkle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

public abstract class BaseGameActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener
{
	protected GoogleApiClient mGoogleApiClient;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
	}

	public void beginUserInitiatedSignIn()
	{
		mGoogleApiClient.connect();
	}

	public abstract void onSignInFailed();

	public abstract void onSignInSucceeded();
}
