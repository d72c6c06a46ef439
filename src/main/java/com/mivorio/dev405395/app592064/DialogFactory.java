/*
 * The title is copied from the activity when the dialog is built. The OK button has no listener,
 * so a tap only dismisses the dialog.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * Builds the screens' dialog 0: the screen's title with an OK button.
 */
public final class DialogFactory
{
	public static Dialog createDialog(Activity activity)
	{
		return new AlertDialog.Builder(activity)
				.setTitle(activity.getTitle())
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
