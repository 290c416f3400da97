package com.garraren.recorder.library.app;

import android.content.Context;

import java.io.File;

/**
 * The recordings in the storage folder, and the recording that is paused (pending).
 */
public class Storage extends BaseStorage {

    public Storage(Context context) {
        super(context);
    }

    public static long freeSpace(Context context, long total) {
        return Math.min(total, new Storage(context).getStoragePath().getUsableSpace());
    }

    public boolean isRecordingPending() {
        return false;
    }

    public void refresh() {
    }

    /**
     * A recording file.
     */
    public static class Item {
        public final String path;
        public final String name;
        /**
         * Last modified, in milliseconds.
         */
        public final long date;

        public Item(File file) {
            path = file.getPath();
            name = file.getName();
            date = file.lastModified();
        }
    }
}
