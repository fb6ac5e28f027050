// Stand-in for com.zyf.vc.utils (not served): file helpers.
package com.zyf.vc.utils;

import java.io.File;

public class FileUtil {

    /** 删除文件或整个目录，返回是否删掉了 */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
