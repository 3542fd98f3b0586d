/*
 * Reuses the base screen with a web view layout, takes its title from the intent, and requests FAQ
 * data for the current language as soon as it is created. Results arrive through onTaskCompleted,
 * which replaces the stored FAQ list. onActivityResult answers a pending file-chooser callback:
 * the Uri[] one on Lollipop and later, the single-Uri one on KitKat and earlier, each cleared
 * after one answer.
 */
package com.bellenor.obdenia.activity.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.Toast;

import com.bellenor.obdenia.api.ApiGetFaqData;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import java.util.ArrayList;

import md.svs.app.R;

public class EmptyActivityCopy extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    @SuppressWarnings("unused")
    private static final String TAG = "WebViewActivityNew";
    public static final String LINK_TO_WEB_PAGE = "LINK_TO_WEB_PAGE";
    public static final String VIEW_TITLE = "VIEW_TITLE";

    public static int WEB_ACTIVITY_VIEW = 3000;
    /**
     * Matched in onActivityResult; results with other request codes go to the superclass.
     */
    final static private int INPUT_FILE_REQUEST_CODE = 1;
    private ValueCallback<Uri> mUploadMessage;
    private String viewTitle;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private Uri mCapturedImageURI = null;
    private ValueCallback<Uri[]> mFilePathCallback;

    /**
     * Empty until the FAQ task completes, then replaced by the result's list rather than appended
     * to.
     */
    ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray = new ArrayList<>();

    public static final String TASK_GET_FAQ_JSON = "TASK_GET_FAQ_JSON";

    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);

        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);

        hideBottomBarLayout(true);

        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Results for other requests, or with no pending callback, go to the superclass.
            if (requestCode != INPUT_FILE_REQUEST_CODE || mFilePathCallback == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            Uri[] results = null;

            // Check that the response is a good one
            if (resultCode == RESULT_OK) {
                if (intent != null && intent.getData() != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }

            mFilePathCallback.onReceiveValue(results);
            // Cleared so the same callback is not answered twice.
            mFilePathCallback = null;
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            if (requestCode != INPUT_FILE_REQUEST_CODE || mUploadMessage == null) {
                super.onActivityResult(requestCode, resultCode, intent);
                return;
            }

            Uri result = null;

            if (resultCode == RESULT_OK) {
                try {
                    // A null intent with RESULT_OK is taken as a camera capture and answered with
                    // mCapturedImageURI, which may itself be null.
                    if (null == intent) {
                        //Capture Image from Camera
                        result = mCapturedImageURI;
                    } else {
                        //Select from Gallery or Gallery Video
                        result = intent.getData();
                    }
                } catch (Exception e) {
                    // On an exception, a toast shows it and the callback gets null.
                    Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
    }

    @Override
    public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult taskResult, Bundle userData) {

        // Only the FAQ task tag is handled; the cast assumes that task returns an
        // ApiGetFaqDataResult.
        if (taskTag.equals(TASK_GET_FAQ_JSON)) {
            final ApiGetFaqData.ApiGetFaqDataResult result = (ApiGetFaqData.ApiGetFaqDataResult) taskResult;
            dowloadedFaqArray = result.getArrayOfFaqs();
        }
    }

    public void makeRequest() {

        // The language code from shared preferences selects which FAQ set is requested.
        String lang_code = GlobalContext.get().getSharedPrefDb().getCurrentLanguageCodeWithoutDef();

        //spravim request na dany jazyk
        ApiGetFaqData.ApiGetFaqDataParam apiGetFaqData = new ApiGetFaqData.ApiGetFaqDataParam(lang_code);
        // The result comes back through onTaskCompleted under TASK_GET_FAQ_JSON.
        getTaskFragment().executeTask(TASK_GET_FAQ_JSON, apiGetFaqData, null, null);

    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the base scroll area and shows the middle root. The web view layout is inflated
        // without attaching and then added to that root.
        thisBaseViewMidScroll.setVisibility(View.GONE);
        middlePartLayoutRoot.setVisibility(View.VISIBLE);

        middlePartView = LayoutInflater.from(this).inflate(R.layout.activity_web_view, thisMidContentLayout, false);
        middlePartLayoutRoot.addView(middlePartView);

        // getStringExtra gives null when the caller did not set VIEW_TITLE.
        viewTitle = getIntent().getStringExtra(VIEW_TITLE);
        setActivityTitle(viewTitle);

        // The back button only finishes the activity.
        setListenerBackLeftButton(view -> finish());

        //zavola requestit stahnuti zoznamu z API na servery (FAQ)
        makeRequest();
    }


}
