/*
 * Gives typed access to a LinearLayout-rooted layout with two text views, an image and a
 * FrameLayout. bind is the one place where views are resolved. Both inflate overloads route
 * through it, and it produces an instance only after all four ids are found below the root.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferPointLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView searchResItemLine2Elem11;

    @NonNull
    public final AppCompatImageView transferImage;

    /**
     * Typed as FrameLayout; bind's lookup of transfer_image_2 throws ClassCastException if the
     * layout places another view type under that id.
     */
    @NonNull
    public final FrameLayout transferImage2;

    @NonNull
    public final TextView transferText;

    private SearchResultsItemTransferPointLineBinding(@NonNull LinearLayout rootView,
                                                      @NonNull TextView searchResItemLine2Elem11, @NonNull AppCompatImageView transferImage,
                                                      @NonNull FrameLayout transferImage2, @NonNull TextView transferText) {
        this.rootView = rootView;
        this.searchResItemLine2Elem11 = searchResItemLine2Elem11;
        this.transferImage = transferImage;
        this.transferImage2 = transferImage2;
        this.transferText = transferText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate is told not to attach so it returns the inflated root; a given parent still
        // supplies layout params, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.search_results_item_transfer_point_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferPointLineBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; a break leaves id on the first failing one, which the throw
        // below turns into a resource name.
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

            id = R.id.transfer_image_2;
            FrameLayout transferImage2 = ViewBindings.findChildViewById(rootView, id);
            if (transferImage2 == null) {
                break missingId;
            }

            id = R.id.transfer_text;
            TextView transferText = ViewBindings.findChildViewById(rootView, id);
            if (transferText == null) {
                break missingId;
            }

            // Reachable only when every lookup returned non-null; the cast requires rootView to be
            // a LinearLayout.
            return new SearchResultsItemTransferPointLineBinding((LinearLayout) rootView,
                    searchResItemLine2Elem11, transferImage, transferImage2, transferText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning a partly filled binding, so every
        // public field of an instance is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
