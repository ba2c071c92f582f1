/*
 * On screen off outside a call, marks the saver active and opens its activity from the service;
 * other actions go to the phone-state parent.
 */
package com.fentalix.screensaver.love3;

import android.content.Context;
import android.content.Intent;

public class ScreenStateReceiver extends PhoneStatReceiver
{
	private ScreenSaverService service;

	public ScreenStateReceiver(ScreenSaverService service)
	{
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
		{
			if (isCallIdle())
			{
				ScreenSaverService.activateScreenSaver();
				Intent i = new Intent(service, ScreenSaverActivity.class);
				// A service context needs this flag to start an activity.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				service.startActivity(i);
			}
		} else
		{
			super.onReceive(context, intent);
		}
	}
}
