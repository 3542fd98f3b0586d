/*
 * Binds a list of FAQ elements to a RecyclerView, one expandable SpreadingButton row per element.
 * Each row shows the element's title and description. ViewHolderForFaqs supplies the button found
 * in the inflated layout. The list is kept by reference, so the row count follows its current
 * size.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.api.ApiGetFaqData;

import java.util.ArrayList;

import md.svs.app.R;

public class ArrayAdapterForFaqs extends RecyclerView.Adapter<ViewHolderForFaqs> {

    private final ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray;

    public ArrayAdapterForFaqs(AdapterInterface settingsActivityNewTest,
                               ArrayList<ApiGetFaqData.FaqElement> dowloadedFaqArray) {
        this.dowloadedFaqArray = dowloadedFaqArray;
    }

    @Override
    public ViewHolderForFaqs onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_spreading_button_faq, parent, false);
        return new ViewHolderForFaqs(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderForFaqs holder, int position) {
        holder.spreadingButton.setPlainText(dowloadedFaqArray.get(position).getDescr());
        holder.spreadingButton.setTitleText(dowloadedFaqArray.get(position).getTitle());
        // Collapses the button on every bind, because a recycled holder may still be expanded from
        // the row it showed before.
        holder.spreadingButton.shrinkContent();
    }

    @Override
    public int getItemCount() {
        return dowloadedFaqArray.size();
    }
}
