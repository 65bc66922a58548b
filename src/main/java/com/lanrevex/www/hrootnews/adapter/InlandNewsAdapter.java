/*
 * Builds news rows showing a News item's title, formatted add date and an optional thumbnail.
 * getRealView reuses a recycled row when it holds a tagged ViewHolder, otherwise inflates
 * inland_item and tags it. Items come from MyBaseAdapter's getData and are cast to News.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.uilts.AppConfig;
import com.squareup.picasso.Picasso;

public class InlandNewsAdapter extends MyBaseAdapter {
    private Context context;

    public InlandNewsAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(context).inflate(R.layout.inland_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        News news = (News) getData().get(position);
        viewHolder.mTimeTv.setText(AppConfig.formatTime(news.getAddDate()));
        viewHolder.mTitleTv.setText(news.getTitle());
        // TextUtils.isEmpty covers null and "". No load is started then, and a recycled row's
        // pending load and old image are dropped.
        if (!TextUtils.isEmpty(news.getImageUrl())) {
            // Thumbnails are scaled to 170 by 170 pixels and center-cropped, so the square is
            // filled and the longer side's overflow is cut off.
            Picasso.with(context).load(news.getImageUrl()).resize(170, 170).centerCrop().into(viewHolder.mImg);
        } else {
            // The row may be reused, so a load begun for its earlier item could otherwise finish
            // later and put the wrong image here.
            Picasso.with(context).cancelRequest(viewHolder.mImg);
            viewHolder.mImg.setImageDrawable(null);
        }

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.item_img)
        ImageView mImg;
        @InjectView(R.id.item_titel)
        TextView mTitleTv;
        @InjectView(R.id.item_time)
        TextView mTimeTv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
