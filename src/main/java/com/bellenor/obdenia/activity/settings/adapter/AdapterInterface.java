package com.bellenor.obdenia.activity.settings.adapter;

import android.content.Context;

/**
 * The screen behind a list adapter: it handles the taps on a row's buttons (the row's id from its
 * BUTTON_TAG, and which button) and gives the adapter its context.
 */
public interface AdapterInterface {
    void listViewButtonClick(String id, int which);

    Context getThisContext();
}
