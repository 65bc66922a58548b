/*
 * Holds a news list response as a list of News items, filled by Gson from the JSON key artlist.
 */
package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @params 获取新闻列表
 */
public class GetartListBean implements Serializable {
    private List<News> artlist;

    public List<News> getArtlist() {
        return artlist;
    }

    public void setArtlist(List<News> artlist) {
        this.artlist = artlist;
    }
}
