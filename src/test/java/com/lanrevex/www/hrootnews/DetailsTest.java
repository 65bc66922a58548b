/*
 * Robolectric tests of the news and video details screens, the ad web page, and their ad and
 * related-read links, run against the stub server. open builds an activity from an intent whose
 * bean points its image and page URLs at the current Endpoint, so assertions can rebuild the
 * expected URLs from it. Shared helpers check that each ad view starts WebViewActivity with its
 * URL, title and image, and wait for the related-read list to fill. Other tests cover failed
 * loads, answers that arrive after the screen stops, and how the ad page's back button depends on
 * where the page was opened from.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrevex.www.hrootnews.api.NetRequestFactory;
import com.lanrevex.www.hrootnews.bean.IntentBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {

    /**
     * Runs before every test, so each one starts online with Endpoint reset to the stub server
     * even if an earlier test pointed it elsewhere.
     */
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        AppRun.setNetwork(true);
    }

    static <T extends Activity> T open(Class<T> activity, String id, String table, String type) {
        return Robolectric.buildActivity(activity, intent(id, table, type)).setup().get();
    }

    /**
     * Endpoint is read at call time, so a test that changes it first gets URLs on the new host.
     * For example, id 101 gives host/img/art101.png and host/art/101.html.
     */
    private static Intent intent(String id, String table, String type) {
        String host = NetRequestFactory.Endpoint;
        IntentBean bean = new IntentBean(id, table, host + "/img/art" + id + ".png", "标题" + id, "摘要" + id, host + "/art/" + id + ".html");
        bean.setType(type);
        return new Intent().putExtra("DETAILS_BEAN", bean);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view and then reads the next intent the activity started. Ad 21, for example,
     * expects Endpoint/ad/21.html, the title 广告21 and Endpoint/img/ad21.png.
     */
    private static void assertOpensAd(Activity activity, int view, String ad) {
        activity.findViewById(view).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(NetRequestFactory.Endpoint + "/ad/" + ad + ".html", intent.getStringExtra("AppADUrl"));
        assertEquals("广告" + ad, intent.getStringExtra("AppADTitle"));
        assertEquals(NetRequestFactory.Endpoint + "/img/ad" + ad + ".png", intent.getStringExtra("AppADImg"));
    }

    /** The banner ad of type 2 and the sponsor ad of type 3, each opening its page; the five related reads. */
    private static ListView assertAdsAndRelatedReads(Activity activity) {
        // Both waits end only once a picture is set on the view, so the clicks below act on loaded
        // ads.
        AppRun.waitFor("the banner ad", () -> ((ImageView) activity.findViewById(R.id.img1)).getDrawable() != null);
        AppRun.waitFor("the sponsor ad", () -> ((ImageView) activity.findViewById(R.id.zanzu_iv)).getDrawable() != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zanzu_ll).getVisibility());
        assertOpensAd(activity, R.id.img1, "21");
        assertOpensAd(activity, R.id.zanzu_ll, "31");
        // The null check is needed because the related-read list is absent from the view tree
        // until its data arrives; the failure test expects it to stay null.
        AppRun.waitFor("the related reads", () -> activity.findViewById(R.id.listview) != null
                && ((ListView) activity.findViewById(R.id.listview)).getCount() == 5);
        return (ListView) activity.findViewById(R.id.listview);
    }

    @Test
    public void newsDetailsShowTheArticleItsAdsAndRelatedReads() {
        NewsDetailsActivity details = open(NewsDetailsActivity.class, "101", "Article", "6");
        AppRun.waitFor("the article", () -> text(details, R.id.details_title_tv).length() > 0);
        // Once the article is shown, the loading dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("国内新闻第1条：行业动态速览", text(details, R.id.details_title_tv));
        assertEquals("国内新闻    2026-11-28", text(details, R.id.details_date_tv));
        // The body goes in as HTML data, not as a URL, so the check reads the last
        // loadDataWithBaseURL call.
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>国内新闻第1条正文。</p>"));

        ListView related = assertAdsAndRelatedReads(details);
        View row = related.getChildAt(0);
        assertEquals("2026-11-28   LanreVex", ((TextView) row.findViewById(R.id.tiem_tv)).getText().toString());
        // A related read opens NewsDetailsActivity with type -1 and the tapped row's own title.
        related.performItemClick(row, 0, 0);
        IntentBean bean = NewsListTest.detailsBean(shadowOf(details).getNextStartedActivity());
        assertEquals("-1", bean.getType());
        assertEquals(((TextView) row.findViewById(R.id.title_tv)).getText().toString(), bean.getTitle());

        details.findViewById(R.id.back_iv).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void aWeChatArticleLoadsItsOwnPage() {
        // With type 681 the screen loads the bean's own page URL, hides the title, date and ad
        // views, and never builds a loading dialog, so the latest dialog is null.
        NewsDetailsActivity details = open(NewsDetailsActivity.class, "116", "Article", "681");
        assertEquals(NetRequestFactory.Endpoint + "/art/116.html", shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadedUrl());
        for (int id : new int[]{R.id.details_title_tv, R.id.details_date_tv, R.id.img1, R.id.zanzu_iv, R.id.zanzu_ll}) {
            assertEquals(View.GONE, details.findViewById(id).getVisibility());
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedDetailsLeaveTheNewsPageEmpty() {
        // With id 999 the details request fails. After the dialog closes and another 500 ms pass,
        // the title stays empty and the related-read list is never added.
        NewsDetailsActivity details = open(NewsDetailsActivity.class, "999", "Article", "6");
        AppRun.waitFor("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        AppRun.advance(500);
        assertEquals("", text(details, R.id.details_title_tv));
        assertNull(details.findViewById(R.id.listview));
    }

    @Test
    public void videoDetailsShowThePlayerIntroAdsAndRelatedReads() {
        VideoDetailsActivity details = open(VideoDetailsActivity.class, "502", "", "-1");
        AppRun.waitFor("the video", () -> text(details, R.id.details_title_tv).length() > 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("精彩视频3", text(details, R.id.details_title_tv));
        assertEquals("307次观看   2026-11-26", text(details, R.id.details_date_tv));
        WebView player = (WebView) details.findViewById(R.id.video_wv);
        assertEquals(View.VISIBLE, player.getVisibility());
        // The player loads the embed URL given in the video details, not a URL built from
        // Endpoint.
        assertEquals("http://player.youku.com/embed/XMz0003", shadowOf(player).getLastLoadedUrl());
        LinearLayout.LayoutParams size = (LinearLayout.LayoutParams) player.getLayoutParams();
        float density = details.getResources().getDisplayMetrics().density;
        // The height is 16:9 of the width counted in dp: the width in px is divided by density and
        // rounded, integer-divided by 16, multiplied by 9, then scaled back to px and rounded. For
        // example, 320 dp gives 320/16*9 = 180 dp, which is 360 px at density 2.
        assertEquals(Math.round(Math.round(player.getWidth() / density) / 16 * 9 * density), size.height);
        assertEquals(details.getResources().getDimensionPixelOffset(R.dimen.y20), size.leftMargin);
        assertTrue(shadowOf((WebView) details.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("<p>精彩视频3的介绍。</p>"));
        assertAdsAndRelatedReads(details);
        details.findViewById(R.id.back_iv).performClick();
        assertTrue(details.isFinishing());
    }

    /** The answer comes after the screen has gone to the background: it still fills the screen. */
    @Test
    public void detailsArrivingAfterTheScreenStopsStillFillIt() throws Exception {
        // The gate holds every request at the forwarding server, so both screens are built,
        // paused, saved and stopped before any answer comes back; countDown then lets the answers
        // through.
        CountDownLatch gate = new CountDownLatch(1);
        NetRequestFactory.Endpoint = AppRun.behind(gate);
        Activity news = Robolectric.buildActivity(NewsDetailsActivity.class, intent("101", "Article", "6")).setup()
                .pause().saveInstanceState(new Bundle()).stop().get();
        Activity video = Robolectric.buildActivity(VideoDetailsActivity.class, intent("502", "", "-1")).setup()
                .pause().saveInstanceState(new Bundle()).stop().get();
        gate.countDown();
        // Each screen must still add its related-read list even though it is stopped.
        for (Activity details : Arrays.asList(news, video)) {
            AppRun.waitFor("the related reads", () -> details.findViewById(R.id.listview) != null);
        }
    }

    @Test
    public void failedVideoDetailsLeaveThePlayerHidden() {
        // When the load fails, the player is left INVISIBLE rather than GONE.
        VideoDetailsActivity details = open(VideoDetailsActivity.class, "999", "", "-1");
        AppRun.waitFor("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", text(details, R.id.details_title_tv));
        assertEquals(View.INVISIBLE, details.findViewById(R.id.video_wv).getVisibility());
    }

    private static WebViewActivity openAdPage(int from) {
        // The URLs are only compared as strings. from sets what back does: 1 starts MainActivity
        // before finishing, and 0 only finishes.
        Intent intent = new Intent().putExtra("AppADUrl", "http://127.0.0.1:1/ad/11.html")
                .putExtra("AppADTitle", "广告11").putExtra("AppADImg", "http://127.0.0.1:1/img/ad11.png").putExtra("from", from);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void adPageShowsTheAdAndFollowsLinksInPlace() {
        WebViewActivity page = openAdPage(0);
        assertEquals("广告11", text(page, R.id.bar_title_tv));
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals("http://127.0.0.1:1/ad/11.html", shadowOf(web).getLastLoadedUrl());
        // shouldOverrideUrlLoading returns true and loads the link in this same web view, so a
        // followed link stays on the page.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:1/more.html"));
        assertEquals("http://127.0.0.1:1/more.html", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.back_iv).performClick();
        assertTrue(page.isFinishing());
        // With from 0, back starts no other activity.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void adPageFromTheSplashGoesOnToTheMainScreen() {
        WebViewActivity page = openAdPage(1);
        page.findViewById(R.id.back_iv).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
