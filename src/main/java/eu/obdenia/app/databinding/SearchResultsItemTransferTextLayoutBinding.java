/*
 * Gives typed access to a FrameLayout-rooted layout holding one required text view, bound by
 * icon_text. It differs from the text-layout-1 binding only in inflating
 * search_results_item_transfer_text_layout. inflate hands the root to bind, which returns an
 * instance or throws.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferTextLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iconText;

    private SearchResultsItemTransferTextLayoutBinding(@NonNull FrameLayout rootView,
                                                       @NonNull TextView iconText) {
        this.rootView = rootView;
        this.iconText = iconText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no container layout params and stays detached until the caller
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps inflate returning the inflated root instead of parent, so bind casts
        // the right view.
        View root = inflater.inflate(R.layout.search_results_item_transfer_text_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup so that a failure can name icon_text in the message.
        missingId: {
            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // The cast requires the root to be a FrameLayout; otherwise it throws
            // ClassCastException.
            return new SearchResultsItemTransferTextLayoutBinding((FrameLayout) rootView, iconText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
