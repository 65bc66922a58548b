/*
 * Binds the splash screen's three image views by id from the given source into AppStartActivity's
 * fields. findRequiredView fails, naming the quoted field, if the layout lacks an id.
 */
package com.lanrevex.www.hrootnews;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

public class AppStartActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AppStartActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.go_next_iv, "field 'mGoNextIv'");
    target.mGoNextIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.goin_iv, "field 'mGoinIv'");
    target.mGoinIv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.app_start_iv, "field 'mAppStartIv'");
    target.mAppStartIv = (ImageView) view;
  }

  /**
   * Nulls the same three fields that inject set, so the activity no longer holds its views.
   */
  public static void reset(AppStartActivity target) {
    target.mGoNextIv = null;
    target.mGoinIv = null;
    target.mAppStartIv = null;
  }
}
