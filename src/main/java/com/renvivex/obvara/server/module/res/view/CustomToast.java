/*
 * Builds and shows a bottom-positioned toast from settings gathered in a nested builder: an
 * optional icon, a message and a duration. Builder.build hands the builder to the private
 * constructor, and initToast then creates the toast once. Below Android 11 it uses an inflated
 * custom layout with icon and text; from Android 11 on it uses the platform's plain text toast. If
 * toast creation throws, the error is logged and the toast stays null, which turns later calls
 * into no-ops.
 */
package com.renvivex.obvara.server.module.res.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import precheck.BluetoothPrecheck;
import log.Logger;

import com.renvivex.obvara.server.module.base.util.SystemUtil;
import com.renvivex.obvara.server.module.res.R;

public class CustomToast{
    private Builder builder;
    private Toast toast;
    private Context context;
    private TextView textView;

    private CustomToast(Builder builder){
        this.builder=builder;
        this.context=builder.getContext(builder);
        initToast();
    }
    private void initToast(){
        if(builder==null){
            return;
        }
        BluetoothPrecheck.check();
        // A failure here is logged and leaves toast null; setDuration, setMessage and show each
        // check for null and then do nothing.
        try{
            toast=new Toast(context);
        }catch (Exception e){
            Logger.e("CustomToast","catch exceiont when create Toast\n"+e);
            return;
        }
        // Custom views on toasts are only honoured below Android 11
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.R){
            View view= LayoutInflater.from(context).inflate(R.layout.layout_custom_toast,null);
            TextView icon=view.findViewById(R.id.id_toast_icon);
            // An icon resource of 0, the builder default, means no icon, so the icon view is
            // hidden instead of drawn.
            if(builder.getIconRes(builder)!=0){
                icon.setBackground(context.getDrawable(builder.getIconRes(builder)));
            }else{
                icon.setVisibility(View.GONE);
            }
            textView=view.findViewById(R.id.id_toast_message);
            textView.setText(builder.getText(builder));
            toast.setView(view);
        }else{
            toast.setText(builder.getText(builder));
        }
        toast.setDuration(builder.getDuration(builder));
        // Anchors the toast at the bottom, raised by one tenth of the screen height, e.g. 200 px
        // on a 2000 px tall screen.
        toast.setGravity(Gravity.BOTTOM,0, SystemUtil.getScreenHeight()/10);
    }
    public void setDuration(int duration){
        if(toast!=null){
            toast.setDuration(duration);
        }
    }
    /**
     * Updates the message in place on whichever variant initToast built: the inflated text view
     * below Android 11, the toast's own text otherwise.
     */
    public void setMessage(String message){
        if(android.os.Build.VERSION.SDK_INT<android.os.Build.VERSION_CODES.R){
            if(textView!=null){
                textView.setText(message);
            }
        }else{
            if(toast!=null){
                toast.setText(message);
            }
        }
    }
    public void show(){
        if(toast!=null){
            toast.show();
        }
    }
    public static class Builder{
        private int iconRes=0;
        private String text;
        /**
         * 0 equals Toast.LENGTH_SHORT, so the toast is short unless setDuration says otherwise.
         */
        private int duration=0;
        private Context context;
        public Builder(Context context){
            // Keeps the application context, so a toast built from an Activity holds no reference
            // to it.
            this.context=context.getApplicationContext();
        }
        public CustomToast build(){
            return new CustomToast(this);
        }
        public Builder setDuration(int duration){
            this.duration=duration;
            return this;
        }
        public Builder setIconRes(int iconRes){
            this.iconRes=iconRes;
            return this;
        }
        public Builder setTextResource(int resid){
            // Resolves the string at once and shares the field with setText, so whichever of the
            // two is called last wins.
            this.text=context.getString(resid);
            return this;
        }
        public Builder setText(String text){
            this.text=text;
            return this;
        }
        /**
         * Builds a fresh CustomToast on each call, so repeated calls create separate toasts.
         */
        public void show(){
            build().show();
        }
        /**
         * Static accessors through which the outer class reads the builder's settings.
         */
        static Context getContext(Builder builder){
            return builder.context;
        }
        static int getDuration(Builder builder){
            return builder.duration;
        }
        static int getIconRes(Builder builder){
            return builder.iconRes;
        }
        static String getText(Builder builder){
            return builder.text;
        }
    }
}
