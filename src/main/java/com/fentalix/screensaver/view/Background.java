/*
 * Draws an animated scene: a black fill, then bubbles, stars, sparkles and hearts, each drawn over
 * the one before. Each onDraw schedules an invalidate 40 ms later, which keeps the animation
 * looping on its own. Touches go to the hearts and sparkles effects, and reset restarts hearts,
 * sparkles and bubbles but not the star field.
 */
package com.fentalix.screensaver.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fentalix.screensaver.effect.BubbleEffect;
import com.fentalix.screensaver.effect.HeartEffect;
import com.fentalix.screensaver.effect.SparkleEffect;
import com.fentalix.screensaver.effect.StarField;

public class Background extends View
{
	private StarField stars;
	private SparkleEffect sparkles;
	private BubbleEffect bubbles;
	private HeartEffect hearts;
	private Paint linePaint;
	private Context context;
	private final Handler handler = new Handler();
	private final Runnable redraw = new Runnable()
	{

		@Override
		public void run()
		{
			invalidate();
		}

	};

	/**
	 * This is the layout-inflation constructor; linePaint is shared by the star and sparkle
	 * drawing.
	 */
	public Background(Context context, AttributeSet set)
	{
		super(context, set);
		this.context = context;
		linePaint = new Paint();
		linePaint.setColor(Color.WHITE);
		linePaint.setAntiAlias(true);
		linePaint.setStrokeWidth(2);
		linePaint.setStrokeCap(Paint.Cap.ROUND);
		linePaint.setStyle(Paint.Style.FILL);
		stars = new StarField(this.context);
		stars.init();
		sparkles = new SparkleEffect(this.context, null);
		bubbles = new BubbleEffect(this.context);
		hearts = new HeartEffect(this.context);
	}

	public final void reset()
	{
		hearts.reset();
		sparkles.reset();
		bubbles.reset();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (canvas != null)
		{
			canvas.drawColor(Color.BLACK);
			bubbles.draw(canvas);
			stars.draw(canvas, linePaint);
			sparkles.draw(canvas, linePaint);
			hearts.draw(canvas);
		}
		// redraw roughly 25 times a second
		handler.removeCallbacks(redraw);
		handler.postDelayed(redraw, 40);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		hearts.onTouch(event);
		sparkles.onTouch(event);
		// Returning true claims the gesture, so the move and up events keep arriving.
		return true;
	}
}
