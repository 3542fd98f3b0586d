/*
 * A row view for one bonus that shows its id, name, an amount and a formatted date in four text
 * views of the bonus_list_item layout. The constructor that takes a bonus inflates and fills the
 * row through setBonusInfo, while the plain context constructor leaves it empty.
 */
package com.bellenor.obdenia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.obdenia.api.ListBonus;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;

import java.util.Locale;

import md.svs.app.R;

public class BonusListItem extends LinearLayout {

    public BonusListItem(Context context) {
        super(context);
    }

    public BonusListItem(Context context, ListBonus bonusInfo) {
        super(context);
        setBonusInfo(bonusInfo);
    }

    public BonusListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // This XML constructor inflates the layout but fills in no bonus data.
        inflater.inflate(R.layout.bonus_list_item, this, true);
    }

    protected void setBonusInfo(ListBonus bonusInfo) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated into this view again on every call, before the text views are
        // looked up.
        inflater.inflate(R.layout.bonus_list_item, this, true);

        ((TextView)findViewById(R.id.textView1)).setText(String.valueOf(bonusInfo.getBonusId()));
        ((TextView)findViewById(R.id.textView2)).setText(bonusInfo.getBonusName());

        TextView tv3 = findViewById(R.id.textView3);
        // A null or empty amount leaves the view's current text. Otherwise the string is parsed as
        // a float, multiplied by 100 and printed with no decimals, so "1.25" becomes "125".
        if (bonusInfo.getBonusEur() != null && !bonusInfo.getBonusEur().isEmpty()) {
            tv3.setText(String.format(
                    Locale.getDefault(), "%1$.0f",
                    Float.parseFloat(bonusInfo.getBonusEur()) * 100.0f));
        }

        TextView tv4 = findViewById(R.id.textView4);
        if (bonusInfo.getBonusDate() != null && !bonusInfo.getBonusDate().isEmpty()) {
            // Date formatting is delegated to TimeAndDistanceUtils with this view's context.
            tv4.setText(TimeAndDistanceUtils.getFormattedDateString(getContext(), bonusInfo.getBonusDate()));
        }
    }

}
