/*
 * Keeps at most one tracked progress dialog at a time. showProgress first dismisses the current
 * one, then builds a centred, lightly dimmed dialog from the progress layout. It keeps that dialog
 * in a static field until dismissCurrent clears it.
 */
package com.garraren.recorder.audiorecorder.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.garraren.audiorecorder.R;

/**
 * 进度对话框
 */
public class ProgressDialogUtils extends Dialog {
    private static ProgressDialogUtils currentDialog;

    public static ProgressDialogUtils showProgress(Context context, CharSequence message, boolean cancelable,
                                                   DialogInterface.OnCancelListener cancelListener) {
        // Dismissal runs before the null check, so passing a null context just closes any open
        // dialog and returns null.
        dismissCurrent();
        if (context == null) {
            return null;
        }

        currentDialog = new ProgressDialogUtils(context, R.style.progress_circle);
        currentDialog.setTitle("");
        currentDialog.setContentView(R.layout.progress_dialog_layout);
        // A null or empty message hides the message view entirely instead of showing blank text.
        if (message == null || message.length() == 0) {
            currentDialog.findViewById(R.id.message).setVisibility(View.GONE);
        } else {
            ((TextView) currentDialog.findViewById(R.id.message)).setText(message);
        }
        currentDialog.setCancelable(cancelable);
        currentDialog.setOnCancelListener(cancelListener);
        // Touches outside never cancel; the back key cancels only when cancelable is true.
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = currentDialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        currentDialog.getWindow().setAttributes(lp);
        if (!currentDialog.isShowing()) {
            currentDialog.show();
        }
        return currentDialog;
    }

    /**
     * Returns true only when a showing dialog was dismissed, and the field is cleared even if
     * dismiss throws. A dialog that is no longer showing stays in the field and false is returned.
     */
    public static boolean dismissCurrent() {
        if (currentDialog != null && currentDialog.isShowing()) {
            try {
                currentDialog.dismiss();
            } catch (Exception e) {
            } finally {
                currentDialog = null;
            }
            return true;
        }
        return false;
    }

    public ProgressDialogUtils(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }
}
