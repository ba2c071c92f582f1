/*
 * Cycles the saved level through 0, 1 and 2, so effect counts are multiplied by 1, 2 or 3.
 */
package com.fentalix.screensaver.love3;

public class LevelClickListener extends ChangeStyleClickListener
{
	// three levels, which scale how many bubbles and hearts the effects make
	public LevelClickListener(LaunchActivity activity)
	{
		super(activity, "level", 3);
	}
}
