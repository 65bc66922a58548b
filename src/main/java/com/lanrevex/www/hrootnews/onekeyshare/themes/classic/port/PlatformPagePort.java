/*
 * Portrait variant of the platform selection page. It forces portrait orientation when created and
 * supplies a portrait adapter for the platform list, while the base page does the rest of the
 * work.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic.port;

import com.lanrevex.www.hrootnews.onekeyshare.OnekeyShareThemeImpl;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPage;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/** 竖版九宫格平台选择页面 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Orientation is requested first, ahead of the base page's own creation work.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> platformList) {
		return new PlatformPageAdapterPort(this, platformList);
	}

}
