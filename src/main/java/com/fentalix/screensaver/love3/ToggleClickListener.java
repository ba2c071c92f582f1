/*
 * Turns a view click into a call to the given SwitchListener's onSwitch and does nothing else.
 */
package com.fentalix.screensaver.love3;

import android.view.View;

import com.fentalix.ad.wrapper.SwitchListener;

public class ToggleClickListener implements View.OnClickListener
{
	private SwitchListener listener;

	public ToggleClickListener(SwitchListener listener)
	{
		this.listener = listener;
	}

	@Override
	public void onClick(View v)
	{
		listener.onSwitch();
	}
}
