/*
 * Groups two callback interfaces that report a vertical scroll position and a height change.
 */
package com.bellenor.obdenia.lib.view;

public class Common {
    public interface OnScrollChangedListener {
        void onScrollChanged(int scrollY);
    }

    public interface OnSizeChangedListener {
        public void onSizeChanged(int height);
    }
}
