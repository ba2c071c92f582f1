/*
 * Loads config and settings before its first reset, then watches touches for a long downward
 * slide.
 */
package com.fentalix.screensaver.view;

import android.content.Context;
import android.view.MotionEvent;

import com.fentalix.screensaver.util.ScreenSaverHelper;
import com.fentalix.util.ConfigLoader;

// A slide down over a third of the view closes it.
public class ScreenSaverView extends Background
{
	private CloseListener listener;
	private float downY;

	public ScreenSaverView(Context context, CloseListener listener)
	{
		super(context, null);
		this.listener = listener;
		// The saver may open in a process where the main screen never ran.
		try
		{
			new ConfigLoader(context).load();
		} catch (Exception ex)
		{
			// A failed load is only logged; counts that were never loaded then read 0, so those
			// effects make nothing.
			ex.printStackTrace();
		}
		new ScreenSaverHelper(context).init();
		reset();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Only the distance from the last down to the up counts. At height 900, a slide of more
		// than 300 pixels closes the view.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			downY = event.getY();
		else if (event.getAction() == MotionEvent.ACTION_UP && event.getY() - downY > getHeight() / 3)
			listener.onClose();
		return super.onTouchEvent(event);
	}
}
