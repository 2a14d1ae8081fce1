/*
 * Shows the errorDescription string resource in a dialog whose OK button only dismisses it.
 */
package com.calrenor.belvador.farkle;

import android.app.Activity;
import android.app.AlertDialog;

public class BaseGameUtils
{
	public static void showActivityResultError(Activity activity, int requestCode, int actResp, int errorDescription)
	{
		new AlertDialog.Builder(activity)
				.setMessage(errorDescription)
				.setNeutralButton(android.R.string.ok, null)
				.show();
	}
}
