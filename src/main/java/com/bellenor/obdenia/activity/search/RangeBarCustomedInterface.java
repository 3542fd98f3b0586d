package com.bellenor.obdenia.activity.search;

/**
 * Told by RangeBarCustomed where a thumb now stands (0 to 100), with the tag the bar was given.
 */
public interface RangeBarCustomedInterface {
    void leftThumbMoved(int id, int value);

    void rightThumbMoved(int id, int value);
}
