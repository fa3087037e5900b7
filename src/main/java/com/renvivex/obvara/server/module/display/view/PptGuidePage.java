/*
 * A half-transparent overlay that starts hidden and shows a guide layout only while the
 * "ppt_guide_page" preference is still false; showOnce makes it visible and writes that flag
 * straight away, and tapping the OK button hides it again.
 */
package com.renvivex.obvara.server.module.display.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.renvivex.obvara.server.module.base.util.PreferenceStore;
import com.renvivex.obvara.server.module.display.R;

public class PptGuidePage extends RelativeLayout {
    public PptGuidePage(Context context) {
        this(context, null);
    }

    public PptGuidePage(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setBackgroundResource(R.color.black_alpha_50);
        View.inflate(context, R.layout.layout_ppt_guide_page, this);
        findViewById(R.id.tv_ppt_guide_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Starting hidden means inflating the page never shows the guide; only showOnce can make
        // it visible.
        setVisibility(GONE);
    }

    public void hide() {
        if (getVisibility() == View.VISIBLE)
            setVisibility(View.GONE);
    }

    public void showOnce() {
        boolean hasShowOnce = PreferenceStore.getBoolean2("ppt_guide_page", false);
        if (!hasShowOnce) {
            setVisibility(View.VISIBLE);
            // The flag is stored as soon as the guide appears, not when it is dismissed, so the
            // guide stays suppressed even if OK is never tapped.
            PreferenceStore.putValue("ppt_guide_page", true);
        } else {
            setVisibility(View.GONE);
        }

    }
}
