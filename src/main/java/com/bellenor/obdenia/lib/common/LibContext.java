package com.bellenor.obdenia.lib.common;

import com.bellenor.obdenia.lib.task.TaskInterfaces;

/**
 * The app-wide task context, as the library code reaches it (set once when the app starts).
 */
public class LibContext {
	private static TaskInterfaces.ITaskContext context;

	public static void init(TaskInterfaces.ITaskContext context) {
		LibContext.context = context;
	}

	public static TaskInterfaces.ITaskContext get() {
		return context;
	}
}
