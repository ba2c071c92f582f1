/*
 * A popup of fixed size holding one padded layout, whose background is loaded from the named
 * asset. The layout type decides whether an empty inner layout of itemWidth is added.
 */
package com.fentalix.view;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import java.io.IOException;

public class ToolbarPopup extends PopupWindow
{
	public ToolbarPopup(Activity activity, ToolbarLayoutType type, int padding, int width, int height,
			int itemWidth, String background)
	{
		super(activity);
		setWidth(width);
		setHeight(height);
		LinearLayout layout = new LinearLayout(activity);
		layout.setPadding(padding, padding, padding, padding);
		try
		{
			layout.setBackgroundDrawable(Drawable.createFromStream(activity.getAssets().open(background), background));
		} catch (IOException ex)
		{
			ex.printStackTrace();
		}
		if (type == ToolbarLayoutType.EHaveSubLayout)
		{
			layout.addView(new LinearLayout(activity), itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		}
		setContentView(layout);
	}
}
