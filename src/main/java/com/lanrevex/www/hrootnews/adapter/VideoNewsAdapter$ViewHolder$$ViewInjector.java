/*
 * Binds the thumbnail, title, view-count and duration views of one VideoNewsAdapter row holder
 * from the row view, and reset nulls all four. findRequiredView fails for an id the row lacks,
 * quoting the field name. Each cast expects the listed widget type, and the adapter sets icons on
 * the two count views right after this binding.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrevex.www.hrootnews.R;

public class VideoNewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrevex.www.hrootnews.adapter.VideoNewsAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_img, "field 'mImg'");
    target.mImg = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.item_titel, "field 'mTitleTv'");
    target.mTitleTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.look_count_tv, "field 'mLookCountTv'");
    target.mLookCountTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total_time_tv, "field 'mTotalTimeTv'");
    target.mTotalTimeTv = (android.widget.TextView) view;
  }

  public static void reset(com.lanrevex.www.hrootnews.adapter.VideoNewsAdapter.ViewHolder target) {
    target.mImg = null;
    target.mTitleTv = null;
    target.mLookCountTv = null;
    target.mTotalTimeTv = null;
  }
}
