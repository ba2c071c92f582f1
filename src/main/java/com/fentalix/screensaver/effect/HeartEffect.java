/*
 * Hearts climb 2 pixels per draw in the colour that ScreenSaverHelper.style picks. reset makes the
 * configured count times level plus one, and those wrap back to the bottom. Hearts made by a touch
 * carry flag 0 and are dropped once they are above the top.
 */
package com.fentalix.screensaver.effect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;

import com.fentalix.screensaver.util.ScreenSaverHelper;
import com.fentalix.util.ConfigLoader;
import com.fentalix.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class HeartEffect
{
	// the hearts' colour of each style
	public static final int[] COLORS = { 0xFFFF3366, 0xFFFF99CC, 0xFFCC33FF, 0xFFFF9900 };
	private Context context;
	private Random random = new Random();
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Path path = new Path();
	// x, y, size, and 1 where the heart comes back at the bottom once it leaves the top
	private List<float[]> hearts = new ArrayList<float[]>();

	public HeartEffect(Context context)
	{
		this.context = context;
	}

	public void reset()
	{
		hearts.clear();
		for (int i = ConfigLoader.get("hearts") * (ScreenSaverHelper.level + 1); i > 0; i--)
		{
			hearts.add(new float[] { random.nextInt(ScreenUtil.getScreenWidth(context)),
					random.nextInt(ScreenUtil.getScreenHeight(context)), 16 + random.nextInt(24), 1 });
		}
	}

	public void onTouch(MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			hearts.add(new float[] { event.getX(), event.getY(), 16 + random.nextInt(24), 0 });
	}

	public void draw(Canvas canvas)
	{
		// style indexes COLORS directly, so it must lie in 0 to 3. ChangeStyleClickListener keeps
		// it there with a modulo.
		paint.setColor(COLORS[ScreenSaverHelper.style]);
		for (Iterator<float[]> it = hearts.iterator(); it.hasNext();)
		{
			float[] h = it.next();
			float x = h[0], y = h[1] -= 2, s = h[2];
			if (y < -s)
			{
				if (h[3] == 0)
				{
					it.remove();
					continue;
				}
				h[1] = canvas.getHeight() + s;
			}
			path.reset();
			path.moveTo(x, y + s);
			// The two curves run from the bottom tip up each side and meet at a dip 0.4 size above
			// the centre. At x 100, y 50, size 20, the tip is at 100,70 and the dip at 100,42.
			path.cubicTo(x - 1.5f * s, y, x - 0.5f * s, y - s, x, y - 0.4f * s);
			path.cubicTo(x + 0.5f * s, y - s, x + 1.5f * s, y, x, y + s);
			canvas.drawPath(path, paint);
		}
	}
}
