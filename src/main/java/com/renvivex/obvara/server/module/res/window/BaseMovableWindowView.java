/*
 * Makes an overlay window draggable by turning raw touch positions into deltas that move the
 * window's LayoutParams x/y through WindowManager.updateViewLayout. Unless moving outside is
 * allowed, the window is kept inside the screen box minus the edge offsets. Touch handling runs
 * from dispatchTouchEvent when mCanAlwaysDragged is set, so drags work even over children, and
 * from onTouchEvent otherwise. On release the window is animated back inside the box and, for
 * ANY_STICK_TOP_LEFT_RIGHT, snapped to the top, left or right edge. Subclasses pick the move type
 * and offsets by overriding getters, and receive touch events through the empty onTouch* hooks.
 */
package com.renvivex.obvara.server.module.res.window;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.renvivex.obvara.server.module.base.util.BoardTypeUtils;
import com.renvivex.obvara.server.module.base.util.SystemUtil;

import log.Logger;

public abstract class BaseMovableWindowView extends BaseWindowView {

    /**
     * 浮球距离屏幕边缘的距离
     */
    public static final int MIN_DISTANCE = 10;
    /**
     * Both click tests compare with "<=" against this value, so the raw distance from the down
     * point must be at most it on both axes to count as a click.
     */
    private static final int ERROR = 0;
    /**
     * The y that both snapping methods give the window when it snaps to the top edge.
     */
    private static final int DISTANCE_TOP = 0;
    /**
     * Screen size read once in init; minus the offsets, these are the bounds for move,
     * moveToScreenInside and the snapping, and setMaxHeight replaces the height.
     */
    protected int mScreenHeight;
    protected int mScreenWidth;

    private StickyCallback mStickyListener;

    private int mLastHeight;

    /**
     * Raw pointer position from the previous event; handleDrag moves by the difference from it, so
     * ACTION_DOWN must reset it or the first move would jump.
     */
    private float mLastX;

    private float mLastY;

    private boolean mCanAlwaysDragged = false;
    private boolean mIsRememberLast = false;
    private boolean mCanMoveOutside = false;
    private boolean mTouchable = true;

    // 浮球是否可以移动
    private boolean mMovable = true;

    /**
     * Raw down point; the click test on ACTION_UP, the touch-slop test and updateCancelClick all
     * measure from here.
     */
    private float mFirstX;

    private float mFirstY;

    /**
     * Set once the pointer leaves the down point while mCanAlwaysDragged holds;
     * onInterceptTouchEvent returns it on ACTION_UP.
     */
    private boolean mCancelClick;

    /**
     * Only gates onTouchMove; dragging and the click test ignore it.
     */
    private int mTouchSlop;

    /**
     * Snap-back animation started by moveToScreenInside, kept so a new ACTION_DOWN can stop it
     * before the finger moves the window.
     */
    private ValueAnimator mValueAnimator;

    public BaseMovableWindowView(Context context) {
        super(context);
    }

    private void cancelAnimator() {
        if (null != mValueAnimator) {
            mValueAnimator.cancel();
            mValueAnimator = null;
        }
    }

    /**
     * Called from exactly one of dispatchTouchEvent or onTouchEvent, chosen by mCanAlwaysDragged,
     * so each event is handled once; onTouch sees every action after the specific hook.
     */
    private void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = mFirstX = event.getRawX();
                mLastY = mFirstY = event.getRawY();

                onTouchDown(event);
                // Cancelling here stops a running snap-back from overwriting the position the new
                // drag is about to set.
                cancelAnimator();
                break;

            case MotionEvent.ACTION_MOVE:
                handleDrag(event);
                // Example: with a touch slop of 8 px, a finger 5 px from the down point already
                // drags the window, but onTouchMove is not called yet.
                if (Math.abs(event.getRawX() - mFirstX) > mTouchSlop
                        || Math.abs(event.getRawY() - mFirstY) > mTouchSlop) {
                    onTouchMove(event);
                }
                break;

            case MotionEvent.ACTION_UP:
                // Runs before the click test, so even a click pulls a window that sits outside the
                // bounds back in.
                moveToScreenInside();

                float dx = Math.abs(event.getRawX() - mFirstX);
                float dy = Math.abs(event.getRawY() - mFirstY);
                // ERROR is 0, so only an up at exactly the down point counts as a click; a 1 px
                // shift reports isClick false.
                if (Math.abs(dx) <= ERROR && Math.abs(dy) <= ERROR) {
                    onTouchUp(true, event);
                } else {
                    // Other move types get no snapping; a registered StickyCallback selects the
                    // variant that also reports the chosen edge.
                    if (getMoveType().equals(MoveType.ANY_STICK_TOP_LEFT_RIGHT)) {
                        if (mStickyListener != null) {
                            moveStickyTopLeftRight(mStickyListener);
                        } else {
                            stickToEdge();
                        }
                    }
                    onTouchUp(false, event);
                }
                break;

            case MotionEvent.ACTION_OUTSIDE:
                onTouchOutside(event);
                break;

            default:
                break;
        }
        onTouch(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true without calling super swallows every event, so neither this view nor its
        // children react while untouchable.
        if (!mTouchable) {
            return true;
        }
        // Handling before super lets the drag see events a child would consume, and records
        // mFirstX/mFirstY before onInterceptTouchEvent reads them.
        if (mCanAlwaysDragged) {
            handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Deltas are taken between consecutive events, not from the down point, so each call moves by
     * the latest step only; mLastX/Y advance even when not movable, so enabling movement
     * mid-gesture causes no jump.
     */
    private void handleDrag(MotionEvent event) {
        float moveX = event.getRawX();
        float moveY = event.getRawY();
        if (mMovable) {
            if (getMoveType().equals(MoveType.ANY) || getMoveType().equals(
                    MoveType.ANY_STICK_TOP_LEFT_RIGHT)) {
                move(moveX - mLastX, moveY - mLastY);
            } else if (getMoveType().equals(MoveType.X)) {
                move(moveX - mLastX, 0);
            } else if (getMoveType().equals(MoveType.Y)) {
                move(0, moveY - mLastY);
            }
        }
        mLastX = moveX;
        mLastY = moveY;
    }

    /**
     * 浮球吸附于边缘四角
     */
    private void stickToEdge() {
        // Picks the nearer of the top edge and the nearer side. Example: screen width 1080, view
        // width 100, x 900 and y 50 give a right gap of 80, and since 50 <= 80 the window snaps to
        // the top with x kept.
        if (mWmParams.x >= mScreenWidth / 2) {
            if (mWmParams.y <= mScreenWidth - mWmParams.x - getWidth()) {
                mWmParams.y = DISTANCE_TOP;
            } else {
                mWmParams.x = mScreenWidth - getWidth();
                // Clamps y only from below, by screen height minus getStickyBottomOffset; the
                // view's own height is not subtracted, so that offset has to cover it.
                mWmParams.y = mWmParams.y > mScreenHeight - getStickyBottomOffset() ?
                        mScreenHeight - getStickyBottomOffset() : mWmParams.y;
            }
        } else if (mWmParams.x < mScreenWidth / 2) {
            // On the left half the gap to the left edge is x itself.
            if (mWmParams.y <= mWmParams.x) {
                mWmParams.y = DISTANCE_TOP;
            } else {
                mWmParams.x = 0;
                mWmParams.y = mWmParams.y > mScreenHeight - getStickyBottomOffset() ?
                        mScreenHeight - getStickyBottomOffset() : mWmParams.y;
            }
        }
        try {
            mWindowManager.updateViewLayout(BaseMovableWindowView.this, mWmParams);
        } catch (Exception e) {
            Logger.e(TAG, "catch exception when updateViewLayout\n" + e.getMessage());
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        // Called from the BaseWindowView constructor, before this class's field initializers run,
        // so only fields without an initializer, like these and mTouchSlop, keep values set here.
        mScreenHeight = SystemUtil.getScreenHeight();
        mScreenWidth = SystemUtil.getScreenWidth();
        Logger.debug(TAG,
                "init mScreenHeight:" + mScreenHeight + " mScreenWidth:" + mScreenWidth);

        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
    }

    /**
     * Decides where handleTouch runs and whether onInterceptTouchEvent suppresses child clicks
     * after a drag.
     */
    protected void setCanAlwaysDragged(boolean isDrag) {
        this.mCanAlwaysDragged = isDrag;
    }

    /**
     * Edge insets that shrink the box the window may occupy in move and moveToScreenInside;
     * subclasses override them.
     */
    public int getTopOffset() {
        return 0;
    }

    public int getLeftOffset() {
        return 0;
    }

    public int getBottomOffset() {
        return 0;
    }

    public int getRightOffset() {
        return 0;
    }

    /**
     * Used only by the two snapping methods, as the gap kept below the largest snapped y.
     */
    public int getStickyBottomOffset() {
        return 0;
    }

    /**
     * Subclasses override this to pick the axes handleDrag moves on; NO, the one value handleDrag
     * does not test, leaves the window still.
     */
    public MoveType getMoveType() {
        return MoveType.ANY;
    }

    /**
     * Fractional remainders of the deltas, carried between calls so sub-pixel moves add up instead
     * of being truncated away.
     */
    private float moveXOffset = 0;
    private float moveYOffset = 0;

    public void move(float dx, float dy) {
        /* 由左上角开始偏移 */
        int g = mWmParams.gravity;
        // With BOTTOM or END gravity the params measure from the bottom or right edge, so the
        // delta is mirrored to keep the window following the finger.
        if ((g & Gravity.BOTTOM) == Gravity.BOTTOM) {
            dy = -dy;
        }
        if ((g & Gravity.END) == Gravity.END) {
            dx = -dx;
        }

        float x = 0;
        float y = 0;
        // Example: remainder 0.6 and dx 0.7 give 1.3, so x becomes 1 and the remainder 0.3;
        // remainder 0 and dx 0.4 stay under 1, so x stays 0 and 0.4 waits for the next call.
        // Truncation toward zero treats negative deltas the same way.
        if (Math.abs(moveXOffset + dx) > 0 && Math.abs(moveXOffset + dx) < 1) {
            moveXOffset = moveXOffset + dx;
        } else {
            x = (int) (moveXOffset + dx);
            moveXOffset += (dx - x);
        }

        if (Math.abs(moveYOffset + dy) > 0 && Math.abs(moveYOffset + dy) < 1) {
            moveYOffset = moveYOffset + dy;
        } else {
            y = (int) (moveYOffset + dy);
            moveYOffset += (dy - y);
        }

        /* 超出屏幕的部分无效 */
        if (!mCanMoveOutside) {
            // The first four branches slide the window along one edge when only one axis would
            // cross the box; the fifth drops the whole step when both axes would.
            if (mWmParams.x + (x) < getLeftOffset() && !(mWmParams.y + (y)
                    < getTopOffset()) && !(mWmParams.y + ((y)) + getHeight()
                    > mScreenHeight - getBottomOffset())) {
                mWmParams.x = getLeftOffset();
                mWmParams.y = (int) (mWmParams.y + (y));
            } else if (mWmParams.x + (x) + getWidth()
                    > mScreenWidth - getRightOffset() && !(mWmParams.y + ((y))
                    < getTopOffset()) && !(mWmParams.y + ((y)) + getHeight()
                    > mScreenHeight - getBottomOffset())) {
                // Example: screen width 1080, view width 200, no right offset, x 850 and a delta
                // of 50 reach 1100 > 1080, so x becomes 880 while y still moves.
                mWmParams.x = mScreenWidth - getWidth() - getRightOffset();
                mWmParams.y = (int) (mWmParams.y + (y));
            } else if (!(mWmParams.x + (x) < getLeftOffset()) && !(
                    mWmParams.x + (x) + getWidth()
                            > mScreenWidth - getRightOffset()) && mWmParams.y + ((y))
                    < getTopOffset()) {
                mWmParams.x = (int) (mWmParams.x + (x));
                mWmParams.y = getTopOffset();
            } else if (!(mWmParams.x + (x) < getLeftOffset()) && !(
                    mWmParams.x + (x) + getWidth()
                            > mScreenWidth - getRightOffset()) && mWmParams.y + ((y))
                    + getHeight() > mScreenHeight - getBottomOffset()) {
                mWmParams.x = (int) (mWmParams.x + (x));
                mWmParams.y = mScreenHeight - getHeight() - getBottomOffset();
            } else if (mWmParams.x + (x) < getLeftOffset() || mWmParams.x
                    + (x) + getWidth() > mScreenWidth - getRightOffset() || mWmParams.y
                    + ((y)) < getTopOffset() || mWmParams.y + ((y)) + getHeight()
                    > mScreenHeight - getBottomOffset()) {
                // Returns without a layout update; the remainders were already updated and
                // handleDrag still advances mLastX/Y, so this step is lost, not deferred.
                return;
            } else {
                mWmParams.x = (int) (mWmParams.x + (x));
                mWmParams.y = (int) (mWmParams.y + (y));
            }
        } else {
            mWmParams.x = (int) (mWmParams.x + (x));
            mWmParams.y = (int) (mWmParams.y + (y));
        }

        // On that board type x never ends below MIN_DISTANCE, even when moving outside is allowed.
        if (BoardTypeUtils.isMtk9950() && mWmParams.x <= MIN_DISTANCE) {
            mWmParams.x = MIN_DISTANCE;
        }

        try {
            mWindowManager.updateViewLayout(BaseMovableWindowView.this, mWmParams);
        } catch (Exception e) {
            Logger.e(TAG, "catch exception when updateViewLayout\n" + e.getMessage());
        }
    }

    /**
     * 浮球吸附于上左右三边
     *
     * @param listener 吸附位置回调
     */
    protected void moveStickyTopLeftRight(StickyCallback listener) {
        // Same choice and clamping as stickToEdge, plus a report of the chosen edge to the
        // listener, made before the layout update.
        if (mWmParams.x >= mScreenWidth / 2) {
            if (mWmParams.y <= mScreenWidth - mWmParams.x - getWidth()) {
                mWmParams.y = DISTANCE_TOP;
                listener.sticky(StickyType.TOP);
            } else {
                mWmParams.x = mScreenWidth - getWidth();
                mWmParams.y = mWmParams.y > mScreenHeight - getStickyBottomOffset() ?
                        mScreenHeight - getStickyBottomOffset() : mWmParams.y;
                listener.sticky(StickyType.RIGHT);
            }
        } else if (mWmParams.x < mScreenWidth / 2) {
            if (mWmParams.y <= mWmParams.x) {
                mWmParams.y = DISTANCE_TOP;
                listener.sticky(StickyType.TOP);
            } else {
                mWmParams.x = 0;
                mWmParams.y = mWmParams.y > mScreenHeight - getStickyBottomOffset() ?
                        mScreenHeight - getStickyBottomOffset() : mWmParams.y;
                listener.sticky(StickyType.LEFT);
            }
        }
        // Applies on every board, so a left snap lands at x = 10, not 0.
        if (mWmParams.x < MIN_DISTANCE) {
            mWmParams.x = MIN_DISTANCE;
        }

        try {
            mWindowManager.updateViewLayout(BaseMovableWindowView.this, mWmParams);
        } catch (Exception e) {
            Logger.e(TAG, "catch exception when updateViewLayout\n" + e.getMessage());
        }
    }

    /**
     * Snaps back by animation, not instantly, and returns early when already inside, so a click
     * within the bounds creates no animator.
     */
    protected void moveToScreenInside() {
        if (mWmParams == null) {
            return;
        }
        int targetX = mWmParams.x;
        int targetY = mWmParams.y;

        int maxX = mScreenWidth - getWidth() - getRightOffset();
        int maxY = mScreenHeight - getHeight() - getBottomOffset();
        int minX = getLeftOffset();
        int minY = getTopOffset();
        // Example: screen width 1080, view 200 and right offset 20 give maxX 860, so x 900
        // animates to 860.
        if (mWmParams.x > maxX) {
            targetX = maxX;
        } else if (mWmParams.x < minX) {
            targetX = minX;
        }
        if (mWmParams.y > maxY) {
            targetY = maxY;
        } else if (mWmParams.y < minY) {
            targetY = minY;
        }

        if (targetX == mWmParams.x && targetY == mWmParams.y) {
            return;
        }

        // The names are only keys for getAnimatedValue below; no object property is set through
        // them.
        PropertyValuesHolder xProperty = PropertyValuesHolder.ofInt("targetX", mWmParams.x,
                targetX);
        PropertyValuesHolder yProperty = PropertyValuesHolder.ofInt("targetY", mWmParams.y,
                targetY);
        mValueAnimator = ValueAnimator.ofPropertyValuesHolder(xProperty, yProperty);
        mValueAnimator.setDuration(500);
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int valX = (int) valueAnimator.getAnimatedValue("targetX");
                int valY = (int) valueAnimator.getAnimatedValue("targetY");
                // Each frame writes into the shared mWmParams, which is why handleTouch cancels
                // this animator on ACTION_DOWN.
                mWmParams.x = valX;
                mWmParams.y = valY;
                try {
                    mWindowManager.updateViewLayout(BaseMovableWindowView.this, mWmParams);
                } catch (Exception e) {
                    Logger.e(TAG, "catch exception when updateViewLayout\n" + e.getMessage());
                }
            }
        });
        mValueAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver
                .OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unless remembering is on, the window position is copied into the raw-position fields;
        // the next ACTION_DOWN overwrites both.
        if (!mIsRememberLast) {
            mLastX = mWmParams.x;
            mLastY = mWmParams.y;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only active with mCanAlwaysDragged, where dispatchTouchEvent has already recorded the
        // down point before this runs.
        if (mCanAlwaysDragged) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mCancelClick = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    updateCancelClick(ev);
                    break;
                case MotionEvent.ACTION_UP:
                    // Intercepting the up after any movement makes the touched child receive
                    // ACTION_CANCEL instead, so a drag does not also click it.
                    return mCancelClick;
                default:
                    break;

            }
        }

        return super.onInterceptTouchEvent(ev);
    }

    private void updateCancelClick(MotionEvent event) {
        if (mCancelClick) {
            return;
        }

        float dx = Math.abs(event.getRawX() - mFirstX);
        float dy = Math.abs(event.getRawY() - mFirstY);
        // Same zero-tolerance test as the click check in handleTouch; once set, the flag stays
        // true until the next down.
        if (Math.abs(dx) <= ERROR && Math.abs(dy) <= ERROR) {
            // ignore move
        } else {
            mCancelClick = true;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int height = getHeight();
        // mLastHeight starts at 0, so the first layout with a real height also runs the bounds
        // check; later height changes pull a grown view back on screen.
        if (mLastHeight != height) {
            mLastHeight = height;
            moveToScreenInside();
        }
    }

    public void onTouchDown(MotionEvent event) {
    }

    public void onTouch(MotionEvent event) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only when dispatchTouchEvent did not handle the event, and then sees only events no
        // child consumed.
        if (!mCanAlwaysDragged) {
            handleTouch(event);
        }
        return super.onTouchEvent(event);
    }

    public void onTouchUp(boolean isClick, MotionEvent event) {
    }

    public void onTouchMove(MotionEvent event) {
    }

    public void onTouchOutside(MotionEvent event) {
    }

    /**
     * 重置浮球到屏幕中间位置
     */
    public void resetToMid() {
        // Example: a 1080 by 1920 screen and a 200 by 100 view give x 440 and y 910.
        mWmParams.x = (mScreenWidth - getWidth()) / 2;
        mWmParams.y = (mScreenHeight - getHeight()) / 2;
        mLastX = mWmParams.x;
        mLastY = mWmParams.y;
        mWindowManager.updateViewLayout(BaseMovableWindowView.this, mWmParams);
    }

    public void setRememberLast(boolean b) {
        mIsRememberLast = b;
    }

    public void setCanMoveOutside(boolean mCanMoveOutside) {
        this.mCanMoveOutside = mCanMoveOutside;
    }

    public void setTouchable(boolean b) {
        this.mTouchable = b;
    }

    public void setMovable(boolean b) {
        this.mMovable = b;
    }

    /**
     * Replaces the screen height as the bottom bound for every later move and snap; it is not read
     * again from the system afterwards.
     */
    public void setMaxHeight(int maxHeight) {
        this.mScreenHeight = maxHeight;
    }

    /**
     * With a listener set, ANY_STICK_TOP_LEFT_RIGHT snapping reports the edge; with null it snaps
     * silently through stickToEdge.
     */
    public void setStickyListener(StickyCallback stickyListener) {
        this.mStickyListener = stickyListener;
    }

    /**
     * 设置可以移动
     */
    public enum MoveType {
        X, Y, /**
         * 允许移动到任意位置
         */
        ANY, /**
         * 不允许移动
         */
        NO, ANY_STICK_TOP_LEFT_RIGHT
    }


    public interface StickyCallback {

        /**
         * 浮球吸附
         *
         * @param type 浮球吸附位置
         */
        void sticky(StickyType type);
    }

    /**
     * 浮球吸附位置
     */
    public enum StickyType {
        /**
         * The snapping methods never pass BOTTOM.
         */
        TOP, LEFT, RIGHT, BOTTOM
    }

}
