package com.lanrevex.www.hrootnews;

import android.support.design.widget.TabLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrevex.www.hrootnews.bean.News;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric against the stub news server: the launcher activity, through
 * the splash into MainActivity; prints the tab titles and the first tab's rows. Not a test:
 * run it with mvn -B test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        AppRun.startServer();
        AppRun.setNetwork(true);
        AppStartActivity splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        AppRun.advance(1000);
        AppRun.waitFor("the splash ad", () -> splash.mGoNextIv.isShown());
        AppRun.advance(3000);
        MainActivity main = (MainActivity) AppRun.next(splash);
        AppRun.waitFor("the first tab's rows", () -> main.findViewById(R.id.home_listview) != null
                && ((ListView) main.findViewById(R.id.home_listview)).getCount() > 0);
        TabLayout tabs = main.mTabLayout;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        ListView rows = (ListView) main.findViewById(R.id.home_listview);
        for (int i = 0; i < rows.getCount(); i++) {
            News news = (News) rows.getItemAtPosition(i);
            System.out.println("  " + news.getTitle() + "  " + news.getAddDate());
        }
    }
}
