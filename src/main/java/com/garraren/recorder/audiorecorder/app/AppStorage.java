package com.garraren.recorder.audiorecorder.app;

import android.content.Context;

import com.garraren.recorder.library.app.Storage;

public class AppStorage extends Storage {

    public AppStorage(Context context) {
        super(context);
    }

    public void onStoragePathChanged(Context context) {
    }
}
