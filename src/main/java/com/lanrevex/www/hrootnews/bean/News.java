package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;

/**
 * @params 新闻条目
 */
public class News implements Serializable {
    /**
     * Gson fills these fields from the JSON keys of the same names, capitals included.
     */
    private String ID;
    private String Table;
    private String ImageUrl;
    private String Title;
    private String Content;
    private String URL;
    private String AddDate;

    public String getID() {
        return ID;
    }

    public String getTable() {
        return Table;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getTitle() {
        return Title;
    }

    public String getContent() {
        return Content;
    }

    public String getURL() {
        return URL;
    }

    public String getAddDate() {
        return AddDate;
    }
}
