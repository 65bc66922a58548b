/*
 * Collects share parameters under fixed string keys in one map. On show, it hands that map to an
 * OnekeyShareThemeImpl, which opens the platform picker. Setters may run in any order before show,
 * and a setter called twice keeps the last value.
 */
package com.lanrevex.www.hrootnews.onekeyshare;

import android.content.Context;

import java.util.HashMap;

/** 一键分享: keeps the share parameters and hands them to the theme when shown. */
public class OnekeyShare {
	private final HashMap<String, Object> shareParamsMap = new HashMap<String, Object>();

	public void setTitle(String title) {
		shareParamsMap.put("title", title);
	}

	public void setTitleUrl(String titleUrl) {
		shareParamsMap.put("titleUrl", titleUrl);
	}

	public void setUrl(String url) {
		shareParamsMap.put("url", url);
	}

	public void setSite(String site) {
		shareParamsMap.put("site", site);
	}

	public void setSiteUrl(String siteUrl) {
		shareParamsMap.put("siteUrl", siteUrl);
	}

	public void setText(String text) {
		shareParamsMap.put("text", text);
	}

	public void setImageUrl(String imageUrl) {
		shareParamsMap.put("imageUrl", imageUrl);
	}

	/**
	 * The map is passed, not copied, so setters called after show still change what a later pick
	 * shares.
	 */
	public void show(Context context) {
		new OnekeyShareThemeImpl(shareParamsMap).show(context);
	}
}
