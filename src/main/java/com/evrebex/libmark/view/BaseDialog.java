/*
 * Builds dialogs from one shared layout with a title, a scrolling content area and up to three
 * buttons. A concrete subclass provides a public (Context, int) constructor, and a DialogBuilder
 * subclass provides the content view. create() instantiates the subclass by reflection with the
 * BaseDialog style and inflates the shared layout. setupDialog then applies the window type,
 * title, content, buttons, cancel settings and listeners before setting the content view. When the
 * dialog is first shown, onCreate centres the window, sets its width from a dimension resource and
 * wraps its height. Builder fields keep their values across create calls, and each call inflates
 * fresh views.
 */
package com.evrebex.libmark.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.evrebex.libmark.R;

import java.lang.reflect.Constructor;

/**
 * 对话框的基类，对话框可以配置标题、内容区、按钮（最多3个）
 */
public abstract class BaseDialog extends Dialog {

    private static final String TAG = "BaseDialog";

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置宽度、居中
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Set after super.onCreate so the window attributes exist. The resource width replaces any
        // width from the theme.
        params.gravity = Gravity.CENTER;
        params.width = getContext().getResources().getDimensionPixelOffset(R.dimen
                .dialog_width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Subclasses implement createContentView. Setters return the builder so calls can be chained.
     */
    public static  abstract class DialogBuilder {

        // 使用 DialogBuilder 的上下文
        protected Context context;
        // 对话框内容
        protected View contentView;
        // 对话框的三个按钮：negative、neutral、positive
        protected TextView positiveButton;
        protected TextView neutralButton;
        protected TextView negativeButton;

        protected Dialog dialog;

        /**
         * 标题
         */
        CharSequence title;

        /**
         * 按钮文字
         */
        String positiveText;
        String negativeText;
        String neutralText;

        /**
         * 按钮监听器
         */
        OnClickListener positiveListener;
        OnClickListener negativeListener;
        OnClickListener neutralListener;
        boolean cancelable;
        OnCancelListener cancelListener;
        OnDismissListener dismissListener;

        /**
         * 按钮文字颜色
         */
        ColorStateList positiveTextColor;
        ColorStateList negativeTextColor;
        ColorStateList neutralTextColor;


        /**
         * -1 means a side is not set, and attachContent then keeps the content panel's own padding
         * for it. windowType uses -1 the same way to keep the window's default type.
         */
        int paddingStart = -1, paddingEnd = -1, paddingTop = -1, paddingBottom = -1;
        int windowType = -1;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * Must run after the three button setups because it reads the visibility they set.
         * Example: with only a negative button set, the panel stays visible, and both dividers are
         * hidden because neutral and positive are GONE.
         */
        private void updateButtonVisibility() {

            if (positiveText == null && negativeText == null && neutralText == null) {
                contentView.findViewById(R.id.button_panel).setVisibility(View.GONE);
            }

            // negative 按钮不可见的时候，隐藏其分隔线
            if (negativeButton.getVisibility() == View.GONE) {
                contentView.findViewById(R.id.button_divider).setVisibility(View.GONE);
            }

            // neutral 按钮或 positive 按钮不可见的时候，隐藏 neutral 分隔线
            if (neutralButton.getVisibility() == View.GONE || positiveButton.getVisibility()
                    == View.GONE) {
                contentView.findViewById(R.id.button_divider_neutral)
                        .setVisibility(View.GONE);
            }
        }

        /**
         * The class needs a public (Context, int) constructor and must be a BaseDialog. Any
         * reflective failure, or a failed cast, is logged and then reported as
         * IllegalArgumentException.
         */
        private BaseDialog createDialog(Class dialogClazz, Context context, int
                themeResId) {

            try {
                Constructor constructor = dialogClazz.getConstructor(Context.class,
                        int.class);
                return (BaseDialog) constructor.newInstance(context, themeResId);
            } catch (Exception e) {
                Log.e(TAG, e.getMessage(), e);
                throw new IllegalArgumentException("Base dialog newInstance error!");
            }
        }

        /**
         * applyWindowType runs first because Window.requestFeature must precede setContentView,
         * which runs last. The dialog field is assigned before anything else so the later steps
         * can use it.
         */
        private void setupDialog(View contentView, Dialog dialog) {

            this.dialog = dialog;

            applyWindowType(dialog);
            setupTitle(contentView);
            attachContent(contentView);
            setupButtons(dialog);

            // cancelable defaults to false, so back presses and outside taps do not cancel the
            // dialog unless setCancelable(true) was called.
            dialog.setCancelable(this.cancelable);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            if (dismissListener != null) {
                dialog.setOnDismissListener(dismissListener);
            }

            dialog.setContentView(contentView);
        }

        private void setupButtons(Dialog dialog) {
            setupPositiveButton(dialog);
            setupNegativeButton(dialog);
            setupNeutralButton(dialog);

            updateButtonVisibility();
        }

        /**
         * 创建对话框，dialogClazz 是想要创建的对话框类型，比如 MessageDialog 等
         */
        public BaseDialog create(Class dialogClazz) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE);
            BaseDialog dialog = createDialog(dialogClazz, context, R.style.BaseDialog);

            // Inflated without a parent on every call. The button fields are rebound to the new
            // views before setupDialog reads them.
            contentView = inflater.inflate(R.layout.dialog_layout, null);

            positiveButton = contentView.findViewById(R.id.btn_positive);
            negativeButton = contentView.findViewById(R.id.btn_negative);
            neutralButton = contentView.findViewById(R.id.btn_neutral);

            setupDialog(contentView, dialog);

            return dialog;
        }

        public abstract View createContentView();

        /**
         * The ScrollView is emptied first because it may hold only one child. Unset sides take the
         * panel's current padding, and that value is stored back in the field, so later create
         * calls reuse it. Example: with paddingTop set to 20 and the rest -1, the top is 20 and
         * the other sides come from the layout.
         */
        protected void attachContent(View contentView) {
            View content = createContentView();
            ScrollView contentPanel = contentView.findViewById(R.id.content);
            contentPanel.removeAllViews();

            if (paddingStart == -1) {
                paddingStart = contentPanel.getPaddingStart();
            }
            if (paddingEnd == -1) {
                paddingEnd = contentPanel.getPaddingEnd();
            }
            if (paddingTop == -1) {
                paddingTop = contentPanel.getPaddingTop();
            }
            if (paddingBottom == -1) {
                paddingBottom = contentPanel.getPaddingBottom();
            }

            contentPanel.setPaddingRelative(paddingStart, paddingTop, paddingEnd,
                    paddingBottom);
            ViewGroup.LayoutParams layoutParams =
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            contentPanel.addView(content, layoutParams);
        }

        /**
         * The shared layout has its own title view, so the system title feature is turned off.
         */
        protected void applyWindowType(Dialog dialog) {
            Window window = dialog.getWindow();
            window.requestFeature(Window.FEATURE_NO_TITLE);
            if (windowType != -1) {
                window.setType(windowType);
            }
        }

        /**
         * 初始化 negative 按钮
         *
         * @param dialog 按钮点击时回调的对话框
         */
        protected void setupNegativeButton(Dialog dialog) {
            // A click reports BUTTON_NEGATIVE to the listener when there is one, then always
            // dismisses the dialog. Without a custom color, the cancel color resource is used.
            if (negativeText != null) {
                negativeButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (negativeListener != null) {
                            negativeListener.onClick(dialog, DialogInterface
                                    .BUTTON_NEGATIVE);
                        }
                        dialog.dismiss();
                    }
                });

                if (negativeTextColor != null) {
                    negativeButton.setTextColor(negativeTextColor);
                } else {
                    negativeButton
                            .setTextColor(context.getResources().getColorStateList(R
                                    .color.dialog_cancel_btn_color));
                }
            } else {
                negativeButton.setVisibility(View.GONE);
            }
        }

        /**
         * 初始化 neutral 按钮
         *
         * @param dialog 按钮点击时回调的对话框
         */
        protected void setupNeutralButton(Dialog dialog) {
            // Unlike the negative button, a click here never dismisses the dialog; the listener
            // has to do that if needed. The default color is the same cancel color the negative
            // button uses.
            if (neutralText != null) {
                neutralButton.setVisibility(View.VISIBLE);
                neutralButton.setText(neutralText);
                neutralButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (neutralListener != null) {
                            neutralListener.onClick(dialog, DialogInterface
                                    .BUTTON_NEUTRAL);
                        }
                    }
                });

                if (neutralTextColor != null) {
                    neutralButton.setTextColor(neutralTextColor);
                } else {
                    neutralButton
                            .setTextColor(context.getResources().getColorStateList(R
                                    .color.dialog_cancel_btn_color));
                }
            } else {
                neutralButton.setVisibility(View.GONE);
            }
        }

        /**
         * 初始化 positive 按钮，未设置监听器时隐藏
         *
         * @param dialog 按钮点击时回调的对话框
         */
        protected void setupPositiveButton(Dialog dialog) {
            // A click reports BUTTON_POSITIVE and does not dismiss, so the listener must close the
            // dialog itself. The color is applied even when the button was hidden for lacking a
            // listener.
            if (positiveText != null) {
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setText(positiveText);

                if (positiveListener != null) {
                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    });
                } else {
                    positiveButton.setVisibility(View.GONE);
                }

                if (positiveTextColor != null) {
                    positiveButton.setTextColor(positiveTextColor);
                } else {
                    positiveButton.setTextColor(context.getResources().getColorStateList(R
                            .color.dialog_confirm_btn_color));
                }


            } else {
                positiveButton.setVisibility(View.GONE);
            }
        }

        /**
         * When setTitle was never called, the title is null and the TextView shows empty text.
         */
        protected void setupTitle(View contentView) {
            TextView title = contentView.findViewById(R.id.custom_title);
            title.setText(this.title);
        }

        /**
         * This method sets if the dialog is cancelable or not.  Default is false.
         */
        public DialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * The resource text is cast to String, so the resource must be plain, unstyled text or the
         * cast throws ClassCastException. The same holds for the other int-resource setters.
         */
        public DialogBuilder setNegativeButton(int textId, OnClickListener listener) {
            CharSequence text = context.getText(textId);
            setNegativeButton((String) text, listener);
            return this;
        }

        /**
         * A null text hides the negative button even when a listener is given.
         */
        public DialogBuilder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public DialogBuilder setPositiveButton(int textId, OnClickListener listener) {
            String text = (String) context.getText(textId);
            setPositiveButton(text, listener);
            return this;
        }

        /**
         * A null listener hides the positive button even when text is given.
         */
        public DialogBuilder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public DialogBuilder setTitle(int titleId) {
            this.title = (String) context.getText(titleId);
            return this;
        }
    }
}
