package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;

/** Stand-in for Play services' GoogleApiClient: there is no account here, so connect() always fails with SIGN_IN_REQUIRED. */
public class GoogleApiClient
{
	public interface ConnectionCallbacks
	{
		void onConnected(Bundle connectionHint);
		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener
	{
		void onConnectionFailed(ConnectionResult result);
	}

	private final ArrayList<OnConnectionFailedListener> failedListeners = new ArrayList<OnConnectionFailedListener>();

	public void connect()
	{
		// Failure is reported inside connect(); the real client reports it later, asynchronously.
		for (OnConnectionFailedListener listener : failedListeners)
		{
			listener.onConnectionFailed(new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED));
		}
	}

	public static final class Builder
	{
		private final GoogleApiClient client = new GoogleApiClient();

		public Builder(Context context)
		{
		}

		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks)
		{
			// The callbacks are dropped, so onConnected never fires here.
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener)
		{
			client.failedListeners.add(listener);
			return this;
		}

		public GoogleApiClient build()
		{
			return client;
		}
	}
}
