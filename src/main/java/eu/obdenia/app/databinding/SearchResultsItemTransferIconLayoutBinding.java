/*
 * Gives typed access to an inflated layout whose root is a FrameLayout containing one required
 * image view. Both inflate overloads end in bind, which looks up the child by id and either
 * returns a fully filled instance or throws, so no field is ever null.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferIconLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout imageFrame;

    private SearchResultsItemTransferIconLayoutBinding(@NonNull FrameLayout rootView,
                                                       @NonNull ImageView iconImage, @NonNull FrameLayout imageFrame) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.imageFrame = imageFrame;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, so bind gets the
        // layout's own root; attaching happens by hand below.
        View root = inflater.inflate(R.layout.search_results_item_transfer_icon_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferIconLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_image;
            // Only views below rootView are searched; if icon_image is absent the block breaks
            // with id still set to it.
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            FrameLayout imageFrame = (FrameLayout) rootView;

            // Throws ClassCastException if rootView is not a FrameLayout.
            return new SearchResultsItemTransferIconLayoutBinding((FrameLayout) rootView, iconImage,
                    imageFrame);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
