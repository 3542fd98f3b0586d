package com.bellenor.obdenia.lib.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiBase;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.ApiGetFaqData;
import com.bellenor.obdenia.AppTestBase;
import com.bellenor.obdenia.lib.location.LocPoint;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Legacy calls run through the TaskFragment of their activity against the booking server, and
 * their results come back to it on the main thread.
 */
public class TaskFragmentTest extends AppTestBase {
    private TaskHostActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(TaskHostActivity.class).setup().get();
    }

    private void waitForResults(int count) throws InterruptedException {
        for (int i = 0; i < 300 && host.results.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void faqResultReachesTheActivityOnTheMainThread() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        host.getTaskFragment().executeTask("TASK_GET_FAQ", new ApiGetFaqData.ApiGetFaqDataParam("en"), bundle, null);
        waitForResults(1);

        assertEquals("TASK_GET_FAQ", host.completed.get(0));
        assertTrue(host.allOnMainThread);
        assertSame(bundle, host.bundles.get(0));
        ApiGetFaqData.ApiGetFaqDataResult result = (ApiGetFaqData.ApiGetFaqDataResult) host.results.get(0);
        assertTrue(result.isValidResult());
        assertFalse(result.getArrayOfFaqs().isEmpty());
        assertFalse(host.getTaskFragment().containsTask("TASK_GET_FAQ", null));
    }

    @Test
    public void errorAnswerIsDeliveredAsError() throws Exception {
        host.getTaskFragment().executeTask("TASK_GET_POINTS", new ApiAutocomplete.ApiGetPointsParam(
                "x", ApiEnums.ApiTrans.AIR, LocPoint.INVALID, LocPoint.INVALID, -1, true, 0), null, null);
        waitForResults(1);

        TaskInterfaces.ITaskResult result = host.results.get(0);
        assertFalse(result.isValidResult());
        assertTrue(ApiBase.ApiError.isEqual(result.getError(), ApiBase.ApiError.GET_POINTS_NO_FOUND));
    }

    @Test
    public void canceledTaskDeliversNothing() throws Exception {
        TaskFragment tasks = host.getTaskFragment();
        shadowOf(Looper.getMainLooper()).idle();
        tasks.executeTask("TASK_CANCELED", new ApiGetFaqData.ApiGetFaqDataParam("en"), null, null);
        // the answer is in once its hand-over waits on the main thread
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(50);
        assertTrue(tasks.cancelTask("TASK_CANCELED", null));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(host.results.isEmpty());
        assertFalse(tasks.cancelTask("TASK_CANCELED", null));
    }
}
