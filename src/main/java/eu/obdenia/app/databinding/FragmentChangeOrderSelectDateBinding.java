/*
 * Binds the views of the fragment_change_order_select_date layout to twenty-five typed final
 * fields plus the root. The inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind checks each id in a fixed sequence and keeps the current one in a local,
 * so the first failure can be named in the exception. The private constructor runs only after all
 * twenty-five lookups succeed, so every field of an instance refers to a real view. getRoot
 * exposes the root RelativeLayout under which all these views were found.
 */
package eu.obdenia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.obdenia.app.R;

public final class FragmentChangeOrderSelectDateBinding implements ViewBinding {
  /**
   * Top of the tree and the value of getRoot. bind casts the given view to RelativeLayout, so any
   * other top element type ends in ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backLeftButton;

  @NonNull
  public final AppCompatImageView backLeftButtonImage;

  @NonNull
  public final TextView baseViewTitleTop;

  @NonNull
  public final View baseViewTopBarBackgroundColor;

  @NonNull
  public final RelativeLayout baseViewTopBarLayout;

  @NonNull
  public final FrameLayout bottomPartLayout;

  /**
   * ivDate, ivDateArrow, ivTime and ivTimeArrow are all typed as AppCompatImageView. A plain
   * ImageView under one of these ids fails the cast at assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivDate;

  @NonNull
  public final AppCompatImageView ivDateArrow;

  @NonNull
  public final AppCompatImageView ivTime;

  @NonNull
  public final AppCompatImageView ivTimeArrow;

  /**
   * Typed as the stock androidx RecyclerView, so any RecyclerView subclass under rvRoutes is
   * accepted.
   */
  @NonNull
  public final RecyclerView rvRoutes;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvSearchAction;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final LinearLayout vButtons;

  @NonNull
  public final ConstraintLayout vDate;

  @NonNull
  public final ConstraintLayout vSearch;

  @NonNull
  public final LinearLayout vSearched;

  @NonNull
  public final RelativeLayout vSearching;

  @NonNull
  public final ConstraintLayout vTime;

  /**
   * Private, so instances come only from bind. Most parameters share a type, such as eight
   * TextViews in a row. Swapping two of them still compiles, so the argument order in bind must
   * keep matching the field order here.
   */
  private FragmentChangeOrderSelectDateBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backLeftButton, @NonNull AppCompatImageView backLeftButtonImage,
      @NonNull TextView baseViewTitleTop, @NonNull View baseViewTopBarBackgroundColor,
      @NonNull RelativeLayout baseViewTopBarLayout, @NonNull FrameLayout bottomPartLayout,
      @NonNull AppCompatImageView ivDate, @NonNull AppCompatImageView ivDateArrow,
      @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivTimeArrow,
      @NonNull RecyclerView rvRoutes, @NonNull TextView tvBack, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvNext, @NonNull TextView tvSearchAction,
      @NonNull TextView tvSearchTitle, @NonNull TextView tvTime, @NonNull TextView tvTimeLabel,
      @NonNull LinearLayout vButtons, @NonNull ConstraintLayout vDate,
      @NonNull ConstraintLayout vSearch, @NonNull LinearLayout vSearched,
      @NonNull RelativeLayout vSearching, @NonNull ConstraintLayout vTime) {
    this.rootView = rootView;
    this.backLeftButton = backLeftButton;
    this.backLeftButtonImage = backLeftButtonImage;
    this.baseViewTitleTop = baseViewTitleTop;
    this.baseViewTopBarBackgroundColor = baseViewTopBarBackgroundColor;
    this.baseViewTopBarLayout = baseViewTopBarLayout;
    this.bottomPartLayout = bottomPartLayout;
    this.ivDate = ivDate;
    this.ivDateArrow = ivDateArrow;
    this.ivTime = ivTime;
    this.ivTimeArrow = ivTimeArrow;
    this.rvRoutes = rvRoutes;
    this.tvBack = tvBack;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvNext = tvNext;
    this.tvSearchAction = tvSearchAction;
    this.tvSearchTitle = tvSearchTitle;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.vButtons = vButtons;
    this.vDate = vDate;
    this.vSearch = vSearch;
    this.vSearched = vSearched;
    this.vSearching = vSearching;
    this.vTime = vTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeOrderSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeOrderSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false here so the inflater returns the layout's own root, which
    // bind needs. If true, it would return parent instead. A non-null parent still supplies
    // suitable layout params.
    View root = inflater.inflate(R.layout.fragment_change_order_select_date, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and only on request. The root handed to bind is
      // the same whether or not it was added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeOrderSelectDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break from any check below jumps straight to the error path after the block. The return
    // inside is reached only when all twenty-five views exist.
    missingId: {
      id = R.id.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = R.id.back_left_button_image;
      AppCompatImageView backLeftButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButtonImage == null) {
        break missingId;
      }

      id = R.id.base_view_title_top;
      TextView baseViewTitleTop = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTitleTop == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_background_color;
      View baseViewTopBarBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarBackgroundColor == null) {
        break missingId;
      }

      id = R.id.base_view_top_bar_layout;
      RelativeLayout baseViewTopBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseViewTopBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_part_layout;
      FrameLayout bottomPartLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomPartLayout == null) {
        break missingId;
      }

      // The first id after the shared top bar views. The remaining lookups follow the sequence
      // written, not the layout's visual order.
      id = R.id.ivDate;
      AppCompatImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.ivDateArrow;
      AppCompatImageView ivDateArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDateArrow == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ivTimeArrow;
      AppCompatImageView ivTimeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeArrow == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so a null result leaves it naming exactly the view
      // that failed.
      id = R.id.rvRoutes;
      RecyclerView rvRoutes = ViewBindings.findChildViewById(rootView, id);
      if (rvRoutes == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tvSearchAction;
      TextView tvSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchAction == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      TextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.vButtons;
      LinearLayout vButtons = ViewBindings.findChildViewById(rootView, id);
      if (vButtons == null) {
        break missingId;
      }

      id = R.id.vDate;
      ConstraintLayout vDate = ViewBindings.findChildViewById(rootView, id);
      if (vDate == null) {
        break missingId;
      }

      // Order decides which id gets reported. If vSearch and vTime were both absent, the break
      // here stops the search, and the error names vSearch even though vTime is missing too.
      id = R.id.vSearch;
      ConstraintLayout vSearch = ViewBindings.findChildViewById(rootView, id);
      if (vSearch == null) {
        break missingId;
      }

      id = R.id.vSearched;
      LinearLayout vSearched = ViewBindings.findChildViewById(rootView, id);
      if (vSearched == null) {
        break missingId;
      }

      id = R.id.vSearching;
      RelativeLayout vSearching = ViewBindings.findChildViewById(rootView, id);
      if (vSearching == null) {
        break missingId;
      }

      id = R.id.vTime;
      ConstraintLayout vTime = ViewBindings.findChildViewById(rootView, id);
      if (vTime == null) {
        break missingId;
      }

      // The cast of the root runs only after every child lookup has passed, so a wrong root type
      // shows up only when all children exist.
      return new FragmentChangeOrderSelectDateBinding((RelativeLayout) rootView, backLeftButton,
          backLeftButtonImage, baseViewTitleTop, baseViewTopBarBackgroundColor,
          baseViewTopBarLayout, bottomPartLayout, ivDate, ivDateArrow, ivTime, ivTimeArrow,
          rvRoutes, tvBack, tvDate, tvDateLabel, tvNext, tvSearchAction, tvSearchTitle, tvTime,
          tvTimeLabel, vButtons, vDate, vSearch, vSearched, vSearching, vTime);
    }
    // Turns the numeric id into its package:type/entry name. For example, an absent route list
    // reads as ending in id/rvRoutes rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so callers never hold a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
