/*
 * Checks the video tab of the main screen. The sixth tab lists ten rows, each with a title, a view
 * count, a duration and a thumbnail; pulling up at the end adds page 2, pulling down reloads page
 * 1, and tapping a row opens VideoDetailsActivity for that video. A refresh without network must
 * show the error view and leave no loading dialog open. A second test pins how AppConfig.getTime
 * writes a count of seconds.
 */
package com.lanrevex.www.hrootnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.uilts.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void videoTabShowsRowsPagesAndOpensDetails() throws Exception {
        MainActivity main = AppRun.startMain();
        main.mTabLayout.getTabAt(5).select();
        // Index 5 is the tab selected above, so this finds that tab's list.
        PullToRefreshListView pull = (PullToRefreshListView) NewsListTest.page(main, 5).findViewById(R.id.video_lv);
        ListView list = pull.getRefreshableView();
        AppRun.waitFor("the video rows", () -> NewsListTest.rows(list) == 10);
        AppRun.advance(100);
        View row = NewsListTest.rowView(list, 0);
        TextView looks = (TextView) row.findViewById(R.id.look_count_tv);
        TextView length = (TextView) row.findViewById(R.id.total_time_tv);
        assertEquals("精彩视频1", ((TextView) row.findViewById(R.id.item_titel)).getText().toString());
        // The view count is shown with a suffix, and the length is the video's seconds as written
        // by AppConfig.getTime.
        assertEquals("107次观看", looks.getText().toString());
        assertEquals("00:45", length.getText().toString());
        // Index 0 of getCompoundDrawables is the left drawable, so both labels must carry an icon
        // on that side.
        assertNotNull(looks.getCompoundDrawables()[0]);
        assertNotNull(length.getCompoundDrawables()[0]);
        ImageView thumbnail = (ImageView) row.findViewById(R.id.item_img);
        AppRun.waitFor("the thumbnail", () -> thumbnail.getDrawable() != null);

        list.setSelection(list.getCount() - 2); // the last row; the footer below it takes no selection
        AppRun.advance(100);
        // A negative drag pulls up from the end; page 2 brings two more rows, which makes 12 rows
        // in all.
        AppRun.drag(pull, -600);
        AppRun.waitFor("page 2", () -> NewsListTest.rows(list) == 12);
        list.setSelection(0);
        AppRun.advance(100);
        // Pulling down from the top replaces the list with page 1, so the count falls back to 10.
        AppRun.drag(pull, 600);
        AppRun.waitFor("page 1 again", () -> NewsListTest.rows(list) == 10);

        NewsListTest.tapRow(list, 2);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), intent.getComponent().getClassName());
        IntentBean bean = intent.getParcelableExtra("DETAILS_BEAN");
        // The tapped third row must hand the details screen the id of that row's video.
        assertEquals("502", bean.getId());

        // With the network off, the refresh must end with the error layout shown, the loading
        // dialog closed and the pull no longer refreshing.
        AppRun.setNetwork(false);
        AppRun.drag(pull, 600);
        assertEquals(View.VISIBLE, NewsListTest.page(main, 5).findViewById(R.id.error_ll).getVisibility());
        assertFalse("the loading dialog", ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void getTimeWritesSecondsMinutesAndHours() {
        // Under an hour the result is zero-padded mm:ss; from 3600 it is hh:mm:ss. For example,
        // 3725 is 1 h, 2 min and 5 s, which gives "01:02:05".
        assertEquals("00:07", AppConfig.getTime("7"));
        assertEquals("00:59", AppConfig.getTime("59"));
        assertEquals("01:00", AppConfig.getTime("60"));
        assertEquals("02:05", AppConfig.getTime("125"));
        assertEquals("10:10", AppConfig.getTime("610"));
        assertEquals("59:59", AppConfig.getTime("3599"));
        assertEquals("01:00:00", AppConfig.getTime("3600"));
        assertEquals("01:00:45", AppConfig.getTime("3645"));
        assertEquals("01:02:05", AppConfig.getTime("3725"));
        assertEquals("01:10:15", AppConfig.getTime("4215"));
    }
}
