/*
 * Gives typed access to a LinearLayout-rooted layout with an image and four text views, three of
 * them numbered transfer texts. It has every field of the duration binding plus transferText2 and
 * transferText3. The inflate overloads create the views and pass the root to bind. bind finds all
 * five children or throws, so callers can use every field without null checks.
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

public final class SearchResultsItemTransferPointLineFirstBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    @NonNull
    public final TextView transferText1;

    /**
     * transferText1 to transferText3 map to transfer_text_1 through transfer_text_3 in that order;
     * swapped ids in the layout would still bind without error, as all three are TextViews.
     */
    @NonNull
    public final TextView transferText2;

    @NonNull
    public final TextView transferText3;

    private SearchResultsItemTransferPointLineFirstBinding(@NonNull LinearLayout rootView,
                                                           @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
                                                           @NonNull TextView transferText1, @NonNull TextView transferText2,
                                                           @NonNull TextView transferText3) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferText1 = transferText1;
        this.transferText2 = transferText2;
        this.transferText3 = transferText3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller owns placing getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding inflate(@NonNull LayoutInflater inflater,
                                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching here makes inflate return the root itself; attachment, if asked, follows
        // via addView.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line_first, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineFirstBinding bind(@NonNull View rootView) {
        int id;
        // The five checks share one exit: each sets id, and a null result breaks to the throw with
        // id still naming that view; if transfer_text_3 alone is missing, four lookups succeed and
        // the fifth breaks.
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

            id = R.id.transfer_text_2;
            TextView transferText2 = ViewBindings.findChildViewById(rootView, id);
            if (transferText2 == null) {
                break missingId;
            }

            id = R.id.transfer_text_3;
            TextView transferText3 = ViewBindings.findChildViewById(rootView, id);
            if (transferText3 == null) {
                break missingId;
            }

            return new SearchResultsItemTransferPointLineFirstBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferText1, transferText2, transferText3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the resource name, so callers see which of the five
        // ids failed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
