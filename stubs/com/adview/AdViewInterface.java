// Stand-in for the ad SDK's callback interface: the real SDK is an ad service and is not rebuilt.
package com.adview;

public interface AdViewInterface {

	void onClickAd();

	void onDisplayAd();
}
