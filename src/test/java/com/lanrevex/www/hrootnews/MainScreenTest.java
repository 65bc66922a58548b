/*
 * Robolectric tests of MainActivity's tabs and pager, the network receiver that every model
 * request checks, and NewsTabBar's underline. The network test counts the AppNetWorkReceiver
 * instances registered for the connectivity action and switches the network through
 * AppRun.setNetwork. It then reads the receiver's static fields and calls each NewsModelImpl load
 * method offline through one proxy listener that records every callback. The tab bar test hosts
 * the bar in a plain BaseActivity and steps the clock so its RecyclerView lays out its rows.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import com.lanrevex.www.hrootnews.fragment.InlandNewsFragment;
import com.lanrevex.www.hrootnews.fragment.IntlNewsFragment;
import com.lanrevex.www.hrootnews.fragment.VideoNewsFragment;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.uilts.AppNetWorkReceiver;
import com.lanrevex.www.hrootnews.weight.NewsTabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void sevenTabsOverTheirPages() throws Exception {
        MainActivity main = AppRun.startMain();
        // The main screen requests a translucent status bar.
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        String[] titles = main.getResources().getStringArray(R.array.tablayout_array);
        assertEquals(7, main.mTabLayout.getTabCount());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) main.mViewPager.getAdapter();
        List<String> types = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            assertEquals(titles[i], main.mTabLayout.getTabAt(i).getText());
            Fragment page = pages.getItem(i);
            // Category pages are IntlNewsFragment instances told apart by their type argument; the
            // other pages are recorded by class name.
            types.add(page instanceof IntlNewsFragment ? page.getArguments().getString("type") : page.getClass().getSimpleName());
        }
        // Tabs 0 and 5 have their own fragment classes; the rest are category types in tab order.
        assertEquals(Arrays.asList(InlandNewsFragment.class.getSimpleName(), "673", "674", "0", "681",
                VideoNewsFragment.class.getSimpleName(), "122"), types);
        main.mTabLayout.getTabAt(5).select();
        assertEquals(5, main.mViewPager.getCurrentItem());
    }

    /**
     * Counts only AppNetWorkReceiver instances among the receivers a connectivity broadcast would
     * reach, so other receivers do not change the result.
     */
    private int networkReceivers() {
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        int count = 0;
        for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(change)) {
            count += receiver instanceof AppNetWorkReceiver ? 1 : 0;
        }
        return count;
    }

    @Test
    public void networkStateFollowsTheBroadcastAndGatesEveryRequest() throws Exception {
        AppRun.startServer();
        AppRun.setNetwork(true);
        assertEquals("the manifest's receiver", 1, networkReceivers());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Setting up MainActivity registers a second receiver alongside the one declared in the
        // manifest.
        assertEquals("and MainActivity's", 2, networkReceivers());
        assertEquals("WIFI", AppNetWorkReceiver.activeNetworkType);

        AppRun.setNetwork(false);
        assertEquals("NONE", AppNetWorkReceiver.activeNetworkType);
        List<String> calls = new ArrayList<>();
        // One proxy implements every nested interface of INewsModel, and each callback appends its
        // method name and first argument. This lets a single listener be cast to every callback
        // type below.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(), INewsModel.class.getDeclaredClasses(),
                (proxy, method, args) -> calls.add(method.getName() + " " + args[0]));
        INewsModel model = new NewsModelImpl(controller.get());
        model.loadNewsList((INewsModel.RequestNewsLoadData) listener, "6", "1");
        model.loadBannerList((INewsModel.RequestBannerLoadData) listener, "1");
        model.loadVideoList((INewsModel.RequestVideoLoadData) listener, "1");
        model.loadNewsDetails((INewsModel.RequestNewsDetailsLoadData) listener, "101", "Article");
        model.loadVideoDetails((INewsModel.RequestVideoDetailsLoadData) listener, "500");
        model.loadCorrelRead((INewsModel.RequestCorrelReadLoadData) listener, "5");
        // Offline, each of the six calls reports its error with code 0, in call order, before any
        // looper has run.
        assertEquals(Arrays.asList("onLoadError 0", "onBannerLoadError 0", "onVideoLoadError 0",
                "onNewsDetailsError 0", "onVideoDetailsError 0", "onCorrelReadError 0"), calls);

        AppRun.setNetwork(true);
        assertEquals("WIFI", AppNetWorkReceiver.activeNetworkType);
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a device with no mobile radio
        controller.get().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Running the main looper delivers the broadcast; even with the mobile entry missing, the
        // receiver must report wifi up and mobile down.
        AppRun.advance(0);
        assertTrue(AppNetWorkReceiver.wifiNetworkIsConnected);
        assertFalse(AppNetWorkReceiver.mobileNetworkIsConnected);
        // Destroying the activity unregisters its receiver, leaving only the manifest's.
        controller.pause().stop().destroy();
        assertEquals(1, networkReceivers());
    }

    @Test
    public void tabBarUnderlinesTheTappedTab() {
        // BaseActivity only hosts the bar; advancing the clock lets the RecyclerView lay out its
        // rows.
        Activity host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        NewsTabBar bar = new NewsTabBar(host);
        host.setContentView(bar);
        RecyclerView tabs = (RecyclerView) bar.findViewById(R.id.id_recyclerview_horizontal);
        AppRun.advance(10);
        assertEquals(7, tabs.getAdapter().getItemCount());
        View first = tabs.getChildAt(0), second = tabs.getChildAt(1);
        assertTrue(second.getX() > first.getX());
        assertEquals("国内新闻", ((android.widget.TextView) first.findViewById(R.id.tab_text)).getText());
        assertEquals(View.VISIBLE, first.findViewById(R.id.line).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.line).getVisibility());
        // Tapping the second tab moves the underline from the first tab to it.
        second.performClick();
        AppRun.advance(10);
        assertEquals(View.GONE, tabs.getChildAt(0).findViewById(R.id.line).getVisibility());
        assertEquals(View.VISIBLE, tabs.getChildAt(1).findViewById(R.id.line).getVisibility());
    }
}
