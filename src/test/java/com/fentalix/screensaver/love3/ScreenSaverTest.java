/*
 * Robolectric checks of the background side: the menu toggle starting and stopping
 * ScreenSaverService, screen-off broadcasts opening ScreenSaverActivity only outside a call, a
 * long slide closing it, and boot and call-end broadcasts. broadcast sets the shadow call state
 * and idles the main looper, so receivers run before the checks.
 */
package com.fentalix.screensaver.love3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.*;
import android.telephony.TelephonyManager;
import android.view.*;

import java.util.Collections;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ScreenSaverTest
{
	Context app = RuntimeEnvironment.getApplication();
	ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
	Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);

	@Before
	public void freshProcess()
	{
		// The service's flags are static and would carry over from an earlier test, so each test
		// starts from the same values.
		ScreenSaverService.receiversUnregistered = true;
		ScreenSaverService.deactivateScreenSaver();
	}

	void broadcast(String action, int callState)
	{
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(callState);
		app.sendBroadcast(new Intent(action).putExtra("incoming_number", "5551234"));
		ShadowLooper.idleMainLooper();
	}

	static void assertOf(Class<?> expected, Intent intent)
	{
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void toggleTurnsTheSaverOnAndOffAgain()
	{
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
		info.service = new ComponentName(app, ScreenSaverService.class);
		ShadowActivityManager manager = shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
		for (int round = 0; round < 2; round++)
		{
			// The shadow's list is what getRunningServices returns, so while it is empty,
			// ScreenSaverControl.isRunning reports false.
			manager.setServices(Collections.<ActivityManager.RunningServiceInfo>emptyList());
			activity.findViewById(2131099674).performClick();
			assertOf(ScreenSaverService.class, shadowApp.getNextStartedService());
			assertEquals("Turn the screen saver off", LaunchActivityTest.label(activity, 2131099674));
			// Robolectric only records startService, so the test builds and starts the service
			// itself and then expects one screen-off receiver registered.
			ServiceController<ScreenSaverService> service = Robolectric.buildService(ScreenSaverService.class).create().startCommand(0, 1);
			assertEquals(1, shadowApp.getReceiversForIntent(screenOff).size());

			manager.setServices(Collections.singletonList(info));
			activity.findViewById(2131099674).performClick();
			assertOf(ScreenSaverService.class, shadowApp.getNextStoppedService());
			assertEquals("The screen saver is off", ShadowToast.getTextOfLatestToast());
			assertEquals("Turn the screen saver on", LaunchActivityTest.label(activity, 2131099674));
			// Destroying the service should remove its screen-off receiver.
			service.destroy();
			assertEquals(0, shadowApp.getReceiversForIntent(screenOff).size());
		}
	}

	static void slide(View view, float toY)
	{
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, toY, 0));
	}

	@Test
	public void screenOffOpensTheSaverOutsideCallsAndASlideClosesIt()
	{
		// The service created here provides the receivers and a keyguard lock, which should be
		// disabled while it runs.
		ScreenSaverService service = Robolectric.buildService(ScreenSaverService.class).create().startCommand(0, 1).get();
		assertFalse(shadowOf(service.keyguardLock).isEnabled());
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL));
		// An off-hook call must keep the saver from opening.
		broadcast(Intent.ACTION_SCREEN_OFF, TelephonyManager.CALL_STATE_OFFHOOK);
		assertNull(shadowApp.getNextStartedActivity());

		broadcast(Intent.ACTION_SCREEN_ON, TelephonyManager.CALL_STATE_IDLE);
		// With the call state idle, the receiver should activate the saver and start its activity.
		broadcast(Intent.ACTION_SCREEN_OFF, TelephonyManager.CALL_STATE_IDLE);
		Intent opened = shadowApp.getNextStartedActivity();
		assertOf(ScreenSaverActivity.class, opened);
		assertTrue(ScreenSaverService.isScreenSaverActive());

		ScreenSaverActivity saver = Robolectric.buildActivity(ScreenSaverActivity.class, opened).setup().get();
		View view = ((ViewGroup) saver.findViewById(R.id.layout)).getChildAt(0);
		assertEquals(4, LaunchActivityTest.draw(view).getPathPaintHistoryCount());
		// A 30-pixel slide, from 10 to 40, is expected to stay under a third of the view's height,
		// so the saver stays open.
		slide(view, 40);
		assertFalse(saver.isFinishing());
		// Sliding from 10 to the full height passes a third, so the close listener should finish
		// the activity and deactivate the saver.
		slide(view, view.getHeight());
		assertTrue(saver.isFinishing());
		assertFalse(ScreenSaverService.isScreenSaverActive());
	}

	@Test
	public void bootStartsTheServiceAndAnEndedCallReopensTheSaver()
	{
		broadcast(Intent.ACTION_BOOT_COMPLETED, TelephonyManager.CALL_STATE_IDLE);
		assertOf(ScreenSaverService.class, shadowApp.getNextStartedService());
		assertNull(shadowApp.getNextStartedActivity());

		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_RINGING);
		// The ringing broadcast records its incoming number on the static field.
		assertEquals("5551234", PhoneStatReceiver.incomingNumber);
		ScreenSaverService.activateScreenSaver();
		// With the saver marked active, the call ending should open it again.
		broadcast(TelephonyManager.ACTION_PHONE_STATE_CHANGED, TelephonyManager.CALL_STATE_IDLE);
		assertOf(ScreenSaverActivity.class, shadowApp.getNextStartedActivity());
	}
}
