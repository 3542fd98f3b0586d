/*
 * Binds the agent_account layout, which holds a name text view, three tab text views, a confirm
 * form, a tabs layout and a view pager. inflate inflates the layout detached, optionally adds it
 * to the parent, and passes the root to bind. bind resolves the seven views by ID in a fixed
 * order. It either builds a binding holding all of them with the FrameLayout root or throws for
 * the first one that is missing.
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

/**
 * A view binding object for the {@code agent_account.xml} layout resource file.
 */
public final class AgentAccountBinding implements ViewBinding {

  @NonNull private final FrameLayout rootView;
  public final @NonNull TextView agentNameTextView;
  public final @NonNull TextView bonusesTab;
  public final @NonNull RelativeLayout confirmForm;
  public final @NonNull TextView ordersTab;
  public final @NonNull TextView settingsTab;
  public final @NonNull LinearLayout tabsLayout;
  public final @NonNull ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which has already checked that every child view was
   * found.
   */
  private AgentAccountBinding(@NonNull FrameLayout rootView,
      @NonNull TextView agentNameTextView, @NonNull TextView bonusesTab,
      @NonNull RelativeLayout confirmForm, @NonNull TextView ordersTab,
      @NonNull TextView settingsTab, @NonNull LinearLayout tabsLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.agentNameTextView = agentNameTextView;
    this.bonusesTab = bonusesTab;
    this.confirmForm = confirmForm;
    this.ordersTab = ordersTab;
    this.settingsTab = settingsTab;
    this.tabsLayout = tabsLayout;
    this.viewPager = viewPager;
  }

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootView;
  }

  public static @NonNull AgentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout attributes be resolved against it even when the root is
   * not attached. With attachToParent true, the caller must supply a non-null parent.
   */
  public static @NonNull AgentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agent_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static @NonNull AgentAccountBinding bind(@NonNull View rootView) {
    int id;
    // The order of the lookups decides what gets reported. If both ordersTab and viewPager are
    // missing, bind stops at ordersTab and reports only that ID.
    missingId: {
      id = R.id.agentNameTextView;
      TextView agentNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (agentNameTextView == null) {
        break missingId;
      }

      id = R.id.bonusesTab;
      TextView bonusesTab = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTab == null) {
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

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type fails here with a
      // ClassCastException instead of the missing-ID error.
      return new AgentAccountBinding((FrameLayout) rootView, agentNameTextView, bonusesTab,
          confirmForm, ordersTab, settingsTab, tabsLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
