package com.bellenor.obdenia.activity.Main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.activity.base.BaseViewModel;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;

import md.svs.app.R;

/**
 * What every screen does once the session is there (BaseKtActivity.actionsAfterSidReceived): the
 * first-run intro, the hand-over from the splash to the home screen, and the rate-the-app prompt.
 */
public class MainActivityMethods {
    static final String PREFS = "md.svs.app_saved_config_values";
    static final String INTRODUCTION_SHOWN = "introductionShown";
    static final String REVIEW_WAS_LEFT = "reviewWasLeft";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * On the first run opens the intro for a result (it sets the flag itself when it opens) and
     * returns true; the caller's onActivityResult goes on from there.
     */
    public static boolean firstStart(BaseKtActivity activity, BaseViewModel viewModel) {
        if (prefs(activity).getBoolean(INTRODUCTION_SHOWN, false)) return false;
        activity.startActivityForResult(IntroEduActivity.createIntent(activity), activity.getIntroEduActivityTag());
        return true;
    }

    /**
     * Opens the home screen as the splash's successor and closes the splash. Other screens also
     * receive a session (after a retry or a "route not found"), and they stay where they are.
     */
    public static void startNewDesign(BaseKtActivity activity, String error) {
        if (!(activity instanceof MainActivity)) return;
        activity.startActivity(SearchActivityMainScreen.createIntent(activity, false, error));
        activity.finish();
    }

    /** True while the user has not yet rated the app, so it is still left to ask for. */
    public static boolean isReviewLeft(Context context) {
        return !prefs(context).getBoolean(REVIEW_WAS_LEFT, false);
    }

    public static void reviewWasLeft(Context context) {
        prefs(context).edit().putBoolean(REVIEW_WAS_LEFT, true).apply();
    }

    /** Asks for stars; a rating (the activity listens) opens the store page. */
    public static void toLeaveReviewInStoreAboutApp(BaseKtActivity activity) {
        RatingBar ratingBar = new RatingBar(activity);
        ratingBar.setNumStars(5);
        ratingBar.setStepSize(1);
        ratingBar.setOnRatingBarChangeListener(activity);
        // The bar shows its five stars only at its own width.
        FrameLayout box = new FrameLayout(activity);
        box.addView(ratingBar, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.about_rate_app)
                .setView(box)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.dismiss())
                .create();
        activity.setAlertDialogReviewApp(dialog);
        dialog.show();
    }
}
