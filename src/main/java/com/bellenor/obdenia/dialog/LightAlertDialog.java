/*
 * Shows a small undimmed AlertDialog whose decor view content is swapped for an inflated text
 * layout. After its first layout pass the dialog is placed at the top-end edge of the screen. The
 * constructor shows and configures it at once, and setTitle, toShow and toHide act on that same
 * dialog.
 */
package com.bellenor.obdenia.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Objects;

import md.svs.app.R;

public class LightAlertDialog {
    private final AlertDialog dialog;
    private TextView dialogMainTextView;
    private LinearLayout dialogMainLayout;

    private void toConfigurateDialog (
            Context context,
            int[] locationArray,
            String title,
            int rightOffset
    ) {
        dialog.setCanceledOnTouchOutside(true);
        dialog.setTitle("dialog title");
        Window wind = dialog.getWindow();
        ViewGroup layout = (ViewGroup) Objects.requireNonNull(wind).getDecorView();
        // The decor view's first child is swapped for the inflated layout, and the decor itself
        // gets a white background and no padding.
        layout.removeViewAt(0);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(0, 0, 0, 0);
        dialogMainLayout = (LinearLayout) Objects.requireNonNull((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alertview_type1, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogMainLayout.setLayoutParams(layoutParams);
        layout.addView(dialogMainLayout, 0);
        layout.setLayoutParams(new WindowManager.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The layout's first child must be a TextView, because it is cast and receives the title.
        dialogMainTextView = (TextView) dialogMainLayout.getChildAt(0);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialogMainTextView.setLayoutParams(linearLayoutParams);
        dialogMainTextView.setText(title);
        //By this observer we can see that linear layout
        //has been laid out, so its size is known
        ViewTreeObserver vto = dialogMainLayout
                .getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the window is positioned only once, on the first
                // layout pass.
                dialogMainLayout.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = (window != null) ? window.getAttributes() : null;

                Objects.requireNonNull(params).gravity = Gravity.NO_GRAVITY;
                //Here we set the position of dialog
                params.gravity = Gravity.TOP | Gravity.END;
                //No dimming behind the dialog
                params.dimAmount = 0f;
                //Offset from the top right corner
                params.x = (int)(rightOffset/context.getResources().getDisplayMetrics().density);
                // x divides rightOffset by screen density, e.g. 96 with density 2.0 gives 48; y
                // puts the dialog's bottom at the second element of locationArray, e.g. 300 minus
                // a height of 80 gives 220.
                params.y = (locationArray[1] - dialogMainLayout.getHeight());

                Objects.requireNonNull(window).setAttributes(params);

                // The window is sized to the measured layout so it wraps the text exactly.
                dialog.getWindow().setLayout(
                        dialogMainLayout.getWidth(),
                        dialogMainLayout.getHeight());
            }
        });
    }

    public LightAlertDialog(
            Context context,
            int[] locationArray,
            String title,
            int rightOffset
    ) {
        AlertDialog.Builder BurojaAlertBuilder =
                new AlertDialog.Builder(context);
        dialog = BurojaAlertBuilder.create();
        // show() comes before configuration, so the decor view already holds the dialog's built
        // content when its first child is removed.
        dialog.show();
        toConfigurateDialog(context, locationArray, title, rightOffset);
    }

    public void setTitle (String title) {
        // Updates the inflated text view, which is what the dialog displays.
        dialogMainTextView.setText(title);
    }

    public void toShow () {
        dialog.show();
    }

    public void toHide () {
        // hide() keeps the dialog alive, so toShow can display it again with the same position and
        // text.
        dialog.hide();
    }
}
