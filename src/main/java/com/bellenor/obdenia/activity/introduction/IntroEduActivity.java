/*
 * Shows a five-page swipeable introduction and scales key elements of each page to the physical
 * screen size. onCreate measures the screen diagonal through getDisplayHeight and divides it by
 * DEFAULT_SOMETHING to get newHeightCoefficient, then installs the pager adapter. accAdapter
 * inflates each page from its own layout and passes it through decreaseElementsOnPage, which
 * applies that coefficient to heights and text sizes. The back, skip and next listeners are shared
 * fields wired into every page's controls, and the activity records in shared preferences that the
 * introduction was shown.
 */
package com.bellenor.obdenia.activity.introduction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.obdenia.activity.base.BaseKtActivity;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.Locale;
import java.util.Objects;

import md.svs.app.R;

public class IntroEduActivity extends BaseKtActivity {
    final float DEFAULT_HEIGHT_TO_WIDTH = 1.77f;
    float heightOfScreen;
    float widthOfScreen;
    float heightToWidth;
    float DEFAULT_HEIGHT = 1920;
    double DEFAULT_SOMETHING = 5.25;
    /**
     * Screen diagonal in inches divided by DEFAULT_SOMETHING. For example, a 6.3-inch screen gives
     * 6.3 / 5.25 = 1.2, so page text is scaled up by 20%, while a screen under 5.25 inches gives a
     * factor below 1. It is set once in onCreate, before any page is built.
     */
    double newHeightCoefficient;
    /**
     * Builds an explicit intent for this screen; skipActivity later returns RESULT_OK together
     * with the intent the screen was started with.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, IntroEduActivity.class);
    }

    @Override
    public void onBackPressed(){
        // Back steps to the previous page. On the first page it is ignored, and because super is
        // never called, the system back action does not close the activity.
        if(viewPager.getCurrentItem()> 0){
            MovePrevious();
        }
    }
    private void restartTheApp(){

        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(mStartActivity);
    }
    // Physical screen diagonal in inches, or 0 on failure.
    public static double getDisplayHeight(Activity activity) {

        // getRealSize is called by reflection to get the full display size in pixels, including
        // areas such as system bars that getMetrics leaves out. Any failure in this block lands in
        // the catch and yields 0.
        try {
            int heightPixels;
            int widthPixels;
            Display display = activity.getWindowManager().getDefaultDisplay();
            display.getMetrics(new DisplayMetrics());
            Point point = new Point();
            Display.class.getMethod("getRealSize", Point.class).invoke(display, point);
            widthPixels = point.x;
            heightPixels = point.y;
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Log.i("Height Real", Math.pow(heightPixels / metrics.ydpi, 2) + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            Log.i("Size     ", String.format(Locale.US, "%.2f", Math.sqrt(Math.pow(widthPixels / metrics.xdpi, 2) + Math.pow(heightPixels / metrics.ydpi, 2))) + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
            // Each side in pixels is divided by the dpi of its own axis to get inches, and the two
            // are combined by Pythagoras. For example, 1080 x 2340 px at 409 dpi gives 2.64 and
            // 5.72 inches, so sqrt(6.97 + 32.72) ≈ 6.3.
            return Math.sqrt(Math.pow(widthPixels / metrics.xdpi, 2) + Math.pow(heightPixels / metrics.ydpi, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        heightOfScreen = displayMetrics.heightPixels;
        widthOfScreen = displayMetrics.widthPixels;
        heightToWidth = heightOfScreen / widthOfScreen;
        // If getDisplayHeight returns 0, the coefficient is 0, and decreaseElementsOnPage then
        // sets both page text sizes to 0.
        newHeightCoefficient = getDisplayHeight(this)/DEFAULT_SOMETHING ;
        Log.i("Height Something els", heightOfScreen + ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
        setContentView(R.layout.intro_edu_activity);
        // requireNonNull throws if the theme provides no action bar; the bar is configured and
        // then hidden for the whole introduction.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().hide();
        setupTabsPager();
        // instantiateItem attaches these three listener fields to each page's controls, so they
        // must be assigned before the pager builds its first page.
        backListener = view -> MovePrevious();
        skipListner = view -> skipActivity();
        nextListner = view -> MoveNext();
        // The introductionShown flag is written as soon as the screen is created, not when the
        // user finishes, so leaving midway still counts as shown. apply saves it asynchronously.
        SharedPreferences.Editor editor = getSharedPreferences("md.svs.app_saved_config_values",Context.MODE_PRIVATE).edit();
        editor.putBoolean("introductionShown",true);
        editor.apply();
    }

    private ViewPager viewPager;
    private View.OnClickListener backListener;
    private View.OnClickListener skipListner;
    private View.OnClickListener nextListner;
    private void setupTabsPager() {
        viewPager = findViewById(R.id.viewPager);
        accAdapter adapter = new accAdapter();
        viewPager.setAdapter(adapter);
    }

    /**
     * Used by every skip label and by the last page's main button, so skipping and finishing both
     * return the same RESULT_OK with the launching intent.
     */
    private void skipActivity(){
        setResult(RESULT_OK, getIntent());
        finish();
    }
    /**
     * Moves the pager one page back. Only pages 1 to 4 carry a back button, and onBackPressed
     * checks for index > 0 first, so this is never asked to go below page 0.
     */
    private void MovePrevious(){
        viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
    }
    private void MoveNext(){
        viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
    }
    /**
     * Converts a pixel size to density-independent units by dividing by the display density. At
     * density 3.0, 57.6 px becomes 19.2, which decreaseElementsOnPage passes back as a DIP size.
     */
    public static float pixelsToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().density;
        return px/scaledDensity;
    }

    /**
     * Supplies the five pages. Each page is a green RelativeLayout wrapper holding the inflated
     * page layout, and that wrapper is both added to the container and returned as the page key.
     */
    class accAdapter extends PagerAdapter {

        final int amountOfTabs = 5;
        @Override public int getCount() {
            return amountOfTabs;
        }

        @Override public boolean isViewFromObject(View view, Object object) {
            // An identity match works because instantiateItem returns the same wrapper view it
            // adds to the container.
            return view == object;
        }

        @Override public Object instantiateItem(ViewGroup container, int position) {
            final RelativeLayout wrap = new RelativeLayout(container.getContext());
            wrap.setBackgroundColor(Color.GREEN);
            TextView skipLabel;
            Button goOnButton;
            Button backButton;
            // Pages differ only in their controls. Page 0 has no back button; pages 1 to 3 have
            // skip, back and next; page 4 has no skip label, and its main button ends the
            // introduction through skipListner.
            switch (position){
                case 0:
                View fragment_tab_1 = LayoutInflater
                        .from(container.getContext())
                        .inflate(R.layout.intro_tab_1_view, null, false);
                skipLabel = fragment_tab_1.findViewById(R.id.skip_intro_text);
                // The bottom image is forced visible on every page, whatever the layout declares,
                // before the page is scaled.
                fragment_tab_1.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                decreaseElementsOnPage(fragment_tab_1);

                skipLabel.setOnClickListener(skipListner);
                goOnButton = fragment_tab_1.findViewById(R.id.intro_bottom_button_go);
                goOnButton.setOnClickListener(nextListner);
                wrap.addView(fragment_tab_1);
                break;
                case 1:

                    View fragment_tab_2 = LayoutInflater
                            .from(container.getContext())
                            .inflate(R.layout.intro_tab_2_view, null, false);
                    skipLabel = fragment_tab_2.findViewById(R.id.skip_intro_text);
                    fragment_tab_2.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(fragment_tab_2);
                    skipLabel.setOnClickListener(skipListner);
                    backButton = fragment_tab_2.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);
                    goOnButton = fragment_tab_2.findViewById(R.id.intro_bottom_button_go);
                    goOnButton.setOnClickListener(nextListner);
                    wrap.addView(fragment_tab_2);
                    break;
                case 2:

                    View fragment_tab_3 = LayoutInflater
                            .from(container.getContext())
                            .inflate(R.layout.intro_tab_3_view, null, false);
                    skipLabel = fragment_tab_3.findViewById(R.id.skip_intro_text);
                    fragment_tab_3.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(fragment_tab_3);
                    skipLabel.setOnClickListener(skipListner);
                    backButton = fragment_tab_3.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);
                    goOnButton = fragment_tab_3.findViewById(R.id.intro_bottom_button_go);
                    goOnButton.setOnClickListener(nextListner);
                    wrap.addView(fragment_tab_3);
                    break;
                case 3:

                    View fragment_tab_4 = LayoutInflater
                            .from(container.getContext())
                            .inflate(R.layout.intro_tab_4_view, null, false);
                    skipLabel = fragment_tab_4.findViewById(R.id.skip_intro_text);
                    fragment_tab_4.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(fragment_tab_4);
                    skipLabel.setOnClickListener(skipListner);
                    goOnButton = fragment_tab_4.findViewById(R.id.intro_bottom_button_go);
                    goOnButton.setOnClickListener(nextListner);
                    backButton = fragment_tab_4.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);
                    wrap.addView(fragment_tab_4);
                    break;
                case 4:

                    View fragment_tab_5 = LayoutInflater
                            .from(container.getContext())
                            .inflate(R.layout.intro_tab_5_view, null, false);
                    fragment_tab_5.findViewById(R.id.view_bottom_image).setVisibility(View.VISIBLE);
                    decreaseElementsOnPage(fragment_tab_5);
                    goOnButton = fragment_tab_5.findViewById(R.id.intro_bottom_button_go);
                    // On the last page the main button finishes the activity instead of advancing.
                    goOnButton.setOnClickListener(skipListner);
                    backButton = fragment_tab_5.findViewById(R.id.back_left_button);
                    backButton.setOnClickListener(backListener);
                    wrap.addView(fragment_tab_5);
                    break;
            }

            // The wrapper fills the pager. It must be added here because destroyItem later removes
            // this same object.
            container.addView(wrap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            wrap.invalidate();
            return wrap;
        }

        /**
         * Removes the wrapper that instantiateItem returned when the pager drops a page outside
         * its offscreen range.
         */
        @Override public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
    /**
     * Applies newHeightCoefficient to the same set of ids on every page, so each page layout must
     * contain both text ids; otherwise setTextSize is called on null. Text sizes are read in
     * pixels, multiplied by the coefficient, converted through pixelsToSp and set as DIP. For
     * example, a 48 px title at coefficient 1.2 and density 3.0 becomes 57.6 px and then 19.2 dip.
     */
    public void decreaseElementsOnPage(View view){
        CommonUtils.increaseHeightByCoefficient(view.findViewById(R.id.view_bottom_image),newHeightCoefficient);
        CommonUtils.increaseHeightByCoefficient(view.findViewById(R.id.intro_bottom_button_go),newHeightCoefficient);
        CommonUtils.increaseHeightByCoefficient(view.findViewById(R.id.intro_balls_indicator),newHeightCoefficient);
        CommonUtils.increaseHeightByCoefficient(view.findViewById(R.id.middle_part_layout_rounded_part),newHeightCoefficient);
        ((TextView) view.findViewById(R.id.title_intro)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,pixelsToSp(getApplicationContext(),(float) (((TextView) view.findViewById(R.id.title_intro)).getTextSize()*newHeightCoefficient)));
        ((TextView) view.findViewById(R.id.bottom_part_text)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,pixelsToSp(getApplicationContext(),(float) (((TextView) view.findViewById(R.id.bottom_part_text)).getTextSize()*newHeightCoefficient)));
        CommonUtils.increaseHeightByCoefficient(view.findViewById(R.id.top_part_layout),newHeightCoefficient);
    }
}
