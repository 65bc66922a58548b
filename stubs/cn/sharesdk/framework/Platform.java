/*
 * Stand-in for a ShareSDK platform. share() sends nothing: it keeps what it was last handed, so
 * that the result can be seen.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private final String name;
    private ShareParams lastShared;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void share(ShareParams params) {
        lastShared = params;
    }

    public ShareParams getLastShared() {
        return lastShared;
    }

    /** The share parameters, by the names that OnekeyShare sets: title, titleUrl, url, text... */
    public static class ShareParams {
        private final HashMap<String, Object> params;

        public ShareParams(HashMap<String, Object> params) {
            this.params = new HashMap<String, Object>(params);
        }

        public Object get(String key) {
            return params.get(key);
        }
    }
}
