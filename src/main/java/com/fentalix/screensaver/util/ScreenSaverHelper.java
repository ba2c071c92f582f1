/*
 * init copies style and level from user_pref into static fields that the effects read directly, so
 * those fields keep old values until init runs again. Both default to 0.
 */
package com.fentalix.screensaver.util;

import android.content.Context;
import android.content.SharedPreferences;

// The saver's settings, for the effects.
public class ScreenSaverHelper
{
	public static int style = 0;
	public static int level = 0;
	private Context context;

	public ScreenSaverHelper(Context context)
	{
		this.context = context;
	}

	public void init()
	{
		SharedPreferences prefs = context.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		style = prefs.getInt("style", 0);
		level = prefs.getInt("level", 0);
	}
}
