/*
 * Declares the data loads the screens start and a callback interface for each. Every load method
 * takes its listener first and its parameters as strings. The result comes back through that
 * listener: an error method with an int code, or a success method with the data.
 */
package com.lanrevex.www.hrootnews.mode;

import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.bean.NewsDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoListBean;

import java.util.List;

public interface INewsModel {




    /**
     * pageindex is a page number as text, such as "2".
     */
    void loadNewsList(RequestNewsLoadData listener, String param, String pageindex);

    void loadBannerList(RequestBannerLoadData listener, String param);

    void loadVideoList(RequestVideoLoadData listener, String page);

    void loadNewsDetails(RequestNewsDetailsLoadData listener, String id, String t);

    void loadVideoDetails(RequestVideoDetailsLoadData listener, String id);

    void loadCorrelRead(RequestCorrelReadLoadData listener, String Number);

    /**
     * In NewsModelImpl errorId is NET_ERROR 0, DATA_ERROR 1 or REQUEST_ERROR 2.
     */
    interface RequestNewsLoadData {
        void onLoadError(int errorId);

        void onLoadSuccess(List<News> newslist);
    }



    interface RequestBannerLoadData {
        void onBannerLoadError(int errorId);

        void onBannerLoadSuccess(List<AdListBean.BannerBean> bannerList);
    }

    interface RequestVideoLoadData {
        void onVideoLoadError(int errorId);

        void onVideoLoadSuccess(List<VideoListBean.VideoBean> videoList);
    }

    interface RequestNewsDetailsLoadData {
       void onNewsDetailsError(int errorId);
        void onNewsDetailsSuccess(NewsDetailsBean newsDetailsBean);
    }
    interface RequestVideoDetailsLoadData {
        void onVideoDetailsError(int errorId);
        void onVideoDetailsSuccess(VideoDetailsBean videoDetailsBean);
    }
    interface RequestCorrelReadLoadData {
        void onCorrelReadError(int errorId);
        void onCorrelReadSuccess(List<News> newsList);
    }
}
