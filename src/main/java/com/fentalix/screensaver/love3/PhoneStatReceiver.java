/*
 * Tracks phone call state in static fields that other classes read, and starts the screen saver at
 * boot. An outgoing call marks the phone busy; every other broadcast, boot included, reads the
 * current call state from TelephonyManager. When the state returns to idle, it relaunches
 * ScreenSaverActivity if the service flags show the saver was active or the keyguard was
 * suppressed.
 */
package com.fentalix.screensaver.love3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fentalix.screensaver.util.ScreenSaverControl;

public class PhoneStatReceiver extends BroadcastReceiver
{

	/**
	 * Starts true and is static, so it holds across broadcasts and is shared with readers of
	 * isCallIdle.
	 */
	private static boolean callIdle = true;
	public static String incomingNumber = null;

	public static boolean isCallIdle()
	{
		return callIdle;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED"))
		{
			ScreenSaverControl.start(context);
		}
		// A boot broadcast also falls into the else branch, so the call state is read on boot as
		// well.
		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL"))
		{
			callIdle = false;
		} else
		{
			TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			switch (telManager.getCallState())
			{
				case TelephonyManager.CALL_STATE_RINGING:
					callIdle = false;
					// Set only while ringing and kept after the call ends, so it holds the last
					// caller's number until the next ring.
					incomingNumber = intent.getStringExtra("incoming_number");
					break;
				case TelephonyManager.CALL_STATE_OFFHOOK:
					callIdle = false;
					break;
				case TelephonyManager.CALL_STATE_IDLE:
					callIdle = true;
					// call is over: show the screen saver again if it was up before
					if (ScreenSaverService.isScreenSaverActive()
							|| ScreenSaverService.isKeyguardSuppressed())
					{
						Intent activate = new Intent();

						activate.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						activate.setClass(context, ScreenSaverActivity.class);
						context.startActivity(activate);
					}
					break;
			}
		}
	}
}
