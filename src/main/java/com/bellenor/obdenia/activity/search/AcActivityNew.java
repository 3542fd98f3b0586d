/*
 * Lets the user pick an origin and a destination place for one transport type, then returns both
 * in a parcelable result. Typing in either field calls refreshSuggestions, which asks the view
 * model to search once the query has two or more characters. The view model's points LiveData
 * drives the progress indicator and fills the list adapter. Every way of choosing (list row,
 * nested child row, "next" button or map result) goes through onSuggestionSelected, which stores
 * the choice in suggestionHashMap under FROM or TO and, for TO, finishes through
 * selectionSuccessfully. The canRefresh flag stops searches while a field's text is set from code.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bellenor.obdenia.activity.AcMapActivity;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.api.ApiAutocomplete;
import com.bellenor.obdenia.api.ApiEnums;
import com.bellenor.obdenia.api.PointsResponse;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.ActivityUtils;
import com.bellenor.obdenia.repo.models.ResultEntity;
import com.bellenor.obdenia.utils.CommonUtils;
import com.bellenor.obdenia.utils.KtKt;
import com.google.common.collect.ImmutableList;

import eu.obdenia.app.BuildConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import md.svs.app.R;

/**
 * The task listener callback further down has an empty body; search results reach this screen
 * through the view model's LiveData instead.
 */
public class AcActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {
    private final static String TAG = AcActivityNew.class.getSimpleName();
    /**
     * Intent extra key for the map of already chosen ends. TAG doubles as the key for both the
     * AcActivityParam extra and the saved instance state.
     */
    private static final String SUGGESTIONS = "SUGGESTIONS";
    protected static final String TASK_GET_POINTS = "TASK_GET_POINTS";
    /**
     * FROM and TO are the only keys used in suggestionHashMap.
     */
    public final static String FROM = "from";
    public final static String TO = "to";
    /**
     * When true, onCreate shrinks the text of all text views as its last layout step.
     */
    boolean useNewDesignSize = false;
    /**
     * True while the latest points result is Loading. The delayed hide of the progress view checks
     * it, so a load that starts inside the 700 ms delay keeps the indicator on screen.
     */
    private boolean progressState = false;
    /**
     * Main-thread handler used only for the delayed progress hides;
     * removeCallbacksAndMessages(null) drops any hide still pending before a new one is posted.
     */
    private Handler handler;
    private View progressView;
    private LinearLayout layoutTo;
    private EditText editTextFrom;
    private EditText editTextTo;
    private TextView nextFrom;
    private TextView nextTo;
    private ListView listView;
    private Adapter adapter;
    /**
     * Set to false while onSuggestionSelected writes a chosen place name into a field. The text
     * watcher's refreshSuggestions call then returns at once, so no search starts for the name
     * just picked.
     */
    private boolean canRefresh = true;
    /**
     * Chosen ends keyed FROM and TO. After onCreate both keys hold a value, because missing ends
     * are filled from the defaults.
     */
    private HashMap<String, ApiAutocomplete.ApiSuggestion> suggestionHashMap;
    private AcActivityParam activityParam;
    /**
     * Places shown when a field is empty. They are also the pool setDefaultCities picks default
     * ends from. The value stays null if neither the params database nor setDefaultSuggestions
     * supplied a list.
     */
    private ImmutableList<ApiAutocomplete.ApiSuggestion> defSuggestions;

    /**
     * Builds the launch intent, with the param under TAG and the chosen-ends map under
     * SUGGESTIONS. onCreate reads both back and replaces a missing map with an empty one.
     */
    public static Intent createIntent(Context context, AcActivityParam acActivityParam, HashMap<String, ApiAutocomplete.ApiSuggestion> hashMap) {
        Intent res = new Intent(context, AcActivityNew.class);
        res.putExtra(TAG, acActivityParam);
        res.putExtra(SUGGESTIONS, hashMap);
        return res;
    }

    @Override
    public void initialActivityConfig() {
        hideRightSocialButton(true);
        hideTopLogo(true);
        hideBottomBarLayout(true);
        hideTopBackgroundPart(true);
        hideAdditionalMiddleMargin(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler(Looper.getMainLooper());

        middlePartView = LayoutInflater.from(this).inflate(R.layout.ac_activity_new, null, false);
        setMidContentView(middlePartView);

        // Lets the content draw behind the system bars. That is why the listener below must apply
        // the bar insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Turns the system bar insets into margins on the base view and consumes them, so child
        // views do not pad for the bars a second time.
        ViewCompat.setOnApplyWindowInsetsListener(thisBaseView, (v, windowInsets) -> {
            Insets insetsBar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            mlp.leftMargin = insetsBar.left;
            mlp.bottomMargin = insetsBar.bottom;
            mlp.rightMargin = insetsBar.right;
            mlp.topMargin = insetsBar.top;
            v.setLayoutParams(mlp);
            return WindowInsetsCompat.CONSUMED;
        });


        Log.d("ORDER_KNOW", "Start " + this.getClass().getSimpleName());
        listView = findViewById(R.id.listView);
        progressView = findViewById(R.id.vProgressAc);
        View listWrapper = findViewById(R.id.listWrapper);
        // During the keyboard animation, raises the list wrapper by the keyboard inset minus the
        // navigation bar inset, clamped at zero. The base view's margin already covers the
        // navigation bar. Example: keyboard inset 900 and nav bar 120 give a bottom margin of 780.
        // When the keyboard is hidden its inset is no larger than the bar, so the margin is 0.
        ViewCompat.setWindowInsetsAnimationCallback(thisBaseView, new WindowInsetsAnimationCompat.Callback(0) {
            @Override
            public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
                int statusHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).top;
                int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                Log.d("hdjdfj", statusHeight + ", " + navBarHeight);

                int imeInset = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
                ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) listWrapper.getLayoutParams();
                mlp.leftMargin = 0;
                mlp.bottomMargin = Math.max(0, imeInset - navBarHeight);
                mlp.rightMargin = 0;
                mlp.topMargin = 0;
                listWrapper.setLayoutParams(mlp);

                return insets;
            }
        });

        setActivityTitle(getString(R.string.choose_destination_activity_title));


        LinearLayout layoutFrom = findViewById(R.id.layoutFrom);
        editTextFrom = layoutFrom.findViewById(R.id.editText);
        // On focus of the origin field, hides the "next" button first. For type 0 or 1 it also
        // hides the destination row. It shows "next" again only when two or more characters are
        // typed or an origin is already stored.
        editTextFrom.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                nextFrom.setVisibility(View.GONE);
                if (activityParam.type == 1 || activityParam.type == 0) {
                    layoutTo.setVisibility(View.GONE);
                }

                if (editTextFrom.getText().toString().length() >= 2 || suggestionHashMap.get(FROM) != null) {
                    nextFrom.setVisibility(View.VISIBLE);
                } else {
                    nextFrom.setVisibility(View.GONE);
                }
            }
        });

        nextFrom = layoutFrom.findViewById(R.id.nextText);
        // If no origin is stored, or the field text differs from the stored name, the first list
        // row becomes the origin. An empty list makes ImmutableList.get throw, which is caught, so
        // the earlier origin stays. The destination row is then revealed and focused.
        nextFrom.setOnClickListener(v -> {
            if (suggestionHashMap.get(FROM) == null || !editTextFrom.getText().toString().equals(suggestionHashMap.get(FROM).getPlaceName())) {
                try {
                    onSuggestionSelected(adapter.getItem(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            layoutTo.setVisibility(View.VISIBLE);
            FrameLayout toDivider = findViewById(R.id.layoutToDivider);
            toDivider.setVisibility(View.VISIBLE);
            activateLayoutTo();
        });

        layoutTo = findViewById(R.id.layoutTo);
        editTextTo = layoutTo.findViewById(R.id.editText);
        // Same rule as the origin field: the destination "next" button appears only with two or
        // more characters typed or a stored destination.
        editTextTo.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                nextFrom.setVisibility(View.GONE);
                if (editTextTo.getText().toString().length() >= 2 || suggestionHashMap.get(TO) != null) {
                    nextTo.setVisibility(View.VISIBLE);
                } else {
                    nextTo.setVisibility(View.GONE);
                }
            }
        });
        nextTo = layoutTo.findViewById(R.id.nextText);
        // With non-empty text that differs from the stored destination, takes the first row. If
        // the first row's name equals the origin field text it takes the second row instead.
        // Example: origin field "Lyon" and rows [Lyon, Lille] choose Lille. The screen then
        // finishes with the current choices.
        nextTo.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(editTextTo.getText().toString())) {
                if (suggestionHashMap.get(TO) == null || !editTextTo.getText().toString().equals(suggestionHashMap.get(TO).getPlaceName())) {
                    try {
                        final ApiAutocomplete.ApiSuggestion first = adapter.getItem(0);
                        onSuggestionSelected(Objects.equals(first.getPlaceName(), editTextFrom.getText().toString()) ? adapter.getItem(1) : first);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            selectionSuccessfully();
        });

        ((TextView) layoutTo.findViewById(R.id.titleText)).setText(getString(R.string.fj_param_map_to));

        //handle incoming intent
        activityParam = getIntent().getParcelableExtra(TAG);

        // The map comes back from the extras as a Serializable and is cast unchecked. When the
        // extra is absent or null, an empty map is used below.
        if (getIntent().hasExtra(SUGGESTIONS)) {
            final Bundle extras = getIntent().getExtras();
            suggestionHashMap = (HashMap<String, ApiAutocomplete.ApiSuggestion>) Objects.requireNonNull(extras).get(SUGGESTIONS);
        }
        if (suggestionHashMap == null) {
            suggestionHashMap = new HashMap<>();
        }

        // Recommended places come from the params database only when map selection is allowed and
        // a database exists for the transport. An empty database list is replaced by the built-in
        // defaults.
        if (activityParam != null && activityParam.canSelectOnMap) {
            if (GC.getFjParamsDb(activityParam.trans) != null) {
                defSuggestions = GC.getFjParamsDb(activityParam.trans).generateAcRecommendedPlaces();
                if (defSuggestions.size() == 0) setDefaultSuggestions();
            }
        }

        // Routes taps on nested child rows (airports or stations under a group row) into the same
        // selection path as ordinary rows.
        adapter = new Adapter(new InnerClick() {
            @Override
            public void onInnerClick(ApiAutocomplete.ApiSuggestionAir item) {
                onSuggestionSelected(item);
            }

            @Override
            public void onInnerClick(ApiAutocomplete.ApiSuggestionBus item) {
                onSuggestionSelected(item);
            }
        });

        listView.setAdapter(adapter);

        // Loading shows the progress view. Error and Success hide it after 700 ms unless another
        // load began meanwhile, and Error leaves the current rows in place. On Success the error
        // ids are scanned in order and the loop stops at the first id that is not "no_found".
        // Example: ["no_found", "x", "android_version_error"] sets afoQuestion, not the update
        // flag.
        getViewModel().getPointsResult().observe(this, result -> {
            Log.e("okh2", "sr " + result);
            if (result instanceof ResultEntity.Loading) {
                progressState = true;
                progressView.setVisibility(View.VISIBLE);
            } else if (result instanceof ResultEntity.Error) {
                progressState = false;
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if (!progressState) progressView.setVisibility(View.INVISIBLE);
                }, 700);
            } else if (result instanceof ResultEntity.Success) {
                progressState = false;
                ResultEntity.Success<PointsResponse> pointsResponse = (ResultEntity.Success<PointsResponse>) result;
                final ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions = pointsResponse.getData().getSuggestions();
                boolean iNeedApkUpdate = false;
                boolean afoQuestion = false;
                if (pointsResponse.getData().getErrors() != null) {
                    for (String errorId : pointsResponse.getData().getErrors()) {
                        if (Objects.equals(errorId, "android_version_error")) {
                            iNeedApkUpdate = true;
                            break;
                        } else if (!Objects.equals(errorId, "no_found")) {
                            afoQuestion = true;
                            break;
                        }
                    }
                }
                if (iNeedApkUpdate) {
                    getViewModel().getOutdatedError().postValue("android_version_error");
                } else if (!afoQuestion) {
                    // In CUSTOM_MODE the rows pass through KtKt.filter before display.
                    if (BuildConfig.CUSTOM_MODE)
                        adapter.setSuggestions(KtKt.filter(suggestions));
                    else
                        adapter.setSuggestions(suggestions);
                } else {
                    // Clears the list before asking the view model for the auth question.
                    adapter.setSuggestions(ImmutableList.of());
                    getViewModel().getAuthQuest();
                }
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(() -> {
                    if (!progressState) progressView.setVisibility(View.INVISIBLE);
                }, 700);


            }
        });


        // Hides the list while a load is in progress or when there are no rows. This runs on every
        // adapter change, so rows restored or set from defaults also update visibility.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                boolean isLoading = getViewModel().getPointsResult().getValue() != null && getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading;
                listView.setVisibility(isLoading || adapter.getCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        listView.setOnItemClickListener((parent, v, position, id) ->
        {
            // Subtracts header rows so the position indexes the adapter directly.
            position -= listView.getHeaderViewsCount();
            onSuggestionSelected(adapter.getItem(position));

        });

        // Restore state after the device is rotated
        if (savedInstanceState != null) {
            // requireNonNull throws if the bundle lacks the state saved under TAG.
            SavedState savedState = savedInstanceState.getParcelable(TAG);
            adapter.setSuggestions(Objects.requireNonNull(savedState).suggestions);
            // The view model outlives rotation, so the query is only restarted when a search was
            // running at save time and no load is already in progress. The saved query is the
            // text of the field where editing started.
            if (savedState.executingTask && (getViewModel().getPointsResult().getValue() == null || !(getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading))) {
                // The query is restarted for the origin field when type is 0, otherwise for the
                // destination field, matching which field's text was saved.
                refreshSuggestions(savedState.query, activityParam.type == 0);
            }
        } else if (activityParam.type == 0) {
            // Runs before the defaults are filled below, so the "next" button here reflects only
            // ends passed in through the intent.
            refreshSuggestions(editTextFrom.getText().toString(), true);

            // Type 0 starts on the origin, with the destination row and its divider hidden until
            // "next" or a pick reveals them.
            layoutTo.setVisibility(View.GONE);
            FrameLayout toDivider = findViewById(R.id.layoutToDivider);
            toDivider.setVisibility(View.GONE);
            editTextFrom.requestFocus();
            showKeyboardForEditText(editTextFrom);
        } else {
            // Any other type goes straight to the destination field with the keyboard open.
            refreshSuggestions(editTextTo.getText().toString(), false);
            activateLayoutTo();
        }

        // If either end is unset, setDefaultCities fills it; an end already chosen is kept. The
        // hints below call requireNonNull, so both entries must be present from here on.
        if (suggestionHashMap.get(FROM) == null || suggestionHashMap.get(TO) == null) {
            final ApiAutocomplete.ApiSuggestion chosenFrom = suggestionHashMap.get(FROM);
            final ApiAutocomplete.ApiSuggestion chosenTo = suggestionHashMap.get(TO);
            // setDefaultCities overwrites both keys, which is why the chosen ends are saved before
            // the call and put back after it.
            setDefaultCities();
            if (chosenFrom != null) suggestionHashMap.put(FROM, chosenFrom);
            if (chosenTo != null) suggestionHashMap.put(TO, chosenTo);
        }

        editTextFrom.setHint(Objects.requireNonNull(suggestionHashMap.get(FROM)).getPlaceName());
        editTextTo.setHint(Objects.requireNonNull(suggestionHashMap.get(TO)).getPlaceName());
        // Leaving by back therefore reports a cancel. Only selectionSuccessfully replaces it with
        // RESULT_OK.
        setResult(RESULT_CANCELED);

        // The watchers are attached after setup, so the initial refresh and hints trigger no extra
        // search. Every later edit, including setText from onSuggestionSelected, reaches
        // refreshSuggestions, which checks canRefresh.
        editTextFrom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSuggestions(s.toString(), true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        editTextTo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSuggestions(s.toString(), false);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        if (useNewDesignSize) decreaseTextSizeForAllTextView();
        initNewIndicator();

    }

    /**
     * Moves the base loading indicator from the centre to the top-right corner at the small size
     * with medium padding, and makes the touch-blocking view nearly transparent. removeRule exists
     * only from API 17, hence the version check.
     */
    public void initNewIndicator() {
        loadingView.setIndicator("LineSpinFadeLoaderIndicator");
        final int padding = ((int) getResources().getDimension(R.dimen.padding_size_medium_pl));
        final int indicatorSize = ((int) getResources().getDimension(R.dimen.loading_indicator_size_small));

        RelativeLayout.LayoutParams paramsIndicator = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
        paramsIndicator.height = indicatorSize;
        paramsIndicator.width = indicatorSize;
        paramsIndicator.setMargins(padding, padding, padding, padding);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            paramsIndicator.removeRule(RelativeLayout.CENTER_IN_PARENT);
        }

        paramsIndicator.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        paramsIndicator.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        loadingView.setLayoutParams(paramsIndicator);

        loadingView.requestLayout();
        fakeTouchView.setAlpha(0.01f);
    }

    /**
     * Appends the built-in defaults when fewer than four recommended places exist. It then picks
     * the FROM and TO entries by index according to GC.getIpCountry(). A null or unlisted country
     * gets the same index pair as the default case.
     */
    private void setDefaultCities() {
        if (defSuggestions == null || defSuggestions.size() < 4) {
            setDefaultSuggestions();
        }
        if (GC.getIpCountry() != null) {
            switch (GC.getIpCountry()) {
                case "Russian Federation":
                    suggestionHashMap.put(FROM, defSuggestions.get(1));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                case "Poland":
                    suggestionHashMap.put(FROM, defSuggestions.get(3));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                case "Ukraine":
                    suggestionHashMap.put(FROM, defSuggestions.get(2));
                    suggestionHashMap.put(TO, defSuggestions.get(4));
                    break;
                case "Belarus":
                    suggestionHashMap.put(FROM, defSuggestions.get(5));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
                default:
                    suggestionHashMap.put(FROM, defSuggestions.get(4));
                    suggestionHashMap.put(TO, defSuggestions.get(2));
                    break;
            }
        } else {
            suggestionHashMap.put(FROM, defSuggestions.get(4));
            suggestionHashMap.put(TO, defSuggestions.get(2));
        }
    }

    /**
     * A place picked on the map goes through onSuggestionSelected. Which end it fills depends on
     * whether the origin field has focus when the result arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case GlobalContext.RQC_AC_MAP_ACTIVITY:
                if (resultCode == RESULT_OK) {
                    onSuggestionSelected(((AcMapActivity.AcMapActivityResult) ActivityUtils.getResultParcelable(data)).suggestion);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Saves the text of the field matching the type (origin for type 0, destination otherwise),
     * the rows on screen, and whether a load is still running. onCreate uses these to restart an
     * interrupted search.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        boolean executingTask = getViewModel().getPointsResult().getValue() != null && getViewModel().getPointsResult().getValue() instanceof ResultEntity.Loading;
        SavedState savedState = new SavedState((activityParam.type == 0 ? editTextFrom : editTextTo).getText().toString(), adapter.getSuggestions(), executingTask);
        outState.putParcelable(TAG, savedState);
    }

    @Override
    protected boolean handleOffline() {
        return true;
    }

    @Override
    public void onTaskCompleted(String taskName, TaskInterfaces.ITaskResult result, Bundle extras) {

    }

    /**
     * Keeps any recommended places first and appends the global defaults for the transport, so
     * existing entries keep their indices. Calling it twice appends the defaults twice.
     */
    private void setDefaultSuggestions() {
        ImmutableList.Builder<ApiAutocomplete.ApiSuggestion> defaultSuggestionBuilder = ImmutableList.builder();
        if (defSuggestions != null) defaultSuggestionBuilder.addAll(defSuggestions);
        defaultSuggestionBuilder.addAll(GlobalContext.getDefaultSuggestions(this, activityParam.trans));
        defSuggestions = defaultSuggestionBuilder.build();
    }

    /**
     * Does nothing while canRefresh is false. An empty query shows defSuggestions, searches only
     * in CUSTOM_MODE, and shows "next" when that end is stored. A non-empty query searches from
     * two characters, passing the other end's id, and clears the rows until the result arrives.
     * Example: "L" starts no search and hides "next"; "Ly" starts a search.
     */
    private void refreshSuggestions(String query, boolean fromFirst) {
        if (!canRefresh) return;

        if (TextUtils.isEmpty(query)) {
            checkNextButton(fromFirst);
            if (BuildConfig.CUSTOM_MODE) {
                int lastOpposite;
                if (fromFirst) lastOpposite = activityParam.idTo;
                else lastOpposite = activityParam.idFrom;
                getViewModel().searchPoints(query, activityParam.trans, LocPoint.INVALID, LocPoint.INVALID, -1, fromFirst, lastOpposite);
            }
            adapter.setSuggestions(defSuggestions);
        } else {
            boolean allowSearchExternal = query.length() >= 2;
            if (allowSearchExternal) {
                int lastOpposite;
                if (fromFirst) lastOpposite = activityParam.idTo;
                else lastOpposite = activityParam.idFrom;
                getViewModel().searchPoints(query, activityParam.trans, LocPoint.INVALID, LocPoint.INVALID, -1, fromFirst, lastOpposite);
            }
            if (allowSearchExternal) {
                checkNextButton(fromFirst);
            } else {
                if (fromFirst) {
                    nextFrom.setVisibility(View.GONE);
                } else {
                    nextTo.setVisibility(View.GONE);
                }
            }

            adapter.setSuggestions(ImmutableList.of());
        }

    }

    /**
     * Shows the "next" button of the given field only when that end already has a stored choice.
     */
    private void checkNextButton(boolean fromFirst) {
        if (fromFirst) {
            if (suggestionHashMap.get(FROM) != null) {
                nextFrom.setVisibility(View.VISIBLE);
            } else {
                nextFrom.setVisibility(View.GONE);
            }
        } else {
            if (suggestionHashMap.get(TO) != null) {
                nextTo.setVisibility(View.VISIBLE);
            } else {
                nextTo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Origin focus is cleared before the destination field takes focus. onSuggestionSelected
     * decides the end by origin focus, so a later pick is treated as the destination.
     */
    private void activateLayoutTo() {
        editTextFrom.clearFocus();
        nextFrom.setVisibility(View.GONE);
        layoutTo.setVisibility(View.VISIBLE);
        FrameLayout toDivider = findViewById(R.id.layoutToDivider);
        toDivider.setVisibility(View.VISIBLE);
        if (suggestionHashMap.get(TO) != null || editTextTo.getText().toString().length() >= 2) {
            nextTo.setVisibility(View.VISIBLE);
        }
        editTextTo.requestFocus();
        showKeyboardForEditText(editTextTo);
    }

    /**
     * The end is decided by focus, not by the item. With origin focus, a non-null item is written
     * with refresh off and stored with its id, focus moves to the destination, and the destination
     * list is refreshed. Otherwise the item becomes the destination and the screen finishes. A
     * null item only reveals the destination field, or finishes with the current choices.
     */
    private void onSuggestionSelected(ApiAutocomplete.ApiSuggestion item) {

        boolean needReplaceTo = editTextFrom.hasFocus();

        if (item != null) {
            canRefresh = false;
            if (needReplaceTo) {
                editTextFrom.setText(item.getPlaceName());
                suggestionHashMap.put(FROM, item);
                activityParam.idFrom = getPointId(item);
                activateLayoutTo();
                canRefresh = true;
                refreshSuggestions(editTextTo.getText().toString(), false);
            } else {
                editTextTo.setText(item.getPlaceName());
                suggestionHashMap.put(TO, item);
                activityParam.idTo = getPointId(item);
                selectionSuccessfully();
                canRefresh = true;
            }
        }
        if (needReplaceTo) {
            editTextTo.setVisibility(View.VISIBLE);
        } else {
            selectionSuccessfully();
        }
    }

    /**
     * BUS reads the numeric city point id and TRAIN the numeric station id; other transports give
     * 0. A suggestion of another subtype throws ClassCastException, and a non-numeric id throws
     * NumberFormatException.
     */
    private int getPointId(ApiAutocomplete.ApiSuggestion item) {
        int id;
        switch (activityParam.trans) {
            case BUS:
                id = Integer.parseInt(((ApiAutocomplete.ApiSuggestionBus) item).getCityId().getPointId());
                break;
            case TRAIN:
                id = Integer.parseInt(((ApiAutocomplete.ApiSuggestionTrain) item).getPlaceId().getTrainStationId());
                break;
            default:
                id = 0;
                break;
        }
        return id;
    }

    /**
     * The result carries the param with its updated ids, both ends, and isFrom true only for type
     * 0.
     */
    private void selectionSuccessfully() {
        ActivityUtils.setResultParcelable(this, RESULT_OK, new AcActivityResult(activityParam, suggestionHashMap.get(FROM), suggestionHashMap.get(TO), activityParam.type == 0));
        finish();
    }

    /**
     * One overload per suggestion type with nested children, so the adapter can pass a child's
     * item without casting.
     */
    public interface InnerClick {
        void onInnerClick(ApiAutocomplete.ApiSuggestionAir item);

        void onInnerClick(ApiAutocomplete.ApiSuggestionBus item);
    }

    // -----------------------------------------------------------------------------------------------------------------------------------------
    private class Adapter extends BaseAdapter {
        /**
         * Starts empty. It becomes null when setSuggestions receives a null defSuggestions, and
         * getCount then reports 0.
         */
        private ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions = ImmutableList.of();

        private final InnerClick listener;

        public Adapter(InnerClick listener) {
            this.listener = listener;
        }

        ImmutableList<ApiAutocomplete.ApiSuggestion> getSuggestions() {
            return suggestions;
        }

        /**
         * A null list is stored without notifying observers, so the visibility observer does not
         * run for it.
         */
        void setSuggestions(ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions) {
            this.suggestions = suggestions;
            if (suggestions != null) {
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            if (suggestions == null) {
                return 0;
            } else {
                return suggestions.size();
            }
        }

        @Override
        public ApiAutocomplete.ApiSuggestion getItem(int position) {
            return suggestions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Views are recycled, so the divider is reset to visible first. The first row gets the
         * highlight colour, and the last row loses its divider and gets a rounded-bottom drawable.
         * Example: a single row is both first and last, so it gets the selected rounded drawable
         * and no divider. Air and bus rows with children are redrawn as highlighted group rows
         * with freshly inflated child rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.ac_item, parent, false);
            }

            final TextView text1Tv = convertView.findViewById(R.id.text1);
            final TextView text2Tv = convertView.findViewById(R.id.text2);
            final ImageView imageView = convertView.findViewById(R.id.image1);
            final RelativeLayout relativeLayout = convertView.findViewById(R.id.main_item_layout);
            final LinearLayout layoutInner = convertView.findViewById(R.id.inner);
            final View divider = convertView.findViewById(R.id.horizontal_divider);
            if (divider.getVisibility() == View.GONE) {
                divider.setVisibility(View.VISIBLE);
            }
            if (position != suggestions.size() - 1) {
                if (position == 0) {
                    int colorStart = getColorFromRes(R.color.selected_list_view);
                    relativeLayout.setBackgroundColor(colorStart);
                } else {
                    relativeLayout.setBackgroundColor(getColorFromRes(R.color.background_white));
                }
            } else {
                // hide divider for last item
                divider.setVisibility(View.GONE);
                if (position == 0) {
                    Drawable drawable = CommonUtils.getDrawableByNameOrDefault(AcActivityNew.this, "rounded_bottom_listview_selected");
                    relativeLayout.setBackground(drawable);
                } else {
                    Drawable drawable = CommonUtils.getDrawableByNameOrDefault(AcActivityNew.this, "rounded_bottom_white");
                    relativeLayout.setBackground(drawable);
                }
            }
            final ApiAutocomplete.ApiSuggestion suggestion = getItem(position);
            text1Tv.setText(suggestion.getPlaceNameDecorated());
            if (suggestion instanceof ApiAutocomplete.ApiSuggestionAir) {
                final ApiAutocomplete.ApiSuggestionAir suggestionAir = (ApiAutocomplete.ApiSuggestionAir) suggestion;
                imageView.setVisibility(View.VISIBLE);
                if (suggestionAir.getChildren() != null && !suggestionAir.getChildren().isEmpty()) {
                    relativeLayout.setTag("-1");
                    imageView.setImageResource(R.drawable.ic_all_air);
                    relativeLayout.setBackgroundColor(getColorFromRes(R.color.selected_list_view));
                    layoutInner.setVisibility(View.VISIBLE);

                    // Clears children left from a recycled view before adding this row's children,
                    // so they are not listed twice.
                    layoutInner.removeAllViews();
                    for (int i = 0; i < suggestionAir.getChildren().size(); i++) {
                        final ApiAutocomplete.ApiChildAirPort childSuggestion = (ApiAutocomplete.ApiChildAirPort) suggestionAir.getChildren().get(i);
                        ViewGroup innerLayout = (ViewGroup) LayoutInflater.from(layoutInner.getContext()).inflate(R.layout.ac_inner_item, layoutInner, false);
                        TextView innerText1Tv = innerLayout.findViewById(R.id.text1);
                        TextView innerText2Tv = innerLayout.findViewById(R.id.text2);
                        ImageView innerImageView = innerLayout.findViewById(R.id.image1);
                        //TODO Добавить иконку для конкретного аэропорта
                        innerImageView.setImageResource(R.drawable.ic_single_air);

                        innerText1Tv.setText(childSuggestion.getPlaceNameDecorated());

                        if (TextUtils.isEmpty(childSuggestion.getPlaceDesc())) {
                            innerText2Tv.setVisibility(View.GONE);
                        } else {
                            innerText2Tv.setVisibility(View.VISIBLE);
                            innerText2Tv.setText(childSuggestion.getPlaceDesc());
                        }

                        innerLayout.setOnClickListener(view -> {
                            if (listener != null) listener.onInnerClick(childSuggestion.getItem());
                        });
                        layoutInner.addView(innerLayout);
                    }


                } else {
                    imageView.setImageResource(R.drawable.ic_single_air);
                    layoutInner.setVisibility(View.GONE);
                }

            } else if (suggestion instanceof ApiAutocomplete.ApiSuggestionBus) {
                final ApiAutocomplete.ApiSuggestionBus suggestionBus = (ApiAutocomplete.ApiSuggestionBus) suggestion;
                imageView.setVisibility(View.VISIBLE);
                if (suggestionBus.getChildren() != null && !suggestionBus.getChildren().isEmpty()) {
                    relativeLayout.setTag("-1");
                    imageView.setImageResource(R.drawable.ic_all_air);
                    relativeLayout.setBackgroundColor(getColorFromRes(R.color.selected_list_view));
                    layoutInner.setVisibility(View.VISIBLE);
                    layoutInner.removeAllViews();
                    for (int i = 0; i < suggestionBus.getChildren().size(); i++) {
                        final ApiAutocomplete.ApiChildStation childSuggestion = (ApiAutocomplete.ApiChildStation) suggestionBus.getChildren().get(i);
                        ViewGroup innerLayout = (ViewGroup) LayoutInflater.from(layoutInner.getContext()).inflate(R.layout.ac_inner_item_bus, layoutInner, false);
                        TextView innerText1Tv = innerLayout.findViewById(R.id.text1);
                        ImageView innerImageView = innerLayout.findViewById(R.id.image1);
                        View dividerView = innerLayout.findViewById(R.id.divider_view);
                        innerImageView.setImageResource(R.drawable.ic_vector_bus_2);

                        innerText1Tv.setText(childSuggestion.getPlaceNameDecorated());
                        innerLayout.setOnClickListener(view -> {
                            if (listener != null) listener.onInnerClick(childSuggestion.getItem());
                        });
                        // The last child's divider is INVISIBLE rather than GONE, so it keeps its
                        // space.
                        if (i == suggestionBus.getChildren().size() - 1) {
                              dividerView.setVisibility(View.INVISIBLE);
                        } else {
                              dividerView.setVisibility(View.VISIBLE);
                        }
                        layoutInner.addView(innerLayout);
                    }
                } else {
                    imageView.setImageResource(R.drawable.ic_vector_bus_2);
                    layoutInner.setVisibility(View.GONE);
                }
            } else {
                imageView.setVisibility(View.GONE);
                layoutInner.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(suggestion.getPlaceDesc())) {
                text2Tv.setVisibility(View.GONE);
            } else {
                text2Tv.setVisibility(View.VISIBLE);
                text2Tv.setText(suggestion.getPlaceDesc());
            }

            return convertView;
        }
    }


    /**
     * Launch parameters. type 0 means the origin is edited first and marks the result as isFrom.
     * idFrom and idTo are updated in place as ends are picked and are passed to searches as the
     * opposite end. save and the ApiDataInput constructor must keep the same field order.
     */
    public static class AcActivityParam extends ApiBase.ApiParcelable {
        final ApiEnums.ApiTrans trans;
        final int type;
        final boolean canSelectOnMap;
        int idFrom;
        int idTo;

        public AcActivityParam(ApiEnums.ApiTrans trans, int type, boolean canSelectOnMap, int idFrom, int idTo) {
            this.trans = trans;
            this.type = type;
            this.canSelectOnMap = canSelectOnMap;
            this.idFrom = idFrom;
            this.idTo = idTo;
        }


        AcActivityParam(ApiDataIO.ApiDataInput in) {
            trans = in.readObject(ApiEnums.ApiTrans.CREATOR);
            type = in.readInt();
            canSelectOnMap = in.readBoolean();
            idFrom = in.readInt();
            idTo = in.readInt();
        }


        public static final ApiBase.ApiCreator<AcActivityParam> CREATOR = new ApiBase.ApiCreator<AcActivityParam>() {
            @Override
            public AcActivityParam create(ApiDataIO.ApiDataInput in) {
                return new AcActivityParam(in);
            }

            @Override
            public AcActivityParam[] newArray(int size) {
                return new AcActivityParam[size];
            }
        };


        @Override
        public void save(ApiDataIO.ApiDataOutput dest, int flags) {
            dest.write(trans, flags);
            dest.write(type);
            dest.write(canSelectOnMap);
            dest.write(idFrom);
            dest.write(idTo);
        }
    }

    /**
     * Instance state for rotation. Fields are written and read in the order query, named
     * suggestion list, executingTask. save writes nothing when given a null destination.
     */
    private static class SavedState extends ApiBase.ApiParcelable {
        final String query;
        final ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions;
        final boolean executingTask;

        SavedState(String query, ImmutableList<ApiAutocomplete.ApiSuggestion> suggestions, boolean executingTask) {
            this.query = query;
            this.suggestions = suggestions;
            this.executingTask = executingTask;
        }

        SavedState(ApiDataIO.ApiDataInput in) {
            this.query = in.readString();
            this.suggestions = in.readImmutableListWithNames();
            this.executingTask = in.readBoolean();
        }

        public static final ApiBase.ApiCreator<SavedState> CREATOR = new ApiBase.ApiCreator<SavedState>() {
            @Override
            public SavedState create(ApiDataIO.ApiDataInput in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void save(ApiDataIO.ApiDataOutput dest, int flags) {
            if (dest != null) {
                dest.write(query);
                dest.writeWithNames(suggestions, flags);
                dest.write(executingTask);
            }
        }
    }

    /**
     * Returned to the caller via ActivityUtils. Both ends are written as optional named
     * parcelables, so either may be null. The field order in save must match the ApiDataInput
     * constructor.
     */
    public static class AcActivityResult extends ApiBase.ApiParcelable {
        final AcActivityParam param;
        public final ApiAutocomplete.ApiSuggestion suggestionFrom;
        public final ApiAutocomplete.ApiSuggestion suggestionTo;
        final boolean isFrom;

        AcActivityResult(AcActivityParam param, ApiAutocomplete.ApiSuggestion suggestionFrom, ApiAutocomplete.ApiSuggestion suggestionTo, boolean isFrom) {
            this.param = param;
            this.suggestionFrom = suggestionFrom;
            this.suggestionTo = suggestionTo;
            this.isFrom = isFrom;
        }

        AcActivityResult(ApiDataIO.ApiDataInput in) {
            this.param = in.readObject(AcActivityParam.CREATOR);
            this.suggestionFrom = (ApiAutocomplete.ApiSuggestion) in.readOptParcelableWithName();
            this.suggestionTo = (ApiAutocomplete.ApiSuggestion) in.readOptParcelableWithName();
            this.isFrom = in.readBoolean();
        }

        public static final ApiBase.ApiCreator<AcActivityResult> CREATOR = new ApiBase.ApiCreator<AcActivityResult>() {
            @Override
            public AcActivityResult create(ApiDataIO.ApiDataInput in) {
                return new AcActivityResult(in);
            }

            @Override
            public AcActivityResult[] newArray(int size) {
                return new AcActivityResult[size];
            }
        };

        @Override
        public void save(ApiDataIO.ApiDataOutput dest, int flags) {
            dest.write(param, flags);
            dest.writeOptWithName(suggestionFrom, flags);
            dest.writeOptWithName(suggestionTo, flags);
            dest.write(isFrom);
        }
    }
}
