/*
 * Looks up the views of one wagon-choice row: a checkable wagon image and number, text views for
 * type, class, price and seat count, and the content layout that holds them.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.common.CheckableImageView;
import com.bellenor.obdenia.common.CheckableTextView;

import md.svs.app.R;

public class ViewHolderVagonChoice extends RecyclerView.ViewHolder {

    final CheckableImageView wagonImage;
    final CheckableTextView wagonNumber;

    final TextView vagon_type;
    final TextView vagon_class;

    final TextView vagon_price;
    final TextView vagon_amount_of_seats;
    /**
     * The only public field, so code outside this package can reach the content layout; the other
     * fields are package-private.
     */
    public final LinearLayout contentLayout;

    public ViewHolderVagonChoice(View view) {
        super(view);
        contentLayout = (LinearLayout) view.findViewById(R.id.vagon_choice_layout_content);
        wagonImage = (CheckableImageView) view.findViewById(R.id.vagon_image);
        this.wagonNumber = (CheckableTextView) view.findViewById(R.id.vagon_number);

        this.vagon_type = (TextView) view.findViewById(R.id.vagon_type);
        this.vagon_class = (TextView) view.findViewById(R.id.vagon_class);

        this.vagon_price = (TextView) view.findViewById(R.id.vagon_price);
        this.vagon_amount_of_seats = (TextView) view.findViewById(R.id.vagon_amount_of_seats);
    }
}
