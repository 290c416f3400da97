/*
 * Resolves the recordings folder from the "storage_path" setting and answers questions about its
 * volume and the permissions it needs. Space queries walk up to the nearest folder that exists,
 * since StatFs needs a real path and the chosen folder may not be created yet. isPermitted only
 * reads the grant state, while checkPermissions also starts a request, whose answer reaches the
 * fragment later.
 */
package com.garraren.recorder.library.app;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;

/**
 * The storage folder of the recordings and the permissions that it needs.
 */
public class BaseStorage {
    /**
     * WRITE_EXTERNAL_STORAGE is the only permission this list asks for.
     */
    public static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    protected final Context context;

    public BaseStorage(Context context) {
        this.context = context;
    }

    /**
     * The folder chosen in settings ("storage_path"), else "Recordings" on external storage.
     */
    public File getStoragePath() {
        String path = PreferenceManager.getDefaultSharedPreferences(context).getString("storage_path", "");
        if (path == null || path.isEmpty()) {
            return new File(Environment.getExternalStorageDirectory(), "Recordings");
        }
        return new File(path);
    }

    /**
     * Bytes of the volume that holds path (of its nearest existing parent).
     */
    public static long getTotalSpace(Context context, File path) {
        File dir = existing(path);
        if (dir == null) {
            // For a relative path such as "rec", getParentFile runs out without finding an
            // existing folder, so the size is 0.
            return 0;
        }
        return new StatFs(dir.getPath()).getTotalBytes();
    }

    /**
     * path, or its nearest parent that exists (null when none does).
     */
    protected static File existing(File path) {
        File dir = path;
        // For example, a missing /storage/X/Recordings is tried, then /storage/X, then /storage,
        // and the first of these that exists is used.
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return dir;
    }

    public static boolean isPermitted(Context context, String[] permissions) {
        // An empty array passes the loop, so it counts as permitted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when all are granted; else asks for them through the fragment and gives false.
     */
    public static boolean checkPermissions(Fragment fragment, String[] permissions, int requestCode) {
        if (isPermitted(fragment.getContext(), permissions)) {
            return true;
        }
        // The answer is delivered to the fragment's onRequestPermissionsResult under requestCode.
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }
}
