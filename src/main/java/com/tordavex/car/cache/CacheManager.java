/*
 * Locates the app's image and data cache directories through DirManager and measures or empties
 * them on background threads, reporting results through callbacks. init stores whether external
 * storage is preferred, and the directory getters read that flag on first use, so init must run
 * before the first getter call for it to take effect. Each size or clear call starts a new Thread
 * and invokes its callback on that thread, not on the caller's thread.
 */
package com.tordavex.car.cache;

import com.nordato.pointslife.commonutils.FileUtils;
import com.nordato.pointslife.commonutils.FormatUtils;

import java.io.File;

public class CacheManager {

    private File dataCacheFile;
    private File imageCacheFile;
    /**
     * Read only when each directory is first resolved; changing it later does not move directories
     * already held in the fields.
     */
    private boolean perferExternal;
    private File rootFile;


    /**
     * Holder is a nested class, so the single instance is created the first time getInstance is
     * called.
     */
    public static CacheManager getInstance() {
        return Holder.instance;
    }

    private static class Holder {
        private static CacheManager instance = new CacheManager();
    }

    private CacheManager() {

    }


    public void init(boolean _perferExternal) {
        perferExternal = _perferExternal;
    }


    public File getImageCacheFile() {
        // A null result, such as when DirManager has not been initialized yet, is not kept, so the
        // next call tries again.
        if (imageCacheFile == null) {
            imageCacheFile = DirManager.getInstance().getDirByTarget(DirManager.DirType.IMAGE_CACHE_DIR, perferExternal);
        }
        return imageCacheFile;
    }


    public void getImageCacheSize(final onGetSizeCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                long count = 0;
                // Sums the byte size of the image directory; the formatted string reaches the
                // callback on this worker thread, so any UI update must be posted back by the
                // callee.
                count += FileUtils.getDirSize(getImageCacheFile());
                if (callBack != null) {
                    callBack.getSize(FormatUtils.formatFileSize(count));
                }
            }
        }.start();
    }


    public File getDataCacheFile() {
        if (dataCacheFile == null) {
            dataCacheFile = DirManager.getInstance().getDirByTarget(DirManager.DirType.DATA_CACHE_DIR, perferExternal);
        }
        return dataCacheFile;
    }

    public void getDataCacheSize(final onGetSizeCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                long count = 0;
                count += FileUtils.getDirSize(getDataCacheFile());
                if (callBack != null) {
                    callBack.getSize(FormatUtils.formatFileSize(count));
                }
            }
        }.start();
    }

    public File getCacheRoot() {
        if (rootFile == null) {
            // Tries the external root first when preferred; the internal root is looked up only if
            // that returned null, for instance before DirManager.init.
            if (perferExternal) {
                rootFile = DirManager.getInstance().getDirByTarget(DirManager.DirType.SD_ROOT);
            }
            if (rootFile == null) {
                rootFile = DirManager.getInstance().getDirByTarget(DirManager.DirType.INTERNAL_ROOT);
            }
        }
        return rootFile;
    }


    public void getTotalCacheSize(final onGetSizeCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                long count = 0;
                count += FileUtils.getDirSize(getImageCacheFile());
                count += FileUtils.getDirSize(getDataCacheFile());
                if (callBack != null) {
                    callBack.getSize(FormatUtils.formatFileSize(count));
                }
            }
        }.start();
    }

    public void clearImageCache(final onClearCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                boolean res = FileUtils.deleteDir(getImageCacheFile(), false);
                if (callBack != null) {
                    callBack.clearResult(res);
                }
            }
        }.start();
    }


    public void clearDataCache(final onClearCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                boolean res = FileUtils.deleteDir(getDataCacheFile(), false);
                if (callBack != null) {
                    callBack.clearResult(res);
                }
            }
        }.start();
    }


    public void clearAllCache(final onClearCallBack callBack) {
        new Thread() {
            @Override
            public void run() {
                boolean res1 = FileUtils.deleteDir(getDataCacheFile(), false);
                boolean res2 = FileUtils.deleteDir(getImageCacheFile(), false);
                if (callBack != null) {
                    // Both deletions have already run, so the callback receives true only if both
                    // succeeded.
                    callBack.clearResult(res1 & res2);
                }
            }
        }.start();
    }


    public interface onGetSizeCallBack {
        void getSize(String size);
    }


    public interface onClearCallBack {
        void clearResult(boolean result);
    }
}
