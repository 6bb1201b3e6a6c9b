/*
 * Finds groups of image and video files with equal content on external storage. scanDuplicates
 * asks the media scanner to rescan, takes image and video lists from MediaUtil, sorts them into
 * buckets by MIME type and then by size, and compares every pair inside a size group with
 * isSameContent. isSameContent compares small files byte by byte through contentEquals and larger
 * ones by three 512-byte windows read with readFully and skipFully, which share the static
 * skipBuffer. addPrioritized orders each group so files under the standard DCIM, Pictures, Movies
 * or Alarms folders come first, and the group's first entry is left unchecked.
 */
package com.sytenor.manager.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.sytenor.manager.model.DupGroupModel;
import com.sytenor.manager.model.FileModel;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DuplicateFileUtils {

    // hàm kiểm tra 2 file có bằng nhau không
    public static boolean isSameContent(File file, File file2) {
        // A missing file or unequal lengths give false before anything is read. Files of 3000
        // bytes or less go through contentEquals, and an IOException from it, such as for a
        // directory, also gives false. Larger files compare only the head, middle and tail
        // windows, so bytes between the windows are never read. Any IOException while sampling is
        // printed and gives false.
        if (!file.exists() || !file2.exists() || file.length() != file2.length()) {
            return false;
        }
        if (file.length() <= 3000) {
            try {
                return contentEquals(file, file2);
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        if (file.exists()) {
            try {
                FileInputStream fileInputStream = new FileInputStream(file);
                try (FileInputStream fileInputStream2 = new FileInputStream(file2)) {
                    // sample the start, the middle and the end of both files
                    byte[] headBuffer1 = new byte[512];
                    // Every file that reaches this point is over 3000 bytes, so each 512-byte
                    // window is filled completely before the end of the stream.
                    readFully(fileInputStream, headBuffer1);
                    String head1 = new String(headBuffer1, StandardCharsets.ISO_8859_1);
                    // After the 512-byte head, this skips (length / 2 - 256) more bytes. For a
                    // 10000-byte file that is 4744, so the middle window starts at offset 5256.
                    // The tail skip then goes from the end of the middle window (length / 2 + 768)
                    // to the last 512 bytes.
                    skipFully(fileInputStream, (file.length() / 2) - 256);
                    byte[] middleBuffer1 = new byte[512];
                    readFully(fileInputStream, middleBuffer1);
                    String middle1 = new String(middleBuffer1, StandardCharsets.ISO_8859_1);
                    // For any length over 3000 this count stays positive: at 3001 it is 2489 -
                    // 2268 = 221, and the first skip is 1500 - 256 = 1244. So skipFully never
                    // receives a negative count from here.
                    skipFully(fileInputStream, (file.length() - 512) - (file.length() / 2 + 768));
                    byte[] tailBuffer1 = new byte[512];
                    readFully(fileInputStream, tailBuffer1);
                    String tail1 = new String(tailBuffer1, StandardCharsets.ISO_8859_1);
                    byte[] headBuffer2 = new byte[512];
                    readFully(fileInputStream2, headBuffer2);
                    String head2 = new String(headBuffer2, StandardCharsets.ISO_8859_1);
                    skipFully(fileInputStream2, (file2.length() / 2) - 256);
                    byte[] middleBuffer2 = new byte[512];
                    readFully(fileInputStream2, middleBuffer2);
                    String middle2 = new String(middleBuffer2, StandardCharsets.ISO_8859_1);
                    skipFully(fileInputStream2, (file2.length() - 512) - (file2.length() / 2 + 768));
                    byte[] tailBuffer2 = new byte[512];
                    readFully(fileInputStream2, tailBuffer2);
                    String tail2 = new String(tailBuffer2, StandardCharsets.ISO_8859_1);

                    // All three windows must match. Both files have the same length here, so both
                    // streams are read at the same offsets. ISO-8859-1 gives each byte a char of its
                    // own, so only equal bytes make equal strings.
                    if (head1.equals(head2) && middle1.equals(middle2) && tail1.equals(tail2)) {
                        // Returning here leaves the try-with-resources, which closes
                        // fileInputStream2 on the way out, while fileInputStream is closed by
                        // hand.
                        fileInputStream.close();
                        return true;
                    }
                    fileInputStream.close();
                    fileInputStream2.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Scratch space for skipFully, created with 2048 bytes on first use. Its contents after a call
     * carry no meaning.
     */
    public static byte[] skipBuffer;

    /**
     * Skips by reading instead of calling skip(), in chunks of at most 2048 bytes, until count
     * bytes are consumed. If the stream ends first it returns early without error. A negative
     * count throws IllegalArgumentException, which is not an IOException.
     */
    public static void skipFully(FileInputStream fileInputStream, long count) throws IOException {
        if (count < 0) {
            throw new IllegalArgumentException("Skip count must be non-negative, actual: " + count);
        }
        if (skipBuffer == null) {
            skipBuffer = new byte[2048];
        }
        while (count > 0) {
            long read = fileInputStream.read(skipBuffer, 0, (int) Math.min(count, 2048L));
            if (read < 0) {
                return;
            } else {
                count -= read;
            }
        }
    }

    /**
     * Reads into buffer until 512 bytes have arrived or the stream ends, whatever the buffer's
     * length. On an early end the unread part keeps its previous contents, which are zeros for the
     * fresh arrays used in isSameContent.
     */
    public static void readFully(FileInputStream fileInputStream, byte[] buffer) throws IOException {
        int remaining = 512;
        while (remaining > 0) {
            int read = fileInputStream.read(buffer, 512 - remaining, remaining);
            if (-1 == read) {
                return;
            } else {
                remaining -= read;
            }
        }
    }

    /**
     * Passes the path and "/" to StringHelper.newBuilder. addPrioritized appends a standard
     * directory name to the returned builder to form each folder prefix it tests.
     */
    public static StringBuilder appendSeparator(String path) {
        return StringHelper.newBuilder(path, "/");
    }

    /**
     * Adds fileModel only once; a repeat returns before checked is touched. It puts the file at
     * the front when its path starts with the storage root joined with DCIM, Pictures, Movies or
     * Alarms, and at the end otherwise. Example: if the first file of a pair is in Download and
     * the second is in DCIM, the DCIM file ends at index 0.
     */
    public static void addPrioritized(ArrayList<FileModel> arrayList, FileModel fileModel) {
        if (arrayList.contains(fileModel)) {
            return;
        }
        fileModel.checked = true;
        String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dcimPath = appendSeparator(absolutePath).append(Environment.DIRECTORY_DCIM).toString();
        String path = fileModel.path;
        boolean startsWith = path.startsWith(dcimPath);
        if (!startsWith) {
            startsWith = path.startsWith(appendSeparator(absolutePath).append(Environment.DIRECTORY_PICTURES).toString());
        }
        if (!startsWith) {
            startsWith = path.startsWith(appendSeparator(absolutePath).append(Environment.DIRECTORY_PICTURES).toString());
        }
        if (!startsWith) {
            startsWith = path.startsWith(appendSeparator(absolutePath).append(Environment.DIRECTORY_MOVIES).toString());
        }
        if (!startsWith) {
            startsWith = path.startsWith(appendSeparator(absolutePath).append(Environment.DIRECTORY_ALARMS).toString());
        }
        if (startsWith) {
            arrayList.add(0, fileModel);
        } else {
            arrayList.add(fileModel);
        }
    }

    /**
     * Two missing files count as equal, and one missing file as unequal. Directories throw
     * IOException, and different lengths return false. Two paths with the same canonical file
     * return true without reading. Otherwise both streams are read byte by byte until a mismatch,
     * or until the first stream ends, when the second must end too. Any Throwable while opening or
     * reading gives false.
     */
    public static boolean contentEquals(File file, File file2) throws IOException {
        boolean exists = file.exists();
        if (exists != file2.exists()) {
            return false;
        }
        if (!exists) {
            return true;
        }
        if (file.isDirectory() || file2.isDirectory()) {
            throw new IOException("Can't compare directories, only files");
        }
        if (file.length() != file2.length()) {
            return false;
        }

        File aAbsoluteFile = file.getCanonicalFile();
        File bAbsoluteFile = file2.getCanonicalFile();
        if (aAbsoluteFile.equals(bAbsoluteFile)) {
            return true;
        }

        try {
            FileInputStream input1 = new FileInputStream(file);
            FileInputStream input2 = new FileInputStream(file2);
            try {
                InputStream bufferedInputStream1 = (Object) input1 instanceof BufferedInputStream ? input1 : new BufferedInputStream(input1);
                InputStream bufferedInputStream2 = (Object) input2 instanceof BufferedInputStream ? input2 : new BufferedInputStream(input2);
                boolean equals;
                while (true) {
                    int read = bufferedInputStream1.read();
                    if (-1 != read) {
                        if (read == bufferedInputStream2.read()) {
                            continue;
                        } else {
                            equals = false;
                            break;
                        }
                    } else {
                        equals = bufferedInputStream2.read() == -1;
                        break;
                    }
                }
                return equals;
            } finally {
                try {
                    input1.close();
                } catch (IOException ignored) {
                }
                try {
                    input2.close();
                } catch (IOException ignored) {
                }
            }
        } catch (Throwable th) {
            return false;
        }
    }


    /**
     * Returns one DupGroupModel per set of files found equal. sendBroadcast returns without
     * waiting for the rescan, so the MediaUtil lists reflect what the media store holds at call
     * time.
     */
    public static ArrayList<DupGroupModel> scanDuplicates(Context context) {
        // Force media scan
        context.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + Environment
                        .getExternalStorageDirectory()
                        .getAbsolutePath())
        ));

        ArrayList<DupGroupModel> mFinalList = new ArrayList<>();
        HashMap<String, ArrayList<FileModel>> mDataMap = new HashMap<>();


        mDataMap.clear();
        // Every bucket key is put before sorting, so the get calls in the switches below never
        // return null.
        mDataMap.put("file_type_png", new ArrayList<>());
        mDataMap.put("file_type_jpeg", new ArrayList<>());
        mDataMap.put("file_type_jpg", new ArrayList<>());
        mDataMap.put("file_type_gif", new ArrayList<>());
        mDataMap.put("file_type_wbmp", new ArrayList<>());
        mDataMap.put("file_type_mp4", new ArrayList<>());
        mDataMap.put("file_type_mov", new ArrayList<>());
        mDataMap.put("file_type_m4v", new ArrayList<>());
        mDataMap.put("file_type_avi", new ArrayList<>());
        mDataMap.put("file_type_3gp", new ArrayList<>());
        mDataMap.put("file_type_webm", new ArrayList<>());
        mDataMap.put("file_type_mkv", new ArrayList<>());
        mDataMap.put("file_type_flv", new ArrayList<>());
        mDataMap.put("file_type_dv", new ArrayList<>());


        ArrayList<FileModel> imageFiles = MediaUtil.scanFiles(context, MediaUtil.SCAN_TYPE.FILE_IMAGE);
        ArrayList<FileModel> videoFiles = MediaUtil.scanFiles(context, MediaUtil.SCAN_TYPE.FILE_VIDEO);
        for (FileModel fileData : imageFiles) {


            // A file whose MIME type matches no case goes into no bucket and is never compared.
            switch (fileData.mimeType) {

                case "image/png":
                    mDataMap.get("file_type_png").add(fileData);
                    break;
                case "image/jpeg":
                    mDataMap.get("file_type_jpeg").add(fileData);
                    break;
                case "image/jpg":
                    mDataMap.get("file_type_jpg").add(fileData);
                    break;
                case "image/gif":
                    mDataMap.get("file_type_gif").add(fileData);
                    break;

                case "image/x-ms-bmp":
                    mDataMap.get("file_type_wbmp").add(fileData);
                    break;


            }


        }
        for (FileModel fileData : videoFiles) {


            switch (fileData.mimeType) {

                case "video/mp4":
                    mDataMap.get("file_type_mp4").add(fileData);
                    break;
                case "video/quicktime":
                    mDataMap.get("file_type_mov").add(fileData);
                    break;
                case "video/x-m4v":
                    mDataMap.get("file_type_m4v").add(fileData);
                    break;
                case "application/x-troff-msvideo":
                    mDataMap.get("file_type_avi").add(fileData);
                    break;
                case "video/x-ms-wmv":
                    mDataMap.get("file_type_mkv").add(fileData);
                    break;
                case "video/3gpp":
                    mDataMap.get("file_type_3gp").add(fileData);
                    break;
                case "video/webm":
                    mDataMap.get("file_type_webm").add(fileData);
                    break;
                case "video/x-flv":
                    mDataMap.get("file_type_flv").add(fileData);
                    break;
                case "video/dv":
                    mDataMap.get("file_type_dv").add(fileData);
                    break;

            }


        }


        // Each bucket is grouped on its own, so files with different MIME types are never
        // compared. HashMap iteration gives the groups in the result no fixed key order.
        for (String key : mDataMap.keySet()) {
            ArrayList<FileModel> filesList = mDataMap.get(key);
            if (filesList == null) continue;

            // Grouping by size first means only files of equal size reach the content check.
            HashMap<Long, List<FileModel>> sizeMap = new HashMap<>();
            ArrayList<DupGroupModel> filterList = new ArrayList<>();

            if (!filesList.isEmpty()) {

                sizeMap = new HashMap<>();
                for (FileModel data : filesList) {
                    if (sizeMap.containsKey(data.size)) {
                        sizeMap.get(data.size).add(data);
                    } else {
                        List<FileModel> list = new ArrayList<>();
                        list.add(data);
                        sizeMap.put(data.size, list);
                    }
                }


            }

            // A size held by a single file yields a one-entry list, which the loop below skips
            // because it needs at least two entries.
            for (Map.Entry<Long, List<FileModel>> entry : sizeMap.entrySet()) {

                List<FileModel> tmpDataList = entry.getValue();
                ArrayList<FileModel> groupedList = new ArrayList<>();

                // Every pair in a size group is compared once. A file that matches several others
                // is added only once, because addPrioritized skips repeats. Each file starts a list
                // of the not yet grouped files equal to it, so two unrelated equal pairs of that
                // size form two groups.
                for (int i = 0; i < tmpDataList.size() - 1; ) {
                    ArrayList<FileModel> duplicates = new ArrayList<>();
                    for (int j = i + 1; j < tmpDataList.size(); j++) {


                        try {
                            File firstFile = new File(tmpDataList.get(i).path);
                            File secondFile = new File(tmpDataList.get(j).path);
                            // A file already placed in an earlier group is not taken again as a
                            // later file's match.
                            if (!groupedList.contains(tmpDataList.get(j)) && isSameContent(firstFile, secondFile)) {
                                addPrioritized(duplicates, tmpDataList.get(i));
                                addPrioritized(duplicates, tmpDataList.get(j));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // duplicates is either empty or holds at least two files, since each match
                    // adds both sides. After addPrioritized's ordering, the entry at index 0 is
                    // unchecked, while every other entry keeps the checked flag that
                    // addPrioritized set.
                    if (duplicates.size() > 1) {
                        duplicates.get(0).checked = false;
                        groupedList.addAll(duplicates);
                        filterList.add(new DupGroupModel(duplicates));
                    }
                    i++;
                }
            }

            if (!filterList.isEmpty()) {
                mFinalList.addAll(filterList);
            }


        }
        return mFinalList;

    }
}
