/*
 * Shows a related-reading list and opens a news detail screen when an item is tapped.
 * onViewCreated attaches a new adapter, asks a fresh news model for related items with the
 * argument "5", and fills the adapter on success. Errors are ignored, so the adapter keeps
 * whatever it held. Unlike the other fragments here it extends the platform Fragment rather than
 * the support one.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lanrevex.www.hrootnews.NewsDetailsActivity;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.adapter.CorrelReadAdapter;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.mode.INewsModel;
import com.lanrevex.www.hrootnews.mode.NewsModelImpl;
import com.lanrevex.www.hrootnews.weight.MyListView;

import java.util.List;

/**
 * @params 相关阅读
 */
public class CorrelFragment extends Fragment {
    MyListView mListView;
    private CorrelReadAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.correl_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (MyListView) view.findViewById(R.id.listview);
        // A new model is created on each view creation, so every recreated view requests the list
        // again.
        INewsModel iNewsModel = new NewsModelImpl(getActivity());
        adapter = new CorrelReadAdapter(getActivity());
        mListView.setAdapter(adapter);
        iNewsModel.loadCorrelRead(new INewsModel.RequestCorrelReadLoadData() {
            @Override
            public void onCorrelReadError(int errorId) {

            }

            @Override
            public void onCorrelReadSuccess(List<News> newsList) {
                adapter.setData(newsList);
            }
        }, "5");
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items come from the adapter as News; the detail bean gets type "-1" where the
                // news list uses "6", and travels as a Parcelable under "DETAILS_BEAN".
                News news = (News) parent.getItemAtPosition(position);
                IntentBean intentBean = new IntentBean(news.getID(), news.getTable(), news.getImageUrl(), news.getTitle(), news.getContent(), news.getURL());
                intentBean.setType("-1");
                // 详情跳转
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putParcelable("DETAILS_BEAN", intentBean);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
