package com.tordavex.car.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tordavex.car.R;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;
import me.nereo.multi_image_selector.utils.FileUtils;

/**
 * 图片选择网格：读取相册图片，可选拍照；单选直接返回，多选逐张回调宿主
 */
public class MultiImageSelectorFragment extends Fragment {

    private static final int REQUEST_CAMERA = 100;

    private Callback mCallback;
    private ImageGridAdapter mAdapter;
    private final List<Image> mImages = new ArrayList<>();
    private ArrayList<String> resultList = new ArrayList<>();
    private int mMaxCount;
    private int mMode;
    private int mNetImageSize;
    private boolean mShowCamera;
    private File mTmpFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallback = (Callback) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multi_image, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        mMaxCount = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_COUNT);
        mMode = args.getInt(MultiImageSelectorActivity.EXTRA_SELECT_MODE);
        mNetImageSize = args.getInt(MultiImageSelectorActivity.EXTRA_NET_IMAGE_SIZE);
        mShowCamera = args.getBoolean(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        if (defaults != null) {
            resultList.addAll(defaults);
        }

        GridView grid = (GridView) view.findViewById(R.id.grid);
        mAdapter = new ImageGridAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (mShowCamera && position == 0) {
                    showCameraAction();
                } else {
                    selectImage((Image) mAdapter.getItem(position));
                }
            }
        });
        loadImages();
    }

    /**
     * 读取相册中的图片，最新的在前
     */
    private void loadImages() {
        Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        mImages.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).exists()) {
                    Image image = new Image();
                    image.setPath(path);
                    image.setWidth(cursor.getInt(1));
                    image.setHeight(cursor.getInt(2));
                    mImages.add(image);
                }
            }
            cursor.close();
        }
        mAdapter.notifyDataSetChanged();
    }

    private void selectImage(Image image) {
        if (mMode == MultiImageSelectorActivity.MODE_SINGLE) {
            mCallback.onSingleImageSelected(image.getPath());
            return;
        }
        if (resultList.contains(image.getPath())) {
            resultList.remove(image.getPath());
            mCallback.onImageUnselected(image.getPath());
            mCallback.onImageServiceUnselected(image);
        } else {
            // 已上传的网络图片也占名额
            if (resultList.size() + mNetImageSize >= mMaxCount) {
                Toast.makeText(getActivity(), "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            resultList.add(image.getPath());
            mCallback.onImageSelected(image.getPath());
            mCallback.onImageServiceSelected(image);
        }
        mAdapter.notifyDataSetChanged();
    }

    private void showCameraAction() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getActivity().getPackageManager()) == null) {
            Toast.makeText(getActivity(), R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            mTmpFile = FileUtils.createTmpFile(getActivity());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (mTmpFile != null && mTmpFile.exists()) {
            Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", mTmpFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Toast.makeText(getActivity(), "图片错误", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && mTmpFile != null) {
            if (resultCode == Activity.RESULT_OK) {
                mCallback.onCameraShot(mTmpFile);
            } else if (mTmpFile.exists()) {
                mTmpFile.delete();
            }
        }
    }

    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mImages.size() + (mShowCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            if (mShowCamera) {
                return position == 0 ? null : mImages.get(position - 1);
            }
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_multi_image, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image);
            TextView checkmark = (TextView) convertView.findViewById(R.id.checkmark);
            Image image = (Image) getItem(position);
            if (image == null) {
                imageView.setImageResource(R.mipmap.icon_quesheng);
                checkmark.setText("拍照");
            } else {
                Glide.with(getActivity()).load(new File(image.getPath())).placeholder(R.mipmap.icon_quesheng).centerCrop().into(imageView);
                checkmark.setText(resultList.contains(image.getPath()) ? "✓" : "");
            }
            return convertView;
        }
    }

    /**
     * 宿主 Activity 实现的选择回调
     */
    public interface Callback {
        void onSingleImageSelected(String path);

        void onImageSelected(String path);

        void onImageUnselected(String path);

        void onImageServiceSelected(Image image);

        void onImageServiceUnselected(Image image);

        void onCameraShot(File imageFile);
    }
}
