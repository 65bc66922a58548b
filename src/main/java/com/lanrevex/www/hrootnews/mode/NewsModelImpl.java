/*
 * Implements every INewsModel load the same way: check the network state, then make one request
 * through NetRequestFactory and turn its outcome into a listener callback. With no network the
 * listener's error method gets NET_ERROR at once and no request is made. A non-null response is
 * cast to the bean that request returns, and its list, or the bean itself, goes to the success
 * method. A null response gives DATA_ERROR and a failed request gives REQUEST_ERROR.
 */
package com.lanrevex.www.hrootnews.mode;

import android.content.Context;

import com.lanrevex.www.hrootnews.api.NetRequestFactory;
import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.GetartListBean;
import com.lanrevex.www.hrootnews.bean.NewsDetailsBean;
import com.lanrevex.www.hrootnews.bean.ResponseBean;
import com.lanrevex.www.hrootnews.bean.VideoDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoListBean;

public class NewsModelImpl extends BaseImpl implements INewsModel {
    /**
     * Kept only to pass to getNetWork.
     */
    private Context context;


    public NewsModelImpl(Context context){
        this.context=context;

    }
    @Override
    public void loadNewsList(final RequestNewsLoadData listener, String param, String pageindex) {
        // With no network the error callback runs at once, inside this call, before it returns.
        if (getNetWork(context)==NET_ERROR){
            listener.onLoadError(NET_ERROR);
        }else {
            // createNetRequestFrom supplies the news-list request, and toList receives it with the
            // callback that handles its outcome.
            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadNewsList(param,pageindex), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        // The cast relies on this request's payload being a GetartListBean; only
                        // its artlist reaches the listener.
                        GetartListBean getartListBean= (GetartListBean) result.getT();
                        listener.onLoadSuccess(getartListBean.getArtlist());
                    }
                    else {
                        // A null response counts as bad data, code 1.
                        listener.onLoadError(DATA_ERROR);
                    }

                }

                @Override
                public void onError(String error) {
                    // The error text is not passed on; the listener only gets code 2.
                    listener.onLoadError(REQUEST_ERROR);
                }
            });
        }


    }

    @Override
    public void loadBannerList(final RequestBannerLoadData listener, String param) {
        if (getNetWork(context)==NET_ERROR){
            listener.onBannerLoadError(NET_ERROR);
        }else {

            // The banner request takes one parameter, and on success the listener receives the
            // bean's ad list.
            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadBannerList(param), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        AdListBean adListBean= (AdListBean) result.getT();
                        listener.onBannerLoadSuccess(adListBean.getAdList());

                    } else {
                        listener.onBannerLoadError(DATA_ERROR);
                    }
                }

                @Override
                public void onError(String error) {
                    listener.onBannerLoadError(REQUEST_ERROR);
                }
            });

        }
    }

    @Override
    public void loadVideoList(final RequestVideoLoadData listener, String page) {
        if (getNetWork(context)==NET_ERROR){
            listener.onVideoLoadError(NET_ERROR);
        }else {

            // The page goes out as given, with no type.
            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadVideoList(page), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        VideoListBean videoListBean= (VideoListBean) result.getT();
                        listener.onVideoLoadSuccess(videoListBean.getVideolist());

                    } else {
                        listener.onVideoLoadError(DATA_ERROR);
                    }
                }

                @Override
                public void onError(String error) {
                listener.onVideoLoadError(REQUEST_ERROR);
                }
            });
        }
    }

    @Override
    public void loadNewsDetails(final RequestNewsDetailsLoadData listener, String id, String type) {
        if (getNetWork(context)==NET_ERROR){
            listener.onNewsDetailsError(NET_ERROR);
        }
        else {

            // The second parameter, named t in the interface, is sent as the type.
            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadNewsDetails(id,type), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        NewsDetailsBean newsDetailsBean= (NewsDetailsBean) result.getT();
                        // Details hand over the whole bean rather than a list.
                        listener.onNewsDetailsSuccess(newsDetailsBean);

                    } else {
                        listener.onNewsDetailsError(DATA_ERROR);
                    }
                }

                @Override
                public void onError(String error) {
                    listener.onNewsDetailsError(REQUEST_ERROR);
                }
            });
        }
    }

    @Override
    public void loadVideoDetails(final RequestVideoDetailsLoadData listener, String id) {
        if (getNetWork(context)==NET_ERROR){
            listener.onVideoDetailsError(NET_ERROR);
        }
        else {

            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadVideoDetails(id), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        VideoDetailsBean videoDetailsBean= (VideoDetailsBean) result.getT();
                        // The video details bean is passed on whole, like the news details.
                        listener.onVideoDetailsSuccess(videoDetailsBean);

                    } else {
                        listener.onVideoDetailsError(DATA_ERROR);
                    }
                }

                @Override
                public void onError(String error) {
                    listener.onVideoDetailsError(REQUEST_ERROR);
                }
            });
        }
    }

    @Override
    public void loadCorrelRead(final RequestCorrelReadLoadData listener, String Number) {
        if (getNetWork(context)==NET_ERROR){
            listener.onCorrelReadError(NET_ERROR);
        }else {

            // Related reads reuse the GetartListBean payload of the news list, so they arrive as
            // News items just as in loadNewsList.
            NetRequestFactory.toList(NetRequestFactory.createNetRequestFrom().loadCorrelRead(Number), new NetRequestFactory.CallResultListener() {
                @Override
                public void onSuccess(ResponseBean result) {
                    if (result!=null){
                        GetartListBean readBean= (GetartListBean) result.getT();
                        listener.onCorrelReadSuccess(readBean.getArtlist());

                    } else {
                        listener.onCorrelReadError(DATA_ERROR);
                    }
                }

                @Override
                public void onError(String error) {
                    // Failures give REQUEST_ERROR here too, as in every load above.
                    listener.onCorrelReadError(REQUEST_ERROR);
                }
            });
        }
    }
}
