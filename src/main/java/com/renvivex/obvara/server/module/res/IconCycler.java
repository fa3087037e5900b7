/*
 * Keeps a list of CycleItem entries, each an id paired with a drawable resource, and a current
 * position into that list. next advances the position and wraps around, selectById jumps to the
 * item with a given id, and reset returns to the first item; getCurrent reads the item at the
 * position.
 */
package com.renvivex.obvara.server.module.res;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;

public class IconCycler {
    /**
     * Raw list; every element must be a CycleItem or the casts throw ClassCastException.
     */
    private List items;
    private int index = 0;

    public IconCycler(List items) {
        this.items = items;
    }

    public static final class CycleItem {
        private final int drawable;
        private final int id;

        public CycleItem(int id, int drawable) {
            this.id = id;
            this.drawable = drawable;
        }

        public int getId() {
            return id;
        }

        public Drawable getDrawable(Context context) {
            return context.getDrawable(drawable);
        }

        public int getDrawableRes() {
            return drawable;
        }
    }

    public CycleItem getCurrent() {
        // A position past the end, for example after the list shrank, falls back to the first
        // item; an empty list makes get(0) throw.
        if (index < items.size()) {
            return (CycleItem) items.get(index);
        } else {
            return (CycleItem) items.get(0);
        }
    }

    public void reset() {
        index = 0;
    }

    /**
     * The first item with a matching id wins; an unknown id leaves the position unchanged.
     */
    public void selectById(int id) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            CycleItem item = (CycleItem) items.get(i);
            if (id == item.getId()) {
                index = i;
                break;
            }
        }
    }

    /**
     * With three items the position runs 0, 1, 2 and then wraps from 3 back to 0.
     */
    public void next() {
        index++;
        if (index >= items.size()) {
            index = 0;
        }
    }
}
