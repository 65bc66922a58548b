/*
 * Binds InlandNewsFragment's four views by id straight into its package-visible fields when
 * ButterKnife.inject runs, so those fields must not be private. findRequiredView fails if an id is
 * missing from the layout.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.weight.MyListView;

public class InlandNewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lanrevex.www.hrootnews.fragment.InlandNewsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'layout'");
    target.layout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.home_listview, "field 'mListView'");
    target.mListView = (MyListView) view;
    view = finder.findRequiredView(source, R.id.home_lsit_ptr, "field 'mPtr'");
    target.mPtr = (PullToRefreshScrollView) view;
    view = finder.findRequiredView(source, R.id.error_ll, "field 'mErrorRl'");
    target.mErrorRl = (RelativeLayout) view;
  }

  /**
   * Nulls the same four fields, dropping the fragment's references to the old view.
   */
  public static  void reset(com.lanrevex.www.hrootnews.fragment.InlandNewsFragment target) {
    target.layout = null;
    target.mListView = null;
    target.mPtr = null;
    target.mErrorRl = null;
  }
}
