/*
 * Hosts MultiImageSelectorFragment in the image grid and passes it the selection settings read
 * from the launching Intent. The picked images go back as the activity result. The fragment
 * reports choices through the Callback methods, which update resultList and, in audit mode,
 * cacheResultList and imageServiceList (Image objects with path and EXIF size). In multi mode the
 * done view returns the lists. A single pick or a camera shot finishes right away, and back
 * returns RESULT_CANCELED. In audit mode EXTRA_RESULT carries cacheResultList and
 * EXTRA_SERVICE_IMAGE_RESULT carries the Image list; otherwise EXTRA_RESULT carries resultList.
 */
package com.tordavex.car.home.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.fragment.MultiImageSelectorFragment;
import com.zyf.vc.utils.FielProviderUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.bean.Image;

/**
 加载图片界面
 */
public class MultiImageSelectorActivity extends FragmentActivity implements MultiImageSelectorFragment.Callback {

    // Single choice
    public static final int MODE_SINGLE = 0;
    // Multi choice
    public static final int MODE_MULTI = 1;

    /**
     * Max image count，int，
     */
    public static final String EXTRA_SELECT_COUNT = "max_select_count";

    /**
     * select mode，{@link #MODE_MULTI} by default
     */
    public static final String EXTRA_SELECT_MODE = "select_count_mode";

    /**
     * show camera，false by default
     */
    public static final String EXTRA_SHOW_CAMERA = "show_camera";


    /**
     * Selected image paths on return, as parameter of ArrayList<String>
     */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * Result extra key for the Serializable Image list, used only in audit mode.
     */
    public static final String EXTRA_SERVICE_IMAGE_RESULT = "select_service_result";
    public static final String SERVICE_HEAD_PIC = "service_head_pic";
    /**
     * Read from the SERVICE_HEAD_PIC extra and put back unchanged in audit results from a single
     * pick or a camera shot.
     */
    public boolean IS_SERVICE_HEAD_PIC = false;

    /**
     * Default data collection，as parameter of ArrayList<String>
     */
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /**
     * Passed to the fragment unchanged in its arguments.
     */
    public static final String EXTRA_NET_IMAGE_SIZE = "net_image_size";
    public static final String EXTRA_AUDIT = "is_audit";
    public static final String EXTRA_ISLIMIT = "isLimit";
    public static final String EXTRA_HOTEL = "select_hotel";

    /**
     * Maximum selection count; 9 when the caller gives none.
     */
    private int mDefaultCount;
    private boolean is_audit = false;
    private boolean isLimit = false;

    /**
     * Selected paths, including any defaults from the caller; the defaults list replaces this
     * instance in multi mode.
     */
    private ArrayList<String> resultList = new ArrayList<>();
    /**
     * Only paths picked in this session; defaults never enter it, so audit results leave out
     * pre-selected images.
     */
    private ArrayList<String> cacheResultList = new ArrayList<>();


    private int netImageSize = 0;
    private int reslutSize = 0;

    /**
     * Images with their EXIF width and height, filled only in audit mode.
     */
    private List<Image> imageServiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_multimage_selector);

        Intent intent = getIntent();
        mDefaultCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
        IS_SERVICE_HEAD_PIC = intent.getBooleanExtra(SERVICE_HEAD_PIC, false);
        int mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
        netImageSize = intent.getIntExtra(EXTRA_NET_IMAGE_SIZE, 0);
        is_audit = intent.getBooleanExtra(EXTRA_AUDIT, false);
        isLimit = intent.getBooleanExtra(EXTRA_ISLIMIT, false);

        boolean isShow = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        // Defaults are honored only in multi mode; in single mode resultList starts empty.
        if (mode == MODE_MULTI && intent.hasExtra(EXTRA_DEFAULT_SELECTED_LIST)) {
            resultList = intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
            reslutSize = resultList.size();
        }


        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_SELECT_COUNT, mDefaultCount);
        bundle.putInt(EXTRA_SELECT_MODE, mode);
        bundle.putInt(EXTRA_NET_IMAGE_SIZE, netImageSize);
        bundle.putBoolean(EXTRA_SHOW_CAMERA, isShow);
        // The fragment gets the defaults under the literal key "default_result", not
        // EXTRA_DEFAULT_SELECTED_LIST.
        bundle.putStringArrayList("default_result", resultList);
        bundle.putBoolean(EXTRA_AUDIT, is_audit);
        bundle.putBoolean(EXTRA_ISLIMIT, isLimit);

        getSupportFragmentManager().beginTransaction()
                .add(R.id.image_grid, Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle))
                .commit();

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        tv_image_count = (TextView) findViewById(R.id.tv_image_select_count);
        updateDoneText();
        tv_image_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Return image paths
                Intent data = new Intent();
                if (is_audit) {
                    data.putStringArrayListExtra(EXTRA_RESULT, cacheResultList);
                    // The Image list is attached only when it has at least one entry.
                    if (imageServiceList != null && imageServiceList.size() > 0
                            ) {
                        data.putExtra(EXTRA_SERVICE_IMAGE_RESULT, (Serializable) imageServiceList);
                    }

                } else {
                    data.putStringArrayListExtra(EXTRA_RESULT, resultList);
                }

                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private TextView tv_image_count;

    /**
     * The done label is set only in audit mode; otherwise the view keeps the text from the layout.
     */
    private void updateDoneText() {
        if (is_audit)
            tv_image_count.setText(getString(R.string.action_done));
    }


    @Override
    public void onSingleImageSelected(String path) {
        Intent data = new Intent();
        // If the size cannot be read, the exception is logged and RESULT_CANCELED is returned.
        if (is_audit) {
            try {
                // sizes is {width, height}, so index 1 goes to height and index 0 to width.
                int[] sizes = getImageOriginalInfo(path);
                Image image = new Image();
                image.setHeight(sizes[1]);
                image.setWidth(sizes[0]);
                image.setPath(path);
                imageServiceList.add(image);
                // The path is not added to cacheResultList here, so EXTRA_RESULT holds only what
                // earlier callbacks put there, and the new image arrives only through the Image
                // list.
                data.putStringArrayListExtra(EXTRA_RESULT, cacheResultList);
                data.putExtra(EXTRA_SERVICE_IMAGE_RESULT, (Serializable) imageServiceList);
                data.putExtra(SERVICE_HEAD_PIC, IS_SERVICE_HEAD_PIC);
            } catch (Exception e) {
                e.printStackTrace();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        } else {
            // Outside audit mode the single path is added to any defaults and returned with them.
            resultList.add(path);
            data.putStringArrayListExtra(EXTRA_RESULT, resultList);
        }
        setResult(RESULT_OK, data);
        finish();

    }

    @Override
    public void onImageSelected(String path) {
        // Outside audit mode a path already present is skipped. In audit mode it is added again,
        // so picking "a.jpg" twice gives [a.jpg, a.jpg] in both lists.
        if (!resultList.contains(path)||is_audit) {
            resultList.add(path);
            cacheResultList.add(path);
        }
        if (resultList.size() > 0) {
            updateDoneText();
        }
    }

    @Override
    public void onImageServiceSelected(Image info) {
        if (is_audit) {
            if (imageServiceList != null) {
                int make = 0;
                for (int i = 0; i < imageServiceList.size(); i++) {
                    // The match is a substring test on paths. A stored "/sd/pics/b.jpg" matches an
                    // incoming "b.jpg", so that image counts as already present.
                    if (imageServiceList.get(i).getPath().contains(info.getPath())) {
                        make = make + 1;
                    }
                }
                // Added only when no stored path contains the new one.
                if (make == 0) imageServiceList.add(info);
            }
        }

    }

    @Override
    public void onImageServiceUnselected(Image info) {
        if (is_audit) {
            if (imageServiceList != null) {
                for (int i = 0; i < imageServiceList.size(); i++) {
                    if (imageServiceList.get(i).getPath().contains(info.getPath())) {
                        // Stepping i back after a removal checks the element that moved into index
                        // i, so every matching entry is removed, not only the first.
                        imageServiceList.remove(i);
                        --i;
                    }
                }
            }
        }
    }

    @Override
    public void onImageUnselected(String path) {
        if (resultList.contains(path)) {
            // remove(Object) drops only the first copy, so after an audit-mode double pick one
            // copy of the path stays in each list.
            resultList.remove(path);
            cacheResultList.remove(path);
        }
        updateDoneText();

    }

    @Override
    public void onCameraShot(File imageFile) {
        if (imageFile != null) {
            Intent data = new Intent();
            // Asks the media scanner to index the new photo so it shows up in the device gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(imageFile)));
            if (is_audit) {
                try {
                    String imagePath = imageFile.getAbsolutePath();
                    int[] sizes = getImageOriginalInfo(imagePath);
                    Image image = new Image();
                    image.setHeight(sizes[1]);
                    image.setWidth(sizes[0]);
                    image.setPath(imagePath);
                    imageServiceList.add(image);
                    cacheResultList.add(imagePath);
                    data.putStringArrayListExtra(EXTRA_RESULT, cacheResultList);
                    data.putExtra(EXTRA_SERVICE_IMAGE_RESULT, (Serializable) imageServiceList);
                    data.putExtra(SERVICE_HEAD_PIC, IS_SERVICE_HEAD_PIC);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Outside audit mode the camera file's absolute path is appended to the current
                // selection and returned.
                resultList.add(imageFile.getAbsolutePath());
                data.putStringArrayListExtra(EXTRA_RESULT, resultList);
            }

            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * 获取图片原始宽高
     */
    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static int[] getImageOriginalInfo(final String imagePath)
            throws IOException {
        // Throws IllegalArgumentException for an empty path or a missing file, and IOException if
        // the EXIF data cannot be read; callers catch Exception.
        ExifInterface exifInterface = getImgExifInfo(imagePath);
        // Each is 1 when the EXIF tag is absent; the array is {width, height}.
        int width = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);

        int height = exifInterface.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
        return new int[]{width, height};
    }

    @TargetApi(Build.VERSION_CODES.ECLAIR)
    public static ExifInterface getImgExifInfo(String imagePath) throws IOException {

        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(imagePath))
            throw new IllegalArgumentException("图片地址为空");

        File imgFile = new File(imagePath);

        if (!imgFile.exists())
            throw new IllegalArgumentException("图片不存在");

        return new ExifInterface(imagePath);
    }


}
