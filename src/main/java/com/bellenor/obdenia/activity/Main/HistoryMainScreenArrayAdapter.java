/*
 * Binds a list of ids to rows and takes each row's two titles from the from and to maps under the
 * same id. The three collections are stored as given, not copied. The caller must therefore keep
 * them in step and notify the adapter after changing them. A tap on a row reports that row's id
 * and position through the AdapterInterface.
 */
package com.bellenor.obdenia.activity.Main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;

import java.util.List;
import java.util.Map;

import eu.obdenia.app.databinding.ListItemForHistoryMainScreenBinding;

/**
 * The home screen's recent searches: one row per id, from and to looked up by that id. A tap on
 * a row hands its id (and position) back to the screen.
 */
public class HistoryMainScreenArrayAdapter extends RecyclerView.Adapter<HistoryMainScreenArrayAdapter.ViewHolder> {
    private final Context context;
    private final AdapterInterface adapterInterface;
    private final List<String> ids;
    private final Map<String, String> from;
    private final Map<String, String> to;

    public HistoryMainScreenArrayAdapter(Context context, AdapterInterface adapterInterface,
                                         List<String> ids, Map<String, String> from, Map<String, String> to) {
        this.context = context;
        this.adapterInterface = adapterInterface;
        this.ids = ids;
        this.from = from;
        this.to = to;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListItemForHistoryMainScreenBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An id missing from from or to gives a null title, which shows as empty text.
        String id = ids.get(position);
        holder.binding.directionTitle1.setText(from.get(id));
        holder.binding.directionTitle2.setText(to.get(id));
        // The id is captured when the row is bound, but the position is read when the tap happens.
        // During a removal that position can be RecyclerView.NO_POSITION (-1).
        holder.itemView.setOnClickListener(v -> adapterInterface.listViewButtonClick(id, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // The row count follows ids alone, so both maps must cover every id for the titles to
        // show.
        return ids.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ListItemForHistoryMainScreenBinding binding;

        ViewHolder(ListItemForHistoryMainScreenBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
