/*
 * Short-lived dots burst from a touch point, drift at a fixed random velocity and fade out, drawn
 * with the caller's paint.
 */
package com.fentalix.screensaver.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

import com.fentalix.util.ConfigLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class SparkleEffect
{
	private Random random;
	// x, y, speed x, speed y, alpha
	private List<float[]> sparkles = new ArrayList<float[]>();

	// A null random means a new unseeded one.
	public SparkleEffect(Context context, Random random)
	{
		this.random = random == null ? new Random() : random;
	}

	public void reset()
	{
		sparkles.clear();
	}

	public void onTouch(MotionEvent event)
	{
		// Any event passed in adds a burst, whatever its action. Speeds lie in -6 to 6 on each
		// axis.
		for (int i = ConfigLoader.get("sparkles"); i > 0; i--)
		{
			sparkles.add(new float[] { event.getX(), event.getY(),
					random.nextFloat() * 12 - 6, random.nextFloat() * 12 - 6, 255 });
		}
	}

	public void draw(Canvas canvas, Paint paint)
	{
		for (Iterator<float[]> it = sparkles.iterator(); it.hasNext();)
		{
			float[] s = it.next();
			s[0] += s[2];
			s[1] += s[3];
			// Alpha falls by 12 a frame, so a dot is drawn 21 times, from 243 down to 3, and is
			// removed on the 22nd, at -9.
			s[4] -= 12;
			if (s[4] <= 0)
			{
				it.remove();
				continue;
			}
			paint.setAlpha((int) s[4]);
			canvas.drawCircle(s[0], s[1], 2.5f, paint);
		}
		paint.setAlpha(255);
	}
}
