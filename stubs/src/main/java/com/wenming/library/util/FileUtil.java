// Stand-in for LogReport's FileUtil (wenming): recursive folder deletion.
package com.wenming.library.util;

import java.io.File;

public class FileUtil {
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) return false;
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) deleteDir(child);
        }
        return dir.delete();
    }
}
