/*
 * A compound LinearLayout that inflates a text view and an IconHintView and configures them from
 * the IconTextView styleable attributes: icon, padding, text size and text. showHint and clearHint
 * control the hint icon, with flashing turned on or off. setEnabled passes the enabled state down
 * to both children.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.server.module.res.R;

public class IconTextView extends LinearLayout {
    private TextView textView;
    private IconHintView iconHintView;

    public IconTextView(Context context) {
        this(context, null, 0);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.res_layout_icon_text, this);

        textView = findViewById(R.id.id_text);
        iconHintView = findViewById(R.id.id_icon);

        // Attributes are read once at construction, and the array is recycled after the last read.
        TypedArray localTypedArray = context.obtainStyledAttributes(attrs,R.styleable.IconTextView);
        Drawable iconDrawable = localTypedArray.getDrawable(R.styleable.IconTextView_view_icon);
        if(iconDrawable!=null){
            iconHintView.setMainIconDrawable(iconDrawable);
        }
        // The padding attribute is an integer in dp, default 8, converted to pixels with
        // DensityUtils.dip2px and applied to the start and end edges only.
        int padding = localTypedArray.getInteger(R.styleable.IconTextView_view_padding,8);
        padding = DensityUtils.dip2px(context, padding);
        setPaddingRelative(padding,0,padding,0);
        // The size attribute is already in pixels, falling back to icon_text_default_size, so
        // setTextSize uses COMPLEX_UNIT_PX to avoid a second scaling.
        float dimens = localTypedArray.getDimensionPixelSize(R.styleable.IconTextView_view_text_size,getResources().getDimensionPixelSize(R.dimen.icon_text_default_size));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,dimens);
        textView.setText(localTypedArray.getText(R.styleable.IconTextView_view_text));
        localTypedArray.recycle();
    }

    public void clearHint() {
        // Flashing is turned off before the icon is dismissed, so a later showHint starts from a
        // known mode.
        iconHintView.setHintIconFlashDisabled();
        iconHintView.dismissHintIcon();
    }

    public void showHint() {
        showHint(false);
    }

    public void showHint(boolean flashEnable) {

        // The flash mode is set before showIconHint so that the hint appears in the chosen mode.
        if (flashEnable){
            iconHintView.setHintIconFlashEnabled();
        }else{
            iconHintView.setHintIconFlashDisabled();
        }
        iconHintView.showIconHint();
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The children are updated explicitly because View.setEnabled on the layout does not pass
        // the state down to child views.
        textView.setEnabled(enabled);
        iconHintView.setEnabled(enabled);
        super.setEnabled(enabled);
    }

    public void setText(String text){
        textView.setText(text);
    }
}
