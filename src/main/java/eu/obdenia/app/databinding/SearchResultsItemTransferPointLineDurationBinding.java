/*
 * Gives typed access to a LinearLayout-rooted layout with two text views and an image. It shares
 * the search_res_item_line_2_elem_1_1, transfer_image and transfer_text_1 ids with the first-point
 * binding but binds only these three. inflate routes to bind, which needs all three to be found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineDurationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    /**
     * Looked up by transfer_text_1; unlike the plain point-line binding, which uses transfer_text,
     * this binding has no transferText field.
     */
    @NonNull
    public final TextView transferText1;

    private SearchResultsItemTransferPointLineDurationBinding(@NonNull LinearLayout rootView,
                                                              @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
                                                              @NonNull TextView transferText1) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferText1 = transferText1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the root keeps no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding inflate(@NonNull LayoutInflater inflater,
                                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_duration, parent, false);
        // Manual attach: inflate was asked not to attach so that it returns the inflated root,
        // which bind needs, rather than parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineDurationBinding bind(@NonNull View rootView) {
        int id;
        // Three lookups run in order; a layout missing only transfer_text_1 passes two checks and
        // then breaks with id set to transfer_text_1.
        missingId: {
            id = R.id.search_res_item_line_2_elem_1_1;
            TextView searchResItemLine2Elem11 = ViewBindings.findChildViewById(rootView, id);
            if (searchResItemLine2Elem11 == null) {
                break missingId;
            }

            id = R.id.transfer_image;
            AppCompatImageView transferImage = ViewBindings.findChildViewById(rootView, id);
            if (transferImage == null) {
                break missingId;
            }

            id = R.id.transfer_text_1;
            TextView transferText1 = ViewBindings.findChildViewById(rootView, id);
            if (transferText1 == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new SearchResultsItemTransferPointLineDurationBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferText1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
