// Stand-in for the ad library (Wanpu ad service).
package com.fentalix.ad.wrapper;

public interface ConfigListener
{
	void onConfigLoaded();
}
