/*
 * Robolectric checks of the launch screen: its menu labels, the hearts and circles the love view
 * draws before and after a touch, pattern and level clicks that still hold after a new launch, and
 * the quit dialog the back key shows on a first and a later run.
 */
package com.fentalix.screensaver.love3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Canvas;
import android.view.*;
import android.widget.*;

import com.fentalix.ad.wrapper.wanpu.WanpuAdWrapper;
import com.fentalix.screensaver.effect.HeartEffect;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest
{
	// hearts are the only paths drawn
	static ShadowLegacyCanvas draw(View view)
	{
		Canvas canvas = new Canvas();
		view.draw(canvas);
		// The shadow records every circle and path drawn, which the tests count and inspect.
		return Shadow.extract(canvas);
	}

	static String label(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id).findViewById(0)).getText().toString();
	}

	@Test
	public void launchShowsLoveBackgroundAndMenu()
	{
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Turn the screen saver on", label(activity, 2131099674));
		assertEquals("Change pattern", label(activity, 2131099675));
		assertEquals("Level", label(activity, 2131099676));
		View love = activity.findViewById(R.id.love);
		assertEquals(4, draw(love).getPathPaintHistoryCount());
		love.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
		ShadowLegacyCanvas canvas = draw(love);
		// The touch adds one heart with flag 0.
		assertEquals(5, canvas.getPathPaintHistoryCount());
		// 60 stars, 8 bubbles, then 12 sparkles thrown from the touch
		assertEquals(80, canvas.getCirclePaintHistoryCount());
		// The last circle is a sparkle that has moved once, by a vertical speed under 6, so it
		// lies within 7 of the touch's 200.
		assertEquals(200, canvas.getDrawnCircle(79).centerY, 7);
	}

	@Test
	public void patternAndLevelChangeTheHeartsAndStay()
	{
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		View love = activity.findViewById(R.id.love);
		// Five clicks from the saved 0 pass through every colour and wrap once, ending on
		// COLORS[1].
		for (int style = 1; style <= HeartEffect.COLORS.length + 1; style++)
		{
			activity.findViewById(2131099675).performClick();
			assertEquals(HeartEffect.COLORS[style % HeartEffect.COLORS.length], draw(love).getDrawnPathPaint(0).getColor());
		}
		activity.findViewById(2131099676).performClick();
		assertEquals(8, draw(love).getPathPaintHistoryCount());
		// A new launch reads both settings back from preferences, so the colour and the count
		// stay.
		love = Robolectric.setupActivity(LaunchActivity.class).findViewById(R.id.love);
		assertEquals(HeartEffect.COLORS[1], draw(love).getDrawnPathPaint(0).getColor());
		assertEquals(8, draw(love).getPathPaintHistoryCount());
	}

	// Back on a new run of the app, then a tap on the dialog's button, cancel or ok
	static LaunchActivity backThenTap(String ok, boolean quit) throws Exception
	{
		// Clearing the wrapper singleton by reflection makes the next getInstance build a new one,
		// which reads the first-run flag afresh from preferences.
		Field instance = WanpuAdWrapper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		LaunchActivity activity = Robolectric.setupActivity(LaunchActivity.class);
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(ok, button.getText().toString());
		(quit ? button : dialog.getButton(AlertDialog.BUTTON_NEGATIVE)).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		return activity;
	}

	@Test
	public void backAsksWithTheFirstRunDialogThenThePlainOne() throws Exception
	{
		// The first run's dialog says Quit, and cancelling keeps the activity. The next run, with
		// its flag now cleared, says OK, and quitting finishes the activity.
		assertFalse(backThenTap("Quit", false).isFinishing());
		assertTrue(backThenTap("OK", true).isFinishing());
	}
}
