/*
 * Gives typed access to a ConstraintLayout-rooted layout with two image views, a LinearLayout and
 * two plain views named vTop and vBottom. Either an inflate overload or the caller's own view
 * reaches bind. It looks the five children up in a fixed order and builds an instance only when
 * all five are present; otherwise it throws, naming the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferMultipleAirBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * If the view behind icon_image is not an AppCompatImageView, the assignment in bind throws
     * ClassCastException; the icon layout binds the same id as a plain ImageView.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final ImageView iconImage2;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    private SearchResultsItemTransferMultipleAirBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull AppCompatImageView iconImage, @NonNull ImageView iconImage2,
                                                        @NonNull LinearLayout line, @NonNull View vBottom, @NonNull View vTop) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconImage2 = iconImage2;
        this.line = line;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params are taken from a container and nothing is attached; the
        // caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_item_transfer_multiple_air, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleAirBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that, after a break, it holds the first id that
        // failed: with icon_image found and icon_image_2 absent, the second check breaks and the
        // message names icon_image_2.
        int id;
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_image_2;
            ImageView iconImage2 = ViewBindings.findChildViewById(rootView, id);
            if (iconImage2 == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.vBottom;
            View vBottom = ViewBindings.findChildViewById(rootView, id);
            if (vBottom == null) {
                break missingId;
            }

            id = R.id.vTop;
            View vTop = ViewBindings.findChildViewById(rootView, id);
            if (vTop == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new SearchResultsItemTransferMultipleAirBinding((ConstraintLayout) rootView, iconImage,
                    iconImage2, line, vBottom, vTop);
        }
        // The message carries the failed id's resource name, for example "eu.obdenia.app:id/vTop".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
