package com.tordavex.car.home.ui;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.nordato.pointslife.commonutils.GlideUtils;

import java.util.ArrayList;

/**
 * 查看大图：extra "imgPathList" 为图片地址(本地路径或url)，"position" 为先显示的一张；点图片关闭
 */
public class ServicePhotoActivity extends BaseActivity {

    private ViewPager vp_photo;
    private TextView tv_index;
    private ArrayList<String> imgPathList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_service_photo;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgPathList = (ArrayList<String>) getIntent().getSerializableExtra("imgPathList");
        if (imgPathList == null) {
            imgPathList = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        vp_photo = (ViewPager) findViewById(R.id.vp_photo);
        tv_index = (TextView) findViewById(R.id.tv_index);
        vp_photo.setAdapter(new PhotoAdapter());
        vp_photo.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        if (position >= 0 && position < imgPathList.size()) {
            vp_photo.setCurrentItem(position);
        }
        showIndex(vp_photo.getCurrentItem());
    }

    private void showIndex(int position) {
        tv_index.setText(imgPathList.isEmpty() ? "" : (position + 1) + "/" + imgPathList.size());
    }

    private class PhotoAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgPathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ServicePhotoActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            try {
                GlideUtils.createGlideImpl(imgPathList.get(position), ServicePhotoActivity.this).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
