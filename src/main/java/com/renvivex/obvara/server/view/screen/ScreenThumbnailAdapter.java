package com.renvivex.obvara.server.view.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.j_2;
import com.bumptech.glide.load.resource.bitmap.a0_2;
import com.bumptech.glide.load.resource.bitmap.z_2;
import com.renvivex.commons.utils.DensityUtils;
import com.renvivex.obvara.server.R;
import com.renvivex.obvara.server.module.base.BaseModule;
import com.renvivex.obvara.server.module.display.ScreenModule;
import com.renvivex.obvara.server.module.res.view.recyclerview.BaseRecyclerViewHolder;
import com.renvivex.obvara.server.module.res.view.recyclerview.SimpleRecyclerViewAdapter;

import log.Logger;

public class ScreenThumbnailAdapter extends SimpleRecyclerViewAdapter<BaseModule> {

    public ScreenThumbnailAdapter(Context context, @LayoutRes int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder holder, final BaseModule module, int position) {
        final View itemView = holder.getView(R.id.id_item_thumbnail);
        final ImageView ivThumbnailImage = itemView.findViewById(R.id.id_item_thumbnail_image);
        TextView tvThumbnailTitle = itemView.findViewById(R.id.id_item_thumbnail_title);
        tvThumbnailTitle.setText(module.getDeviceName());
        // Clears the bitmap left by a recycled holder, so the image stays empty until this module
        // sends a new one.
        ivThumbnailImage.setImageBitmap(null);
        // The bitmap listener is set again each time the item is bound.
        module.setBitmapListener(new BaseModule.BitmapListener() {
            @Override
            public void onSetBitmap(Bitmap bitmap) {
                Logger.c("ScreenThumbnailAdapter", "onSetBitmap");
                g_2<?> requestBuilder = com.bumptech.glide.b.t(context)
                        .q(bitmap)
                        .k0(true)
                        .e(j_2.b)
                        .n0(new a0_2(DensityUtils.dip2px(context, 2)));
                // Only a touch-capable ScreenModule gets the extra step using its rotation angle.
                if (module instanceof ScreenModule && ((ScreenModule) module).isTouchCapableDevice()) {
                    requestBuilder.n0(new z_2(((ScreenModule) module).getRotationAngle())).D0(ivThumbnailImage);
                } else {
                    requestBuilder.D0(ivThumbnailImage);
                }
            }
        });
        // Clicks on the image go to the holder's click handling, so they reach the adapter's
        // item-click listener.
        ivThumbnailImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.onClick(v);
            }
        });
    }
}
