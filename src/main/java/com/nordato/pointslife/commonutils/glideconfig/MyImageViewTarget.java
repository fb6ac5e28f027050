package com.nordato.pointslife.commonutils.glideconfig;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

/**
 * 列表中的图片加载目标：直接显示，不做淡入动画(列表刷新时不闪)
 */
public class MyImageViewTarget extends GlideDrawableImageViewTarget {

    public MyImageViewTarget(ImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
        super.onResourceReady(resource, null);
    }
}
