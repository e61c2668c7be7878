/*
 * Helpers for local files: resolving a Uri to a readable path, measuring, listing and emptying
 * directories, and formatting a byte count. getDirLength and deleteAllInDir recurse into
 * subdirectories. getRealPath may leave a copy of the content in the cache directory.
 */
package com.base.util.utilcode.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 文件工具。
 */
public class FileUtils {

    /**
     * Uri 对应的文件绝对路径。内容 Uri 查不到可读的文件时，把内容复制到缓存目录的文件中。
     */
    public static String getRealPath(Uri uri) {
        // A Uri without a scheme, or with the file scheme, already holds the path.
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        // The _data column can give a direct path; a null cursor is allowed, because
        // try-with-resources skips closing a null resource.
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A stored path that the app cannot read falls through to copying.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (RuntimeException ignored) {
            // 没有 _data 列，下面复制内容
        }
        // The copy is named from the current time and always ends in .jpg, whatever the content
        // type.
        File file = new File(Utils.getApp().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 目录下所有文件的总字节数；目录不存在时返回 -1。
     */
    public static long getDirLength(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.isDirectory()) {
            return -1;
        }
        return length(dir);
    }

    private static long length(File dir) {
        long len = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for an unreadable directory, which then counts as 0 bytes.
        if (files != null) {
            for (File file : files) {
                len += file.isDirectory() ? length(file) : file.length();
            }
        }
        return len;
    }

    /**
     * 字节数转成可读的大小，如 1.50MB。
     */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        // Checks run from the largest unit down, so 1572864 bytes gives 1.50MB and 1023 gives
        // 1023B; the default locale may print a comma as the decimal mark.
        if (size >= gb) {
            return String.format(Locale.getDefault(), "%.2fGB", (float) size / gb);
        } else if (size >= mb) {
            return String.format(Locale.getDefault(), "%.2fMB", (float) size / mb);
        } else if (size >= kb) {
            return String.format(Locale.getDefault(), "%.2fKB", (float) size / kb);
        }
        return size + "B";
    }

    /**
     * 目录下的文件（不递归）；不是目录时返回 null。
     */
    public static List<File> listFilesInDir(String dirPath) {
        File[] files = new File(dirPath).listFiles();
        // listFiles also returns null on an I/O error; the returned list is a mutable copy.
        return files == null ? null : new ArrayList<>(Arrays.asList(files));
    }

    public static boolean deleteAllInDir(String dirPath) {
        return deleteAllInDir(new File(dirPath));
    }

    /**
     * 删除目录中的所有内容，保留目录本身。目录不存在也算成功。
     */
    public static boolean deleteAllInDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            return true;
        }
        File[] files = dir.listFiles();
        // Null here means the path is not a directory or could not be read.
        if (files == null) {
            return false;
        }
        boolean ok = true;
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is removed only after it is emptied, because File.delete fails on
                // a non-empty directory, and && skips the delete when emptying failed. The loop
                // goes on after a failure, so the rest is still deleted but the result is false.
                ok &= deleteAllInDir(file) && file.delete();
            } else {
                ok &= file.delete();
            }
        }
        return ok;
    }
}
