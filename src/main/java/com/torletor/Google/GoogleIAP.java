/*
 * Binds the Play Store in-app billing service and checks purchase results sent back to the
 * activity. initiate stores the activity and key in static fields that destroy and verify later
 * read, so it must run first. destroy unbinds the same connection object. onActivityResult hands
 * RC_REQUEST results to verify.
 */
package com.torletor.Google;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

public class GoogleIAP
{
    private static final String TAG = "GoogleIAP";
    public static final int RC_REQUEST = 10001;
    protected static Activity s_activity;
    protected static String s_base64Key;

    /**
     * Both events are ignored, so binding only keeps the service alive and no service interface is
     * kept.
     */
    private static final ServiceConnection s_connection = new ServiceConnection() {
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public static void initiate(Activity activity, String base64Key)
    {
    	s_activity = activity;
    	s_base64Key = base64Key;
    	Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
    	intent.setPackage("com.android.vending");
    	// bindService gives false when no service matches this action and package, and the result
    	// is only logged.
    	Log.v(TAG, "billing service bound: " + activity.bindService(intent, s_connection, Context.BIND_AUTO_CREATE));
    }

    public static void destroy()
    {
    	s_activity.unbindService(s_connection);
    }

    /** Claims only results for RC_REQUEST; a purchase counts only when its signature matches the key. */
    public static boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	if (requestCode != RC_REQUEST) {
    		return false;
    	}
    	// The result is claimed whether or not verification passes; the verdict only reaches the
    	// log.
    	Log.v(TAG, (verify(data) ? "purchase verified" : "purchase rejected"));
    	return true;
    }

    private static boolean verify(Intent data)
    {
        // A null data Intent, a missing extra or bad Base64 throws inside the try and counts as a
        // rejection.
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(s_base64Key, Base64.DEFAULT))));
            // The signature must cover the extra's string exactly, as bytes in the platform
            // default charset.
            signature.update(data.getStringExtra("INAPP_PURCHASE_DATA").getBytes());
            return signature.verify(Base64.decode(data.getStringExtra("INAPP_DATA_SIGNATURE"), Base64.DEFAULT));
        } catch (Exception e) {
            Log.e(TAG, "exception " + e);
            return false;
        }
    }
}
