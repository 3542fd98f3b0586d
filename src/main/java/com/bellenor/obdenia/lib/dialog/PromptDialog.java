package com.bellenor.obdenia.lib.dialog;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bellenor.obdenia.lib.utils.BundleUtils;
import com.bellenor.obdenia.lib.utils.FragmentUtils;

/**
 * A question with a positive and (optionally) a negative button. The answer goes to the parent
 * fragment when it takes it, else to the activity: canceled is true for the negative button and
 * for back or a tap outside, which also sets dismissedWithoutButton.
 */
public class PromptDialog extends BaseDialogFragment {
	private static final String TAG = "PromptDialog";

	public interface OnPromptDialogDone {
		void onPromptDialogDone(String dialogId, boolean canceled, Bundle params, boolean dismissedWithoutButton);
	}

	/**
	 * Shows a new prompt under tag, in place of existing (dismissed) when that is given. yesNo
	 * labels the buttons Yes/No rather than OK/Cancel.
	 */
	public static PromptDialog show(FragmentManager fragmentManager, PromptDialog existing, String tag, String dialogId,
									String title, String message, boolean cancelable, boolean hasNegativeButton,
									boolean yesNo, Bundle params) {
		if (existing != null) existing.dismissAllowingStateLoss();
		PromptDialog dialog = FragmentUtils.setArguments(new PromptDialog(), BundleUtils.BundleWriter.create(TAG)
				.write(dialogId).write(title).write(message)
				.write(new int[]{hasNegativeButton ? 1 : 0, yesNo ? 1 : 0})
				.write(params).getBundle());
		dialog.setCancelable(cancelable);
		dialog.show(fragmentManager, tag);
		return dialog;
	}

	private String dialogId;
	private Bundle params;

	@Override
	protected Builder build(Builder builder) {
		BundleUtils.BundleReader reader = BundleUtils.BundleReader.create(TAG, getArguments());
		dialogId = reader.readString();
		builder.setTitle(reader.readString());
		builder.setMessage(reader.readString());
		int[] flags = reader.readIntArray();
		params = reader.readParcelable();
		boolean yesNo = flags[1] == 1;
		if (flags[0] == 1)
			builder.setNegativeButton(yesNo ? android.R.string.no : android.R.string.cancel, v -> done(true, false));
		builder.setPositiveButton(yesNo ? android.R.string.yes : android.R.string.ok, v -> done(false, false));
		return builder;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		onPromptDialogDone(true, true);
	}

	private void done(boolean canceled, boolean dismissedWithoutButton) {
		dismiss();
		onPromptDialogDone(canceled, dismissedWithoutButton);
	}

	private void onPromptDialogDone(boolean canceled, boolean dismissedWithoutButton) {
		Object target = getParentFragment() instanceof OnPromptDialogDone ? getParentFragment() : getActivity();
		if (target instanceof OnPromptDialogDone)
			((OnPromptDialogDone) target).onPromptDialogDone(dialogId, canceled, params, dismissedWithoutButton);
	}
}
