package com.bellenor.obdenia.lib.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel plumbing for the api types: each writes its fields once, in save, to an ApiDataOutput,
 * and reads them back in the same order through its CREATOR; the same form goes into a Parcel and
 * into the local store files.
 */
public class ApiBase {

	public interface IApiParcelable extends Parcelable {
		void save(ApiDataIO.ApiDataOutput output, int flags);
	}

	public static abstract class ApiCreator<T> implements Parcelable.Creator<T> {
		public abstract T create(ApiDataIO.ApiDataInput input);

		@Override
		public T createFromParcel(Parcel source) {
			return create(ApiDataIO.ApiDataInput.fromBytes(source.createByteArray()));
		}
	}

	public static abstract class ApiParcelable implements IApiParcelable {
		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			baseWriteToParcel(this, dest, flags);
		}

		/**
		 * The object is written as one byte array, which the ApiCreator of its class reads back.
		 */
		public static void baseWriteToParcel(IApiParcelable obj, Parcel dest, int flags) {
			dest.writeByteArray(ApiDataIO.ApiDataOutput.toBytes(obj, flags));
		}
	}
}
