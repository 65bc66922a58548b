/*
 * Binds the image and two text views of one InlandNewsAdapter row holder from the row view, and
 * reset clears them. Each findRequiredView call fails if its id is absent, naming the field in the
 * message. The casts expect one ImageView and two TextViews.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrevex.www.hrootnews.R;

public class InlandNewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrevex.www.hrootnews.adapter.InlandNewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'mImg'");
    target.mImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_titel, "field 'mTitleTv'");
    target.mTitleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.item_time, "field 'mTimeTv'");
    target.mTimeTv = (android.widget.TextView) view;
  }

  public static void reset(com.lanrevex.www.hrootnews.adapter.InlandNewsAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTitleTv = null;
    target.mTimeTv = null;
  }
}
