/*
 * Deletes a single file or a whole directory tree, logging each deletion's result through
 * LogUtils.
 */
package com.garritia.youchi.utils;

import com.apkfuns.logutils.LogUtils;

import java.io.File;

/**
 * @Description: delete
 */
public class OperationFileUtil {

    /**
     * recursion delete file
     */
    public static void recursionDeleteFile(File file){
        if(file.isFile()){
            boolean isDelete = file.delete();
            LogUtils.i("文件名= " + file + "; 是否正确删除="+isDelete);
            return ;
        }else if(file.isDirectory()){
            // listFiles returns null when the directory cannot be read; in that case only deleting
            // the directory itself is attempted.
            File[] childFile = file.listFiles();
            if(childFile == null || childFile.length == 0){
                boolean isDelete = file.delete();
                LogUtils.i("文件名= " + file + "; 是否正确删除="+isDelete);
                return ;
            }
            // Children are removed depth-first before their parent, since File.delete fails on a
            // non-empty directory. A path that is neither a file nor a directory is left alone.
            for(File f : childFile){
                recursionDeleteFile(f);
            }
            boolean isDelete = file.delete();
            LogUtils.i("文件名= " + file + "; 是否正确删除="+isDelete);
        }
    }
}
