/*
 * A small stand-in for the aFileChooser library (com.ipaulpro.afilechooser), written for this
 * project. It offers only what the import/export module calls.
 */
package com.ipaulpro.afilechooser.utils;

import android.net.Uri;

import java.io.File;

public class FileUtils {

    private FileUtils() {
    }

    /**
     * Converts a file Uri, as returned by FileChooserActivity, to a File.
     *
     * @param uri The Uri of the file.
     *
     * @return The File, or null if the Uri has no path or is not a file Uri.
     */
    public static File getFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme != null && !"file".equals(scheme)) {
            return null;
        }
        return new File(uri.getPath());
    }
}
