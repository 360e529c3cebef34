/*
 * FileProvider subclass whose getMyUriForFile returns getUriForFile's content URI for a file under
 * the given authority; convertFileToUri builds a file: URI from the path instead.
 */
package com.renvibex.moldyun.utils.DICM;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class MyFileProvider extends FileProvider {
    public static Uri getMyUriForFile(Context context, String authority, File file) {
        return getUriForFile(context, authority, file);
    }

    private static Uri convertFileToUri(File file) {
        return Uri.parse(file.toURI().toString());
    }
}
