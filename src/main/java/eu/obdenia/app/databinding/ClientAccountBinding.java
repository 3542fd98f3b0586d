/*
 * Binds the client_account layout to typed final fields: three tab labels, a title area, bonus
 * totals, a user name, a confirm form and a ViewPager. Callers either inflate the layout,
 * optionally into a parent, or pass an existing root to bind. Both paths end in bind, which looks
 * each view up by id in a fixed order and returns only when all eleven are present. Any absence
 * ends in a NullPointerException instead of a partly filled binding.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import eu.obdenia.app.R;

public final class ClientAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows ViewBinding's View return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three tab views are plain TextViews, and nothing in this binding links them to viewPager,
   * so page switching on a tab tap is handled by whatever code holds the binding.
   */
  @NonNull
  public final TextView bonusesTab;

  @NonNull
  public final TextView clientCardTitle;

  @NonNull
  public final RelativeLayout confirmForm;

  @NonNull
  public final TextView ordersTab;

  @NonNull
  public final TextView settingsTab;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView totalBonusesEuroTextView;

  @NonNull
  public final TextView totalBonusesTextView;

  @NonNull
  public final TextView userNameTextView;

  @NonNull
  public final ViewPager viewPager;

  private ClientAccountBinding(@NonNull FrameLayout rootView, @NonNull TextView bonusesTab,
      @NonNull TextView clientCardTitle, @NonNull RelativeLayout confirmForm,
      @NonNull TextView ordersTab, @NonNull TextView settingsTab, @NonNull LinearLayout tabsLayout,
      @NonNull LinearLayout titleLayout, @NonNull TextView totalBonusesEuroTextView,
      @NonNull TextView totalBonusesTextView, @NonNull TextView userNameTextView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bonusesTab = bonusesTab;
    this.clientCardTitle = clientCardTitle;
    this.confirmForm = confirmForm;
    this.ordersTab = ordersTab;
    this.settingsTab = settingsTab;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
    this.totalBonusesEuroTextView = totalBonusesEuroTextView;
    this.totalBonusesTextView = totalBonusesTextView;
    this.userNameTextView = userNameTextView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false; the returned root
    // is detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the inflated root rather than the parent, so
    // bind receives the right view. A non-null parent still supplies layout params, and the root
    // is added to the parent separately when requested.
    View root = inflater.inflate(R.layout.client_account, parent, false);
    // A null parent combined with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block to the lines after it. A successful run
    // returns from inside the block, so those lines run only on failure.
    missingId: {
      id = R.id.bonusesTab;
      TextView bonusesTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTab == null) {
        break missingId;
      }

      id = R.id.clientCardTitle;
      TextView clientCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (clientCardTitle == null) {
        break missingId;
      }

      id = R.id.confirmForm;
      RelativeLayout confirmForm = ViewBindings.findChildViewById(rootView, id);
      if (confirmForm == null) {
        break missingId;
      }

      id = R.id.ordersTab;
      TextView ordersTab = ViewBindings.findChildViewById(rootView, id);
      if (ordersTab == null) {
        break missingId;
      }

      id = R.id.settingsTab;
      TextView settingsTab = ViewBindings.findChildViewById(rootView, id);
      if (settingsTab == null) {
        break missingId;
      }

      id = R.id.tabsLayout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.totalBonusesEuroTextView;
      TextView totalBonusesEuroTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesEuroTextView == null) {
        break missingId;
      }

      id = R.id.totalBonusesTextView;
      TextView totalBonusesTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalBonusesTextView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      TextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root element must be a FrameLayout. Any other root type throws
      // ClassCastException here, even after every lookup has passed.
      return new ClientAccountBinding((FrameLayout) rootView, bonusesTab, clientCardTitle,
          confirmForm, ordersTab, settingsTab, tabsLayout, titleLayout, totalBonusesEuroTextView,
          totalBonusesTextView, userNameTextView, viewPager);
    }
    // getResourceName returns the package:type/entry form, so the message reads like "Missing
    // required view with ID: eu.obdenia.app:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
