/*
 * Steps an integer setting in the user_pref preferences to the next of count values, wrapping to
 * 0. It then reloads ScreenSaverHelper and resets the love view. The public form cycles style
 * through the heart colours.
 */
package com.fentalix.screensaver.love3;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.fentalix.screensaver.effect.HeartEffect;
import com.fentalix.screensaver.util.ScreenSaverHelper;
import com.fentalix.screensaver.view.Background;

// Moves a saved setting of the effects to its next value and shows it.
public class ChangeStyleClickListener implements View.OnClickListener
{
	private LaunchActivity activity;
	private String key;
	private int count;

	public ChangeStyleClickListener(LaunchActivity activity)
	{
		this(activity, "style", HeartEffect.COLORS.length);
	}

	protected ChangeStyleClickListener(LaunchActivity activity, String key, int count)
	{
		this.activity = activity;
		this.key = key;
		this.count = count;
	}

	@Override
	public void onClick(View v)
	{
		SharedPreferences prefs = activity.getSharedPreferences("user_pref", Context.MODE_PRIVATE);
		// With 4 colours, a saved 3 becomes 0.
		prefs.edit().putInt(key, (prefs.getInt(key, 0) + 1) % count).commit();
		// Reloading comes before the view reset, so the reset sees the new value.
		new ScreenSaverHelper(activity).init();
		((Background) activity.findViewById(R.id.love)).reset();
	}
}
