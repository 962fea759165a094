/*
 * Base for the list adapters: holds the Context and the row list, and answers count, item and id
 * from that list so subclasses only write getView.
 */
package com.lannonex.co2creditnew.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapters' rows: setList keeps the very list it is given (callers pass the list they built the adapter
 * with, or null for none).
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> list;

    public ListBaseAdapter(Context mContext, List<T> list) {
        this.mContext = mContext;
        // A null list becomes an empty ArrayList, so getCount and getItem never meet null.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across setList.
        return position;
    }
}
