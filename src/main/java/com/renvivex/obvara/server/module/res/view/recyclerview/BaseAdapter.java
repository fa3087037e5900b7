/*
 * Keeps a mutable list of items for a RecyclerView, inflating the same layout for every row and
 * leaving subclasses to fill each row in convert. Each mutator changes the list first and then
 * sends the matching insert, remove or move notification, which keeps the positions RecyclerView
 * knows about in step with the list. Holders receive the click listener that is set when they are
 * created. Their cached child views are cleared when they are recycled.
 */
package com.renvivex.obvara.server.module.res.view.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.obvara.server.module.base.util.ListUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import log.Logger;

public abstract class BaseAdapter<T, H extends BaseRecyclerViewHolder> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected static final String TAG = BaseAdapter.class.getSimpleName();

    /**
     * This is read only when a holder is created, so a later change does not reach holders that
     * already exist.
     */
    protected OnItemClickListener mOnItemClickListener = null;

    private OnItemLongClickListener mOnLongClickListener;

    protected List<T> datas;

    protected final Context context;
    protected int layoutResId;

    /**
     * Inserts at index 0, ahead of everything already held.
     */
    public void addData(List<T> datas) {
        addData(0, datas);
    }
    public void addItem(T item) {
        // This relies on datas being non-null, which holds after construction unless setDatas was
        // given null.
        addItem(datas.size(), item);
    }

    public BaseAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * @param datas 初始化的数据
     */
    public BaseAdapter(Context context, int layoutResId, List datas) {
        // A null list is replaced with an empty ArrayList; otherwise the caller's list itself is
        // kept, so changes made outside show up here.
        this.datas = datas == null ? new ArrayList() : datas;
        this.context = context;
        this.layoutResId = layoutResId;
    }

    /**
     * 添加数据到adapter
     *
     * @param index 添加的新数据位置
     * @param datas 添加的新数据
     */
    public void addData( int index, List<T> datas) {
        // Every element goes to the same index, so the batch ends up reversed: adding [a, b] at 0
        // to [x] gives [b, a, x], with one insert notification per element.
        if (null != datas && !datas.isEmpty()) {
            for (T i : datas) {
                this.datas.add(index, i);
                notifyItemInserted(index);
            }
        }
    }

    /**
     * 添加数据到adapter
     *
     * @param index 添加的新数据位置
     * @param t     添加的新数据
     */
    public void addItem(int index, T t) {
        if (datas != null) {
            // Out-of-range indexes are clamped: with 3 items, index 7 becomes 3 (append) and index
            // -2 becomes 0.
            if(index > datas.size()){
                index = datas.size();
            }else if(index < 0){
                index= 0;
            }
            this.datas.add(index, t);
            notifyItemInserted(index);
        }
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        T item = getItem(position);
        convert(viewHolder, item, position);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        // The int named position carries the view type from RecyclerView and is ignored here;
        // attachToRoot false lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        BaseRecyclerViewHolder baseRecyclerViewHolder = new BaseRecyclerViewHolder(view, mOnItemClickListener, null);
        onCreateView(baseRecyclerViewHolder, position);
        return baseRecyclerViewHolder;
    }

    protected abstract void convert(BaseRecyclerViewHolder holder, T data, int position);

    protected abstract void onCreateView(BaseRecyclerViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnLongClickListener(OnItemLongClickListener onLongClickListener) {
    }

    @Override
    public void onViewRecycled(BaseRecyclerViewHolder holder) {
        // Empties the holder's child-view cache before the holder is reused for another item.
        holder.clearViews();
        super.onViewRecycled(holder);
    }

    /**
     * 清除数据
     */
    public void clear() {
        Iterator<T> iterator = datas.iterator();
        int position;
        while (iterator.hasNext()) {
            // The elements ahead of this one are already removed, so in practice each pass reports
            // position 0.
            position = datas.indexOf(iterator.next());  //要删除的item的索引，因为集合移除当前item后索引将不存在
            iterator.remove();
            notifyItemRemoved(position);   //移除当前将要移除的item
        }
    }

    public List<T> getDatas() {
        return datas;
    }

    public T getItem(int position) {
        // A position past the end yields null instead of throwing, but a negative position still
        // reaches List.get and throws IndexOutOfBoundsException.
        if (position >= datas.size()) {
            return null;
        }
        return datas.get(position);
    }

    /**
     * 获取item 总数
     *
     * @return item 总数
     */
    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (datas == null || datas.isEmpty()) {
            itemCount = 0;
        } else {
            itemCount = datas.size();
        }
        return itemCount;
    }

    /**
     * 获取position
     *
     * @param item
     * @return 不存在返回 -1
     */
    public int getItemPosition(T item) {
        // Returns the first index whose element equals the item; a null item or an empty list
        // gives -1.
        if (null == item || null == datas || datas.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < datas.size(); i++) {
            if (item.equals(datas.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 加载更多数据
     *
     * @param dataList
     */
    public void loadMoreData(List<T> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            int oldListSize = dataList.size();
            int newListSize = datas.size();
            // Appends in order: with 3 items already held and 2 passed in, the notifications go to
            // positions 3 and 4.
            for (int i = 0; i < oldListSize; i++) {
                this.datas.add(dataList.get(i));
                notifyItemInserted(i + newListSize);
            }

        }
    }

    /**
     * move event
     * @param fromIndex
     * @param toIndex
     */
    public boolean onMove(int fromIndex , int toIndex) {
        // Only -1 is rejected here; any other range check is left to ListUtils.moveElement.
        if (fromIndex == -1 || toIndex == -1) {
            Logger.log(TAG, "onMove with error index " + "fromIndex："+fromIndex + " toIndex:"+toIndex);
            return false;
        }
        ListUtils.moveElement(datas, fromIndex, toIndex);
        notifyItemMoved(fromIndex, toIndex);
        return true;
    }

    public void refreshData(List<T> dataList) {
        if (null != dataList && !dataList.isEmpty()) {
            // A null or empty list leaves the current rows untouched; otherwise every row is
            // removed one by one and the new items are inserted at 0, 1, 2 and so on.
            clear();
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                this.datas.add(i, dataList.get(i));
                notifyItemInserted(i);
            }
        }
    }

    public void removeItem(T item) {
        if (this.datas != null) {
            // Only the first equal element is removed; an absent item gives -1 and nothing
            // changes.
            int position = datas.indexOf(item);
            if (position >= 0 && position < datas.size()) {
                datas.remove(position);
                notifyItemRemoved(position);
            }
        }
    }

    public void setDatas(List<T> datas) {
        // Sends no change notification, so the caller has to tell the adapter the data changed.
        this.datas = datas;
    }

    public interface OnItemLongClickListener {

    }

    public interface OnItemClickListener {
        /**
         * 点击触发事件
         */
        void onItemClick(View view, int pos);
    }

    public void swapItems(int from, int to) {
        Collections.swap(datas, from, to);
        notifyItemMoved(from, to);
        // Example from=1, to=4: the first move shifts old rows 2..4 up to 1..3, which leaves the
        // swapped-out item at 3, and moving 3 to 1 restores it to its swapped place.
        if (Math.abs(from - to) > 1) {
            notifyItemMoved(from < to ? to - 1 : to + 1, from);
        }
    }
}
