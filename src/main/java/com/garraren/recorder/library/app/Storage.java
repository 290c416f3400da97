/*
 * Extends BaseStorage with the life of one recording. The pending recording always sits under a
 * fixed hidden name in the storage folder, so the file's existence alone marks a recording as
 * pending; RecordingService relies on this. save later renames it to a final name. Every path is
 * taken from the setting afresh, so after the folder setting changes, the temp file is looked for
 * in the new folder.
 */
package com.garraren.recorder.library.app;

import android.content.Context;
import android.os.StatFs;
import android.preference.PreferenceManager;

import com.garraren.audiorecorder.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The recordings in the storage folder, and the recording that is not finished yet (pending): it
 * is written into a temporary file of the storage folder, kept there while paused, and saved under
 * its name when it stops.
 */
public class Storage extends BaseStorage {
    private static final String TEMP_NAME = ".recording.tmp";

    public Storage(Context context) {
        super(context);
    }

    /**
     * Bytes free in the storage folder (its nearest existing parent), at most total.
     */
    public static long freeSpace(Context context, long total) {
        // A fresh Storage is built so the static method can read the folder setting.
        File dir = existing(new Storage(context).getStoragePath());
        if (dir == null) {
            return 0;
        }
        // Capped at total, so the free figure never exceeds the total that the caller shows.
        return Math.min(total, new StatFs(dir.getPath()).getAvailableBytes());
    }

    public File getTempRecording() {
        return new File(getStoragePath(), TEMP_NAME);
    }

    public boolean isRecordingPending() {
        return getTempRecording().exists();
    }

    /**
     * Creates the storage folder; throws when it cannot.
     */
    public void refresh() {
        File path = getStoragePath();
        // A folder that already exists passes. mkdirs fails, for example, when a plain file
        // already has that name.
        if (!path.isDirectory() && !path.mkdirs()) {
            throw new RuntimeException(context.getString(R.string.recording_folder_error, path.getPath()));
        }
    }

    /**
     * Moves the pending recording into the storage folder under a new name ("format" setting)
     * with the extension ext.
     */
    public File save(String ext) throws IOException {
        File file = getNewFile(ext);
        // renameTo reports failure by returning false, so it is turned into an IOException, and
        // the temp file stays where it was.
        if (!getTempRecording().renameTo(file)) {
            throw new IOException(context.getString(R.string.recording_save_error, file.getPath()));
        }
        return file;
    }

    private File getNewFile(String ext) {
        File dir = getStoragePath();
        Date now = new Date();
        String name;
        // "1" numbers the files, "2" and the default use timestamps, and "3" uses seconds. Every
        // value other than 1, 2 or 3, "0" included, falls to the default. Locale.US keeps the
        // digits ASCII.
        switch (PreferenceManager.getDefaultSharedPreferences(context).getString("format", "0")) {
            case "1":
                int i = 1;
                // Finds the lowest free number for this extension: with names 1 and 2 already
                // taken, i ends at 3. Files with another extension are not counted.
                while (new File(dir, context.getString(R.string.recording_file_name, i) + "." + ext).exists()) {
                    i++;
                }
                name = context.getString(R.string.recording_file_name, i);
                break;
            case "2":
                name = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(now);
                break;
            case "3":
                // Milliseconds divided by 1000, with the fraction dropped.
                name = String.valueOf(now.getTime() / 1000);
                break;
            default:
                name = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss", Locale.US).format(now);
                break;
        }
        return new File(dir, name + "." + ext);
    }

    /**
     * A recording file.
     */
    public static class Item {
        /**
         * Path, name and date are read once, when the Item is built, and do not follow later
         * changes to the file.
         */
        public final String path;
        public final String name;
        /**
         * Last modified, in milliseconds.
         */
        public final long date;

        public Item(File file) {
            path = file.getPath();
            name = file.getName();
            // For a file that does not exist this is 0.
            date = file.lastModified();
        }
    }
}
