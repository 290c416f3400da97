/*
 * Adapts the recording files of the storage folder to a ListView and wires the list's tap and long
 * press itself. It also watches phone calls from construction until close. A tap selects a row and
 * hands its item to the single MediaPlayer, which play either toggles or replaces. A long press
 * builds a rename and delete menu that the subclass shows through showDialog. reload rebuilds the
 * items from disk after every change and keeps the selection by path rather than by position.
 */
package com.garraren.recorder.audiorecorder.app;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.support.v7.app.AlertDialog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garraren.audiorecorder.R;
import com.garraren.recorder.library.app.Storage;
import com.github.obbelio.androidlibrary.widgets.ErrorToast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import common.lib.recorder.audio.encoder.Encodings;

/**
 * The recordings in the storage folder, newest first, as the rows of the list it is given. A tap
 * selects a recording and plays or pauses it (one player at a time); a long press hands its menu
 * (rename, delete) to showDialog.
 */
public abstract class Recordings extends ArrayAdapter<Storage.Item> {
    /**
     * Next to the list: the progress shows while loading, the status text after.
     */
    public View progressView;
    public TextView statusText;

    private final ListView list;
    /**
     * A position in the adapter, not in the list; -1 when nothing is selected.
     */
    private int selected = -1;
    /**
     * Null when nothing is loaded.
     */
    private MediaPlayer player;
    /**
     * The path that player plays.
     */
    private String playing;

    /**
     * Pauses playback when a call rings or is taken, if the "call" setting asks for it.
     */
    private final PhoneStateListener callListener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            // Only pauses; the end of the call does not resume, so the user restarts playback with
            // a tap.
            if (state != TelephonyManager.CALL_STATE_IDLE && player != null && player.isPlaying() && isCallEnabled()) {
                player.pause();
            }
        }
    };

    public Recordings(Context context, ListView list) {
        // Resource 0 works here because getView inflates its rows itself.
        super(context, 0);
        this.list = list;
        View parent = (View) list.getParent();
        // Looked up in the list's parent, so the layout must hold these views beside the list; a
        // view that is not found stays null.
        progressView = parent.findViewById(R.id.recordings_progress);
        statusText = parent.findViewById(R.id.recordings_status);
        // Positions count the list's header views first.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int p = position - Recordings.this.list.getHeaderViewsCount();
                // A tap on a header gives a negative p and is ignored.
                if (p < 0) {
                    return;
                }
                select(p);
                // Selected before playing, so the row shows as active even when playback fails.
                play(getItem(p));
            }
        });
        list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                int p = position - Recordings.this.list.getHeaderViewsCount();
                if (p < 0) {
                    // A long press on a header is left unconsumed.
                    return false;
                }
                showMenu(getItem(p));
                return true;
            }
        });
        // Paired with close, which stops the watching.
        telephony().listen(callListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    public abstract void showDialog(AlertDialog.Builder menu);

    public abstract boolean isCallEnabled();

    public int getSelected() {
        return selected;
    }

    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    /**
     * Reads the folder again, then runs done. select tells that the caller selects an item once
     * loaded; otherwise the recording selected before stays selected.
     */
    public void load(boolean select, Runnable done) {
        // With select, keep is null, so no row matches and selected ends at -1 for the caller to
        // set.
        reload(select ? null : selectedPath());
        // done runs right after on the same thread, since reload reads the folder synchronously.
        done.run();
    }

    /**
     * Stops playback and call watching.
     */
    public void close() {
        stop();
        telephony().listen(callListener, PhoneStateListener.LISTEN_NONE);
    }

    @Override
    public void notifyDataSetChanged() {
        // Read again so that a language change reaches it.
        if (statusText != null) {
            statusText.setText(R.string.str_no_recordings);
        }
        super.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused; only a null convertView inflates a new one.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.recording_item, parent, false);
        }
        Storage.Item item = getItem(position);
        ((TextView) view.findViewById(R.id.recording_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.recording_date)).setText(DateUtils.formatDateTime(getContext(), item.date,
                DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_YEAR));
        // Set on every bind, recycled or not, so a row's look always follows selected.
        view.setActivated(position == selected);
        return view;
    }

    private TelephonyManager telephony() {
        return (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    private String selectedPath() {
        // Bounds are checked because selected can outlive a list that shrank.
        return selected >= 0 && selected < getCount() ? getItem(selected).path : null;
    }

    /**
     * Lists the files that the recorder writes (its encodings' extensions), newest first, and
     * selects keep again if it is still there.
     */
    private void reload(String keep) {
        ArrayList<Storage.Item> items = new ArrayList<>();
        // A new Storage reads the current folder setting each time; a missing or unreadable folder
        // gives null and an empty list.
        File[] files = new Storage(getContext()).getStoragePath().listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile() && isRecording(file.getName())) {
                    items.add(new Storage.Item(file));
                }
            }
        }
        Collections.sort(items, new Comparator<Storage.Item>() {
            @Override
            public int compare(Storage.Item a, Storage.Item b) {
                // b before a puts the newest first, and Long.compare avoids the overflow a
                // subtraction could cause.
                return Long.compare(b.date, a.date);
            }
        });
        // Reset first, so a null or vanished keep leaves no row selected; paths in one folder are
        // unique, so at most one row matches.
        selected = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).path.equals(keep)) {
                selected = i;
            }
        }
        // Off, so that clear and addAll do not each redraw; the single notifyDataSetChanged below
        // redraws once and turns notifying back on.
        setNotifyOnChange(false);
        clear();
        addAll(items);
        notifyDataSetChanged();
    }

    private boolean isRecording(String name) {
        for (CharSequence ext : Encodings.getEncodingValues(getContext())) {
            // Only the name is lower-cased, so TAKE.WAV matches wav, and the dot keeps a name that
            // merely ends in those letters from matching.
            if (name.toLowerCase().endsWith("." + ext)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pauses or resumes the recording already in the player; any other one replaces it.
     */
    private void play(Storage.Item item) {
        // The same path toggles: tapping a playing row pauses it, and a second tap resumes from
        // that point.
        if (player != null && item.path.equals(playing)) {
            if (player.isPlaying()) {
                player.pause();
            } else {
                player.start();
            }
            return;
        }
        // Any other item releases the old player first.
        stop();
        try {
            player = new MediaPlayer();
            // playing is set before prepare, so the stop in the catch clears it together with the
            // player.
            playing = item.path;
            player.setDataSource(item.path);
            player.prepare();
            player.start();
        } catch (IOException | RuntimeException e) {
            // A failed source or prepare releases the half-made player.
            stop();
            ErrorToast.show(getContext(), e);
        }
    }

    private void stop() {
        if (player != null) {
            player.release();
            player = null;
            playing = null;
        }
    }

    private void showMenu(final Storage.Item item) {
        Context context = getContext();
        AlertDialog.Builder menu = new AlertDialog.Builder(context);
        menu.setTitle(item.name);
        // Index 0 renames and any other index deletes, so the items must stay in this order.
        menu.setItems(new CharSequence[]{context.getString(R.string.str_rename), context.getString(R.string.str_delete)},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            rename(item);
                        } else {
                            delete(item);
                        }
                    }
                });
        showDialog(menu);
    }

    /**
     * Asks for a new name and keeps the extension. An empty name or one already taken is refused.
     */
    private void rename(Storage.Item item) {
        final File file = new File(item.path);
        String name = file.getName();
        // The extension keeps its dot: take.wav gives .wav, and the field shows take. Only listed
        // recordings reach here, and every one of them ends in a dot and an extension.
        final String ext = name.substring(name.lastIndexOf('.'));
        final EditText edit = new EditText(getContext());
        edit.setSingleLine();
        edit.setText(name.substring(0, name.length() - ext.length()));
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.str_rename);
        builder.setView(edit);
        builder.setNegativeButton(R.string.cancel_button, null);
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimmed before the check, so a name of blanks counts as empty.
                String to = edit.getText().toString().trim();
                File target = new File(file.getParentFile(), to + ext);
                // Checked in order: empty, taken, then the rename itself; any failure shows the
                // same error with the attempted name.
                if (to.isEmpty() || target.exists() || !file.renameTo(target)) {
                    ErrorToast.show(getContext(), new IOException(getContext().getString(R.string.str_rename_failed, to + ext)));
                }
                // Reloads even after a failure; the kept path is the old name, so a renamed
                // selected row loses its selection.
                reload(selectedPath());
            }
        });
        showDialog(builder);
    }

    private void delete(final Storage.Item item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.str_delete);
        builder.setMessage(getContext().getString(R.string.str_delete_confirm, item.name));
        builder.setNegativeButton(R.string.cancel_button, null);
        builder.setPositiveButton(R.string.str_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The player is released first if it has this file open.
                if (item.path.equals(playing)) {
                    stop();
                }
                new File(item.path).delete();
                // The selection stays on the same recording by path; deleting the selected
                // recording clears it.
                reload(selectedPath());
            }
        });
        showDialog(builder);
    }
}
