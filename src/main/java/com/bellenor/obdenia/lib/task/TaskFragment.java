package com.bellenor.obdenia.lib.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bellenor.obdenia.lib.common.LibContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskParam;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResult;
import com.bellenor.obdenia.lib.utils.FragmentUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Headless fragment that runs an activity's tasks off the main thread and hands each result, on the
 * main thread, to the ITaskResultListener that started it: the activity, or the fragment whose
 * nested tag was given. A task is known by its name and that tag; it is kept across activity
 * recreation, and a result that comes while the activity is away is handed over when it is back.
 * A canceled task hands over nothing.
 */
public class TaskFragment extends Fragment {
	public static final String FRAGMENT_TAG = TaskFragment.class.getName();

	public interface ITaskFragmentActivity {
		TaskFragment getTaskFragment();
	}

	public static <T extends AppCompatActivity & ITaskFragmentActivity> TaskFragment getInstance(T activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		TaskFragment taskFragment = (TaskFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
		if (taskFragment == null) {
			taskFragment = new TaskFragment();
			fragmentManager.beginTransaction().add(taskFragment, FRAGMENT_TAG).commit();
		}
		return taskFragment;
	}

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HashMap<String, Task> tasks = new HashMap<>();
	private final ArrayList<Task> completed = new ArrayList<>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public void onResume() {
		super.onResume();
		ArrayList<Task> ready = new ArrayList<>(completed);
		completed.clear();
		for (Task task : ready) deliver(task);
	}

	/**
	 * Starts the task; one of the same name and tag that is still running is canceled first.
	 */
	public void executeTask(String name, ITaskParam param, Bundle bundle, String tag) {
		cancelTask(name, tag);
		Task task = new Task(name, tag, param, bundle);
		tasks.put(key(name, tag), task);
		LibContext.get().getTaskExecutor().execute(task);
	}

	public ITask getTask(String name, String tag) {
		return tasks.get(key(name, tag));
	}

	public boolean containsTask(String name, String tag) {
		return tasks.containsKey(key(name, tag));
	}

	/**
	 * Returns false when no such task was running (or its result was already handed over).
	 */
	public boolean cancelTask(String name, String tag) {
		Task task = tasks.remove(key(name, tag));
		if (task == null) return false;
		task.canceled = true;
		completed.remove(task);
		return true;
	}

	private static String key(String name, String tag) {
		return tag == null ? name : name + '\n' + tag;
	}

	private Object findListener(String tag) {
		if (getActivity() == null) return null;
		return tag == null ? getActivity() : FragmentUtils.findFragmentByNestedTag(getActivity(), tag);
	}

	private void deliver(Task task) {
		if (task.canceled || tasks.get(key(task.name, task.tag)) != task) return;
		if (!isResumed()) {
			completed.add(task);
			return;
		}
		tasks.remove(key(task.name, task.tag));
		Object listener = findListener(task.tag);
		if (listener instanceof TaskInterfaces.ITaskResultListener)
			((TaskInterfaces.ITaskResultListener) listener).onTaskCompleted(task.name, task.result, task.bundle);
	}

	private void deliverProgress(Task task) {
		if (task.canceled || !isResumed()) return;
		Object listener = findListener(task.tag);
		if (listener instanceof TaskInterfaces.ITaskProgressListener)
			((TaskInterfaces.ITaskProgressListener) listener).onTaskProgress(task.name, task.param, task.bundle, task.progress, task.progressState);
	}

	private class Task implements ITask {
		final String name;
		final String tag;
		final ITaskParam param;
		final Bundle bundle;
		final Bundle processBundle = new Bundle();
		volatile boolean canceled;
		volatile int progress;
		volatile String progressState;
		ITaskResult result;

		Task(String name, String tag, ITaskParam param, Bundle bundle) {
			this.name = name;
			this.tag = tag;
			this.param = param;
			this.bundle = bundle;
		}

		@Override public String getId() { return name; }
		@Override public ITaskParam getParam() { return param; }
		@Override public Bundle getBundle() { return bundle; }
		@Override public Bundle getProcessBundle() { return processBundle; }
		@Override public int getProgress() { return progress; }
		@Override public String getProgressState() { return progressState; }
		@Override public boolean isCanceled() { return canceled; }

		@Override
		public void onTaskProgress(int progress, String progressState) {
			this.progress = progress;
			this.progressState = progressState;
			mainHandler.post(() -> deliverProgress(this));
		}

		@Override
		public void onTaskCompleted(ITaskResult result) {
			mainHandler.post(() -> {
				this.result = result;
				if (result == null) {
					if (tasks.get(key(name, tag)) == this) tasks.remove(key(name, tag));
				} else {
					deliver(this);
				}
			});
		}
	}
}
