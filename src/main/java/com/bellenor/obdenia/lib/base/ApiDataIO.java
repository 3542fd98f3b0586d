/*
 * Writes and reads the api types as a flat sequence of primitive values through Java's data
 * streams, which store numbers big-endian. ApiDataOutput wraps an output stream and ApiDataInput
 * an input stream. Each writer has a reader that consumes exactly what it wrote, and an object
 * writes itself through save while its ApiCreator rebuilds it through create. toBytes and
 * fromBytes give the in-memory byte array that the Parcel code uses. Every IOException and
 * reflection failure is rethrown as the unchecked ApiDataException, so callers handle bad data in
 * one place.
 */
package com.bellenor.obdenia.lib.base;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.google.common.collect.ImmutableList;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Date;

/**
 * The stream form of the api types, used both for Parcels and for the local store files. Values are
 * read back in the order they were written, with the same methods. A string is its UTF-8 length
 * (-1 for null) and bytes; a nullable value ("opt") is a boolean and, when true, the value; a list
 * is its size and items; "with name" values carry their class name, so subclasses survive.
 */
public class ApiDataIO {

	/**
	 * Each call appends to the wrapped stream in call order, and nothing marks field boundaries,
	 * so the reader must call the matching methods in the same order.
	 */
	public static class ApiDataOutput {
		private final DataOutputStream out;

		public ApiDataOutput(OutputStream out) {
			this.out = new DataOutputStream(out);
		}

		static byte[] toBytes(IApiParcelable obj, int flags) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ApiDataOutput output = new ApiDataOutput(bytes);
			obj.save(output, flags);
			// Flushed before copying so every byte written through the wrapper is in the array.
			output.flush();
			return bytes.toByteArray();
		}

		public void flush() {
			try {
				out.flush();
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public void write(int value) {
			try {
				out.writeInt(value);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public void write(long value) {
			try {
				out.writeLong(value);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public void write(double value) {
			try {
				out.writeDouble(value);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public void write(boolean value) {
			try {
				out.writeBoolean(value);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public void write(String value) {
			if (value == null) {
				write(-1);
				return;
			}
			// The length counts UTF-8 bytes, not chars: "ab" writes 2 and then two bytes (6 bytes
			// in all), "é" also writes 2 and then two bytes, and null writes only -1 (4 bytes).
			byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
			write(bytes.length);
			try {
				out.write(bytes);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		/** Instant and zone id; a null value is read back as null through its null zone. */
		public void write(DateTime value) {
			// Unlike the opt forms, this has no presence flag: the zone string serves as one, and
			// the 0 millis of a null value are read and dropped.
			write(value == null ? 0 : value.getMillis());
			write(value == null ? null : value.getZone().getID());
		}

		public void write(Date value) {
			writeOpt(value != null);
			if (value != null) write(value.getTime());
		}

		public void write(Duration value) {
			writeOpt(value != null);
			if (value != null) write(value.getMillis());
		}

		/**
		 * Writes no class name or flag, so the reader must know the exact class and call
		 * readObject with its creator.
		 */
		public void write(IApiParcelable value, int flags) {
			value.save(this, flags);
		}

		/**
		 * The size goes first and each item follows. The collection and its items must be
		 * non-null, and readImmutableList reads it back.
		 */
		public void write(Collection<? extends IApiParcelable> values, int flags) {
			write(values.size());
			for (IApiParcelable value : values) write(value, flags);
		}

		public void writeStrings(Collection<String> values) {
			write(values.size());
			for (String value : values) write(value);
		}

		public void writeIntegers(Collection<Integer> values) {
			write(values.size());
			for (Integer value : values) write(value.intValue());
		}

		/**
		 * The class name comes before the fields so readParcelableWithName can find the subclass's
		 * CREATOR. Renaming or moving a class makes data stored earlier unreadable.
		 */
		public void writeWithName(IApiParcelable value, int flags) {
			write(value.getClass().getName());
			write(value, flags);
		}

		public void writeWithNames(Collection<? extends IApiParcelable> values, int flags) {
			write(values.size());
			for (IApiParcelable value : values) writeWithName(value, flags);
		}

		public void writeOptWithName(IApiParcelable value, int flags) {
			writeOpt(value != null);
			if (value != null) writeWithName(value, flags);
		}

		public void writeOpt(String value) {
			writeOpt(value != null);
			if (value != null) write(value);
		}

		public void writeOpt(IApiParcelable value, int flags) {
			writeOpt(value != null);
			if (value != null) write(value, flags);
		}

		public void writeOpt(Collection<? extends IApiParcelable> values, int flags) {
			writeOpt(values != null);
			if (values != null) write(values, flags);
		}

		/**
		 * The presence flag is one boolean byte: writeOpt("ab") takes 1 + 4 + 2 = 7 bytes, and
		 * writeOpt((String) null) takes 1.
		 */
		private void writeOpt(boolean present) {
			write(present);
		}
	}

	public static class ApiDataInput {
		private final DataInputStream in;

		public ApiDataInput(InputStream in) {
			this.in = new DataInputStream(in);
		}

		static ApiDataInput fromBytes(byte[] bytes) {
			return new ApiDataInput(new ByteArrayInputStream(bytes));
		}

		public int readInt() {
			try {
				return in.readInt();
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public long readLong() {
			try {
				return in.readLong();
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public double readDouble() {
			try {
				return in.readDouble();
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public boolean readBoolean() {
			try {
				return in.readBoolean();
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
		}

		public String readString() {
			int length = readInt();
			// Any negative length stands for null, matching the -1 the writer uses.
			if (length < 0) return null;
			byte[] bytes = new byte[length];
			try {
				// readFully fails on data cut short, which surfaces as ApiDataException rather
				// than a partial string.
				in.readFully(bytes);
			} catch (IOException e) {
				throw new ApiDataException(e);
			}
			return new String(bytes, StandardCharsets.UTF_8);
		}

		public String readOptString() {
			return readBoolean() ? readString() : null;
		}

		public DateTime readDateTime() {
			// Both parts are read even for null, so the stream stays aligned with what
			// write(DateTime) put in.
			long millis = readLong();
			String zone = readString();
			return zone == null ? null : new DateTime(millis, DateTimeZone.forID(zone));
		}

		public Date readDate() {
			return readBoolean() ? new Date(readLong()) : null;
		}

		public Duration readDuration() {
			return readBoolean() ? new Duration(readLong()) : null;
		}

		public <T> T readObject(ApiCreator<T> creator) {
			return creator.create(this);
		}

		public <T> T readOptObject(ApiCreator<T> creator) {
			return readBoolean() ? readObject(creator) : null;
		}

		/**
		 * The leading size decides how many items follow, each read by the same creator.
		 */
		public <T> ImmutableList<T> readImmutableList(ApiCreator<T> creator) {
			int size = readInt();
			ImmutableList.Builder<T> builder = ImmutableList.builder();
			for (int i = 0; i < size; i++) builder.add(readObject(creator));
			return builder.build();
		}

		public <T> ImmutableList<T> readOptImmutableList(ApiCreator<T> creator) {
			return readBoolean() ? readImmutableList(creator) : null;
		}

		public ImmutableList<String> readStrings() {
			int size = readInt();
			ImmutableList.Builder<String> builder = ImmutableList.builder();
			for (int i = 0; i < size; i++) builder.add(readString());
			return builder.build();
		}

		public ImmutableList<Integer> readIntegers() {
			int size = readInt();
			ImmutableList.Builder<Integer> builder = ImmutableList.builder();
			for (int i = 0; i < size; i++) builder.add(readInt());
			return builder.build();
		}

		/**
		 * Reads a value written by writeWithName, through the CREATOR of the class named before it.
		 */
		@SuppressWarnings("unchecked")
		public <T> T readParcelableWithName() {
			String className = readString();
			try {
				// Loads and initialises the named class through this library's class loader, so
				// its static CREATOR is set before it is fetched.
				Class<?> cls = Class.forName(className, true, ApiDataIO.class.getClassLoader());
				// The public static CREATOR field is read reflectively and given this input to
				// read the fields that follow the name.
				return ((ApiCreator<T>) cls.getField("CREATOR").get(null)).create(this);
			} catch (ReflectiveOperationException e) {
				throw new ApiDataException(e);
			}
		}

		public <T> T readOptParcelableWithName() {
			return readBoolean() ? this.<T>readParcelableWithName() : null;
		}

		public <T> ImmutableList<T> readImmutableListWithNames() {
			int size = readInt();
			ImmutableList.Builder<T> builder = ImmutableList.builder();
			for (int i = 0; i < size; i++) builder.add(this.<T>readParcelableWithName());
			return builder.build();
		}
	}

	/**
	 * Stored data that cannot be read back (cut short, or from another layout).
	 */
	public static class ApiDataException extends RuntimeException {
		/**
		 * Package-private: only the readers and writers here create it, each wrapping the
		 * underlying failure as its cause.
		 */
		ApiDataException(Throwable cause) {
			super(cause);
		}
	}
}
