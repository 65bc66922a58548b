/*
 * Holds the parsed news-detail response, where the outer content field wraps one ContentBean with
 * the title, node name, date and body text.
 */
package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;

/**
 * @params 新闻详情
 */
public class NewsDetailsBean implements Serializable {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    /**
     * An inner, non-static class, so each instance is tied to an enclosing NewsDetailsBean.
     */
    public class ContentBean implements Serializable {
        private String Title;
        private String NodeName;
        private String AddDate;
        private String Content;

        public String getTitle() {
            return Title;
        }

        public String getNodeName() {
            return NodeName;
        }

        public String getAddDate() {
            return AddDate;
        }

        public String getContent() {
            return Content;
        }
    }
}
