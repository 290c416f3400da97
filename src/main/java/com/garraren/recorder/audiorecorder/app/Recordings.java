package com.garraren.recorder.audiorecorder.app;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garraren.recorder.library.app.Storage;

public abstract class Recordings extends ArrayAdapter<Storage.Item> {
    public View progressView;
    public TextView statusText;
    private int selected = -1;

    public Recordings(Context context, ListView list) {
        super(context, android.R.layout.simple_list_item_1);
    }

    public abstract void showDialog(AlertDialog.Builder menu);

    public abstract boolean isCallEnabled();

    public int getSelected() {
        return selected;
    }

    public void select(int position) {
        selected = position;
    }

    public void load(boolean select, Runnable done) {
        done.run();
    }

    public void close() {
    }
}
