/*
 * Binds the order_activity_layer_1 layout to typed fields. inflate builds the tree and hands its
 * root to bind, which finds eleven required children by id under the root and passes them, with
 * the root, to the private constructor. One child, order_passenger_data_contacts_divider, is not
 * stored as a view; it is handed to HorizontalDividerGrayListView2Binding.bind, and the field
 * holds that nested binding. Fields are final and set once, so an instance stays tied to the views
 * of the tree it was built from.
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

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;

import eu.obdenia.app.R;

public final class OrderActivityLayer1Binding implements ViewBinding {
    /**
     * Never looked up by id: bind receives it directly and casts it, so the layout's top element
     * must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView addSecondNumberTitle;

    @NonNull
    public final TextView addSecondNumberTitleButton;

    @NonNull
    public final TextView contactsTitle;

    @NonNull
    public final TextView deleteSecondNumberTitle;

    @NonNull
    public final TextView deleteSecondNumberTitleButton;

    /**
     * This field and the other three line fields are typed as EditTextSpecialHint, so the layout
     * must use that class for these ids or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final EditTextSpecialHint line12EditText;

    @NonNull
    public final EditTextSpecialHint line1EditText;

    @NonNull
    public final EditTextSpecialHint line2EditText;

    @NonNull
    public final EditTextSpecialHint line3EditText;

    @NonNull
    public final RelativeLayout mainItemLayout;

    /**
     * Holds the nested binding built from the child with id order_passenger_data_contacts_divider,
     * not that View itself.
     */
    @NonNull
    public final HorizontalDividerGrayListView2Binding orderPassengerDataContactsDivider;

    /**
     * Private, so instances come only from bind, after every required view has been found.
     */
    private OrderActivityLayer1Binding(@NonNull FrameLayout rootView,
                                       @NonNull TextView addSecondNumberTitle,
                                       @NonNull TextView addSecondNumberTitleButton,
                                       @NonNull TextView contactsTitle,
                                       @NonNull TextView deleteSecondNumberTitle,
                                       @NonNull TextView deleteSecondNumberTitleButton,
                                       @NonNull EditTextSpecialHint line12EditText,
                                       @NonNull EditTextSpecialHint line1EditText,
                                       @NonNull EditTextSpecialHint line2EditText,
                                       @NonNull EditTextSpecialHint line3EditText,
                                       @NonNull RelativeLayout mainItemLayout,
                                       @NonNull HorizontalDividerGrayListView2Binding orderPassengerDataContactsDivider) {
        this.rootView = rootView;
        this.addSecondNumberTitle = addSecondNumberTitle;
        this.addSecondNumberTitleButton = addSecondNumberTitleButton;
        this.contactsTitle = contactsTitle;
        this.deleteSecondNumberTitle = deleteSecondNumberTitle;
        this.deleteSecondNumberTitleButton = deleteSecondNumberTitleButton;
        this.line12EditText = line12EditText;
        this.line1EditText = line1EditText;
        this.line2EditText = line2EditText;
        this.line3EditText = line3EditText;
        this.mainItemLayout = mainItemLayout;
        this.orderPassengerDataContactsDivider = orderPassengerDataContactsDivider;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderActivityLayer1Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params and is not attached; the caller must
        // add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityLayer1Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root itself rather than parent,
        // which bind needs. parent still supplies layout params, and attaching by hand below
        // requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.order_activity_layer_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws even though the root was already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static OrderActivityLayer1Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id.
        int id;
        missingId: {
            // Each lookup searches the views below rootView for the id and returns null when none
            // matches. The declared type is applied at the assignment, so a view of another class
            // throws ClassCastException here rather than producing the missing-view error.
            TextView addSecondNumberTitle = ViewBindings.findChildViewById(rootView, R.id.add_second_number_title);
            if (addSecondNumberTitle == null) {
                id = R.id.add_second_number_title;
                break missingId;
            }

            TextView addSecondNumberTitleButton = ViewBindings.findChildViewById(rootView, R.id.add_second_number_title_button);
            if (addSecondNumberTitleButton == null) {
                id = R.id.add_second_number_title_button;
                break missingId;
            }

            TextView contactsTitle = ViewBindings.findChildViewById(rootView, R.id.contacts_title);
            if (contactsTitle == null) {
                id = R.id.contacts_title;
                break missingId;
            }

            TextView deleteSecondNumberTitle = ViewBindings.findChildViewById(rootView, R.id.delete_second_number_title);
            if (deleteSecondNumberTitle == null) {
                id = R.id.delete_second_number_title;
                break missingId;
            }

            TextView deleteSecondNumberTitleButton = ViewBindings.findChildViewById(rootView, R.id.delete_second_number_title_button);
            if (deleteSecondNumberTitleButton == null) {
                id = R.id.delete_second_number_title_button;
                break missingId;
            }

            EditTextSpecialHint line12EditText = ViewBindings.findChildViewById(rootView, R.id.line_1_2_edit_text);
            if (line12EditText == null) {
                id = R.id.line_1_2_edit_text;
                break missingId;
            }

            EditTextSpecialHint line1EditText = ViewBindings.findChildViewById(rootView, R.id.line_1_edit_text);
            if (line1EditText == null) {
                id = R.id.line_1_edit_text;
                break missingId;
            }

            EditTextSpecialHint line2EditText = ViewBindings.findChildViewById(rootView, R.id.line_2_edit_text);
            if (line2EditText == null) {
                id = R.id.line_2_edit_text;
                break missingId;
            }

            EditTextSpecialHint line3EditText = ViewBindings.findChildViewById(rootView, R.id.line_3_edit_text);
            if (line3EditText == null) {
                id = R.id.line_3_edit_text;
                break missingId;
            }

            RelativeLayout mainItemLayout = ViewBindings.findChildViewById(rootView, R.id.main_item_layout);
            if (mainItemLayout == null) {
                id = R.id.main_item_layout;
                break missingId;
            }

            // Kept as a plain View because it only serves as the root handed to the nested
            // binding's bind below.
            View orderPassengerDataContactsDivider = ViewBindings.findChildViewById(rootView, R.id.order_passenger_data_contacts_divider);
            if (orderPassengerDataContactsDivider == null) {
                id = R.id.order_passenger_data_contacts_divider;
                break missingId;
            }
            // Runs before the constructor, so any failure inside the nested bind leaves this
            // method before an OrderActivityLayer1Binding exists.
            HorizontalDividerGrayListView2Binding binding_orderPassengerDataContactsDivider = HorizontalDividerGrayListView2Binding.bind(orderPassengerDataContactsDivider);

            // The root cast happens only after all eleven lookups succeed, so a wrong root type
            // shows up after the id checks, not in place of them.
            return new OrderActivityLayer1Binding((FrameLayout) rootView, addSecondNumberTitle,
                    addSecondNumberTitleButton, contactsTitle, deleteSecondNumberTitle,
                    deleteSecondNumberTitleButton, line12EditText, line1EditText, line2EditText,
                    line3EditText, mainItemLayout, binding_orderPassengerDataContactsDivider);
        }
        // Reached only through a break. For example, if contacts_title and line_3_edit_text are
        // both absent, the checks stop at contacts_title, and the message names it as
        // package:id/contacts_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
