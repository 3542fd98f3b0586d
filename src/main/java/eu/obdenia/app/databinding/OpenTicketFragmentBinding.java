/*
 * Binds the open_ticket_fragment layout to typed fields. inflate builds the view tree and passes
 * its root to bind. bind looks up five required children by id and hands them to the private
 * constructor, so any instance it returns holds only non-null views.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OpenTicketFragmentBinding implements ViewBinding {
    /**
     * bind casts the given root to this type, so the layout's top element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout loaderLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView searchBtn;

    @NonNull
    public final EditText securityCodeText;

    @NonNull
    public final EditText ticketNumberText;

    private OpenTicketFragmentBinding(@NonNull FrameLayout rootView,
                                      @NonNull FrameLayout loaderLayout, @NonNull ProgressBar progressBar,
                                      @NonNull TextView searchBtn, @NonNull EditText securityCodeText,
                                      @NonNull EditText ticketNumberText) {
        this.rootView = rootView;
        this.loaderLayout = loaderLayout;
        this.progressBar = progressBar;
        this.searchBtn = searchBtn;
        this.securityCodeText = securityCodeText;
        this.ticketNumberText = ticketNumberText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenTicketFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached; the
        // caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenTicketFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the returned view is the layout root rather than parent,
        // which is what bind needs; parent still supplies layout params. Attaching is done by hand
        // below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.open_ticket_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws even though the root has already
        // been added to parent.
        return bind(root);
    }

    @NonNull
    public static OpenTicketFragmentBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id.
        int id;
        missingId: {
            FrameLayout loaderLayout = ViewBindings.findChildViewById(rootView, R.id.loaderLayout);
            if (loaderLayout == null) {
                id = R.id.loaderLayout;
                break missingId;
            }

            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            if (progressBar == null) {
                id = R.id.progress_bar;
                break missingId;
            }

            TextView searchBtn = ViewBindings.findChildViewById(rootView, R.id.searchBtn);
            if (searchBtn == null) {
                id = R.id.searchBtn;
                break missingId;
            }

            EditText securityCodeText = ViewBindings.findChildViewById(rootView, R.id.securityCodeText);
            if (securityCodeText == null) {
                id = R.id.securityCodeText;
                break missingId;
            }

            EditText ticketNumberText = ViewBindings.findChildViewById(rootView, R.id.ticketNumberText);
            if (ticketNumberText == null) {
                id = R.id.ticketNumberText;
                break missingId;
            }

            // The cast runs only after all five lookups succeed, so a root that is not a
            // FrameLayout fails with ClassCastException instead of the missing-view message.
            return new OpenTicketFragmentBinding((FrameLayout) rootView, loaderLayout, progressBar,
                    searchBtn, securityCodeText, ticketNumberText);
        }
        // Lookups run in field order, so if searchBtn and ticketNumberText are both absent, the
        // message names only searchBtn, in the form package:id/searchBtn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
