/*
 * Fills rows that each show a News item's title and formatted add date. getRealView reuses a
 * recycled row when it carries a holder, otherwise inflates correl_read_item and tags it. getData
 * and getLayoutInflater come from MyBaseAdapter.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanrevex.www.hrootnews.R;
import com.lanrevex.www.hrootnews.bean.News;
import com.lanrevex.www.hrootnews.uilts.AppConfig;

public class CorrelReadAdapter extends MyBaseAdapter {
    private Context context;

    public CorrelReadAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected View getRealView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A recycled view with no tag is re-inflated, so the cast on the tag only runs when a
        // holder was stored.
        if (convertView == null || convertView.getTag() == null) {
            convertView = getLayoutInflater(context).inflate(R.layout.correl_read_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
       // Every item in getData must be a News, or this cast fails.
       News news=(News)getData().get(position);
        // The formatted date is followed by three spaces and "LanreVex".
        viewHolder.timeTv.setText(AppConfig.formatTime(news.getAddDate())+"   LanreVex");
        viewHolder.titleTv.setText(news.getTitle());

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.title_tv)
        TextView titleTv;
        @InjectView(R.id.tiem_tv)
        TextView timeTv;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
