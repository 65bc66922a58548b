package com.lanrevex.www.hrootnews.mode;

import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.bean.NewsDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoListBean;

import java.util.List;

/**
 * Each load reports through its listener: an int code from BaseImpl on error, otherwise the parsed
 * result.
 */
public interface INewsModel {




    /**
     * pageindex is a decimal string; the list screens count it from "1".
     */
    void loadNewsList(RequestNewsLoadData listener, String param, String pageindex);

    void loadBannerList(RequestBannerLoadData listener, String param);

    void loadVideoList(RequesVideoLoadData listener, String page);

    /**
     * The implementation forwards t as the type of the details request.
     */
    void loadNewsDetails(RequesNewsDetailsLoadData listener, String id, String t);

    void loadVideoDetails(RequesVideoDetailsLoadData listener, String id);

    void loadCorrelRead(RequesCorrelReadLoadData listener, String Number);

    interface RequestNewsLoadData {
        void onLoadError(int Error);

        void onLoadSussess(List<News> newslist);
    }



    interface RequestBannerLoadData {
        void onBannerLoadError(int Error);

        void onBannerLoadSussess(List<AdListBean.BannerBean> bannerlList);
    }

    interface RequesVideoLoadData {
        void onVideoLoadError(int errorid);

        void onVideoLoadSussess(List<VideoListBean.VideoBean> adList);
    }

    interface RequesNewsDetailsLoadData {
       void onNewsDetailsError(int errorid);
        void onNewsDetailsSussess(NewsDetailsBean newsDetailsBean);
    }
    interface RequesVideoDetailsLoadData {
        void onVideoDetailsError(int errorid);
        void onVideoDetailsSussess(VideoDetailsBean videoDetailsBean);
    }
    interface RequesCorrelReadLoadData {
        void onCorrelReadError(int errorid);
        void onCorrelReadSussess(List<News> newsList);
    }
}
