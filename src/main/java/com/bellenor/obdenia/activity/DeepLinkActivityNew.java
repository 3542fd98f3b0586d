/*
 * Shows the chosen outbound flight result, and a return one when supplied, followed by a list of
 * external seller offers for the order's next route. createIntent packs the OrderBillet as a
 * Parcelable and both result items as Serializables, and onCreate reads them back under the same
 * keys. setFirstLayerView fills the result layers through SearchResultAdapterMethods. Then one row
 * is inflated per deep link, showing the price, the currency and the agent name. Tapping a row's
 * button opens that link's URL with ACTION_VIEW. The static setItemHeader2, setItemTimeLines2 and
 * setTransfersIcons2 fill a layer through ViewHolderSearchResults; within this activity they run
 * only when testilka is true.
 */
package com.bellenor.obdenia.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.obdenia.activity.base.BaseActivityNew;
import com.bellenor.obdenia.activity.search.SearchResultAdapterMethods;
import com.bellenor.obdenia.activity.search.SearchResultsItemClass;
import com.bellenor.obdenia.activity.search.ViewHolderSearchResults;
import com.bellenor.obdenia.api.ApiGetRoutes;
import com.bellenor.obdenia.common.OrderBillet;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import md.svs.app.R;

public class DeepLinkActivityNew extends BaseActivityNew implements TaskInterfaces.ITaskResultListener {

	private OrderBillet orderState;

	private SearchResultsItemClass thisChosenItem;
	private SearchResultsItemClass thisChosenItemBackAir;
	/**
	 * Gates the extra fill of the outbound layer at the end of onCreate.
	 */
	boolean testilka = false;
	/**
	 * Set by setFirstLayerView when a return item was passed, and then used to decide whether the
	 * return layer is filled.
	 */
	boolean hasAirBack = false;

	@Override
	public void initialActivityConfig() {
		hideBackButton(false);
		hideRightSocialButton(true);
		hideTopTitle(false);
		hideTopLogo(true);
		hideTopBarLayout(false);
		hideBottomBarLayout(false);
		hideAdditionalMiddleMargin(true);
		hideTopBackgroundPart(true);
		hideMidContentTitle(true);
		hideBottomBarLayout(true);
	}

	/**
	 * The return item may be null, for example on a one-way trip. The keys used here must match
	 * the ones read in onCreate.
	 */
	public static Intent createIntent(Context context, OrderBillet orderState, SearchResultsItemClass thisChosenItem, SearchResultsItemClass thisChosenItemBackAir) {
		// hand over both the current activity and where you want to go
		Intent intent = new Intent(context, DeepLinkActivityNew.class);
		intent.putExtra("orderState", orderState);
		intent.putExtra("chosenItem", thisChosenItem);
		intent.putExtra("chosenItemBackAir", thisChosenItemBackAir);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setActivityTitle(getString(R.string.fj_result_title_air));

		// middlePartView is inflated without a parent and handed to the base class, which places
		// it in the middle content area. Later lookups search this view.
		middlePartView = LayoutInflater.from(this).inflate(R.layout.deep_link_activity_new, null, false);
		setMidContentView(middlePartView);

		orderState = getIntent().getParcelableExtra("orderState");
		thisChosenItem = (SearchResultsItemClass)getIntent().getSerializableExtra("chosenItem");
		thisChosenItemBackAir = (SearchResultsItemClass)getIntent().getSerializableExtra("chosenItemBackAir");

		// Without an order there is no route to read, so the screen stays as the unfilled layout.
		if (orderState == null) return;

		// Assumes the next route is an air route; any other route type fails this cast with
		// ClassCastException.
		ApiGetRoutes.ApiRouteAir orderRoute = (ApiGetRoutes.ApiRouteAir) orderState.getNextRouteWithoutSeatSelection();
		setFirstLayerView();

		LinearLayout content = (LinearLayout)findViewById(R.id.scrollViewContent);
				// Every row shows the same currency, taken from the total price of the first
				// forward journey. Only the price and the agent name differ per deep link.
				for (int i = 0; i < orderRoute.getDeepLinks().size(); i++) {
					View buttonView = LayoutInflater.from(this).inflate(R.layout.deep_link_list_element, null);
					Button toPayButton = (Button) buttonView.findViewById(R.id.textPriceButton);

					toPayButton.setText(orderRoute.getDeepLinks().get(i).getPrice() + " " + orderState.getForward().getJourneys().get(0).getTotalPrice().getCurrency());
					TextView sellersName = (TextView) buttonView.findViewById(R.id.sellersName);
					sellersName.setText(orderRoute.getDeepLinks().get(i).getAgentName());

					// The loop index is stored as the button's tag, so the shared listener body
					// can recover which deep link was tapped.
					toPayButton.setTag(i);

					toPayButton.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							int index = (int) view.getTag();
							// The route is fetched again at click time, so the URL comes from the
							// order's state at the moment of the tap.
							ApiGetRoutes.ApiRouteAir orderRoute = (ApiGetRoutes.ApiRouteAir)orderState.getNextRouteWithoutSeatSelection();
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse(orderRoute.getDeepLinks().get(index).getDeepLinkUrl()));
							startActivity(intent);
						}
					});

					content.addView(buttonView);
				}

		if (testilka) {
			View routeLayoutView_1 = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);
			setItemHeader2(this, routeLayoutView_1, thisChosenItem);
			setItemTimeLines2(this, routeLayoutView_1, thisChosenItem);
			setTransfersIcons2(this, routeLayoutView_1, thisChosenItem, true);
		}
	}

	/**
	 * Required by ITaskResultListener; this activity does nothing with task results.
	 */
	@Override
	public void onTaskCompleted(String taskTag, TaskInterfaces.ITaskResult result, Bundle state) {

	}

	/**
	 * Hides the route description header inside the given result layer.
	 */
	private static void setMapHeader(View firstLayerView) {
		firstLayerView.findViewById(R.id.route_description_layer_1_0).setVisibility(View.GONE);
	}

	/**
	 * Hides the routes layout and the fourth line in both result layers. The return layer is made
	 * visible only when a return item exists. The outbound layer always gets the header, time
	 * lines and transfer icons. Its time lines get true, while the return layer's get false.
	 */
	private void setFirstLayerView() {
		View firstLayerView = middlePartView.findViewById(R.id.content_layout_layer_1_content_1);
		View firstLayerViewAirBack = middlePartView.findViewById(R.id.content_layout_layer_1_content_1_air_back);
		middlePartView.findViewById(R.id.layout_for_routes).setVisibility(View.GONE);
		middlePartView.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);
		firstLayerViewAirBack.findViewById(R.id.layout_for_routes).setVisibility(View.GONE);
		firstLayerViewAirBack.findViewById(R.id.search_results_list_item_line_4).setVisibility(View.GONE);

		setMapHeader(firstLayerView);
		setMapHeader(firstLayerViewAirBack);

		if (thisChosenItemBackAir != null) {
			firstLayerViewAirBack.setVisibility(View.VISIBLE);
			hasAirBack = true;
		}

		SearchResultAdapterMethods.setItemHeader(this, firstLayerView, thisChosenItem);
		SearchResultAdapterMethods.setItemTimeLines(this, firstLayerView, thisChosenItem, true);
		SearchResultAdapterMethods.setTransfersIcons(this, firstLayerView, thisChosenItem, true);

		if (hasAirBack) {
			SearchResultAdapterMethods.setItemHeader(this, firstLayerViewAirBack, thisChosenItemBackAir);
			SearchResultAdapterMethods.setItemTimeLines(this, firstLayerViewAirBack, thisChosenItemBackAir, false);
			SearchResultAdapterMethods.setTransfersIcons(this, firstLayerViewAirBack, thisChosenItemBackAir, true);
		}
	}

	public static void setItemHeader2(Context context, View layerWithLine, SearchResultsItemClass journeyItem) {

		RelativeLayout fullLine = (RelativeLayout) layerWithLine.findViewById(R.id.search_results_list_item_line_1);

		TextView firstElement = (TextView) fullLine.findViewById(R.id.search_res_item_line_1_elem_1);
		TextView secondElement = (TextView) fullLine.findViewById(R.id.search_res_item_line_1_elem_2);
		ImageView secondElementImage = (ImageView) fullLine.findViewById(R.id.search_res_item_line_1_elem_2_image);
		TextView firstElementRight = (TextView) fullLine.findViewById(R.id.search_res_item_line_1_elem_3);
		ImageView secondElementImageRight = (ImageView) fullLine.findViewById(R.id.search_res_item_line_1_elem_3_image);

		ViewHolderSearchResults.setDuration(context, journeyItem.getDuration(), secondElement, secondElementImage);
		ViewHolderSearchResults.setItemHeaderStartDate(context, journeyItem.getStartDate(), firstElement, journeyItem.isOpenDate(), journeyItem.getOpenDays());
		ViewHolderSearchResults.setBonuses(journeyItem.getBonusesEur(), firstElementRight, secondElementImageRight);

		if (SearchResultAdapterMethods.INVISIBLE_BONUSES_MOVED_DURATION) {

			fullLine.findViewById(R.id.search_res_item_line_1_elem_3_image).setVisibility(View.GONE);
			fullLine.findViewById(R.id.search_res_item_line_1_elem_3).setVisibility(View.GONE);

			RelativeLayout.LayoutParams elem2Params = (RelativeLayout.LayoutParams) secondElement.getLayoutParams();
			// removeRule exists only from API 17, so older devices keep the centring rule and only
			// gain ALIGN_PARENT_RIGHT.
			if (Build.VERSION.SDK_INT >= 17)
				elem2Params.removeRule(RelativeLayout.CENTER_IN_PARENT);
			elem2Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			secondElement.setLayoutParams(elem2Params);
		}
	}

	public static void setItemTimeLines2(Context context, View layerWithLine, SearchResultsItemClass journeyItem) {

		RelativeLayout fullLine = (RelativeLayout) layerWithLine.findViewById(R.id.search_results_list_item_line_2);

		TextView firstElement_1 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_1_1);
		TextView firstElement_2 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_1_2);

		ImageView firstElement_3_1 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_1);
		ImageView firstElement_3_2 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_2);
		ImageView firstElement_3_3 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_3);
		ImageView firstElement_3_5 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_5);
		ImageView firstElement_3_6 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_6);
		ImageView firstElement_3_7 = (ImageView) fullLine.findViewById(R.id.search_res_item_line_2_elem_3_image_7);

		TextView secondElement_1 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_2_1_1);
		TextView secondElement_2 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_2_1_2);

		TextView secondElement_3 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_2_3_1);
		TextView secondElement_4 = (TextView) fullLine.findViewById(R.id.search_res_item_line_2_elem_2_3_2);

		LinearLayout transfersSchedule = (LinearLayout) fullLine.findViewById(R.id.search_res_item_line_2_elem_2_2);

		ViewHolderSearchResults.setDepartureArrivalTime(context, journeyItem.getStartDate(), journeyItem.getArrivingDate(), firstElement_1, firstElement_2);
		ViewHolderSearchResults.setTimeLineAlerts(journeyItem.getAlerts(), firstElement_3_1, firstElement_3_2, firstElement_3_3, firstElement_3_5, firstElement_3_6, firstElement_3_7);
		ViewHolderSearchResults.setDepartureArrivalPoints(journeyItem.getTransfers(), secondElement_1, secondElement_2, secondElement_3, secondElement_4);
		ViewHolderSearchResults.setTransfersSchedule(context, journeyItem.getStartDate(), journeyItem.getTransfers(), transfersSchedule, false);
	}

	public static void setTransfersIcons2(Context context, View layerWithLine, SearchResultsItemClass journeyItem, boolean hideOutlineLine) {

		RelativeLayout fullLine = (RelativeLayout) layerWithLine.findViewById(R.id.search_results_list_item_line_3);

		LinearLayout seatsIcons = (LinearLayout) fullLine.findViewById(R.id.search_results_list_item_line_3_linear_layout_1);
		RatingBar ratingBarInvoicency = (RatingBar) fullLine.findViewById(R.id.ratingBar);
		LinearLayout transferIconsLayout = (LinearLayout) fullLine.findViewById(R.id.search_results_list_item_line_3_linear_layout_3);
		LinearLayout multiple = (LinearLayout) fullLine.findViewById(R.id.multiple);
		TextView details = (TextView) fullLine.findViewById(R.id.details);
		View avia = fullLine.findViewById(R.id.avia);

		if (hideOutlineLine) {

			layerWithLine.findViewById(R.id.search_results_list_item_line_3_divider).setVisibility(View.GONE);
		}

		ViewHolderSearchResults.setTransfersIconsMethod(context, fullLine, seatsIcons, ratingBarInvoicency, transferIconsLayout, multiple, details, avia, journeyItem.getTransfers(), false);
	}
}
