/*
 * Gives fragments shared helpers for hiding the soft keyboard, opening an info alert activity and
 * navigating without crashing. The helpers keep no state and read the host activity or context
 * only when called.
 */
package com.bellenor.obdenia.activity.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bellenor.obdenia.activity.alerts.AlertInfoStyle

abstract class BaseFragment : Fragment() {

    protected fun hideKeyboard(v: View?, root: View?) {
        // Returns quietly when the fragment has no host activity.
        val activity = activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Fall back to the focused view, or a throwaway view when nothing has focus
        val view = v ?: activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
        // Focus moves to root only when one is passed.
        root?.requestFocus()
    }

    protected fun openInfoAlert(alertText: String?, alertImage: String?) {
        // requireContext throws if the fragment is detached, unlike hideKeyboard.
        startActivity(AlertInfoStyle.createIntent(requireContext(), "ALERT_INFO_STYLE", alertText, alertImage))
    }

    protected fun navigate(directions: NavDirections) {
        try {
            findNavController().navigate(directions)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
