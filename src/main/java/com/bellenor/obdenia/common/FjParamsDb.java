/*
 * Keeps saved journey searches, each a from place and a to place, as one immutable list whose
 * first favItemsCount entries are favourites and whose remaining entries are recent history. The
 * constructor loads the file synchronously through fileObjsCallback. Every mutator rebuilds the
 * list under this object's monitor, which is also the lock given to FileObjsStaticInfo, and then
 * schedules an asynchronous write. A list returned by getItems is not changed by later edits.
 */
package com.bellenor.obdenia.common;

import android.content.Context;

import com.bellenor.obdenia.api.ApiAutocomplete.ApiSuggestion;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.bellenor.obdenia.lib.utils.FileUtils.FileObjsStaticInfo;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;

public class FjParamsDb {
	private final Context context;
	private final FileUtils.FileObjsStaticInfo info;
	
	private ImmutableList<SavedFjParam> items;
	private int favItemsCount;
	
	/**
	 * Cap on history entries kept by add; the newly added entry counts toward it.
	 */
	private static final int MAX_HIST_ITEMS = 2;

	
	/**
	 * readObjects and writeObjects must agree on order, the list first and then the favourite
	 * count; setDefaults stands for an empty list with no favourites.
	 */
	private final FileUtils.FileObjsCallback fileObjsCallback = new FileUtils.FileObjsCallback() {
		@Override
		public void setDefaults() {
			items = ImmutableList.of();
			favItemsCount = 0;
		}

		@Override
		public void readObjects(ApiDataInput input) {
			items = input.readImmutableList(SavedFjParam.CREATOR);
			favItemsCount = input.readInt();
		}

		@Override
		public void writeObjects(ApiDataOutput output) {
			output.write(items, 0);
			output.write(favItemsCount);
		}
	};
	
	public FjParamsDb(GlobalContext ctx, String fileName) {
		this.context = ctx.getAndroidContext();
		info = new FileObjsStaticInfo(getLock(), fileName, 3, false);
		
		FileUtils.readObjsFromFile(context, info, fileObjsCallback);
	}
	
	private Object getLock() {
		return this;
	}
	
	private void flushAsync() {
		FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
	}
	
	public synchronized ImmutableList<SavedFjParam> getItems() {
		return items;
	}
	
	public synchronized int getFavItemsCount() {
		return favItemsCount;
	}
	
	public synchronized int getHistItemsCount() {
		return items.size() - favItemsCount;
	}
	
	/**
	 * Collects the distinct places of all entries by place id, in list order with each from place
	 * before its to place; the first place seen for an id wins.
	 */
	public synchronized ImmutableList<ApiSuggestion> generateAcRecommendedPlaces() {
		ArrayList<ApiSuggestion> res = new ArrayList<ApiSuggestion>();
		for (SavedFjParam p : items) {
			addPlaceIfCan(res, p.getPlaceFrom());
			addPlaceIfCan(res, p.getPlaceTo());
		}
		return ImmutableList.copyOf(res);
		
	}
	private static void addPlaceIfCan(ArrayList<ApiSuggestion> dest, ApiSuggestion place) {
		for (ApiSuggestion p : dest) {
			if (p.getPlaceId().equals(place.getPlaceId()))
				return;
		}
		dest.add(place);
	}

	/**
	 * Puts the item at the head of the history block, or in place of the first entry with the same
	 * place ids, and drops later entries with those ids. Example: [F0, F1, H0, H1] with 2
	 * favourites and an unmatched N: F0 and F1 are copied, at index 2 N is inserted and i stepped
	 * back, H0 fits since 3 < 4, H1 does not, giving [F0, F1, N, H0]. favItemsCount is never
	 * changed here.
	 */
	public synchronized void add(SavedFjParam item) {
		ImmutableList.Builder<SavedFjParam> b = ImmutableList.builder();
		
		boolean addedNew = false;
		
		for (int i = 0; i < items.size(); i++) {
			SavedFjParam x = items.get(i);
			if (x.placeIdsEquals(item)) {
				if (!addedNew)
					b.add(item);
				addedNew = true;
			}
			else if (addedNew || i < favItemsCount) {
				if (i < favItemsCount || b.build().size() < favItemsCount + MAX_HIST_ITEMS)
					b.add(x);
			}
			else {
				b.add(item);
				// Revisit this entry with addedNew set, so it is kept after the new one instead of
				// being replaced.
				i--;
				addedNew = true;
			}
		}
		
		if (!addedNew)
			b.add(item);
		
		items = b.build();
		
		flushAsync();
	}
	
	/**
	 * Removing inside the favourites block shrinks it by one.
	 */
	public synchronized void removeAt(int position) {
		ImmutableList.Builder<SavedFjParam> b = ImmutableList.builder();
		for (int i = 0; i < items.size(); i++) {
			if (i != position)
				b.add(items.get(i));
		}
		items = b.build();
		if (position < favItemsCount)
			favItemsCount--;
		flushAsync();
	}
	
	/**
	 * Moves a history entry to the end of the favourites block; e.g. [F0, H0, H1] with 1 favourite
	 * and position 2 becomes [F0, H1, H0] with 2 favourites.
	 */
	public synchronized void addToFavorites(int position) {
		if (position < favItemsCount) // uz je tam
			return;
		
		ImmutableList.Builder<SavedFjParam> b = ImmutableList.builder();
		for (int i = 0; i < favItemsCount; i++)
			b.add(items.get(i));
		b.add(items.get(position));
		for (int i = favItemsCount; i < items.size(); i++)
			if (i != position)
				b.add(items.get(i));
		items = b.build();
		favItemsCount++;
		flushAsync();
	}
	
	/**
	 * Moves a favourite to the head of the history block; e.g. [F0, F1, H0] with 2 favourites and
	 * position 0 becomes [F1, F0, H0] with 1 favourite.
	 */
	public synchronized void removeFromFavorites(int position) {
		if (position >= favItemsCount)
			return;
		
		ImmutableList.Builder<SavedFjParam> b = ImmutableList.builder();
		for (int i = 0; i < favItemsCount; i++)
			if (i != position)
				b.add(items.get(i));
		b.add(items.get(position));
		for (int i = favItemsCount; i < items.size(); i++)
			b.add(items.get(i));
		items = b.build();
		favItemsCount--;
		flushAsync();
	}

	/**
	 * i walks the old list skipping from, x counts output slots, and the moved entry is emitted
	 * when x reaches to. Example: [A, B, C] from 0 to 2 skips A, fills slots 0 and 1 with B and C,
	 * then slot 2 with A. Crossing the favourites boundary grows or shrinks that block by one.
	 */
	public synchronized void move(int from, int to) {
		if (from == to)
			return;
		ImmutableList.Builder<SavedFjParam> b = ImmutableList.builder();
		for (int i = 0, x = 0; i < items.size() || x < items.size();) {
			if (x == to) {
				b.add(items.get(from));
				x++;
			}
			else if (i != from) {
				b.add(items.get(i));
				x++;
				i++;
			}
			else
				i++;
			
		}
		items = b.build();
		if (from >= favItemsCount && to < favItemsCount)
			favItemsCount++;
		else if (from < favItemsCount && to >= favItemsCount)
			favItemsCount--;
		flushAsync();
	}
	
	/**
	 * Fields are written as placeFrom, placeTo, noInterchanges, lastTimeUsed; the reading
	 * constructor must keep that order.
	 */
	public static class SavedFjParam extends ApiParcelable {
		public static final ApiCreator<SavedFjParam> CREATOR = new ApiCreator<SavedFjParam>() {
			@Override public SavedFjParam[] newArray(int length) {
				return new SavedFjParam[length];
			}
			@Override public SavedFjParam create(ApiDataInput in) {
				return new SavedFjParam(in);
			}
		};
		
		private final ApiSuggestion placeFrom, placeTo;
		private final boolean noInterchanges;
		private final long lastTimeUsed; 
		
		public SavedFjParam(ApiSuggestion placeFrom, ApiSuggestion placeTo, boolean noInterchanges) {
			this(placeFrom, placeTo, noInterchanges, System.currentTimeMillis());
		}
		private SavedFjParam(ApiSuggestion placeFrom, ApiSuggestion placeTo, boolean noInterchanges, long lastTimeUsed) {
			this.placeFrom = placeFrom.cloneWithoutQuery();
			this.placeTo = placeTo.cloneWithoutQuery();
			this.noInterchanges = noInterchanges;
			this.lastTimeUsed = lastTimeUsed;
		}
		SavedFjParam(ApiDataInput in) {
			placeFrom = (ApiSuggestion)in.readParcelableWithName();
			placeTo = (ApiSuggestion)in.readParcelableWithName();
			noInterchanges = in.readBoolean();
			lastTimeUsed = in.readLong();
		}
		@Override
		public void save(ApiDataOutput out, int flags) {
			out.writeWithName(placeFrom, flags);
			out.writeWithName(placeTo, flags);
			out.write(noInterchanges);
			out.write(lastTimeUsed);
		}
	
		public ApiSuggestion getPlaceFrom() {
			return placeFrom;
		}
		public ApiSuggestion getPlaceTo() {
			return placeTo;
		}
	
		/**
		 * Covers the same fields as equals, including lastTimeUsed, so the same route saved at two
		 * times gives unequal entries.
		 */
		@Override
		public int hashCode() {
			final int prime = 29;
			int result = 17;
			result = prime * result + EqualsUtils.hashCodeCheckNull(placeFrom);
			result = prime * result + EqualsUtils.hashCodeCheckNull(placeTo);
			result = prime * result + (noInterchanges ? 1 : 0);
			result = prime * result + (int) (lastTimeUsed ^ (lastTimeUsed >>> 32));
			return result;
		}
		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (!(obj instanceof SavedFjParam))
				return false;
			SavedFjParam other = (SavedFjParam) obj;
			return (
					EqualsUtils.equalsCheckNull(placeFrom, other.placeFrom)
					&& EqualsUtils.equalsCheckNull(placeTo, other.placeTo)
					&& noInterchanges == other.noInterchanges
					&& lastTimeUsed == other.lastTimeUsed);
		}
		
		/**
		 * Route identity used by add: only the place ids of both ends, ignoring noInterchanges and
		 * time.
		 */
		boolean placeIdsEquals(SavedFjParam other) {
			return placeFrom.getPlaceId().equals(other.placeFrom.getPlaceId()) && placeTo.getPlaceId().equals(other.placeTo.getPlaceId());
		}
		
	
	}
}
