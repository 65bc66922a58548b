/*
 * Binds the two views of an IntlNewsFragment to its fields: inject looks up each required view by
 * id in the source and casts it to the field type, and reset sets both fields back to null.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanrevex.www.hrootnews.R;

public class IntlNewsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final IntlNewsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lnil_lv, "field 'mListView'");
    target.mListView = (PullToRefreshListView) view;
    view = finder.findRequiredView(source, R.id.error_ll, "field 'mErrorRl'");
    target.mErrorRl = (RelativeLayout) view;
  }

  public static void reset(IntlNewsFragment target) {
    target.mListView = null;
    target.mErrorRl = null;
  }
}
