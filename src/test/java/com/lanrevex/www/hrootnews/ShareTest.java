/*
 * Opens the details screen of article 101, taps its share icon and checks that a dialog shows the
 * ShareSDK platform list in a four-column grid while the activity is held in portrait. Picking the
 * second platform must close the dialog, release the orientation and hand that platform the
 * article's title, page link, summary and picture. The ShareSDK Platform used here records the
 * last parameters it was given, so the test reads them back from it.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.lanrevex.www.hrootnews.api.NetRequestFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void sharingHandsThePickedPlatformTheArticle() throws Exception {
        AppRun.startServer();
        AppRun.setNetwork(true);
        NewsDetailsActivity details = DetailsTest.open(NewsDetailsActivity.class, "101", "Article", "6");
        details.findViewById(R.id.share_iv).performClick();
        AppRun.advance(100);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, details.getRequestedOrientation());
        // The grid is taken as the first child of the dialog's content view, so any wrapper view
        // around it would break this cast.
        GridView grid = (GridView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4, grid.getNumColumns());
        Platform[] platforms = ShareSDK.getPlatformList();
        // There is one cell per platform, and each cell's text is that platform's name; index 1 is
        // both checked here and clicked below.
        assertEquals(platforms.length, grid.getCount());
        assertEquals(platforms[1].getName(), ((TextView) grid.getAdapter().getView(1, null, grid)).getText().toString());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        AppRun.advance(10);
        assertFalse(page.isShowing());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, details.getRequestedOrientation());
        Platform.ShareParams shared = platforms[1].getLastShared();
        // The expected links are built from NetRequestFactory.Endpoint, so they hold for whatever
        // host the endpoint names; url and titleUrl carry the same page.
        String host = NetRequestFactory.Endpoint;
        assertEquals("标题101", shared.get("title"));
        assertEquals(host + "/art/101.html", shared.get("url"));
        assertEquals(host + "/art/101.html", shared.get("titleUrl"));
        assertEquals("摘要101", shared.get("text"));
        assertEquals(host + "/img/art101.png", shared.get("imageUrl"));
    }
}
