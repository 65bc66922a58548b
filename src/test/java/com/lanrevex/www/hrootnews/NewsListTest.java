/*
 * Robolectric tests of the list screens: the home tab's rows and banner carousel, a category tab,
 * the video tab, paging by pulling, error views with retry offline or on server errors, and images
 * in reused rows. Most tests start through AppRun.startMain, which returns once the home rows are
 * in. detailsBean is also used by DetailsTest; it passes an intent's extras through a Parcel
 * before reading the bean back. rows, rowView and tapRow correct positions for the loading header
 * and footer that PullToRefresh lists add.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrevex.www.hrootnews.adapter.InlandNewsAdapter;
import com.lanrevex.www.hrootnews.api.NetRequestFactory;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.fragment.BannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NewsListTest {

    /** The details bean of an intent, read back after a trip through a Parcel as Android sends it. */
    static IntentBean detailsBean(Intent intent) {
        // The Parcel round trip catches a bean that fails to write or read back some field, which
        // a Bundle kept in memory would hide.
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(intent.getExtras());
        parcel.setDataPosition(0);
        // readBundle needs IntentBean's class loader to find the Parcelable class when the bean is
        // read back.
        Bundle extras = parcel.readBundle(IntentBean.class.getClassLoader());
        return extras.getParcelable("DETAILS_BEAN");
    }

    static View page(MainActivity main, int index) {
        Fragment page = ((FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(index);
        return page.getView();
    }

    /** The rows of a PullToRefresh list, less its loading header and footer. */
    static int rows(ListView list) {
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The view of a row on screen, past the list's loading header. */
    static View rowView(ListView list, int row) {
        // Children are counted from the first visible position, so that position is subtracted.
        // For example, with one header and nothing scrolled off, row 2 is child 3.
        return list.getChildAt(list.getHeaderViewsCount() + row - list.getFirstVisiblePosition());
    }

    static void tapRow(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        // Position and id both include the header, as the list's own click would pass them.
        list.performItemClick(rowView(list, row), position, position);
    }

    @Test
    public void homeTabShowsRowsAndTheBannerCarousel() throws Exception {
        MainActivity main = AppRun.startMain();
        ListView list = (ListView) main.findViewById(R.id.home_listview);
        // Page 1 of the home list holds ten rows.
        assertEquals(10, list.getCount());
        View row = list.getChildAt(0);
        assertEquals("国内新闻第1条：行业动态速览", ((TextView) row.findViewById(R.id.item_titel)).getText().toString());
        assertEquals("2026-11-28", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
        AppRun.waitFor("the row's image", () -> ((ImageView) row.findViewById(R.id.item_img)).getDrawable() != null);

        RadioGroup dots = (RadioGroup) main.findViewById(R.id.rg_DotLayout);
        // Three ads give three dots, with the first one checked.
        AppRun.waitFor("a dot per ad", () -> dots.getChildCount() == 3);
        assertTrue(((RadioButton) dots.getChildAt(0)).isChecked());
        ViewPager banner = (ViewPager) main.findViewById(R.id.vp_ImgContent);
        // The carousel advances on its own; the wait steps the clock until page 1 shows and its
        // dot is checked instead of the first.
        AppRun.waitFor("the carousel to move on", () -> banner.getCurrentItem() == 1);
        assertTrue(((RadioButton) dots.getChildAt(1)).isChecked());
        assertFalse(((RadioButton) dots.getChildAt(0)).isChecked());
        banner.getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        // The title is 广告 followed by the ad's id, so dropping the first two characters gives the
        // id, which is one of 11, 12 or 13. The URL and the image are built from that same id.
        String id = ad.getStringExtra("AppADTitle").substring(2);
        assertTrue(id.matches("1[123]"));
        assertEquals(NetRequestFactory.Endpoint + "/ad/" + id + ".html", ad.getStringExtra("AppADUrl"));
        assertEquals(NetRequestFactory.Endpoint + "/img/ad" + id + ".png", ad.getStringExtra("AppADImg"));

        // Tapping a home row opens NewsDetailsActivity with type 6 and every field of the row's
        // article.
        list.performItemClick(row, 0, 0);
        IntentBean bean = detailsBean(shadowOf(main).getNextStartedActivity());
        assertEquals("6", bean.getType());
        assertEquals("101", bean.getId());
        assertEquals("Article", bean.getTable());
        assertEquals(NetRequestFactory.Endpoint + "/img/art101.png", bean.getImgUrl());
        assertEquals("国内新闻第1条：行业动态速览", bean.getTitle());
        assertEquals("国内新闻第1条摘要", bean.getContent());
        assertEquals(NetRequestFactory.Endpoint + "/art/101.html", bean.getUrl());
    }

    @Test
    public void aSingleAdGetsNoDots() throws Exception {
        MainActivity main = AppRun.startMain();
        Fragment home = ((FragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(0);
        BannerFragment banner = (BannerFragment) home.getChildFragmentManager().getFragments().get(0);
        // Giving viewPagerChanger a single page leaves no dots, while the pager still holds that
        // page.
        banner.viewPagerChanger(Collections.singletonList(new ImageView(main)));
        assertEquals(0, ((RadioGroup) main.findViewById(R.id.rg_DotLayout)).getChildCount());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_ImgContent)).getAdapter().getCount());
    }

    @Test
    public void categoryTabShowsItsRowsAndOpensDetailsWithItsType() throws Exception {
        MainActivity main = AppRun.startMain();
        ListView list = ((PullToRefreshListView) page(main, 1).findViewById(R.id.lnil_lv)).getRefreshableView();
        // The 673 tab's list holds three rows once its data arrives.
        AppRun.waitFor("the 673 rows", () -> rows(list) == 3);
        tapRow(list, 2);
        IntentBean bean = detailsBean(shadowOf(main).getNextStartedActivity());
        assertEquals("673", bean.getType());
        assertEquals("国际新闻第3条：行业动态速览", bean.getTitle());
    }

    @Test
    public void pullingUpAppendsTheNextPageAndPullingDownReloadsTheFirst() throws Exception {
        MainActivity main = AppRun.startMain();
        ListView list = (ListView) main.findViewById(R.id.home_listview);
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) main.findViewById(R.id.home_lsit_ptr);
        // Scrolling the inner list to its end first makes the upward drag a pull-up for the next
        // page rather than a scroll.
        pull.getRefreshableView().scrollTo(0, 100000);
        AppRun.drag(pull, -600);
        assertTrue("the loading dialog", ShadowDialog.getLatestDialog().isShowing());
        // Page 2 adds three rows to the ten of page 1, starting with the eleventh article, and the
        // loading dialog closes.
        AppRun.waitFor("page 2", () -> list.getCount() == 13);
        assertEquals("国内新闻第11条：行业动态速览", ((com.lanrevex.www.hrootnews.bean.News) list.getItemAtPosition(10)).getTitle());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Back at the top, a downward drag reloads page 1, replacing the thirteen rows with ten.
        pull.getRefreshableView().scrollTo(0, 0);
        AppRun.drag(pull, 600);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        AppRun.waitFor("page 1 again", () -> list.getCount() == 10);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void offlineListsShowTheErrorViewAndRetryOnceOnline() throws Exception {
        AppRun.startServer();
        // The screen is built offline, so each list's first request fails.
        AppRun.setNetwork(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.advance(10);
        String dataError = main.getString(R.string.data_error);
        // Pages 0, 1 and 5 are the home tab, the first category tab and the video tab. Each shows
        // the data error text, and tapping it while offline only shows the network toast.
        for (int index : new int[]{0, 1, 5}) {
            View error = page(main, index).findViewById(R.id.error_ll);
            assertEquals("page " + index, View.VISIBLE, error.getVisibility());
            assertEquals(dataError, ((TextView) error.findViewById(R.id.error_text)).getText().toString());
            error.findViewById(R.id.error_text).performClick();
            assertEquals(main.getString(R.string.net_info), ShadowToast.getTextOfLatestToast());
        }

        // Once online, tapping the error text retries, and each error view hides when its page
        // loads.
        AppRun.setNetwork(true);
        for (int index : new int[]{0, 1, 5}) {
            View error = page(main, index).findViewById(R.id.error_ll);
            error.findViewById(R.id.error_text).performClick();
            AppRun.waitFor("page " + index + " to load", () -> error.getVisibility() == View.GONE);
        }
        assertEquals(10, ((ListView) main.findViewById(R.id.home_listview)).getCount());
        // The home retry also reloads the banner, whose three dots then appear.
        AppRun.waitFor("the banner", () -> ((RadioGroup) main.findViewById(R.id.rg_DotLayout)).getChildCount() == 3);
        ListView videos = ((PullToRefreshListView) page(main, 5).findViewById(R.id.video_lv)).getRefreshableView();
        assertEquals(10, rows(videos));
    }

    /** The home and video lists' retry after a failed pull-up adds the failed page below the earlier ones. */
    @Test
    public void aFailedPullUpIsRetriedBelowTheEarlierPages() throws Exception {
        MainActivity main = AppRun.startMain();
        ListView home = (ListView) main.findViewById(R.id.home_listview);
        PullToRefreshBase<?> homePull = (PullToRefreshBase<?>) main.findViewById(R.id.home_lsit_ptr);
        main.mTabLayout.getTabAt(5).select();
        PullToRefreshListView videoPull = (PullToRefreshListView) page(main, 5).findViewById(R.id.video_lv);
        ListView videos = videoPull.getRefreshableView();
        AppRun.waitFor("the video rows", () -> rows(videos) == 10);
        // Offline, pull-ups on the video list and then on the home list both fail. Selecting near
        // the end of the videos, and scrolling home to its bottom, make each drag count as a
        // pull-up.
        AppRun.setNetwork(false);
        videos.setSelection(videos.getCount() - 2);
        AppRun.advance(100);
        AppRun.drag(videoPull, -600);
        main.mTabLayout.getTabAt(0).select();
        homePull.getRefreshableView().scrollTo(0, 100000);
        AppRun.drag(homePull, -600);

        AppRun.setNetwork(true);
        for (int index : new int[]{0, 5}) {
            View error = page(main, index).findViewById(R.id.error_ll);
            assertEquals("page " + index, View.VISIBLE, error.getVisibility());
            error.findViewById(R.id.error_text).performClick();
            AppRun.waitFor("page " + index + " to load", () -> error.getVisibility() == View.GONE);
        }
        // The retries load the failed page 2 below page 1: 13 home rows, and 12 video rows, which
        // are the 10 of page 1 plus 2.
        assertEquals(13, home.getCount());
        assertEquals(12, rows(videos));
    }

    /** A list whose request the server refuses ends its loading, shows the error view and retries. */
    @Test
    public void serverErrorsShowTheErrorViewAndRetry() throws Exception {
        AppRun.startServer();
        String stub = NetRequestFactory.Endpoint;
        // From here every request gets status 500 with an empty body.
        NetRequestFactory.Endpoint = AppRun.answerAll(500, "");
        AppRun.setNetwork(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int index : new int[]{0, 1, 5}) {
            View error = page(main, index).findViewById(R.id.error_ll);
            AppRun.waitFor("page " + index + "'s error view", () -> error.getVisibility() == View.VISIBLE);
        }
        // The loading dialog is closed even though every request failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Pointing Endpoint back at the stub server makes the retries succeed.
        NetRequestFactory.Endpoint = stub;
        for (int index : new int[]{0, 1, 5}) {
            View error = page(main, index).findViewById(R.id.error_ll);
            error.findViewById(R.id.error_text).performClick();
            AppRun.waitFor("page " + index + " to load", () -> error.getVisibility() == View.GONE);
        }
        assertEquals(10, ((ListView) main.findViewById(R.id.home_listview)).getCount());
        assertEquals(3, rows(((PullToRefreshListView) page(main, 1).findViewById(R.id.lnil_lv)).getRefreshableView()));
    }

    /** A recycled row for an article with no image shows none, not the last one's or a late one. */
    @Test
    public void aRecycledRowWithoutAnImageShowsNone() throws Exception {
        MainActivity main = AppRun.startMain();
        ListView list = (ListView) main.findViewById(R.id.home_listview);
        InlandNewsAdapter adapter = (InlandNewsAdapter) list.getAdapter();
        Gson gson = new Gson();
        // With no ImageUrl field, this article has no image.
        News noImage = gson.fromJson("{\"ID\":\"1\",\"Title\":\"无图\",\"AddDate\":\"2026/11/28 13:41:00\"}", News.class);
        News late = gson.fromJson("{\"ID\":\"2\",\"Title\":\"有图\",\"AddDate\":\"2026/11/28 13:41:00\",\"ImageUrl\":\""
                + NetRequestFactory.Endpoint + "/img/late" + System.nanoTime() + ".png\"}", News.class);
        View shown = list.getChildAt(0);
        AppRun.waitFor("the row's image", () -> ((ImageView) shown.findViewById(R.id.item_img)).getDrawable() != null);
        // Detaching the adapter stops the list from laying out rows while the test calls getView
        // itself.
        list.setAdapter(null);
        adapter.setData(Arrays.asList(late, noImage));
        // loading is a row that has just started fetching the late image.
        View loading = adapter.getView(0, null, list);
        for (View row : new View[]{shown, loading}) {
            // Reusing each row for the imageless article must return that same view.
            assertEquals(row, adapter.getView(1, row, list));
        }
        // A fresh row for the late article lets the test wait until that image has been fetched
        // and set.
        View other = adapter.getView(0, null, list);
        AppRun.waitFor("the late image", () -> ((ImageView) other.findViewById(R.id.item_img)).getDrawable() != null);
        // The extra time gives any late delivery a chance to reach the reused rows.
        AppRun.advance(500);
        for (View row : new View[]{shown, loading}) {
            // Neither reused row may show the earlier image or the late one.
            assertNull(((ImageView) row.findViewById(R.id.item_img)).getDrawable());
        }
    }
}
