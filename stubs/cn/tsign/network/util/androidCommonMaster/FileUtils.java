// Stand-in for the tsign SDK's util (cn.tsign.network.util, not served): file helpers.
package cn.tsign.network.util.androidCommonMaster;

import java.io.File;

public class FileUtils {

    /** 删除文件或整个目录，返回是否删掉了 */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) {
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
