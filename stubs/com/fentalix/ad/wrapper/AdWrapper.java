// Stand-in for the ad library (Wanpu ad service).
package com.fentalix.ad.wrapper;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;

public abstract class AdWrapper
{
	private final boolean firstLogon;

	protected AdWrapper(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences("ad_wrapper", Context.MODE_PRIVATE);
		firstLogon = prefs.getBoolean("firstLogon", true);
		prefs.edit().putBoolean("firstLogon", false).commit();
	}

	public static AdWrapper getInstance(Context context)
	{
		return WanpuAdWrapper.getInstance(context);
	}

	public boolean isFirstLogon()
	{
		return firstLogon;
	}
}
