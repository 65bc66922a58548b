/*
 * Carries a news item's fields to the details screen as a Parcelable. writeToParcel writes the
 * seven strings in field order, and the Parcel constructor reads them back in the same order: the
 * first six go through the public constructor and type comes last. Reordering either side shifts
 * values into the wrong fields. type is the one field set after construction, through setType.
 */
package com.lanrevex.www.hrootnews.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @params 详情页参数, passed under "DETAILS_BEAN"
 */
public class IntentBean implements Parcelable {
    private String id;
    private String table;
    private String imgUrl;
    private String title;
    private String content;
    private String url;
    private String type;

    public IntentBean(String id, String table, String imgUrl, String title, String content, String url) {
        this.id = id;
        this.table = table;
        this.imgUrl = imgUrl;
        this.title = title;
        this.content = content;
        this.url = url;
    }

    protected IntentBean(Parcel in) {
        // Parcel reads are positional, so the argument order here must match the write order in
        // writeToParcel; for example, the third string written, imgUrl, fills the third parameter.
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        type = in.readString();
    }

    public static final Creator<IntentBean> CREATOR = new Creator<IntentBean>() {
        @Override
        public IntentBean createFromParcel(Parcel in) {
            return new IntentBean(in);
        }

        @Override
        public IntentBean[] newArray(int size) {
            return new IntentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the bean holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(table);
        dest.writeString(imgUrl);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeString(type);
    }

    public String getId() {
        return id;
    }

    public String getTable() {
        return table;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
