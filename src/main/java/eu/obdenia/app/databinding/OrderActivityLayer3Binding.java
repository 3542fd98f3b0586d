/*
 * Binds the order_activity_layer_3 layout to typed fields. inflate builds the tree and passes its
 * root to bind, which finds eleven required children by id and passes them, with the root, to the
 * private constructor. Three of those children are not kept as views but handed to nested
 * bindings: two HorizontalDividerGrayListViewBinding and one CheckboxCustomBlackBinding, and the
 * fields hold those bindings. mainItemLayout is the root itself rather than a child, so it and
 * getRoot return the same LinearLayout.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class OrderActivityLayer3Binding implements ViewBinding {
    /**
     * bind casts the given root to LinearLayout twice, once for this field and once for
     * mainItemLayout, so the layout's top element must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout activeBonuses;

    /**
     * activeLine2Divider and disLine2Divider share this nested binding type, but each is built
     * from a different child view.
     */
    @NonNull
    public final HorizontalDividerGrayListViewBinding activeLine2Divider;

    @NonNull
    public final TextView activeLine2Text;

    @NonNull
    public final RelativeLayout activeLine3;

    /**
     * Holds the CheckboxCustomBlackBinding built from the child with id active_line_3_checkbox,
     * not that View itself.
     */
    @NonNull
    public final CheckboxCustomBlackBinding activeLine3Checkbox;

    @NonNull
    public final TextView activeLine3Text;

    @NonNull
    public final RelativeLayout disActiveBonuses;

    @NonNull
    public final TextView disLine1;

    @NonNull
    public final TextView disLine2;

    @NonNull
    public final HorizontalDividerGrayListViewBinding disLine2Divider;

    @NonNull
    public final TextView disLine3;

    /**
     * Same object as rootView: bind assigns the cast root here without any id lookup, so no
     * missing-view check covers it.
     */
    @NonNull
    public final LinearLayout mainItemLayout;

    /**
     * Private, so instances come only from bind, which supplies the root twice: as rootView and as
     * mainItemLayout.
     */
    private OrderActivityLayer3Binding(@NonNull LinearLayout rootView,
                                       @NonNull RelativeLayout activeBonuses,
                                       @NonNull HorizontalDividerGrayListViewBinding activeLine2Divider,
                                       @NonNull TextView activeLine2Text,
                                       @NonNull RelativeLayout activeLine3,
                                       @NonNull CheckboxCustomBlackBinding activeLine3Checkbox,
                                       @NonNull TextView activeLine3Text,
                                       @NonNull RelativeLayout disActiveBonuses,
                                       @NonNull TextView disLine1,
                                       @NonNull TextView disLine2,
                                       @NonNull HorizontalDividerGrayListViewBinding disLine2Divider,
                                       @NonNull TextView disLine3,
                                       @NonNull LinearLayout mainItemLayout) {
        this.rootView = rootView;
        this.activeBonuses = activeBonuses;
        this.activeLine2Divider = activeLine2Divider;
        this.activeLine2Text = activeLine2Text;
        this.activeLine3 = activeLine3;
        this.activeLine3Checkbox = activeLine3Checkbox;
        this.activeLine3Text = activeLine3Text;
        this.disActiveBonuses = disActiveBonuses;
        this.disLine1 = disLine1;
        this.disLine2 = disLine2;
        this.disLine2Divider = disLine2Divider;
        this.disLine3 = disLine3;
        this.mainItemLayout = mainItemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderActivityLayer3Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderActivityLayer3Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the layout root rather than parent. When
        // attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.order_activity_layer_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderActivityLayer3Binding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child view and reports its id.
        int id;
        missingId: {
            // Checks run in this order down to dis_line_3. The first null sets id and leaves the
            // block, so later views are never looked up.
            RelativeLayout activeBonuses = ViewBindings.findChildViewById(rootView, R.id.active_bonuses);
            if (activeBonuses == null) {
                id = R.id.active_bonuses;
                break missingId;
            }

            View activeLine2Divider = ViewBindings.findChildViewById(rootView, R.id.active_line_2_divider);
            if (activeLine2Divider == null) {
                id = R.id.active_line_2_divider;
                break missingId;
            }
            // Built right after its null check and before the next lookup, so a failure in the
            // nested bind stops this method before the later ids are checked.
            HorizontalDividerGrayListViewBinding binding_activeLine2Divider = HorizontalDividerGrayListViewBinding.bind(activeLine2Divider);

            TextView activeLine2Text = ViewBindings.findChildViewById(rootView, R.id.active_line_2_text);
            if (activeLine2Text == null) {
                id = R.id.active_line_2_text;
                break missingId;
            }

            RelativeLayout activeLine3 = ViewBindings.findChildViewById(rootView, R.id.active_line_3);
            if (activeLine3 == null) {
                id = R.id.active_line_3;
                break missingId;
            }

            View activeLine3Checkbox = ViewBindings.findChildViewById(rootView, R.id.active_line_3_checkbox);
            if (activeLine3Checkbox == null) {
                id = R.id.active_line_3_checkbox;
                break missingId;
            }
            // The field keeps this nested binding rather than the View found under
            // active_line_3_checkbox.
            CheckboxCustomBlackBinding binding_activeLine3Checkbox = CheckboxCustomBlackBinding.bind(activeLine3Checkbox);

            TextView activeLine3Text = ViewBindings.findChildViewById(rootView, R.id.active_line_3_text);
            if (activeLine3Text == null) {
                id = R.id.active_line_3_text;
                break missingId;
            }

            RelativeLayout disActiveBonuses = ViewBindings.findChildViewById(rootView, R.id.dis_active_bonuses);
            if (disActiveBonuses == null) {
                id = R.id.dis_active_bonuses;
                break missingId;
            }

            TextView disLine1 = ViewBindings.findChildViewById(rootView, R.id.dis_line_1);
            if (disLine1 == null) {
                id = R.id.dis_line_1;
                break missingId;
            }

            TextView disLine2 = ViewBindings.findChildViewById(rootView, R.id.dis_line_2);
            if (disLine2 == null) {
                id = R.id.dis_line_2;
                break missingId;
            }

            View disLine2Divider = ViewBindings.findChildViewById(rootView, R.id.dis_line_2_divider);
            if (disLine2Divider == null) {
                id = R.id.dis_line_2_divider;
                break missingId;
            }
            HorizontalDividerGrayListViewBinding binding_disLine2Divider = HorizontalDividerGrayListViewBinding.bind(disLine2Divider);

            TextView disLine3 = ViewBindings.findChildViewById(rootView, R.id.dis_line_3);
            if (disLine3 == null) {
                id = R.id.dis_line_3;
                break missingId;
            }

            // Not looked up: the root itself serves as main_item_layout. This cast, like the one
            // in the constructor call, throws ClassCastException if the root is not a
            // LinearLayout, and only after all eleven lookups have succeeded.
            LinearLayout mainItemLayout = (LinearLayout) rootView;

            return new OrderActivityLayer3Binding((LinearLayout) rootView, activeBonuses,
                    binding_activeLine2Divider, activeLine2Text, activeLine3,
                    binding_activeLine3Checkbox, activeLine3Text, disActiveBonuses, disLine1,
                    disLine2, binding_disLine2Divider, disLine3, mainItemLayout);
        }
        // Example: if active_line_3 and dis_line_1 are both absent, the block exits at
        // active_line_3, the fourth check, and the message names package:id/active_line_3.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
