/*
 * Wraps one RecyclerView row and caches its child views by id, so repeated lookups during binding
 * skip findViewById. It also offers chainable setters that adapters call from convert. The holder
 * registers itself as the row's click and long-click listener and passes clicks, with its layout
 * position, to the listener given at construction. Adapters clear the cache when the row is
 * recycled.
 */
package com.renvivex.obvara.server.module.res.view.recyclerview;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private BaseAdapter.OnItemClickListener onItemClickListener;

    /**
     * Maps a view id to its View; findView fills it lazily and clearViews empties it.
     */
    private SparseArray views;
    private int position;

    public BaseRecyclerViewHolder(View itemView , BaseAdapter.OnItemClickListener mOnItemClickListener, BaseAdapter.OnItemLongClickListener mOnLongClickListener) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        onItemClickListener = mOnItemClickListener;
        views = new SparseArray();
    }

    public void clearViews() {
        if (views != null)
            views.clear();
    }

    /**
     * Returns the child view with the given id, caching the lookup.
     */
    protected View findView(int viewId) {
        View view = (View) views.get(viewId);
        // On a miss the view is looked up in itemView and stored, so later calls for the same id
        // return the cached view.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public BaseRecyclerViewHolder setBackgroundColor(int viewId, int color) {
        View view =getView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseRecyclerViewHolder setBackgroundResource(int viewId, int resId) {
        View view =getView(viewId); view.setBackgroundResource(resId);
        return this;
    }

    public BaseRecyclerViewHolder setEnabled(int viewId, boolean enable) {
        View view =getView(viewId);
        view.setEnabled(enable);
        return this;
    }

    public BaseRecyclerViewHolder setGone(int viewId, boolean visible) {
        View view =getView(viewId);
        // Mind the flag: true makes the view GONE and false makes it VISIBLE.
        view.setVisibility(visible ? View.GONE : View.VISIBLE);
        return this;
    }

    public BaseRecyclerViewHolder setImageResource(int viewId, int imgResId) {
        View view =getView(viewId);
        // Only ImageView and TextView are handled; any other view type is left unchanged.
        if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(imgResId);
        } else if (view instanceof TextView) {
            // Replace the first compound drawable, keeping its size; if there is none, put it on the left
            Drawable[] drawables = ((TextView) view).getCompoundDrawables();
            int i = 0;
            // Slots run left, top, right, bottom. With [null, X, null, null] the loop replaces X
            // at index 1, sized to X's bounds. With all four null, only the last pass loads the
            // image at its intrinsic size and puts it at index 0.
            for (; i < drawables.length; i++) {
                Drawable drawable = drawables[i];
                if (drawable == null) {
                    if (i == drawables.length - 1) {
                        drawable = view.getContext().getResources().getDrawable(imgResId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        drawables[0] = drawable;
                    }
                } else {
                    Drawable newDrawable = view.getContext().getResources().getDrawable(imgResId);
                    Rect bounds = drawable.getBounds();
                    newDrawable.setBounds(0, 0, bounds.width(), bounds.height());
                    drawables[i] = newDrawable;
                    break;
                }
            }
            ((TextView) view).setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) findView(id);
    }

    public BaseRecyclerViewHolder setText(int viewId, CharSequence value) {
        // Throws ClassCastException if the id names a view that is not a TextView.
        View view = getView(viewId); ((TextView) view).setText(value);
        return this;
    }

    public BaseRecyclerViewHolder setTextColor(int viewId, ColorStateList colorStateList) {
        View view = getView(viewId); ((TextView) view).setTextColor(colorStateList);
        return this;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public BaseRecyclerViewHolder setInvisible(int viewId, boolean visible) {
        View view =getView(viewId);
        // Here true means VISIBLE and false means INVISIBLE, which keeps the view's space in the
        // layout.
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, getLayoutPosition());
        }

    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

}
