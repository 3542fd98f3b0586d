/*
 * Builds the request for the "new_order" API call and reads its answer. ApiNewOrderParam holds
 * routes, passengers, service strings and contact and payment data. It turns them into a flat map
 * of indexed keys by handing each route and passenger its list position, so route 1 writes keys
 * such as interval_id[1]. Air, bus and train routes share interval, station and seat handling in
 * ApiNewOrderRouteBase and add their own keys. ApiNewOrderResult is built from an XML Document, a
 * NewOrderResponse or a data stream, and fills order id, security, total price and trips only when
 * the base result is valid. Every parcelable type reads its fields in the same order that its save
 * method writes them.
 */
package com.bellenor.obdenia.api;

import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.api.ApiBase.ApiError;
import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiEnums.ApiDocType;
import com.bellenor.obdenia.api.ApiEnums.ApiGender;
import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.api.ApiTrips.ApiTrip;
import com.bellenor.obdenia.api.OrderResponse.OrderRoute;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import java.util.Map;
import java.util.Objects;

import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Only groups the nested request, route, passenger and result types; it has no state of its own.
 */
public class ApiNewOrder {
	/**
	 * Request object for the call named by getFuncName; createResult and createErrorResult tie
	 * each request to an ApiNewOrderResult that keeps a reference to it.
	 */
	public static class ApiNewOrderParam extends ApiParam {
		/**
		 * Rebuilds a request through the stream constructor, which is how readers such as
		 * readObject restore it from stored data.
		 */
		public static final ApiCreator<ApiNewOrderParam> CREATOR = new ApiCreator<ApiNewOrderParam>() {
			public ApiNewOrderParam create(ApiDataInput in) { return new ApiNewOrderParam(in); }
			public ApiNewOrderParam[] newArray(int size) { return new ApiNewOrderParam[size] ; } 
		};
		
		private final ImmutableList<ApiNewOrderRouteBase> routes;
		private final ImmutableList<ApiNewOrderPassenger> passengers;
		private final ImmutableList<String> services;
		private final String phone, phone2, email, info;
		private final ApiCurrency currency;
		private final String cardNumber;
		private final boolean usedBonus;
		
		public ApiNewOrderParam(ImmutableList<ApiNewOrderRouteBase> routes, ImmutableList<ApiNewOrderPassenger> passengers, ImmutableList<String> services,
				String phone, String phone2, String email, String info, ApiCurrency currency, String cardNumber, boolean usedBonus) {
			this.routes = routes;
			this.passengers = passengers;
			this.services = services;
			this.phone = phone;
			this.phone2 = phone2;
			this.email = email;
			this.info = info;
			this.currency = currency;
			this.cardNumber = cardNumber;
			this.usedBonus = usedBonus;
		}
		
		/**
		 * Must read fields in exactly the order save writes them. Moving or adding a field on one
		 * side only shifts every later value, for example reading a phone number into email.
		 */
		ApiNewOrderParam(ApiDataInput in) {
			// Paired with writeWithNames in save; the route list is declared with the abstract
			// base type, and reading it the same way it was written keeps the two sides matched.
			routes = in.readImmutableListWithNames();
			passengers = in.readImmutableListWithNames();
			services = in.readStrings();
			phone = in.readString();
			phone2 = in.readString();
			email = in.readString();
			info = in.readString();
			currency = in.readObject(ApiCurrency.CREATOR);
			cardNumber = in.readString();
			usedBonus = in.readBoolean();
		}
		
		@Override
		public void save(ApiDataOutput out, int flags) {
			// Same field order as the stream constructor; keep both in step when adding a field.
			out.writeWithNames(routes, flags);
			out.writeWithNames(passengers, flags);
			out.writeStrings(services);
			out.write(phone);
			out.write(phone2);
			out.write(email);
			out.write(info);
			out.write(currency, flags);
			out.write(cardNumber);
			out.write(usedBonus);
		}
		
		
		public ImmutableList<ApiNewOrderRouteBase> getRoutes() { return routes; }
		public ImmutableList<ApiNewOrderPassenger> getPassengers() { return passengers; }
		
		
		// When part2 is set, services, passengers, contact data, card number and bonus are left out
		public void addParams(Map<String, String> params, boolean part2) {
			// Routes are written first, each with its list position and the part2 flag passed
			// through, so each subclass decides which of its own keys to drop.
			for (int i = 0; i < routes.size(); i++) {
				routes.get(i).addPostParams(params, i, part2);
			}
			if (!part2) {
				// Running offset so service keys from several strings never collide. For
				// ["a,b","c"] the keys are services[0]=a, services[1]=b, services[2]=c.
				// String.split drops trailing empty pieces, so "a,b," advances the offset by 2,
				// not 3.
				int servicesIndex = 0;
				for (String strServices : services) {
					// Each string is split on commas and the index runs on across the strings.
					// Empty pieces are skipped but still use up an index, so "a,,b" gives
					// services[0]=a and services[2]=b.
					String[] servicesList = strServices.split(",");
					for (int iS = 0; iS < servicesList.length; iS++) {
						if (!TextUtils.isEmpty(servicesList[iS])) {
							ApiUtils.addParam(params, "services[" + (servicesIndex + iS) + "]", servicesList[iS]);
						}
					}
					servicesIndex += servicesList.length;
				}
				// Passengers have no part2 variant; the whole block is skipped in part2 mode
				// instead.
				for (int i = 0; i < passengers.size(); i++) {
					passengers.get(i).addPostParams(params, i);
				}
				ApiUtils.addParam(params, "phone", phone);
				// A second phone is only sent when it has more than four characters, so "1234" is
				// dropped and "12345" is sent.
				if (!TextUtils.isEmpty(phone2) && phone2.length() > 4) {
					ApiUtils.addParam(params, "phone2", phone2);
				}
				ApiUtils.addParam(params, "email", email);
				if (!TextUtils.isEmpty(info)) {
					ApiUtils.addParam(params, "info", info);
				}
			}

			// Currency is the only non-route value sent in both modes; currency must be non-null,
			// or getId throws a NullPointerException.
			ApiUtils.addParam(params, "currency", currency.getId());
			if (!part2) {
				if (!TextUtils.isEmpty(cardNumber)) {
					ApiUtils.addParam(params, "card_number", cardNumber);
				}
				if (usedBonus) {
					ApiUtils.addParam(params, "used_bonus", 1);
				}
			}
		}
		
		/**
		 * Full request path. It sends the same contact, passenger and payment keys as addParams
		 * with part2 false, but no services keys. Routes use the context overload, which in all
		 * three route subclasses passes part2 false to the base.
		 */
		@Override
		public void addPostParams(ITaskContext postContext, ITask task,
				Map<String, String> params) {
			for (int i = 0; i < routes.size(); i++) {
				routes.get(i).addPostParams(postContext, task, params, i);
			}
			for (int i = 0; i < passengers.size(); i++) {
				passengers.get(i).addPostParams(params, i);
			}
			ApiUtils.addParam(params, "phone", phone);
			if (!TextUtils.isEmpty(phone2) && phone2.length() > 4) {
				ApiUtils.addParam(params, "phone2", phone2);
			}
			ApiUtils.addParam(params, "email", email);
			if (!TextUtils.isEmpty(info)) {
				ApiUtils.addParam(params, "info", info);
			}
			ApiUtils.addParam(params, "currency", currency.getId());
			if (!TextUtils.isEmpty(cardNumber)) {
				ApiUtils.addParam(params, "card_number", cardNumber);
			}
			if (usedBonus) {
				ApiUtils.addParam(params, "used_bonus", 1);
			}
		}

		@Override
		protected ApiNewOrderResult createResult(ITaskContext result, Document doc) {
			return new ApiNewOrderResult(this, doc);
		}

		@Override
		public ApiNewOrderResult createErrorResult(ITaskError error) {
			return new ApiNewOrderResult(this, error);
		}

		@Override
		protected String getFuncName() {
			return "new_order";
		}
	
	}
	

	/**
	 * Route data shared by every transport type. Subclasses call addPostParamsBase first and then
	 * append their own indexed keys.
	 */
	public abstract static class ApiNewOrderRouteBase extends ApiParcelable {
		
		private final String intervalId;
		private final String stationDepartureId;
		private final String stationArrivalId;
		/**
		 * Not final, unlike the other fields, because setNewSeats can replace the seat list after
		 * construction; save and the request builders always use the current list.
		 */
		private ImmutableList<String> seats;
		
		
		/**
		 * Air and train routes pass null for both stations, so only bus routes can send station
		 * keys.
		 */
		ApiNewOrderRouteBase(String intervalId, String stationDepartureId, String stationArrivalId, ImmutableList<String> newSeats) {
			this.intervalId = intervalId;
			this.stationDepartureId = stationDepartureId;
			this.stationArrivalId = stationArrivalId;
			this.seats = newSeats;
		}

		ApiNewOrderRouteBase(ApiDataInput in) {
			intervalId = in.readString();
			stationDepartureId = in.readString();
			stationArrivalId = in.readString();
			seats = in.readStrings();
		}
		
		
		public void setNewSeats(ImmutableList<String> newSeats) { seats = newSeats; }
		
		
		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(intervalId);
			out.write(stationDepartureId);
			out.write(stationArrivalId);
			out.writeStrings(seats);
		}
	
		
		public String getIntervalId() { return intervalId; }
		
		public ImmutableList<String> getSeats() { return seats; }
		
		/**
		 * part2 mode sends only interval_id. Otherwise the stations are sent when non-empty, and
		 * each seat is sent under its own position. Seats ["12","","14"] on route 0 give
		 * seat[0][0]=12 and seat[0][2]=14; the empty entry leaves a gap in the index.
		 */
		void addPostParamsBase(Map<String, String> params, int idx, boolean part2) {
			String idxStr = "[" + idx + "]";
			ApiUtils.addParam(params, "interval_id" + idxStr, intervalId);
		
			if (!part2) {
				if (stationDepartureId != null &&
					!TextUtils.isEmpty(stationDepartureId)) {
					ApiUtils.addParam(params, "station_from_id" + idxStr, stationDepartureId);
				}
				if (stationArrivalId != null &&
					!TextUtils.isEmpty(stationArrivalId)) {
					ApiUtils.addParam(params, "station_to_id" + idxStr, stationArrivalId);
				}
	
				
				// seats must be non-null when part2 is false, because size() is called here and in
				// the loop below.
				Log.e("okh2", "seats "+seats.size()+", stream "+TextUtils.join(", ", seats));
				for (int iSeat = 0; iSeat < seats.size(); iSeat++) {
					if (!TextUtils.isEmpty(seats.get(iSeat))) {
						if(seats.get(iSeat).contains(",")){
							Log.e("okh2", "  ,    !!!!!!");
						}
						
						ApiUtils.addParam(params, "seat" + idxStr + "[" + iSeat + "]", seats.get(iSeat));
					}
				}
			}
		}
		
		/**
		 * Used by ApiNewOrderParam.addPostParams; idx is the route's position in the request list.
		 */
		protected abstract void addPostParams(ITaskContext postContext, ITask task, Map<String, String> params, int idx);
		
		/**
		 * Used by ApiNewOrderParam.addParams; part2 tells the subclass to drop its optional keys.
		 */
		protected abstract void addPostParams(Map<String, String> params, int idx, boolean part2);
	}
	 

	/**
	 * Air routes carry only interval and seats, so both overloads delegate straight to the base
	 * with no extra keys.
	 */
	public static class ApiNewOrderRouteAir extends ApiNewOrderRouteBase {	
		public static final ApiCreator<ApiNewOrderRouteAir> CREATOR = new ApiCreator<ApiNewOrderRouteAir>() {
			public ApiNewOrderRouteAir create(ApiDataInput in) { return new ApiNewOrderRouteAir(in); }
			public ApiNewOrderRouteAir[] newArray(int size) { return new ApiNewOrderRouteAir[size] ; } 
		};
	
		public ApiNewOrderRouteAir(String intervalId, ImmutableList<String> newSeats) {
			super(intervalId, null, null, newSeats);
		}
	
		ApiNewOrderRouteAir(ApiDataInput in) {
			super(in);
		}
	
		@Override
		public void addPostParams(ITaskContext postContext, ITask task, Map<String, String> params, int idx) {
			super.addPostParamsBase(params, idx, false);
		}


		@Override
		protected void addPostParams(Map<String, String> params, int idx, boolean part2) {
			super.addPostParamsBase(params, idx, part2);
		}

	
	}
	
	
	/**
	 * Bus routes add a travel date, discount and luggage ids, a car id, and departure and arrival
	 * stations that reach the base.
	 */
	public static class ApiNewOrderRouteBus extends ApiNewOrderRouteBase {
		public static final ApiCreator<ApiNewOrderRouteBus> CREATOR = new ApiCreator<ApiNewOrderRouteBus>() {
			public ApiNewOrderRouteBus create(ApiDataInput in) { return new ApiNewOrderRouteBus(in); }
			public ApiNewOrderRouteBus[] newArray(int size) { return new ApiNewOrderRouteBus[size] ; } 
		};
		
		private final DateTime date;
		private final ImmutableList<String> discountIds;
		private final ImmutableList<String> luggageIds;
		/**
		 * Sent under the key vagon_id, not train_id, unlike the train route.
		 */
		private final String trainId;
		
		public ApiNewOrderRouteBus(String intervalId, ImmutableList<String> newSeats, DateTime date, ImmutableList<String> discountIds, ImmutableList<String> luggageIds, String stationDepartureId, String stationArrivalId, String trainId) {
			super(intervalId, stationDepartureId, stationArrivalId, newSeats);
			this.date = date;
			this.discountIds = discountIds;
			this.luggageIds = luggageIds;
			this.trainId = trainId;
		}
		
		ApiNewOrderRouteBus(ApiDataInput in) {
			super(in);
			// Subclass fields follow the base fields in the stream, the same order save uses.
			date = in.readDateTime();
			discountIds = in.readStrings();
			luggageIds = in.readStrings();
			trainId = in.readString();
		}
		
		@Override
		public void save(ApiDataOutput out, int flags) {
			super.save(out, flags);
			out.write(date);
			out.writeStrings(discountIds);
			out.writeStrings(luggageIds);
			out.write(trainId);
		}
		
		public DateTime getDate() { return date; }
		
		
		@Override
		public void addPostParams (ITaskContext postContext, ITask task, Map<String, String> params, int idx) {
			super.addPostParamsBase(params, idx, false);
			
			String idxStr = "[" + idx + "]";
			// trainId must be non-null, since isEmpty is called on it directly; an empty id simply
			// leaves out vagon_id.
			if (!trainId.isEmpty()) {
				ApiUtils.addParam(params, "vagon_id" + idxStr, trainId);
			}
			
			// Dates before the minimal valid ticket date denote an open ticket
			if (date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE))
				ApiUtils.addParam(params, "date" + idxStr, "open");
			else ApiUtils.addParam(params, "date" + idxStr, date);
				
			// Like seats, discounts and baggage keep their list position, so ["", "d2"] sends only
			// discount_id[0][1]=d2.
			for (int i = 0; i < discountIds.size(); i++) {
				if(!TextUtils.isEmpty(discountIds.get(i))) {
					ApiUtils.addParam(params, "discount_id" + idxStr + "[" + (i) + "]", discountIds.get(i));
				}
			}
			for (int i = 0; i < luggageIds.size(); i++) {
				if(!TextUtils.isEmpty(luggageIds.get(i))) {
					ApiUtils.addParam(params, "baggage" + idxStr + "[" + (i) + "]", luggageIds.get(i));
	            }
			}
		}
		
		
		@Override
		protected void addPostParams(Map<String, String> params, int idx, boolean part2) {
			// In part2 mode the car id and date are still sent, but discounts and baggage are left
			// out.
			super.addPostParamsBase(params, idx, part2);

			String idxStr = "[" + idx + "]";
			if (!trainId.isEmpty()) {
				ApiUtils.addParam(params, "vagon_id" + idxStr, trainId);
			}

			// date must be non-null here; an early date becomes the literal value "open" instead
			// of a formatted date.
			if (date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE))
				ApiUtils.addParam(params, "date" + idxStr, "open");
			else
				ApiUtils.addParam(params, "date" + idxStr, date);

			if (!part2) {
				for (int i = 0; i < discountIds.size(); i++) {
					if (!TextUtils.isEmpty(discountIds.get(i))) {
						ApiUtils.addParam(params, "discount_id" + idxStr + "[" + (i) + "]", discountIds.get(i));
					}
				}
				for (int i = 0; i < luggageIds.size(); i++) {
					if (!TextUtils.isEmpty(luggageIds.get(i))) {
						ApiUtils.addParam(params, "baggage" + idxStr + "[" + (i) + "]", luggageIds.get(i));
					}
				}
			}
		}
	}
	

	
	/**
	 * Train routes send train_id and vagon_id on every call, even when empty, and drop discount
	 * and luggage entries equal to "none".
	 */
	public static class ApiNewOrderRouteTrain extends ApiNewOrderRouteBase {	
		public static final ApiCreator<ApiNewOrderRouteTrain> CREATOR = new ApiCreator<ApiNewOrderRouteTrain>() {
			public ApiNewOrderRouteTrain create(ApiDataInput in) { return new ApiNewOrderRouteTrain(in); }
			public ApiNewOrderRouteTrain[] newArray(int size) { return new ApiNewOrderRouteTrain[size] ; } 
		};
		
		
		private final String trainId;
		private final String vagonId;
		private final ImmutableList<String> discountIds;
		private final ImmutableList<String> luggageIds;
		private final DateTime date;
		
		public ApiNewOrderRouteTrain(String intervalId, ImmutableList<String> newSeats, String trainId, String vagonId, ImmutableList<String> discountIds, ImmutableList<String> luggageIds, DateTime date) {
			// Stations are always null for trains, so the base never sends station keys for them.
			super(intervalId, null, null, newSeats);
			this.trainId = trainId;
			this.vagonId = vagonId;
			this.discountIds = discountIds;
			this.luggageIds = luggageIds;
			this.date = date;
		}
		
		/**
		 * Field order here must match save below: train id, car id, discounts, luggage, then date.
		 */
		ApiNewOrderRouteTrain(ApiDataInput in) {
			super(in);
			trainId = in.readString();
			vagonId = in.readString();
			discountIds = in.readStrings();
			luggageIds = in.readStrings();
			date = in.readDateTime();
		}
	
		@Override
		public void save(ApiDataOutput out, int flags) {
			super.save(out, flags);
			out.write(trainId);
			out.write(vagonId);
			out.writeStrings(discountIds);
			out.writeStrings(luggageIds);
			out.write(date);
		}
	
		@Override
		public void addPostParams(ITaskContext postContext, ITask task, Map<String, String> params, int idx) {
			super.addPostParamsBase(params, idx, false);
			
			String idxStr = "[" + idx + "]";
			
			// date must be non-null; dates before the minimum are sent as "open".
			if (date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE))
				ApiUtils.addParam(params, "date" + idxStr, "open");
			else
				ApiUtils.addParam(params, "date" + idxStr, date);

			ApiUtils.addParam(params, "train_id" + idxStr, trainId);
			ApiUtils.addParam(params, "vagon_id" + idxStr, vagonId);
			
			// Entries with the value "none" are not sent
			for (int i = 0; i < discountIds.size(); i++) {
				if(!TextUtils.isEmpty(discountIds.get(i)) && !Objects.equals(discountIds.get(i), "none")) {
					ApiUtils.addParam(params, "discount_id" + idxStr + "[" + (i) + "]", discountIds.get(i));
				}
			}

			for (int i = 0; i < luggageIds.size(); i++) {
				if(!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
					ApiUtils.addParam(params, "baggage" + idxStr + "[" + (i) + "]", luggageIds.get(i));
				}
			}
		}


		@Override
		protected void addPostParams(Map<String, String> params, int idx, boolean part2) {
			// Date, train_id and vagon_id are sent in both modes; only discounts and baggage
			// depend on part2.
			super.addPostParamsBase(params, idx, part2);

			String idxStr = "[" + idx + "]";

			if (date.isBefore(ApiUtils.MIN_VALID_TICKET_DATE))
				ApiUtils.addParam(params, "date" + idxStr, "open");
			else
				ApiUtils.addParam(params, "date" + idxStr, date);

			ApiUtils.addParam(params, "train_id" + idxStr, trainId);
			ApiUtils.addParam(params, "vagon_id" + idxStr, vagonId);

			if (!part2) {
				for (int i = 0; i < discountIds.size(); i++) {
					if (!TextUtils.isEmpty(discountIds.get(i)) && !Objects.equals(discountIds.get(i), "none")) {
						ApiUtils.addParam(params, "discount_id" + idxStr + "[" + (i) + "]", discountIds.get(i));
					}
				}

				for (int i = 0; i < luggageIds.size(); i++) {
					if (!TextUtils.isEmpty(luggageIds.get(i)) && !Objects.equals(luggageIds.get(i), "none")) {
						ApiUtils.addParam(params, "baggage" + idxStr + "[" + (i) + "]", luggageIds.get(i));
					}
				}
			}
		}
	}

		
	/**
	 * Answer to the order request. When the base reports an invalid result, all four fields stay
	 * null; when it is valid, trips is a list, possibly empty.
	 */
	public static class ApiNewOrderResult extends ApiResult<ApiNewOrderParam> {
		public static final ApiCreator<ApiNewOrderResult> CREATOR = new ApiCreator<ApiNewOrderResult>() {
			public ApiNewOrderResult create(ApiDataInput in) { return new ApiNewOrderResult(in); }
			public ApiNewOrderResult[] newArray(int size) { return new ApiNewOrderResult[size] ; } 
		};
		
		private final String orderId;
		private final String security;
		private final ApiPrice priceTotal;
		/**
		 * Trips come from the response's route entries or from the XML item elements, kept in the
		 * order the source lists them.
		 */
		private final ImmutableList<ApiTrip> trips;
		
		
		ApiNewOrderResult(ApiNewOrderParam param, ITaskError error) {
			super(param, error);
			orderId = null;
			security = null;
			priceTotal = null;
			trips = null;
		}
		
		/**
		 * A null route list in the response gives an empty trips list, not null.
		 */
		public ApiNewOrderResult(ApiNewOrderParam param, NewOrderResponse respData) {
			super(param, respData, ApiError.NEW_ORDER_ORDER);
			if (isValidResult()) {
				orderId = respData.getOrderId();
				security = respData.getSecurity();
				priceTotal = respData.getPrice();
				
				ImmutableList.Builder<ApiTrip> modelBuilder = ImmutableList.builder();
				
				if (respData.getRoutes() != null) {	    			
	    			for (OrderRoute route : respData.getRoutes()) {
	    				modelBuilder.add(new ApiTrip(route));
	    			}
				}
				trips = modelBuilder.build();
			}
			else {
				orderId = null;
				security = null;
				priceTotal = null;
				trips = null;
			}
		}
		
		/**
		 * Reads order_id, security, price_total and currency from the root element, then turns
		 * each child element named "item" into one trip.
		 */
		ApiNewOrderResult(ApiNewOrderParam param, Document doc) {
			super(param, doc, ApiError.NEW_ORDER_ORDER);
			if (isValidResult()) {
				Element xmlRoot = doc.getDocumentElement();
				orderId = ApiUtils.getString(xmlRoot, "order_id");
				security = ApiUtils.getString(xmlRoot, "security");
				priceTotal = new ApiPrice(ApiUtils.getIntE3(xmlRoot, "price_total"), ApiUtils.getString(xmlRoot, "currency"));
				
				ImmutableList.Builder<ApiTrip> builder = ImmutableList.builder();

				for (Element itemElem : ApiUtils.getChildElems(xmlRoot, "item")) {
					builder.add(new ApiTrip(itemElem));
				}
				
				trips = builder.build();
			}
			else {
				orderId = null;
				security = null;
				priceTotal = null;
				trips = null;
			}
		}
		
		/**
		 * The base constructor runs first, so isValidResult reflects the stored state; the extra
		 * fields are read only when it is true, which matches save writing them only when valid.
		 */
		ApiNewOrderResult(ApiDataInput in) {
			super(in);
			if (isValidResult()) {
				orderId = in.readString();
				security = in.readString();
				priceTotal = in.readObject(ApiPrice.CREATOR);
				trips = in.readImmutableList(ApiTrip.CREATOR);
			}
			else {
				orderId = null;
				security = null;
				priceTotal = null;
				trips = null;
			}
		}
		
		@Override
		public void save(ApiDataOutput out, int flags) {
			super.save(out, flags);
			// Must test the same condition as the stream constructor, or the reader would expect
			// fields that were never written.
			if (isValidResult()) {
				out.write(orderId);
				out.write(security);
				out.write(priceTotal, flags);
				out.write(trips, flags);
			}
		}
		
		
		public String getOrderId() { return orderId; }
		public String getSecurity() { return security; }
		public ApiPrice getPriceTotal() { return priceTotal; }
		public ImmutableList<ApiTrip> getTrips() { return trips; }
	}
	
	
	/**
	 * One traveller: names, birth date, identity document, gender, citizenship and option flags.
	 * It is written to the request under the same index as its list position.
	 */
	public static class ApiNewOrderPassenger extends ApiParcelable {
		public static final ApiCreator<ApiNewOrderPassenger> CREATOR = new ApiCreator<ApiNewOrderPassenger>() {
			public ApiNewOrderPassenger create(ApiDataInput in) { return new ApiNewOrderPassenger(in); }
			public ApiNewOrderPassenger[] newArray(int size) { return new ApiNewOrderPassenger[size] ; } 
		};

		private final String name, surname, middlename;
		private final DateTime birthDate;
		private final ApiDocType docType;
		private final String docNumber;
		private final DateTime docExpireDate;
		private final ApiGender gender;
		private final String citizenship;
		private final boolean child, bedclothes, 
				baggageOver, baggageAnimal, baggageEquipment;
		private final boolean isRoundTrip;
		/**
		 * Sent as seat_gender only when non-empty; it must be non-null because isEmpty is called
		 * on it directly.
		 */
		private final String seatGender;

		public String getSeatGender() {
			return seatGender;
		}

		public ApiNewOrderPassenger(String name, String surname, String middlename,
				DateTime birthDate, ApiDocType docType, String docNumber, DateTime docExpireDate, ApiGender gender,
				String citizenship, boolean child, boolean bedclothes,
				boolean baggageOver, boolean baggageAnimal, boolean baggageEquipment, boolean isRoundTrip, String seatGender
				) {
			super();
			this.name = name;
			this.surname = surname;
			this.middlename = middlename;
			this.birthDate = birthDate;
			this.docType = docType;
			this.docNumber = docNumber;
			this.docExpireDate = docExpireDate;
			this.gender = gender;
			this.citizenship = citizenship;
			this.child = child;
			this.bedclothes = bedclothes;
			this.baggageOver = baggageOver;
			this.baggageAnimal = baggageAnimal;
			this.baggageEquipment = baggageEquipment;
			this.isRoundTrip = isRoundTrip;
			this.seatGender = seatGender;
		}
	
		/**
		 * Field order must match save exactly, including the five option flags that come before
		 * isRoundTrip.
		 */
		ApiNewOrderPassenger(ApiDataInput in) {
			name = in.readString();
			surname = in.readString();
			middlename = in.readString();
			birthDate = in.readDateTime();
			docType = in.readObject(ApiDocType.CREATOR);
			docNumber = in.readString();
			docExpireDate = in.readDateTime();
			gender = in.readObject(ApiGender.CREATOR);
			citizenship = in.readString();
			child = in.readBoolean();
			bedclothes = in.readBoolean();
			baggageOver = in.readBoolean();
			baggageAnimal = in.readBoolean();
			baggageEquipment = in.readBoolean();
			isRoundTrip = in.readBoolean();
			seatGender = in.readString();
		}
		
		public boolean isRoundTrip() {
			return isRoundTrip;
		}

		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(name);
			out.write(surname);
			out.write(middlename);
			out.write(birthDate);
			out.write(docType, flags);
			out.write(docNumber);
			out.write(docExpireDate);
			out.write(gender, flags);
			out.write(citizenship);
			out.write(child);
			out.write(bedclothes);
			out.write(baggageOver);
			out.write(baggageAnimal);
			out.write(baggageEquipment);
			out.write(isRoundTrip);
			out.write(seatGender);
		}
		

		public String getName() { return name; }
		public String getSurname() { return surname; }
		public String getMiddleame() { return middlename; }
		public String getCitizenship() { return citizenship; }

		/**
		 * Optional values are left out rather than sent empty: a missing middle name, document
		 * number or citizenship, an UNDEFINED document type or gender, and a birth date equal to
		 * MIN_VALUE_DATE_MIDNIGHT_UTC. doc_expire_date is always sent.
		 */
		void addPostParams(Map<String, String> params, int idx) {
			String idxStr = "[" + idx + "]";
			// Index of the next passenger slot; for idx 0 this is "[1]", used only by the
			// round-trip bedclothes key.
			String idxStr2 = "[" + (idx + 1) + "]";
			ApiUtils.addParam(params, "name" + idxStr, name);
			ApiUtils.addParam(params, "surname" + idxStr, surname);
			
			if (middlename != null && !middlename.isEmpty())
				ApiUtils.addParam(params, "middlename" + idxStr, middlename);
			
			// The minimum date constant is treated as no birth date, so it is never sent.
			if (!EqualsUtils.equalsCheckNull(birthDate, TimeAndDistanceUtils.MIN_VALUE_DATE_MIDNIGHT_UTC)) {
				ApiUtils.addParam(params, "birth_date" + idxStr, birthDate);
			}
	        
			if (docType != ApiDocType.UNDEFINED) {
	        	ApiUtils.addParam(params, "doc_type" + idxStr, docType.getId());
			}
			if (!TextUtils.isEmpty(docNumber)) {
				ApiUtils.addParam(params, "doc_number" + idxStr, docNumber);
			}
			ApiUtils.addParam(params, "doc_expire_date" + idxStr, docExpireDate);
			if (gender != ApiGender.UNDEFINED) {
				ApiUtils.addParam(params, "gender" + idxStr, gender.getId());
			}
			if (!seatGender.isEmpty()) {
				ApiUtils.addParam(params, "seat_gender" + idxStr, seatGender);
			}
			if (!TextUtils.isEmpty(citizenship)) {
				ApiUtils.addParam(params, "citizenship" + idxStr, citizenship);
			}
			
			
			// Flags are only sent when true; a missing key stands for false. The baggage keys are
			// capitalised as written here.
			if (child) {
				ApiUtils.addParam(params, "child" + idxStr, true);
			}
			if (bedclothes) {
				ApiUtils.addParam(params, "bedclothes" + idxStr, true);
				// For a round trip bedclothes are also requested at the next index
				if(isRoundTrip) ApiUtils.addParam(params, "bedclothes" + idxStr2, true);
			}
			if (baggageOver) {
				ApiUtils.addParam(params, "BaggageOver" + idxStr, true);
			}
			if (baggageAnimal) {
				ApiUtils.addParam(params, "BaggageAnimal" + idxStr, true);
			}
			if (baggageEquipment) {
				ApiUtils.addParam(params, "BaggageEquipment" + idxStr, true);
			}
		}
	}
}
