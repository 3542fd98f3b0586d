/*
 * Lets the user narrow search results by price, departure and arrival hour, transfers, luggage,
 * transport type, onboard services and carriers. onCreate reads a SearchFilterParamsClass from the
 * starting intent under FILTERS_PARAMS, copies it into fields, then builds each filter section
 * from those fields. Slider releases and thumb callbacks write straight into the hour and price
 * fields, while checkboxes are read only on leaving. backButtonAction writes everything back into
 * the same params object, flags whether any filter differs from an unfiltered search, and returns
 * it with RESULT_OK.
 */
package com.bellenor.obdenia.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bellenor.obdenia.activity.account.view.CheckBoxCustomed;
import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.google.android.material.slider.RangeSlider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import md.svs.app.R;

/**
 * Implements RangeBarCustomedInterface so that thumb moves on a bar with id 1, 2 or 3 update the
 * price, departure or arrival limits respectively.
 */
public class SearchResultsFiltersActivity extends BaseActivityNew implements RangeBarCustomedInterface
{
	/**
	 * Extra key used both to read the incoming params in onCreate and to return the edited params
	 * in backButtonAction.
	 */
	public static String FILTERS_PARAMS = "FILTERS_PARAMS";
	/**
	 * While true, createTransportTypeLayout hides the whole transport section, yet saveParams
	 * still reads the three transport checkboxes.
	 */
	public static boolean NOT_TO_SHOW_TRANSPORT_CHOICE = true;

	protected HashMap<String, String> servicesText = new HashMap<>();
	protected HashMap<String, CheckBoxCustomed> carriersCheckboxes = new HashMap<>();
	protected ArrayList<String> carriersArray = new ArrayList<>();
	SearchFilterParamsClass filterParams;

	/**
	 * Hours run from 0 to 24; 24 is set only when a thumb sits at the right end, because
	 * getValueToHours at the last point gives ceil(23) = 23.
	 */
	int departureMinHour = 0; 	int departureMaxHour = 24; 
	int arrivalMinHour = 0; 	int arrivalMaxHour = 24;
	/**
	 * Filled from the params; checkScrollsForChange compares against these, and createRangeBars
	 * uses them to choose between the default and the formatted time text.
	 */
	int defaultDepartureMinHour; int defaultDepartureMaxHour;
	int defaultArrivalMinHour; 	int defaultArrivalMaxHour;
	public String minDefaultTimeString;
	public String maxDefaultTimeString;

	/**
	 * Prices are whole currency units; a value of -1 in any of the four makes createRangeBars hide
	 * the price slider and its texts.
	 */
	int minDefaultPrice = 1000; int maxDefaultPrice = 10000;
	int minSetPrice = 1000; 	int maxSetPrice = 10000;
	String currency = "RUB";

	/**
	 * Each *Exist flag says whether an option is offered at all; the matching private flag says
	 * whether it was selected when the screen opened.
	 */
	boolean transBusExist;
	boolean transTrainExist;
	boolean transPlaneExist;
	private boolean transBus;
	private boolean transTrain;
	private boolean transPlane;

	boolean withTransferExist, withNoTransferExist, withLuggageExist, withNoLuggageExist;
	private boolean withTransfer;
	private boolean withNoTransfer;
	private boolean withLuggage;
	private boolean withNoLuggage;

	View transportCheckBox1Layout, transportCheckBox2Layout, transportCheckBox3Layout;
	private CheckBoxCustomed transportCheckBox1, transportCheckBox2, transportCheckBox3;
	LinearLayout carriersLinearLayout;
	private CheckBoxCustomed transfersCheckBox1, transfersCheckBox2, luggageCheckBox1, luggageCheckBox2;
	RangeSlider rangeBar1_1;
	TextView rangeBar1TextLeft, rangeBar1TextRight;
	
	View rangeBar1, rangeBar2, rangeBar3;
	RangeSlider rangeBar2_1, rangeBar3_1;
	TextView rangeBar2TextLeft, rangeBar2TextRight;
	TextView rangeBar3TextLeft, rangeBar3TextRight;
	
	public static Intent createIntent(Context context)
	{
		return new Intent(context, SearchResultsFiltersActivity.class);
	}

	/**
	 * Maps a slider position to an hour by scaling to 0..23 and rounding up. If
	 * AMOUNT_OF_POINTS_IN_BAR is 100, position 50 gives ceil(11.5) = 12.
	 */
	public static int getValueToHours(int value)
	{	return (int) Math.ceil((double)value * (23d / (double)RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR));}

	/**
	 * Inverse of getValueToHours, truncating instead of rounding up so the round trip lands on the
	 * same hour. If AMOUNT_OF_POINTS_IN_BAR is 100, hour 12 gives (int) 52.17 = 52, and 52 maps
	 * back to ceil(11.96) = 12.
	 */
	public static int getHoursToValue(int hours)
	{	return (int) ((double)hours * RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR / 23d);}

	/**
	 * Linear map from a slider position to a price between minPrice and maxPrice, truncating the
	 * scaled part. If AMOUNT_OF_POINTS_IN_BAR is 100, with 1000 and 10000, position 25 gives 2250
	 * + 1000 = 3250.
	 */
	public static int getValueToPrice(int value, int minPrice, int maxPrice)
	{	return (int) ((double)value * (((double)(maxPrice - minPrice)) / ((double)RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR))) + minPrice;}

	/**
	 * Inverse of getValueToPrice; 3250 with 1000 and 10000 gives 25 when the bar has 100 points.
	 * When minPrice equals maxPrice the double division yields NaN or infinity, which the cast
	 * turns into 0 or Integer.MAX_VALUE.
	 */
	public static int getPriceToValue(int price, int minPrice, int maxPrice)
	{	return (int) ((double)(price-minPrice) * ((double)RangeBarCustomed.AMOUNT_OF_POINTS_IN_BAR / (double)(maxPrice - minPrice)));}

	/**
	 * Inflates one checkbox row per key, in keysArray order, sets its state and label, and records
	 * it in cbHashMap so saveParams and the change checks can find it by key. values must hold
	 * every key, because the Boolean is unboxed by setChecked; a repeated key adds a second row
	 * but keeps only the last checkbox in the map.
	 */
	public static void createDynamicCheckboxes(
		Context context,
		ArrayList<String> keysArray,
		HashMap<String, Boolean> values, HashMap<String, CheckBoxCustomed> cbHashMap,
	    LinearLayout layout, HashMap<String, String> textMap)
	{
		for (String key : keysArray)
		{
			// Inflated with attachToRoot false so the row gets layout params from the parent, then
			// added explicitly below.
			View checkboxLayout = LayoutInflater.from(context).inflate(R.layout.checkbox_custom_blue_with_text, layout, false);
			CheckBoxCustomed cb = (CheckBoxCustomed) checkboxLayout.findViewById(R.id.checkBoxCustomed);
			cb.setChecked(values.get(key));
			TextView checkboxText = (TextView) checkboxLayout.findViewById(R.id.checkbox_text);
			checkboxText.setText(textMap.get(key));

			cbHashMap.put(key, cb);
			layout.addView(checkboxLayout);
		}
	}

	protected HashMap<String, CheckBoxCustomed> servicesCheckboxes = new HashMap<>();
	protected ArrayList<String> servicesArray = new ArrayList<>();

	/**
	 * Copies the current field values and checkbox states into filterParams. Every key in
	 * servicesArray and carriersArray must already have a checkbox from createDynamicCheckboxes,
	 * or the lookups return null.
	 */
	public void saveParams()
	{
		filterParams.setDepartureMinHour(departureMinHour);
		filterParams.setDepartureMaxHour(departureMaxHour);
		filterParams.setArrivalMinHour(arrivalMinHour);
		filterParams.setArrivalMaxHour(arrivalMaxHour);
		filterParams.setMinSetPrice(minSetPrice);
		filterParams.setMaxSetPrice(maxSetPrice);
		// Hidden transport rows are still saved; their checkboxes are set only when the option
		// exists.
		filterParams.setTransBus(transportCheckBox1.isChecked());
		filterParams.setTransTrain(transportCheckBox2.isChecked());
		filterParams.setTransPlane(transportCheckBox3.isChecked());

		// The single transfers checkbox means direct trips only: checked allows only trips without
		// transfer, unchecked allows both kinds, so withNoTransfer always ends up true.
		if(transfersCheckBox1.isChecked()){
			filterParams.setWithNoTransfer(true);
			filterParams.setWithTransfer(false);
		}
		else{
			filterParams.setWithNoTransfer(true);
			filterParams.setWithTransfer(true);
		}
		filterParams.setWithNoLuggage(luggageCheckBox1.isChecked());
		filterParams.setWithLuggage(luggageCheckBox2.isChecked());

		// Rebuilt from scratch so that the saved maps hold exactly the keys currently shown, each
		// mapped to its checkbox state.
		HashMap<String, Boolean> servicesCh = new HashMap<>();
		for (String key: servicesArray)
		{
			boolean isCheched = servicesCheckboxes.get(key).isChecked();
			servicesCh.put(key, isCheched); }
		filterParams.setServicesCheckboxesValue(servicesCh);

		HashMap<String, Boolean> carrNames = new HashMap<>();
		for (String key: carriersArray)
		{
			boolean isCheched = carriersCheckboxes.get(key).isChecked();
			carrNames.put(key, isCheched); }
		filterParams.setCarriersCheckboxesValue(carrNames);
	}

	/**
	 * True when any hour limit differs from its default or either price bound differs from the
	 * default price range.
	 */
	public boolean checkScrollsForChange()
	{
		if (departureMinHour != defaultDepartureMinHour || departureMaxHour != defaultDepartureMaxHour ||
			arrivalMinHour != defaultArrivalMinHour || arrivalMaxHour != defaultArrivalMaxHour ||
			minDefaultPrice != minSetPrice || maxDefaultPrice != maxSetPrice)
			return true;
		return false;	}

	/**
	 * True when an offered transfer option is excluded; after saveParams only withTransfer can be
	 * false, so this reduces to the direct-only checkbox being checked while transfers are
	 * offered.
	 */
	public boolean checkTransfersForChange()
	{
		boolean filtered = false;
		if((withTransferExist && !filterParams.isWithTransfer()) ||
			(withNoTransferExist && !filterParams.isWithNoTransfer()))
			filtered = true;
		return filtered;
	}

	/**
	 * True when an offered luggage option is unchecked in the saved params.
	 */
	public boolean checkLuggageForChange()
	{
		boolean filtered = false;
		if((withLuggageExist && !filterParams.isWithLuggage()) ||
			(withNoLuggageExist && !filterParams.isWithNoLuggage()))
			filtered = true;
		return filtered;
	}

	/**
	 * True when an offered transport type is left out of the saved params.
	 */
	public boolean checkTransportsForChange()
	{
		boolean filtered = false;
		if((transBusExist && !filterParams.isTransBus()) ||
			(transTrainExist && !filterParams.isTransTrain()) ||
				(transPlaneExist && !filterParams.isTransPlane()))
			filtered = true;
		return filtered;
	}

	/**
	 * Any checked service counts as filtering, so an unchecked service is treated as no
	 * restriction.
	 */
	public boolean checkServicesForChange()
	{
		for (String key: servicesArray)
		{
			if (servicesCheckboxes.get(key).isChecked() == true)
				return true;
		}
		return false;
	}

	/**
	 * Any unchecked carrier counts as filtering, so all carriers checked means no restriction.
	 */
	public boolean checkCarriersForChange()
	{
		for (String key: carriersArray)
		{
			if (carriersCheckboxes.get(key).isChecked() != true)
				return true;
		}
		return false;
	}

	/**
	 * Must run after saveParams, since the transfer, luggage and transport checks read
	 * filterParams rather than the checkboxes.
	 */
	public void checkIfSearchIsFiltered()
	{
		boolean scrollsChanged = checkScrollsForChange();
		boolean transfersChanged = checkTransfersForChange();
		boolean luggageChanged = checkLuggageForChange();
		boolean transportChanged = checkTransportsForChange();
		boolean servicesChanged = checkServicesForChange();
		boolean carriersChanged = checkCarriersForChange();

		boolean searchIsFiltered = false;
		if (scrollsChanged == true || transfersChanged == true || transportChanged == true
				|| servicesChanged == true || carriersChanged == true || luggageChanged == true)
			searchIsFiltered = true;
		filterParams.setSearchIsFiltered(searchIsFiltered);
	}

	/**
	 * Reuses the starting intent as the result so the caller gets its own extras back plus the
	 * updated FILTERS_PARAMS entry.
	 */
	public void backButtonAction()
	{
		saveParams();
		checkIfSearchIsFiltered();
		Intent intent = getIntent();
		intent.putExtra(FILTERS_PARAMS, filterParams);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * With no params the fields keep their initial values; otherwise every field, including the
	 * key lists and label maps, is replaced by what the params hold.
	 */
	public void setReceivedParameters()
	{
		if (filterParams == null)
			return;
		this.departureMinHour = filterParams.getDepartureMinHour();
		this.departureMaxHour = filterParams.getDepartureMaxHour();
		this.arrivalMinHour = filterParams.getArrivalMinHour();
		this.arrivalMaxHour = filterParams.getArrivalMaxHour();
		this.defaultDepartureMinHour = filterParams.getDefaultDepartureMinHour();
		this.defaultDepartureMaxHour = filterParams.getDefaultDepartureMaxHour();
		this.defaultArrivalMinHour = filterParams.getDefaultArrivalMinHour();
		this.defaultArrivalMaxHour = filterParams.getDefaultArrivalMaxHour();
		this.minDefaultPrice = filterParams.getMinDefaultPrice();
		this.maxDefaultPrice = filterParams.getMaxDefaultPrice();
		this.minSetPrice = filterParams.getMinSetPrice();
		this.maxSetPrice = filterParams.getMaxSetPrice();
		this.currency = filterParams.getCurrency();
		this.transBus = filterParams.isTransBus();
		this.transTrain = filterParams.isTransTrain();
		this.transPlane = filterParams.isTransPlane();
		this.withTransfer = filterParams.isWithTransfer();
		this.withNoTransfer = filterParams.isWithNoTransfer();
		this.withLuggage = filterParams.isWithLuggage();
		this.withNoLuggage = filterParams.isWithNoLuggage();
		this.transBusExist = filterParams.isTransBusExist();
		this.transTrainExist = filterParams.isTransTrainExist();
		this.transPlaneExist = filterParams.isTransPlaneExist();
		this.withTransferExist = filterParams.isWithTransferExist();
		this.withNoTransferExist = filterParams.isWithNoTransferExist();
		this.withLuggageExist = filterParams.isWithLuggageExist();
		this.withNoLuggageExist = filterParams.isWithNoLuggageExist();
		this.servicesText = filterParams.getServicesText();
		this.servicesArray = filterParams.getServicesArray();
		this.carriersText = filterParams.getCarriersText();
		this.carriersArray = filterParams.getCarriersArray();
	}

	@Override
	public void initialActivityConfig(){
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopTitle(false);
		hideTopLogo(true);
		hideTopBarLayout(false);
		hideBottomBarLayout(true);
		hideTopBackgroundPart(true);
		hideAdditionalMiddleMargin(true);
	}

	/**
	 * Thousands, truncated: 3250 gives 3.
	 */
	public int getIntE3Floor(int intE3)
	{
		return  (intE3 / 1000);
	}

	/**
	 * Thousands, rounded up: 3250 gives 4, so the right label never shows less than the set
	 * maximum.
	 */
	public int getIntE3Ceiling(int intE3)
	{
		return  (int)Math.ceil(intE3 / 1000.0);
	}

	/**
	 * Sets up the price, departure and arrival sliders. Each layer also holds an older bar view
	 * that is hidden, while the RangeSlider is driven from the fields. Its listeners update fields
	 * only when a touch ends.
	 */
	public void createRangeBars()
	{
		minDefaultTimeString = getString(R.string.search_results_filters_min_time) + " "
				+ getString(R.string.hour_abbrev_new);
		maxDefaultTimeString = getString(R.string.search_results_filters_max_time) + " "
				+ getString(R.string.hour_abbrev_new);
		
		View layer1 = findViewById(R.id.layer_1_line_1_layout);
		rangeBar1 =	(View) layer1.findViewById(R.id.rangebar);
		rangeBar1_1 =	(RangeSlider) layer1.findViewById(R.id.rangebar2);
		rangeBar1TextLeft = (TextView) layer1.findViewById(R.id.rangebar_text_left);
		rangeBar1TextRight = (TextView) layer1.findViewById(R.id.rangebar_text_right);
		
		rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);
		rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);

		rangeBar1.setVisibility(View.GONE);
		
		// Positions are clamped to 0..100, the range the listeners and formatters treat as the
		// slider ends.
		rangeBar1_1.setValues(
				(float) Math.max(0, getPriceToValue(minSetPrice, minDefaultPrice,maxDefaultPrice)),
				(float) Math.min(100, getPriceToValue(maxSetPrice, minDefaultPrice,maxDefaultPrice)));
		// At the right end the label shows the exact default maximum instead of a value recomputed
		// from the position.
		rangeBar1_1.setLabelFormatter(value -> {
			if (value == 100)
				return ("" + getIntE3Floor(maxDefaultPrice) + " " + currency);
			return ("" + getIntE3Floor(getValueToPrice(Math.round(value),minDefaultPrice,maxDefaultPrice)) + " " + currency);
		});

		rangeBar1_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				List<Float> floats = slider.getValues();
				Float leftValue = floats.get(0);
				// Ends map to the exact default prices so rounding in getValueToPrice cannot shift
				// them; positions in between are rounded to an int and converted.
				if (leftValue == 0)
					minSetPrice = minDefaultPrice;
				else if (leftValue == 100)
					minSetPrice = maxDefaultPrice;
				else
					minSetPrice = getValueToPrice(Math.round(leftValue),minDefaultPrice,maxDefaultPrice);

				rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);

				Float rightValue = floats.get(1);

				if (rightValue == 0)
					maxSetPrice = minDefaultPrice;
				else if (rightValue == 100)
					maxSetPrice = maxDefaultPrice;
				else
					maxSetPrice = getValueToPrice(Math.round(rightValue),minDefaultPrice,maxDefaultPrice);

				rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);
			}

		});
		
		TextView labelOfBar1 = (TextView) layer1.findViewById(R.id.layer_1_line_1_layout_title);
		// Any -1 price leaves the slider invisible and the title reads the price string followed
		// by the price-by-request string; the price fields are still saved unchanged.
		if(minDefaultPrice == -1 || maxDefaultPrice == -1 || minSetPrice == -1 || maxSetPrice == -1){
			String text = getString(R.string.search_sort_price) + " " + getString(R.string.price_by_request);
			labelOfBar1.setText(text);
			rangeBar1_1.setVisibility(View.INVISIBLE);
			rangeBar1TextLeft.setVisibility(View.INVISIBLE);
			rangeBar1TextRight.setVisibility(View.INVISIBLE);
		}
		
		View layer2 = findViewById(R.id.layer_1_line_2_layout);
		rangeBar2 =	(View) layer2.findViewById(R.id.rangebar);
		rangeBar2_1 =	(RangeSlider) layer2.findViewById(R.id.rangebar2);
		rangeBar2.setVisibility(View.GONE);
		
		// Each bound is clamped to 0..100 before it is handed to the slider.
		rangeBar2_1.setValues(
				(float) Math.min(100, Math.max(0, getHoursToValue(departureMinHour))),
				(float) Math.max(0, Math.min(100, getHoursToValue(departureMaxHour))));
		rangeBar2_1.setLabelFormatter(value -> {
			if(value == 100)
				return maxDefaultTimeString;
			else
				return getStringTime(getValueToHours(Math.round(value)));
		});
		
		// The text views used here are assigned a few lines below; that works because this
		// listener runs only on a later touch.
		rangeBar2_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				List<Float> floats = slider.getValues();
				Float leftValue = floats.get(0);
				// Position 0 and 100 set the hour to exactly 0 and 24 with the default texts;
				// other positions go through getValueToHours.
				if (leftValue == 0){
					departureMinHour = 0;
					rangeBar2TextLeft.setText(minDefaultTimeString);
				}
				else if (leftValue == 100){
					departureMinHour = 24;
					rangeBar2TextLeft.setText(maxDefaultTimeString);
				}
				else{
					departureMinHour = getValueToHours(Math.round(leftValue));
					rangeBar2TextLeft.setText(getStringTime(getValueToHours(Math.round(leftValue))));
				}

				Float rightValue = floats.get(1);

				if (rightValue == 0){
					departureMaxHour = 0;
					rangeBar2TextRight.setText(minDefaultTimeString);
				}
				else if (rightValue == 100){
					departureMaxHour = 24;
					rangeBar2TextRight.setText(maxDefaultTimeString);
				}
				else{
					departureMaxHour = getValueToHours(Math.round(rightValue));
					rangeBar2TextRight.setText(getStringTime(getValueToHours(Math.round(rightValue))));
				}
			}
		});

		rangeBar2TextLeft = (TextView) layer2.findViewById(R.id.rangebar_text_left);
		rangeBar2TextRight = (TextView) layer2.findViewById(R.id.rangebar_text_right);
		
		// An hour equal to its default shows the generic min or max text instead of a clock time.
		if (defaultDepartureMinHour == departureMinHour)
			rangeBar2TextLeft.setText(minDefaultTimeString);
		else
			rangeBar2TextLeft.setText(getStringTime(departureMinHour));
		if (defaultDepartureMaxHour == departureMaxHour)
			rangeBar2TextRight.setText(maxDefaultTimeString);
		else
			rangeBar2TextRight.setText(getStringTime(departureMaxHour));
		
		View layer3 = findViewById(R.id.layer_1_line_3_layout);
		rangeBar3 =	(View) layer3.findViewById(R.id.rangebar);
		rangeBar3_1 =	(RangeSlider) layer3.findViewById(R.id.rangebar2);
		rangeBar3TextLeft = (TextView) layer3.findViewById(R.id.rangebar_text_left);
		rangeBar3TextRight = (TextView) layer3.findViewById(R.id.rangebar_text_right);
		rangeBar3.setVisibility(View.GONE);

		// Same mapping as the departure slider, applied to the arrival hours.
		rangeBar3_1.setValues(
				(float) Math.min(100, Math.max(0, getHoursToValue(arrivalMinHour))),
				(float) Math.max(0, Math.min(100, getHoursToValue(arrivalMaxHour))));
		rangeBar3_1.setLabelFormatter(value -> {
			if (value == 100)
				return maxDefaultTimeString;
			else
				return getStringTime(getValueToHours(Math.round(value)));
		});

		rangeBar3_1.addOnSliderTouchListener(new RangeSlider.OnSliderTouchListener() {
			@Override
			public void onStartTrackingTouch(@NonNull RangeSlider slider) {

			}

			@Override
			public void onStopTrackingTouch(@NonNull RangeSlider slider) {
				List<Float> floats = slider.getValues();
				Float leftValue = floats.get(0);
				if (leftValue == 0){
					rangeBar3TextLeft.setText(minDefaultTimeString);
					arrivalMinHour = 0;
				}
				else if (leftValue == 100){
					arrivalMinHour = 24;
					rangeBar3TextLeft.setText(maxDefaultTimeString);
				}
				else{
					arrivalMinHour = getValueToHours(Math.round(leftValue));
					rangeBar3TextLeft.setText(getStringTime(getValueToHours(Math.round(leftValue))));
				}

				Float rightValue = floats.get(1);

				if (rightValue == 0){
					arrivalMaxHour = 0;
					rangeBar3TextRight.setText(minDefaultTimeString);
				}
				else if (rightValue == 100){
					arrivalMaxHour = 24;
					rangeBar3TextRight.setText(maxDefaultTimeString);
				}
				else{
					arrivalMaxHour = getValueToHours(Math.round(rightValue));
					rangeBar3TextRight.setText(getStringTime(getValueToHours(Math.round(rightValue))));
				}

			}

		});

		// Same rule as for departure: default hours show the generic texts.
		if (defaultArrivalMinHour == arrivalMinHour)
			rangeBar3TextLeft.setText(minDefaultTimeString);
		else
			rangeBar3TextLeft.setText(getStringTime(arrivalMinHour));
		if (defaultArrivalMaxHour == arrivalMaxHour)
			rangeBar3TextRight.setText(maxDefaultTimeString);
		else
			rangeBar3TextRight.setText(getStringTime(arrivalMaxHour));

	}

	protected HashMap<String, String> carriersText = new HashMap<>();

	/**
	 * setReceivedParameters must run before the create methods, since each of them builds its
	 * section from the fields it fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActivityTitle(getString(R.string.search_results_filters_title));
		middlePartView = LayoutInflater.from(this).inflate(R.layout.search_results_filters_activity_layout,null,false);
		setMidContentView(middlePartView);
		setListenerBackLeftButton(v -> backButtonAction());

		filterParams = (SearchFilterParamsClass) getIntent().getSerializableExtra(FILTERS_PARAMS);
		setReceivedParameters();
		createRangeBars();
		createTransfersLayout();
		createLuggageLayout();
		createTransportTypeLayout();
		createServicesOnBoard();
		createCarriers();
		createStations();
	}

	/**
	 * Hides the arrival station button in the top layer.
	 */
	private void createStations() {
		findViewById(R.id.top_layer_medium);
		TextView departureText = ((TextView)findViewById(R.id.top_layer_layout_departure));
		TextView arrivalText = ((TextView)findViewById(R.id.top_layer_layout_arrival));

		View arrivalStationBtn = findViewById(R.id.top_layer_layout_arrival_btn);
		arrivalStationBtn.setVisibility(View.GONE);
	}

	/**
	 * Builds carrier checkboxes from the received keys, states and labels; the section stays
	 * visible only when the plane option was selected on entry.
	 */
	private void createCarriers()
	{
		carriersLinearLayout =	(LinearLayout) findViewById(R.id.layer_5_layout);
		createDynamicCheckboxes(this, carriersArray,
				filterParams.getCarriersCheckboxesValue(), carriersCheckboxes,  carriersLinearLayout, carriersText);
		if(!transPlane)
			carriersLinearLayout.setVisibility(View.GONE);
	}

	/**
	 * Builds service checkboxes and hides the section when there are no service keys.
	 */
	private void createServicesOnBoard()
	{
		View layer4check = findViewById(R.id.layer_4_layout);
		LinearLayout layer4checkBoxesLayout = (LinearLayout) layer4check;
		createDynamicCheckboxes(this, servicesArray,
				filterParams.getServicesCheckboxesValue(), servicesCheckboxes,
				layer4checkBoxesLayout, servicesText);
		if(servicesArray == null || servicesArray.isEmpty())
			layer4check.setVisibility(View.GONE);
	}

	/**
	 * Shows one direct-only checkbox; the second transfers row is always hidden.
	 */
	private void createTransfersLayout()
	{
		View layer2 = findViewById(R.id.layer_2_layout_line_1);
		transfersCheckBox1 = (CheckBoxCustomed) layer2.findViewById(R.id.checkBoxCustomed);
		View layer2_2 = findViewById(R.id.layer_2_layout_line_2);
		layer2_2.setVisibility(View.GONE);

		TextView layer2checkboxText = (TextView) layer2.findViewById(R.id.checkbox_text);
		layer2checkboxText.setText(getString(R.string.search_results_filters_connection_type_direct));

		// Checked only when direct trips are offered and selected and trips with transfers are not
		// both offered and selected. For example, both selected gives unchecked, direct alone
		// gives checked.
		transfersCheckBox1.setChecked(withNoTransferExist && withNoTransfer &&
			   !(withTransferExist && withTransfer));
						
		// The section is shown only when both transfer options exist, since one option alone
		// leaves nothing to choose.
		if(!withNoTransferExist || !withTransferExist)
			findViewById(R.id.layer_2_layout).setVisibility(View.GONE);
	}

	/**
	 * Each luggage row appears only if its option exists, and the whole section is hidden unless
	 * both exist; hidden checkboxes are still read by saveParams.
	 */
	private void createLuggageLayout(){
		View layer2_5 = findViewById(R.id.layer_2_5_layout_line_1);
		luggageCheckBox1 = (CheckBoxCustomed) layer2_5.findViewById(R.id.checkBoxCustomed);
		TextView layer2_5checkboxText = (TextView) layer2_5.findViewById(R.id.checkbox_text);
		if(withNoLuggageExist){
			luggageCheckBox1.setChecked(withNoLuggage);
			layer2_5checkboxText.setText(getString(R.string.search_results_filters_luggage_type_no));
		} else {
			findViewById(R.id.layer_2_5_layout_line_1).setVisibility(View.GONE);
		}

		View layer2_5_2 = findViewById(R.id.layer_2_5_layout_line_2);
		luggageCheckBox2 = (CheckBoxCustomed) layer2_5_2.findViewById(R.id.checkBoxCustomed);
		TextView layer2_5_2checkboxText = (TextView) layer2_5_2.findViewById(R.id.checkbox_text);
		if(withLuggageExist){
			luggageCheckBox2.setChecked(withLuggage);
			layer2_5_2checkboxText.setText(getString(R.string.search_results_filters_luggage_type_with));
		} else {
			findViewById(R.id.layer_2_5_layout_line_2).setVisibility(View.GONE);
		}

		if(!withNoLuggageExist || !withLuggageExist)
			findViewById(R.id.layer_2_5_layout).setVisibility(View.GONE);
	}

	/**
	 * Shows a bus, train or plane row per offered type with its received selection, then hides the
	 * whole section while NOT_TO_SHOW_TRANSPORT_CHOICE is true.
	 */
	private void createTransportTypeLayout()
	{
		transportCheckBox1Layout = findViewById(R.id.layer_3_layout_line_1);
		transportCheckBox1 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_1).findViewById(R.id.checkBoxCustomed);
		if(transBusExist){
			transportCheckBox1Layout.setVisibility(View.VISIBLE);
			transportCheckBox1.setChecked(transBus);
			TextView layer3checkboxText = (TextView) findViewById(R.id.layer_3_layout_line_1).findViewById(R.id.checkbox_text);
			layer3checkboxText.setText(getString(R.string.intro_middle_bus_tab_1_text));
		} else {
			View layer3check = findViewById(R.id.layer_3_layout_line_1);
			layer3check.setVisibility(View.GONE);
		}

		transportCheckBox2Layout = findViewById(R.id.layer_3_layout_line_2);
		transportCheckBox2 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_2).findViewById(R.id.checkBoxCustomed);
		if(transTrainExist){
			transportCheckBox2Layout.setVisibility(View.VISIBLE);
			transportCheckBox2.setChecked(transTrain);
			TextView layer3_2checkboxText = (TextView) findViewById(R.id.layer_3_layout_line_2).findViewById(R.id.checkbox_text);
			layer3_2checkboxText.setText(getString(R.string.intro_middle_train_tab_1_text));
		} else {
			View layer3_2check = findViewById(R.id.layer_3_layout_line_2);
			layer3_2check.setVisibility(View.GONE);
		}

		transportCheckBox3Layout = findViewById(R.id.layer_3_layout_line_3);
		transportCheckBox3 = (CheckBoxCustomed) findViewById(R.id.layer_3_layout_line_3).findViewById(R.id.checkBoxCustomed);
		if(transPlaneExist){
			transportCheckBox3Layout.setVisibility(View.VISIBLE);
			transportCheckBox3.setChecked(transPlane);
			TextView layer3_3checkboxText = (TextView) findViewById(R.id.layer_3_layout_line_3).findViewById(R.id.checkbox_text);
			layer3_3checkboxText.setText(getString(R.string.intro_middle_plane_tab_1_text));
		} else {
			View layer3_3check = findViewById(R.id.layer_3_layout_line_3);
			layer3_3check.setVisibility(View.GONE);
		}

		if(NOT_TO_SHOW_TRANSPORT_CHOICE == true)
			findViewById(R.id.layer_3_layout).setVisibility(View.GONE);
	}

	/**
	 * Formats a whole hour as two digits: 7 gives "07:00 " followed by the hour abbreviation
	 * string.
	 */
	public String getStringTime(int time)
	{
		String timeText = String.format(GC.getCurrentLocale(), "%02d", time)
			+ ":00 " + getString(R.string.hour_abbrev_new);
		return timeText;
	}

	/**
	 * Handles the left thumb of the custom bars: id 1 is price, 2 departure, 3 arrival. It uses
	 * the same end-point rules as the RangeSlider listeners, taking an int position directly
	 * instead of rounding a float.
	 */
	@Override
	public void leftThumbMoved(int id, int value)
	{
		if(id == 1){
			if(value == 0)
				minSetPrice = minDefaultPrice;
			else if(value == 100)
				minSetPrice = maxDefaultPrice;
			else
				minSetPrice = getValueToPrice(value, minDefaultPrice,maxDefaultPrice);
			rangeBar1TextLeft.setText(getIntE3Floor(minSetPrice) + " " + currency);
		}
		else if(id == 2){
			if(value == 0){
				departureMinHour = 0;
				rangeBar2TextLeft.setText(minDefaultTimeString);
			}
			else if(value == 100){
				departureMinHour = 24;
				rangeBar2TextLeft.setText(maxDefaultTimeString);
			}
			else{
				departureMinHour = (int) getValueToHours(value);
				rangeBar2TextLeft.setText(getStringTime(getValueToHours(value)));
			}
		}
		else if (id == 3){
			if(value == 0){
				rangeBar3TextLeft.setText(minDefaultTimeString);
				arrivalMinHour = 0;
			}
			else if(value == 100){
				arrivalMinHour = 24;
				rangeBar3TextLeft.setText(maxDefaultTimeString);
			}
			else{
				arrivalMinHour = (int) getValueToHours(value);
				rangeBar3TextLeft.setText(getStringTime(getValueToHours(value)));
			}
		}
	}

	/**
	 * Right-thumb counterpart of leftThumbMoved, setting the maximum price or hour; the price
	 * label rounds up to thousands.
	 */
	@Override
	public void rightThumbMoved(int id, int value)
	{
		if(id == 1){
			if(value == 0)
				maxSetPrice = minDefaultPrice;
			else if(value == 100)
				maxSetPrice = maxDefaultPrice;
			else
				maxSetPrice = getValueToPrice(value, minDefaultPrice,maxDefaultPrice);
			rangeBar1TextRight.setText(getIntE3Ceiling(maxSetPrice) + " " + currency);
		}
		else if(id == 2){
			if(value == 0){
				departureMaxHour = 0;
				rangeBar2TextRight.setText(minDefaultTimeString);
			}
			else if(value == 100){
				departureMaxHour = 24;
				rangeBar2TextRight.setText(maxDefaultTimeString);
			}
			else{
				departureMaxHour = (int) getValueToHours(value);
				rangeBar2TextRight.setText(getStringTime(getValueToHours(value)));
			}
		}
		else if (id == 3){
			if(value == 0){
				arrivalMaxHour = 0;
				rangeBar3TextRight.setText(minDefaultTimeString);
			}
			else if(value == 100){
				arrivalMaxHour = 24;
				rangeBar3TextRight.setText(maxDefaultTimeString);
			}
			else{
				arrivalMaxHour = (int) getValueToHours(value);
				rangeBar3TextRight.setText(getStringTime(getValueToHours(value)));
			}
		}
	}

}
