/*
 * A fixed set of 60 dots is placed at random by init and redrawn every frame with a fresh random
 * alpha from 80 to 255.
 */
package com.fentalix.screensaver.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fentalix.util.ScreenUtil;

import java.util.Random;

public class StarField
{
	private static final int STARS = 60;
	private Context context;
	private Random random = new Random();
	private float[] x = new float[STARS];
	private float[] y = new float[STARS];

	public StarField(Context context)
	{
		this.context = context;
	}

	public void init()
	{
		// Until init runs, every star sits at 0,0, since the arrays start zeroed.
		for (int i = 0; i < STARS; i++)
		{
			x[i] = random.nextInt(ScreenUtil.getScreenWidth(context));
			y[i] = random.nextInt(ScreenUtil.getScreenHeight(context));
		}
	}

	// twinkle: each frame gives every star another brightness
	public void draw(Canvas canvas, Paint paint)
	{
		for (int i = 0; i < STARS; i++)
		{
			paint.setAlpha(80 + random.nextInt(176));
			canvas.drawCircle(x[i], y[i], 1.5f, paint);
		}
		// Restores full opacity on the shared paint.
		paint.setAlpha(255);
	}
}
