/*
 * Shows a text alert with OK and cancel buttons as its own activity, started from an intent built
 * by createIntent. onCreate reads the text and the optional button labels from the extras. Only
 * the OK button sets a result: RESULT_OK, with ALERT_RESULT set to PRESSED_OK_BUTTON and UNIQUE_ID
 * echoed back, so a caller waiting for the result can tell which alert was confirmed. Close and
 * cancel just finish, leaving the default RESULT_CANCELED.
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
import com.bellenor.obdenia.utils.ColourUtilsKt;
import com.bellenor.obdenia.utils.CommonUtils;

import md.svs.app.R;

public class AlertHorizontalButtonsStyle extends AppCompatActivity {

    TextView alertTextView;
    Button alertCloseButton;
    CommonBlueButton okButton;
    CommonBlueButton cancelButton;

    public static final String ALERT_HORIZONTAL_BUTTONS_STYLE = "ALERT_HORIZONTAL_BUTTONS_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_TEXT = "ALERT_TEXT";
    public static final String PRESSED_OK_BUTTON = "PRESSED_OK_BUTTON";
    public static final String TITLE_TEXT = "TITLE_TEXT";
    public static final String CANCEL_TEXT = "CANCEL_TEXT";
    public static final String OK_TEXT = "OK_TEXT";
    public static final String ALERT_RESULT = "ALERT_RESULT";

    public static Intent createIntent(Context context, String uniqueId, String alert_text, String cancelS, String okS) {
        Intent intent = new Intent(context, AlertHorizontalButtonsStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alert_text);
        intent.putExtra(CANCEL_TEXT, cancelS);
        intent.putExtra(OK_TEXT, okS);
        return intent;
    }

    /**
     * Replaces the OK listener installed in onCreate. It can only be used after onCreate has
     * assigned okButton, and the new listener takes over from the result-setting one.
     */
    public void setButtonOkListener(View.OnClickListener listener) {
        okButton.setButtonListener(listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the layout is inflated after the locale setup.
        GlobalContext.get().getSharedPrefDb().setupLocale(this);
        final String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        String textS = getIntent().getStringExtra(ALERT_TEXT);
        // Missing labels become empty strings, and the isEmpty checks below then keep the button
        // text from the layout.
        String okS = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(OK_TEXT));
        String cancelS = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(CANCEL_TEXT));

        setContentView(R.layout.alert_horizontal_buttons_style);

        alertTextView = (TextView) findViewById(R.id.info_alert_text);
        alertCloseButton = (Button) findViewById(R.id.info_alert_up_close_button);

        ColourUtilsKt.handleIcon(findViewById(R.id.closeImg), this);

        alertTextView.setText(textS);
        alertCloseButton.setOnClickListener(v -> finish());

        okButton = (CommonBlueButton) findViewById(R.id.ok_button);
        if (!okS.isEmpty())
             okButton.setButtonText(okS);

        okButton.setButtonListener(v -> {
            // The launching intent is reused as the result data, so its original extras travel
            // back along with the two added ones.
            Intent intent = getIntent();
            intent.putExtra(ALERT_RESULT, PRESSED_OK_BUTTON);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(RESULT_OK, intent);
            finish();
        });

        cancelButton = (CommonBlueButton) findViewById(R.id.cancel_button);
        if (!cancelS.isEmpty())
            cancelButton.setButtonText(cancelS);

        cancelButton.setButtonListener(v -> finish());
    }

}
