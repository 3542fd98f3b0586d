/*
 * Downloads a URL to a temporary file through the activity's TaskFragment while showing byte
 * progress, then renames the file to its final path. The task is keyed by TASK_DOWNLOAD plus this
 * dialog's nested tag, so a rebuilt dialog rejoins its running task instead of starting another.
 * Success, failure and a confirmed cancel are each reported through onDownloadFileDialogDone to
 * the target fragment or the activity, which then dismisses the dialog.
 */
package com.bellenor.obdenia.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.fragment.BaseDialogFragment;
import com.bellenor.obdenia.lib.base.Exceptions;
import com.bellenor.obdenia.lib.dialog.PromptDialog;
import com.bellenor.obdenia.lib.task.TaskFragment;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.task.ws.WsBase;
import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.lib.utils.FragmentUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;

import java.io.File;

import md.svs.app.R;

public class DownloadFileDialog extends BaseDialogFragment implements TaskInterfaces.ITaskResultListener, TaskInterfaces.ITaskProgressListener, PromptDialog.OnPromptDialogDone {
	private static final String TAG = "DownloadFileDialog";
	private static final String TASK_DOWNLOAD = "TASK_DOWNLOAD";
	private static final String TEMP_FILE_POSTFIX = ".tmp";
	private static final String DIALOG_PROMPT_CANCEL = "DIALOG_PROMPT_CANCEL";

	/**
	 * Arguments are written in the order dialogId, url, fileDest, fileKey; build() reads them back
	 * in that same order, so both must change together.
	 */
	public static DownloadFileDialog newInstance(String dialogId, String url, String fileDest, String fileKey) {
		DownloadFileDialog dialog = new DownloadFileDialog();
		dialog.setCancelable(false);
		return FragmentUtils.setArguments(dialog, BundleUtils.BundleWriter.create(TAG).write(dialogId).write(url).write(fileDest).write(fileKey).getBundle());
	}

	public interface OnDownloadFileDialogDoneListener {
		void onDownloadFileDialogDone(String dialogId, boolean cancelled, boolean success, String fileDest, CharSequence error);
	}

	private ProgressBar progressBar;
	private TextView txtProgress;
	private TaskFragment taskFragment;
	private String fragmentTag;
	private String dialogId;
	private String fileDest;
	private PromptDialog dialogCancelDownload;

	@Override
	protected BaseDialogFragment.Builder build(BaseDialogFragment.Builder builder) {
		View view = requireActivity().getLayoutInflater().inflate(R.layout.download_file_dialog, null);

		progressBar = view.findViewById(R.id.progress_bar);
		txtProgress = view.findViewById(R.id.txt_progress);
		int pad = getResources().getDimensionPixelOffset(R.dimen.card_in_hor_padding);
		builder.setView(view, pad, pad, pad, pad);

		// The hosting activity must implement ITaskFragmentActivity, since getActivity() is cast
		// without a check.
		taskFragment = ((TaskFragment.ITaskFragmentActivity) getActivity()).getTaskFragment();
		fragmentTag = FragmentUtils.getNestedTagNotNull(this);
		BundleUtils.BundleReader reader = BundleUtils.BundleReader.create(TAG, getArguments());
		dialogId = reader.readString();
		String url = reader.readString();
		Log.d("showPdfTicket", "url " + url);
		fileDest = reader.readString();
		String fileKey = reader.readString();

		// After a configuration change the prompt may still be attached as a child fragment, so it
		// is looked up here and passed to PromptDialog.show for reuse.
		dialogCancelDownload = (PromptDialog) getChildFragmentManager().findFragmentByTag(DIALOG_PROMPT_CANCEL);
		builder.setNegativeButton(R.string.cancel, v -> {
			dialogCancelDownload = PromptDialog.show(getChildFragmentManager(), dialogCancelDownload, DIALOG_PROMPT_CANCEL,
					DIALOG_PROMPT_CANCEL, "", getString(R.string.download_file_prompt_cancel), true, true, true, null);
		});

		TaskInterfaces.ITask existingTask = taskFragment.getTask(TASK_DOWNLOAD, fragmentTag);
		if (existingTask == null) {
			// The download writes to fileDest plus .tmp and onTaskCompleted renames it, so a
			// partial file never occupies fileDest.
			WsBase.WsFileParam param = new WsBase.WsFileParam(url, fileDest + TEMP_FILE_POSTFIX, fileKey);
			//noinspection unchecked
			taskFragment.executeTask(TASK_DOWNLOAD, param, null, fragmentTag);
		}
		else if (existingTask.getProgress() > 0) {
			// A task already running when the dialog is rebuilt has its last progress replayed, so
			// the bar is not left blank until the next update.
			onTaskProgress(existingTask.getId(), existingTask.getParam(), existingTask.getBundle(),
					existingTask.getProgress(), existingTask.getProgressState());
		}

		return builder;
	}

	@Override
	public void onTaskProgress(String taskId, TaskInterfaces.ITaskParam param, Bundle bundle,
							   int progress, String progressState) {
		TaskInterfaces.ITask task = taskFragment.getTask(TASK_DOWNLOAD, fragmentTag);
		if (progress < 0 || task == null) {
			progressBar.setIndeterminate(true);
			txtProgress.setText("");
		}
		else {
			long fileLen = task.getProcessBundle().getLong("PROCESS_BUNDLE_FILE_SIZE");
			// Without a known file size (zero or less), progress can't be converted to bytes, so
			// the bar stays indeterminate.
			if (fileLen <= 0) {
				progressBar.setIndeterminate(true);
				txtProgress.setText("");
			}
			else {
				// progress is expressed in 1/10000 of the file size
				fileLen *= progress;
				// For example, a 2,000,000-byte file at progress 2500 gives 2,000,000 * 2500 /
				// 10000 = 500,000 bytes shown as done.
				fileLen /= 10000;

				String progressStr = TimeAndDistanceUtils.getKilobytesString(progressBar.getContext(), fileLen, false) + " / " +
						TimeAndDistanceUtils.getKilobytesString(progressBar.getContext(), task.getProcessBundle().getLong("PROCESS_BUNDLE_FILE_SIZE"), true);

				txtProgress.setText(progressStr);
				progressBar.setIndeterminate(false);
				progressBar.setMax(10000);
				progressBar.setProgress(progress);
			}
		}
	}

	@Override
	public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle bundle) {
		if (taskName.equals(TASK_DOWNLOAD)) {
			if (result.isValidResult()) {
				WsBase.WsFileParam param = (WsBase.WsFileParam) result.getParam();
				try {
					File renFrom = new File(param.getFileDest());
					File renTo = new File(fileDest);
					// An older file at the final path is removed first, since renameTo may fail
					// when the target exists.
					if (renTo.exists())
						renTo.delete();
					if (!renFrom.exists() || !renFrom.renameTo(new File(fileDest))) {
						Log.e(TAG, "Couldn't rename downloaded file from " + param
								.getFileDest() + " to " + fileDest);
						onDownloadFileDialogDone(dialogId, false, false, fileDest, "");
					}
					else
						onDownloadFileDialogDone(dialogId, false, true, fileDest, "");
				}
				catch (Exception e) {
					Log.e(TAG, "onTaskCompleted", e);
					onDownloadFileDialogDone(dialogId, false, false, fileDest, "");
				}
			}
			else {
				// A failed task passes its error message on; cancelled stays false because
				// cancellation is reported from onPromptDialogDone instead.
				onDownloadFileDialogDone(dialogId, false, false, fileDest,
						result.getError().getMsg(GlobalContext.get()));
			}
		}
	}

	@Override
	public void onPromptDialogDone(String dialogId, boolean continued, Bundle params, boolean canceled) {
		if (dialogId.equals(DIALOG_PROMPT_CANCEL)) {
			// When the prompt ends with continued false and cancelTask returns true, the download
			// is reported as cancelled.
			if (!continued && taskFragment != null && taskFragment.cancelTask(TASK_DOWNLOAD, fragmentTag)) {
				onDownloadFileDialogDone(this.dialogId, true, false, fileDest, "");
			}
		}
		else throw new Exceptions.NotImplementedException();
	}

	private void onDownloadFileDialogDone(String dialogId, boolean canceled, boolean success,
										  String fileDest, CharSequence errorMsg) {
		OnDownloadFileDialogDoneListener target = (OnDownloadFileDialogDoneListener)
				(getTargetFragment() != null ? getTargetFragment() : getActivity());
		if (target != null)
			target.onDownloadFileDialogDone(dialogId, canceled, success, fileDest, errorMsg);

		// The cancel prompt may still be open when the download finishes, so it is dismissed along
		// with this dialog.
		if (dialogCancelDownload != null)
			dialogCancelDownload.dismiss();
		dismiss();
	}
}
