/*
 * Wraps an inflated content view and tracks its display lifecycle in a status field, which is
 * driven by the view's window attach/detach and layout-change callbacks. Subclasses inflate the
 * view in createView and react to new bounds in onLayoutBounds. The static helpers first store a
 * content size in view tags and later size the view inside its parent from those tags. Status
 * moves to ATTACHED on attach, to SHOWING on the first layout change with a positive size, and to
 * DISMISSED on detach, and the ContentViewListener is notified along the way. These callbacks are
 * registered only by setListener, so until it is called the status stays CREATED.
 */
package app.mirror3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvivex.obvara.server.module.dongle.R;

import log.Logger;

/**
 * 控制内容界面的显示，隐藏状态等
 */
public abstract class ContentViewWrapper
{
    /**
     * Lifecycle values held in status; within this class only CREATED, ATTACHED, SHOWING and
     * DISMISSED are ever assigned.
     */
    protected static final int VIEW_STATUS_CREATED = 0;

    protected static final int VIEW_STATUS_ADDING = 1;

    protected static final int VIEW_STATUS_ADDED = 2;
    
    protected static final int VIEW_STATUS_ATTACHED = 3;

    private static final int VIEW_STATUS_SHOWING = 4;

    private static final int VIEW_STATUS_DETACHED = 5;

    private static final int VIEW_STATUS_DISMISSED = 6;

    private static final int VIEW_STATUS_REMOVED = 7;

    protected Context context;

    protected LayoutInflater inflater;
    
    protected View view;

    /**
     * Written from the constructor and the attach-state callbacks, and read by onViewLayoutChanged
     * to decide which listener callback fires.
     */
    private int status;

    protected int viewType;

    protected String sourceId;

    protected String logPrefix;

    protected ContentViewListener listener;

    public ContentViewWrapper(Context context)
    {
        this.context = context;
        // inflater must be set before createView, because subclass implementations inflate from
        // it; createView runs inside this constructor, before any subclass field initializer or
        // constructor body.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        createView();
        status = VIEW_STATUS_CREATED;
    }

    /**
     * Sizes view inside its parent from the content-size tags set by setContentSize. With
     * keepAspectRatio and a non-zero content height, it fits the content ratio: a relatively wider
     * parent bounds the height, otherwise the width. In every other case it falls back to the full
     * parent width at 16:9.
     */
    public static void applyAspectRatio(View view, boolean keepAspectRatio)
    {
        if (null == view)
            return;

        Integer contentWidthTag = (Integer)view.getTag(R.id.surface_view_content_width);
        // Missing tags read as 0, which leads to the 16:9 fallback below.
        int contentWidth = null == contentWidthTag ? 0 : contentWidthTag;
        Integer contentHeightTag = (Integer)view.getTag(R.id.surface_view_content_height);
        int contentHeight = null == contentHeightTag ? 0 : contentHeightTag;

        View parent = (View)view.getParent();
        int parentWidth = parent.getWidth();
        int parentHeight = parent.getHeight();
        float parentAspectRatio = 0;

        // A zero-height parent leaves parentAspectRatio at 0, which sends a kept ratio down the
        // width-bound branch.
        if (0 != parentHeight)
            parentAspectRatio = (1.0f * parentWidth) / parentHeight;

        float aspectRatio = 0;
        if (keepAspectRatio)
        {
            if (0 != contentHeight)
                aspectRatio = (1.0f * contentWidth) / contentHeight;
        }

        int dstWidth, dstHeight;
        // Example: a parent 1920 wide gives 1920 / (16f / 9) = 1080 high, whatever the parent's
        // own height.
        if (0 == aspectRatio)
        {
            dstWidth = parentWidth;
            dstHeight = (int)(dstWidth / (16f / 9));
        }
        else
        {
            // Example: parent 1920x1080 with content 1080x1920 gives ratios 1.78 and 0.5625, a
            // quotient of at least 1, so height 1080 and width (int)(1080 * 0.5625) = 607. Parent
            // 1000x1000 with content 1600x900 gives a quotient of 0.5625, so width 1000 and height
            // (int)(1000 / 1.78) = 562.
            if ((parentAspectRatio / aspectRatio) >= 1)
            {
                dstHeight = parentHeight;
                dstWidth = (int)(dstHeight * aspectRatio);
            }
            else
            {
                dstWidth = parentWidth;
                dstHeight = (int)(dstWidth / aspectRatio);
            }
        }
        // A computed size of 1 in either dimension collapses both dimensions to 1x1.
        if (dstWidth == 1 || dstHeight == 1) {
            dstWidth = 1;
            dstHeight = 1;
        }

        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view with no layout params yet gets fresh ViewGroup.LayoutParams at the target size.
        if (null == params)
            params = new ViewGroup.LayoutParams(dstWidth, dstHeight);
        else
        {
            params.width = dstWidth;
            params.height = dstHeight;
        }

        // On the main thread the params are applied directly. From any other thread they are
        // posted to the view's handler, and when the view is not attached (getHandler returns
        // null) the new size is not applied.
        if (isMainThread())
        {
            view.setLayoutParams(params);
        }
        else
        {
            Handler handler = view.getHandler();
            if (null != handler)
            {
                final ViewGroup.LayoutParams finalParams = params;
                handler.post(new Runnable()
                {
                    @Override
                    public void run() {
                        view.setLayoutParams(finalParams);
                    }
                });
            }
        }
    }

    private static boolean isMainThread()
    {
        // A thread without a looper gets null from myLooper, so it counts as off the main thread.
        return Looper.getMainLooper().equals(Looper.myLooper());
    }

    /**
     * Only stores the size as tags for a later applyAspectRatio call; nothing is resized here.
     */
    public static void setContentSize(View view, int surfaceWidth, int surfaceHeight)
    {
        if (null == view)
            return;

        view.setTag(R.id.surface_view_content_width, surfaceWidth);
        view.setTag(R.id.surface_view_content_height, surfaceHeight);
    }

    /**
     * Ignores callbacks where the bounds did not change. For changed bounds it first lets the
     * subclass resize through onLayoutBounds. In ADDED or ATTACHED with positive width and height,
     * it moves to SHOWING and calls onViewShown. While SHOWING, every later change goes to
     * onLayoutChanged. A zero-size layout while attached keeps the status and notifies nothing.
     */
    private void onViewLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom)
        {
            Logger.info("ContentViewWrapper", getLogPrefix() + "onLayoutChange() called with: v = [" + v + "], left = [" + left + "], top = [" + top + "], right = [" + right + "], bottom = [" + bottom + "], oldLeft = [" + oldLeft + "], oldTop = [" + oldTop + "], oldRight = [" + oldRight + "], oldBottom = [" + oldBottom + "]");

            onLayoutBounds(left, top, right, bottom);

            switch (status)
            {
                case VIEW_STATUS_ADDED:
                case VIEW_STATUS_ATTACHED:
                    if ((right - left) > 0 && (bottom - top) > 0) {
                        status = VIEW_STATUS_SHOWING;

                        if (null != listener)
                        {
                            listener.onViewShown(v);
                        }
                    }
                    break;

                case VIEW_STATUS_SHOWING:
                    if (null != listener)
                        listener.onLayoutChanged(v, left, top, right, bottom);
                    break;

                default:
                    break;
            }
        }
    }

    protected abstract void onLayoutBounds(int left, int top, int right, int bottom);

    protected abstract void createView();

    public String getSourceId()
    {
        return sourceId;
    }
    
    public View getView()
    {
        return view;
    }

    public void setSourceId(String sourceId)
    {
        this.sourceId = sourceId;
        // logPrefix is built only here, so before the first call getLogPrefix begins with the text
        // "null".
        logPrefix = "[" + sourceId + "]-->";
    }

    protected String getLogPrefix()
    {
        // The status name is read at call time, so each log line shows the state at that moment.
        return logPrefix + "(" + getStatusName() + ") ";
    }

    public String getStatusName()
    {
        switch (status)
        {
            case VIEW_STATUS_CREATED:
                return "VIEW_STATUS_CREATED";
            case VIEW_STATUS_ADDING:
                return "VIEW_STATUS_ADDING";
            case VIEW_STATUS_ADDED:
                return "VIEW_STATUS_ADDED";
            case VIEW_STATUS_SHOWING:
                return "VIEW_STATUS_SHOWING";
            case VIEW_STATUS_ATTACHED:
                return "VIEW_STATUS_ATTACHED";
            case VIEW_STATUS_DETACHED:
                return "VIEW_STATUS_DETACHED";
            case VIEW_STATUS_DISMISSED:
                return "VIEW_STATUS_DISMISSED";
            case VIEW_STATUS_REMOVED:
                return "VIEW_STATUS_REMOVED";
            default:
                return "?!?!?! (" + status + ")";
        }
    }

    public interface ContentViewListener
    {
        void onViewDetached(View view);

        void onLayoutChanged(View view, int left, int top, int right, int bottom);

        void onViewShown(View view);
    }

    public void setListener(ContentViewListener listener)
    {
        // Passing the listener already set returns early, so the view callbacks are not registered
        // again for it.
        if (this.listener == listener)
            return;

        this.listener = listener;
        // Both callbacks read the listener field when the event fires, so a later setListener
        // redirects their notifications.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener()
        {
            @Override
            public void onViewAttachedToWindow(View v)
            {
                Logger.info("ContentViewWrapper", getLogPrefix() + "onViewAttachedToWindow() called with: v = [" + v + "]");
                status = VIEW_STATUS_ATTACHED;
            }

            @Override
            public void onViewDetachedFromWindow(View v)
            {
                Logger.info("ContentViewWrapper", getLogPrefix() + "onViewDetachedFromWindow() called with: v = [" + v + "]");
                // After a detach, a reattach sets ATTACHED again, so the next positive-size layout
                // change fires onViewShown once more.
                status = VIEW_STATUS_DISMISSED;

                if (null != ContentViewWrapper.this.listener)
                    ContentViewWrapper.this.listener.onViewDetached(v);
            }
        });
        // Layout changes are routed into onViewLayoutChanged, which drives the SHOWING transition.
        view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom)
                -> ContentViewWrapper.this.onViewLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
    }

    @Override
    public String toString()
    {
        return "ContentViewWrapper{" +
                ", mViewType=" + viewType +
                ", cntSourceId='" + sourceId + '\'' +
                '}';
    }
}
