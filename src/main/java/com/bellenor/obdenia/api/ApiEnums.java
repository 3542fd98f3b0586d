/*
 * Maps app-level choices (document type, gender, vagon type, transport, search period, sort order)
 * to the identifiers the API stores and to Android string and view resources. Each enum saves one
 * identifier through ApiDataIO.ApiDataOutput. Its CREATOR reads that same value back and resolves
 * it with a lookup that falls back to a fixed constant instead of failing, so unknown or stale
 * stored values still yield a constant. Lookups scan an ITEMS list in declaration order and return
 * the first match. The two static index helpers turn an identifier into a position in an array the
 * caller passes in.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;

import androidx.core.content.ContextCompat;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.google.common.collect.ImmutableList;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Objects;

import md.svs.app.R;

public class ApiEnums
{
	/**
	 * Document types keyed by an int id; rid ties each constant to a view id so that a selected
	 * view can be mapped back with getItemByRidOrNull.
	 */
	public static enum ApiDocType implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable
	{
		UNDEFINED(0, R.string.order_doc_type_undefined, R.id.order_doc_type_undefined),
		TRAVEL_PASSPORT(1, R.string.order_doc_type_travel_passport, R.id.order_doc_type_travel_passport),
		INTERNAL_PASSPORT(2, R.string.order_doc_type_internal_passport, R.id.order_doc_type_internal_passport),
		BIRTH_CERTIFICATE(3, R.string.order_doc_type_birth_certificate, R.id.order_doc_type_birth_certificate),
		;
		
		/**
		 * Snapshot of the constants in declaration order; every lookup below walks it and returns
		 * the first match, so ids must stay distinct for lookups to be unambiguous.
		 */
		static final ImmutableList<ApiDocType> ITEMS = ImmutableList.copyOf(ApiDocType.class.getEnumConstants());
		static final ApiDocType DEFAULT = UNDEFINED;
				
		private final int id;
		private final int textRid;
		private final int rid;
		private ApiDocType(int id, int textRid, int rid) { this.id = id; this.textRid = textRid; this.rid = rid; }
		
		public int getId() { return id; }
		public String getText(Context ctx) { return ctx.getString(textRid); }
        /**
         * Writes only the int id, and CREATOR reads exactly one int back, so the two must change
         * together to keep stored data readable.
         */
        public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }
        
        /**
         * Unknown ids, for example 7, return UNDEFINED rather than null.
         */
        public static ApiDocType getItemByIdOrDefault(int id)
		{
			for (ApiDocType it : ITEMS) if (it.id == id) return it;
			return DEFAULT;
		}
		/**
		 * Returns null when no constant carries the view id, so callers must handle a missing
		 * selection.
		 */
		public static ApiDocType getItemByRidOrNull(int rid)
		{
			for (ApiDocType it : ITEMS) if (it.rid == rid) return it;
			return null;
		}
        
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiDocType> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiDocType>()
		{
        	public ApiDocType create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readInt()); }
			public ApiDocType[] newArray(final int size) { return new ApiDocType[size]; }
		};
        
        /**
         * Parceling is handed to ApiBase.ApiParcelable.baseWriteToParcel, which receives the
         * constant itself along with the flags.
         */
        @SuppressWarnings("all")
        public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	    public int describeContents() { return 0; }
	}
	
	/**
	 * Gender keyed by a one-letter string id; UNDEFINED has an empty id and zero for both resource
	 * ids.
	 */
	public static enum ApiGender implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable
	{
		UNDEFINED("", 0, 0),
		MALE("M", R.string.order_gender_male, R.id.order_gender_male),
		FEMALE("F", R.string.order_gender_female, R.id.order_gender_female),
		;
		
		static final ImmutableList<ApiGender> ITEMS = ImmutableList.copyOf(ApiGender.class.getEnumConstants());
		/**
		 * Unrecognised ids resolve to MALE, not UNDEFINED; only an exact empty-string id yields
		 * UNDEFINED.
		 */
		static final ApiGender DEFAULT = MALE;
				
		private final String id;
		private final int textRid;
		private final int rid;
		private ApiGender(String id, int textRid, int rid) { this.id = id; this.textRid = textRid; this.rid = rid; }
		
		public String getId() { return id; }
		public String getText(Context ctx) { return ctx.getString(textRid); }
		public int getRid() { return rid; }
        public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }
        
        /**
         * Comparison is case-sensitive equals on the stored id, so "F" gives FEMALE but "f" falls
         * through to MALE, and a null argument also returns MALE.
         */
        public static ApiGender getItemByIdOrDefault(String id)
		{
			for (ApiGender it : ITEMS) if (it.id.equals(id)) return it;
			return DEFAULT;
		}
		/**
		 * Rid 0 matches UNDEFINED, which is also the fallback, so a zero view id and an unknown
		 * view id look the same to callers.
		 */
		public static ApiGender getItemByRidOrUndefined(int rid)
		{
			for (ApiGender it : ITEMS) if (it.rid == rid) return it;
			return UNDEFINED;
		}
        
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGender> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGender>()
		{
        	public ApiGender create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readString()); }
			public ApiGender[] newArray(final int size) { return new ApiGender[size]; }
		};
        
        @SuppressWarnings("all")
        public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	    public int describeContents() { return 0; }
	}
	
	/**
	 * Returns the position of the first item whose int id equals id; when none match, the last
	 * index is returned. For example, items {UNDEFINED, TRAVEL_PASSPORT, INTERNAL_PASSPORT} with
	 * id 9 give 2. An empty array yields -1.
	 */
	public static int getDocTypeIndexById(final ApiDocType[] items, int id)
	{		
		int ret = items.length - 1;
		int i = 0;

		for (ApiDocType it : items)
		{
			if (it.getId() == id)
			{
				ret = i;
				break;
			}

			i++;
		}
		
		return ret;
	}
	
	/**
	 * Same search for genders using equals on the string id; a null id matches nothing and so
	 * returns the last index.
	 */
	public static int getGenderIndexById(final ApiGender[] items, String id)
	{		
		int ret = items.length - 1;
		int i = 0;

		for (ApiGender it : items)
		{
			if (it.getId().equals(id))
			{
				ret = i;
				break;
			}

			i++;
		}
		
		return ret;
	}
	
	/**
	 * Vagon types keyed by a letter id, with UNSUPPORTED and its empty id as the fallback.
	 */
	public static enum ApiVagonType implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable
	{
		UNSUPPORTED("", R.string.vagon_unsupported_type),
		L("L", R.string.vagon_l),
		M("M", R.string.vagon_m),
		K("K", R.string.vagon_k),
		P("P", R.string.vagon_p),
		O("O", R.string.vagon_o),
		S("S", R.string.vagon_s),
		;
		
		static final ImmutableList<ApiVagonType> ITEMS = ImmutableList.copyOf(ApiVagonType.class.getEnumConstants());
				
		private final String id;
		private final int textRid;
		private ApiVagonType(String id, int textRid) { this.id = id; this.textRid = textRid; }
		
		public String getText(Context ctx) { return ctx.getString(textRid); }
        public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }
        
        /**
         * Tries an exact match first, then a match on the first character of a longer id, so "K"
         * and "K2" both give K, while "X" or null gives UNSUPPORTED; an empty string matches
         * UNSUPPORTED exactly.
         */
        public static ApiVagonType getItemByIdOrDefault(String id)
		{
			for (ApiVagonType it : ITEMS) if (Objects.equals(it.id, id)) return it;
			// The null check keeps substring from being called on null. The length > 1 guard keeps
			// one-character ids out of this pass, where it would only repeat the exact comparison.
			for (ApiVagonType it : ITEMS) if (id != null && id.length() > 1 && it.id.equals(id.substring(0, 1))) return it;
			return UNSUPPORTED;
		}
        
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiVagonType> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiVagonType>()
		{
        	public ApiVagonType create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readString()); }
			public ApiVagonType[] newArray(final int size) { return new ApiVagonType[size]; }
		};
        
        @SuppressWarnings("all")
        public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	    public int describeContents() { return 0; }
	}
	
	/**
	 * Transport modes keyed by lower-case string ids; besides the API parcelable contract, the
	 * enum also implements Serializable.
	 */
	public enum ApiTrans implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable, Serializable
	{
		BUS("bus")
		{
			// Returns the bus vehicle drawable, loaded through the Android context held by
			// GlobalContext.
			protected Drawable getIconOptBounds(Context ctx, String color)
			{
				return ContextCompat.getDrawable(GlobalContext.get().getAndroidContext(), eu.obdenia.app.R.drawable.veh_bus);
			}
		},
		BUS_TRAIN("bus_train"),
		TRAIN("train"),
		AIR("air"),
		ALL("all"),
		;
		
		static final ImmutableList<ApiTrans> ITEMS = ImmutableList.copyOf(ApiTrans.class.getEnumConstants());
		static final ApiTrans DEFAULT = BUS;
		
		private final String id;

		private ApiTrans(String id) { this.id = id; }
		public String getId() { return id; }
        public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }
        
        /**
         * Matches the lower-case id, for example "train"; anything else, including null, returns
         * BUS.
         */
        public static ApiTrans getItemByIdOrDefault(String id)
		{
			for (ApiTrans it : ITEMS) if (it.id.equals(id)) return it;
			return DEFAULT;
		}
        /**
         * Matches the constant name instead, for example "TRAIN", and falls back to ALL rather
         * than BUS, so the two lookups differ on unknown input.
         */
        public static ApiTrans getItemByNameOrDefault(String name)
		{
			for (ApiTrans it : ITEMS) if (it.name().equals(name)) return it;
			return ALL;
		}
        
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiTrans> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiTrans>()
		{
        	public ApiTrans create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readString()); }
			public ApiTrans[] newArray(final int size) { return new ApiTrans[size]; }
		};
		
		@SuppressWarnings("all")
		public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	    public int describeContents() { return 0; }
	}
	
	/**
	 * Search periods keyed by an int id, which is the value that gets stored.
	 */
	public static enum ApiSearchPeriod implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable
	{
		PERIOD_EXACT_DATE(0, R.string.search_period_exact_date, R.id.search_period_exact_date),
		PERIOD_PLUS_2(2, R.string.search_period_plus_2, R.id.search_period_plus_2),
		/**
		 * This id is negative, so ids are not in ascending order; lookups compare exact values and
		 * never rely on order.
		 */
		PERIOD_PLUS_MINUS_3(-3, R.string.search_period_plus_minus_3, R.id.search_period_plus_minus_3),
		PERIOD_PLUS_6(6, R.string.search_period_plus_6, R.id.search_period_plus_6),
		PERIOD_PLUS_14(14, R.string.search_period_plus_14, R.id.search_period_plus_14),
		;
		
		static final ImmutableList<ApiSearchPeriod> ITEMS = ImmutableList.copyOf(ApiSearchPeriod.class.getEnumConstants());
		static final ApiSearchPeriod DEFAULT = PERIOD_EXACT_DATE;
				
		private final int id;
		private final int textRid;
		private final int rid;
		private ApiSearchPeriod(int id, int textRid, int rid) { this.id = id; this.textRid = textRid; this.rid = rid; }
		
		public int getId() { return id; }
		public String getText(Context ctx) { return ctx.getString(textRid); }
        public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }
        
        public static ApiSearchPeriod getItemByIdOrDefault(int id)
		{
			for (ApiSearchPeriod it : ITEMS) if (it.id == id) return it;
			return DEFAULT;
		}
        /**
         * Returns null when the view id matches no period.
         */
        public static ApiSearchPeriod getItemByRidOrNull(int rid)
		{
			for (ApiSearchPeriod it : ITEMS) if (it.rid == rid) return it;
			return null;
		}
        
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSearchPeriod> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSearchPeriod>()
		{
        	public ApiSearchPeriod create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readInt()); }
			public ApiSearchPeriod[] newArray(final int size) { return new ApiSearchPeriod[size]; }
		};
        
        @SuppressWarnings("all")
        public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	    public int describeContents() { return 0; }
	}

	/**
	 * Sort orders keyed by a string id, each with a view id; unknown stored ids read back as TIME.
	 */
	public static enum ApiSortType implements com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable
	{
		TIME("time", R.id.sort_by_time),
		PRICE("price", R.id.sort_by_price),
		;

		static final ImmutableList<ApiSortType> ITEMS = ImmutableList.copyOf(ApiSortType.class.getEnumConstants());
		static final ApiSortType DEFAULT = TIME;

		private final String id;
		private final int rid;
		private ApiSortType(String id, int rid) { this.id = id; this.rid = rid; }

		public String getId() { return id; }
		public int getRid() { return rid; }
		public void save(final ApiDataIO.ApiDataOutput output, final int flags) { output.write(id); }

		static ApiSortType getItemByIdOrDefault(String id)
		{
			for (ApiSortType it : ITEMS) if (it.id.equals(id)) return it;
			return DEFAULT;
		}
		public static ApiSortType getItemByRidOrNull(int rid)
		{
			for (ApiSortType it : ITEMS) if (it.rid == rid) return it;
			return null;
		}

		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSortType> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiSortType>()
		{
			public ApiSortType create(final ApiDataIO.ApiDataInput input) { return getItemByIdOrDefault(input.readString()); }
			public ApiSortType[] newArray(final int size) { return new ApiSortType[size]; }
		};

		@SuppressWarnings("all")
		public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
		public int describeContents() { return 0; }
	}
}
