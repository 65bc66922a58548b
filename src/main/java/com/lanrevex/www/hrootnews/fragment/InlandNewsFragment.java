/*
 * Shows a news list in a pull-to-refresh scroll view, with an ad banner hosted in a child
 * BannerFragment above it. onViewCreated wires the list, adds the banner, then requests page one
 * of the news with the argument "6" and the banner ads. The model reports back through the two
 * listener interfaces this class implements. loadDataType and pageIndex together decide which page
 * is fetched and whether results replace or extend the adapter, and onLoadError keeps a retry that
 * repeats the failed request.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanrevex.www.hrootnews.MainActivity;
import com.lanrevex.www.hrootnews.NewsDetailsActivity;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.WebViewActivity;
import com.lanrevex.www.hrootnews.adapter.InlandNewsAdapter;
import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.weight.MyListView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * @params 新闻列表
 */
public class InlandNewsFragment extends BaseFragment implements INewsModel.RequestNewsLoadData, INewsModel.RequestBannerLoadData {
    @InjectView(R.id.banner)
    LinearLayout layout;
    @InjectView(R.id.home_listview)
    MyListView mListView;
    @InjectView(R.id.home_lsit_ptr)
    PullToRefreshScrollView mPtr;
    @InjectView(R.id.error_ll)
    RelativeLayout mErrorRl;
    BannerFragment bannerFragment;
    private InlandNewsAdapter adapter;
    /**
     * The page requested next; pull-down resets it to 1, pull-up increments it before the request,
     * and a failed request leaves it as it was, so the retry asks for the same page.
     */
    private int pageIndex = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.inland_new_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and banner fragment are created before their requests are sent, so the
        // success callbacks find them set.
        initListView();
        initBanner();
        initAdapter();
        requestData();
        requestBannerData();
    }

    private void initBanner() {
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        bannerFragment = new BannerFragment();
        // commit() is applied later, not here, so the banner's views exist only after the
        // transaction runs; viewPagerChanger relies on that having happened by the time ads
        // arrive.
        getChildFragmentManager().beginTransaction().add(R.id.banner, bannerFragment).commit();
    }

    private void initAdapter() {
        adapter = new InlandNewsAdapter(getActivity());
        mListView.setAdapter(adapter);
    }

    private void initListView() {
        setListViewTime(mPtr, getActivity());
        // BOTH enables pull-down refresh and pull-up load-more, handled by the listener below.
        mPtr.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                News news = (News) parent.getItemAtPosition(position);
                IntentBean intentBean = new IntentBean(news.getID(), news.getTable(), news.getImageUrl(), news.getTitle(), news.getContent(), news.getURL());
                // Opens the detail screen with a Parcelable IntentBean under "DETAILS_BEAN", typed
                // "6" like the list request.
                intentBean.setType("6");
                // 详情跳转
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DETAILS_BEAN", intentBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //ListView刷新的监听事件
        mPtr.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A refresh replaces the adapter contents in onLoadSuccess instead of appending.
                loadDataType = REFRESH_DATA;
                pageIndex = 1;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Load-more makes onLoadSuccess append the page to the existing items.
                loadDataType = LOAD_MORE_DATA;
                // Incremented before the request; if it fails, the retry below fetches this same
                // page again and appends it.
                pageIndex++;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }
        });
    }

    private void requestData() {
        // The dialog shows here only for the first load. The pull listeners and the error retry
        // show it themselves before calling here.
        if (loadDataType == LOAD_DATA) {
            ((MainActivity) getActivity()).showProgressDialog();
        }
        // The page goes as a string, so page 3 is sent as "3".
        iNewsModel.loadNewsList(this, "6", pageIndex + "");
    }

    private void requestBannerData() {
        // Banner ads are requested with type "1"; results arrive in onBannerLoadSuccess.
        iNewsModel.loadBannerList(this, "1");
    }

    @Override
    public void onLoadError(int errorId) {
        // Every error shows the error page. The retry repeats the failed load of the current page,
        // so a failed pull-up appends, and it reloads the banner too.
        final int failedLoadType = loadDataType;
        loadDataCompView(mPtr);
        isErrorView(mPtr, mErrorRl, true, R.string.data_error, new RefreshErrorCallback() {
            @Override
            public void onRefreshErrorCallback() {
                loadDataType = failedLoadType;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
                requestBannerData();
            }
        });
    }

    @Override
    public void onLoadSuccess(List<News> newsList) {
        // First loads and pull-down refreshes replace the items; only load-more appends.
        if (loadDataType == LOAD_DATA || loadDataType == REFRESH_DATA) {
            adapter.setData(newsList);
        } else {
            adapter.addData(newsList);
        }
        loadDataCompView(mPtr);
        // Hides the error page and shows the list again after any success, including a retry.
        isErrorView(mPtr, mErrorRl, false, -1, null);
    }

    /**
     * Banner errors are ignored; the banner keeps whatever images it showed.
     */
    @Override
    public void onBannerLoadError(int errorId) {

    }

    @Override
    public void onBannerLoadSuccess(List<AdListBean.BannerBean> adList) {
        doBannerData(adList);
    }

    private void doBannerData(List<AdListBean.BannerBean> adList) {
        // Builds one full-size ImageView per ad with its image loaded by Picasso. Tapping it opens
        // WebViewActivity with the ad's url, title and image.
        List<ImageView> listImages = new ArrayList<ImageView>();
        // An empty ad list builds no images, so viewPagerChanger clears the banner and its dots.
        for (int i = 0; i < adList.size(); i++) {
            // Final so each click listener captures its own ad.
            final AdListBean.BannerBean adBanner = adList.get(i);
            ImageView imageView = new ImageView(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(layoutParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Picasso.with(getActivity()).load(adBanner.getAppADImg()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("AppADUrl", adBanner.getAppADUrl());
                    intent.putExtra("AppADTitle", adBanner.getAppADTitle());
                    intent.putExtra("AppADImg", adBanner.getAppADImg());
                    startActivity(intent);
                }
            });
            listImages.add(imageView);
        }
        bannerFragment.viewPagerChanger(listImages);
    }
}
