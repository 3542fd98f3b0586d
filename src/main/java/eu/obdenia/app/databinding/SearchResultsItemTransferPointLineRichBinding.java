/*
 * Gives typed access to a RelativeLayout-rooted layout with four text views and an image. The text
 * fields follow the nested id scheme search_res_item_line_2_elem_1_1, _1_2, _2_1_1 and _2_1_2,
 * with the underscores dropped in the field names. Views reach bind either from an inflate
 * overload or from the caller. bind returns an instance only if all five ids are found below the
 * root; otherwise it throws.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineRichBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final TextView searchResItemLine2Elem12;

    /**
     * Field Elem211 maps to id search_res_item_line_2_elem_2_1_1 and Elem212 to _2_1_2; the digits
     * are joined without separators, so the id is the reliable key when matching fields to the
     * layout.
     */
    @NonNull
    public final TextView searchResItemLine2Elem211;

    @NonNull
    public final TextView searchResItemLine2Elem212;

    @NonNull
    public final AppCompatImageView transferImage;

    private SearchResultsItemTransferPointLineRichBinding(@NonNull RelativeLayout rootView,
                                                          @NonNull TextView searchResItemLine2Elem11, @NonNull TextView searchResItemLine2Elem12,
                                                          @NonNull TextView searchResItemLine2Elem211, @NonNull TextView searchResItemLine2Elem212,
                                                          @NonNull AppCompatImageView transferImage) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.searchResItemLine2Elem12 = searchResItemLine2Elem12;
        this.searchResItemLine2Elem211 = searchResItemLine2Elem211;
        this.searchResItemLine2Elem212 = searchResItemLine2Elem212;
        this.transferImage = transferImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding inflate(@NonNull LayoutInflater inflater,
                                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the inflated RelativeLayout rather than parent; a
        // given parent still lends layout params, and addView below attaches when asked.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_rich, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineRichBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first null; id then holds that view's id, so
        // a layout lacking both elem_1_2 and transfer_image reports only elem_1_2.
        missingId: {
            id = R.id.search_res_item_line_2_elem_1_1;
            TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem11 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_1_2;
            TextView searchResItemLine2Elem12 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem12 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_2_1_1;
            TextView searchResItemLine2Elem211 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem211 == null) {
                break missingId;
            }

            id = R.id.search_res_item_line_2_elem_2_1_2;
            TextView searchResItemLine2Elem212 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem212 == null) {
                break missingId;
            }

            id = R.id.transfer_image;
            AppCompatImageView transferImage = ViewBindings.findChildViewById(rootView, id);
            if (transferImage == null) {
                break missingId;
            }

            // Requires rootView to be a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new SearchResultsItemTransferPointLineRichBinding((RelativeLayout) rootView,
                    searchResItemLine2Elem11, searchResItemLine2Elem12, searchResItemLine2Elem211,
                    searchResItemLine2Elem212, transferImage);
        }
        // getResourceName gives the full package:id/name form of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
