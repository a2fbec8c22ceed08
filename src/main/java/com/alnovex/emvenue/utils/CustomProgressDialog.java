package com.alnovex.emvenue.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** A spinner in a dialog while the SDK waits for its backend. */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context) {
        super(context);
    }

    /** Shows a new spinner (title and message are not shown). */
    public static CustomProgressDialog show(Context context, String title, String message) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setContentView(new ProgressBar(context));
        dialog.show();
        return dialog;
    }
}
