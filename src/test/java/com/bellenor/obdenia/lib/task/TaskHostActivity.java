package com.bellenor.obdenia.lib.task;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import md.svs.app.R;

/** Test-only host of a TaskFragment; it records the results it is handed. */
public class TaskHostActivity extends AppCompatActivity implements TaskFragment.ITaskFragmentActivity, TaskInterfaces.ITaskResultListener {
    final List<String> completed = new ArrayList<>();
    final List<TaskInterfaces.ITaskResult> results = new ArrayList<>();
    final List<Bundle> bundles = new ArrayList<>();
    boolean allOnMainThread = true;
    private TaskFragment taskFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    public TaskFragment getTaskFragment() {
        if (taskFragment == null) taskFragment = TaskFragment.getInstance(this);
        return taskFragment;
    }

    @Override
    public void onTaskCompleted(String taskId, TaskInterfaces.ITaskResult result, Bundle bundle) {
        allOnMainThread &= Looper.myLooper() == Looper.getMainLooper();
        completed.add(taskId);
        results.add(result);
        bundles.add(bundle);
    }
}
