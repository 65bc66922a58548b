/*
 * Stand-in for the ShareSDK share service, which cannot be had here. It lists a fixed set of
 * platforms; nothing is sent anywhere (see Platform).
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {
    private static Platform[] platforms;

    public static void initSDK(Context context) {
        if (platforms == null) {
            platforms = new Platform[]{new Platform("微信"), new Platform("朋友圈"), new Platform("QQ"), new Platform("微博")};
        }
    }

    public static Platform[] getPlatformList() {
        return platforms;
    }
}
