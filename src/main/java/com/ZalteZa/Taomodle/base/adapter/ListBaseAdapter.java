/*
 * Base list adapter backed by an in-memory list. Every mutator notifies the list view afterwards.
 * getView records the parent's context, then hands row building to getRealView.
 */
package com.ZalteZa.Taomodle.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ZalteZa.Taomodle.base.entity.Entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类，数据放在 mDatas，子类实现 getRealView。
 */
public abstract class ListBaseAdapter<T extends Entity> extends BaseAdapter {

    /**
     * Never null, because setData swaps in an empty list for null.
     */
    protected List<T> mDatas = new ArrayList<T>();
    /** 列表所在的 Context（取自 getView 的 parent） */
    protected Context context;

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when items are inserted or removed.
        return position;
    }

    public List<T> getData() {
        // Returns the live list. Changes made through it need notifyDataSetChanged, as
        // BaseListFragment does.
        return mDatas;
    }

    public void setData(List<T> data) {
        // Keeps the given list itself, so later changes the caller makes to it show up here.
        mDatas = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        // Notifies even when data is null.
        notifyDataSetChanged();
    }

    public void addItem(T obj) {
        mDatas.add(obj);
        notifyDataSetChanged();
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    protected LayoutInflater getLayoutInflater(Context context) {
        this.context = context;
        return LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Refreshed on every call, so subclasses can read context inside getRealView.
        context = parent.getContext();
        return getRealView(position, convertView, parent);
    }

    protected abstract View getRealView(int position, View convertView, ViewGroup parent);
}
