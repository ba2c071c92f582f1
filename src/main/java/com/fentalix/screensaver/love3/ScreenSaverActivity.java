/*
 * Shows the screen saver as a full-screen activity that hosts a ScreenSaverView and gives itself
 * to that view as the close listener. Closing finishes the activity with a slide-down animation
 * and clears the service's active flag. Leaving the screen in any other way also finishes it,
 * through onStop.
 */
package com.fentalix.screensaver.love3;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.fentalix.screensaver.view.CloseListener;
import com.fentalix.screensaver.view.ScreenSaverView;

public class ScreenSaverActivity extends Activity implements CloseListener
{
	private Context activity;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_screen_saver_main);
		activity = this;
		LinearLayout l = (LinearLayout) findViewById(R.id.layout);
		l.addView(new ScreenSaverView(activity, this));
		Log.i("MyScreenSaver", "MyScreenSaver");
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Finishing on stop keeps a hidden saver out of the back stack, so each later launch
		// builds a fresh instance.
		this.finish();
	}

	// swallow all keys while the screen saver is showing
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return true;
	}

	@Override
	public final void onClose()
	{
		ScreenSaverActivity.this.finish();
		// Called after finish, so the slide-down pair applies to this exit.
		overridePendingTransition(
				R.anim.slide_down_in, R.anim.slide_down_out);
		// Clearing the flag stops PhoneStatReceiver from relaunching the saver when a call ends.
		ScreenSaverService.deactivateScreenSaver();
	}
}
