/*
 * Gives typed access to a FrameLayout-rooted layout holding one required text view. It has the
 * same shape as the text-layout binding but inflates search_results_item_transfer_text_layout_1,
 * so each class must be used with its own layout. bind returns an instance only when icon_text is
 * found.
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

public final class SearchResultsItemTransferTextLayout1Binding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView iconText;

    private SearchResultsItemTransferTextLayout1Binding(@NonNull FrameLayout rootView,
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
    public static SearchResultsItemTransferTextLayout1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayout1Binding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching inside inflate makes it return the root that bind expects; addView
        // attaches afterwards when requested.
        View root = inflater.inflate(R.layout.search_results_item_transfer_text_layout_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferTextLayout1Binding bind(@NonNull View rootView) {
        int id;
        // Single lookup: if icon_text is absent, the block breaks with id still set to it.
        missingId:
        {
            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new SearchResultsItemTransferTextLayout1Binding((FrameLayout) rootView, iconText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no instance ever exists without iconText.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
