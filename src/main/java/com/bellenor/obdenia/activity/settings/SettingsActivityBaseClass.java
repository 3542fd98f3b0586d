/*
 * Abstract base for settings screens that show a searchable list of ids. onCreate inflates a
 * middle layout holding a search field and a RecyclerView, reads the active id and field id from
 * the launching Intent, and attaches a text watcher to the search field. Subclasses fill idArray
 * and the id-keyed dictionaries, set the layout flags, and then call setArrayAdapter or
 * setArrayAdapterForOrders. On each edit the watcher calls setNewFilteredArray, which refilters
 * the full idArray into filteredIdArray and builds a new adapter of the type chosen by
 * typeOfAdapter.
 */
package com.bellenor.obdenia.activity.settings;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bellenor.obdenia.activity.account.view.EditTextSpecialHint;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.orders.OrderListAdapter;
import com.bellenor.obdenia.activity.orders.OrderListAdapterKt;
import com.bellenor.obdenia.activity.search.CustomRecyclerView;
import com.bellenor.obdenia.activity.settings.adapter.AdapterInterface;
import com.bellenor.obdenia.activity.settings.adapter.SettingsArrayAdapter;
import com.bellenor.obdenia.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import md.svs.app.R;

public abstract class SettingsActivityBaseClass extends BaseActivityNew implements AdapterInterface {

    public LinearLayout additionalDataLayer;
    /**
     * Intent extra keys read by receiveActiveId and receiveFieldId. They are static but not final,
     * so reassigning them changes the keys for every screen.
     */
    public static String ACTIVE_ID_EXTRA_TAG = "ACTIVE_ID_EXTRA_TAG";
    public static String FIELD_ID_TAG = "FIELD_ID_TAG";
    protected OrderListAdapter orderListAdapter;

    /**
     * Only onTextChanged does any work. It reads the text back from searchEditText and refilters
     * from the full idArray, so deleting characters brings earlier matches back.
     */
    protected final TextWatcher mTextEditorWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setNewFilteredArray(String.valueOf(searchEditText.getText()));
        }

        public void afterTextChanged(Editable s) { }
    };
    protected CustomRecyclerView settingsListView;
    protected EditText searchEditText;
    protected EditTextSpecialHint searchEditTextEtf;
    /**
     * idArray is the full set of ids. filteredIdArray is the subset, in idArray order, that the
     * current adapter shows.
     */
    protected ArrayList<String> idArray = new ArrayList<>();
    protected ArrayList<String> filteredIdArray = new ArrayList<>();

    /**
     * All dictionaries are keyed by id. textDictionary also supplies the searchable text, so an id
     * without an entry there never matches a search.
     */
    protected HashMap<String, String> imagesDictionary = new HashMap<>();
    protected HashMap<String, String> additionalImagesDictionary = new HashMap<>();
    protected HashMap<String, SpannableString> textDictionary = new HashMap<>();

    LinearLayout settingsListViewLayout;

    protected HashMap<String, SpannableString> additionalArray1 = new HashMap<>();
    protected HashMap<String, SpannableString> additionalArray2 = new HashMap<>();
    protected HashMap<String, SpannableString> additionalArray1_2 = new HashMap<>();
    protected HashMap<String, SpannableString> additionalArray2_2 = new HashMap<>();
    protected HashMap<String, SpannableString> additionalInfoDict = new HashMap<>();

    /**
     * Default used when the Intent carries no active id; it is passed to SettingsArrayAdapter.
     */
    protected String activeId = "EUR";

    protected boolean toUseTextInsteadImage = false;

    protected boolean bigMargins = false;

    protected boolean bigItems = false;

    protected boolean searchIsVisible = true;

    protected boolean separatedListViewItems = false;


    /**
     * Chooses the adapter rebuilt by the filter methods. A value other than DEFAULT_ADAPTER or
     * ORDERS_ADAPTER updates filteredIdArray but rebuilds no adapter.
     */
    public int typeOfAdapter = DEFAULT_ADAPTER;

    public static final int DEFAULT_ADAPTER = 0;
    public static final int ORDERS_ADAPTER = 1;

    public HashMap<String, ArrayList<SpannableString>> additionalArrayArray1 = new HashMap<>();
    public HashMap<String, ArrayList<SpannableString>> additionalArrayArray2 = new HashMap<>();

    public String fieldIdTag = "0";

    /**
     * Read only in onCreate, so it must be set before this class's onCreate runs for the list to
     * take the whole screen.
     */
    public boolean listForWholeScreen = false;


    @Override
    public void initialActivityConfig() {
        hideBackButton(false);
        hideRightSocialButton(true);
        hideTopTitle(false);
        hideTopLogo(true);
        hideTopBarLayout(false);
        hideBottomBarLayout(false);
    }

    /**
     * Clears searchIsVisible, which setMarginsForDivider and SettingsArrayAdapter read later, so
     * call it before setting an adapter.
     */
    public void hideSearchField () {
        searchIsVisible = false;
        ((RelativeLayout) middlePartView.findViewById(R.id.settings_search_mid_part_layout).findViewById(R.id.main_layout)).setVisibility(View.GONE);
        ((FrameLayout) middlePartView.findViewById(R.id.search_settings_field_horizontal_divider)).setVisibility(View.GONE);
    }

    /**
     * With search visible, the divider gets a medium bottom margin when items are separated and
     * zero otherwise. With search hidden, the divider is simply hidden.
     */
    public void setMarginsForDivider() {
        FrameLayout frameLayout = middlePartView.findViewById(R.id.search_settings_field_horizontal_divider);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
        if (searchIsVisible) {
            if (separatedListViewItems) {
                CommonUtils.setMargins(frameLayout, params.leftMargin, params.topMargin,
                        params.rightMargin, getResources().getDimensionPixelSize(R.dimen.padding_size_medium));
            } else {
                CommonUtils.setMargins(frameLayout, params.leftMargin, params.topMargin,
                        params.rightMargin, getResources().getDimensionPixelSize(R.dimen.padding_size_zero));
            }
        } else {
            frameLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new adapter from the current flags and filteredIdArray on every call, then scrolls
     * back to the first row so a new filter result starts at the top.
     */
    public void setArrayAdapter() {
        if (separatedListViewItems) {
            settingsListViewLayout.setBackground(CommonUtils.getTransparentDrawable(this));
        }
        setMarginsForDivider();
        SettingsArrayAdapter adapter = new SettingsArrayAdapter(this, this, filteredIdArray, imagesDictionary, additionalImagesDictionary, textDictionary, additionalInfoDict, activeId, searchIsVisible, toUseTextInsteadImage, separatedListViewItems, bigMargins, bigItems);
        settingsListView.setAdapter(adapter);
        settingsListView.setItemViewCacheSize(10);
        settingsListView.setNestedScrollingEnabled(false);
        settingsListView.setLayoutManager(new LinearLayoutManager(this));
        scrollToTop();
    }

    @Override
    public void scrollToTop() {
        settingsListView.smoothScrollToPosition(0);
    }

    /**
     * The list argument is only written to the log. The ids handed to loopLoad come from
     * filteredIdArray.
     */
    public void setArrayAdapterForOrders(List<String> list) {
        setMarginsForDivider();
        settingsListViewLayout.setBackground(CommonUtils.getTransparentDrawable(this));
        orderListAdapter = new OrderListAdapter(this, textDictionary, additionalArray2, additionalArray1_2, additionalArray2_2, additionalImagesDictionary, additionalArrayArray1, additionalArrayArray2);
        settingsListView.setAdapter(orderListAdapter);
        settingsListView.setNestedScrollingEnabled(false);
        settingsListView.setLayoutManager(new LinearLayoutManager(this));
        OrderListAdapterKt.loopLoad(this, orderListAdapter, filteredIdArray);
        Log.d("okh", "setArrayAdapterForOrders complete " + filteredIdArray);
        Log.d("okh", "setArrayAdapterForOrders complete 2 " + list);
    }

    public void setListViewOrSearchTitle(String string) {
        TextView searchTitleTextView = middlePartView.findViewById(R.id.search_title);
        searchTitleTextView.setText(string);
        searchTitleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * A missing extras Bundle raises an exception that is ignored here, and a missing key returns
     * null; in both cases activeId keeps its previous value.
     */
    public void receiveActiveId() {
        String activeIdTemp = null;
        try {
            activeIdTemp = getIntent().getExtras().getString(ACTIVE_ID_EXTRA_TAG);
        } catch (Exception ignored) {

        }
        if (activeIdTemp != null) {
            activeId = activeIdTemp;
        }
    }

    /**
     * Same pattern as receiveActiveId. The initial "0" is overwritten by getString, so a null
     * result leaves fieldIdTag unchanged.
     */
    public void receiveFieldId() {
        String fieldIdTemp = "0";
        try {
            fieldIdTemp = getIntent().getExtras().getString(FIELD_ID_TAG);
        } catch (Exception ignored) {

        }
        if (fieldIdTemp != null) {
            fieldIdTag = fieldIdTemp;
        }
    }

    /**
     * Case-insensitive substring match on the text of each id. Example: text "Euro" and search
     * "eu" match. An empty search string matches every id that has text.
     */
    public ArrayList<String> getArrayFiltered(String searchedString) {
        ArrayList<String> filteredIdArray = new ArrayList<>();
        for (String id: idArray) {
            if (textDictionary.get(id) != null && textDictionary.get(id).toString().toLowerCase().contains(searchedString.toLowerCase())) {
                filteredIdArray.add(id);
            }
        }
        return filteredIdArray;
    }

    /**
     * Exact match on both fields after lower-casing and trimming, with "№" removed from the main
     * text. Example: text "№ 123", search "123", extra text "A", additional "a" gives a match. An
     * id with no additionalArray1 entry becomes the string "null" through String.valueOf.
     */
    public ArrayList<String> getArrayFilteredByTwo(String searchedString, String additionalString) {
        ArrayList<String> filteredIdArray = new ArrayList<>();
        for (String id: idArray) {
            if (textDictionary.get(id) != null) {
                String checkLine = String.valueOf(textDictionary.get(id)).replace("№", "").trim().toLowerCase();
                String checkLine1 = String.valueOf(additionalArray1.get(id)).trim().toLowerCase();
                if (checkLine.equals(searchedString.toLowerCase().trim()) && checkLine1.trim().equals(additionalString.toLowerCase().trim())) {
                    filteredIdArray.add(id);
                }
            }
        }
        return filteredIdArray;
    }

    /**
     * Below Lollipop, this forces the search cursor to be visible and blue before rebuilding the
     * adapter for the new filtered ids.
     */
    public void setNewFilteredArray (String currentString) {
        filteredIdArray = getArrayFiltered(currentString);
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
            searchEditText.setCursorVisible(true);
            EditTextSpecialHint.setCursorColor(searchEditText, Color.BLUE);
        }
        if (typeOfAdapter == DEFAULT_ADAPTER) {
            setArrayAdapter();
        } else if (typeOfAdapter == ORDERS_ADAPTER) {
            setArrayAdapterForOrders(new ArrayList<>());
        }
    }

    /**
     * Same flow as setNewFilteredArray, but uses the exact two-field filter instead of the
     * substring search.
     */
    public void setNewFilteredArrayByTwo (String currentString, String additionalString) {
        filteredIdArray = getArrayFilteredByTwo(currentString, additionalString);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            searchEditText.setCursorVisible(true);
            EditTextSpecialHint.setCursorColor(searchEditText, Color.BLUE);
        }
        if (typeOfAdapter == DEFAULT_ADAPTER) {
            setArrayAdapter();
        } else if (typeOfAdapter == ORDERS_ADAPTER) {
            setArrayAdapterForOrders(new ArrayList<>());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so the view has no layout params until it is added to a
        // container.
        middlePartView = LayoutInflater.from(this).inflate(R.layout.settings_middle_part_layout, null, false);
        settingsListViewLayout = middlePartView.findViewById(R.id.content_layout_layer_1);
        settingsListView = settingsListViewLayout.findViewById(R.id.settings_list_view);
        if (!listForWholeScreen) {
            setMidContentView(middlePartView);
        } else {
            thisBaseViewMidScroll.setVisibility(View.GONE);
            middlePartLayoutRoot.setVisibility(View.VISIBLE);
            middlePartLayoutRoot.addView(middlePartView);
            // This read must come after addView, because only then does middlePartView have layout
            // params to cast and adjust.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) middlePartView.getLayoutParams();
            CommonUtils.setMargins(middlePartView, params.leftMargin,
                    getResources().getDimensionPixelSize(R.dimen.padding_size_medium), params.rightMargin,
                    params.bottomMargin);
        }
        // The Intent values are read before subclasses fill their data, so activeId is already set
        // when they build the adapter.
        receiveActiveId();
        receiveFieldId();
        searchEditTextEtf = middlePartView.findViewById(R.id.line_1_edit_text);
        searchEditTextEtf.hideDivider();
        additionalDataLayer = middlePartView.findViewById(R.id.additional_data_layer);
        searchEditText = searchEditTextEtf.getEditText();
        // Attached only after searchEditText is assigned, because the watcher reads searchEditText
        // on every change.
        searchEditText.addTextChangedListener(mTextEditorWatcher);
        button3Active();
        hideRightSocialButton(false);
    }

    @Override
    public Context getThisContext() {
        return this;
    }
}
