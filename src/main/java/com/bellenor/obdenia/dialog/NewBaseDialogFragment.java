/*
 * Holds a static helper that builds and shows a one-button AlertDialog on the given activity.
 */
package com.bellenor.obdenia.dialog;

import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

class NewBaseDialogFragment {
    // Shows a simple alert dialog with a single neutral button that just closes it
    public static void showAlertDialog(
            AppCompatActivity context,
            String title,
            String message,
            String buttonText,
            String addPreviewText
    ) {
        AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        Log.e("Hello", title);
        // The empty listener is enough to close the dialog, since AlertDialog dismisses itself
        // after any of its buttons is clicked.
        dialog.setButton(
                DialogInterface.BUTTON_NEUTRAL,
                buttonText,
                (dlg, which) -> {});
        dialog.show();
    }
}
