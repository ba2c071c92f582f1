/*
 * Checks for and starts ScreenSaverService through the system. isRunning asks ActivityManager for
 * all running services and matches them by class name.
 */
package com.fentalix.screensaver.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import com.fentalix.screensaver.love3.ScreenSaverService;

public class ScreenSaverControl
{
	public static boolean isRunning(Context context)
	{
		ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Integer.MAX_VALUE asks for every running service rather than only the first few.
		for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE))
		{
			if (info.service.getClassName().equals(ScreenSaverService.class.getName()))
				return true;
		}
		return false;
	}

	public static void start(Context context)
	{
		context.startService(new Intent(context, ScreenSaverService.class));
	}
}
