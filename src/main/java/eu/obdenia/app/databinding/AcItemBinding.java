/*
 * Turns one ac_item row into typed fields: a nested divider binding, an image, an inner
 * LinearLayout, two text views and the text container. The root RelativeLayout also serves as
 * mainItemLayout. inflate builds the row and passes its root to bind. bind resolves the children
 * in a fixed order and throws at the first one it cannot find, so a returned binding has every
 * field set.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * Found under R.id.inner; a layout whose view with that ID is not a LinearLayout fails when the
   * lookup result is assigned.
   */
  @NonNull
  public final LinearLayout inner;

  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout textLayout;

  private AcItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull AppCompatImageView image1, @NonNull LinearLayout inner,
      @NonNull RelativeLayout mainItemLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image1 = image1;
    this.inner = inner;
    this.mainItemLayout = mainItemLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only to size the root. Attaching is separate so bind receives the row
    // root, not the parent.
    View root = inflater.inflate(R.layout.ac_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    // The order is horizontal_divider, image1, inner, text1, text2, text_layout. For example, if
    // inner and text2 are both absent, the break fires at inner, because that lookup comes first,
    // and only inner is named in the error.
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // Children inside the divider are checked by its own bind, which throws with its own message
      // if one is absent.
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // The root is cast rather than searched for, since findChildViewById does not match the root
      // itself. id keeps the value R.id.inner at this point.
      RelativeLayout mainItemLayout = (RelativeLayout) rootView;

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's top element is
      // another type.
      return new AcItemBinding((RelativeLayout) rootView, binding_horizontalDivider, image1, inner,
          mainItemLayout, text1, text2, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
