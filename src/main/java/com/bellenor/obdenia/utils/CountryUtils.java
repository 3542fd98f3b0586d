package com.bellenor.obdenia.utils;

import android.content.Context;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.utils.EqualsUtils;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

/**
 * Countries by ISO code (upper case, e.g. "MD") with names in a given language, and their phone
 * calling codes in the "+373" form.
 */
public class CountryUtils {
	private static PhoneNumberUtil phoneNumberUtil;

	public static class Country extends ApiBase.ApiParcelable {
		public final String countryCode;
		public final String name;

		public Country(String countryCode, String name) {
			this.countryCode = countryCode;
			this.name = name;
		}

		/**
		 * The index of the first country with this code; when there is none, the last index (the
		 * callers end their lists with an empty country for that).
		 */
		public static int getCitizenShipIndexByCountryId(List<Country> countries, String countryId) {
			for (int i = 0; i < countries.size(); i++)
				if (countries.get(i).countryCode.equals(countryId)) return i;
			return countries.size() - 1;
		}

		@Override
		public void save(ApiDataIO.ApiDataOutput output, int flags) {
			output.write(countryCode);
			output.write(name);
		}

		public static final ApiBase.ApiCreator<Country> CREATOR = new ApiBase.ApiCreator<Country>() {
			@Override
			public Country create(ApiDataIO.ApiDataInput input) {
				return new Country(input.readString(), input.readString());
			}

			@Override
			public Country[] newArray(int size) {
				return new Country[size];
			}
		};

		@Override
		public int hashCode() {
			return 29 * (493 + EqualsUtils.hashCodeCheckNull(countryCode)) + EqualsUtils.hashCodeCheckNull(name);
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (!(o instanceof Country)) return false;
			Country other = (Country) o;
			return EqualsUtils.equalsCheckNull(countryCode, other.countryCode) && EqualsUtils.equalsCheckNull(name, other.name);
		}
	}

	/**
	 * Every country, named in the given language and sorted by that name.
	 */
	public static List<Country> getCountries(Context context, Locale locale) {
		ArrayList<Country> countries = new ArrayList<>();
		for (String code : Locale.getISOCountries())
			countries.add(new Country(code, new Locale("", code).getDisplayCountry(locale)));
		Collator collator = Collator.getInstance(locale);
		countries.sort((a, b) -> collator.compare(a.name, b.name));
		return countries;
	}

	public static String getCountryName(String countryCode) {
		return new Locale("", countryCode).getDisplayCountry(GlobalContext.get().getCurrentLocale());
	}

	/**
	 * "+373" for "md"; "" for a code without one.
	 */
	public static String getPhoneCountryCode(String countryCode) {
		int code = getPhoneNumberUtil().getCountryCodeForRegion(countryCode.toUpperCase(Locale.US));
		return code == 0 ? "" : "+" + code;
	}

	/**
	 * The main country (lower case) of a calling code such as "+373", or null when no country has
	 * it.
	 */
	public static String getCountryByPhoneCode(String phoneCode) {
		int code;
		try {
			code = Integer.parseInt(phoneCode.replace("+", ""));
		} catch (NumberFormatException e) {
			return null;
		}
		String region = getPhoneNumberUtil().getRegionCodeForCountryCode(code);
		return PhoneNumberUtil.REGION_CODE_FOR_NON_GEO_ENTITY.equals(region) || "ZZ".equals(region) ? null : region.toLowerCase(Locale.US);
	}

	public static boolean isPrefixExists(String phoneCode) {
		return getCountryByPhoneCode(phoneCode) != null;
	}

	private static synchronized PhoneNumberUtil getPhoneNumberUtil() {
		if (phoneNumberUtil == null)
			phoneNumberUtil = PhoneNumberUtil.createInstance(GlobalContext.get().getAndroidContext());
		return phoneNumberUtil;
	}
}
