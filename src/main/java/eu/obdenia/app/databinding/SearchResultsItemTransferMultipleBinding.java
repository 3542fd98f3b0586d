/*
 * Gives typed access to a ConstraintLayout-rooted layout with an image, a text, a rating bar, a
 * LinearLayout and the vTop and vBottom views. It mirrors the multiple-air binding but swaps the
 * second image for iconText and adds ratingBar, so bind performs six lookups instead of five.
 * inflate creates the views and hands the root to bind, which returns an instance only when every
 * one of the six ids resolves.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchResultsItemTransferMultipleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView iconText;

    @NonNull
    public final LinearLayout line;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final View vBottom;

    @NonNull
    public final View vTop;

    private SearchResultsItemTransferMultipleBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull AppCompatImageView iconImage, @NonNull TextView iconText, @NonNull LinearLayout line,
                                                     @NonNull RatingBar ratingBar, @NonNull View vBottom, @NonNull View vTop) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.iconText = iconText;
        this.line = line;
        this.ratingBar = ratingBar;
        this.vBottom = vBottom;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the root gets no layout params from a
        // container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.search_results_item_transfer_multiple, parent, false);
        // inflate above was told not to attach, so it returned the root rather than parent; the
        // root is added here only when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultsItemTransferMultipleBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id first and breaks on null, so the constructor is skipped and the
        // throw names the missing view; a layout lacking ratingBar fails on the fourth check after
        // three successful lookups.
        missingId: {
            id = R.id.icon_image;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.icon_text;
            TextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.line;
            LinearLayout line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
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

            return new SearchResultsItemTransferMultipleBinding((ConstraintLayout) rootView, iconImage,
                    iconText, line, ratingBar, vBottom, vTop);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
