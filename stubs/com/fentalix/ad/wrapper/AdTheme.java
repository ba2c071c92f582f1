// Stand-in for the ad library (Wanpu ad service).
package com.fentalix.ad.wrapper;

public class AdTheme
{
	public static int themeDrawable;
	public static int titleColor;
	public static int textColor;
	public static int notifyIcon;
	public static int appIcon;
}
