/*
 * Binds the eight views of the news details screen into NewsDetailsActivity's fields by id from
 * the given source, casting each to its declared widget type; reset nulls the same eight fields.
 * findRequiredView fails with the quoted field description when an id is missing, so the layout
 * must contain all eight. Note the pairings: id img1 feeds bannerIv, zanzu_ll feeds linearLayout,
 * and zanzu_iv feeds mZanzhuIv. The activity's onClick switches on img1 and zanzu_ll.
 */
package com.lanrevex.www.hrootnews;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

public class NewsDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewsDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'mBackIv'");
    target.mBackIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.share_iv, "field 'mShareIv'");
    target.mShareIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (WebView) view;
    view = finder.findRequiredView(source, R.id.details_title_tv, "field 'mTitleTv'");
    target.mTitleTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.details_date_tv, "field 'mDateTv'");
    target.mDateTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.zanzu_iv, "field 'mZanzhuIv'");
    target.mZanzhuIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.img1, "field 'bannerIv'");
    target.bannerIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.zanzu_ll, "field 'linearLayout'");
    target.linearLayout = (LinearLayout) view;
  }

  public static void reset(NewsDetailsActivity target) {
    target.mBackIv = null;
    target.mShareIv = null;
    target.mWebview = null;
    target.mTitleTv = null;
    target.mDateTv = null;
    target.mZanzhuIv = null;
    target.bannerIv = null;
    target.linearLayout = null;
  }
}
