/*
 * Binds the order_activity_layer_4 layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds seven required children by id and passes them, with the root, to the
 * private constructor. The first child, checkbox_agreement_line, is handed to
 * CheckboxCustomWBinding.bind, and the field keeps that nested binding. mainItemLayout is found by
 * a search under the root, so it is a separate view from getRoot.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderActivityLayer4Binding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout only after all lookups succeed, so the layout's top
     * element must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Holds the nested binding built from the child with id checkbox_agreement_line, not that View
     * itself.
     */
    @NonNull
    public final CheckboxCustomWBinding checkboxAgreementLine;

    @NonNull
    public final RelativeLayout checkboxAgreementLineLayout;

    @NonNull
    public final TextView customersAgreementTxvw1;

    @NonNull
    public final TextView customersAgreementTxvw2;

    @NonNull
    public final TextView customersAgreementTxvw3;

    /**
     * bind requires exactly four text ids, numbered 1, 2, 3 and 5; no customersAgreementTxvw4 is
     * looked up or held by this class.
     */
    @NonNull
    public final TextView customersAgreementTxvw5;

    @NonNull
    public final RelativeLayout mainItemLayout;

    /**
     * Private, so instances come only from bind, after all seven required views have been found.
     */
    private OrderActivityLayer4Binding(@NonNull FrameLayout rootView,
                                       @NonNull CheckboxCustomWBinding checkboxAgreementLine,
                                       @NonNull RelativeLayout checkboxAgreementLineLayout,
                                       @NonNull TextView customersAgreementTxvw1,
                                       @NonNull TextView customersAgreementTxvw2,
                                       @NonNull TextView customersAgreementTxvw3,
                                       @NonNull TextView customersAgreementTxvw5,
                                       @NonNull RelativeLayout mainItemLayout) {
        this.rootView = rootView;
        this.checkboxAgreementLine = checkboxAgreementLine;
        this.checkboxAgreementLineLayout = checkboxAgreementLineLayout;
        this.customersAgreementTxvw1 = customersAgreementTxvw1;
        this.customersAgreementTxvw2 = customersAgreementTxvw2;
        this.customersAgreementTxvw3 = customersAgreementTxvw3;
        this.customersAgreementTxvw5 = customersAgreementTxvw5;
        this.mainItemLayout = mainItemLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderActivityLayer4Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params and is not attached; the caller must
        // add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityLayer4Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than parent.
        // Attaching is then done by hand and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.order_activity_layer_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws even though the root was already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static OrderActivityLayer4Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id.
        int id;
        missingId: {
            // Checked first, so when it is missing no other id is looked up. The nested bind runs
            // only after this check passes, and a failure in it leaves the method before
            // checkbox_agreement_line_layout is searched.
            View checkboxAgreementLine = ViewBindings.findChildViewById(rootView, R.id.checkbox_agreement_line);
            if (checkboxAgreementLine == null) {
                id = R.id.checkbox_agreement_line;
                break missingId;
            }
            CheckboxCustomWBinding binding_checkboxAgreementLine = CheckboxCustomWBinding.bind(checkboxAgreementLine);

            RelativeLayout checkboxAgreementLineLayout = ViewBindings.findChildViewById(rootView, R.id.checkbox_agreement_line_layout);
            if (checkboxAgreementLineLayout == null) {
                id = R.id.checkbox_agreement_line_layout;
                break missingId;
            }

            TextView customersAgreementTxvw1 = ViewBindings.findChildViewById(rootView, R.id.customersAgreementTxvw1);
            if (customersAgreementTxvw1 == null) {
                id = R.id.customersAgreementTxvw1;
                break missingId;
            }

            TextView customersAgreementTxvw2 = ViewBindings.findChildViewById(rootView, R.id.customersAgreementTxvw2);
            if (customersAgreementTxvw2 == null) {
                id = R.id.customersAgreementTxvw2;
                break missingId;
            }

            TextView customersAgreementTxvw3 = ViewBindings.findChildViewById(rootView, R.id.customersAgreementTxvw3);
            if (customersAgreementTxvw3 == null) {
                id = R.id.customersAgreementTxvw3;
                break missingId;
            }

            TextView customersAgreementTxvw5 = ViewBindings.findChildViewById(rootView, R.id.customersAgreementTxvw5);
            if (customersAgreementTxvw5 == null) {
                id = R.id.customersAgreementTxvw5;
                break missingId;
            }

            // Looked up among the views below the root, so main_item_layout must sit under the
            // root; the root itself is not a match for this search.
            RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, R.id.main_item_layout);
            if (mainItemLayout == null) {
                id = R.id.main_item_layout;
                break missingId;
            }

            // The FrameLayout cast runs only here, after all seven lookups have succeeded.
            return new OrderActivityLayer4Binding((FrameLayout) rootView, binding_checkboxAgreementLine,
                    checkboxAgreementLineLayout, customersAgreementTxvw1, customersAgreementTxvw2,
                    customersAgreementTxvw3, customersAgreementTxvw5, mainItemLayout);
        }
        // Example: if customersAgreementTxvw2 and main_item_layout are both absent, the block
        // stops at the fourth check, and the message names package:id/customersAgreementTxvw2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
