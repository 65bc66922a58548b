/*
 * Holds a parsed video list, where videolist carries one VideoBean per item with its id, title,
 * picture address, content, url, view count and length, all as strings. VideoNewsAdapter casts its
 * rows to VideoBean and reads title, view_num, seconds and pic for each row.
 */
package com.lanrevex.www.hrootnews.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @params 视频列表
 */
public class VideoListBean implements Serializable {
    /**
     * Stays null if the JSON has no videolist key, and MyBaseAdapter.addData skips a null list.
     */
    private List<VideoBean> videolist;

    public List<VideoBean> getVideolist() {
        return videolist;
    }

    public class VideoBean implements Serializable {
        private String id;
        private String title;
        private String pic;
        private String content;
        private String url;
        private String view_num;
        /**
         * The length in seconds, as AppConfig.getTime reads it.
         */
        private String seconds;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getContent() {
            return content;
        }

        public String getUrl() {
            return url;
        }

        public String getView_num() {
            return view_num;
        }

        public String getSeconds() {
            return seconds;
        }
    }
}
