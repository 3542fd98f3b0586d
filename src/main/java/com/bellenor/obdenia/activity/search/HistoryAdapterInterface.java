package com.bellenor.obdenia.activity.search;

import com.bellenor.obdenia.common.FjParamsDb;

/** Told by HistoryAdapter when the fill button of a saved search is tapped. */
public interface HistoryAdapterInterface {
    void onHistoryButtonClick(FjParamsDb.SavedFjParam savedFjParam);
}
