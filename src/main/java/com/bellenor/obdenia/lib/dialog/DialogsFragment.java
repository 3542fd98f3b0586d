package com.bellenor.obdenia.lib.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.FragmentUtils;
import com.bellenor.obdenia.lib.utils.BundleUtils;

import java.util.ArrayList;

import md.svs.app.R;

/**
 * Headless fragment that shows an activity's error and progress dialogs. A dialog asked for while
 * the activity is not resumed (e.g. right after the fragment was added) is shown once it is.
 */
public class DialogsFragment extends Fragment {
	public static final String FRAGMENT_TAG = DialogsFragment.class.getName();
	private static final String DIALOG_ERROR = FRAGMENT_TAG + ".DIALOG_ERROR";
	private static final String DIALOG_PROGRESS = FRAGMENT_TAG + ".DIALOG_PROGRESS";

	private final ArrayList<Runnable> pending = new ArrayList<>();
	private DialogFragment progressDialog;

	@Override
	public void onResume() {
		super.onResume();
		ArrayList<Runnable> ready = new ArrayList<>(pending);
		pending.clear();
		for (Runnable action : ready) action.run();
	}

	private void whenResumed(Runnable action) {
		if (isResumed()) action.run();
		else pending.add(action);
	}

	public void showErrorMsg(String msg) {
		showErrorMsg(msg, false);
	}

	/**
	 * With finish set, closing the message also closes the activity.
	 */
	public void showErrorMsg(String msg, boolean finish) {
		show(TaskErrors.TaskErrorDialog.newInstance(msg, finish), DIALOG_ERROR);
	}

	public void showErrorMsg(TaskInterfaces.ITaskContext context, TaskInterfaces.ITaskResult result, boolean finish) {
		show(result.getError().createDialog(context, finish), DIALOG_ERROR);
	}

	public void showProgressDialog(String msg, boolean cancelable) {
		ProgressDialog dialog = FragmentUtils.setArguments(new ProgressDialog(),
				BundleUtils.BundleWriter.create(DIALOG_PROGRESS).write(msg).getBundle());
		dialog.setCancelable(cancelable);
		progressDialog = dialog;
		show(dialog, DIALOG_PROGRESS);
	}

	/**
	 * The dialog may still be on its way in (shown but not yet added), so it is kept until hidden.
	 */
	public void hideProgressDialog() {
		whenResumed(() -> {
			Fragment dialog = progressDialog != null ? progressDialog : getParentFragmentManager().findFragmentByTag(DIALOG_PROGRESS);
			progressDialog = null;
			if (dialog instanceof DialogFragment) ((DialogFragment) dialog).dismissAllowingStateLoss();
		});
	}

	private void show(DialogFragment dialog, String tag) {
		whenResumed(() -> dialog.show(getParentFragmentManager(), tag));
	}

	public static class ProgressDialog extends BaseDialogFragment {
		@Override
		protected Builder build(Builder builder) {
			View view = requireActivity().getLayoutInflater().inflate(R.layout.download_file_dialog, null);
			ProgressBar progressBar = view.findViewById(R.id.progress_bar);
			progressBar.setIndeterminate(true);
			TextView text = view.findViewById(R.id.txt_progress);
			text.setText(BundleUtils.BundleReader.create(DIALOG_PROGRESS, getArguments()).readString());
			int pad = getResources().getDimensionPixelOffset(R.dimen.card_in_hor_padding);
			return builder.setView(view, pad, pad, pad, pad);
		}
	}
}
