/*
 * ViewDragHelper callback that lets the user drag any child of a container and drop it on another
 * child to swap the two. tryCaptureView records the child's index and position and raises its
 * SurfaceView's z-order. onViewCaptured then brings the child to front. onViewPositionChanged
 * tracks which other child lies under the dragged view's center. onViewReleased restores the
 * original child order. It then swaps the two children and their layout params if the drop moved
 * far enough, and otherwise snaps the view back. setContainer must be called before any drag,
 * because every callback reads container.
 */
package com.renvivex.obvara.server.view.screen;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.google.android.exoplayer2.ui.PlayerView;
import com.renvivex.obvara.server.module.av.view.GestureLayout;
import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.view.ModuleControllerView;
import com.renvivex.obvara.server.module.res.view.SizeChangedRelativeLayout;

import log.Logger;

public class ViewDragCallback extends ViewDragHelper.Callback {

    private ViewGroup container;
    /**
     * Index of the captured child before bringToFront moved it; it is -1 when no drag is in
     * progress.
     */
    private int capturedIndex = -1;
    /**
     * Index of the child under the dragged view's center, counted in the order after bringToFront;
     * it is -1 when there is none.
     */
    private int targetIndex = -1;
    /**
     * Left and top of the captured child at grab time, used to measure the drag distance and to
     * snap the view back.
     */
    private int capturedLeft;
    private int capturedTop;

    private SizeChangedRelativeLayout draggingLayout = null; // 当前正在拖的View
    private OnItemSwitchListener switchListener;

    /**
     * Searches only the children of rootView, depth first, and returns the first SurfaceView
     * found. It descends into visible FrameLayouts but skips ModuleControllerView, PlayerView and
     * GestureLayout subtrees. It returns null when nothing matches or rootView is not a ViewGroup.
     */
    private SurfaceView findSurfaceView(View rootView) {
        if (rootView instanceof ViewGroup) {
            int childCount = ((ViewGroup) rootView).getChildCount();
            for (int i = 0; i < childCount; i++) {
                View view = ((ViewGroup) rootView).getChildAt(i);
                if (view instanceof SurfaceView) {
                    return (SurfaceView) view;
                } else if(view instanceof FrameLayout && view.getVisibility() == View.VISIBLE
                    && !(view instanceof ModuleControllerView)
                    && !(view instanceof PlayerView)
                    && !(view instanceof GestureLayout)
                ){
                    SurfaceView found = findSurfaceView(view);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns this for chaining.
     */
    public ViewDragCallback setContainer(ViewGroup container) {
        this.container = container;
        return this;
    }

    /**
     * A drop counts only if the view moved at least half its width or half its height. For a 400
     * by 300 view, 200 px sideways or 150 px vertically is enough, but 199 and 149 are not.
     */
    private boolean isDraggedEnough(View child) {
        int dx = child.getLeft() - capturedLeft;
        int dy = child.getTop() - capturedTop;
        return Math.abs(dx) >= child.getWidth() / 2 || Math.abs(dy) >= child.getHeight() / 2;
    }

    /**
     * Always accepts, so any child can be dragged. The index and position are recorded here,
     * before onViewCaptured's bringToFront changes the index.
     */
    @Override
    public boolean tryCaptureView(@NonNull View child, int pointerId) {
        Log.d("ViewDragCallback", "tryCaptureView: " + child + " " + pointerId);
        setSurfaceOnTop(child, true);
        capturedIndex = container.indexOfChild(child);
        capturedLeft = child.getLeft();
        capturedTop = child.getTop();
        return true;
    }

    @Override
    public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
        return left; // 不限制水平移动
    }

    @Override
    public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
        return top; // 不限制垂直移动
    }

    /**
     * Any positive range lets ViewDragHelper's touch-slop check start a drag on this axis; the
     * vertical method below does the same.
     */
    @Override
    public int getViewHorizontalDragRange(@NonNull View child) {
        return 1;
    }

    @Override
    public int getViewVerticalDragRange(@NonNull View child) {
        return 1;
    }

    @Override
    public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
        super.onViewCaptured(capturedChild, activePointerId);
        // bringToFront draws the child above the others but moves it to the last index, which
        // onViewReleased later undoes.
        capturedChild.bringToFront();
        // Only SizeChangedRelativeLayout children get the dragging flag, which is cleared again on
        // release.
        if (capturedChild instanceof SizeChangedRelativeLayout) {
            draggingLayout = (SizeChangedRelativeLayout) capturedChild;
            draggingLayout.setDragging(true);
        }
    }

    @Override
    public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
        // 检查被拖动 view 的中心点是否落在其他 view 上
        int count = container.getChildCount();
        // Reset on every move, so leaving all the other children clears the target.
        targetIndex = -1;

        // Probes the center of the dragged view at its new position: a 200 by 100 view moved to
        // left 50, top 20 probes point (150, 70).
        int touchX = left + changedView.getWidth() / 2;
        int touchY = top + changedView.getHeight() / 2;

        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child == changedView) continue;

            int childLeft = child.getLeft();
            int childRight = child.getRight();
            int childTop = child.getTop();
            int childBottom = child.getBottom();

            // Edges are inclusive, and where children overlap the first match in index order wins.
            boolean inXRange = touchX >= childLeft && touchX <= childRight;
            boolean inYRange = touchY >= childTop && touchY <= childBottom;

            if (inXRange && inYRange) {
                // 被拖动的 view 在该 view 上面
                targetIndex = i;
                break;
            }
        }
    }

    @Override
    public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
        if (releasedChild == draggingLayout) {
            draggingLayout.setDragging(false);
            draggingLayout = null;
        }
        // Taken before the reordering below, from the position where the drag left the view.
        boolean draggedEnough = isDraggedEnough(releasedChild);
        // If bringToFront moved the child, it is put back at capturedIndex. The target is held by
        // reference and its index is looked up again, because the old index was counted in the
        // changed order.
        if (capturedIndex != -1 && container.indexOfChild(releasedChild) != capturedIndex) {
            // bringToFront 改变了顺序，先恢复原来的位置
            View target = targetIndex != -1 ? container.getChildAt(targetIndex) : null;
            container.removeView(releasedChild);
            container.addView(releasedChild, capturedIndex, releasedChild.getLayoutParams());
            targetIndex = target != null ? container.indexOfChild(target) : -1;
        }
        // Swap example: with children A, B, C, capturedIndex 0 and targetIndex 2, moving A to
        // index 2 gives B, C, A. Moving C to index 0 then gives C, B, A. Each view also takes the
        // other's layout params.
        if (targetIndex != -1 && capturedIndex != -1 && targetIndex != capturedIndex && draggedEnough) {
            View capturedView = container.getChildAt(capturedIndex);
            View targetView = container.getChildAt(targetIndex);
            ViewGroup.LayoutParams capturedParams = capturedView.getLayoutParams();
            ViewGroup.LayoutParams targetParams = targetView.getLayoutParams();
            container.removeView(capturedView);
            container.addView(capturedView, targetIndex, targetParams);
            container.removeView(targetView);
            container.addView(targetView, capturedIndex, capturedParams);
            if (switchListener != null) {
                // fromIndex is where the dragged child was, and toIndex is where it now sits.
                switchListener.onItemSwitched(capturedIndex, targetIndex);
            }
            setSurfaceOnTop(releasedChild, false);
            setSurfaceOnTop(targetView, false);
        } else{
            // No swap happened, so the surface is lowered and the view is laid out again at its
            // grab-time bounds.
            setSurfaceOnTop(releasedChild, false);
            releasedChild.layout(capturedLeft, capturedTop, capturedLeft + releasedChild.getWidth(), capturedTop + releasedChild.getHeight());
        }
        // Cleared so the next gesture starts without stale indices.
        capturedIndex = -1;
        targetIndex = -1;
    }

    /**
     * Raises or lowers the first SurfaceView inside the view, and does nothing if there is none.
     * The BoardTypeUtils check chooses setZOrderOnTop or setZOrderMediaOverlay.
     */
    private void setSurfaceOnTop(View parent, boolean onTop) {
        Logger.log("ViewDragCallback", "setSurfaceZOrderOnTop: " + parent + " isTop: " + onTop);
        SurfaceView surfaceView = findSurfaceView(parent);
        if (surfaceView != null) {
            Logger.log("ViewDragCallback", "setSurfaceZOrderOnTop: " + surfaceView);
            if(BoardTypeUtils.isRk3588()){
                surfaceView.setZOrderOnTop(onTop);
            }else{
                surfaceView.setZOrderMediaOverlay(onTop);
            }
        }
    }


    /**
     * Called after a drop swaps two children in the container.
     */
    public interface OnItemSwitchListener {
        void onItemSwitched(int fromIndex, int toIndex);
    }

    public void setOnItemSwitchListener(OnItemSwitchListener listener) {
        this.switchListener = listener;
    }
}
