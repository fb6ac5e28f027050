/*
 * Resolves storage directories for the app from two roots recorded by init: a cmt_cache folder on
 * external storage, set only when the storage permission check passes, and the context's cache
 * directory. getDirByTarget returns the root itself for the two root types. For other types it
 * returns a subfolder named by the DirType, under the external root when asked and available,
 * otherwise under the internal root. Calls made before init log an error and return null.
 */
package com.tordavex.car.cache;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.nordato.pointslife.commonutils.Logger;
import com.nordato.pointslife.commonutils.PermissionUtils;

import java.io.File;

/**
 * 目录管理  优先考虑外部sd卡路径
 */

public class DirManager {
    private static final String TAG = "DirManager";

    private boolean hasInit = false;


    private String internalRoot = "";
    private String sdRoot = "";


    private DirManager() {
    }

    public static DirManager getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * Lookups return null until this has run; the roots are also written into the shared SD_ROOT
     * and INTERNAL_ROOT constants.
     */
    public void init(Context context) {
        if (PermissionUtils.hasExternalStoragePermission(context)) {
            sdRoot = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "cmt_cache";
            DirType.SD_ROOT.setValue(sdRoot);
        } else {
            Logger.e(TAG, "无法使用外部sd,可能缺少权限或没有外部sd卡");
        }

        if (context != null) {
            internalRoot = context.getCacheDir().getAbsolutePath();
            DirType.INTERNAL_ROOT.setValue(internalRoot);
        }
        hasInit = true;
    }


    public File getDirByTarget(DirType dirType) {
        return getDirByTarget(dirType, false);
    }

    /**
     * 根据目录类型 获取文件集
     *
     * @param target        目录类型
     * @param perferExternal 是否优先外部sd卡
     * @return File
     */
    public File getDirByTarget(DirType target, boolean perferExternal) {
        File result = null;
        if (!hasInit) {
            Logger.e(TAG, "需要现在application中初始化,否则无法获取app的目录环境");
            return null;
        }

        // Root types are answered here and never reach the subfolder logic below.
        result = getRoot(target);
        if (result != null) {
            return result;
        }
        if (perferExternal) {
            if (!TextUtils.isEmpty(sdRoot)) {
                // Unlike the internal branch, this external path is returned without checking or
                // creating the directory.
                result = new File(sdRoot, target.toString());
            } else {
                Logger.w(TAG, "无法使用外部sd路径,可能缺少权限或者sd卡不存在");
            }
        }

        if (result == null) {
            if (!TextUtils.isEmpty(internalRoot)) {
                result = new File(internalRoot, target.toString());
                if(!result.exists()){
                    if(!result.mkdirs()){
                        Logger.e(TAG, "创建文件失败,无法创建父目录: "+result.getAbsolutePath());
                    };
                }
            } else {
                Logger.e(TAG, "创建文件失败,无法读取到根目录");
            }
        }
        return result;
    }


    private File getRoot(DirType target) {
        File root = null;
        // Only the two root types map to a path here; any other type returns null so the caller
        // builds a subfolder.
        if (target != DirType.SD_ROOT && target != DirType.INTERNAL_ROOT) {
            return null;
        }
        try {
            String rootName = target.toString();
            if (TextUtils.isEmpty(rootName)) {
                // An SD_ROOT that init never set takes the value of INTERNAL_ROOT.
                rootName = DirType.INTERNAL_ROOT.toString();
            }
            root = new File(rootName);

        } catch (Exception e) {
            Logger.e(TAG, "", e);
        }
        return root;
    }


    public enum DirType {
        SD_ROOT(""),
        INTERNAL_ROOT(""),
        DATA_CACHE_DIR("dataCache"),//数据缓存
        IMAGE_CACHE_DIR("image_manager_disk_cache"),//图片缓存位置
        IMAGE_AD_DIR("ad"),
        CRASH_LOG_DIR("crashLog"),//崩溃日志
        ;

        /**
         * Shared process-wide: the root entries hold absolute paths set by init, the others a
         * fixed subfolder name returned by toString.
         */
        private String value;


        DirType(String _value) {
            value = _value;
        }

        private void setValue(String newValue) {
            value = newValue;
        }


        public String toString() {
            return value;
        }
    }

    private static class SingletonHolder {
        private static final DirManager INSTANCE = new DirManager();
    }


}
