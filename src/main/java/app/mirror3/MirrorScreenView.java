/*
 * Mirror-screen content view: it inflates its layout, exposes the render view for input listeners,
 * and keeps the surface frame sized to the stream's aspect ratio through the ContentViewWrapper
 * helpers. The frame is resized whenever the wrapper reports new bounds, when a new surface size
 * arrives, and when the keep-aspect flag changes through updateKeepAspectRatio. It also shows a
 * network prompt for five seconds, no more often than once every 185 seconds.
 */
package app.mirror3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixlatro.libandroidrender.RenderView;
import com.renvivex.obvara.server.module.base.util.AppConfig;
import com.renvivex.obvara.server.module.dongle.R;

import dongle.SenderManager;

public class MirrorScreenView extends ContentViewWrapper
{
    private RenderView renderView;

    private FrameLayout surfaceFrame;

    private TextView networkPromptText;

    private boolean keepAspectRatio = true;

    public MirrorScreenView(Context context)
    {
        super(context);

        // bindViews must run after super(), because the layout is inflated by createView during
        // the super constructor.
        bindViews();
    }

    /**
     * Only tags the frame with the size; updateAspectRatio must follow to resize it, as
     * setSurfaceSize does.
     */
    private void applySurfaceSize(int surfaceWidth, int surfaceHeight)
    {
        ContentViewWrapper.setContentSize(surfaceFrame, surfaceWidth, surfaceHeight);
    }

    private void bindViews()
    {
        surfaceFrame = view.findViewById(R.id.play_media_surface_framely);

        renderView = view.findViewById(R.id.play_media_renderView);
        renderView.setScaleX(1.00001f);//微小缩放，显示上几乎无变化

        if (AppConfig.isX0Supported())
        {
            renderView.setFocusable(false);
        }

        networkPromptText = view.findViewById(R.id.network_prompt_txt);
        // The tag holds the elapsedRealtime of the last shown prompt. Starting at 0 lets the first
        // check pass once more than 185 seconds have passed since boot.
        networkPromptText.setTag(0L);
    }

    private void updateAspectRatio()
    {
        ContentViewWrapper.applyAspectRatio(surfaceFrame, keepAspectRatio);
    }

    private void showNetworkPrompt()
    {
        // The timestamp is recorded when the posted show actually runs, not when it is scheduled.
        networkPromptText.setTag(SystemClock.elapsedRealtime());
        networkPromptText.setVisibility(View.VISIBLE);
    }

    private void hideNetworkPrompt()
    {
        networkPromptText.setVisibility(View.GONE);
    }

    @Override
    protected void onLayoutBounds(int left, int top, int right, int bottom)
    {
        // Every bounds change reported by the wrapper refits the frame with the current flag and
        // content-size tags.
        ContentViewWrapper.applyAspectRatio(surfaceFrame, keepAspectRatio);
    }

    @Override
    protected void createView()
    {
        view = inflater.inflate(R.layout.layout_mirror_screen_view, null);
    }

    public void setSurfaceSize(int surfaceWidth, int surfaceHeight)
    {
        applySurfaceSize(surfaceWidth, surfaceHeight);
        updateAspectRatio();
    }

    public void setOnGenericMotionListener(View.OnGenericMotionListener listener)
    {
        renderView.setOnGenericMotionListener(listener);
    }

    public void setOnKeyListener(View.OnKeyListener listener)
    {
        renderView.setOnKeyListener(listener);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setOnTouchListener(View.OnTouchListener listener)
    {
        renderView.setOnTouchListener(listener);
    }

    public RenderView getRenderView()
    {
        return renderView;
    }

    public void setKeepAspectRatio(boolean keepAspectRatio)
    {
        // Only stores the flag; the frame keeps its size until the next layout change or an
        // updateKeepAspectRatio call.
        this.keepAspectRatio = keepAspectRatio;
    }

    public boolean isKeepAspectRatio()
    {
        return keepAspectRatio;
    }

    public void updateKeepAspectRatio(boolean keepAspectRatio)
    {
        this.keepAspectRatio = keepAspectRatio;
        updateAspectRatio();
    }

    /**
     * 3 * 60 * 1000 = 180000 ms; the check below adds 5000 ms, so prompts are at least 185000 ms
     * apart.
     */
    private static final int NETWORK_PROMPT_INTERVAL_MILLIS = 3 * 60 * 1000;

    public void checkNetworkPrompt(int clientModel)
    {
        if (null != getSourceId())
            SenderManager.requireInstance().putSessionPort(getSourceId(), clientModel);

        // Example: last prompt at 100000 ms and now 250000 ms gives 150000 < 185000, so nothing is
        // shown.
        long prePromptTime = ((Long) networkPromptText.getTag()).longValue();
        if ((SystemClock.elapsedRealtime() - prePromptTime) < (NETWORK_PROMPT_INTERVAL_MILLIS + 5000))
            return;

        scheduleNetworkPrompt();
    }

    private void scheduleNetworkPrompt()
    {
        // The handler is null while the text view is not attached; then no prompt is scheduled and
        // the timestamp stays unchanged.
        Handler handler = networkPromptText.getHandler();
        if (null != handler)
        {
            handler.post(this::showNetworkPrompt);
            // The hide is posted 5000 ms after the show, so the prompt stays visible for about
            // five seconds.
            handler.postDelayed(this::hideNetworkPrompt, 5000);
        }
    }
}
