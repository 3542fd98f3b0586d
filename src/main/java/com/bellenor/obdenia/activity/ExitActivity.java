package com.bellenor.obdenia.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Closes the whole app: started on top of a cleared task, it removes that task and leaves no
 * screen behind, not even in the recent apps.
 */
public class ExitActivity extends Activity {

    public static void exitApplication(Activity activity) {
        activity.startActivity(new Intent(activity, ExitActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAndRemoveTask();
    }
}
