/*
 * A preference row that leads to the system folder picker and stores the picked folder as a path
 * string. The hosting fragment wires it up through setPermissionsDialog and
 * setStorageAccessFramework, and must pass its permission and activity results on to
 * handlePermissionsResult and handleActivityResult. A click opens the picker at once when access
 * is granted, or only after the permission answer arrives. A change listener that returns false
 * leaves the saved path and the summary unchanged.
 */
package com.garraren.recorder.audiorecorder.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.garraren.recorder.library.app.BaseStorage;
import com.garraren.recorder.library.app.Storage;

import java.io.File;

/**
 * The storage folder: a click asks for the storage permissions, then opens the system folder
 * picker; the folder picked is saved as a path.
 */
public class MyStoragePathPreferenceCompat extends Preference {
    private Fragment permissionsFragment;
    private String[] permissions;
    private int permissionsCode;
    private Fragment pickerFragment;
    private int pickerCode;

    public MyStoragePathPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The summary shows the storage's folder.
     */
    public void setStorage(Storage storage) {
        setSummary(storage.getStoragePath().getPath());
    }

    public void setPermissionsDialog(Fragment fragment, String[] permissions, int requestCode) {
        permissionsFragment = fragment;
        this.permissions = permissions;
        permissionsCode = requestCode;
    }

    /**
     * From API 21: the fragment whose onActivityResult gets the picked folder.
     */
    public void setStorageAccessFramework(Fragment fragment, int requestCode) {
        pickerFragment = fragment;
        pickerCode = requestCode;
    }

    @Override
    protected void onClick() {
        // When not yet granted, the request's answer continues in handlePermissionsResult.
        if (permissions != null && !BaseStorage.checkPermissions(permissionsFragment, permissions, permissionsCode)) {
            return;
        }
        openPicker();
    }

    private void openPicker() {
        // Without a picker fragment a click does nothing.
        if (pickerFragment != null) {
            pickerFragment.startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE), pickerCode);
        }
    }

    public void handlePermissionsResult(String[] permissions, int[] grantResults) {
        // Reads the current grant state instead of grantResults, so any denied permission keeps
        // the picker closed.
        if (BaseStorage.isPermitted(getContext(), permissions)) {
            openPicker();
        }
    }

    public void handleActivityResult(int resultCode, Intent data) {
        // A cancelled picker leaves the stored path as it was.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = getPath(data.getData());
        if (callChangeListener(path)) {
            persistString(path);
            setSummary(path);
        }
    }

    /**
     * The file path of a picked folder: a tree's document id is "volume:relative path", where the
     * volume "primary" is the external storage and any other is mounted under /storage.
     */
    private static String getPath(Uri uri) {
        // The limit of 2 keeps any further colons inside the relative part. For example,
        // "primary:Music/Rec" gives the external storage folder plus Music/Rec, and "SD01:Rec"
        // gives /storage/SD01/Rec.
        String[] id = DocumentsContract.getTreeDocumentId(uri).split(":", 2);
        File volume = "primary".equalsIgnoreCase(id[0]) ? Environment.getExternalStorageDirectory() : new File("/storage", id[0]);
        // An id with no colon or nothing after it, such as "primary:", names the root of the
        // volume.
        return id.length < 2 || id[1].isEmpty() ? volume.getPath() : new File(volume, id[1]).getPath();
    }
}
