/*
 * Picks the landscape or portrait platform page from the current orientation and shows it. When
 * the user picks a platform, the page calls back through share, which builds ShareParams from the
 * stored map and shares to that platform.
 */
package com.lanrevex.www.hrootnews.onekeyshare;

import android.content.Context;
import android.content.res.Configuration;

import cn.sharesdk.framework.Platform;

import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.PlatformPage;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.land.PlatformPageLand;
import com.lanrevex.www.hrootnews.onekeyshare.themes.classic.port.PlatformPagePort;

import java.util.HashMap;

/** 分享主题: opens the classic platform page for the screen's orientation and shares to the pick. */
public class OnekeyShareThemeImpl {
	private final HashMap<String, Object> shareParamsMap;

	public OnekeyShareThemeImpl(HashMap<String, Object> shareParamsMap) {
		this.shareParamsMap = shareParamsMap;
	}

	public void show(Context context) {
		PlatformPage page;
		// Any orientation other than landscape, undefined included, gets the portrait page.
		if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			page = new PlatformPageLand(this);
		} else {
			page = new PlatformPagePort(this);
		}
		page.show(context);
	}

	public void share(Platform platform) {
		platform.share(new Platform.ShareParams(shareParamsMap));
	}
}
