/*
 * A QuitDialog that takes the quit label before the cancel one; quit becomes the positive button.
 */
package com.fentalix.screensaver.love3;

import android.content.Context;

public class FirstLogonQuitDialog extends QuitDialog
{
	public FirstLogonQuitDialog(Context context, LaunchActivity activity, String title, String message,
			String quit, String cancel)
	{
		super(context, activity, title, message, cancel, quit);
	}
}
