/*
 * Binds and clears the two TextViews of one CorrelReadAdapter row holder, looking each up by id in
 * the row view; a missing id fails with the quoted field name.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.lanrevex.www.hrootnews.R;

public class CorrelReadAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrevex.www.hrootnews.adapter.CorrelReadAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (android.widget.TextView) view;
    // The id is spelled tiem_tv.
    view = finder.findRequiredView(source, R.id.tiem_tv, "field 'timeTv'");
    target.timeTv = (android.widget.TextView) view;
  }

  public static void reset(com.lanrevex.www.hrootnews.adapter.CorrelReadAdapter.ViewHolder target) {
    target.titleTv = null;
    target.timeTv = null;
  }
}
