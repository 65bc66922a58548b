/*
 * Landscape variant of the platform selection page. It forces landscape orientation when created
 * and supplies a landscape adapter for the platform list, while the base page does the rest of the
 * work.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic.land;

import com.lanrevex.www.hrootnews.onekeyshare.OnekeyShareThemeImpl;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPage;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 横屏九宫格平台选择页面 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Orientation is requested first, ahead of the base page's own creation work.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterLand(this, platformList);
	}

}
