/*
 * Lists the currencies the API knows, each with its code string, a text resource and a view id,
 * plus an UNDEFINED entry with an empty code and zero ids. Static lookups map a code or a view id
 * to an entry, falling back to UNDEFINED or to DEFAULT, which is EUR. Only the code is written by
 * save and read back by CREATOR, so an entry round-trips by its code and an unknown code comes
 * back as UNDEFINED.
 */
package com.bellenor.obdenia.api;

import android.content.Context;
import android.os.Build;
import android.os.Parcel;
import android.text.TextUtils;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.google.common.collect.ImmutableList;

import java.util.Currency;

import md.svs.app.R;

public enum ApiCurrency implements IApiParcelable {
	UNDEFINED("", 0, 0),
	EUR("EUR", R.string.currency_eur, R.id.currency_eur),
	UAH("UAH", R.string.currency_uah, R.id.currency_uah),
	RUB("RUB", R.string.currency_rub, R.id.currency_rub),
	BYN("BYN", R.string.currency_byn, R.id.currency_byn),
	MDL("MDL", R.string.currency_mdl, R.id.currency_mdl),
	RON("RON", R.string.currency_ron, R.id.currency_ron),
	;

    /**
     * Holds the constants in declaration order. Every lookup scans it and returns the first match.
     */
    public static final ImmutableList<ApiCurrency> ITEMS = ImmutableList.copyOf(ApiCurrency.class.getEnumConstants());

	public static final ApiCreator<ApiCurrency> CREATOR = new ApiCreator<ApiCurrency>() {
		public ApiCurrency create(ApiDataInput in) {
			return getItemByIdOrUndefined(in.readString());
		}
		public ApiCurrency[] newArray(int size) {
			return new ApiCurrency[size];
		}
	};

	public static final ApiCurrency DEFAULT = EUR;

    private final String id;
    private final int textRid;
    private final int rid;
    private final Currency optJavaCurrency;

	/**
	 * The empty code of UNDEFINED skips the platform lookup. A code the platform rejects also
	 * leaves optJavaCurrency null, which getTextLong treats as having no long name.
	 */
	private ApiCurrency(String id, int textRid, int rid) {
		this.id = id;
		this.textRid = textRid;
		this.rid = rid;
		Currency currency = null;
		if(!TextUtils.isEmpty(id)) {
			try {
				currency = Currency.getInstance(id);
			} catch (Exception e) {
				// codes unknown to the platform leave no Java currency
			}
		}
		this.optJavaCurrency = currency;
	}

	/**
	 * A null or unknown code matches no entry, since each id is non-null and equals returns false,
	 * so EUR comes back. getItemByIdOrUndefined gives UNDEFINED in the same case.
	 */
	public static ApiCurrency getItemByIdOrDefault(String id) {
		for(ApiCurrency item : ITEMS) if(item.id.equals(id)) return item;
		return DEFAULT;
	}

	public static ApiCurrency getItemByIdOrUndefined(String id) {
		for(ApiCurrency item : ITEMS) if(item.id.equals(id)) return item;
		return UNDEFINED;
	}

	/**
	 * Passing 0 returns UNDEFINED, the only entry whose rid is 0.
	 */
	public static ApiCurrency getItemByRidOrUndefined(int rid) {
		for(ApiCurrency item : ITEMS) if(item.rid == rid) return item;
		return UNDEFINED;
	}


	public String getId() {
		return id;
	}

	public String getText(Context context) {
		return context.getString(textRid);
	}

	public int getRid() {
		return rid;
	}

	/**
	 * Below KITKAT, or without a platform currency, only the short text is returned. Otherwise the
	 * result is the short text, " - " and a suffix: BYN takes its suffix from an app string, and
	 * the other entries use the platform display name in the current locale.
	 */
	public String getTextLong(GlobalContext gContext) {
		if(optJavaCurrency == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			return getText(gContext.getAndroidContext());
		} else {
			if(optJavaCurrency.getCurrencyCode().equals("BYN")) {
				return getText(gContext.getAndroidContext()) + " - " + gContext.getAndroidContext().getString(R.string.BYN_currency_text);
			} else {
				return getText(gContext.getAndroidContext()) + " - " + optJavaCurrency.getDisplayName(gContext.getCurrentLocale());
			}
		}
	}

	@Override
	public void save(ApiDataOutput out, int flags) {
		out.write(id);
	}

	/**
	 * Parceling goes through the shared ApiParcelable helper rather than writing fields here.
	 */
	@Override
	public void writeToParcel(Parcel docParcel, int flags) {
		ApiParcelable.baseWriteToParcel(this, docParcel, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
