/*
 * Builds video list rows showing a VideoBean's title, view count, formatted duration and picture.
 * The constructor prepares two icon drawables once. New rows get those icons as left compound
 * drawables and are tagged with a ViewHolder, while recycled rows reuse their holder. Every call
 * rebinds the text and starts a Picasso load for the picture.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.bean.VideoListBean;
import com.lanrevex.www.hrootnews.uilts.AppConfig;
import com.squareup.picasso.Picasso;

public class VideoNewsAdapter extends MyBaseAdapter {
    private Context context;
    /**
     * The same two Drawable objects are shared by every row's text views.
     */
    Drawable clock, reload;

    public VideoNewsAdapter(Context context) {
        this.context = context;
        // Icons are square, x30 pixels per side. setBounds is needed because setCompoundDrawables
        // draws with the bounds as they are set.
        int width=context.getResources().getDimensionPixelOffset(R.dimen.x30);
        clock = context.getResources().getDrawable(R.mipmap.clock);
        reload = context.getResources().getDrawable(R.mipmap.reload);
        clock.setBounds(0, 0, width, width);
        reload.setBounds(0, 0, width, width);
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(context).inflate(R.layout.video_new_item, null);
            viewHolder = new ViewHolder(convertView);
            // Icons are attached only when a row is first built. A recycled row keeps them because
            // nothing here replaces them.
            viewHolder.mLookCountTv.setCompoundDrawables(reload, null,  null, null);
            viewHolder.mTotalTimeTv.setCompoundDrawables(clock, null, null, null);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VideoListBean.VideoBean videoBean = (VideoListBean.VideoBean) getData().get(position);
        viewHolder.mTitleTv.setText(videoBean.getTitle());
        viewHolder.mLookCountTv.setText(videoBean.getView_num() + "次观看");
        viewHolder.mTotalTimeTv.setText(AppConfig.getTime(videoBean.getSeconds()));
        // The picture is loaded even on a reused row, so a new load for the same ImageView
        // replaces whatever it showed for its earlier item.
        Picasso.with(context).load(videoBean.getPic()).into(viewHolder.mImg);
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.item_img)
        ImageView mImg;
        @InjectView(R.id.item_titel)
        TextView mTitleTv;
        @InjectView(R.id.look_count_tv)
        TextView mLookCountTv;
        @InjectView(R.id.total_time_tv)
        TextView mTotalTimeTv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
