/*
 * Finds or creates one headless DialogsFragment per activity, keyed by the library's FRAGMENT_TAG,
 * so repeated calls normally return the same instance.
 */
package com.bellenor.obdenia.dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class DialogsFragment extends com.bellenor.obdenia.lib.dialog.DialogsFragment {
	public interface IDialogsFragmentActivity {
		DialogsFragment getDialogsFragment();
	}

	public static <T extends AppCompatActivity & IDialogsFragmentActivity> DialogsFragment getInstance(T activity) {
		FragmentManager fragmentManager = activity.getSupportFragmentManager();
		DialogsFragment dialogsFragment = (DialogsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);

		if (dialogsFragment == null) {
			dialogsFragment = new DialogsFragment();

			try {
				// commit() runs the transaction later, so a second call before it runs may not
				// find this instance by tag and could create another.
				fragmentManager.beginTransaction().add(dialogsFragment, FRAGMENT_TAG).commit();
			}
			catch (Error e) {
				e.printStackTrace();
			}
		}

		return dialogsFragment;
	}
}
