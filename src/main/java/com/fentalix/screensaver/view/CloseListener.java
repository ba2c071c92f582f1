/*
 * Callback that a ScreenSaverView fires when a downward slide should close it.
 */
package com.fentalix.screensaver.view;

public interface CloseListener
{
	void onClose();
}
