package com.bellenor.obdenia.lib.task;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks on background threads. Tasks that share a serial execution key (all api calls do)
 * run one at a time, in the order they were started; the others run at once.
 */
public class TaskExecutor implements TaskInterfaces.ITaskExecutor {
	private final GlobalContext context;
	private final ExecutorService threads = Executors.newCachedThreadPool(r -> {
		Thread thread = new Thread(r, "TaskExecutor");
		thread.setDaemon(true);
		return thread;
	});
	private final Map<String, ArrayDeque<ITask>> serialQueues = new HashMap<>();

	public TaskExecutor(GlobalContext context) {
		this.context = context;
	}

	@Override
	public void execute(ITask task) {
		String key = task.getParam().getSerialExecutionKey();
		if (key == null) {
			threads.execute(() -> run(task));
			return;
		}
		synchronized (serialQueues) {
			ArrayDeque<ITask> queue = serialQueues.get(key);
			if (queue != null) {
				queue.add(task);
				return;
			}
			serialQueues.put(key, new ArrayDeque<>());
		}
		threads.execute(() -> runSerial(key, task));
	}

	private void runSerial(String key, ITask first) {
		ITask task = first;
		while (task != null) {
			run(task);
			synchronized (serialQueues) {
				ArrayDeque<ITask> queue = serialQueues.get(key);
				task = queue.poll();
				if (task == null) serialQueues.remove(key);
			}
		}
	}

	/**
	 * The api calls send the guest session id with their request (the third argument).
	 */
	private void run(ITask task) {
		TaskInterfaces.ITaskResult result = task.isCanceled() ? null
				: task.getParam().createResult(context, task, context.getSidGuest());
		task.onTaskCompleted(result);
	}
}
