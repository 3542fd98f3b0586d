/*
 * Shows a share prompt as its own activity, started with a unique id. Tapping the share area
 * returns RESULT_OK, with ALERT_RESULT set to PRESSED_SHARE_BUTTON and the id echoed back on the
 * launching intent. The close button finishes with the default canceled result.
 */
package com.bellenor.obdenia.activity.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;

import md.svs.app.R;

public class AlertSocialButtonsStyle extends AppCompatActivity {

    TextView alertTextView;
    Button alertCloseButton;
    LinearLayout shareAppLayout;

    public static final String ALERT_SOCIAL_BUTTONS_STYLE = "ALERT_SOCIAL_BUTTONS_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_RESULT = "ALERT_RESULT";
    public static final String PRESSED_OK_BUTTON = "PRESSED_OK_BUTTON";
    public static final String PRESSED_SHARE_BUTTON = "PRESSED_SHARE_BUTTON";

    public static Intent createIntent(Context context, String uniqueId) {
        Intent intent = new Intent(context, AlertSocialButtonsStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalContext.get().getSharedPrefDb().setupLocale(this);
        // uniqueId is final so that the click lambda below can capture it.
        final String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        final Context context = GlobalContext.get().getAndroidContext();

        setContentView(R.layout.alert_social_buttons_style);
        shareAppLayout = (LinearLayout) findViewById(R.id.share_app_layout);
        alertCloseButton = (Button) findViewById(R.id.info_alert_up_close_button);

        alertCloseButton.setOnClickListener(v -> finish());

        // The launching intent is reused as the result data, and UNIQUE_ID lets a caller match the
        // reply to the alert it started.
        shareAppLayout.setOnClickListener(v -> {
            Intent intent = getIntent();
            intent.putExtra(ALERT_RESULT, PRESSED_SHARE_BUTTON);
            intent.putExtra(UNIQUE_ID, uniqueId);
            setResult(RESULT_OK, intent); finish();
        });
    }

}
