/*
 * Looks up the main screen's ViewPager and TabLayout by id in the given source and assigns them to
 * MainActivity's fields; reset sets both back to null. A missing id makes findRequiredView fail,
 * naming the field.
 */
package com.lanrevex.www.hrootnews;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) view;
  }

  public static void reset(MainActivity target) {
    target.mViewPager = null;
    target.mTabLayout = null;
  }
}
