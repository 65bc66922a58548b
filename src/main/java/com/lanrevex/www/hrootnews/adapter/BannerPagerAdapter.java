package com.lanrevex.www.hrootnews.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * @params 广告Banner适配器: one page per image, positions taken modulo the image count
 */
public class BannerPagerAdapter extends PagerAdapter {
    private List<ImageView> mListImageView;

    public BannerPagerAdapter(List<ImageView> mListImageView) {
        this.mListImageView = mListImageView;
    }

    @Override
    public int getCount() {
        return mListImageView.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = mListImageView.get(position % mListImageView.size());
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * The list is refilled in place, so every page is rebuilt after notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
