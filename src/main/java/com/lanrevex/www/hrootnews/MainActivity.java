/*
 * Hosts the main news screen: a ViewPager of seven fragments, with a TabLayout showing their
 * titles. onCreate registers a connectivity receiver, inflates the layout and binds the views. It
 * then builds titles from the tablayout_array resource and fragments in a fixed order, and hands
 * both lists to TabFragmentAdapter. The receiver registered in onCreate is unregistered in
 * onDestroy.
 */
package com.lanrevex.www.hrootnews;

import android.annotation.TargetApi;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.fragment.InlandNewsFragment;
import com.lanrevex.www.hrootnews.fragment.IntlNewsFragment;
import com.lanrevex.www.hrootnews.fragment.VideoNewsFragment;
import com.lanrevex.www.hrootnews.uilts.AppConfig;
import com.lanrevex.www.hrootnews.uilts.AppNetWorkReceiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    ViewPager mViewPager;
    @InjectView(R.id.tablayout)
    TabLayout mTabLayout;
    private List<Fragment> list_fragment;
    private List<String> list_title;
    private AppNetWorkReceiver appNetWorkReceiver;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppConfig.setTranslucentStatus(this);
        super.onCreate(savedInstanceState);
        registerNetWork();
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        initTabLayout();
    }

    private void registerNetWork() {
        appNetWorkReceiver = new AppNetWorkReceiver();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(appNetWorkReceiver, intentFilter);
    }

    /**
     * Order matters: fragment i pairs with title i of tablayout_array. The IntlNewsFragment pages
     * differ only by the string passed to newInstance.
     */
    private void initFragment() {
        list_fragment = new ArrayList<>();
        list_fragment.add(new InlandNewsFragment());
        list_fragment.add(IntlNewsFragment.newInstance("673"));
        list_fragment.add(IntlNewsFragment.newInstance("674"));
        list_fragment.add(IntlNewsFragment.newInstance("0"));
        list_fragment.add(IntlNewsFragment.newInstance("681"));
        list_fragment.add(new VideoNewsFragment());
        list_fragment.add(IntlNewsFragment.newInstance("122"));
    }

    private void initTitle() {
        String[] data = getResources().getStringArray(R.array.tablayout_array);
        list_title = new ArrayList<>();
        Collections.addAll(list_title, data);
    }

    private void initTabLayout() {
        initTitle();
        initFragment();
        mViewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager(),
                list_fragment, list_title));
        // With seven pages and a limit of 7, every fragment is created up front and kept, so
        // switching tabs never rebuilds one.
        mViewPager.setOffscreenPageLimit(7);
        // TabLayout关联ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    // TabLayout的适配器
    public class TabFragmentAdapter extends FragmentPagerAdapter {
        /**
         * Holds the activity's lists by reference; position i of each list must describe the same
         * page.
         */
        private List<Fragment> list_fragment;
        private List<String> list_Title;

        public TabFragmentAdapter(FragmentManager fm, List<Fragment> list_fragment, List<String> list_Title) {
            super(fm);
            this.list_fragment = list_fragment;
            this.list_Title = list_Title;
        }

        //得到每个item
        @Override
        public Fragment getItem(int position) {
            return list_fragment.get(position);
        }

        //得到item的总数
        @Override
        public int getCount() {
            // The count comes from the titles, not the fragments. If tablayout_array has more than
            // seven entries, getItem throws IndexOutOfBoundsException; if it has fewer, the extra
            // fragments are never shown.
            return list_Title.size();
        }

        //得到头标题
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in onCreate, so the receiver does not outlive the activity.
        unregisterReceiver(appNetWorkReceiver);

    }
}
