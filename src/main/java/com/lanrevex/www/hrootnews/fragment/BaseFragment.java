/*
 * Base for list fragments: creates the news model in onCreate, binds annotated views in
 * onViewCreated, and offers helpers for the pull-to-refresh label, page count, error page and
 * end-of-load cleanup. Subclasses set loadDataType before a request and call loadDataCompView when
 * it ends, which resets the type to LOAD_DATA.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanrevex.www.hrootnews.MainActivity;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.uilts.AppNetWorkReceiver;
import com.lanrevex.www.hrootnews.uilts.T;

/**
 * @params Fragment基类
 */
public class BaseFragment extends Fragment {

    /**
     * Load types are 1, 2 and 3.
     */
    public static int LOAD_DATA = 1; // 加载数据
    public static int REFRESH_DATA = LOAD_DATA + 1;// 刷新数据
    public static int LOAD_MORE_DATA = REFRESH_DATA + 1;// 加载更多数据
    protected INewsModel iNewsModel;
    /**
     * Reset to LOAD_DATA by loadDataCompView after every finished load, so a value set for refresh
     * or load-more lasts one request.
     */
    protected int loadDataType = LOAD_DATA;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iNewsModel = new NewsModelImpl(getActivity());

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills the subclass's @InjectView fields from this view; subclasses must call super
        // before touching them.
        ButterKnife.inject(this, view);
    }

    /**
     * Sets the pull-to-refresh label to the current date and time; it shows the time of this call
     * and changes only when called again.
     */
    public void setListViewTime(PullToRefreshBase listview, Context context) {
        ILoadingLayout loadlabels = listview.getLoadingLayoutProxy();
        loadlabels
                .setLastUpdatedLabel("最近更新："
                        + DateUtils.formatDateTime(context,
                        System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME
                                | DateUtils.FORMAT_SHOW_DATE
                                | DateUtils.FORMAT_ABBREV_ALL));
    }

    /**
     * 根据总条数获取最大页码
     *
     * @param pagerCount 总条数
     * @param size       每页条数
     * @return
     */
    public int setMaxPager(String pagerCount, int size) {
        int pager = 0;
        if (pagerCount != null) {
            // Rounds up, so "45" items at 10 per page gives ceil(4.5) = 5 pages; null gives 0 and
            // a non-numeric string throws NumberFormatException.
            pager = (int) Math.ceil(Double.parseDouble(pagerCount) / size);
        }
        return pager;
    }

    /**
     * 网络链接错误时的错误页面控制
     */
    protected void isErrorView(View listView, RelativeLayout errorView, boolean showError, int text,
                               final RefreshErrorCallback refreshErrorCallback) {

        // Only these two pull-to-refresh types are handled; any other view leaves both views'
        // visibility unchanged.
        if (listView instanceof PullToRefreshScrollView || listView instanceof PullToRefreshListView) {
            if (showError) {
                listView.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
                ((TextView) errorView.findViewById(R.id.error_text)).setText(text);
                ((TextView) errorView.findViewById(R.id.error_text)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry first checks the network and only shows a toast when offline; with
                        // a connection it calls the callback, which must be non-null whenever
                        // showError is true.
                        if (!AppNetWorkReceiver.NetworkState(getActivity())) {// 无网络连接时，发出提示，结束方法
                            T.showShort(getActivity().getResources().getString(R.string.net_info));
                        } else {
                            // 刷新数据
                            refreshErrorCallback.onRefreshErrorCallback();
                        }
                    }
                });
            } else {
                listView.setVisibility(View.VISIBLE);
                errorView.setVisibility(View.GONE);
            }
        }
    }

    interface RefreshErrorCallback {
        void onRefreshErrorCallback();
    }

    /**
     * 刷新数据完成后UI变化
     */
    protected void loadDataCompView(View listView) {

        // Ends the pull gesture on whichever type is passed, hides the host's dialog, which
        // requires the host to be MainActivity, and resets loadDataType.
        if (listView instanceof PullToRefreshScrollView) {
            ((PullToRefreshScrollView) listView).onRefreshComplete();
        } else if (listView instanceof PullToRefreshListView) {
            ((PullToRefreshListView) listView).onRefreshComplete();
        }
        ((MainActivity) getActivity()).dismissProgressDialog();
        loadDataType = LOAD_DATA;
    }
}
