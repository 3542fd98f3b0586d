package com.bellenor.obdenia.fragment;

/**
 * The app's name for the library's dialog base (com.bellenor.obdenia.lib.dialog.BaseDialogFragment).
 */
public abstract class BaseDialogFragment extends com.bellenor.obdenia.lib.dialog.BaseDialogFragment {
}
