/*
 * Horizontal tab strip: a LinearLayout that inflates a layout holding a RecyclerView, lays it out
 * horizontally and fills it with fixed tab labels. The inner adapter reads the bar's currentIndex
 * while binding and shows the underline view only on the selected tab. A click on an item reaches
 * the bar through the adapter's listener. The listener stores the clicked position and rebinds
 * every item, so the old tab's line is hidden and the new tab's line is shown.
 */
package com.lanrevex.www.hrootnews.weight;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrevex.www.hrootnews.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsTabBar extends LinearLayout {
    private Context context;
    private RecyclerView mRecyclerView;
    private NewTabBarAdapter adapter;
    /**
     * Index of the selected tab. Starting at 0 marks the first label as selected before any click.
     */
    private int currentIndex = 0;
    public NewsTabBar(Context context) {
        super(context);
        init(context);
    }
    public NewsTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    private void init(Context context) {
        this.context = context;
        // Inflated with this bar as root, so the RecyclerView lookup on the next line finds it
        // inside the bar.
        LayoutInflater.from(getContext()).inflate(R.layout.new_tab_bar_view, this);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        initLayout();
    }
    private void initLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The listener is registered right after the adapter is created, before any item can be
        // clicked, because item clicks call it without a null check.
        adapter = new NewTabBarAdapter(context, initDatas());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new onRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                currentIndex = position;
                // The whole range is rebound, not just the clicked item, because the previously
                // selected tab must also drop its line.
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        });
    }

    private List<String> initDatas() {
      // Seven fixed labels in display order, indexed by adapter position.
      return   new ArrayList<String>(Arrays.asList("国内新闻", "国际新闻", "法规新闻", "行业新闻", "微信文章", "精彩视频", "Contoso动态"));

    }


    /**
     * 定义recyclerView的点击事件处理
     */
    public interface onRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * A non-static inner class, so binding can read the enclosing bar's currentIndex.
     */
    public class NewTabBarAdapter extends RecyclerView.Adapter<NewTabBarAdapter.ViewHolder> {
        private onRecyclerViewItemClickListener itemClickListener = null;
        private LayoutInflater mInflater;
        private List<String> mDatas;

        public NewTabBarAdapter(Context context, List<String> datas) {
            mInflater = LayoutInflater.from(context);
            mDatas = datas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = mInflater.inflate(R.layout.new_tab_bar_item_view, viewGroup, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.lineView = view.findViewById(R.id.line);
            viewHolder.tabText = (TextView) view.findViewById(R.id.tab_text);
            // Each created view gets one listener. The position comes from the tag set at bind
            // time, so it follows the view as it is recycled to other positions.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, (int) v.getTag());
                }
            });
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.tabText.setText(mDatas.get(position));
            // The tag is refreshed on every bind, because otherwise a recycled view would report
            // its old position when clicked.
            viewHolder.itemView.setTag(position);
            if (currentIndex == position) {
                viewHolder.lineView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.lineView.setVisibility(GONE);
            }
        }

        public void setOnItemClickListener(onRecyclerViewItemClickListener listener) {
            itemClickListener = listener;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            TextView tabText;
            View lineView;

            public ViewHolder(View itemView) {
                super(itemView);

            }

        }
    }
}
