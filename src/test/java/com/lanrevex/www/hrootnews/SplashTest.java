/*
 * Runs AppStartActivity under Robolectric against a local news server. With an ad of type 4 it
 * shows the skip and enter buttons, and it opens the main screen about three seconds later, at
 * once on skip, or the ad's web page on a tap. With no network, an empty ad list, a server error
 * or an unreachable host it still opens the main screen. setUp starts the server and turns the
 * network on before each test, and tests that need other answers repoint
 * NetRequestFactory.Endpoint. Each timing is checked from both sides: nothing has started just
 * before it, and the activity has started just after it.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.lanrevex.www.hrootnews.api.NetRequestFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Set by showAd or by each test, so the helpers and the assertions work on the same activity.
     */
    private AppStartActivity splash;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        AppRun.setNetwork(true);
    }

    /** Starts the splash, runs its first second and waits until the ad of type 4 shows. */
    private void showAd() {
        splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        assertEquals(View.GONE, splash.mGoNextIv.getVisibility());
        AppRun.advance(1000);
        // The ad comes over real HTTP rather than on the scheduler's clock, so the buttons are
        // awaited on a condition instead of by advancing time.
        AppRun.waitFor("the ad buttons", () -> splash.mGoNextIv.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, splash.mGoinIv.getVisibility());
        assertNotNull(splash.mAppStartIv.getDrawable());
    }

    /**
     * A null intent means no activity was started; otherwise its component must name the expected
     * class.
     */
    private void assertOpened(Class<?> activity, Intent intent) {
        assertNotNull("nothing opened", intent);
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void adShowsThenMainOpensThreeSecondsLater() {
        showAd();
        // The ad became visible about 1000 ms in; 2900 ms more opens nothing and 200 ms beyond
        // that opens main, so the switch falls within 3000 ± 100 ms of the ad showing.
        AppRun.advance(2900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.advance(200);
        assertOpened(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensMainOnlyOnce() {
        showAd();
        splash.mGoNextIv.performClick();
        assertOpened(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        // Five more seconds pass the pending three-second switch, which must not start main a
        // second time.
        AppRun.advance(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tappingTheAdOpensItsPage() {
        showAd();
        splash.mGoinIv.performClick();
        Intent intent = shadowOf(splash).getNextStartedActivity();
        assertOpened(WebViewActivity.class, intent);
        assertEquals(NetRequestFactory.Endpoint + "/ad/41.html", intent.getStringExtra("AppADUrl"));
        assertEquals("广告41", intent.getStringExtra("AppADTitle"));
        assertEquals(NetRequestFactory.Endpoint + "/img/ad41.png", intent.getStringExtra("AppADImg"));
        // getIntExtra falls back to 0 here, so a 1 proves the extra was set.
        assertEquals(1, intent.getIntExtra("from", 0));
        assertTrue(splash.isFinishing());
        AppRun.advance(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkMainOpensAfterTwoSeconds() throws Exception {
        AppRun.setNetwork(false);
        // The endpoint answers 500 to everything, so no request can produce an ad, and only the
        // missing network should decide the timing.
        NetRequestFactory.Endpoint = AppRun.answerAll(500, "");
        long start = SystemClock.uptimeMillis();
        splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // The wait is counted from start, which was read before setup, so any clock time setup
        // used counts toward the 1990 ms.
        AppRun.advance(start + 1990 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.advance(10);
        assertOpened(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.mGoNextIv.isShown());
    }

    /** The ad request ends in a success with no ad, or an error; both go on a second later. */
    private void assertMainOpensASecondAfterTheAnswer(int status, String body) throws Exception {
        NetRequestFactory.Endpoint = AppRun.answerAll(status, body);
        splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // The count of answers so far, so the wait below notices only the new answer to this
        // splash's request.
        int before = AppRun.answered.get();
        // The ad request goes out after the first second, so the clock is moved by 1000 ms before
        // waiting for its answer.
        AppRun.advance(1000);
        AppRun.waitFor("the answer", () -> AppRun.answered.get() > before, 0);
        long answeredAt = System.currentTimeMillis();
        // Half a second of real time after the answer lets its callback run before the clock moves
        // again.
        AppRun.waitFor("its callback", () -> System.currentTimeMillis() > answeredAt + 500, 0);
        // A frame may move the clock a few ms around the callback, hence the window.
        AppRun.advance(950);
        // Trace: nothing by 950 ms after the answer and main by 1050 ms, which pins the delay near
        // one second.
        assertNull(shadowOf(splash).getNextStartedActivity());
        AppRun.advance(100);
        assertOpened(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertEquals(View.GONE, splash.mGoNextIv.getVisibility());
    }

    @Test
    public void emptyAdListOpensMainASecondLater() throws Exception {
        assertMainOpensASecondAfterTheAnswer(200, "{\"adList\":[]}");
    }

    @Test
    public void failedAdRequestOpensMainASecondLater() throws Exception {
        assertMainOpensASecondAfterTheAnswer(500, "");
    }

    @Test
    public void unreachableServerStillOpensMain() throws Exception {
        // Port 0 binds a free port; closing the socket leaves nothing listening there, so
        // connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            NetRequestFactory.Endpoint = "http://127.0.0.1:" + closed.getLocalPort();
        }
        splash = Robolectric.buildActivity(AppStartActivity.class).setup().get();
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below can
        // still take it.
        AppRun.waitFor("the main screen", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertOpened(MainActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /** Back before the ad request, or while it runs: nothing opens later, and no request goes out after back. */
    @Test
    public void leavingTheSplashOpensNothingLater() throws Exception {
        NetRequestFactory.Endpoint = AppRun.answerAll(500, "");
        // At 500 ms back is pressed before the ad request; at 1000 ms it is pressed after the
        // request has gone out.
        for (int shown : new int[]{500, 1000}) {
            ActivityController<AppStartActivity> controller = Robolectric.buildActivity(AppStartActivity.class).setup();
            splash = controller.get();
            int before = AppRun.answered.get();
            AppRun.advance(shown);
            splash.onBackPressed();
            assertTrue(splash.isFinishing());
            controller.pause().stop().destroy();
            long left = System.currentTimeMillis();
            // One second of real time gives any late request a chance to reach the server before
            // the answers are counted.
            AppRun.waitFor("a while", () -> System.currentTimeMillis() > left + 1000);
            AppRun.advance(5000);
            // Trace: shown 1000 should add exactly the one request already sent, and shown 500
            // should add none.
            assertEquals(shown == 1000 ? before + 1 : before, AppRun.answered.get());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}
