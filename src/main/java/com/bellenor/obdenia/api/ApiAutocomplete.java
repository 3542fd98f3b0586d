/*
 * Builds the get_points autocomplete request and turns the XML reply into typed place suggestions.
 * ApiGetPointsParam fills the POST parameters and names the server function. createResult hands
 * the parsed Document to ApiGetPointsResult, which picks a suggestion class by transport type.
 * Bus, train and air suggestions can also be built from PointItem objects, and bus and air ones
 * carry child stations or airports that getItem turns into standalone suggestions. Each class
 * writes its fields in save and reads them back in the same order in its ApiDataInput constructor,
 * and most suggestion constructors end by calling setupNameDecorated.
 */
package com.bellenor.obdenia.api;

import static com.bellenor.obdenia.api.ApiUtils.addParam;
import static com.bellenor.obdenia.api.ApiUtils.getChildElem;
import static com.bellenor.obdenia.api.ApiUtils.getChildElems;
import static com.bellenor.obdenia.api.ApiUtils.getDouble;
import static com.bellenor.obdenia.api.ApiUtils.getString;
import static com.bellenor.obdenia.lib.utils.EqualsUtils.equalsCheckNull;
import static com.bellenor.obdenia.lib.utils.EqualsUtils.hashCodeCheckNull;

import android.text.TextUtils;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.api.ApiBase.ApiTranslKey;
import com.bellenor.obdenia.api.ApiEnums.ApiTrans;
import com.bellenor.obdenia.api.ApiPlaces.ApiAirportId;
import com.bellenor.obdenia.api.ApiPlaces.ApiCityId;
import com.bellenor.obdenia.api.ApiPlaces.ApiTrainStationId;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.base.Exceptions.NotImplementedException;
import com.bellenor.obdenia.lib.html.CustomHtml;
import com.bellenor.obdenia.lib.location.LocPoint;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.StringUtils;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableList.Builder;

import eu.obdenia.app.BuildConfig;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Holds only the nested request, result and suggestion types; it has no members of its own.
 */
public class ApiAutocomplete {
	/**
	 * Parameters for one autocomplete call: the search text, the transport type, optional map
	 * bounds with a zoom, the leg direction and the id of the other endpoint.
	 */
	public static class ApiGetPointsParam extends ApiParam {
		/**
		 * Lets the serialization framework rebuild a parameter object through the ApiDataInput
		 * constructor; newArray supplies typed arrays for the same framework.
		 */
		public static final ApiCreator<ApiGetPointsParam> CREATOR = new ApiCreator<ApiAutocomplete.ApiGetPointsParam>() {
			@Override
			public ApiGetPointsParam create(ApiDataInput source) {
				return new ApiGetPointsParam(source);
			}

			@Override
			public ApiGetPointsParam[] newArray(int size) {
				return new ApiGetPointsParam[size];
			}
		};

		private final String autocomplete;
		private final ApiTrans trans;
		private final LocPoint boundSW, boundNE;
		private final int zoom;
		/**
		 * True when suggestions are wanted for the departure point; it decides which endpoint id
		 * and which type value go into the request.
		 */
		private final boolean from;
		/**
		 * Id of the other endpoint; it is sent, as point_id_from, only when from is false.
		 */
		private final int point;

		public ApiGetPointsParam(String autocomplete, ApiTrans trans,
				LocPoint boundSW, LocPoint boundNE, int zoom, boolean from, int point) {
			this.autocomplete = autocomplete;
			this.trans = trans;
			this.boundSW = boundSW;
			this.boundNE = boundNE;
			this.zoom = zoom;
			this.from = from;
			this.point = point;
		}
		
		/**
		 * Reads the fields in exactly the order save writes them, so changing one side without the
		 * other would misread every later field.
		 */
		ApiGetPointsParam(ApiDataInput source) {
			autocomplete = source.readString();
			trans = source.readObject(ApiTrans.CREATOR);
			boundSW = source.readObject(LocPoint.CREATOR);
			boundNE = source.readObject(LocPoint.CREATOR);
			zoom = source.readInt();
			from = source.readBoolean();
			point = source.readInt();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			output.write(autocomplete);
			output.write(trans, flags);
			output.write(boundSW, flags);
			output.write(boundNE, flags);
			output.write(zoom);
			output.write(from);
			output.write(point);
		}

		String getAutocomplete() {
			return autocomplete;
		}

		ApiTrans getTrans() {
			return trans;
		}
		
		public LocPoint getBoundSW() {
			return boundSW;
		}

		public LocPoint getBoundNE() {
			return boundNE;
		}

		/**
		 * Seeds with 17 and multiplies by 29 per field, over the same fields equals compares; from
		 * and point are left out of both, so params differing only there are equal and hash alike.
		 */
		@Override
		public int hashCode() {
			int hc = 17;
			final int x = 29;
			hc = hc * x + hashCodeCheckNull(autocomplete);
			hc = hc * x + hashCodeCheckNull(trans);
			hc = hc * x + hashCodeCheckNull(boundSW);
			hc = hc * x + hashCodeCheckNull(boundNE);
			hc = hc * x + zoom;
			return hc;
		}
		
		@Override
		public boolean equals(Object o) {
			if (this == o)
				return true;
			if (!(o instanceof ApiGetPointsParam))
				return false;
			ApiGetPointsParam other = (ApiGetPointsParam)o;
			
			return equalsCheckNull(this.autocomplete, other.autocomplete) &&
					equalsCheckNull(this.trans, other.trans) &&
					equalsCheckNull(this.boundSW, other.boundSW) &&
					equalsCheckNull(this.boundNE, other.boundNE) &&
					this.zoom == other.zoom;
		}
		
		/**
		 * Fills the POST map that is sent with the get_points call.
		 */
		@Override
		public void addPostParams(ITaskContext context, ITask task, Map<String, String> ret) {
			// The search text is sent only when the build is not in CUSTOM_MODE.
			if(!BuildConfig.CUSTOM_MODE){
				ret.put("autocomplete", autocomplete);
			}
			ret.put("trans", trans.getId());
			ret.put("gps", "GPS_TOKEN_PLACEHOLDER");
			// Air searches also send group_by_iata=1.
			if(trans.getId() == "air")
				ret.put("group_by_iata", "1");
			// A departure lookup sends 0 as the destination id with type from; otherwise the
			// stored point is sent as the departure id with type to.
			if(from) {
				ret.put("point_id_to", String.valueOf(0));
				ret.put("type", "from");
			}else{
				ret.put("point_id_from", String.valueOf(point));
				ret.put("type", "to");
			}

			// Bounds are sent only as a full set: both corners valid and zoom not negative. For
			// example, zoom -1 leaves out all five bound keys.
			if (boundSW.isValid() && boundNE.isValid() && zoom >= 0) {
				addParam(ret, "boundLatSW", boundSW.getLatitudeString());
				addParam(ret, "boundLonSW", boundSW.getLongitudeString());
				addParam(ret, "boundLatNE", boundNE.getLatitudeString());
				addParam(ret, "boundLotNE", boundNE.getLongitudeString());
				addParam(ret, "zoom", zoom);
			}
		}

		/**
		 * Builds the typed result from the XML reply and passes this object so the result can read
		 * the query and the transport type.
		 */
		@Override
		protected ApiGetPointsResult createResult(ITaskContext context, Document response) {
			return new ApiGetPointsResult(this, context, response);
		}

		/**
		 * The error result keeps the params and the error but holds no suggestions.
		 */
		@Override
		public ApiGetPointsResult createErrorResult(ITaskError itaskerror) {
			return new ApiGetPointsResult(this, itaskerror);
		}

		@Override
		protected String getFuncName() {
			return "get_points";
		}
	}
	
	/**
	 * Result of get_points; holds the suggestion list when the base class marks the result valid.
	 */
	public static class ApiGetPointsResult extends ApiResult<ApiGetPointsParam> {
		public static final ApiCreator<ApiGetPointsResult> CREATOR = new ApiCreator<ApiAutocomplete.ApiGetPointsResult>() {
			@Override
			public ApiGetPointsResult create(ApiDataInput source) {
				return new ApiGetPointsResult(source);
			}

			@Override
			public ApiGetPointsResult[] newArray(int size) {
				return new ApiGetPointsResult[size];
			}
		};

		/**
		 * Null for invalid and error results, so callers of getSuggestions must handle null.
		 */
		private final ImmutableList<ApiSuggestion> suggestions;

		ApiGetPointsResult(ApiGetPointsParam prms, ITaskError error) {
			super(prms, error);
			suggestions = null;
		}
		
		ApiGetPointsResult(ApiGetPointsParam prms, ITaskContext context, Document doc) {
			// Gives the base class the reply and GET_POINTS_NO_FOUND as this call's error; the
			// isValidResult check below reads the state that call sets.
			super(prms, doc, ApiBase.ApiError.GET_POINTS_NO_FOUND);

			if(isValidResult()) {
				Builder<ApiSuggestion> builder = ImmutableList.<ApiSuggestion>builder();
				// Each item element becomes one suggestion, in the order of the reply.
				Iterable<Element> itemElems = getChildElems(doc, "item");

				String query = prms.getAutocomplete();
				// ALL reuses the bus parser, so mixed results are read with bus fields. A
				// transport type with no case throws NotImplementedException rather than giving an
				// empty list.
				switch (prms.getTrans()) {
					case BUS: for(Element itemElem: itemElems)
											builder.add(new ApiSuggestionBus(context, query, itemElem));
						break;
					case TRAIN: for(Element itemElem: itemElems)
												builder.add(new ApiSuggestionTrain(query, itemElem));
						break;
					case AIR: for(Element itemElem: itemElems)
											builder.add(new ApiSuggestionAir(context, query, itemElem));
						break;
					case ALL: for(Element itemElem: itemElems)
											builder.add(new ApiSuggestionBus(context, query, itemElem));
						break;
					default:throw new NotImplementedException();
				}
				this.suggestions = builder.build();
			} else {
				this.suggestions = null;
			}
		}

		/**
		 * Mirrors save: the suggestion list is in the stream only when the restored result is
		 * valid.
		 */
		ApiGetPointsResult(ApiDataInput source) {
			super(source);
			if(isValidResult())
				suggestions = source.readImmutableListWithNames();
			else
				suggestions = null;
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			super.save(output, flags);
			// Written with names because the list holds different subclasses of the abstract
			// ApiSuggestion and the reader is given no CREATOR. The data itself must therefore
			// identify each element's concrete class.
			if(isValidResult())
				output.writeWithNames(suggestions, flags);
		}

		public ImmutableList<ApiSuggestion> getSuggestions() {
			return suggestions;
		}
	}

	/**
	 * Bus suggestion for a city or point. It carries region, district and village names for the
	 * description and optional child stations.
	 */
	public static class ApiSuggestionBus extends ApiSuggestion {
		public static final ApiCreator<ApiSuggestionBus> CREATOR = new ApiCreator<ApiAutocomplete.ApiSuggestionBus>() {
			@Override
			public ApiSuggestionBus create(ApiDataInput source) {
				return new ApiSuggestionBus(source);
			}

			@Override
			public ApiSuggestionBus[] newArray(int size) {
				return new ApiSuggestionBus[size];
			}
		};

		private final ApiCityId cityId;
		private final String pointName;
		private final String countryName;
		private final String stationId;
		private final String stationName;
		private final String regionName;
		private final String districtName;
		private final String villageName;
		private final ImmutableList<ApiChildStation> children;
		/**
		 * For XML items, the four name columns joined by commas in gen, latin, ru, ua order. The
		 * PointItem path takes the value as given, and the field-by-field constructor sets it to
		 * empty.
		 */
		private final String translates;
		
		/**
		 * Cache for getPlaceName, filled on the first call; the fields it reads are final, so the
		 * cached text stays correct.
		 */
		private String placeName;
		
		/**
		 * Used by cloneWithoutQuery and ApiChildStation.getItem. The result has no children and
		 * empty translates, and its decorated name is built only when getPlaceNameDecorated is
		 * first called.
		 */
		public ApiSuggestionBus(LocPoint locPoint, String query, ApiCityId cityId, String pointName,
								String countryName, String stationId, String stationName,
								String regionName, String districtName,
								String villageName) {
			super(locPoint, query);
			this.cityId = cityId;
			this.pointName = pointName;
			this.countryName = countryName;
			this.stationId = stationId;
			this.stationName = stationName;
			this.regionName = regionName;
			this.districtName = districtName;
			this.villageName = villageName;
			this.children = ImmutableList.of();
			this.translates = "";
		}

		/**
		 * Maps a PointItem. Region, district and village pass through safe; stationId and
		 * stationName are empty, so getPlaceName shows only the point name.
		 */
		public ApiSuggestionBus(String query, PointItem item) {
			super(query, item);
			cityId = new ApiCityId(item.getPointId());
			// Picks one of the four localized point names by language key; ApiUtils.getString
			// makes the choice.
			pointName = ApiUtils.getString(item,
					new ApiTranslKey("gen", item.getPointName()),
					new ApiTranslKey("en", item.getPointLatinName()),
					new ApiTranslKey("ru", item.getPointRuName()),
					new ApiTranslKey("uk", item.getPointUaName()));
			countryName = item.getCountryName();
			regionName = PointsResponseKt.safe(item.getRegionName());
			districtName = PointsResponseKt.safe(item.getDistrictName());
			villageName = PointsResponseKt.safe(item.getVillageName());
			stationId = "";
			stationName = "";

			// Each child station gets the parent's city id, point name and country, so getItem can
			// build a full bus suggestion from the child alone.
			Builder<ApiChildStation> builder = ImmutableList.builder();
			// Either level of the stations wrapper may be null; the child list is then empty.
			if(item.getStations() != null && item.getStations().getStations() != null) {
				for (Station station : item.getStations().getStations())
					builder.add(new ApiChildStation(station, cityId, pointName, countryName));
			}

			this.children = builder.build();
			translates = item.getTranslates();

			// Must come after every field is set, because it calls getPlaceName, which reads those
			// fields; run from the superclass constructor, it would see nulls.
			setupNameDecorated();
		}

		/**
		 * Parses one XML item. The name is picked by the context's language, and selsovet_name
		 * fills villageName.
		 */
		ApiSuggestionBus(ITaskContext context, String query, Element element) {
			super(query, element);
			cityId = new ApiCityId(getString(element, "point_id"));
			pointName = getString(element, context,
					new ApiTranslKey("gen", "point_name"),
					new ApiTranslKey("en", "point_latin_name"),
					new ApiTranslKey("ru", "point_ru_name"),
					new ApiTranslKey("uk", "point_ua_name"));
			countryName = getString(element, "country_name");
			regionName = getString(element, "region_name");
			districtName = getString(element, "district_name");
			villageName = getString(element, "selsovet_name");
			stationId = "";
			stationName = "";
			children = ImmutableList.of();
			translates = getString(element, "point_name") + "," + getString(element, "point_latin_name") + "," + getString(element, "point_ru_name") + "," + getString(element, "point_ua_name");
			setupNameDecorated();
		}
		
		/**
		 * Mirrors save field by field. The decorated name is not serialized, so it is rebuilt
		 * here.
		 */
		ApiSuggestionBus(ApiDataInput source) {
			super(source);
			cityId = source.readObject(ApiCityId.CREATOR);
			pointName = source.readString();
			countryName = source.readString();
			stationId = source.readString();
			stationName = source.readString();
			regionName = source.readString();
			districtName = source.readString();
			villageName = source.readString();

			children = source.readImmutableList(ApiChildStation.CREATOR);
			translates = source.readString();

			setupNameDecorated();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			super.save(output, flags);
			output.write(cityId, flags);
			output.write(pointName);
			output.write(countryName);
			output.write(stationId);
			output.write(stationName);
			output.write(regionName);
			output.write(districtName);
			output.write(villageName);
			output.write(children, flags);
			output.write(translates);
		}

		public ApiCityId getCityId() {
			return cityId;
		}
		
		public ImmutableList<ApiChildStation> getChildren() {
			return children;
		}

		public String getStationId() {
			return stationId;
		}

		@Override
		public String getUniversalId() {
			// The universal id is the point id, or an empty string when no city id is set.
			return cityId != null ? cityId.getPointId() : "";
		}

		@Override
		public ApiCityId getPlaceId() {
			return cityId;
		}
		
		/**
		 * Joins the point (or the country when the point is empty) with the station (or the
		 * point): point Kyiv, station Central gives "Kyiv, Central". With no station, p0 equals
		 * p1, so only "Kyiv" is shown. The StringBuilder needs p1 non-null.
		 */
		@Override
		public String getPlaceName() {
			if (placeName == null) {
				String p0 = TextUtils.isEmpty(stationName) ? pointName : stationName;
				String p1 = TextUtils.isEmpty(pointName) ? countryName : pointName;
				
				StringBuilder sb = new StringBuilder(p1);
				if (!TextUtils.isEmpty(p0) && !equalsCheckNull(p0, p1)) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append(p0);
				}
				placeName = sb.toString();
			}
			return placeName;
		}

		@Override
		public String getTranslatedPlaceName() {
			return translates;
		}
		
		/**
		 * Joins country, region, district and village with ", " and skips empty parts: Ukraine,
		 * Lviv, an empty district and X give "Ukraine, Lviv, X". The isEmpty calls need the area
		 * names non-null.
		 */
		@Override
		public String getPlaceDesc() {
			StringBuilder sb = new StringBuilder();
			sb.append(countryName);
			
			if (!regionName.isEmpty()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(regionName);
			} 
			
			if (!districtName.isEmpty()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(districtName);
			} 
			
			if (!villageName.isEmpty()) {
				if (sb.length() > 0) {
					sb.append(", ");
				}
				sb.append(villageName);
			} 
			
			return sb.toString();
		}

		/**
		 * Returns itself when the query is already empty. Otherwise it returns a copy with an
		 * empty query, so nothing gets bolded; the copy has no children and empty translates.
		 */
		@Override
		public ApiSuggestionBus cloneWithoutQuery() {
			return getQuery().isEmpty() ? this : new ApiSuggestionBus(getLocPoint(), "", cityId, pointName, countryName,
					stationId, stationName, regionName, districtName, villageName);
		}
	}
	

	/**
	 * Station inside a bus point. It keeps the parent's city id, point name and country so it can
	 * stand as a suggestion on its own.
	 */
	public static class ApiChildStation extends ApiParcelable {
		public static final ApiCreator<ApiChildStation> CREATOR = new ApiCreator<ApiAutocomplete.ApiChildStation>() {
			@Override
			public ApiChildStation create(ApiDataInput source) {
				return new ApiChildStation(source);
			}

			@Override
			public ApiChildStation[] newArray(int size) {
				return new ApiChildStation[size];
			}
		};

		private final ApiCityId cityId;
		private final String pointName;
		private final String countryName;
		private final String stationId;
		private final String stationName;

		/**
		 * Cache for getPlaceNameDecorated; it holds the plain name, with no query highlighting.
		 */
		private String placeName;

		public ApiChildStation(Station station, ApiCityId cityId, String pointName, String countryName) {
			super();
			this.cityId = cityId;
			this.pointName = pointName;
			this.countryName = countryName;
			this.stationId = station.getId();
			this.stationName = station.getName();
		}

		ApiChildStation(ApiDataInput source) {
			super();
			cityId = source.readObject(ApiCityId.CREATOR);
			pointName = source.readString();
			countryName = source.readString();
			stationId = source.readString();
			stationName = source.readString();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			output.write(cityId, flags);
			output.write(pointName);
			output.write(countryName);
			output.write(stationId);
			output.write(stationName);
		}

		/**
		 * Makes a top-level bus suggestion at location 0,0 with an empty query and empty area
		 * names. Since stationName is set, its place name reads "point, station".
		 */
		public ApiSuggestionBus getItem() {
			return new ApiSuggestionBus(new LocPoint(0.0, 0.0), "", cityId, pointName, countryName, stationId, stationName, "", "", "");
		}

		public ApiCityId getApiCityId() {
			return cityId;
		}

		/**
		 * The station name, or the parent point name when the station has none.
		 */
		public String getPlaceDesc() {
			return TextUtils.isEmpty(stationName) ? pointName : stationName;
		}

		public CharSequence getPlaceNameDecorated() {
			if (placeName == null) {
				placeName = TextUtils.isEmpty(stationName) ? pointName : stationName;
			}
			return placeName;
		}
	}

	/**
	 * Train station suggestion made of a station id, a station name and a country.
	 */
	public static class ApiSuggestionTrain extends ApiSuggestion {
		public static final ApiCreator<ApiSuggestionTrain> CREATOR = new ApiCreator<ApiAutocomplete.ApiSuggestionTrain>() {
			@Override
			public ApiSuggestionTrain create(ApiDataInput source) {
				return new ApiSuggestionTrain(source);
			}

			@Override
			public ApiSuggestionTrain[] newArray(int size) {
				return new ApiSuggestionTrain[size];
			}
		};
		
		private final ApiTrainStationId trainStationId;
		private final String stationName;
		private final String country;

		/**
		 * Used by cloneWithoutQuery; it skips setupNameDecorated, so the decorated name is built
		 * on first request.
		 */
		public ApiSuggestionTrain(LocPoint locPoint, String query, ApiTrainStationId trainStationId,
				String stationName, String country) {
			super(locPoint, query);
			this.trainStationId = trainStationId;
			this.stationName = stationName;
			this.country = country;
		}

		/**
		 * Maps a PointItem: train station id, station name and country name.
		 */
		public ApiSuggestionTrain(String query, PointItem item) {
			super(query, item);
			trainStationId = new ApiTrainStationId(item.getTrainStationId());
			stationName = item.getStationName();
			country = item.getCountryName();
			setupNameDecorated();
		}

		/**
		 * Parses one XML item from its train_station_id, station_name and country_name children.
		 */
		ApiSuggestionTrain(String query, Element element) {
			super(query, element);
			trainStationId = new ApiTrainStationId(getString(element, "train_station_id"));
			stationName = getString(element, "station_name");
			country = getString(element, "country_name");
			setupNameDecorated();
		}
		
		/**
		 * Mirrors save, then rebuilds the decorated name, which is not serialized.
		 */
		ApiSuggestionTrain(ApiDataInput source) {
			super(source);
			trainStationId = source.readObject(ApiTrainStationId.CREATOR);
			stationName = source.readString();
			country = source.readString();
			setupNameDecorated();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			super.save(output, flags);
			output.write(trainStationId, flags);
			output.write(stationName);
			output.write(country);
		}

		@Override
		public String getUniversalId() {
			// The universal id is the train station id, or an empty string when none is set.
			return trainStationId != null ? trainStationId.getTrainStationId() : "";
		}

		public ApiTrainStationId getTrainStationId() {
			return trainStationId;
		}

		@Override
		public ApiTrainStationId getPlaceId() {
			return trainStationId;
		}

		/**
		 * The place name is only the station name, so query highlighting matches against it alone.
		 */
		@Override
		public String getPlaceName() {
			return stationName;
		}

		@Override
		public String getTranslatedPlaceName() {
			return "";
		}

		@Override
		public String getPlaceDesc() {
			// A null country gives an empty description.
			return country == null ? "" : country;
		}

		@Override
		public ApiSuggestionTrain cloneWithoutQuery() {
			// Returns itself when the query is already empty; otherwise it returns a copy with an
			// empty query and the same station data.
			return getQuery().isEmpty() ? this : new ApiSuggestionTrain(getLocPoint(), "", trainStationId,
					stationName, country);
		}
	}
	
	/**
	 * Air suggestion for an airport or a city. It holds child airports when the reply lists them.
	 */
	public static class ApiSuggestionAir extends ApiSuggestion {
		public static final ApiCreator<ApiSuggestionAir> CREATOR = new ApiCreator<ApiAutocomplete.ApiSuggestionAir>() {
			@Override
			public ApiSuggestionAir create(ApiDataInput source) {
				return new ApiSuggestionAir(source);
			}

			@Override
			public ApiSuggestionAir[] newArray(int size) {
				return new ApiSuggestionAir[size];
			}
		};

		private final ApiAirportId airportId;
		/**
		 * name, city and country hold values picked from en/ru pairs. getPlaceName and
		 * getPlaceDesc prefer airportName, cityName and countryName, which come straight from the
		 * reply, when these are non-empty.
		 */
		private final String name;
		private final String city;
		private final String country;
		private final String airportName;
		private final String cityName;
		private final String countryName;
		private final ImmutableList<ApiChildAirPort> children;
		
		private String placeName;

		public ApiSuggestionAir(LocPoint locPoint, String query, ApiAirportId airportId, String name,
								String city, String country, String airportName,
								String cityName, String countryName) {
			super(locPoint, query);
			this.airportId = airportId;
			this.name = name;
			this.city = city;
			this.country = country;
			this.airportName = airportName;
			this.cityName = cityName;
			this.countryName = countryName;
			// Suggestions built field by field have no child airports.
			this.children = ImmutableList.<ApiChildAirPort>builder().build();
		}

		public ApiSuggestionAir(String query, PointItem item) {
			super(query, item);
			// The IATA code serves as the airport id.
			airportId = new ApiAirportId(item.getIataCode());
			name = getString(item, new ApiTranslKey("en", item.getNameEng()), new ApiTranslKey("ru", item.getNameRus()));
			city = getString(item, new ApiTranslKey("en", item.getCityEng()), new ApiTranslKey("ru", item.getCityRus()));
			country = getString(item, new ApiTranslKey("en", item.getCountryEng()), new ApiTranslKey("ru", item.getCountryRus()));
			airportName = item.getAirportName();
			cityName = item.getCityName();
			countryName = item.getCountryName();

			Builder<ApiChildAirPort> builder = ImmutableList.builder();
			// Null wrappers at either level give an empty child list.
			if (item.getAirports() != null && item.getAirports().getAirports() != null) {
				for (Airport airport : item.getAirports().getAirports()) {
					// Each child airport shares the parent's city and country values.
					builder.add(new ApiChildAirPort(airport, city, cityName, country, countryName));
				}
			}

			children = builder.build();
			setupNameDecorated();
		}

		ApiSuggestionAir(ITaskContext context, String query, Element element) {
			super(query, element);
			airportId = new ApiAirportId(getString(element, "iata_code"));
			name = getString(element, context, new ApiTranslKey("en", "name_eng"), new ApiTranslKey("ru", "name_rus"));
			city = getString(element, context, new ApiTranslKey("en", "city_eng"), new ApiTranslKey("ru", "city_rus"));
			country = getString(element, context, new ApiTranslKey("en", "country_eng"), new ApiTranslKey("ru", "country_rus"));
			airportName = getString(element, "airport_name");
			cityName = getString(element, "city_name");
			countryName = getString(element, "country_name");
			
			// The airports element is optional; when it is absent, the suggestion has no children.
			Element airportsElems = getChildElem(element, "airports");
			Builder<ApiChildAirPort> builder = ImmutableList.builder();
			if (airportsElems != null) {
				for (Element airportElem : getChildElems(airportsElems, "item")) {
					builder.add(new ApiChildAirPort(context, airportElem, city, cityName, country, countryName));
				}
			}
			children = builder.build();
			setupNameDecorated();
		}
		
		/**
		 * Mirrors save, including the child list, then rebuilds the decorated name.
		 */
		ApiSuggestionAir(ApiDataInput source) {
			super(source);
			airportId = source.readObject(ApiAirportId.CREATOR);
			name = source.readString();
			city = source.readString();
			country = source.readString();
			airportName = source.readString();
			cityName = source.readString();
			countryName = source.readString();
			children = source.readImmutableList(ApiChildAirPort.CREATOR);
			setupNameDecorated();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			super.save(output, flags);
			output.write(airportId, flags);
			output.write(name);
			output.write(city);
			output.write(country);
			output.write(airportName);
			output.write(cityName);
			output.write(countryName);
			output.write(children, flags);
		}

		public ApiAirportId getAirportId() {
			return airportId;
		}

		@Override
		public ApiAirportId getPlaceId() {
			return airportId;
		}

		@Override
		public String getUniversalId() {
			// The universal id is the IATA code, or an empty string when no airport id is set.
			return airportId != null ? airportId.getIataCode() : "";
		}

		/**
		 * Joins the city with the airport: cityName Kyiv and airportName Central give "Kyiv,
		 * Central". Empty cityName or airportName falls back to city or name, and a name equal to
		 * the city is shown once.
		 */
		@Override
		public String getPlaceName() {
			if (placeName == null) {

				String p0 = TextUtils.isEmpty(airportName) ? name : airportName;
				String p1 = TextUtils.isEmpty(cityName) ? city : cityName;

				StringBuilder sb = new StringBuilder(p1);
				if (!TextUtils.isEmpty(p0) && !equalsCheckNull(p0, p1)) {
					if (sb.length() > 0) {
						sb.append(", ");
					}
					sb.append(p0);
				}
				placeName = sb.toString();
			}
			return placeName;
		}
		
		public ImmutableList<ApiChildAirPort> getChildren() {
			return children;
		}

		@Override
		public String getTranslatedPlaceName() {
			return "";
		}

		@Override
		public String getPlaceDesc() {
			// Country from the reply, or the language-picked country when that is empty.
			return TextUtils.isEmpty(countryName) ? country : countryName;
		}

		@Override
		public ApiSuggestionAir cloneWithoutQuery() {
			// Returns itself when the query is already empty; otherwise it returns a copy with an
			// empty query and no child airports.
			return getQuery().isEmpty() ? this : new ApiSuggestionAir(getLocPoint(), "", airportId, name, city, country,
					airportName, cityName, countryName);
		}
	}
	
	
	/**
	 * One airport under a city-level air suggestion. It has its own coordinates and shares the
	 * parent's city and country.
	 */
	public static class ApiChildAirPort extends ApiParcelable {
		public static final ApiCreator<ApiChildAirPort> CREATOR = new ApiCreator<ApiAutocomplete.ApiChildAirPort>() {
			@Override
			public ApiChildAirPort create(ApiDataInput source) {
				return new ApiChildAirPort(source);
			}

			@Override
			public ApiChildAirPort[] newArray(int size) {
				return new ApiChildAirPort[size];
			}
		};

		private final ApiAirportId airportId;
		private final String name;
		private final String city;
		private final String country;
		private final String airportName;
		private final String cityName;
		private final String countryName;
		/**
		 * Coordinates stored for getItem; they are not part of the inherited suggestion location.
		 */
		private final double latitude;
		private final double longitude;
		
		private String placeName;
		
		/**
		 * Parses an airport item under the parent's airports element; city and country come from
		 * the parent.
		 */
		ApiChildAirPort(ITaskContext context, Element element, String city, String cityName, String country,
				String countryName) {
			super();
			this.airportId = new ApiAirportId(getString(element, "iata_code"));
			this.name = getString(element, context, new ApiTranslKey("en", "name_eng"), new ApiTranslKey("ru", "name_rus"));
			this.city = city;
			this.country = country;
			this.airportName = getString(element, "airport_name");
			this.latitude = getDouble(element, "latitude");
			this.longitude = getDouble(element, "longitude");
			this.cityName = cityName;
			this.countryName = countryName;
		}

		public ApiChildAirPort(Airport airport, String city, String cityName, String country, String countryName) {
			super();
			this.airportId = new ApiAirportId(airport.getIataCode());
			this.name = getString(airport, new ApiTranslKey("en", airport.getNameEng()),
					new ApiTranslKey("ru", airport.getNameRus()));
			this.city = city;
			this.country = country;
			this.airportName = airport.getAirportName();
			// A null latitude or longitude becomes 0.0.
			this.latitude = airport.getLatitude() != null ? airport.getLatitude().doubleValue() : 0.0;
			this.longitude = airport.getLongitude() != null ? airport.getLongitude().doubleValue() : 0.0;
			this.cityName = cityName;
			this.countryName = countryName;
		}

		ApiChildAirPort(ApiDataInput source) {
			super();
			airportId = source.readObject(ApiAirportId.CREATOR);
			name = source.readString();
			city = source.readString();
			country = source.readString();
			airportName = source.readString();
			cityName = source.readString();
			countryName = source.readString();
			latitude = source.readDouble();
			longitude = source.readDouble();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			output.write(airportId, flags);
			output.write(name);
			output.write(city);
			output.write(country);
			output.write(airportName);
			output.write(cityName);
			output.write(countryName);
			output.write(latitude);
			output.write(longitude);
		}

		/**
		 * Makes a top-level air suggestion placed at the airport's own coordinates, with an empty
		 * query.
		 */
		public ApiSuggestionAir getItem() {
			return new ApiSuggestionAir(new LocPoint(latitude, longitude), "", airportId, name, city, country,
					airportName, cityName, countryName);
		}

		public ApiAirportId getAirportId() {
			return airportId;
		}

		public String getPlaceDesc() {
			return TextUtils.isEmpty(countryName) ? country : countryName;
		}

		/**
		 * Builds the airport name with its code in brackets, for example "Central (XYZ)". The name
		 * falls back to name when airportName is empty; when both are empty, the result is an
		 * empty string with no code. The value is cached after the first call.
		 */
		public CharSequence getPlaceNameDecorated() {
			if (placeName == null) {
				String p0 = TextUtils.isEmpty(airportName) ? name : airportName;

				StringBuilder result = new StringBuilder(p0);
				if (!TextUtils.isEmpty(p0)) {
					if (result.length() > 0) {
						result.append(" (");
					}
					result.append(getAirportId().getIataCode());
					if (result.length() > 0) {
						result.append(")");
					}
				}
				placeName = result.toString();
			}
			return placeName;
		}
	}
	
	/**
	 * Suggestion that only the ApiDataInput constructor creates. It shows the query as both name
	 * and description and has no id.
	 */
	public static class ApiSuggestionBase extends ApiSuggestion {
		public static final ApiCreator<ApiSuggestionBase> CREATOR = new ApiCreator<ApiAutocomplete.ApiSuggestionBase>() {
			@Override
			public ApiSuggestionBase create(ApiDataInput source) {
				return new ApiSuggestionBase(source);
			}

			@Override
			public ApiSuggestionBase[] newArray(int size) {
				return new ApiSuggestionBase[size];
			}
		};

		ApiSuggestionBase(ApiDataInput source) {
			super(source);

		}

		@Override
		public String getUniversalId() {
			return "";
		}

		@Override
		public IApiParcelable getPlaceId() {
			return null;
		}

		@Override
		public String getPlaceName() {
			return getQuery();
		}

		@Override
		public String getTranslatedPlaceName() {
			return "";
		}

		@Override
		public String getPlaceDesc() {
			return getQuery();
		}

		@Override
		public ApiSuggestion cloneWithoutQuery() {
			// Returns null, so callers of cloneWithoutQuery must handle a missing copy.
			return null;
		}
	}
		
	
	/**
	 * Base of all suggestions. It holds the location, the query and a lazily built decorated name;
	 * subclasses supply the ids, names and descriptions.
	 */
	public abstract static class ApiSuggestion extends ApiParcelable {
		private final LocPoint locPoint;
		private final String query;
		
		/**
		 * Built once by setupNameDecorated and then kept. It is not serialized, so subclasses
		 * rebuild it after reading.
		 */
		private CharSequence placeNameDecorated;
		
		public ApiSuggestion(LocPoint locPoint, String query) {
			super();
			this.locPoint = locPoint;
			this.query = query;
		}

		public ApiSuggestion(String query, PointItem result) {
			super();
			this.query = query;
			// The location is read from the PointItem's own coordinates.
			locPoint = ApiUtils.getLocPoint(result);
		}
		
		ApiSuggestion(String query, Element element) {
			super();
			this.query = query;
			// The location comes from the item's latitude and longitude child elements.
			locPoint = ApiUtils.getLocPoint(element, "latitude", "longitude");
		}
		
		/**
		 * Reads the location, then the query, matching save; subclasses read their own fields
		 * after this.
		 */
		public ApiSuggestion(ApiDataInput source) {
			super();
			locPoint = source.readObject(LocPoint.CREATOR);
			query = source.readString();
		}

		@Override
		public void save(ApiDataOutput output, int flags) {
			output.write(locPoint, flags);
			output.write(query);
		}
		
		public LocPoint getLocPoint() {
			return locPoint;
		}
		
		/**
		 * Builds the decoration on first request for objects made by constructors that skip
		 * setupNameDecorated.
		 */
		public CharSequence getPlaceNameDecorated() {
			setupNameDecorated();
			return placeNameDecorated;
		}
		
		public String getQuery() {
			return query;
		}
		
		public abstract String getUniversalId();
		
		public abstract IApiParcelable getPlaceId();
		
		public abstract String getPlaceName();
		public abstract String getTranslatedPlaceName();
		
		public abstract String getPlaceDesc();

		public abstract ApiSuggestion cloneWithoutQuery();


		// Highlights in bold the parts of the place name that match the words of the query
		void setupNameDecorated() {
			// Runs only once, so the decoration reflects the name and query as they were on the
			// first call.
			if(placeNameDecorated == null) {
				// An empty query gives the plain name, with no HTML.
				if(this.query.isEmpty()) {
					this.placeNameDecorated = getPlaceName();
				} else {
					String name = getPlaceName();
					String nameWithout = StringUtils.removeAccents(name);

					// The query is split on single spaces; the empty pieces that double spaces
					// produce are skipped below.
					String[] qs = StringUtils.removeAccents(query).split(" ");

					StringBuilder modifiedName = new StringBuilder();

					int lastIndex = 0;
					for(String q: qs) {
						if(!q.isEmpty()) {
							// A word boundary plus the quoted word matches only where a word
							// begins, case-insensitively with Unicode case rules; the quoting
							// keeps any regex characters in the query literal.
							Pattern p = Pattern.compile("\\b" + Pattern.quote(q),
									Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
							Matcher m = p.matcher(nameWithout);
							// The search starts at lastIndex, so query words match left to right
							// without overlap. For "Lviv Central" and "cen", the match starts at
							// 5, giving "Lviv " + bold "Cen" + "tral". The query "central lviv"
							// bolds only Central, because no lviv follows it.
							if (m.find(lastIndex)) {
								// Offsets found in the accent-free copy are used to slice the
								// original name, so the two are read as aligned character for
								// character; the end is the start plus the query word's length.
								int indexStart = m.start(), indexEnd = indexStart + q.length();
								modifiedName.append(name, lastIndex, indexStart);
								// The matched slice is bolded and wrapped in a sans-serif font
								// tag.
								modifiedName.append(CustomHtml.getFontFamilyHtmlTag(CustomHtml.getBoldTag(name.substring(indexStart, indexEnd)), "sans-serif"));
								lastIndex = indexEnd;
							}
						}
					}

					// The text after the last match is appended unchanged.
					if(lastIndex < name.length())
						modifiedName.append(name.substring(lastIndex));

					// The assembled HTML is parsed into a styled CharSequence for display.
					placeNameDecorated = CustomHtml.fromHtml(modifiedName.toString());
				}
			}
		}
	}

}
