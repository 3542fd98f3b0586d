/*
 * Holds references to the views of the order_activity_layer_6 layout, a ConstraintLayout with a
 * promo-code text field, its title and a button. The inflate overloads build the tree and pass its
 * root to bind. bind looks up the three children by id and throws an exception that names the
 * first id it cannot find.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bellenor.obdenia.activity.account.view.CommonBlueButton;

import eu.obdenia.app.R;

public final class OrderActivityLayer6Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonBlueButton buttonPromo;

  /**
   * This is the same object as rootView, because bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout mainItemLayout;

  @NonNull
  public final EditText promoEditText;

  @NonNull
  public final TextView promoTitleText;

  private OrderActivityLayer6Binding(@NonNull ConstraintLayout rootView,
      @NonNull CommonBlueButton buttonPromo, @NonNull ConstraintLayout mainItemLayout,
      @NonNull EditText promoEditText, @NonNull TextView promoTitleText) {
    this.rootView = rootView;
    this.buttonPromo = buttonPromo;
    this.mainItemLayout = mainItemLayout;
    this.promoEditText = promoEditText;
    this.promoTitleText = promoTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityLayer6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityLayer6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below so that bind receives the layout root rather than the
    // parent. Passing true for attachToParent with a null parent fails at that addView call.
    View root = inflater.inflate(R.layout.order_activity_layer_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityLayer6Binding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button_promo;
      CommonBlueButton buttonPromo = ViewBindings.findChildViewById(rootView, id);
      if (buttonPromo == null) {
        break missingId;
      }

      // mainItemLayout is taken from the root directly, with no id lookup. A root of another type
      // therefore fails with ClassCastException here, before promo_edit_text is looked up.
      ConstraintLayout mainItemLayout = (ConstraintLayout) rootView;

      id = R.id.promo_edit_text;
      EditText promoEditText = ViewBindings.findChildViewById(rootView, id);
      if (promoEditText == null) {
        break missingId;
      }

      id = R.id.promo_title_text;
      TextView promoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (promoTitleText == null) {
        break missingId;
      }

      return new OrderActivityLayer6Binding((ConstraintLayout) rootView, buttonPromo, mainItemLayout,
          promoEditText, promoTitleText);
    }
    // Every break follows its own assignment, so id holds the id of the failed lookup. For
    // example, a missing promo_title_text leaves id at R.id.promo_title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
