/*
 * Binds the nine view fields of VideoDetailsActivity to views looked up by id in the given source,
 * and reset sets the same nine fields back to null. Each findRequiredView call fails when its id
 * is absent, and the quoted text names the field that could not be bound. Each cast expects the
 * view under that id to be the matching widget type.
 */
package com.lanrevex.www.hrootnews;

import android.view.View;

import butterknife.ButterKnife;

public class VideoDetailsActivity$$ViewInjector {
  /**
   * Every id must already be present in source, so this must run after the layout is set; the
   * activity binds right after setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final com.lanrevex.www.hrootnews.VideoDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
    target.mBackIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.share_iv, "field 'mShareIv'");
    target.mShareIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.video_wv, "field 'videoWv'");
    target.videoWv = (android.webkit.WebView) view;
    view = finder.findRequiredView(source, R.id.details_title_tv, "field 'mTitleTv'");
    target.mTitleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.details_date_tv, "field 'mDateTv'");
    target.mDateTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.zanzu_iv, "field 'mZanzhuIv'");
    target.mZanzhuIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'bannerIv'");
    target.bannerIv = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.zanzu_ll, "field 'linearLayout'");
    target.linearLayout = (android.widget.LinearLayout) view;
  }

  public static void reset(com.lanrevex.www.hrootnews.VideoDetailsActivity target) {
    target.mBackIv = null;
    target.mShareIv = null;
    target.mWebview = null;
    target.videoWv = null;
    target.mTitleTv = null;
    target.mDateTv = null;
    target.mZanzhuIv = null;
    target.bannerIv = null;
    target.linearLayout = null;
  }
}
