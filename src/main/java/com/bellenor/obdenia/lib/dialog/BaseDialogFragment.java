/*
 * Builds every app dialog from one layout frame. onCreateDialog hands a fresh Builder to the
 * subclass's build, which fills in the parts, and then calls create. create inflates the title
 * frame and appends the message, the custom view and the button panel into its content area in
 * that order. A Builder lives for one onCreateDialog call only, so a recreated dialog is described
 * again by build.
 */
package com.bellenor.obdenia.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;

import eu.obdenia.app.databinding.DialogPartButtonBinding;
import eu.obdenia.app.databinding.DialogPartButtonPanelBinding;
import eu.obdenia.app.databinding.DialogPartButtonSeparatorBinding;
import eu.obdenia.app.databinding.DialogPartCustomBinding;
import eu.obdenia.app.databinding.DialogPartMessageBinding;
import eu.obdenia.app.databinding.DialogPartTitleBinding;

/**
 * A dialog that subclasses describe in build: a title, a message or a view of their own, and
 * buttons. A button does not close the dialog by itself; its listener does (dismiss()).
 */
public abstract class BaseDialogFragment extends DialogFragment {

	protected abstract Builder build(Builder builder);

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return build(new Builder(requireContext())).create();
	}

	public static class Builder {
		private final Context context;
		private CharSequence title;
		private CharSequence message;
		private View view;
		/**
		 * Set together with view, as left, top, right, bottom; create reads it only when view is
		 * set.
		 */
		private int[] viewPadding;
		private final ArrayList<CharSequence> buttonTexts = new ArrayList<>();
		private final ArrayList<View.OnClickListener> buttonListeners = new ArrayList<>();

		/**
		 * Package-private, so builders only come from onCreateDialog.
		 */
		Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(CharSequence title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(CharSequence message) {
			this.message = message;
			return this;
		}

		public Builder setView(View view, int left, int top, int right, int bottom) {
			this.view = view;
			this.viewPadding = new int[]{left, top, right, bottom};
			return this;
		}

		/** The negative button comes before the positive one. */
		public Builder setNegativeButton(int textRes, View.OnClickListener listener) {
			// Inserted at index 0 together with its listener, so the two lists stay index-aligned.
			// If this is called twice, the later negative button comes first.
			buttonTexts.add(0, context.getString(textRes));
			buttonListeners.add(0, listener);
			return this;
		}

		public Builder setPositiveButton(int textRes, View.OnClickListener listener) {
			buttonTexts.add(context.getString(textRes));
			buttonListeners.add(listener);
			return this;
		}

		Dialog create() {
			LayoutInflater inflater = LayoutInflater.from(context);
			DialogPartTitleBinding frame = DialogPartTitleBinding.inflate(inflater);
			// An empty or null title hides the title view instead of leaving an empty line.
			if (title != null && title.length() > 0)
				frame.sdlTitle.setText(title);
			else
				frame.sdlTitle.setVisibility(View.GONE);
			if (message != null)
				DialogPartMessageBinding.inflate(inflater, frame.sdlContent, true).sdlMessage.setText(message);
			if (view != null) {
				DialogPartCustomBinding custom = DialogPartCustomBinding.inflate(inflater, frame.sdlContent, true);
				custom.sdlCustom.setPadding(viewPadding[0], viewPadding[1], viewPadding[2], viewPadding[3]);
				custom.sdlCustom.addView(view);
			}
			if (!buttonTexts.isEmpty()) {
				DialogPartButtonPanelBinding panel = DialogPartButtonPanelBinding.inflate(inflater, frame.sdlContent, true);
				for (int i = 0; i < buttonTexts.size(); i++) {
					// A separator goes before every button but the first, so three buttons give
					// two separators.
					if (i > 0) DialogPartButtonSeparatorBinding.inflate(inflater, panel.dialogButtonPanel, true);
					Button button = DialogPartButtonBinding.inflate(inflater, panel.dialogButtonPanel, true).getRoot();
					button.setText(buttonTexts.get(i));
					button.setOnClickListener(buttonListeners.get(i));
				}
			}
			AppCompatDialog dialog = new AppCompatDialog(context);
			// The window title is turned off before setContentView, because Android requires
			// window features to be requested before content is set. The frame draws its own
			// title.
			dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(frame.getRoot());
			return dialog;
		}
	}
}
