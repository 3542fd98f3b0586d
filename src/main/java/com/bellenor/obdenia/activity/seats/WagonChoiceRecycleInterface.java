package com.bellenor.obdenia.activity.seats;

/**
 * Told which wagon (its position in the train's wagon list) the user tapped in the wagon strip.
 */
public interface WagonChoiceRecycleInterface {
    void onWagonPressed(int position);
}
