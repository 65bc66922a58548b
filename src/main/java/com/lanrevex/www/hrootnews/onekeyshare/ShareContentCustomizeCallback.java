/*
 * Single-method callback that receives a Platform and its ShareParams object, which it can adjust.
 */
package com.lanrevex.www.hrootnews.onekeyshare;

import cn.sharesdk.framework.Platform;

/** 自定义分享内容的回调 */
public interface ShareContentCustomizeCallback {
	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
