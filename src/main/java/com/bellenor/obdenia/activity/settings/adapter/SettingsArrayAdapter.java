/*
 * Binds settings-style rows keyed by idArray. The row text, an optional leading image or text
 * glyph, an optional underlined extra line and an optional right icon are each looked up in maps
 * by that key. There are two looks. Separated rows are rounded white cards with bottom margins and
 * a transparent divider. Joined rows are flat; the first and last rows get rounded corners, and
 * the row whose id equals activeId gets the selected colour or drawable. Ids "" and "--" are
 * placeholders that collapse to hidden 1px rows. Taps report the key through listViewButtonClick:
 * 0 for the row and PRESSED_ADDITIONAL_RIGHT_ICON for the right icon.
 */
package com.bellenor.obdenia.activity.settings.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import md.svs.app.R;

public class SettingsArrayAdapter extends RecyclerView.Adapter<ViewHolderSettingsActivity> {

    Context context;

    final ArrayList<String> idArray;
    final HashMap<String, String> imagesDictionary;
    final HashMap<String, String> additionalImagesDictionary;
    final HashMap<String, SpannableString> textDictionary;
    final HashMap<String, SpannableString> additionalInfoDict;
    /**
     * Id of the selected row; in joined mode the row with this id gets the selected colour or the
     * selected rounded drawable.
     */
    final String activeId;
    /**
     * When false, position 0 in joined mode gets rounded top corners.
     */
    final boolean searchIsVisible;
    /**
     * When true, imagesDictionary values are shown as text in textInsteadImage instead of being
     * treated as drawable names.
     */
    private final boolean toUseTextInsteadImage;
    private final boolean separatedListViewItems;
    final boolean bigMargins;
    final boolean bigItems;
    /**
     * Black marks the divider of the row just before a "--" placeholder.
     */
    int specialDividerColor = Color.BLACK;
    /**
     * Used for every divider in separated mode, where the cards' own margins separate the rows.
     */
    int transparentDividerColor = Color.TRANSPARENT;
    int DIVIDER_SHRINK_HEIGHT = 50;
    /**
     * Set in the constructor and applied on each bind before the special cases override it, so a
     * recycled divider never keeps an old colour.
     */
    int defaultDividerColor;
    private AdapterInterface settingsActivityNewTest;
    /**
     * Action code sent when the right icon is tapped; a tap on the row sends 0.
     */
    public static final int PRESSED_ADDITIONAL_RIGHT_ICON = 3;

    public SettingsArrayAdapter(AdapterInterface settingsActivityNewTest, Context context,
                                ArrayList<String> idArray,
                                HashMap<String, String> imagesDictionary,
                                HashMap<String, String> additionalImagesDictionary,
                                HashMap<String, SpannableString> textDictionary,
                                HashMap<String, SpannableString> additionalInfoDict,
                                String activeId, boolean searchIsVisible,
                                boolean toUseTextInsteadImage, boolean separatedListViewItems,
                                boolean bigMargins, boolean bigItems) {
        this.settingsActivityNewTest = settingsActivityNewTest;
        this.context = context;
        this.idArray = idArray;
        this.imagesDictionary = imagesDictionary;
        this.additionalImagesDictionary = additionalImagesDictionary;
        this.textDictionary = textDictionary;
        this.additionalInfoDict = additionalInfoDict;
        this.activeId = activeId;
        this.searchIsVisible = searchIsVisible;
        this.toUseTextInsteadImage = toUseTextInsteadImage;
        this.separatedListViewItems = separatedListViewItems;
        this.bigMargins = bigMargins;
        this.bigItems = bigItems;
        defaultDividerColor = Color.parseColor("#E2EFFC");
    }
    @Override
    public ViewHolderSettingsActivity onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.settings_list_view_item_white_rounded_separated, parent, false);
        return new ViewHolderSettingsActivity(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderSettingsActivity holder, int position) {
        // A holder last used for a placeholder is still GONE with a 1px height; it is made visible
        // with wrap-content params again before the mode-specific sizing below.
        if (holder.mainItemLayout.getVisibility() == View.GONE) {
            holder.mainItemLayout.setVisibility(View.VISIBLE);
            holder.mainItemLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT));
        }
        // Separated mode uses a rounded card with a larger or smaller bottom margin, chosen by
        // bigMargins, and the spreading_button_h height. Joined mode uses the default drawable, no
        // margins, and a height chosen by bigItems.
        if (separatedListViewItems) {
            holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,
                    "white_background_rounded"));

            if (bigMargins) {
                CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0,
                        context.getResources().getDimensionPixelSize(
                                R.dimen.padding_size_small_medium));
            }
            else CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0,
                        context.getResources().getDimensionPixelSize(
                                R.dimen.padding_size_small));
            CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout,
                    R.dimen.spreading_button_h);
        } else if (!separatedListViewItems) {
            holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(context,
                    CommonUtils.DEFAULT_IMAGE_NAME));
            if (bigItems)
            CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout,
                    R.dimen.search_results_blue_part_h);
            else CommonUtils.setViewHeightByDimenId(context, holder.mainItemLayout,
                    R.dimen.settings_listview_item_h);
            CommonUtils.setMargins(holder.mainItemLayout, 0, 0, 0, 0);
        }
        // Hidden by default; shown only when the map has entries, with
        // CommonUtils.DEFAULT_IMAGE_NAME used for keys that are missing.
        holder.additionalRightIconImage.setVisibility(View.GONE);
        if (additionalImagesDictionary != null && !additionalImagesDictionary.isEmpty()) {
            String imageName = BaseActivityNew.getValueFromDictionaryOrDefault(idArray.get(
                    position), CommonUtils.DEFAULT_IMAGE_NAME, additionalImagesDictionary);
            holder.additionalRightIconImage.setImageDrawable(
                    CommonUtils.getDrawableByNameOrDefault(context, imageName));
            holder.additionalRightIconImage.setVisibility(View.VISIBLE);
        }

        // A recycled holder may have been a separator, which hid the row and its divider and
        // shrank the row to 1px. The row is restored before it is sized above, and this block
        // restores the divider before the new row is bound.
        if (holder.dividerLine.getVisibility() == View.GONE) {
            holder.dividerLine.setVisibility(View.VISIBLE);
        }
        // Default colour first; the "--" check and separated mode may override it later in this
        // bind.
        holder.dividerLine.setBackgroundColor(defaultDividerColor);

        // Placeholder ids ("" or "--") get a 1px height, and both the row and its divider are
        // hidden. The rest of the bind is skipped, so listeners and text keep stale values on a
        // row that cannot be seen.
        if (idArray.get(position).equals("") || idArray.get(position).isEmpty()
                || idArray.get(position).equals("--")) {
            holder.mainItemLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    1));
            holder.mainItemLayout.setVisibility(View.GONE);
            holder.dividerLine.setVisibility(View.GONE);
        } else {
            if (!separatedListViewItems) {
                // In joined mode, inner rows get a flat white or selected colour. The last row
                // hides its divider and gets a rounded bottom drawable instead.
                if (position != idArray.size() - 1) {
                    if (idArray.get(position).equals(activeId)) {
                        holder.mainItemLayout.setBackgroundColor(
                                BaseActivityNew.getColorFromRes(R.color.selected_list_view));
                    } else
                        holder.mainItemLayout.setBackgroundColor(
                                BaseActivityNew.getColorFromRes(R.color.background_white));
                } else {
                    holder.dividerLine.setVisibility(View.GONE);
                    if (idArray.get(position).equals(activeId)) {
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(),
                                "rounded_bottom_listview_selected"));
                    } else
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(),
                                "rounded_bottom_white"));
                }
            }

            // Overrides the background chosen above for the first joined row when no search sits
            // above it. Example: with 3 ids, position 0 gets rounded_top_white or the selected
            // variant. With 1 id, position 0 is also last, so its rounded bottom is replaced by a
            // fully rounded white card even when it is selected.
            if (!separatedListViewItems && (position == 0 && searchIsVisible == false)) {
                if (idArray.size() == 1) {
                    holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                            context, "white_background_rounded"));
                } else {
                    if (idArray.get(position).equals(activeId)) {
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(),
                                "rounded_top_listview_selected"));
                    } else
                        holder.mainItemLayout.setBackground(CommonUtils.getDrawableByNameOrDefault(
                                settingsActivityNewTest.getThisContext(),
                                "rounded_top_white"));
                }
            }

            // Both leading views start hidden and are shown again only when imagesDictionary has
            // entries.
            holder.textInsteadImage.setVisibility(View.GONE);
            holder.imageView.setVisibility(View.GONE);

            holder.mainItemLayout.setEnabled(true);
            // The key is stored on both tappable views so each listener reads it at click time.
            holder.mainItemLayout.setTag(R.id.BUTTON_TAG, idArray.get(position));
            holder.additionalRightIconImage.setTag(R.id.BUTTON_TAG, idArray.get(position));
            holder.mainItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingsActivityNewTest.listViewButtonClick((String)v.getTag(R.id.BUTTON_TAG),
                            0);
                }
            });

            holder.additionalRightIconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settingsActivityNewTest.listViewButtonClick((String)v.getTag(R.id.BUTTON_TAG),
                            PRESSED_ADDITIONAL_RIGHT_ICON);
                }
            });

            holder.textView.setText(textDictionary.get(idArray.get(position)));

            if (imagesDictionary != null && !imagesDictionary.isEmpty()) {
                String keyId = idArray.get(position);

                if (toUseTextInsteadImage) {
                    // Missing keys fall back to a two-space string. imageView is set to INVISIBLE
                    // rather than GONE, so it keeps its space in the layout.
                    String text = BaseActivityNew.getValueFromDictionaryOrDefault(keyId,
                            "  ", imagesDictionary);
                    holder.textInsteadImage.setText(text);
                    holder.textInsteadImage.setVisibility(View.VISIBLE);
                    holder.imageView.setVisibility(View.INVISIBLE);
                } else {
                    String imageName = BaseActivityNew.getValueFromDictionaryOrDefault(keyId,
                            "transparent_background_rounded", imagesDictionary);
                    holder.imageView.setImageDrawable(CommonUtils.getDrawableByNameOrDefault(
                            settingsActivityNewTest.getThisContext(), imageName));
                    holder.imageView.setVisibility(View.VISIBLE);
                }
            }

            holder.additionalText.setVisibility(View.GONE);
            if (additionalInfoDict != null && !additionalInfoDict.isEmpty()) {
                SpannableString text = additionalInfoDict.get(idArray.get(position));
                if (text != null) {
                    holder.additionalText.setVisibility(View.VISIBLE);
                    // The underline goes on a new SpannableString, so the span is not added to the
                    // object stored in additionalInfoDict; it covers the whole text.
                    SpannableString content = new SpannableString(text);
                    content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                    holder.additionalText.setText(content);
                }
            }
            // A "--" in the next slot turns this row's divider black. For example, with ids [a,
            // --, b], row a gets the black divider and the "--" row collapses.
            if (!separatedListViewItems && position < idArray.size() - 1) {
                if (idArray.get(position + 1).equals("--")) {
                    holder.dividerLine.setBackgroundColor(specialDividerColor);
                }
            }

            // In separated mode the divider is always transparent, whatever colour was set above.
            if (separatedListViewItems)
                holder.dividerLine.setBackgroundColor(transparentDividerColor);
        }
    }

    @Override
    public int getItemCount() {
        return idArray.size();
    }
}
