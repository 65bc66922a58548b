/*
 * Holds the parsed ad list response: a list of BannerBean entries, each carrying id, title, link
 * url, image url and type strings. InlandNewsFragment turns each entry into one banner image,
 * showing the image and opening the link with its title and image when tapped.
 */
package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @params 广告
 */
public class AdListBean implements Serializable {
    private List<BannerBean> adList;

    public List<BannerBean> getAdList() {
        return adList;
    }

    public void setAdList(List<BannerBean> adList) {
        this.adList = adList;
    }

    public class BannerBean implements Serializable {
        /**
         * Default Gson reads JSON keys by field name, so renaming these capitalized fields changes
         * which keys get filled.
         */
        private String AppADID;
        private String AppADTitle;
        private String AppADUrl;
        private String AppADImg;
        private String AppADType;

        public String getAppADID() {
            return AppADID;
        }

        public void setAppADID(String appADID) {
            AppADID = appADID;
        }

        public String getAppADTitle() {
            return AppADTitle;
        }

        public void setAppADTitle(String appADTitle) {
            AppADTitle = appADTitle;
        }

        public String getAppADUrl() {
            return AppADUrl;
        }

        public void setAppADUrl(String appADUrl) {
            AppADUrl = appADUrl;
        }

        public String getAppADImg() {
            return AppADImg;
        }

        public void setAppADImg(String appADImg) {
            AppADImg = appADImg;
        }

        public String getAppADType() {
            return AppADType;
        }

        public void setAppADType(String appADType) {
            AppADType = appADType;
        }
    }
}
