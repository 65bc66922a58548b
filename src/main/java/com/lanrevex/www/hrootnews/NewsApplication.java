/*
 * Stores the running application object in a static field when it starts, so getinstance returns
 * it; before onCreate runs, getinstance returns null.
 */
package com.lanrevex.www.hrootnews;

import android.app.Application;

public class NewsApplication extends Application {
    private static NewsApplication application;
    public static NewsApplication getinstance() {
        return application;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        application = (NewsApplication) getApplicationContext();

    }


}
