/*
 * Measures and collects files on local storage. getPathSize picks getFileSize for a single file or
 * the recursive getDirectorySize for a directory. collectZipFiles and collectDocuments walk a
 * directory tree depth first, size each match through getPathSize and append a FileModel to the
 * caller's list. getMimeType turns a file into a content or file Uri and asks the ContentResolver
 * for its type, falling back to "".
 */
package com.sytenor.manager.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.sytenor.manager.model.FileModel;
import com.tortaDor.lib_base.base.init.AndroidInitKt;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;

public class FileUtils {

    /**
     * Returns 0 for a missing file. The stream's available() count is used first, and length()
     * when that is 0 or less or capped at Integer.MAX_VALUE (files of 2 GiB or more). Any
     * exception is rethrown as RuntimeException.
     */
    public static Long getFileSize(File file) {
        try {
            long b = 0;
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                b = fis.available();
                if (b <= 0 || b == Integer.MAX_VALUE) {
                    b = file.length();
                }
                fis.close();
            }
            return b;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sums the sizes of every file below file, recursing into subdirectories. A missing path, or
     * one whose listing is null, adds 0. A RuntimeException from getFileSize or a deeper level is
     * caught and wrapped again, so one failing file aborts the whole total.
     */
    public static Long getDirectorySize(File file) {
        try {
            long b = 0;
            if (file.exists()) {
                File[] listFiles = file.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (File value : listFiles) {
                        if (value.isDirectory()) {
                            b += getDirectorySize(value);
                        } else {
                            b += getFileSize(value);
                        }
                    }
                }
            }
            return b;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 0 for a missing path and otherwise delegates by kind, adding no exception handling
     * of its own.
     */
    public static Long getPathSize(String paths) {
        long ret = 0L;
        File file = new File(paths);
        if (file.exists()) {
            if (file.isDirectory())
                ret = getDirectorySize(file);
            else ret = getFileSize(file);
        }
        return ret;
    }


    /**
     * Appends a FileModel for each .zip file at or below file, matched on the lower-cased name.
     * Files found inside a directory get an empty MIME type, while a file passed in directly gets
     * one from getMimeType. Entries follow listFiles order, and a directory that cannot be listed
     * adds nothing.
     */
    public static void collectZipFiles(ArrayList<FileModel> list, File file) {
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File value : files) {
                        if (value.isDirectory()) {
                            collectZipFiles(list, value);
                        } else {
                            if (value.getName().toLowerCase().endsWith(".zip")) {

                                FileModel fileModel = new FileModel(
                                        value.getName(),
                                        MediaUtil.FILE_TYPE.TYPE_ZIP,
                                        "",
                                        getPathSize(value.getAbsolutePath()),
                                        0,0,
                                        value.getAbsolutePath(),
                                        value.lastModified());
                                list.add(fileModel);
                            }
                        }
                    }
                }
            } else {
                if (file.getName().toLowerCase().endsWith(".zip")) {


                    FileModel fileModel = new FileModel(
                            file.getName(),
                            MediaUtil.FILE_TYPE.TYPE_ZIP,
                            getMimeType(AndroidInitKt.appContext, file),
                            getPathSize(file.getAbsolutePath()),
                            0,
                            0,
                            file.getAbsolutePath(),
                            file.lastModified());
                    list.add(fileModel);
                }
            }
        }
    }

    /**
     * Appends files matching isDocumentName at or below file. The MIME type comes from getMimeType
     * and may be "", and the FILE_TYPE is derived from it.
     */
    public static void collectDocuments(ArrayList<FileModel> list, File file) {
        // Walks the tree the same way as collectZipFiles, recursing into every subdirectory. A
        // directory whose listing is null or empty adds nothing.
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File value : files) {
                        if (value.isDirectory()) {
                            collectDocuments(list, value);
                        } else {
                            if (isDocumentName(value.getName())) {
                                long size = getPathSize(value.getAbsolutePath());
                                String absolutePath = value.getAbsolutePath();
                                String mimetype = getMimeType(AndroidInitKt.appContext, value);
                                // getFileType can receive an empty MIME type here, so the
                                // FILE_TYPE of such a file depends on how MediaUtil handles "".
                                MediaUtil.FILE_TYPE file_type = com.sytenor.manager.utils.MediaUtil.getFileType(mimetype);
                                String name1 = value.getName();
                                FileModel fileModel = new FileModel(
                                        name1,
                                        file_type,
                                        mimetype,
                                        size,
                                        0,
                                        0,
                                        absolutePath,
                                        value.lastModified());
                                list.add(fileModel);
                            }
                        }
                    }
                }
            } else {
                // The same per-file steps run when the starting path is itself a file rather than
                // a directory.
                if (isDocumentName(file.getName())) {
                    long size = getPathSize(file.getAbsolutePath());
                    String absolutePath = file.getAbsolutePath();
                    String mimetype = getMimeType(AndroidInitKt.appContext, file);
                    MediaUtil.FILE_TYPE file_type = com.sytenor.manager.utils.MediaUtil.getFileType(mimetype);
                    String name1 = file.getName();
                    FileModel fileModel = new FileModel(
                            name1,
                            file_type,
                            mimetype,
                            size,
                            0,
                            0,
                            absolutePath,
                            file.lastModified());
                    list.add(fileModel);
                }
            }
        }
    }

    /**
     * Checks only the end of the lower-cased name against six extensions. For example "Notes.TXT"
     * matches and "notes.txt.bak" does not.
     */
    public static boolean isDocumentName(String str) {
        return (str.toLowerCase().endsWith(".doc") ||
                str.toLowerCase().endsWith(".docx") ||
                str.toLowerCase().endsWith(".txt") ||
                str.toLowerCase().endsWith(".pdf") ||
                str.toLowerCase().endsWith(".xlsx") ||
                str.toLowerCase().endsWith(".xls"));
    }


    /**
     * Returns "" for a missing path or a non-regular file, and whenever building the Uri or the
     * type lookup fails.
     */
    public static String getMimeType(Context context, File file) {
        // On Android N and later the Uri is a content Uri from FileProvider, and on older versions
        // a plain file Uri. uri stays null when the path is missing or not a regular file, which
        // leads to the "" return.
        Uri uri = null;
        try {
            if (file.exists() && file.isFile()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // The authority must match the FileProvider declared for the app, or an
                    // exception is thrown, logged, and "" returned.
                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);

                } else {
                    uri = Uri.fromFile(file);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {

            ContentResolver cr = context.getContentResolver();
            if (uri == null) {
                return "";
            }
            // getType can return null when no type is known for the Uri, and that is mapped to "".
            String type = cr.getType(uri);
            return type == null ? "" : type;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


}
