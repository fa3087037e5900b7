/*
 * Binds rows from an untyped items list by passing each item and its position to the subclass's
 * convert, and clears a holder's view cache when it is recycled. Item ids equal positions, and a
 * null or empty list yields no rows.
 */
package com.renvivex.obvara.server.module.res.view.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

abstract class ListRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        Object item = getItem(position);
        convert(holder, item, position);
    }

    @Override
    public void onViewRecycled(BaseRecyclerViewHolder holder) {
        holder.clearViews();
        super.onViewRecycled(holder);
    }

    protected abstract void convert(BaseRecyclerViewHolder holder, Object item, int position);

    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        if (position >= items.size())
            return null;
        return items.get(position);
    }

    protected List items;

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (items != null && !items.isEmpty())
            itemCount = items.size();
        return itemCount;
    }
}
