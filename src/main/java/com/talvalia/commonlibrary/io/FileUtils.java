package com.talvalia.commonlibrary.io;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    /**
     * Deletes the file; a file that does not exist is already deleted.
     * @throws IOException when the file exists and cannot be deleted
     */
    public static void deleteFile(File file) throws IOException {
        if (file.exists() && !file.delete()) {
            throw new IOException("Unable to delete file: " + file);
        }
    }
}
