/*
 * Shows an info alert as its own activity, configured entirely through intent extras set by the
 * createIntent overloads. onCreate reads the extras once, chooses which title, image and button
 * views are visible, wires the close and action buttons, and optionally schedules an automatic
 * close. The action button finishes with result code 1. Closing through the X or the timer
 * finishes with the default canceled result.
 */
package com.bellenor.obdenia.activity.alerts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;

import md.svs.app.R;

public class AlertInfoStyle extends AppCompatActivity {

    ImageView alertImageView;
    ImageView alertImageView2;
    Button alertCloseButton;
    Button alertActionButton;
    TextView alertTextView;
    TextView alertTitleView;
    private int timerAutoClose;
    private String uniqueId;

    public static final String ALERT_INFO_STYLE = "ALERT_INFO_STYLE";
    public static final String UNIQUE_ID = "UNIQUE_ID";
    public static final String ALERT_TITLE = "ALERT_TITLE";
    public static final String ALERT_TEXT = "ALERT_TEXT";
    public static final String ALERT_IMAGE = "ALERT_IMAGE";
    public static final String ALERT_IMAGE_2 = "ALERT_IMAGE_2";
    public static final String BUTTON_TEXT = "BUTTON_TEXT";
    public static final String TIMER_AUTO_CLOSE = "TIMER_AUTO_CLOSE";
    public static final String BUTTON_IMAGE = "BUTTON_IMAGE";
    public static final int DEFAULT_TIME_TO_CLOSE = 3;


    /**
     * Icon given by drawable name, with no title and no button, so the action button is hidden and
     * the alert stays until it is closed.
     */
    public static Intent createIntent(Context context, String uniqueId, String alert_text, String iconName) {
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alert_text);
        intent.putExtra(ALERT_IMAGE, iconName);
        return intent;
    }


    /**
     * Adds an action button; BUTTON_IMAGE 0 makes onCreate clear the button's compound drawables.
     */
    public static Intent createIntent(Context context, String uniqueId, String alert_text, String iconName, String buttonText) {
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alert_text);
        intent.putExtra(ALERT_IMAGE, iconName);
        intent.putExtra(BUTTON_TEXT, buttonText);
        intent.putExtra(BUTTON_IMAGE, 0);
        return intent;
    }

    /**
     * timeToClose is in seconds, and any value above zero makes the alert finish itself.
     */
    public static Intent createIntent(Context context, String uniqueId, String alert_text, String iconName, int timeToClose) {
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TEXT, alert_text);
        intent.putExtra(ALERT_IMAGE, iconName);
        intent.putExtra(TIMER_AUTO_CLOSE, timeToClose);
        return intent;
    }

    /**
     * Takes a drawable resource id instead of a name, shown only when ALERT_IMAGE is absent, plus
     * a title and a button icon value.
     */
    public static Intent createIntent(Context context, String uniqueId, String title, String alert_text, String buttonText, int buttonIcon, int alert_image) {
        Intent intent = new Intent(context, AlertInfoStyle.class);
        intent.putExtra(UNIQUE_ID, uniqueId);
        intent.putExtra(ALERT_TITLE, title);
        intent.putExtra(ALERT_TEXT, alert_text);
        intent.putExtra(ALERT_IMAGE_2, alert_image);
        intent.putExtra(BUTTON_TEXT, buttonText);
        intent.putExtra(BUTTON_IMAGE, buttonIcon);
        return intent;
    }


    /**
     * Needs timerAutoClose set first: a value of 3 posts finish after 1000 * 3 = 3000 ms. The
     * Handler is tied to the thread that calls this, which is the main thread when it is called
     * from onCreate.
     */
    public void setTimerAutoClose() {
        new Handler().postDelayed(() -> {
            finish();
        }, 1000 * timerAutoClose);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        GlobalContext.get().getSharedPrefDb().setupLocale(this);
        final String uniqueId = getIntent().getStringExtra(UNIQUE_ID);
        final String alertTitle = getIntent().getStringExtra(ALERT_TITLE);
        final String textS = getIntent().getStringExtra(ALERT_TEXT);
        String iconS = CommonUtils.getStringOrEmpty(getIntent().getStringExtra(ALERT_IMAGE));
        final int imageID = getIntent().getIntExtra(ALERT_IMAGE_2,0);

        final String buttonText = getIntent().getStringExtra(BUTTON_TEXT);
        final int ButtonResIds = getIntent().getIntExtra(BUTTON_IMAGE,0);

        // The -1 default means "no timer", so the check at the end of onCreate skips scheduling;
        // zero and negative values behave the same way.
        timerAutoClose=getIntent().getIntExtra(TIMER_AUTO_CLOSE, -1);

        // Drawables are resolved through the application context from GlobalContext rather than
        // through this activity.
        final Context context = GlobalContext.get().getAndroidContext();

        setContentView(R.layout.alert_info_style);
        alertTitleView = (TextView) findViewById(R.id.info_alert_title);
        alertTextView = (TextView) findViewById(R.id.info_alert_text);
        alertImageView = (ImageView) findViewById(R.id.info_alert_image);
        alertImageView2= (ImageView) findViewById(R.id.info_alert_image_2);
        // A drawable name takes precedence over a resource id; with neither, both image views are
        // hidden.
        if(!iconS.isEmpty()){
            alertImageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(context, iconS));
            alertImageView.setVisibility(View.VISIBLE);
            alertImageView2.setVisibility(View.GONE);
        }else{
            if(imageID!=0) {
                alertImageView.setVisibility(View.GONE);
                alertImageView2.setImageResource(imageID);
                alertImageView2.setVisibility(View.VISIBLE);
            }else{
                alertImageView.setVisibility(View.GONE);
                alertImageView2.setVisibility(View.GONE);
            }
        }

        alertCloseButton = (Button) findViewById(R.id.info_alert_up_close_button);
        alertActionButton = (Button) findViewById(R.id.info_button);
        // Zero strips the drawables from the button; any other value leaves the drawables defined
        // in the layout.
        if(ButtonResIds==0) {
            alertActionButton.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The button appears only when text was supplied. Result code 1 differs from RESULT_OK
        // (-1) and RESULT_CANCELED (0), so a caller can tell an action press from a close.
        if(buttonText!=null){
            alertActionButton.setText(buttonText);
            alertActionButton.setVisibility(View.VISIBLE);
            alertActionButton.setOnClickListener(v -> {
                setResult(1);
                finish();
            });
        }else{
            alertActionButton.setVisibility(View.GONE);
        }

        // Without a title extra, the title view is removed from the layout.
        if(alertTitle!=null){
            alertTitleView.setText(alertTitle);
            alertTitleView.setVisibility(View.VISIBLE);
        }else{
            alertTitleView.setVisibility(View.GONE);
        }

        alertTextView.setText(textS);

        alertCloseButton.setOnClickListener(v -> finish());

        if(timerAutoClose>0){
            setTimerAutoClose();
        }

    }


}
