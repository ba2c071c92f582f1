/*
 * Rising circles: reset builds the configured count times ScreenSaverHelper.level plus one, and
 * each draw moves every bubble up by its own speed before painting it.
 */
package com.fentalix.screensaver.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.fentalix.screensaver.util.ScreenSaverHelper;
import com.fentalix.util.ConfigLoader;
import com.fentalix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleEffect
{
	private Context context;
	private Random random = new Random();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	// x, y, radius, speed
	private List<float[]> bubbles = new ArrayList<float[]>();

	public BubbleEffect(Context context)
	{
		this.context = context;
		paint.setColor(0x5080C0FF);
	}

	public void reset()
	{
		bubbles.clear();
		for (int i = ConfigLoader.get("bubbles") * (ScreenSaverHelper.level + 1); i > 0; i--)
		{
			bubbles.add(new float[] { random.nextInt(ScreenUtil.getScreenWidth(context)),
					random.nextInt(ScreenUtil.getScreenHeight(context)), 8 + random.nextInt(24), 1 + random.nextInt(3) });
		}
	}

	public void draw(Canvas canvas)
	{
		for (float[] b : bubbles)
		{
			b[1] -= b[3];
			// A bubble wraps only once it is wholly above the top. For example, with radius 10, a
			// y of -11 is below -10, so it restarts at the canvas height plus 10.
			if (b[1] < -b[2])
				b[1] = canvas.getHeight() + b[2];
			canvas.drawCircle(b[0], b[1], b[2], paint);
		}
	}
}
