/*
 * Shows one type of news as a paged pull-to-refresh list and opens the detail screen of a tapped
 * item. newInstance stores the type in the arguments, and onCreateView reads it back.
 * onViewCreated sets up the list and its adapter, then asks the inherited iNewsModel for page 1
 * with this fragment as the callback. Each pull sets loadDataType and pageIndex before its
 * request, so onLoadSuccess can tell whether to replace the items or append them.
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
import com.lanrevex.www.hrootnews.NewsDetailsActivity;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.adapter.InlandNewsAdapter;
import com.lanrevex.www.hrootnews.bean.IntentBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.mode.INewsModel;

import java.util.List;

public class IntlNewsFragment extends BaseFragment implements INewsModel.RequestNewsLoadData {
    @InjectView(R.id.lnil_lv)
    PullToRefreshListView mListView;
    @InjectView(R.id.error_ll)
    RelativeLayout mErrorRl;
    private InlandNewsAdapter adapter;
    private String type;
    /**
     * Page number sent with every request; pull-down sets it back to 1 and pull-up raises it by
     * one.
     */
    private int pageIndex = 1;

    public static IntlNewsFragment newInstance(String type) {
        IntlNewsFragment intlNewsFragment = new IntlNewsFragment();

        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        intlNewsFragment.setArguments(bundle);

        return intlNewsFragment;

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        // Without arguments the type is an empty string, and that empty string is still sent to
        // loadNewsList.
        type = bundle!=null ? bundle.getString("type") : "";
        return inflater.inflate(R.layout.inil_new_fragment, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initListView();
        initAdapter();

        // The request comes last because its callbacks use both mListView and adapter.
        requestData();

    }

    private void requestData() {

        // The page goes out as text, so page 3 is sent as "3".
        iNewsModel.loadNewsList(this,type, pageIndex+"");
    }



    private void initAdapter() {

        adapter = new InlandNewsAdapter(getActivity());
        mListView.getRefreshableView().setAdapter(adapter);

    }

    private void initListView() {
        setListViewTime(mListView,getActivity());

       mListView.getRefreshableView().setCacheColorHint(Color.TRANSPARENT);
        mListView.getRefreshableView().setSelector(R.color.translucent);


        // BOTH enables pulling in either direction, so both methods of the OnRefreshListener2
        // below are used.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);



        mListView.getRefreshableView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast needs the adapter to hold News items.
                News news = (News) parent.getItemAtPosition(position);

                IntentBean intentBean=new IntentBean(news.getID(),news.getTable(),news.getImageUrl(),news.getTitle(),news.getContent(),news.getURL());

                // The list's type goes into the bean that is sent to the detail screen.
                intentBean.setType(type);

                Intent intent=new Intent(getActivity(), NewsDetailsActivity.class);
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
                // Back to the first page; with REFRESH_DATA its result replaces all items.
                pageIndex=1;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                loadDataType = LOAD_MORE_DATA;
                // Raised before the request: from page 1 a pull-up asks for page 2, and if that
                // fails pageIndex stays 2, so the retry asks for page 2 again.
                pageIndex++;
                ((MainActivity) getActivity()).showProgressDialog();
                requestData();
            }
        });
        

    }

    @Override
    public void onLoadError(int errorId) {
        // Every error code (0 is no network) shows the error view with a retry.
        final int failedLoadType = loadDataType;
        loadDataCompView(mListView);
        // The text shown is R.string.data_error whatever errorId was.
        isErrorView(mListView, mErrorRl, true, R.string.data_error, new RefreshErrorCallback() {
            @Override
            public void onRefreshErrorCallback() {
                ((MainActivity) getActivity()).showProgressDialog();
                // The retry reuses the current pageIndex and the failed loadDataType.
                loadDataType = failedLoadType;
                requestData();
            }
        });


    }

    @Override
    public void onLoadSuccess(List<News> newsList) {


        // LOAD_DATA and REFRESH_DATA replace the items; any other type, such as LOAD_MORE_DATA,
        // appends, so after pages 1 and 2 both pages are listed.
        if (loadDataType == LOAD_DATA || loadDataType == REFRESH_DATA) {
            adapter.setData(newsList);
        } else {
            adapter.addData(newsList);
        }

        loadDataCompView(mListView);
        // With false no error is shown, so the message id is -1 and the callback is null.
        isErrorView(mListView, mErrorRl, false, -1, null);
    }
}
