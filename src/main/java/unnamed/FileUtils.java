package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import kotlin.io.ByteStreamsKt;

/** Reading and writing whole files, and names and trees of files. */
public final class FileUtils {

    private FileUtils() {
    }

    public static byte[] readBytes(File file) throws IOException {
        try (InputStream input = new FileInputStream(file)) {
            return ByteStreamsKt.readBytes(input);
        }
    }

    /** The file's text, read as UTF-8. */
    public static String readText(File file) {
        return kotlin.io.FilesKt.readText(file, StandardCharsets.UTF_8);
    }

    public static String readFile(File file) throws IOException {
        return readText(file);
    }

    /** Replaces the file's content with bytes. */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        try (OutputStream output = new FileOutputStream(file)) {
            output.write(bytes);
        }
    }

    /** Replaces the file's content with text, written as UTF-8. */
    public static void writeText(File file, String text) throws IOException {
        writeBytes(file, text.getBytes(StandardCharsets.UTF_8));
    }

    /** The file named name inside dir. */
    public static File resolve(File dir, String name) {
        return new File(dir, name);
    }

    public static File child(File dir, String name) {
        return resolve(dir, name);
    }

    /** The part of the file's name after its last dot, or "" when it has none. */
    public static String extension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    public static String extensionOf(File file) {
        return extension(file);
    }

    public static boolean delete(File file) {
        return deleteRecursively(file);
    }

    /** Deletes the file, or the directory with all it holds; true when all of it went. */
    public static boolean deleteRecursively(File file) {
        boolean deleted = true;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) {
                deleted &= deleteRecursively(child);
            }
        }
        return (file.delete() || !file.exists()) && deleted;
    }
}
