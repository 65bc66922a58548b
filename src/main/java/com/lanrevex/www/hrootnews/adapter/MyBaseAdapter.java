/*
 * Base for list adapters that keeps the rows in one raw List and leaves only the row view to
 * subclasses through getRealView. setData clears the list and then calls addData, which appends
 * and notifies, so both paths end in one notifyDataSetChanged.
 */
package com.lanrevex.www.hrootnews.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @params 列表适配器基类: holds the rows and hands each view to getRealView
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    /**
     * Never reassigned, so getData hands out this same list, and code that changes it directly
     * must notify the adapter itself.
     */
    private List data = new ArrayList();

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);

    public List getData() {
        return data;
    }

    /** Replaces the rows. */
    public void setData(List list) {
        data.clear();
        addData(list);
    }

    /** Appends the rows of the next page. */
    public void addData(List list) {
        // A null list adds nothing but still notifies, so setData(null) leaves the adapter empty.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }
}
