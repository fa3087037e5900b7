/*
 * Builds holders for a ListRecyclerAdapter that may have several row types. Each new holder gets
 * the click listener held at that moment and then goes through the onCreateView hook.
 */
package com.renvivex.obvara.server.module.res.view.recyclerview;

import android.view.View;
import android.view.ViewGroup;

public abstract class MultiRecyclerViewAdapter<T> extends ListRecyclerAdapter {
    private BaseAdapter.OnItemClickListener onItemClickListener;

    @Override
    public int getItemViewType(int position) {
        // Defers to RecyclerView's default, which reports type 0 for every row.
        return super.getItemViewType(position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createItemView(parent, viewType);
        BaseRecyclerViewHolder baseRecyclerViewHolder = new BaseRecyclerViewHolder(view, onItemClickListener, null);
        // The holder's position field receives the view type, not an adapter position.
        baseRecyclerViewHolder.setPosition(viewType);
        onCreateView(baseRecyclerViewHolder, viewType);
        return baseRecyclerViewHolder;
    }

    private View createItemView(ViewGroup parent, int viewType) {
        throw null;
    }

    /**
     * An empty default, so subclasses override it only when a new holder needs setup.
     */
    protected void onCreateView(BaseRecyclerViewHolder holder, int viewType){}

    public void setOnItemClickListener(BaseAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(BaseAdapter.OnItemLongClickListener onItemClickListener) {
    }
}
