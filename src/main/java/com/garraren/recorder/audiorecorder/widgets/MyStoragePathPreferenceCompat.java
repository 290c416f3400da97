package com.garraren.recorder.audiorecorder.widgets;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.preference.Preference;
import android.util.AttributeSet;

import com.garraren.recorder.library.app.Storage;

public class MyStoragePathPreferenceCompat extends Preference {

    public MyStoragePathPreferenceCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStorage(Storage storage) {
    }

    public void setPermissionsDialog(Fragment fragment, String[] permissions, int requestCode) {
    }

    public void setStorageAccessFramework(Fragment fragment, int requestCode) {
    }

    public void handleActivityResult(int resultCode, Intent data) {
    }

    public void handlePermissionsResult(String[] permissions, int[] grantResults) {
    }
}
