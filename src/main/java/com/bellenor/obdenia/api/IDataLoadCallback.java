package com.bellenor.obdenia.api;

/** Receives the answer of a server call made with a callback, or its failure. */
public interface IDataLoadCallback {
    void onComplete(Object object);

    void onError(Throwable t, IDataLoadCallbackResponseError apiError);
}
