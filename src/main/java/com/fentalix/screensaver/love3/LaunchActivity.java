/*
 * Runs the app's main screen: it shows a blocking spinner, loads configuration, prepares the
 * screen saver, builds a toolbar popup and fills three layout slots with clickable menu rows
 * (toggle, style change, level), then sets the static ad theme values. The toggle row's label
 * always names the action the next switch will take, so onCreate and onSwitch both derive it from
 * ScreenSaverControl.isRunning. onSwitch stops ScreenSaverService or starts the saver and flips
 * that label. The back key opens one of two quit dialogs, and quit finishes the activity.
 */
package com.fentalix.screensaver.love3;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentalix.ad.wrapper.AdTheme;
import com.fentalix.ad.wrapper.AdWrapper;
import com.fentalix.ad.wrapper.ConfigListener;
import com.fentalix.ad.wrapper.SwitchListener;
import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.screensaver.util.ScreenSaverControl;
import com.fentalix.screensaver.util.ScreenSaverHelper;
import com.fentalix.screensaver.view.Background;
import com.fentalix.util.ConfigLoader;
import com.fentalix.util.ScreenUtil;
import com.fentalix.view.MenuItemView;
import com.fentalix.view.ToolbarLayoutType;
import com.fentalix.view.ToolbarPopup;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public class LaunchActivity extends Activity implements ConfigListener,SwitchListener
{
	private final String TAG = "LaunchActivity";

	/**
	 * Holds this activity itself, assigned early in onCreate; onSwitch uses it for service calls,
	 * toasts and the running check.
	 */
	Context appContext;
	ToolbarPopup toolbar;
	private ProgressDialog progressDialog;
	private ScreenSaverHelper screenSaverHelper;
	private MenuItemView toggleItem;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		appContext = this;
		setContentView(R.layout.activity_launch_screen);

		WanpuAdWrapper wrapper = WanpuAdWrapper.getInstance(this);
		// The listener is set before the dialog is shown. The dialog is not cancelable, so
		// onConfigLoaded and onDestroy dismiss it.
		wrapper.setListener(this);

		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setIndeterminate(false);
		progressDialog.setCancelable(false);
		progressDialog.show();

		//init config data
		ConfigLoader loader = new ConfigLoader(this);
		// A bad number, malformed XML or an I/O error is only printed, so startup continues even
		// when loading fails.
		try
		{
			loader.load();
		} catch (NumberFormatException ex)
		{
			ex.printStackTrace();
		} catch (XmlPullParserException ex)
		{
			ex.printStackTrace();
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}

		//init screen saver
		screenSaverHelper = new ScreenSaverHelper(this);
		screenSaverHelper.init();
		sendBroadcast(new Intent("livewallpaper"));

		int screenWidth = ScreenUtil.getScreenWidth(appContext);
		// Width comes from ScreenUtil and height from the default display; both feed the toolbar
		// sizes below.
		int screenHeight = ((WindowManager) appContext.getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getHeight();
		// Sizes are integer fractions of the screen, e.g. 480x800 gives 20, 480, 133 (800/6
		// truncated) and 120.
		toolbar = new ToolbarPopup(
				LaunchActivity.this,
				ToolbarLayoutType.EHaveSubLayout,
				screenWidth / 24,
				screenWidth,
				screenHeight / 6,
				screenWidth / 4,
				"menu_toolbar_bg.png");
		toolbar.setAnimationStyle(android.R.style.Animation_Translucent);

		// set control
		LinearLayout l = (LinearLayout) this.findViewById(R.id.layoutenableorbisable);

		toggleItem = new MenuItemView(
				this,
				R.string.saver_summary,
				R.string.enablescreensaver);
		toggleItem.setId(2131099674);
		TextView text1 = (TextView) toggleItem.findViewById(0);
		// Running means the row offers "disable"; stopped means it offers "enable", matching what
		// onSwitch will do.
		if (ScreenSaverControl.isRunning(appContext))
		{
			text1.setText(R.string.disablescreensaver);
		} else
		{
			text1.setText(R.string.enablescreensaver);
		}
		text1.setTextColor(Color.BLACK);
		toggleItem.setClickable(true);
		toggleItem.setOnClickListener(new ToggleClickListener(this));
		l.addView(toggleItem);

		// genghuanhuasi
		l = (LinearLayout) this.findViewById(R.id.layoutgenghuanhuasi);

		// Same row construction as the toggle, but clicks go to a style-change listener and the
		// label is never changed here.
		MenuItemView item = new MenuItemView(
				this,
				R.string.genghuanhuasi_on,
				R.string.genghuanhuasi_off);
		item.setId(2131099675);
		TextView text2 = (TextView) item.findViewById(0);
		text2.setTextColor(Color.BLACK);
		item.setClickable(true);
		item.setOnClickListener(new ChangeStyleClickListener(this));

		l.addView(item);

		// level
		l = (LinearLayout) this.findViewById(R.id.layoutlevel);

		item = new MenuItemView(
				this,
				R.string.level_on,
				R.string.level_off);
		item.setId(2131099676);
		TextView text3 = (TextView) item.findViewById(0);
		text3.setTextColor(Color.BLACK);
		item.setClickable(true);
		item.setOnClickListener(new LevelClickListener(this));

		l.addView(item);

		// These are static fields, so the values apply process-wide to any code that reads
		// AdTheme.
		AdTheme.themeDrawable = R.drawable.btn_go;
		AdTheme.titleColor = 0xff222222;
		AdTheme.textColor = 0xff000000;
		AdTheme.notifyIcon = R.drawable.notification;
		AdTheme.appIcon = R.drawable.app_icon;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Covers the case where onConfigLoaded never ran before the activity went away, so the
		// non-cancelable dialog does not outlive its window.
		progressDialog.dismiss();
		WanpuAdWrapper wrapper = WanpuAdWrapper.getInstance(this);
		wrapper.finalize();
		Log.i(TAG, "onDestroy");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent keyEvent)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The first-logon dialog takes quittitle as its last label, while the normal one takes
			// quitok; returning true consumes the key so the default back handling does not finish
			// the activity.
			if (AdWrapper.getInstance(this).isFirstLogon())
				new FirstLogonQuitDialog(
						this,
						this,
						getText(R.string.aboutquit).toString(),
						getText(R.string.aboutquitmessage).toString(),
						getText(R.string.quittitle).toString(),
						getText(R.string.quitcancel).toString());
			else
				new QuitDialog(
						this,
						this,
						getText(R.string.aboutquit).toString(),
						getText(R.string.aboutquitmessage).toString(),
						getText(R.string.quitcancel).toString(),
						getText(R.string.quitok).toString());

			return true;
		} else
		{
			return super.onKeyDown(keyCode, keyEvent);
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
			// Each pause replaces the helper made in onCreate with a fresh, newly initialised one.
			screenSaverHelper = new ScreenSaverHelper(this);
			screenSaverHelper.init();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		WanpuAdWrapper wrapper = WanpuAdWrapper.getInstance(this);
		wrapper.resume();

		// The view with id love must be a Background, or the cast fails; resetting it restarts its
		// effects on every resume.
		Background l = (Background) findViewById(R.id.love);
		l.reset();
	}

	@Override
	public final void onSwitch()
	{

		TextView text = (TextView) toggleItem.findViewById(0);

		// Decides from the live running state, not from the current label text.
		if (ScreenSaverControl.isRunning(appContext))
		{
			Intent i = new Intent(appContext, ScreenSaverService.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.stopService(i);
			Toast.makeText(appContext, R.string.toast_disablescreen, Toast.LENGTH_LONG).show();
			// Setting this true makes the service's next onStart register its receivers again.
			ScreenSaverService.receiversUnregistered = true;
			text.setText(R.string.enablescreensaver);
		} else
		{
			ScreenSaverControl.start(appContext);
			text.setText(R.string.disablescreensaver);
		}
	}

	@Override
	public final void onConfigLoaded()
	{
		// Closes the spinner as soon as the ad wrapper reports its configuration is loaded.
		progressDialog.cancel();
	}

	public final void quit()
	{
		LaunchActivity.this.finish();
	}
}
