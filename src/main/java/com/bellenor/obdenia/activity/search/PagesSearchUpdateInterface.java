package com.bellenor.obdenia.activity.search;

/**
 * Told by SearchResultArrayAdapter when the user scrolls near the end of the rows shown so far.
 */
public interface PagesSearchUpdateInterface {
    void reachedEndOfThePage();
}
