/*
 * Building the object shows an alert at once. The cancel button has no listener, so it only closes
 * the alert, and the positive button calls the activity's quit.
 */
package com.fentalix.screensaver.love3;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class QuitDialog
{
	public QuitDialog(Context context, final LaunchActivity activity, String title, String message,
			String cancel, String ok)
	{
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setNegativeButton(cancel, null)
				.setPositiveButton(ok, new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						activity.quit();
					}
				})
				.show();
	}
}
