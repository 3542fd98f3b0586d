/*
 * Models trips and their departure and arrival stops as parcelable values. They can be built from
 * an XML element, an order route, explicit fields, or a data stream written by save. Each ApiTrip
 * builds stopFrom first and hands its base date to stopTo, so both stops measure day offsets from
 * the same departure moment. Cancellation rules from XML or the stream decide refundableTicket.
 * Display text is built lazily and cached. Each save method and its stream constructor must list
 * fields in the same order, because reads are positional.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.text.TextUtils;

import com.bellenor.obdenia.api.ApiGetRoutes.ApiCancelHoursInfo;
import com.bellenor.obdenia.api.ApiPlaces.ApiCommonStopId;
import com.bellenor.obdenia.api.ApiPlaces.IApiStop;
import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.TimeAndDistanceUtils;
import com.google.common.collect.ImmutableList;

import md.svs.app.R;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Duration;
import org.joda.time.LocalDate;
import org.w3c.dom.Element;

public class ApiTrips {

	/**
	 * Read access to a trip plus two mutable values, the interval id and the free-seats flag;
	 * ApiTrip below implements it.
	 */
	public interface IApiTrip extends IApiParcelable {
		ApiEnums.ApiTrans getTrans();
		String getRouteId();
		String getTimetableId();
		String getRouteName();
		String getCarrier();
		String getCarrierCode();
		IApiTripStop getStopFrom();
		IApiTripStop getStopTo();
		String getDayOpen();
		Duration getDuration();
		CharSequence getTripDescShort();
		CharSequence getTripDescLong();
		void setInterval(String interval);
		String getIntervalId();
		void setCanGetFreeSeats(boolean canGetFreeSeats);
		boolean canGetFreeSeats();
		boolean isOpenDate();
		String getRouteInfo();
		boolean canShowOnMap();
		boolean hasHandBag();
		String getBaggage();
		String getRegulationsUrl();
		boolean getRefundable();
	}

	public static final class ApiTrip extends ApiParcelable implements IApiTrip {
		/**
		 * Rebuilds trips through the package-private stream constructor, which must read fields in
		 * the order save writes them.
		 */
		public static final ApiCreator<ApiTrip> CREATOR = new ApiCreator<ApiTrip>() {
			public ApiTrip create(ApiDataInput d) { return new ApiTrip(d); }

			public ApiTrip[] newArray(int size) {
				return new ApiTrip[size];
			}
		};

		/**
		 * stopTo's baseDate is taken from stopFrom, so arrival times render as a day offset from
		 * departure.
		 */
		private final ApiTripStop stopFrom, stopTo;
		private final String dayOpen;
		private final Duration duration;
		private final ApiEnums.ApiTrans trans;
		private final String routeId;
		private final String timetableId;
		private final String routeName;
		private final String carrier;
		private final String carrierCode;
		/**
		 * No constructor except the stream one sets this, so it stays false until
		 * setCanGetFreeSeats; save and the stream constructor carry it across.
		 */
		private boolean canGetFreeSeats;
		private final ImmutableList<ApiCancelHoursInfo> cancelHoursInfo;

		private boolean refundableTicket = true;
		private final boolean refundableByDefault = true;
		/**
		 * Stays empty until setInterval is called; it is persisted by save.
		 */
		private String intervalId = "";

		/**
		 * Lazy caches filled by the getters; save does not write them, so a rebuilt trip
		 * recomputes them on first use.
		 */
		private CharSequence tripDescShort;
		private CharSequence tripDescLong;

		/**
		 * True when TimeAndDistanceUtils judges the departure date, formatted as dd.MM.YYYY, an
		 * empty date; the setter can override it and save persists it.
		 */
		private boolean openDateAccordingDateStr;

		/**
		 * Reads a trip from an XML element whose child names end in from/to suffixes; stopFrom
		 * must exist before stopTo because its base date is passed on.
		 */
		public ApiTrip(Element e) {
			trans = ApiEnums.ApiTrans.getItemByIdOrDefault(ApiUtils.getString(e, "trans"));
			routeId = ApiUtils.getString(e, "route_id");
			timetableId = ApiUtils.getString(e, "timetable_id");
			routeName = ApiUtils.getString(e, "route_name");
			carrier = ApiUtils.getString(e, "carrier");
			carrierCode = ApiUtils.getString(e, "supplier_code");
			stopFrom = new ApiTripStop(e, "from", null);
			// With null instead of stopFrom's base date, the arrival would count day offsets from
			// itself and always show plain times.
			stopTo = new ApiTripStop(e, "to", stopFrom.getBaseDate());
			dayOpen = ApiUtils.getString(e, "day_open");
			duration = ApiUtils.getDuration(e, "time_in_way");

			openDateAccordingDateStr = TimeAndDistanceUtils.isEmptyStringDate(stopFrom.dateTime.toString("dd.MM.YYYY"));

			ImmutableList.Builder<ApiCancelHoursInfo> b = ImmutableList.builder();
			// Items whose cancel_rate text equals "" are skipped, so they never reach the
			// ApiCancelHoursInfo parser.
			for (Element item : ApiUtils.getChildElems(e, "cancel_hours_info", "item")) {
				String cancelRateString = ApiUtils.getString(item, "cancel_rate");
				if (!EqualsUtils.equalsCheckNull(cancelRateString, "")) {
					b.add(new ApiCancelHoursInfo(item));
				}
			}
			cancelHoursInfo = b.build();
			refundableTicket = true;
			// A trip with no usable cancellation rules is treated as refundable.
			if (cancelHoursInfo.isEmpty()){
				refundableTicket = true;
			} else {
				// Non-refundable only if every rule is the "no refund" marker
				for (int i = 0; i < cancelHoursInfo.size(); i++) {
					// Each marker rule (exactly 10001.0 after, 0.0 before, 100.0 rate) sets false,
					// and the first other rule sets true and ends the scan. For [marker, marker]
					// the result is false; for [marker, other] it becomes true at the second item;
					// for [other, marker] it is true at once. Comparisons are exact double
					// equality.
					double hoursAfterDepar = cancelHoursInfo.get(i).getHoursAfterDepar();
					double hoursBeforeDepar = cancelHoursInfo.get(i).getHoursBeforeDepar();
					double cancelRate = cancelHoursInfo.get(i).getCancelRate();

					if ((hoursAfterDepar == 10001.0) && (hoursBeforeDepar == 0.0) && (cancelRate == 100.0)) {
						refundableTicket = false;
					} else {
						refundableTicket = true;
						break;
					}
				}
			}
		}

		public ImmutableList<ApiCancelHoursInfo> getCancelHoursInfo(){
			return cancelHoursInfo;
		}

		public boolean isOpenDateAccordingDateStr() {
			return openDateAccordingDateStr;
		}

		public void setOpenDateAccordingDateStr(boolean value){
			openDateAccordingDateStr = value;
		}

		/**
		 * Builds a trip from an order route, which supplies no cancellation rules, so
		 * cancelHoursInfo is an empty list and refundableTicket ends true.
		 */
		public ApiTrip(final OrderResponse.OrderRoute orderRoute) {
			trans = ApiEnums.ApiTrans.getItemByIdOrDefault(orderRoute.getTrans());
			routeId = orderRoute.getRouteId();
			timetableId = orderRoute.getTimetableId();
			routeName = orderRoute.getRouteName();
			carrier = orderRoute.getCarrier();
			carrierCode = orderRoute.getCarrierCode();
			stopFrom = new ApiTripStop(orderRoute, true, null);
			stopTo = new ApiTripStop(orderRoute, false, stopFrom.getBaseDate());
			dayOpen = orderRoute.getDayOpen();
			duration = ApiUtils.getDuration(orderRoute.getTimeInWay());

			openDateAccordingDateStr = TimeAndDistanceUtils.isEmptyStringDate(stopFrom.dateTime.toString("dd.MM.YYYY"));

			ImmutableList<ApiCancelHoursInfo> emptyList = ImmutableList.<ApiCancelHoursInfo>builder().build();

			cancelHoursInfo = emptyList;
			refundableTicket = true;

			if (cancelHoursInfo.isEmpty()){
				refundableTicket = true;
			} else {
				for (int i = 0; i < cancelHoursInfo.size(); i++) {
					double hoursAfterDepar = cancelHoursInfo.get(i).getHoursAfterDepar();
					double hoursBeforeDepar = cancelHoursInfo.get(i).getHoursBeforeDepar();
					double cancelRate = cancelHoursInfo.get(i).getCancelRate();

					if ((hoursAfterDepar == 10001.0) && (hoursBeforeDepar == 0.0) && (cancelRate == 100.0)) {
						refundableTicket = false;
					} else {
						refundableTicket = true;
						break;
					}
				}
			}
		}

		/**
		 * Assembles a trip from ready parts; refundableTicket is set to true whatever rules are
		 * passed, and stopTo keeps whatever base date its caller gave it.
		 */
		public ApiTrip(ApiEnums.ApiTrans trans, String routeId, String timetableId, String routeName,
					   String carrier, String carrierCode, ApiTripStop stopFrom, ApiTripStop stopTo,
					   String dayOpen, Duration duration, ImmutableList<ApiCancelHoursInfo> cancelHoursInfo, boolean openDateAccordingDateStr) {
			this.trans = trans;
			this.routeId = routeId;
			this.timetableId = timetableId;
			this.routeName = routeName;
			this.carrier = carrier;
			this.carrierCode = carrierCode;
			this.stopFrom = stopFrom;
			this.stopTo = stopTo;
			this.dayOpen = dayOpen;
			this.duration = duration;
			refundableTicket = true;
			this.cancelHoursInfo = cancelHoursInfo;
			this.openDateAccordingDateStr = openDateAccordingDateStr;
		}

		/**
		 * Same as the constructor above but without rules; here cancelHoursInfo is null rather
		 * than empty, so callers of getCancelHoursInfo must allow for null.
		 */
		public ApiTrip(ApiEnums.ApiTrans trans, String routeId, String timetableId, String routeName,
					   String carrier, String carrierCode, ApiTripStop stopFrom, ApiTripStop stopTo,
					   String dayOpen, Duration duration, boolean openDateAccordingDateStr) {
			this.trans = trans;
			this.routeId = routeId;
			this.timetableId = timetableId;
			this.routeName = routeName;
			this.carrier = carrier;
			this.carrierCode = carrierCode;
			this.stopFrom = stopFrom;
			this.stopTo = stopTo;
			this.dayOpen = dayOpen;
			this.duration = duration;
			refundableTicket = true;
			this.cancelHoursInfo = null;
			this.openDateAccordingDateStr = openDateAccordingDateStr;
		}

		/**
		 * Reads fields in exactly the order save writes them; refundableTicket is not stored but
		 * recomputed from the restored rules with the same scan as the XML constructor.
		 */
		ApiTrip(ApiDataInput d) {
			trans = d.readObject(ApiEnums.ApiTrans.CREATOR);
			routeId = d.readString();
			timetableId = d.readString();
			routeName = d.readString();
			carrier = d.readString();
			carrierCode = d.readString();
			stopFrom = d.readObject(ApiTripStop.CREATOR);
			stopTo = d.readObject(ApiTripStop.CREATOR);
			dayOpen = d.readString();
			duration = d.readDuration();
			// canGetFreeSeats and intervalId follow duration in the stream and come before the
			// rule list.
			canGetFreeSeats = d.readBoolean();
			intervalId = d.readString();

			cancelHoursInfo = d.readImmutableList(ApiCancelHoursInfo.CREATOR);
			refundableTicket = true;
			if (cancelHoursInfo.isEmpty()){
				refundableTicket = true;
			} else {
				for (int i = 0; i < cancelHoursInfo.size(); i++) {
					double hoursAfterDepar = cancelHoursInfo.get(i).getHoursAfterDepar();
					double hoursBeforeDepar = cancelHoursInfo.get(i).getHoursBeforeDepar();
					double cancelRate = cancelHoursInfo.get(i).getCancelRate();

					if ((hoursAfterDepar == 10001.0) && (hoursBeforeDepar == 0.0) && (cancelRate == 100.0)) {
						refundableTicket = false;
					} else {
						refundableTicket = true;
						break;
					}
				}
			}

			// The last field in the stream, matching the final write in save.
			openDateAccordingDateStr = d.readBoolean();
		}

		/**
		 * Writes the persisted fields in stream order; the cached descriptions and
		 * refundableTicket are not written.
		 */
		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(trans, flags);
			d.write(routeId);
			d.write(timetableId);
			d.write(routeName);
			d.write(carrier);
			d.write(carrierCode);
			d.write(stopFrom, flags);
			d.write(stopTo, flags);
			d.write(dayOpen);
			d.write(duration);
			d.write(canGetFreeSeats);
			d.write(intervalId);
			d.write(cancelHoursInfo, flags);
			d.write(openDateAccordingDateStr);
		}

		/**
		 * Prefixes the route name with the carrier code only for air trips with a non-empty code:
		 * AIR, "123", "XY" gives "XY 123", while any other transport returns "123".
		 */
		public static String getTripDescShort(ApiEnums.ApiTrans trans, String routeName, String carrierCode) {
			return trans == ApiEnums.ApiTrans.AIR && !TextUtils.isEmpty(carrierCode) ? carrierCode + " " + routeName : routeName;
		}

		/**
		 * For air trips whose carrier is non-empty and differs from the code, appends " - " and
		 * the carrier to the short form, e.g. "XY 123 - Carrier"; otherwise it equals the short
		 * form.
		 */
		public static String getTripDescLong(ApiEnums.ApiTrans trans, String routeName, String carrierCode, String carrier) {
			return trans == ApiEnums.ApiTrans.AIR && !TextUtils.isEmpty(carrier) && !carrier.equals(carrierCode)
					? getTripDescShort(ApiEnums.ApiTrans.AIR, routeName, carrierCode) + " - " + carrier
					: getTripDescShort(trans, routeName, carrierCode);
		}

		/**
		 * True only when both stops hold a valid location point.
		 */
		public static boolean canShowOnMap(IApiTripStop stopFrom, IApiTripStop stopTo) {
			return stopFrom.getLocPoint().isValid() && stopTo.getLocPoint().isValid();
		}

		@Override
		public ApiEnums.ApiTrans getTrans() {
			return trans;
		}

		@Override
		public String getRouteId() {
			return routeId;
		}

		@Override
		public String getTimetableId() {
			return timetableId;
		}

		@Override
		public String getRouteName() {
			return routeName;
		}

		@Override
		public String getCarrier() {
			return carrier;
		}

		@Override
		public String getCarrierCode() {
			return carrierCode;
		}

		@Override
		public ApiTripStop getStopFrom() {
			return stopFrom;
		}

		@Override
		public ApiTripStop getStopTo() {
			return stopTo;
		}

		@Override
		public String getDayOpen() {
			return dayOpen;
		}

		@Override
		public Duration getDuration() {
			return duration;
		}

		/**
		 * Computed on first call and cached; trans, routeName and carrierCode are final, so the
		 * cache cannot go stale.
		 */
		public CharSequence getTripDescShort() {
			if (tripDescShort == null)
				tripDescShort = getTripDescShort(trans, routeName, carrierCode);
			return tripDescShort;
		}

		public CharSequence getTripDescLong() {
			if (tripDescLong == null)
				tripDescLong = getTripDescLong(trans, routeName, carrierCode, carrier);
			return tripDescLong;
		}

		@Override
		public void setInterval(String intervalId) {
			this.intervalId = intervalId;
		}

		@Override
		public String getIntervalId() {
			return intervalId;
		}

		@Override
		public void setCanGetFreeSeats(boolean canGetFreeSeats) {
			this.canGetFreeSeats = canGetFreeSeats;
		}

		@Override
		public boolean canGetFreeSeats() {
			return canGetFreeSeats;
		}

		@Override
		public boolean isOpenDate() {
			return stopFrom.getIsOpenDate();
		}

		/**
		 * Returns a fixed empty string rather than anything from the trip's fields.
		 */
		@Override
		public String getRouteInfo() {
			return "";
		}

		@Override
		public boolean canShowOnMap() {
			return canShowOnMap(stopFrom, stopTo);
		}

		/**
		 * Returns a fixed value rather than anything from the trip's fields.
		 */
		@Override
		public boolean hasHandBag() {
			return false;
		}

		@Override
		public String getBaggage() {
			return "NONE";
		}

		@Override
		public String getRegulationsUrl() {
			return "";
		}

		@Override
		public boolean getRefundable() {
			return true;
		}

	}

	/**
	 * A stop that carries a reference base date, so its time can be shown plain or with a day
	 * offset from that base.
	 */
	public interface IApiTripStop extends IApiParcelable, IApiStop {
		DateTime getBaseDate();
		DateTime getDateTime();
		CharSequence getTimeSpannedSinceBaseDate();
		CharSequence getTimeSpannedNoDate();
		CharSequence getTimeSpanned(DateTime baseDate);
		boolean getIsOpenDate();
	}

	public static final class ApiTripStop extends ApiParcelable implements IApiTripStop {
		public static final ApiCreator<ApiTripStop> CREATOR = new ApiCreator<ApiTripStop>() {
			public ApiTripStop create(ApiDataInput d) { return new ApiTripStop(d); }

			public ApiTripStop[] newArray(int size) {
				return new ApiTripStop[size];
			}
		};

		/**
		 * Reference moment for day offsets: for a departure stop it equals its own dateTime, for
		 * an arrival stop it is the departure's.
		 */
		private final DateTime baseDate;
		private final DateTime dateTime;
		private final ApiCommonStopId id;
		private final String point;
		private final String station;
		private final LocPoint locPoint;
		private final String timeZone;
		/**
		 * Lazy display caches; save does not write them, and the stream constructor leaves them
		 * null.
		 */
		private CharSequence nameSpanned;
		private CharSequence timeSpannedSinceBaseDate;
		private CharSequence timeSpannedNoDate;

		public ApiTripStop(DateTime baseDate, DateTime dateTime, ApiCommonStopId id, String point, String station,
						LocPoint locPoint, String timeZone) {
			this.baseDate = baseDate;
			this.dateTime = dateTime;
			this.id = id;
			this.point = point;
			this.station = station;
			this.locPoint = locPoint;
			this.timeZone = timeZone;
		}

		/**
		 * Takes either the from or the to fields of an order route; the arrival stop gets an empty
		 * time zone.
		 */
		ApiTripStop(OrderResponse.OrderRoute orderRoute, boolean from, DateTime baseDate)
		{
			if (from) {
				dateTime = ApiUtils.getDateTime(true, orderRoute.getDateFrom(), orderRoute.getTimeFrom());
				id = new ApiCommonStopId(orderRoute.getPointIdFrom());
				point = orderRoute.getPointFrom();
				station = orderRoute.getStationFrom();
				locPoint = ApiUtils.getLocPoint(orderRoute.getStationLatFrom(), orderRoute.getStationLonFrom());
				timeZone = orderRoute.getPointTimezoneFrom();
			}
			else {
				dateTime = ApiUtils.getDateTime(true, orderRoute.getDateTo(), orderRoute.getTimeTo());
				id = new ApiCommonStopId(orderRoute.getPointIdTo());
				point = orderRoute.getPointTo();
				station = orderRoute.getStationTo();
				locPoint = ApiUtils.getLocPoint(orderRoute.getStationLatTo(), orderRoute.getStationLonTo());
				timeZone = "";
			}
			// A null baseDate makes the stop its own base, with toDateTime giving an ISO DateTime
			// in the default zone.
			this.baseDate = baseDate == null ? dateTime.toDateTime() : baseDate;
		}

		ApiTripStop(Element e, String fromTo, DateTime baseDate) {
			// Tag names are built from the suffix: fromTo "to" reads date_to, time_to, point_id_to
			// and so on.
			dateTime = ApiUtils.getDateTime(e, "date_" + fromTo, "time_" + fromTo, true);
			id = new ApiCommonStopId(ApiUtils.getString(e, "point_id_" + fromTo));
			point = ApiUtils.getString(e, "point_" + fromTo);
			station = ApiUtils.getString(e, "station_" + fromTo);
			locPoint = ApiUtils.getLocPoint(e, "station_lat_" + fromTo, "station_lon_" + fromTo);
			timeZone = ApiUtils.getString(e, "point_timezone_from");
			this.baseDate = baseDate == null ? dateTime.toDateTime() : baseDate;
		}

		/**
		 * Reads fields in the order save writes them, including timeZone before locPoint.
		 */
		ApiTripStop(ApiDataInput d) {
			baseDate = d.readDateTime();
			dateTime = d.readDateTime();
			id = d.readObject(ApiCommonStopId.CREATOR);
			point = d.readString();
			station = d.readString();
			timeZone = d.readString();
			locPoint = d.readObject(LocPoint.CREATOR);
		}

		@Override
		public void save(ApiDataOutput d, int flags) {
			d.write(baseDate);
			d.write(dateTime);
			d.write(id, flags);
			d.write(point);
			d.write(station);
			d.write(timeZone);
			d.write(locPoint, flags);
		}

		/**
		 * Builds styled text with the point in bold. If a station is present, it adds three hard
		 * spaces and the station in secondary colour, micro-small size and a condensed sans-serif
		 * font. Needs GlobalContext to hold an Android context for resources.
		 */
		public static CharSequence getNameSpanned(String point, String station) {
			Context ctx = GlobalContext.get().getAndroidContext();
			return CustomHtml.fromHtml(CustomHtml.getBoldTag(point) + (TextUtils.isEmpty(station) ? "" :
					(CustomHtml.getHardSpaces2(3) + CustomHtml.getFontFamilyHtmlTag(CustomHtml.getTextSizeTag(CustomHtml.getFontColorTag(station, GlobalContext.getColor(R.color.text_secondary)), ctx.getResources().getDimensionPixelSize(R.dimen.text_size_micro_small)), "sans-serif-condensed")))
			);
		}

		/**
		 * Returns empty text for the minimum sentinel date. When dateTime is after baseDate, it
		 * prefixes the bold time with "+N" calendar days: base 23:30 on day 1 and arrival 01:15 on
		 * day 2 give "+1" and 01:15. A later time on the same day gives "+0". An equal or earlier
		 * time shows the plain time.
		 */
		public static CharSequence getTimeSpannedSinceBaseDate(DateTime dateTime, DateTime baseDate) {
			if (dateTime.isEqual(TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC))
				return "";
			dateTime = dateTime.toDateTime();
			Context ctx = GlobalContext.get().getAndroidContext();
			if (baseDate.isBefore(dateTime)) {
				// LocalDate drops the time of day, so the count is in calendar days rather than
				// 24-hour spans.
				LocalDate a = new LocalDate(baseDate);
				LocalDate b = new LocalDate(dateTime);
				int daysDiff = Days.daysBetween(a, b).getDays();
				return CustomHtml.fromHtml(CustomHtml.getFontColorTag("+" + daysDiff, GlobalContext.getColor(R.color.text_secondary))
						+ CustomHtml.getHardSpaces2(2) + CustomHtml.getBoldTag(TimeAndDistanceUtils.getTimeToString(ctx, dateTime)));
			} else {
				return getTimeSpannedNoDate(dateTime);
			}
		}

		/**
		 * Shows only the bold time, or empty text for the minimum sentinel date.
		 */
		public static CharSequence getTimeSpannedNoDate(DateTime dateTime) {
			if (dateTime.isEqual(TimeAndDistanceUtils.MIN_VALUE_DATE_TIME_UTC))
				return "";
			Context ctx = GlobalContext.get().getAndroidContext();
			return CustomHtml.fromHtml(CustomHtml.getBoldTag(TimeAndDistanceUtils.getTimeToString(ctx, dateTime)));
		}

		/**
		 * Formats a duration as hours and minutes since midnight in bold; unlike the DateTime
		 * overload it has no sentinel check.
		 */
		public static CharSequence getTimeSpannedNoDate(Duration duration) {
			return CustomHtml.fromHtml(CustomHtml.getBoldTag(TimeAndDistanceUtils.getDurationSinceMidnightToStringHM(duration)));
		}

		@Override
		public DateTime getBaseDate() {
			return baseDate;
		}

		@Override
		public DateTime getDateTime() {
			return dateTime;
		}

		@Override
		public IApiParcelable getId() {
			return id;
		}

		/**
		 * The same id, typed as ApiCommonStopId for callers that need the concrete type.
		 */
		public ApiCommonStopId getId2() { return id; }

		public String getStation() { return station; }

		public String getTimeZone() { return timeZone; }

		@Override
		public LocPoint getLocPoint() {
			return locPoint;
		}

		@Override
		public String getNamePrimary() {
			return point;
		}

		@Override
		public String getNameSecondary() {
			return station;
		}

		public CharSequence getNameSpanned() {
			if (nameSpanned == null)
				nameSpanned = getNameSpanned(point, station);
			return nameSpanned;
		}

		@Override
		public CharSequence getTimeSpannedSinceBaseDate() {
			if (timeSpannedSinceBaseDate == null)
				timeSpannedSinceBaseDate = getTimeSpannedSinceBaseDate(dateTime, baseDate);
			return timeSpannedSinceBaseDate;
		}

		@Override
		public CharSequence getTimeSpannedNoDate() {
			if (timeSpannedNoDate == null)
				timeSpannedNoDate = getTimeSpannedNoDate(dateTime);
			return timeSpannedNoDate;
		}

		@Override
		public CharSequence getTimeSpanned(DateTime baseDate) {
			if (baseDate == null)
				return getTimeSpannedNoDate();
			else if (baseDate.equals(this.baseDate))
				return getTimeSpannedSinceBaseDate();
			else
				return getTimeSpannedSinceBaseDate(dateTime, baseDate);
		}

		@Override
		public boolean getIsOpenDate() {
			return dateTime.isBefore(ApiUtils.MIN_VALID_TICKET_DATE);
		}
	}
}
