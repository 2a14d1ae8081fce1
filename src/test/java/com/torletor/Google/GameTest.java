/*
 * Robolectric tests that run MainActivity against the stub ad and Play services SDKs. They check
 * behaviour through the stubs' log lines and through Robolectric shadows of bound services,
 * dialogs and started activities. GoogleIAP, GoogleLeaderboard and MainActivity keep static state
 * that outlives each activity, so start() and single tests reset the fields they rely on before
 * acting.
 */
package com.torletor.Google;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.belvador.farkle.R;
import com.calrenor.belvador.farkle.MainActivity;

import java.security.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

/** Makes the engine's calls into MainActivity and GoogleLeaderboard, as libgame would. */
@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	private ActivityController<MainActivity> controller;

	private MainActivity start()
	{
		// Static, so it is reset before each launch, or a value left by an earlier test would
		// carry over.
		MainActivity.count = 0;
		// setup() runs create, start, postCreate, resume and visible, so onStart and onResume have
		// already happened.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		return controller.get();
	}

	private static long logged(String tag, String message)
	{
		// Matches by substring, so the given text need only be part of a message.
		return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(message)).count();
	}

	@Test
	public void launchStartsServicesAndForwardsLifecycle()
	{
		MainActivity activity = start();
		ShadowApplication application = shadowOf(activity.getApplication());
		assertEquals(1, logged("Chartboost", activity.getString(R.string.chartboost_appid) + " " + activity.getString(R.string.chartboost_appsign)));
		assertEquals(1, application.getBoundServiceConnections().size());
		// onStart and onResume came from setup(); these three calls supply the rest, and each must
		// be logged exactly once.
		controller.pause().stop().destroy();
		for (String call : new String[] { "onStart", "onResume", "onPause", "onStop", "onDestroy" })
			assertEquals(call, 1, logged("Chartboost", call));
		assertEquals(1, application.getUnboundServiceConnections().size());
	}

	@Test
	public void fullscreenAdOnFirstTwoResumesOnly()
	{
		start();
		// That makes three resumes, one from setup() plus these two, yet only two ads are
		// expected.
		controller.pause().resume().pause().resume();
		assertEquals(2, logged("RevMob", "showFullscreen"));
	}

	@Test
	public void backPressFinishes()
	{
		MainActivity activity = start();
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void resultsGoToBillingThenSignIn()
	{
		MainActivity main = start();
		ShadowActivity activity = shadowOf(main);
		activity.callOnActivityResult(GoogleIAP.RC_REQUEST, Activity.RESULT_CANCELED, null);
		// 9001 is the code the sign-in resolution is started with. RESULT_OK there opens no
		// dialog, while RESULT_CANCELED must show signin_other_error.
		activity.callOnActivityResult(9001, Activity.RESULT_OK, null);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		activity.callOnActivityResult(9001, Activity.RESULT_CANCELED, null);
		assertEquals(main.getString(R.string.signin_other_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void signInResolutionStartsOnce()
	{
		ShadowActivity activity = shadowOf(start());
		// The stub client fails every connect() with SIGN_IN_REQUIRED, so launch is expected to
		// have started the resolution with 9001.
		assertEquals(9001, activity.getNextStartedActivityForResult().requestCode);
		MainActivity.gameServicesSignIn();
		assertNull(activity.getNextStartedActivityForResult());
	}

	@Test
	public void purchaseCountsOnlyWithMatchingSignature() throws Exception
	{
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		KeyPair key = generator.generateKeyPair();
		// Writing the key straight into the static field skips initiate and its service binding.
		GoogleIAP.s_base64Key = Base64.encodeToString(key.getPublic().getEncoded(), 0);
		// 9001 is not RC_REQUEST, so it is declined without verifying or logging.
		assertFalse(GoogleIAP.onActivityResult(9001, Activity.RESULT_OK, null));
		assertTrue(GoogleIAP.onActivityResult(GoogleIAP.RC_REQUEST, Activity.RESULT_OK, purchase(key)));
		// Signed by a second, unrelated key pair, so the check against the stored public key fails
		// and logs a rejection.
		GoogleIAP.onActivityResult(GoogleIAP.RC_REQUEST, Activity.RESULT_OK, purchase(generator.generateKeyPair()));
		assertEquals(1, logged("GoogleIAP", "verified"));
		assertEquals(1, logged("GoogleIAP", "rejected"));
	}

	private static Intent purchase(KeyPair key) throws Exception
	{
		Signature signature = Signature.getInstance("SHA1withRSA");
		signature.initSign(key.getPrivate());
		// These bytes must equal the INAPP_PURCHASE_DATA extra, since verify feeds getBytes() of
		// that string.
		signature.update("coins".getBytes());
		return new Intent().putExtra("INAPP_PURCHASE_DATA", "coins").putExtra("INAPP_DATA_SIGNATURE", Base64.encodeToString(signature.sign(), 0));
	}

	@Test
	public void scoresWaitForInitAndStayInBounds()
	{
		// With the activity cleared, the first sendScores runs before any init and must log "is
		// null".
		GoogleLeaderboard.s_activity = null;
		GoogleLeaderboard.leaderIds = null;
		GoogleLeaderboard.addLeaderId("board");
		GoogleLeaderboard.sendScores(0, 5);
		assertEquals(1, logged("GoogleLeaderboard", "is null"));
		start();
		GoogleLeaderboard.sendScore(7);
		GoogleLeaderboard.sendScores(1, 9);
		GoogleLeaderboard.sendScores(-1, 9);
		// 2147483648 is Integer.MAX_VALUE plus one, so it must pass through as a long and reach
		// the MainActivity log unchanged.
		GoogleLeaderboard.sendScores(0, 2147483648L);
		GoogleLeaderboard.showLeaderboard();
		// Only "board" sits at index 0, so indexes 1 and -1 give the two failures.
		assertEquals(2, logged("GoogleLeaderboard", "failed"));
		assertEquals(1, logged("MainActivity", "(7)"));
		assertEquals(1, logged("MainActivity", "(2147483648)"));
	}

	@Test
	public void achievementsAndTopScoreReachMainActivity()
	{
		start();
		MainActivity.updateAchievement("first", 50);
		MainActivity.updateTopScoreLeaderboard(7);
		MainActivity.showAchievements();
		// The tag joins the method name and value, e.g. updateAchievement50 for ("first", 50).
		assertEquals(2, ShadowLog.getLogsForTag("updateAchievement50").size() + ShadowLog.getLogsForTag("updateTopScoreLeaderboard7").size());
	}

	@Test
	public void connectionCallbacksAreLogged()
	{
		MainActivity activity = start();
		// Called directly, because the stub client drops connection callbacks and never calls
		// them.
		activity.onConnected(null);
		activity.onConnectionSuspended(1);
		assertEquals(2, logged("MainActivity", "connect"));
	}
}
