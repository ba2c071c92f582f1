/*
 * A vertical row with an 18-size title over a dark grey summary. Both are string resource ids,
 * with the summary given first.
 */
package com.fentalix.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

// A menu row: the label (view id 0), under it what a tap does.
public class MenuItemView extends LinearLayout
{
	public MenuItemView(Context context, int summary, int label)
	{
		super(context);
		setOrientation(VERTICAL);
		setPadding(24, 12, 24, 12);
		setBackgroundColor(0xFFFFD6E4);
		TextView title = new TextView(context);
		// Id 0 lets callers find the title with findViewById(0), as the tests do.
		title.setId(0);
		title.setText(label);
		title.setTextSize(18);
		addView(title);
		TextView line = new TextView(context);
		line.setText(summary);
		line.setTextColor(Color.DKGRAY);
		addView(line);
	}
}
