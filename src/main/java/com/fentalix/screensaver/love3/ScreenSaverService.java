/*
 * Disables the keyguard while it runs and listens for screen off, screen on and headset plug
 * broadcasts. onStart takes a keyguard lock tagged with the package name and disables it;
 * onDestroy re-enables it and unregisters the receiver. The static flags outlive service instances
 * and are shared with PhoneStatReceiver, LaunchActivity and ScreenSaverActivity.
 */
package com.fentalix.screensaver.love3;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

public class ScreenSaverService extends Service
{
	public static boolean serviceActive = true;
	KeyguardManager keyguardManager = null;
	KeyguardManager.KeyguardLock keyguardLock = null;
	static boolean keyguardSuppressed = false;
	private PhoneStatReceiver screenReceiver = null;
	boolean started = false;
	/**
	 * Guards registration; LaunchActivity.onSwitch sets it true after stopping the service, and
	 * onStart sets it false once it has registered.
	 */
	public static boolean receiversUnregistered = true;
	public static boolean screenSaverActive = false;

	public static boolean isKeyguardSuppressed()
	{
		return keyguardSuppressed;
	}

	public static void deactivateScreenSaver()
	{
		screenSaverActive = false;
	}

	public static void activateScreenSaver()
	{
		screenSaverActive = true;
	}

	public static boolean isScreenSaverActive()
	{
		return screenSaverActive;
	}

	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Relies on onStart having run first, because keyguardLock and screenReceiver are assigned
		// there.
		keyguardLock.reenableKeyguard();
		unregisterReceiver(screenReceiver);
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		Log.i("in Service", "in Service");
		keyguardManager = (KeyguardManager) this.getSystemService(KEYGUARD_SERVICE);
		keyguardLock = keyguardManager.newKeyguardLock(this.getPackageName());
		// The keyguard stays disabled until reenableKeyguard runs in onDestroy.
		keyguardLock.disableKeyguard();
		getSharedPreferences("user_pref", MODE_PRIVATE);
		screenReceiver = new ScreenStateReceiver(this);
		// receivers are registered only once
		if (receiversUnregistered)
		{
			// One receiver object handles all three actions, registered under three separate
			// filters.
			registerReceiver(screenReceiver, new IntentFilter("android.intent.action.SCREEN_OFF"));
			registerReceiver(screenReceiver, new IntentFilter("android.intent.action.SCREEN_ON"));
			registerReceiver(screenReceiver, new IntentFilter("android.intent.action.HEADSET_PLUG"));
			receiversUnregistered = false;
		}
	}
}
