/*
 * Specialises BaseAdapter to plain BaseRecyclerViewHolder rows with a single layout, and gives
 * onCreateView an empty body so subclasses need only implement convert.
 */
package com.renvivex.obvara.server.module.res.view.recyclerview;

import android.content.Context;

import java.util.List;

public abstract class SimpleRecyclerViewAdapter<T> extends BaseAdapter<T, BaseRecyclerViewHolder>{

    public SimpleRecyclerViewAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SimpleRecyclerViewAdapter(Context context, int layoutResId, List datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void onCreateView(BaseRecyclerViewHolder holder, int position) {

    }
}
