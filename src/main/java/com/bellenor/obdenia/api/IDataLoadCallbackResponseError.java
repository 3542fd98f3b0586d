package com.bellenor.obdenia.api;

/** An error the server reported for a call made with an IDataLoadCallback (null when the call itself failed). */
public interface IDataLoadCallbackResponseError {
}
