/*
 * A row for one saved route that shows its from and to place names, a star toggle for favorites, a
 * fill button and an optional drag handle. Star and fill events go to an IFjParamRowCallbacks
 * listener when one is set. setSavedFjParam refreshes the texts and the star without raising the
 * favorite callback, because it detaches the star listener during its own setChecked.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.common.FjParamsDb;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.ViewUtils;
import com.bellenor.obdenia.lib.view.CheckableImageButton;

import md.svs.app.R;

public class FjParamRow extends LinearLayout {

    private final View handle;
    private final ViewGroup placesParent;
    private final TextView txtPlaceFrom;
    private final TextView txtPlaceTo;
    private final CheckableImageButton btnStar;

    /**
     * The route currently shown; it stays null until setSavedFjParam is called.
     */
    private FjParamsDb.SavedFjParam param;

    public interface IFjParamRowCallbacks {
        void onBtnFillClick(FjParamRow fjParamRow);
        void onFavoriteChange(FjParamRow fjParamRow, boolean newState);
    }
    /**
     * While this is null, star and fill events are dropped.
     */
    private IFjParamRowCallbacks fjParamRowCallbacks;

    public FjParamRow(Context context) {
        this(context, null);
    }

    public FjParamRow(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.fj_param_row, this);
        setGravity(Gravity.CENTER_VERTICAL);

        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.line_height_xlarge));

        handle = findViewById(R.id.handle);
        placesParent = findViewById(R.id.places_parent);
        txtPlaceFrom = findViewById(R.id.txt_place_from);
        txtPlaceTo = findViewById(R.id.txt_place_to);
        btnStar = findViewById(R.id.btn_star);
        View btnFill = findViewById(R.id.btn_fill);

        // Both place texts start empty until setSavedFjParam supplies names.
        txtPlaceFrom.setText("");
        txtPlaceTo.setText("");
        btnStar.setOnCheckedChangeListener(onStarCheckedChangeListener);
        btnFill.setOnClickListener(v -> onBtnFillClick(FjParamRow.this));

        // The buttons are made unfocusable so that a containing list row can still receive its
        // item clicks.
        btnStar.setFocusable(false);
        btnFill.setFocusable(false);
    }

    public void setIFjParamRowCallbacks(IFjParamRowCallbacks fjParamRowCallbacks) {
        this.fjParamRowCallbacks = fjParamRowCallbacks;
    }

    public FjParamsDb.SavedFjParam getSavedFjParam() {
        return param;
    }

    public void setSavedFjParam(FjParamsDb.SavedFjParam param, boolean isFaroviteCheck) {
        // Nothing is updated when the route is equal (with null-aware equality) and the star
        // already shows the requested state.
        if (!EqualsUtils.equalsCheckNull(this.param, param) || btnStar.isChecked() != isFaroviteCheck) {
            this.param = param;
            txtPlaceFrom.setText(param.getPlaceFrom().getPlaceName());
            txtPlaceTo.setText(param.getPlaceTo().getPlaceName());
            // The listener is removed around setChecked so that this programmatic change does not
            // reach onFavoriteChange.
            btnStar.setOnCheckedChangeListener(null);
            btnStar.setChecked(isFaroviteCheck);
            btnStar.setOnCheckedChangeListener(onStarCheckedChangeListener);
        }
    }

    public void setHandleVisible(boolean visible) {
        // The method acts only when the visibility actually changes: hiding the handle adds 12 dp
        // of left padding to the places area, and showing it sets that padding to 0.
        if ((handle.getVisibility() == View.VISIBLE) != visible) {
            handle.setVisibility(visible ? View.VISIBLE : View.GONE);

            placesParent.setPadding(
                    visible ? 0 : ViewUtils.getPixelsFromDp(getContext(), 12),
                    placesParent.getPaddingTop(),
                    placesParent.getPaddingRight(),
                    placesParent.getPaddingBottom()
            );
        }
    }

    /**
     * As a field initializer this runs before the constructor body, so the listener already exists
     * when the constructor attaches it.
     */
    private final CheckableImageButton.OnCheckedChangeListener onStarCheckedChangeListener = newState ->
            onFavoriteChange(FjParamRow.this, newState);

    private void onFavoriteChange(FjParamRow fjParamRow, boolean newState) {
        if (fjParamRowCallbacks != null) fjParamRowCallbacks.onFavoriteChange(fjParamRow, newState);
    }

    private void onBtnFillClick(FjParamRow fjParamRow) {
        if (fjParamRowCallbacks != null) fjParamRowCallbacks.onBtnFillClick(fjParamRow);
    }

}
