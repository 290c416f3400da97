/*
 * Keeps the path of the pending recording and, when the storage folder setting changes, moves the
 * file to the new folder by renaming it, or by copying and deleting it if the rename fails.
 */
package com.garraren.recorder.audiorecorder.app;

import android.content.Context;

import com.garraren.recorder.library.app.Storage;
import com.github.obbelio.androidlibrary.widgets.ErrorToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppStorage extends Storage {
    /**
     * The pending recording's file in the folder that was set when this was made, or at the last
     * change.
     */
    private File temp;

    public AppStorage(Context context) {
        super(context);
        // Read once here; onStoragePathChanged must run after every change of the setting, or temp
        // keeps the old path.
        temp = getTempRecording();
    }

    /**
     * Creates the new storage folder and moves a pending recording into it; a failure is told.
     */
    public void onStoragePathChanged(Context context) {
        File old = temp;
        temp = getTempRecording();
        try {
            refresh();
            // Nothing moves when no pending file exists or the path stayed the same. A failed
            // rename, for example across file systems, falls back to a copy.
            if (old.exists() && !old.equals(temp) && !old.renameTo(temp)) {
                copy(old, temp);
                old.delete();
            }
        } catch (IOException | RuntimeException e) {
            ErrorToast.show(context, e);
        }
    }

    private static void copy(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            // Copies in 64 KiB blocks until read signals the end of the file.
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }
}
