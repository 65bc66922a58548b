/*
 * Shows videos as a paged pull-to-refresh list and opens the video detail screen of a tapped item.
 * onViewCreated builds the adapter, sets up the list, then asks the inherited iNewsModel for page
 * 1 with this fragment as the callback. Pull-down resets pageIndex to 1 and pull-up raises it.
 * Each pull sets loadDataType first, so onVideoLoadSuccess knows whether to replace or append the
 * items.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrevex.www.hrootnews.MainActivity;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.VideoDetailsActivity;
import com.lanrevex.www.hrootnews.adapter.VideoNewsAdapter;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.VideoListBean;
import com.lanrevex.www.hrootnews.mode.INewsModel;

import java.util.List;

public class VideoNewsFragment extends BaseFragment implements INewsModel.RequestVideoLoadData {

    @InjectView(R.id.video_lv)
    PullToRefreshListView mListView;

    @InjectView(R.id.error_ll)
    RelativeLayout mErrorRl;

    /**
     * Page number sent with every request, starting at 1.
     */
    private int pageIndex=1;
    private VideoNewsAdapter adapter;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.video_news_fragment,null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is built before the request, whose success callback fills it.
        initAdapter();
        initListView();
        requestData();
    }

    private void requestData() {

        // No type is sent here, only the page as text, such as "2".
        iNewsModel.loadVideoList(this,pageIndex+"");
    }

    private void initAdapter() {

        adapter=new VideoNewsAdapter(getActivity());

        // Here the adapter goes to the pull-to-refresh view itself rather than to its inner
        // ListView.
        mListView.setAdapter(adapter);
    }

    private void initListView() {
        setListViewTime(mListView,getActivity());

        mListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        mListView.getRefreshableView().setSelector(R.color.translucent);

        //设置可上下拉
        mListView.setMode(PullToRefreshBase.Mode.BOTH);

        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The cast needs the adapter to hold VideoBean items.
                VideoListBean.VideoBean videoBean = (VideoListBean.VideoBean) parent.getItemAtPosition(position);
                // The table argument is empty and the type is the fixed "-1", since this fragment
                // has no list type.
                IntentBean intentBean=new IntentBean(videoBean.getId(),"",videoBean.getPic(),videoBean.getTitle(),videoBean.getContent(),videoBean.getUrl());
                intentBean.setType("-1");
                Intent intent=new Intent(getActivity(),VideoDetailsActivity.class);
                Bundle bundle=new Bundle();
                bundle.putParcelable("DETAILS_BEAN",intentBean);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadDataType = REFRESH_DATA;
                // Back to page 1, whose result replaces all items.
                pageIndex=1;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                loadDataType = LOAD_MORE_DATA;
                // Raised before the request; a failed load-more leaves it raised, so the retry
                // asks for the same page, for example page 2 again.
                pageIndex++;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }
        });
    }

    @Override
    public void onVideoLoadError(int errorId) {
        // Every error code (0 is no network) shows the error view. Its retry repeats the failed
        // load of the current page.
        final int failedLoadType = loadDataType;
        loadDataCompView(mListView);
        // The text shown is R.string.data_error whatever errorId was.
        isErrorView(mListView, mErrorRl, true, R.string.data_error, new RefreshErrorCallback() {
            @Override
            public void onRefreshErrorCallback() {
                ((MainActivity) getActivity()).showProgressDialog();
                // Restoring the failed type keeps a retried load-more appending instead of
                // replacing the list, even if loadDataType changed after the error.
                loadDataType = failedLoadType;
                requestData();
            }
        });

    }

    @Override
    public void onVideoLoadSuccess(List<VideoListBean.VideoBean> videoList) {

        // LOAD_DATA and REFRESH_DATA replace the items; LOAD_MORE_DATA appends the new page after
        // them.
        if (loadDataType == LOAD_DATA || loadDataType == REFRESH_DATA) {
            adapter.setData(videoList);
        } else {
            adapter.addData(videoList);
        }

        loadDataCompView(mListView);
        // With false no error is shown, so the message id is -1 and the callback is null.
        isErrorView(mListView, mErrorRl, false, -1, null);


    }
}
