/*
 * Shows a confirm alert with OK and cancel buttons, optionally with a separate title, started from
 * one of two createIntent overloads. The extras use literal keys with the same values as the
 * constants in AlertHorizontalButtonsStyle, so results can be read with those constants. Only OK
 * sets a result: RESULT_OK, with ALERT_RESULT and the echoed UNIQUE_ID. Close and cancel finish
 * with the default canceled result.
 */
package com.bellenor.obdenia.activity.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import md.svs.app.R;

public class AlertVerticalButtonsStyle extends AppCompatActivity {

    TextView alertTextView;
    TextView alertTextView2;
    TextView alertTextView3;
    Button alertCloseButton;
    CommonBlueButton okButton;
    CommonBlueButton cancelButton;

    public static final String ALERT_VERTICAL_BUTTONS_STYLE = "ALERT_VERTICAL_BUTTONS_STYLE";

    public static Intent createIntent(Context context, String uniqueId, String alert_text, String cancelS, String okS) {
        Intent intent = new Intent(context, AlertVerticalButtonsStyle.class);
        intent.putExtra("UNIQUE_ID", uniqueId);
        intent.putExtra("ALERT_TEXT", alert_text);
        intent.putExtra("CANCEL_TEXT", cancelS);
        intent.putExtra("OK_TEXT", okS);
        return intent;
    }

    /**
     * Adding TITLE_TEXT switches onCreate to the two-view arrangement, with the title and the body
     * shown separately.
     */
    public static Intent createIntent(Context context, String uniqueId, String title, String alert_text, String cancelS, String okS) {
        Intent intent = new Intent(context, AlertVerticalButtonsStyle.class);
        intent.putExtra("UNIQUE_ID", uniqueId);
        intent.putExtra("TITLE_TEXT", title);
        intent.putExtra("ALERT_TEXT", alert_text);
        intent.putExtra("CANCEL_TEXT", cancelS);
        intent.putExtra("OK_TEXT", okS);
        return intent;
    }


    /**
     * Replaces the OK listener set in onCreate, so it only takes effect after onCreate, and OK
     * then no longer sets a result.
     */
    public void setButtonOkListener(View.OnClickListener listener) {
        okButton.setButtonListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalContext.get().getSharedPrefDb().setupLocale(this);
        final String uniqueId = getIntent().getStringExtra("UNIQUE_ID");
        String titleS = getIntent().getStringExtra("TITLE_TEXT");
        String textS = getIntent().getStringExtra("ALERT_TEXT");
        // Absent labels become empty strings, so the isEmpty checks below keep the layout's
        // default button text.
        String okS = CommonUtils.getStringOrEmpty(getIntent().getStringExtra("OK_TEXT"));
        String cancelS = CommonUtils.getStringOrEmpty(getIntent().getStringExtra("CANCEL_TEXT"));

        setContentView(R.layout.alert_vertical_buttons_style);

        alertTextView = (TextView) findViewById(R.id.info_alert_text);
        alertTextView2 = (TextView) findViewById(R.id.info_alert_text_2);
        alertTextView3 = (TextView) findViewById(R.id.info_alert_text_3);
        alertCloseButton = (Button) findViewById(R.id.info_alert_up_close_button);
        // With a title, the body goes to the third text view and the single-text view is hidden;
        // without one, only the first view shows. A TITLE_TEXT extra that is present but null
        // counts as absent, because getStringExtra returns null either way.
        if (titleS != null) {
            alertTextView2.setText(titleS);
            alertTextView3.setText(textS);
            alertTextView.setVisibility(View.GONE);
            alertTextView2.setVisibility(View.VISIBLE);
            alertTextView3.setVisibility(View.VISIBLE);
        } else {
            alertTextView.setText(textS);
            alertTextView.setVisibility(View.VISIBLE);
            alertTextView2.setVisibility(View.GONE);
            alertTextView3.setVisibility(View.GONE);
        }

        alertCloseButton.setOnClickListener(v -> finish());

        okButton = (CommonBlueButton) findViewById(R.id.ok_button);
        if (!okS.isEmpty())
            okButton.setButtonText(okS);

        okButton.setButtonListener(v -> {
            // The launching intent is reused as the result data, so its original extras are
            // carried back as well.
            Intent intent = getIntent();
            intent.putExtra("ALERT_RESULT", "PRESSED_OK_BUTTON");
            intent.putExtra("UNIQUE_ID", uniqueId);
            setResult(RESULT_OK, intent);
            finish();
        });

        cancelButton = (CommonBlueButton) findViewById(R.id.cancel_button);
        if (!cancelS.isEmpty())
            cancelButton.setButtonText(cancelS);

        cancelButton.setButtonListener(v -> finish());

    }

}
