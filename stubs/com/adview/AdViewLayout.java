// Stand-in for the ad SDK's banner view: the real SDK is an ad service and is not rebuilt. It shows no ad.
package com.adview;

import android.app.Activity;
import android.widget.FrameLayout;

public class AdViewLayout extends FrameLayout {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}

	/** No ad is shown, so the listener is never called. */
	public void setAdViewInterface(AdViewInterface adViewInterface) {
	}
}
