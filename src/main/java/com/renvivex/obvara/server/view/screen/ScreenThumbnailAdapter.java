package com.renvivex.obvara.server.view.screen;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
                RequestBuilder<?> requestBuilder = Glide.with(context)
                        .load(bitmap)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new RoundedCorners(DensityUtils.dip2px(context, 2)));
                // Only a touch-capable ScreenModule gets the extra step using its rotation angle.
                if (module instanceof ScreenModule && ((ScreenModule) module).isTouchCapableDevice()) {
                    requestBuilder.transform(new Rotate(((ScreenModule) module).getRotationAngle())).into(ivThumbnailImage);
                } else {
                    requestBuilder.into(ivThumbnailImage);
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
