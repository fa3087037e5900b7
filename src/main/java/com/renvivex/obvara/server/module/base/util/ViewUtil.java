/*
 * Collects static view helpers: right-to-left detection, detaching a view from its parent,
 * recursively enabling or disabling a view tree, partially changing layout size, and a show/hide
 * animation that slides and fades a view. Each helper works directly on the views passed in, and
 * `setViewSize` and `setEnabledRecursive` assume a non-null view.
 */
package com.renvivex.obvara.server.module.base.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewUtil {

    public static boolean isRtl(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        int layoutDirection = configuration.getLayoutDirection();
        return layoutDirection == View.LAYOUT_DIRECTION_RTL;
    }


    public static void removeFromParent(View view) {
        if(view == null){
            return;
        }
        ViewParent parent = view.getParent();
        // Parents that are not a `ViewGroup` are left alone, as is a view whose parent no longer
        // lists it as a child.
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            if(group.indexOfChild(view)!=-1) {
                group.removeView(view);
            }
        }
    }

    /**
     * 将ViewGroup 及ViewGroup 中子视图的enable状态递归进行切换
     */
    public static void setEnabledRecursive(boolean enabled, ViewGroup root) {
        // Every group and leaf in the subtree receives the same state; a parent's state does not
        // stop the recursion into its children.
        root.setEnabled(enabled);
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = root.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) childAt;
                setEnabledRecursive(enabled, viewGroup);
            } else {
                childAt.setEnabled(enabled);
            }
        }
    }


    /**
     * 设置视图的宽/高
     *
     * @param view   被设置的视图，不能为空
     * @param width  要设置的宽度，0表示不设置
     * @param height 要设置的高度，0表示不设置
     */
    public static void setViewSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Zero means "keep the current value", so this method cannot set a dimension to 0. Other
        // values, including `MATCH_PARENT` (-1), are applied as given.
        if (width != 0) {
            layoutParams.width = width;
        }
        if (height != 0) {
            layoutParams.height = height;
        }
        view.setLayoutParams(layoutParams);
    }

    public static void animateVisibility(View view, int targetVisibility, long duration, AnimatorListenerAdapter listener) {
        // Hiding, whether `INVISIBLE` or `GONE`, slides the view down by its own height and fades
        // it to 0; any other target returns it to offset 0 and alpha 1. For example, hiding a
        // 120px-tall view animates `translationY` to 120.
        final float translateY = targetVisibility == View.INVISIBLE || targetVisibility == View.GONE ? view.getHeight() : 0;
        final float alpha = targetVisibility == View.INVISIBLE || targetVisibility == View.GONE ? 0 : 1;
        // `setListener` replaces any listener set earlier on this view's animator, so the caller's
        // listener is chained through the adapter below rather than set separately.
        view.animate().translationY(translateY)
                .alpha(alpha)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                        // Made visible at the start so that a view being shown from `GONE` or
                        // `INVISIBLE` is drawn while it slides in.
                        view.setVisibility(View.VISIBLE);
                        if (listener != null) {
                            listener.onAnimationStart(animation);
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The final visibility is applied only when the animation ends, so a
                        // hiding view stays visible while it fades.
                        view.setVisibility(targetVisibility);
                        if (listener != null) {
                            listener.onAnimationEnd(animation);
                        }
                    }
                });
    }
}
