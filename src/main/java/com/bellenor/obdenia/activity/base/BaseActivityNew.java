/*
 * A shared base screen that inflates one MotionLayout shell with a top bar, a scrolling middle
 * area, a four-button bottom bar and a loader overlay, and gives subclasses helpers to fill and
 * restyle that shell. onCreate registers the activity in the GlobalContext list of opened
 * activities, which onDestroy leaves again, builds the shell and calls the abstract
 * initialActivityConfig. Only after that does it wire the loader, the touch blocker and the bottom
 * buttons, and size the bottom bar. Static helpers start alert and date-picker activities for a
 * result, and only the social alert's share choice is handled here. A static builder also groups a
 * bus's free seats into rows of five to make a seat plan.
 */
package com.bellenor.obdenia.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.bellenor.obdenia.activity.DatePickerViewActivity;
import com.bellenor.obdenia.activity.account.AccountActivityPreEntrance;
import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.alerts.AlertHorizontalButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle;
import com.bellenor.obdenia.activity.alerts.AlertSocialButtonsStyle;
import com.bellenor.obdenia.activity.alerts.AlertVerticalButtonsStyle;
import com.bellenor.obdenia.activity.introduction.IntroEduActivity;
import com.bellenor.obdenia.activity.orders.OrdersActivity;
import com.bellenor.obdenia.activity.search.SearchActivityMainScreen;
import com.bellenor.obdenia.activity.settings.SettingsActivityMainScreenNew;
import com.bellenor.obdenia.api.ApiTripBases;
import com.bellenor.obdenia.api.PlanResponse;
import com.bellenor.obdenia.api.Row;
import com.bellenor.obdenia.api.Rows;
import com.bellenor.obdenia.api.Seat;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.TimeConverterUtils;
import com.google.common.collect.ImmutableList;
import com.wang.avi.AVLoadingIndicatorView;

import eu.obdenia.app.BuildConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import md.svs.app.R;

public abstract class BaseActivityNew extends BaseKtActivity {

    /**
     * Shared singleton, used here for the opened-activities list, the login type and name, and the
     * app context.
     */
    protected GlobalContext GC = GlobalContext.get();
    public static String ARRIVAL_EXTRA = "arrival.extra";
    public static String DEPARTURE_EXTRA = "departure.extra";
    public static String BILLET_EXTRA = "billet.extra";
    public static String ROUTE_EXTRA = "route.extra";
    /**
     * Request codes for result activities; onActivityResult in this class reacts only to
     * SOCIAL_BUTTON_ALERT.
     */
    public static int RETURN_TICKET_ALERT = 25002;
    public AVLoadingIndicatorView loadingView;
    public String defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel;
    private TextView baseViewButton1Text, baseViewButton2Text, baseViewButton3Text, baseViewButton4Text;
    private ImageView baseViewButton1Image, baseViewButton2Image, baseViewButton3Image, baseViewButton4Image;
    /**
     * Drawable resource names looked up by CommonUtils.getDrawableByNameOrDefault; each button has
     * an active and a disabled image, which the buttonNActive methods swap.
     */
    public static final String SEARCH_ACTIVE_IMAGE = "base_view_bot_button_1_active";
    public static final String ORDERS_ACTIVE_IMAGE = "base_view_bot_button_2_active";
    public static final String SETTINGS_ACTIVE_IMAGE = "base_view_bot_button_3_active";
    public static final String ACCOUNT_ACTIVE_IMAGE = "base_view_bot_button_4_active";
    public static final String SEARCH_DIS_IMAGE = "base_view_bot_button_1_dis";
    public static final String ORDERS_DIS_IMAGE = "base_view_bot_button_2_dis";
    public static final String SETTINGS_DIS_IMAGE = "base_view_bot_button_3_dis";
    public static final String ACCOUNT_DIS_IMAGE = "base_view_bot_button_4_dis";
    /**
     * While visible, this view consumes every touch, because onCreate gives it a listener that
     * returns true, so the views beneath it do not react.
     */
    public View fakeTouchView;
    protected MotionLayout thisBaseView;
    public View middlePartView;
    protected NestedScrollView thisBaseViewMidScroll;
    protected FrameLayout thisMidContentLayout;
    public static String POW_WHITE_DOWN = "pow_white_down", POW_WHITE_UP = "pow_white_up", POW_BLACK_DOWN = "pow_black_down", POW_BLACK_UP = "pow_black_up";
    public RelativeLayout middlePartLayoutRoot;
    public static int SOCIAL_BUTTON_ALERT = 27000;
    public static int BORDER_ALERT = 25003;
    float widthOfScreen;
    float heightOfScreen;
    public double newHeightCoefficient;
    /**
     * Guards resizeViewsAfterWindowChangedFocus so that it runs on the first window focus change
     * only.
     */
    protected boolean wasResized = false;
    public static final float DEFAULT_HEIGHT_TO_WIDTH = (float) 1.77;
    public static float DEFAULT_HEIGHT = (float) 1920;
    /**
     * Divisor for IntroEduActivity.getDisplayHeight in calculateScreenMetrics. For example, a
     * display height of 6.3 gives a coefficient of 1.2.
     */
    public static double DEFAULT_SOMETHING = 5.25;
    float heightToWidth;
    /**
     * Row width that getSyntheticPlanResponse uses to split free seats.
     */
    public static final int SEATS_IN_ROW = 5;
    public FrameLayout bottomAttachmentLayout;


    /**
     * Runs inside onCreate after setContentView, while loadingView, bottomAttachmentLayout,
     * fakeTouchView and the bottom-button fields are still null. Implementations must not call
     * showLoader, hideLoader, the bottom-attachment methods or the buttonNActive methods here.
     * newHeightCoefficient is also still 0 at this point.
     */
    public abstract void initialActivityConfig();

    /**
     * finish only schedules destruction, so the list is not changed during the loop. Each activity
     * leaves the list later, in its own onDestroy.
     */
    public void closeOtherOpenedActivities() {
        for (BaseActivityNew ban : GC.getOpenedActivities()) {
            if (!ban.equals(this)) {
                ban.finish();
            }
        }
    }

    /**
     * Focus is requested at once and again 200 ms later on the UI thread. The delayed pass also
     * forces the soft input state to always visible before asking the input method to show the
     * keyboard.
     */
    public void showKeyboardForEditText(EditText edt) {
        edt.requestFocus();
        edt.postDelayed(() -> {
            edt.setFocusableInTouchMode(true);
            edt.requestFocus();
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(edt, 0);
        }, 200);
    }

    @Override
    protected void onResume() {
        // The bottom account label is refreshed on every resume, so a login or logout made on
        // another screen shows when the user returns.
        super.onResume();
        signButton4WithName();
    }

    public void showKeyboardForEditTextSpecialHint(EditTextSpecialHint edt) {
        EditText editText = edt.getEditText();
        showKeyboardForEditText(editText);
    }

    /**
     * Hides the keyboard for whatever view has focus and then clears that view's focus.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        // Without a focused view, a fresh one is used to obtain a window token
        if (view == null) view = new View(this);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public void testilkaNewAlert123() {
        openInfoAlert(10000, getString(R.string.fj_param_with_interchanges), "calendar_image");
    }

    public void testilkaNewAlert() {
        openHorizontalButtonsAlert(this, 10000, getString(R.string.fj_param_with_interchanges));
    }

    /**
     * The two null arguments leave the alert's button texts unset.
     */
    public static void openHorizontalButtonsAlert(Activity activity, int requestCode, String title) {
        activity.startActivityForResult(AlertHorizontalButtonsStyle.createIntent(
                activity,
                "ALERT_HORIZONTAL_BUTTONS_STYLE",
                title,
                null,
                null), requestCode);
    }

    /**
     * Two-button and three-button overloads differ only in how many button labels they pass to the
     * alert intent.
     */
    public static void openVerticalButtonsAlert(Activity activity, int requestCode, String title, String firstBtnText, String secondBtnText) {
        activity.startActivityForResult(AlertVerticalButtonsStyle.createIntent(
                activity,
                "ALERT_VERTICAL_BUTTONS_STYLE",
                title,
                firstBtnText,
                secondBtnText), requestCode);
    }

    public static void openVerticalButtonsAlert(Activity activity, int requestCode, String title, String firstBtnText, String secondBtnText, String thirdBtnText) {
        activity.startActivityForResult(AlertVerticalButtonsStyle.createIntent(
                activity,
                "ALERT_VERTICAL_BUTTONS_STYLE",
                title,
                firstBtnText,
                secondBtnText,
                thirdBtnText), requestCode);
    }

    public static void openSocialButtonsAlert(Activity activity, int requestCode) {
        activity.startActivityForResult(AlertSocialButtonsStyle.createIntent(
                activity,
                "ALERT_SOCIAL_BUTTONS_STYLE"), requestCode);
    }

    /**
     * Only the share choice from the social buttons alert is acted on. Every other request code, a
     * non-OK result, no data or missing extras is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Bundle extras = data != null ? data.getExtras() : null;
            if (extras != null) {
                if (requestCode == SOCIAL_BUTTON_ALERT) {
                    // The alert returns its choice as a string under ALERT_RESULT, and only
                    // PRESSED_SHARE_BUTTON leads to the share chooser.
                    if (Objects.requireNonNull(extras).getString("ALERT_RESULT").equals("PRESSED_SHARE_BUTTON")) {
                        actionForShareSocialButton();
                    }
                }
            }
        }
    }

    /**
     * The info alert overloads differ only in the extra arguments they forward, such as button
     * title, button width and border radius, or an auto-close delay.
     */
    public void openRichInfoAlert(int requestCode, String title, String text, String buttonTitle, int btnWidth, int borderRadius) {
        startActivityForResult(AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", title, text, buttonTitle, btnWidth, borderRadius), requestCode);
    }

    public void openInfoAlert(int requestCode, String title, String text) {
        startActivityForResult(AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", title, text), requestCode);
    }

    public void openInfoAlertBtn(int requestCode, String title, String text, String buttonTitle) {
        startActivityForResult(AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", title, text, buttonTitle), requestCode);
    }

    public void openInfoAlertWithAutoClose(int requestCode, String title, String text, int delay) {
        startActivityForResult(AlertInfoStyle.createIntent(this, "ALERT_INFO_STYLE", title, text, delay), requestCode);
    }

    /**
     * Uses the picker title and the OK and Cancel labels that onCreate loads from resources, so it
     * must be called after onCreate.
     */
    public void openDefaultDatePickerWithTag(String dateTag, int requestCode) {
        openDatePicker(this, requestCode, dateTag, defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel, null);
    }

    public void openDefaultDatePickerWithTagAndForwardLimit(String dateTag, int requestCode, String forward_limit) {
        openDatePicker(this, requestCode, dateTag, defaultDatePickerTitle, defaultDatePickerOk, defaultDatePickerCancel, forward_limit);
    }

    /**
     * A null or empty dateTag preselects 01-01-2000. Any other value is parsed as day-month-year
     * and re-formatted by TimeConverterUtils. The forward limit extra is added only when it is
     * non-empty, so the picker sees no limit otherwise.
     */
    public static void openDatePicker(BaseActivityNew baseActivityNew, int requestCode, String dateTag, String title, String ok, String cancel, String forward_limit_tag) {
        Intent intent = new Intent(baseActivityNew, DatePickerViewActivity.class);
        String date = dateTag != null && !dateTag.isEmpty() ? TimeConverterUtils.getStringFromDate(TimeConverterUtils.getFormattedDateFromStr_ddmmyyyy(dateTag)) : "01-01-2000";
        intent.putExtra("DATE_SELECTED", date);
        if (forward_limit_tag != null && !forward_limit_tag.isEmpty()) {
            intent.putExtra("DATE_FORWARD_LIMIT", forward_limit_tag);
        }
        intent.putExtra("CALENDAR_TITLE", title);
        intent.putExtra("OK_BUTTON_TITLE", ok);
        intent.putExtra("CANCEL_BUTTON_TITLE", cancel);
        baseActivityNew.startActivityForResult(intent, requestCode);
    }

    /**
     * Shows the small top spacer in place of the bottom spacer and title, and removes every margin
     * of the middle root, so content fills the middle area.
     */
    public void hideMiddlePartMargins() {
        findViewById(R.id.middle_part_layout_bottom_blank).setVisibility(View.GONE);
        findViewById(R.id.middle_part_layout_top_blank_small).setVisibility(View.VISIBLE);
        findViewById(R.id.middle_part_layout_title).setVisibility(View.GONE);
        CommonUtils.setMargins((RelativeLayout) findViewById(R.id.middle_part_layout_root), 0, 0, 0, 0);
    }

    /**
     * Returns def when the key is missing, when it maps to null, or when the lookup throws, for
     * example because dict is null.
     */
    public static String getValueFromDictionaryOrDefault(String key, String def, HashMap<String, String> dict) {

        try {
            String val = dict.get(key);
            return val != null ? val : def;
        } catch (Exception e) {
        }
        return def;
    }

    /**
     * Static, so it resolves the color through the global Android context instead of an activity.
     */
    public static int getColorFromRes(int resInt) {
        return ContextCompat.getColor(GlobalContext.get().getAndroidContext(), resInt);
    }

    /**
     * showLoader and hideLoader switch the spinner and the touch blocker together, so user input
     * is blocked exactly while the loader is shown.
     */
    public void showLoader() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.show();
        fakeTouchView.setVisibility(View.VISIBLE);
    }

    public void hideLoader() {
        loadingView.setVisibility(View.GONE);
        loadingView.hide();
        fakeTouchView.setVisibility(View.GONE);
    }

    public void setActivityTitle(String title) {
        ((TextView) thisBaseView.findViewById(R.id.base_view_title_top)).setText(title);
    }

    public void moveActivityTitleToCenter() {
        ((TextView) thisBaseView.findViewById(R.id.base_view_title_top)).setGravity(Gravity.CENTER);
    }

    public void moveActivityTitleToLeft() {
        ((TextView) thisBaseView.findViewById(R.id.base_view_title_top)).setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }

    public void hideTopAndBottomBars() {
        hideTopBarLayout(true);
        hideBottomBarLayout(true);
    }

    /**
     * CLEAR_TOP together with NEW_TASK starts the package's launch activity in a fresh task.
     */
    protected void restartTheApp() {
        Context context = getBaseContext();
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        assert intent != null;
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.e("Window changed focus", " resize activity");
        // Later focus changes, such as returning from a dialog, do not resize the views again
        // unless a subclass resets wasResized.
        if (!wasResized) {
            resizeViewsAfterWindowChangedFocus();
            wasResized = true;
        }
    }

    /**
     * Unlike the no-argument hideKeyboard, this uses the window token of the given view and leaves
     * its focus unchanged.
     */
    protected void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        Objects.requireNonNull(imm).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setMidContentTitle(String title) {
        ((TextView) thisBaseView.findViewById(R.id.middle_part_layout_title)).setText(title);
    }

    public void hideMidContentTitle(boolean isHidden) {
        TextView mid = thisBaseView.findViewById(R.id.middle_part_layout_title);
        if (isHidden) {
            mid.setVisibility(View.GONE);
        } else {
            mid.setVisibility(View.VISIBLE);
        }
    }

    public void setListenerBackLeftButton(View.OnClickListener lis) {
        ((Button) thisBaseView.findViewById(R.id.back_left_button)).setOnClickListener(lis);
    }

    public void setListenerRightSocialButton(View.OnClickListener lis) {
        ((Button) thisBaseView.findViewById(R.id.info_right_button)).setOnClickListener(lis);
    }

    /**
     * Sends the app's store link as plain text through the system chooser.
     */
    public void actionForShareSocialButton() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=md.svs.app");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
        intent.putExtra(Intent.EXTRA_TEXT, uri.toString());
        startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * The button becomes GONE, while its image becomes INVISIBLE and so keeps its space in the top
     * bar.
     */
    public void hideBackButton(boolean isHidden) {
        Button btn = (Button) thisBaseView.findViewById(R.id.back_left_button);
        ImageView imageView = (ImageView) thisBaseView.findViewById(R.id.back_left_button_image);
        if (isHidden) {
            btn.setVisibility(View.GONE);
            imageView.setVisibility(View.INVISIBLE);
        } else {
            btn.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void hideFonTitle(boolean isHidden) {
        View view = thisBaseView.findViewById(R.id.base_view_top_bar_background_color);
        if (isHidden) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Visibility depends only on BuildConfig.HAS_SUPPORT_ICON. Without it, the button is INVISIBLE
     * but keeps its space, the image is GONE, and no listener is attached.
     */
    public void showSupportButton(View.OnClickListener lis) {
        Button btn = (Button) thisBaseView.findViewById(R.id.info_right_button_2);
        ImageView imageView = (ImageView) thisBaseView.findViewById(R.id.support_right_button_image);
        if (BuildConfig.HAS_SUPPORT_ICON) {
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);
            btn.setOnClickListener(lis);
        } else {
            btn.setVisibility(View.INVISIBLE);
        }
        if (BuildConfig.HAS_SUPPORT_ICON) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Hiding also disables the button, so it cannot be triggered while gone.
     */
    public void hideRightSocialButton(boolean isHidden) {
        Button btn = (Button) thisBaseView.findViewById(R.id.info_right_button);
        ImageView imageView = (ImageView) thisBaseView.findViewById(R.id.info_right_button_image);
        if (isHidden) {
            btn.setVisibility(View.GONE);
            btn.setEnabled(false);
            imageView.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopTitle(boolean isHidden) {
        TextView title = (TextView) thisBaseView.findViewById(R.id.base_view_title_top);
        if (isHidden) {
            title.setVisibility(View.GONE);
        } else {
            title.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopLogo(boolean isHidden) {
        ImageView imageView = (ImageView) thisBaseView.findViewById(R.id.base_view_top_logo);
        if (isHidden) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void hideTopBarLayout(boolean isHidden) {
        RelativeLayout topBarLayout = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_top_bar_layout);
        if (isHidden) {
            topBarLayout.setVisibility(View.GONE);
        } else {
            topBarLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the middle scroll's top margin in both MotionLayout constraint sets. The start set gets
     * dp100 in CUSTOM_MODE and dp56 otherwise, and the end set gets dp10 in both cases.
     */
    public void changeTopMargin() {
        if (BuildConfig.CUSTOM_MODE) {
            int marginStart = getResources().getDimensionPixelSize(R.dimen.dp100);
            int marginEnd = getResources().getDimensionPixelSize(R.dimen.dp10);
            ConstraintSet constraintSet = thisBaseView.getConstraintSet(R.id.start);
            constraintSet.getConstraint(R.id.base_view_middle_scroll).layout.topMargin = marginStart;
            ConstraintSet endSet = thisBaseView.getConstraintSet(R.id.end);
            endSet.getConstraint(R.id.base_view_middle_scroll).layout.topMargin = marginEnd;
        } else {
            int marginStart = getResources().getDimensionPixelSize(R.dimen.dp56);
            int marginEnd = getResources().getDimensionPixelSize(R.dimen.dp10);
            ConstraintSet constraintSet = thisBaseView.getConstraintSet(R.id.start);
            constraintSet.getConstraint(R.id.base_view_middle_scroll).layout.topMargin = marginStart;
            ConstraintSet endSet = thisBaseView.getConstraintSet(R.id.end);
            endSet.getConstraint(R.id.base_view_middle_scroll).layout.topMargin = marginEnd;
        }
    }

    public void hideTopBackgroundPart(boolean isHidden) {
        View topPart = thisBaseView.findViewById(R.id.top_part_layout);
        View topPartLogo = thisBaseView.findViewById(R.id.top_part_layout_logo);
        View topPartBg = thisBaseView.findViewById(R.id.top_part_layout_bg);
        // When hidden, the main transition is switched off and progress jumps to 1, so the layout
        // stays at the end state with the top part gone. Showing it again re-enables the
        // transition but does not reset the progress.
        thisBaseView.enableTransition(R.id.main, !isHidden);
        if (isHidden)
            thisBaseView.setProgress(1f);
        if (isHidden) {
            topPart.setVisibility(View.GONE);
            topPartLogo.setVisibility(View.GONE);
            topPartBg.setVisibility(View.GONE);
        } else {
            topPart.setVisibility(View.VISIBLE);
            topPartLogo.setVisibility(View.VISIBLE);
            topPartBg.setVisibility(View.VISIBLE);
        }
    }

    public void showSmallTopBlank(boolean show) {
        View blankLayout = thisBaseView.findViewById(R.id.middle_part_layout_top_blank_small);
        if (!show) {
            blankLayout.setVisibility(View.GONE);
        } else {
            blankLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideAdditionalMiddleMargin(boolean isHidden) {
        View middleTopLayout = thisBaseView.findViewById(R.id.middle_part_layout_top_blank);
        if (isHidden) {
            middleTopLayout.setVisibility(View.GONE);
        } else {
            middleTopLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Caches screen width, height and their ratio in pixels, and sets the height coefficient that
     * resizeHeightOfBottomBar reads. onCreate calls it before that method for this reason.
     */
    public void calculateScreenMetrics() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        heightOfScreen = displayMetrics.heightPixels;
        widthOfScreen = displayMetrics.widthPixels;
        heightToWidth = heightOfScreen / widthOfScreen;
        newHeightCoefficient = IntroEduActivity.getDisplayHeight(this) / DEFAULT_SOMETHING;
    }

    public void resizeHeightOfBottomBar() {
        LinearLayout bottomBar = thisBaseView.findViewById(R.id.base_view_bottom_bar_layout);
        CommonUtils.increaseHeightByCoefficient(bottomBar, newHeightCoefficient);
    }

    /**
     * Empty hook that subclasses override. onWindowFocusChanged calls it once, when views have
     * been laid out against the window.
     */
    public void resizeViewsAfterWindowChangedFocus() {
    }

    public void hideBottomBarLayout(boolean isHidden) {
        LinearLayout bottomBar = (LinearLayout) thisBaseView.findViewById(R.id.base_view_bottom_bar_layout);
        if (isHidden) {
            bottomBar.setVisibility(View.GONE);
        } else {
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionBar() {
        getSupportActionBar().hide();
    }

    /**
     * Finishes the activity directly instead of running the default back handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    public void scrollToTop() {
        thisBaseViewMidScroll.smoothScrollTo(0, 0);
    }

    public void scrollToDown() {
        // Posting defers fullScroll until the view queue has run, so content added just before is
        // measured when the scroll happens.
        thisBaseViewMidScroll.post(new Runnable() {
            @Override
            public void run() {
                thisBaseViewMidScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Adds without removing earlier children, so calling it twice stacks both views in the frame.
     */
    public void setMidContentView(View view) {
        thisMidContentLayout.addView(view);
    }

    public void setBottomAttachmentView(View view) {
        bottomAttachmentLayout.addView(view);
        bottomAttachmentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The parameter is not used. Every child is removed and the frame is hidden.
     */
    public void deleteBottomAttachmentView(View view) {
        bottomAttachmentLayout.removeAllViews();
        bottomAttachmentLayout.setVisibility(View.GONE);
    }

    /**
     * Both sizes read 0 until the layout has been measured and laid out.
     */
    public int[] getMiddlePartLayoutRootSize() {
        middlePartLayoutRoot = findViewById(R.id.middle_part_layout_root);
        return new int[]{middlePartLayoutRoot.getWidth(), middlePartLayoutRoot.getHeight()};
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        GC.getOpenedActivities().remove(this);
    }

    public void setFakeTouchViewTransparent() {
        fakeTouchView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void setLoaderHidden() {
        // Shrinks the spinner to 0 by 0, so showLoader still blocks touches but shows nothing.
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(0, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with the removal in onDestroy, and closeOtherOpenedActivities
        // relies on this list.
        GC.getOpenedActivities().add(this);
        hideActionBar();
        defaultDatePickerTitle = getString(R.string.fj_param_enter_date);
        defaultDatePickerCancel = getString(R.string.order_cancel);
        defaultDatePickerOk = getString(R.string.dialog_ok);

        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // The inflated view has no parent, so it becomes the whole content view below. The middle
        // views are found before initialActivityConfig so that subclasses can fill them there.
        thisBaseView = (MotionLayout) layoutInflater.inflate(R.layout.base_new_view, null, false);

        middlePartLayoutRoot = thisBaseView.findViewById(R.id.middle_part_layout_root);
        thisBaseViewMidScroll = (NestedScrollView) thisBaseView.findViewById(R.id.base_view_middle_scroll);
        thisMidContentLayout = (FrameLayout) thisBaseView.findViewById(R.id.middle_part_layout_for_content);
        setContentView(thisBaseView);


        initialActivityConfig();
        loadingView = (AVLoadingIndicatorView) thisBaseView.findViewById(R.id.loading_view);
        bottomAttachmentLayout = (FrameLayout) thisBaseView.findViewById(R.id.bottom_attachment_layout);
        // After setContentView, findViewById searches the same tree as thisBaseView.findViewById.
        fakeTouchView = findViewById(R.id.fake_view_to_block_touches);
        fakeTouchView.setOnTouchListener((view, motionEvent) -> true);

        setListenerBackLeftButton((view -> onBackPressed()));
        RelativeLayout baseViewBtn1 = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_button_1);
        RelativeLayout baseViewBtn2 = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_button_2);
        RelativeLayout baseViewBtn3 = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_button_3);
        RelativeLayout baseViewBtn4 = (RelativeLayout) thisBaseView.findViewById(R.id.base_view_button_4);

        baseViewBtn1.setOnClickListener((view -> button1Action()));
        baseViewBtn2.setOnClickListener((view -> button2Action(false)));
        baseViewBtn3.setOnClickListener((view -> button3Action()));
        baseViewBtn4.setOnClickListener((view -> button4Action()));

        baseViewButton1Image = (ImageView) thisBaseView.findViewById(R.id.base_view_button_1_image);
        baseViewButton2Image = (ImageView) thisBaseView.findViewById(R.id.base_view_button_2_image);
        baseViewButton3Image = (ImageView) thisBaseView.findViewById(R.id.base_view_button_3_image);
        baseViewButton4Image = (ImageView) thisBaseView.findViewById(R.id.base_view_button_4_image);

        baseViewButton1Text = (TextView) thisBaseView.findViewById(R.id.lable_1);
        baseViewButton2Text = (TextView) thisBaseView.findViewById(R.id.lable_2);
        baseViewButton3Text = (TextView) thisBaseView.findViewById(R.id.lable_3);
        baseViewButton4Text = (TextView) thisBaseView.findViewById(R.id.lable_4);

        setListenerRightSocialButton((view -> openSocialButtonsAlert(this, SOCIAL_BUTTON_ALERT)));

        // Must come before resizeHeightOfBottomBar, which scales the bar by newHeightCoefficient.
        calculateScreenMetrics();
        resizeHeightOfBottomBar();
    }

    /**
     * Clients see their stored name, lowercased, passed through capitalizeFirstLetter and trimmed.
     * An empty result, "-" or "_" falls back to a generic account label. Any other login type
     * shows the login label.
     */
    public void signButton4WithName() {
        if (GC.getLoginType() == GlobalContext.LoginType.CLIENT) {
            String name = CommonUtils.capitalizeFirstLetter(GC.getRegisteredUserName().toLowerCase()).trim();

            if (name.isEmpty() || Objects.equals(name, "-") || Objects.equals(name, "_"))
                baseViewButton4Text.setText(getString(R.string.navigation_drawer_client_account2));
            else
                baseViewButton4Text.setText(name);
        } else {
            baseViewButton4Text.setText(getStringFromRes(R.string.base_view_login_button));
        }
    }

    /**
     * Marks button 1 as current, and the other three methods do the same for their own button. The
     * current button gets its active image and the rest get disabled images. In CUSTOM_MODE the
     * active image is tinted with MULTIPLY and the others lose their filters. The current label
     * uses the accent color in CUSTOM_MODE and white otherwise, and the other labels are grey.
     */
    public void button1Active() {
        baseViewButton1Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SEARCH_ACTIVE_IMAGE));
        baseViewButton2Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ORDERS_DIS_IMAGE));
        baseViewButton3Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SETTINGS_DIS_IMAGE));
        baseViewButton4Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ACCOUNT_DIS_IMAGE));
        if (BuildConfig.CUSTOM_MODE) {
            baseViewButton1Image.setColorFilter(ContextCompat.getColor(this, R.color.intro_button_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            baseViewButton2Image.clearColorFilter();
            baseViewButton3Image.clearColorFilter();
            baseViewButton4Image.clearColorFilter();
        }
        if (BuildConfig.CUSTOM_MODE)
            baseViewButton1Text.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        else baseViewButton1Text.setTextColor(ContextCompat.getColor(this, R.color.text_white));

        baseViewButton2Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton3Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton4Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        // Called last so that the account label text stays current after the restyle.
        signButton4WithName();
    }

    public void button2Active() {
        baseViewButton1Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SEARCH_DIS_IMAGE));
        baseViewButton2Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ORDERS_ACTIVE_IMAGE));
        baseViewButton3Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SETTINGS_DIS_IMAGE));
        baseViewButton4Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ACCOUNT_DIS_IMAGE));
        if (BuildConfig.CUSTOM_MODE) {
            baseViewButton2Image.setColorFilter(ContextCompat.getColor(this, R.color.intro_button_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            baseViewButton1Image.clearColorFilter();
            baseViewButton3Image.clearColorFilter();
            baseViewButton4Image.clearColorFilter();
        }
        baseViewButton1Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        if (BuildConfig.CUSTOM_MODE)
            baseViewButton2Text.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        else baseViewButton2Text.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        baseViewButton3Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton4Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        signButton4WithName();
    }

    public void button3Active() {
        baseViewButton1Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SEARCH_DIS_IMAGE));
        baseViewButton2Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ORDERS_DIS_IMAGE));
        baseViewButton3Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SETTINGS_ACTIVE_IMAGE));
        baseViewButton4Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ACCOUNT_DIS_IMAGE));
        if (BuildConfig.CUSTOM_MODE) {
            baseViewButton3Image.setColorFilter(ContextCompat.getColor(this, R.color.intro_button_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            baseViewButton1Image.clearColorFilter();
            baseViewButton2Image.clearColorFilter();
            baseViewButton4Image.clearColorFilter();
        }
        baseViewButton1Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton2Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        if (BuildConfig.CUSTOM_MODE)
            baseViewButton3Text.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        else baseViewButton3Text.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        baseViewButton4Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        signButton4WithName();
    }

    public void button4Active() {
        baseViewButton1Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SEARCH_DIS_IMAGE));
        baseViewButton2Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ORDERS_DIS_IMAGE));
        baseViewButton3Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, SETTINGS_DIS_IMAGE));
        baseViewButton4Image.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(this, ACCOUNT_ACTIVE_IMAGE));
        if (BuildConfig.CUSTOM_MODE) {
            baseViewButton4Image.setColorFilter(ContextCompat.getColor(this, R.color.intro_button_color), android.graphics.PorterDuff.Mode.MULTIPLY);
            baseViewButton1Image.clearColorFilter();
            baseViewButton2Image.clearColorFilter();
            baseViewButton3Image.clearColorFilter();
        }
        baseViewButton1Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton2Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        baseViewButton3Text.setTextColor(ContextCompat.getColor(this, R.color.almost_grey));
        if (BuildConfig.CUSTOM_MODE)
            baseViewButton4Text.setTextColor(ContextCompat.getColor(this, R.color.intro_button_color));
        else baseViewButton4Text.setTextColor(ContextCompat.getColor(this, R.color.text_white));
        signButton4WithName();
    }

    /**
     * The loader is shown before finishing, so touches are blocked until the next screen replaces
     * this one.
     */
    public void button1Action() {
        showLoader();
        finish();
        startActivity(SearchActivityMainScreen.createIntent(this, true, null));
    }

    public void button2Action(boolean showReturnTicket) {
        showLoader();
        finish();
        // The open extra carries showReturnTicket to the orders screen. The bottom button always
        // passes false.
        startActivity(OrdersActivity.createIntent(this).putExtra("open", showReturnTicket));
    }

    /**
     * Unlike the other three buttons, this one does not show the loader first.
     */
    public void button3Action() {
        finish();
        startActivity(SettingsActivityMainScreenNew.createIntent(this));
    }

    public void button4Action() {
        showLoader();
        finish();
        startActivity(AccountActivityPreEntrance.createIntent(this, false));
    }

    public String getStringFromRes(int res) {
        return getString(res);
    }

    public String getStringFromRes(int res, String string) {
        return getString(res, string);
    }

    public String getActiveCurrency() {
        return GlobalContext.get().getSharedPrefDb().getCurrentCurrencyCodeWithoutDefault();
    }

    public String getActiveLanguage() {
        return GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef();
    }

    /**
     * Each TextView's pixel size is multiplied by the display-height coefficient, converted to sp
     * by IntroEduActivity.pixelsToSp, and applied with COMPLEX_UNIT_DIP. Every call scales the
     * current size again.
     */
    public void decreaseTextSizeForAllTextView() {
        double newTextSizeCoefficient = IntroEduActivity.getDisplayHeight(this) / 5.25;
        HashSet<TextView> textViews = getTextViews(thisBaseView);
        for (TextView textView : textViews) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,
                    IntroEduActivity.pixelsToSp(getApplicationContext(), (float) (textView.getTextSize() * newTextSizeCoefficient)));
        }
    }

    /**
     * Depth-first walk of the tree. Any TextView subclass, including buttons and edit fields,
     * counts as a leaf and is not searched further. Other ViewGroups are searched recursively.
     */
    private HashSet<TextView> getTextViews(ViewGroup layout) {
        HashSet<TextView> textViews = new HashSet<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);
            if (view instanceof TextView) {
                textViews.add((TextView) view);
            } else if (view instanceof ViewGroup) {
                textViews.addAll(getTextViews((ViewGroup) view));
            }
        }
        return textViews;
    }

    /**
     * Makes a seat plan from free seat codes alone, with the other seat fields left empty. A row
     * is closed after every fifth seat and after the last seat. For example, 12 free seats give
     * rows of 5, 5 and 2. An empty list gives no rows.
     */
    public static PlanResponse getSyntheticPlanResponse(ApiTripBases.ApiTripBus busForOrderInfo) {
        ImmutableList<String> freeSeats = busForOrderInfo.getFreeSeats();
        ImmutableList.Builder<Seat> seatsList = ImmutableList.builder();
        ImmutableList.Builder<Row> rowList = ImmutableList.builder();
        for (int i = 0; i < freeSeats.size(); i++) {
            Seat seat = new Seat(freeSeats.get(i), "", "", "", "");
            seatsList.add(seat);
            // The i != 0 test never changes the result with offset 0, because (0 + 1) % 5 is not
            // 0.
            if ((i != 0 && isFirstElementInRow(0, SEATS_IN_ROW, i)) || i == freeSeats.size() - 1) {
                Row row = new Row(seatsList.build());
                rowList.add(row);
                seatsList = ImmutableList.builder();
            }
        }
        PlanResponse planResponse = new PlanResponse(null, null,
                "ws8957|bdecba7e-4264-453f-8c67-9142a5cfa143", new Rows(rowList.build()));
        return planResponse;
    }

    /**
     * True when position + 1 - offset is a multiple of seatInRow. With offset 0 and a row of 5,
     * this holds at positions 4, 9 and 14, and with offset 1 at positions 0, 5 and 10.
     */
    public static boolean isFirstElementInRow(int offset, int seatInRow, int position) {
        return (position + (1 - offset)) % seatInRow == 0;
    }

}
