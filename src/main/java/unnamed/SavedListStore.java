/*
 * Manages list files under the app's saved_lists directory, each named by a type prefix plus the
 * hex hash of a channel id. downloadToFile writes a reader's content to a sibling file through
 * Crypto.writeCompressed. replaceFile then moves that file onto the saved name and can delete the
 * other files of the same type.
 */
package unnamed;

import android.content.Context;

import studio.daldefen.ottnavigator.BaseApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public final class SavedListStore {

    public static boolean replaceFile(File tempFile, File savedFile, int type, boolean deleteOthers) {
        // The target is deleted before the rename. If renameTo fails, the method returns false,
        // the temp file stays where it was, and the old saved file is already gone.
        savedFile.delete();
        if (!tempFile.renameTo(savedFile)) {
            return false;
        }
        if (deleteOthers) {
            // Every file with the same type prefix except the new one is deleted.
            for (File file : (List<File>) listSavedFiles(type)) {
                if (!Objects2.areEqual(file, savedFile)) {
                    file.delete();
                }
            }
        }
        return true;
    }


    public static File downloadToFile(File file, Action action) {
        // Path of the partial file that receives the written data.
        File partFile = new File(PaddingUtils.append(file.getPath(), ""));
        try {
            BufferedReader bufferedReader = (BufferedReader) action.invoke();
            // A null reader from the action means there is nothing to write, so no file is
            // created.
            if (bufferedReader == null) {
                return null;
            }
            File parentFile = partFile.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            ListHolder outputStream = new ListHolder();
            try {
                Crypto.writeCompressed(CryptoKey.standard, new FileOutputStream(partFile), new TaskInvoker(outputStream, 1, bufferedReader));
                UnitObject unit = UnitObject.instance;
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                throw th;
            }
            bufferedReader.close();
            // If the holder's value after writing is zero or less, the partial file is deleted and
            // null is returned.
            if (outputStream.value > 0) {
                return partFile;
            }
            partFile.delete();
            return null;
        } catch (Exception e) {
            SynchronizedLazyImpl lazyInstance = TaskUtils.mainHandler;
            partFile.delete();
            return null;
        }
    }


    public static File savedListFile(int type, String channelId) {
        Context context = BaseApplication.instance;
        if (context == null) {
            context = null;
        }
        // The name starts with the same type prefix that listSavedFiles matches, followed by the
        // hex of channelId.hashCode(). Ids with equal hash codes therefore map to the same file.
        return new File(new File(context.getFilesDir(), "saved_lists"), StringConcat.concat(DispatchAction.concat(type, "_"), Integer.toHexString(channelId.hashCode()), ""));
    }

    public static List listSavedFiles(int type) {
        String str = DispatchAction.concat(type, "_");

        Context context = BaseApplication.instance;
        if (context == null) {
            context = null;
        }

        File[] fileArr = new File(context.getFilesDir(), "saved_lists").listFiles();
        // listFiles returns null when the directory is missing or cannot be read; that case is
        // reported as an empty list.
        if (fileArr == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList arrayList = new ArrayList();
        for (File file : fileArr) {
            // Matching is a case-sensitive prefix test on the file name.
            if (kotlin.text.StringsKt.startsWith(file.getName(), str, false)) {
                arrayList.add(file);
            }
        }
        return arrayList;
    }
}
