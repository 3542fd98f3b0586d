/*
 * Looks up the child views of one settings row, so SettingsArrayAdapter can restyle, resize, hide
 * and rebind them when the holder is reused for another id.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import md.svs.app.R;

public class ViewHolderSettingsActivity extends RecyclerView.ViewHolder {

    /**
     * Hidden for placeholder rows and for the last joined row; its colour is reset and may be
     * overridden on each bind.
     */
    View dividerLine;
    ImageView additionalRightIconImage;
    /**
     * Its visibility and layout params are changed for placeholder ids, and restored when the
     * holder shows a normal row again.
     */
    RelativeLayout mainItemLayout;
    TextView textView;
    TextView textInsteadImage;
    ImageView imageView;
    TextView additionalText;

    public ViewHolderSettingsActivity(View view) {
        super(view);

        this.dividerLine = view.findViewById(R.id.search_settings_field_horizontal_divider);
        this.additionalRightIconImage = (ImageView) view.findViewById(R.id.additional_right_icon_image);

        this.mainItemLayout = (RelativeLayout) view.findViewById(R.id.main_item_layout);
        this.textView = (TextView) view.findViewById(R.id.item_text);

        // Shown instead of imageView when the adapter is set to show text in place of images.
        this.textInsteadImage = (TextView) view.findViewById(R.id.list_item_text_instead_image);
        this.imageView = (ImageView) view.findViewById(R.id.list_item_image);
        this.additionalText = (TextView) view.findViewById(R.id.list_item_additional_info);
    }
}
