package com.bellenor.obdenia.lib.task;

import android.os.Bundle;

import com.bellenor.obdenia.lib.base.CommonClasses;

public class TaskInterfaces {

	/**
	 * What a task needs from the app while it runs.
	 */
	public interface ITaskContext extends CommonClasses.IGlobalContext {
		ITaskExecutor getTaskExecutor();

		TaskCommon.TaskCache getTaskCache();
	}

	/**
	 * Describes the work of a task and makes its result; that runs off the main thread.
	 */
	public interface ITaskParam {
		/**
		 * Tasks with the same key run one after another, in the order started; null runs at once.
		 */
		String getSerialExecutionKey();

		/**
		 * Returns null when the task was canceled.
		 */
		ITaskResult createResult(ITaskContext context, ITask task, String urlPrefix);
	}

	public interface ITaskResult {
		ITaskParam getParam();

		TaskErrors.ITaskError getError();

		boolean isValidResult();
	}

	/**
	 * A running task: its name, param and the caller's bundle, its progress (in 1/10000) and
	 * whether it was canceled.
	 */
	public interface ITask {
		String getId();

		ITaskParam getParam();

		Bundle getBundle();

		/**
		 * Values the work itself records while it runs, for those who show its progress.
		 */
		Bundle getProcessBundle();

		int getProgress();

		String getProgressState();

		boolean isCanceled();

		/** Called by the work, on its own thread. */
		void onTaskProgress(int progress, String progressState);

		/** Called by the executor with the result (null when canceled), on the work's thread. */
		void onTaskCompleted(ITaskResult result);
	}

	public interface ITaskExecutor {
		void execute(ITask task);
	}

	/**
	 * Receives, on the main thread, the result of a task it started.
	 */
	public interface ITaskResultListener {
		void onTaskCompleted(String taskId, ITaskResult result, Bundle bundle);
	}

	public interface ITaskProgressListener {
		void onTaskProgress(String taskId, ITaskParam param, Bundle bundle, int progress, String progressState);
	}
}
