/*
 * Holds the SpreadingButton found by id in an FAQ row, so ArrayAdapterForFaqs can set its title,
 * text and collapsed state on each bind.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.account.view.SpreadingButton;

import md.svs.app.R;

public class ViewHolderForFaqs extends RecyclerView.ViewHolder {

    SpreadingButton spreadingButton;

    public ViewHolderForFaqs(View view) {
        super(view);
        this.spreadingButton = (SpreadingButton) view.findViewById(R.id.spreading_button);
    }
}
