/*
 * Loads the FAQ list for the current language through the task fragment and shows it in a recycler
 * view. onCreate sets up the list and calls makeRequest. The answer arrives in onTaskCompleted,
 * which hides the loader. It then either shows an error dialog or sets a new ArrayAdapterForFaqs
 * over the downloaded list.
 */
package com.bellenor.obdenia.activity.base;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.activity.settings.adapter.ArrayAdapterForFaqs;
import com.bellenor.obdenia.api.ApiGetFaqData;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import java.util.ArrayList;

import eu.obdenia.app.databinding.LayoutCustomRecyclerOnlyBinding;
import md.svs.app.R;

/**
 * FAQ: the questions the server gives for the app's language ("text_info"), each one a row that
 * opens to show its answer.
 */
public class FaqActivity extends BaseActivityNew implements TaskInterfaces.ITaskResultListener, AdapterInterface {
    /**
     * Tag that pairs the request in makeRequest with its result in onTaskCompleted.
     */
    public static final String TASK_GET_FAQ_JSON = "TASK_GET_FAQ_JSON";

    /**
     * Empty until a valid result arrives; then it is replaced by the result's list.
     */
    ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray = new ArrayList<>();
    private LayoutCustomRecyclerOnlyBinding binding;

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = LayoutCustomRecyclerOnlyBinding.inflate(getLayoutInflater());
        binding.settingsListView.setLayoutManager(new LinearLayoutManager(this));
        binding.settingsListView.setNestedScrollingEnabled(false);
        setMidContentView(binding.getRoot());
        setActivityTitle(getString(R.string.support_faq));
        hideMidContentTitle(true);
        setListenerBackLeftButton(view -> finish());
        makeRequest();
    }

    public void makeRequest() {
        // The language code sent as the request's parameter.
        String langCode = GC.getSharedPrefDb().getCurrentLanguageCodeWithoutDef();
        // The loader shown here is hidden in onTaskCompleted for this tag, on success and failure
        // alike.
        showLoader();
        getTaskFragment().executeTask(TASK_GET_FAQ_JSON, new ApiGetFaqData.ApiGetFaqDataParam(langCode), null, null);
    }

    @Override
    public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult taskResult, Bundle userData) {
        // Results with any other tag are ignored here.
        if (TASK_GET_FAQ_JSON.equals(taskTag)) {
            hideLoader();
            ApiGetFaqData.ApiGetFaqDataResult result = (ApiGetFaqData.ApiGetFaqDataResult) taskResult;
            // On an invalid result the list keeps its old content, which is empty on the first
            // load.
            if (!result.isValidResult()) {
                getDialogsFragment().showErrorMsg(GC, result, false);
                return;
            }
            dowloadedFaqArray = result.getArrayOfFaqs();
            // A new adapter is set on each valid result rather than updating the old one.
            binding.settingsListView.setAdapter(new ArrayAdapterForFaqs(this, dowloadedFaqArray));
        }
    }

    @Override
    public void listViewButtonClick(String id, int which) {
    }

    @Override
    public Context getThisContext() {
        return this;
    }
}
