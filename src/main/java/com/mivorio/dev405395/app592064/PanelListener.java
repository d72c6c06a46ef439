/*
 * Two callbacks for a panel: attach gets the hosting activity and the panel view, refresh takes no
 * arguments.
 */
package com.mivorio.dev405395.app592064;

import android.app.Activity;
import android.view.View;

public interface PanelListener 
{
	void attach(Activity context, View panel);
	void refresh();
}
