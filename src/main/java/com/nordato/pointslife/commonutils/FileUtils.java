package com.nordato.pointslife.commonutils;

import java.io.File;

/**
 * 文件与目录
 */
public class FileUtils {

    /**
     * 目录(或文件)的总字节数
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getDirSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录下的内容；deleteSelf为true时连目录本身一起删除
     */
    public static boolean deleteDir(File dir, boolean deleteSelf) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        boolean ok = true;
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File f : files) {
                    ok &= deleteDir(f, true);
                }
            }
        }
        if (deleteSelf || dir.isFile()) {
            ok &= dir.delete();
        }
        return ok;
    }

    /**
     * 路径中的文件名
     */
    public static String getFileName(String path) {
        if (path == null) {
            return null;
        }
        int i = path.lastIndexOf(File.separatorChar);
        return i < 0 ? path : path.substring(i + 1);
    }
}
