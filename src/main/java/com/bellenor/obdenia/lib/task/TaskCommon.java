package com.bellenor.obdenia.lib.task;

import android.os.Parcelable;

import com.bellenor.obdenia.lib.base.CustomCollections;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskParam;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskResult;

public class TaskCommon {

	public static abstract class TaskParam implements ITaskParam {

		/**
		 * A valid result that is plain data (parcelable) is kept in the task cache and given again
		 * for an equal param. Params that define equals (e.g. get_points, get_plan) so reuse their
		 * results; the others are equal only to themselves. A file download's result only points at
		 * the file its receiver then moves, so it is never reused.
		 */
		@Override
		public final ITaskResult createResult(ITaskContext context, ITask task, String urlPrefix) {
			TaskCache cache = context.getTaskCache();
			ITaskResult result = cache.get(this);
			if (result == null) {
				result = createResultUncached(context, task, urlPrefix);
				if (result != null && result.isValidResult() && result instanceof Parcelable)
					cache.put(this, result);
			}
			return result;
		}

		public abstract ITaskResult createResultUncached(ITaskContext context, ITask task, String urlPrefix);
	}

	public static class TaskResult<TParam extends ITaskParam> implements ITaskResult {
		private final TParam param;
		private TaskErrors.ITaskError error;

		public TaskResult(TParam param, TaskErrors.ITaskError error) {
			this.param = param;
			this.error = error;
		}

		@Override
		public TParam getParam() {
			return param;
		}

		@Override
		public TaskErrors.ITaskError getError() {
			return error;
		}

		/** For a result whose parse finds the answer is an error after all (a bus with no seat). */
		protected void setError(TaskErrors.ITaskError error) {
			this.error = error;
		}

		@Override
		public boolean isValidResult() {
			return error.isOk();
		}
	}

	/**
	 * The last results, by param.
	 */
	public static class TaskCache {
		private final CustomCollections.LRUCache<ITaskParam, ITaskResult> results = new CustomCollections.LRUCache<>(30);

		ITaskResult get(ITaskParam param) {
			return results.get(param);
		}

		void put(ITaskParam param, ITaskResult result) {
			results.put(param, result);
		}
	}
}
