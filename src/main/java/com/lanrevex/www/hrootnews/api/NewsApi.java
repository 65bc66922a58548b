package com.lanrevex.www.hrootnews.api;

import com.lanrevex.www.hrootnews.bean.AdListBean;
import com.lanrevex.www.hrootnews.bean.GetartListBean;
import com.lanrevex.www.hrootnews.bean.NewsDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoDetailsBean;
import com.lanrevex.www.hrootnews.bean.VideoListBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * @params 网络请求接口
 */
public interface NewsApi<T> {
    /**
     * 新闻资讯
     *
     * @param nodeId
     * @param page
     * @return
     */
    @GET("/getartlist.ashx")
    Call<GetartListBean> loadNewsList(@Query("nodeid") String nodeId, @Query("page") String page);

    /**
     * 广告
     *
     * @param type
     * @return
     */
    @GET("/getadlist.ashx")
    Call<AdListBean> loadBannerList(@Query("type") String type);

    /**
     * 相关阅读
     *
     * @param Number
     * @return
     */
    @GET("/getnewlist.ashx")
    Call<GetartListBean> loadCorrelRead(@Query("Number") String Number);

    /**
     * 新闻资讯详情
     *
     * @param id
     * @param type
     * @return
     */
    @GET("/getArtContent.ashx")
    Call<NewsDetailsBean> loadNewsDetails(@Query("id") String id, @Query("t") String type);

    /**
     * 获取视频列表
     *
     * @param page
     * @return
     */
    @GET("/getvideolist.ashx")
    Call<VideoListBean> loadVideoList(@Query("page") String page);

    /**
     * 获取视频详情
     *
     * @param id
     * @return
     */
    @GET("/getVideoContent.ashx")
    Call<VideoDetailsBean> loadVideoDetails(@Query("id") String id);
}
