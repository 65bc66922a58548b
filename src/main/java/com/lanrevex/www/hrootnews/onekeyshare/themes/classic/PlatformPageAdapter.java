/*
 * Adapter for the platform grid: the constructor loads the cells through setData, and each cell is
 * a centred TextView showing the platform name. lineSize is only stored here, and PlatformPage
 * reads it as the grid's column count.
 */
package com.lanrevex.www.hrootnews.onekeyshare.themes.classic;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;

import com.lanrevex.www.hrootnews.adapter.MyBaseAdapter;

import java.util.ArrayList;

/** 平台宫格适配器: one cell a platform, with its name; lineSize cells a row. */
public class PlatformPageAdapter extends MyBaseAdapter {
	private final PlatformPage page;
	private final int lineSize;

	public PlatformPageAdapter(PlatformPage page, ArrayList<Object> cells, int lineSize) {
		this.page = page;
		this.lineSize = lineSize;
		setData(cells);
	}

	public int getLineSize() {
		return lineSize;
	}

	@Override
	protected View getRealView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as a TextView, which holds because this adapter creates only
		// TextViews.
		TextView cell = convertView == null ? new TextView(page.getContext()) : (TextView) convertView;
		cell.setGravity(Gravity.CENTER);
		cell.setPadding(0, 30, 0, 30);
		cell.setText(((Platform) getItem(position)).getName());
		return cell;
	}
}
