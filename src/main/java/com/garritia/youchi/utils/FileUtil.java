/*
 * Checks whether a path names an existing file or directory on the device.
 */
package com.garritia.youchi.utils;

import java.io.File;

/**
 * @Description: 文件使用帮助类
 */
public class FileUtil {

    private FileUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * judge file is exists
     */
    public static boolean fileIsExists(String fileUrl){
        // Any exception, such as the NullPointerException from a null path, is reported as false
        // rather than thrown.
        try{
            File file = new File(fileUrl);
            if(!file.exists()){
                return false;
            }
        }catch (Exception e){
            return false;
        }
        return true;
    }
}
