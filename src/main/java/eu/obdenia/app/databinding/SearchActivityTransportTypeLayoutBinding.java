/*
 * Holds typed references to a layout with five tabs, numbered 0 to 4, each made of a button, an
 * image, a RelativeLayout and a text view, plus a LinearLayout and the RelativeLayout root.
 * inflate builds the tree from the layout resource and hands the root to bind. bind makes 21
 * lookups by ID in a fixed order and either passes every view to the private constructor or throws
 * at the first ID it cannot find. Every field is final and public, so callers read views directly
 * and a binding never changes after construction.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class SearchActivityTransportTypeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four fields per tab follow one pattern, tabNButton, tabNImage, tabNLayout and tabNText
   * with N from 0 to 4, which accounts for 20 of the 22 public view fields.
   */
  @NonNull
  public final Button tab0Button;

  @NonNull
  public final ImageView tab0Image;

  @NonNull
  public final RelativeLayout tab0Layout;

  @NonNull
  public final TextView tab0Text;

  @NonNull
  public final Button tab1Button;

  @NonNull
  public final ImageView tab1Image;

  @NonNull
  public final RelativeLayout tab1Layout;

  @NonNull
  public final TextView tab1Text;

  @NonNull
  public final Button tab2Button;

  @NonNull
  public final ImageView tab2Image;

  @NonNull
  public final RelativeLayout tab2Layout;

  @NonNull
  public final TextView tab2Text;

  @NonNull
  public final Button tab3Button;

  @NonNull
  public final ImageView tab3Image;

  @NonNull
  public final RelativeLayout tab3Layout;

  @NonNull
  public final TextView tab3Text;

  @NonNull
  public final Button tab4Button;

  @NonNull
  public final ImageView tab4Image;

  @NonNull
  public final RelativeLayout tab4Layout;

  @NonNull
  public final TextView tab4Text;

  /**
   * Found by ID under the root like the tab views, unlike typeTransportLayout, which is the root
   * itself.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * Refers to the same object as the private rootView field, because bind casts the same root for
   * both.
   */
  @NonNull
  public final RelativeLayout typeTransportLayout;

  /**
   * Private, so the only way to get an instance is through bind, which passes all 23 arguments
   * only once every lookup has succeeded.
   */
  private SearchActivityTransportTypeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button tab0Button, @NonNull ImageView tab0Image,
      @NonNull RelativeLayout tab0Layout, @NonNull TextView tab0Text, @NonNull Button tab1Button,
      @NonNull ImageView tab1Image, @NonNull RelativeLayout tab1Layout, @NonNull TextView tab1Text,
      @NonNull Button tab2Button, @NonNull ImageView tab2Image, @NonNull RelativeLayout tab2Layout,
      @NonNull TextView tab2Text, @NonNull Button tab3Button, @NonNull ImageView tab3Image,
      @NonNull RelativeLayout tab3Layout, @NonNull TextView tab3Text, @NonNull Button tab4Button,
      @NonNull ImageView tab4Image, @NonNull RelativeLayout tab4Layout, @NonNull TextView tab4Text,
      @NonNull LinearLayout tabsLayout, @NonNull RelativeLayout typeTransportLayout) {
    this.rootView = rootView;
    this.tab0Button = tab0Button;
    this.tab0Image = tab0Image;
    this.tab0Layout = tab0Layout;
    this.tab0Text = tab0Text;
    this.tab1Button = tab1Button;
    this.tab1Image = tab1Image;
    this.tab1Layout = tab1Layout;
    this.tab1Text = tab1Text;
    this.tab2Button = tab2Button;
    this.tab2Image = tab2Image;
    this.tab2Layout = tab2Layout;
    this.tab2Text = tab2Text;
    this.tab3Button = tab3Button;
    this.tab3Image = tab3Image;
    this.tab3Layout = tab3Layout;
    this.tab3Text = tab3Text;
    this.tab4Button = tab4Button;
    this.tab4Image = tab4Image;
    this.tab4Layout = tab4Layout;
    this.tab4Text = tab4Text;
    this.tabsLayout = tabsLayout;
    this.typeTransportLayout = typeTransportLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityTransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends layout parameters to the inflated root; the inflater is always told not to
   * attach, and attaching is done below. Calling with attachToParent true and a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static SearchActivityTransportTypeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_activity_transport_type_layout, parent, false);
    // Attaching here instead of in the inflater matters because, with attach set to true, the
    // inflater returns the parent, and bind would then search from the parent instead of the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run tab by tab, and within each tab in the order button, image, layout, text,
   * ending with tabsLayout. If both tab_1_image and tabs_layout are absent, id holds tab_1_image
   * when the block is left, so only that ID is named.
   */
  @NonNull
  public static SearchActivityTransportTypeLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    missingId: {
      id = R.id.tab_0_button;
      Button tab0Button = ViewBindings.findChildViewById(rootView, id);
      if (tab0Button == null) {
        break missingId;
      }

      id = R.id.tab_0_image;
      ImageView tab0Image = ViewBindings.findChildViewById(rootView, id);
      if (tab0Image == null) {
        break missingId;
      }

      id = R.id.tab_0_layout;
      RelativeLayout tab0Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab0Layout == null) {
        break missingId;
      }

      id = R.id.tab_0_text;
      TextView tab0Text = ViewBindings.findChildViewById(rootView, id);
      if (tab0Text == null) {
        break missingId;
      }

      id = R.id.tab_1_button;
      Button tab1Button = ViewBindings.findChildViewById(rootView, id);
      if (tab1Button == null) {
        break missingId;
      }

      id = R.id.tab_1_image;
      ImageView tab1Image = ViewBindings.findChildViewById(rootView, id);
      if (tab1Image == null) {
        break missingId;
      }

      id = R.id.tab_1_layout;
      RelativeLayout tab1Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab1Layout == null) {
        break missingId;
      }

      id = R.id.tab_1_text;
      TextView tab1Text = ViewBindings.findChildViewById(rootView, id);
      if (tab1Text == null) {
        break missingId;
      }

      id = R.id.tab_2_button;
      Button tab2Button = ViewBindings.findChildViewById(rootView, id);
      if (tab2Button == null) {
        break missingId;
      }

      id = R.id.tab_2_image;
      ImageView tab2Image = ViewBindings.findChildViewById(rootView, id);
      if (tab2Image == null) {
        break missingId;
      }

      id = R.id.tab_2_layout;
      RelativeLayout tab2Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab2Layout == null) {
        break missingId;
      }

      id = R.id.tab_2_text;
      TextView tab2Text = ViewBindings.findChildViewById(rootView, id);
      if (tab2Text == null) {
        break missingId;
      }

      id = R.id.tab_3_button;
      Button tab3Button = ViewBindings.findChildViewById(rootView, id);
      if (tab3Button == null) {
        break missingId;
      }

      id = R.id.tab_3_image;
      ImageView tab3Image = ViewBindings.findChildViewById(rootView, id);
      if (tab3Image == null) {
        break missingId;
      }

      id = R.id.tab_3_layout;
      RelativeLayout tab3Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab3Layout == null) {
        break missingId;
      }

      id = R.id.tab_3_text;
      TextView tab3Text = ViewBindings.findChildViewById(rootView, id);
      if (tab3Text == null) {
        break missingId;
      }

      id = R.id.tab_4_button;
      Button tab4Button = ViewBindings.findChildViewById(rootView, id);
      if (tab4Button == null) {
        break missingId;
      }

      id = R.id.tab_4_image;
      ImageView tab4Image = ViewBindings.findChildViewById(rootView, id);
      if (tab4Image == null) {
        break missingId;
      }

      id = R.id.tab_4_layout;
      RelativeLayout tab4Layout = ViewBindings.findChildViewById(rootView, id);
      if (tab4Layout == null) {
        break missingId;
      }

      id = R.id.tab_4_text;
      TextView tab4Text = ViewBindings.findChildViewById(rootView, id);
      if (tab4Text == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      // The cast comes after all 21 lookups, so a missing child is reported by
      // NullPointerException before a root of the wrong type can raise ClassCastException.
      RelativeLayout typeTransportLayout = (RelativeLayout) rootView;

      // rootView is cast a second time here, and both casts yield the same object, so getRoot and
      // typeTransportLayout agree.
      return new SearchActivityTransportTypeLayoutBinding((RelativeLayout) rootView, tab0Button,
          tab0Image, tab0Layout, tab0Text, tab1Button, tab1Image, tab1Layout, tab1Text, tab2Button,
          tab2Image, tab2Layout, tab2Text, tab3Button, tab3Image, tab3Layout, tab3Text, tab4Button,
          tab4Image, tab4Layout, tab4Text, tabsLayout, typeTransportLayout);
    }
    // The message uses the full resource name of the first missing ID, for example
    // "eu.obdenia.app:id/tabs_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
