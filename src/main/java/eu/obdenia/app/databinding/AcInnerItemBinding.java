/*
 * Turns one ac_inner_item row into typed fields: a nested divider binding, an image, two text
 * views and the text container. inflate builds the row and bind resolves each view by ID. The root
 * RelativeLayout is exposed twice, as getRoot and as mainItemLayout, since the row's main layout
 * is the root itself. A missing child makes bind throw rather than return a partial binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class AcInnerItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalDividerGrayListViewBinding horizontalDivider;

  @NonNull
  public final AppCompatImageView image1;

  /**
   * This is the same object that getRoot returns, not a separate child.
   */
  @NonNull
  public final RelativeLayout mainItemLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final RelativeLayout textLayout;

  private AcInnerItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalDividerGrayListViewBinding horizontalDivider,
      @NonNull AppCompatImageView image1, @NonNull RelativeLayout mainItemLayout,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull RelativeLayout textLayout) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.image1 = image1;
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
  public static AcInnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcInnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it is done by hand so bind receives the
    // row root.
    View root = inflater.inflate(R.layout.ac_inner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcInnerItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }
      // The divider's own bind checks the children inside it and throws from there if one of them
      // is absent.
      HorizontalDividerGrayListViewBinding binding_horizontalDivider = HorizontalDividerGrayListViewBinding.bind(horizontalDivider);

      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below the
      // root. There is no null check here and id is left unchanged. A root that is not a
      // RelativeLayout throws ClassCastException.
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

      // Example: with text1 and text2 present but text_layout absent, id is R.id.text_layout when
      // the break fires.
      id = R.id.text_layout;
      RelativeLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // mainItemLayout and the first argument are the same RelativeLayout instance.
      return new AcInnerItemBinding((RelativeLayout) rootView, binding_horizontalDivider, image1,
          mainItemLayout, text1, text2, textLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
