/*
 * Shows a looping, auto-scrolling banner pager with one radio-button dot per image. onViewCreated
 * finds the pager and dot group and builds the adapter over an empty list. viewPagerChanger later
 * refills that list and rebuilds the dots, and each page change checks the matching dot.
 * viewPagerChanger and selectRadioButton need onViewCreated to have run first, since the list,
 * adapter and dot group are set only there.
 */
package com.lanrevex.www.hrootnews.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.adapter.BannerPagerAdapter;
import com.lanrevex.www.hrootnews.uilts.FixedSpeedScroller;
import com.lanrevex.www.hrootnews.weight.AutoScrollViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * @params 广告Bannner页
 */
public class BannerFragment extends Fragment {

    private AutoScrollViewPager mPager;
    private BannerPagerAdapter mBannerAdapter;
    private RadioGroup mRadioGroup;
    private List<ImageView> mListImageView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.auto_scroll_view, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPager = (AutoScrollViewPager) view.findViewById(R.id.vp_ImgContent);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_DotLayout);
        init();
    }

    public void init() {
        initViewPager();
        initRadioGroup();
    }

    /**
     * The adapter holds mListImageView itself. viewPagerChanger refills that same list in place,
     * so assigning a new list object here would leave the adapter on the old one.
     */
    public void initViewPager() {
        mListImageView = new ArrayList<ImageView>();
        mBannerAdapter = new BannerPagerAdapter(mListImageView);
        mPager.setAdapter(mBannerAdapter);
        mPager.startAutoScroll(2000);
        mPager.setDirection(5000);
        mPager.setInterval(5000);
        mPager.setStopScrollWhenTouch(true);
        mPager.setCycle(true);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                selectRadioButton(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // 通过反射替换ViewPager的Scroller以控制切换速度
        try {
            // Replaces the pager's private scroller field through reflection; any exception is
            // swallowed and the pager keeps its default scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(getActivity(), new AccelerateInterpolator());
            field.set(mPager, scroller);
            scroller.setmDuration(1000);
        } catch (Exception e) {
        }
    }

    /**
     * Checks the dot at position modulo the image count and unchecks the rest; with 3 images, page
     * 7 checks dot 1. When no dots exist the loop never runs, so an empty list never reaches the
     * modulo.
     */
    public void selectRadioButton(int position) {
        int size = mListImageView.size();
        for (int i = 0; i < mRadioGroup.getChildCount(); i++) {
            RadioButton mRadioButton = (RadioButton) mRadioGroup.getChildAt(i);
            if (i == position % size) {
                mRadioButton.setChecked(true);
            } else {
                mRadioButton.setChecked(false);
            }
        }
    }

    public void initRadioGroup() {
    }

    /**
     * Clears and refills the adapter's own list, so null or empty input empties the banner, then
     * notifies the adapter and rebuilds the dots from scratch. Each dot is tagged with its index
     * and the first is checked; 4 images give dots tagged 0 to 3 with dot 0 checked.
     */
    public void viewPagerChanger(List<ImageView> mList) {
        mListImageView.clear();
        if (mList != null) {
            mListImageView.addAll(mList);
        }
        mBannerAdapter.notifyDataSetChanged();
        mRadioGroup.removeAllViews();
        int size = mListImageView.size();
        // A single image gets no dot; zero images also get none because the loop runs zero times.
        if (size != 1) {
            for (int i = 0; i < size; i++) {
                RadioButton rbDot = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.pager_dot, mRadioGroup, false);
                rbDot.setTag(i);
                mRadioGroup.addView(rbDot);
                if (i == 0) {
                    rbDot.setChecked(true);
                }
            }
        }
    }
}
