package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordavex.car.home.model.ModelBanner;
import com.tordavex.car.shop.model.ModelShopInfo;
import com.nordato.pointslife.commonutils.DisplayUtil;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页一张图片，页面的 tag 为对应的数据项；按 delayTime 自动翻页，
 * bannerStyle 为 1 时底部显示圆点指示器
 */
public class Banner extends FrameLayout {

    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private int delayTime = 3000;
    private int bannerStyle = NOT_INDICATOR;
    private OnBannerClickListener listener;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = DisplayUtil.dip2px(8);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置轮播数据：ModelBanner.Banner、店铺的 Banner 或图片地址
     */
    public void setImages(List<?> images) {
        handler.removeCallbacks(autoPlay);
        items.clear();
        if (images != null) {
            items.addAll(images);
        }
        viewPager.setAdapter(new BannerAdapter());
        indicator.removeAllViews();
        if (bannerStyle == CIRCLE_INDICATOR && items.size() > 1) {
            int size = DisplayUtil.dip2px(6);
            for (int i = 0; i < items.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams dlp = new LinearLayout.LayoutParams(size, size);
                dlp.leftMargin = dlp.rightMargin = size / 2;
                indicator.addView(dot, dlp);
            }
        }
        updateIndicator(0);
        if (items.size() > 1) {
            handler.postDelayed(autoPlay, delayTime);
        }
    }

    private void updateIndicator(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackgroundDrawable(circle);
        }
    }

    private static String imageUrl(Object item) {
        if (item instanceof ModelBanner.Banner) {
            return ((ModelBanner.Banner) item).getPic();
        }
        if (item instanceof ModelShopInfo.ShopInfo.Banner) {
            return ((ModelShopInfo.ShopInfo.Banner) item).getBanner_url();
        }
        return item == null ? null : item.toString();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoPlay);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // 页面是 FrameLayout，tag 放在它上面；Glide 3 自己占用图片 ImageView 的 tag
            FrameLayout page = new FrameLayout(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            page.setTag(items.get(position));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(v, position);
                    }
                }
            });
            try {
                GlideUtils.createGlideImpl(imageUrl(items.get(position)), getContext()).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
