/*
 * Holds a parsed video-detail response, where the video field wraps one VideoBean with the title,
 * view count, add time, youkuid and intro, all kept as strings.
 */
package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;

/**
 * @params 视频详情
 */
public class VideoDetailsBean implements Serializable {
    private VideoBean video;

    public VideoBean getVideo() {
        return video;
    }

    public class VideoBean implements Serializable {
        private String title;
        private String view_num;
        private String addtime;
        private String youkuid;
        private String intro;

        public String getTitle() {
            return title;
        }

        /**
         * The view count arrives as a string, so any numeric use needs parsing first.
         */
        public String getView_num() {
            return view_num;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getYoukuid() {
            return youkuid;
        }

        public String getIntro() {
            return intro;
        }
    }
}
