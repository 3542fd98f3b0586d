/*
 * Wraps the about-app screen layout in an object that holds a typed reference to each of its
 * views, so callers reach them as fields instead of looking them up by id. Callers either use one
 * of the two inflate methods, which both end in bind, or call bind on a view tree they already
 * have. bind finds every required view in a fixed order and only then builds the instance through
 * the private constructor, so a returned object never has a null field. If any view is absent, no
 * object is made and an exception names the first missing id.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

/**
 * Immutable after construction: every field is final and set once in the constructor, and
 * instances come only from bind, since the constructor is private.
 */
public final class SearchActivityAboutAppLayoutBinding implements ViewBinding {
  /**
   * The top of the inflated tree, returned by getRoot; bind fills it by casting the view it is
   * given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView aboutTitle;

  @NonNull
  public final RelativeLayout aboutTitleLayout;

  @NonNull
  public final RelativeLayout line1Layout;

  @NonNull
  public final TextView line1LayoutText;

  @NonNull
  public final RelativeLayout line2Layout;

  @NonNull
  public final TextView line2LayoutText;

  @NonNull
  public final RelativeLayout line3Layout;

  @NonNull
  public final RelativeLayout line3Layout2;

  @NonNull
  public final TextView line3Layout2Text;

  @NonNull
  public final TextView line3LayoutText;

  @NonNull
  public final RelativeLayout line4Layout;

  @NonNull
  public final TextView line4LayoutText;

  @NonNull
  public final RelativeLayout line5Layout;

  @NonNull
  public final TextView line5LayoutText;

  @NonNull
  public final RelativeLayout line6Layout;

  @NonNull
  public final TextView line6LayoutText;

  @NonNull
  public final TextView line6LayoutTextBtn;

  @NonNull
  public final RelativeLayout line7Layout;

  @NonNull
  public final TextView line7LayoutText;

  @NonNull
  public final Button onlineSupportButton;

  /**
   * Holds the same object as rootView, not a child: bind assigns it by casting the root rather
   * than looking it up by id.
   */
  @NonNull
  public final RelativeLayout searchHistoryListViewMainLayout;

  @NonNull
  public final Button social1Button;

  @NonNull
  public final RelativeLayout social1Wrapper;

  @NonNull
  public final Button social2Button;

  @NonNull
  public final RelativeLayout social2Wrapper;

  @NonNull
  public final Button social3Button;

  @NonNull
  public final RelativeLayout social3Wrapper;

  @NonNull
  public final Button social4Button;

  @NonNull
  public final RelativeLayout social4Wrapper;

  @NonNull
  public final LinearLayout socialNetsLayout;

  @NonNull
  public final AppCompatImageView titleIcon;

  /**
   * Arguments are positional and many share a type, so swapping two TextView or two RelativeLayout
   * arguments would still compile but bind the wrong view to a field; keep this order matched to
   * the call at the end of bind.
   */
  private SearchActivityAboutAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView aboutTitle, @NonNull RelativeLayout aboutTitleLayout,
      @NonNull RelativeLayout line1Layout, @NonNull TextView line1LayoutText,
      @NonNull RelativeLayout line2Layout, @NonNull TextView line2LayoutText,
      @NonNull RelativeLayout line3Layout, @NonNull RelativeLayout line3Layout2,
      @NonNull TextView line3Layout2Text, @NonNull TextView line3LayoutText,
      @NonNull RelativeLayout line4Layout, @NonNull TextView line4LayoutText,
      @NonNull RelativeLayout line5Layout, @NonNull TextView line5LayoutText,
      @NonNull RelativeLayout line6Layout, @NonNull TextView line6LayoutText,
      @NonNull TextView line6LayoutTextBtn, @NonNull RelativeLayout line7Layout,
      @NonNull TextView line7LayoutText, @NonNull Button onlineSupportButton,
      @NonNull RelativeLayout searchHistoryListViewMainLayout, @NonNull Button social1Button,
      @NonNull RelativeLayout social1Wrapper, @NonNull Button social2Button,
      @NonNull RelativeLayout social2Wrapper, @NonNull Button social3Button,
      @NonNull RelativeLayout social3Wrapper, @NonNull Button social4Button,
      @NonNull RelativeLayout social4Wrapper, @NonNull LinearLayout socialNetsLayout,
      @NonNull AppCompatImageView titleIcon) {
    this.rootView = rootView;
    this.aboutTitle = aboutTitle;
    this.aboutTitleLayout = aboutTitleLayout;
    this.line1Layout = line1Layout;
    this.line1LayoutText = line1LayoutText;
    this.line2Layout = line2Layout;
    this.line2LayoutText = line2LayoutText;
    this.line3Layout = line3Layout;
    this.line3Layout2 = line3Layout2;
    this.line3Layout2Text = line3Layout2Text;
    this.line3LayoutText = line3LayoutText;
    this.line4Layout = line4Layout;
    this.line4LayoutText = line4LayoutText;
    this.line5Layout = line5Layout;
    this.line5LayoutText = line5LayoutText;
    this.line6Layout = line6Layout;
    this.line6LayoutText = line6LayoutText;
    this.line6LayoutTextBtn = line6LayoutTextBtn;
    this.line7Layout = line7Layout;
    this.line7LayoutText = line7LayoutText;
    this.onlineSupportButton = onlineSupportButton;
    this.searchHistoryListViewMainLayout = searchHistoryListViewMainLayout;
    this.social1Button = social1Button;
    this.social1Wrapper = social1Wrapper;
    this.social2Button = social2Button;
    this.social2Wrapper = social2Wrapper;
    this.social3Button = social3Button;
    this.social3Wrapper = social3Wrapper;
    this.social4Button = social4Button;
    this.social4Wrapper = social4Wrapper;
    this.socialNetsLayout = socialNetsLayout;
    this.titleIcon = titleIcon;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout through a covariant override, so callers
   * need no cast to use the root as that type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params for the root, and the
   * returned tree stays unattached until the caller adds it somewhere.
   */
  @NonNull
  public static SearchActivityAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
   * called directly; a null parent with true throws a NullPointerException.
   */
  @NonNull
  public static SearchActivityAboutAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater derive the root's layout params
    // from parent without attaching it; attaching with true would make inflate return parent
    // instead of the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.search_activity_about_app_layout, parent, false);
    // addView appends the root as the last child of parent, keeping the layout params set during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root stays added to parent
    // while the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any view tree carrying this layout's ids, not only one made by inflate; rootView must
   * be a RelativeLayout, or the cast further down throws ClassCastException once every lookup
   * before it has succeeded.
   */
  @NonNull
  public static SearchActivityAboutAppLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block is a single exit for failures: a null lookup jumps past the return to the
    // error path with id still naming that view. Checks run in this fixed order, so when several
    // views are missing only the first is reported; for example, if both line_2_layout and
    // title_icon are absent, the block exits at line_2_layout and title_icon is never checked.
    missingId: {
      id = R.id.about_title;
      // findChildViewById is generic, so if a view with this id exists but is not a TextView, the
      // assignment throws ClassCastException instead of taking the missing-view path; the same
      // holds for every typed lookup below.
      TextView aboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitle == null) {
        break missingId;
      }

      id = R.id.about_title_layout;
      RelativeLayout aboutTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTitleLayout == null) {
        break missingId;
      }

      id = R.id.line_1_layout;
      RelativeLayout line1Layout = ViewBindings.findChildViewById(rootView, id);
      if (line1Layout == null) {
        break missingId;
      }

      id = R.id.line_1_layout_text;
      TextView line1LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line1LayoutText == null) {
        break missingId;
      }

      id = R.id.line_2_layout;
      RelativeLayout line2Layout = ViewBindings.findChildViewById(rootView, id);
      if (line2Layout == null) {
        break missingId;
      }

      id = R.id.line_2_layout_text;
      TextView line2LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line2LayoutText == null) {
        break missingId;
      }

      id = R.id.line_3_layout;
      RelativeLayout line3Layout = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout == null) {
        break missingId;
      }

      id = R.id.line_3_layout_2;
      RelativeLayout line3Layout2 = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout2 == null) {
        break missingId;
      }

      id = R.id.line_3_layout_2_text;
      TextView line3Layout2Text = ViewBindings.findChildViewById(rootView, id);
      if (line3Layout2Text == null) {
        break missingId;
      }

      id = R.id.line_3_layout_text;
      TextView line3LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line3LayoutText == null) {
        break missingId;
      }

      id = R.id.line_4_layout;
      RelativeLayout line4Layout = ViewBindings.findChildViewById(rootView, id);
      if (line4Layout == null) {
        break missingId;
      }

      id = R.id.line_4_layout_text;
      TextView line4LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line4LayoutText == null) {
        break missingId;
      }

      id = R.id.line_5_layout;
      RelativeLayout line5Layout = ViewBindings.findChildViewById(rootView, id);
      if (line5Layout == null) {
        break missingId;
      }

      id = R.id.line_5_layout_text;
      TextView line5LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line5LayoutText == null) {
        break missingId;
      }

      id = R.id.line_6_layout;
      RelativeLayout line6Layout = ViewBindings.findChildViewById(rootView, id);
      if (line6Layout == null) {
        break missingId;
      }

      id = R.id.line_6_layout_text;
      TextView line6LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line6LayoutText == null) {
        break missingId;
      }

      id = R.id.line_6_layout_text_btn;
      TextView line6LayoutTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (line6LayoutTextBtn == null) {
        break missingId;
      }

      id = R.id.line_7_layout;
      RelativeLayout line7Layout = ViewBindings.findChildViewById(rootView, id);
      if (line7Layout == null) {
        break missingId;
      }

      id = R.id.line_7_layout_text;
      TextView line7LayoutText = ViewBindings.findChildViewById(rootView, id);
      if (line7LayoutText == null) {
        break missingId;
      }

      id = R.id.online_support_button;
      Button onlineSupportButton = ViewBindings.findChildViewById(rootView, id);
      if (onlineSupportButton == null) {
        break missingId;
      }

      // Taken from the root itself instead of a child lookup, so it cannot be missing and needs no
      // null check; it is the same object later passed as rootView.
      RelativeLayout searchHistoryListViewMainLayout = (RelativeLayout) rootView;

      id = R.id.social_1_button;
      Button social1Button = ViewBindings.findChildViewById(rootView, id);
      if (social1Button == null) {
        break missingId;
      }

      id = R.id.social_1_wrapper;
      RelativeLayout social1Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social1Wrapper == null) {
        break missingId;
      }

      id = R.id.social_2_button;
      Button social2Button = ViewBindings.findChildViewById(rootView, id);
      if (social2Button == null) {
        break missingId;
      }

      id = R.id.social_2_wrapper;
      RelativeLayout social2Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social2Wrapper == null) {
        break missingId;
      }

      id = R.id.social_3_button;
      Button social3Button = ViewBindings.findChildViewById(rootView, id);
      if (social3Button == null) {
        break missingId;
      }

      id = R.id.social_3_wrapper;
      RelativeLayout social3Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social3Wrapper == null) {
        break missingId;
      }

      id = R.id.social_4_button;
      Button social4Button = ViewBindings.findChildViewById(rootView, id);
      if (social4Button == null) {
        break missingId;
      }

      id = R.id.social_4_wrapper;
      RelativeLayout social4Wrapper = ViewBindings.findChildViewById(rootView, id);
      if (social4Wrapper == null) {
        break missingId;
      }

      id = R.id.social_nets_layout;
      LinearLayout socialNetsLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialNetsLayout == null) {
        break missingId;
      }

      id = R.id.title_icon;
      AppCompatImageView titleIcon = ViewBindings.findChildViewById(rootView, id);
      if (titleIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each argument is non-null, matching the
      // @NonNull fields; searchHistoryListViewMainLayout and the first argument refer to the same
      // view.
      return new SearchActivityAboutAppLayoutBinding((RelativeLayout) rootView, aboutTitle,
          aboutTitleLayout, line1Layout, line1LayoutText, line2Layout, line2LayoutText, line3Layout,
          line3Layout2, line3Layout2Text, line3LayoutText, line4Layout, line4LayoutText,
          line5Layout, line5LayoutText, line6Layout, line6LayoutText, line6LayoutTextBtn,
          line7Layout, line7LayoutText, onlineSupportButton, searchHistoryListViewMainLayout,
          social1Button, social1Wrapper, social2Button, social2Wrapper, social3Button,
          social3Wrapper, social4Button, social4Wrapper, socialNetsLayout, titleIcon);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into
    // the full package:type/entry form, so a missing online_support_button yields a name ending in
    // id/online_support_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here rather than returning null means callers never receive a partly bound object;
    // the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
