// Stand-in for the ad library (Wanpu ad service).
package com.fentalix.ad.wrapper.wanpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fentalix.ad.wrapper.AdWrapper;
import com.fentalix.ad.wrapper.ConfigListener;

public class WanpuAdWrapper extends AdWrapper
{
	private static WanpuAdWrapper instance;

	private WanpuAdWrapper(Context context)
	{
		super(context);
	}

	public static synchronized WanpuAdWrapper getInstance(Context context)
	{
		if (instance == null)
			instance = new WanpuAdWrapper(context);
		return instance;
	}

	// no online configuration: loaded once the caller's current work is done
	public void setListener(final ConfigListener listener)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onConfigLoaded();
			}
		});
	}

	public void resume()
	{
	}

	@Override
	public void finalize()
	{
	}
}
