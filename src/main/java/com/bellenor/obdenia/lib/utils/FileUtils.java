package com.bellenor.obdenia.lib.utils;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.lib.base.ApiDataIO;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stores kept as one file of ApiDataIO values each: the layout version, then what the
 * store's callback writes. A missing file, another version or data that cannot be read gives the
 * store its defaults. Reads and writes hold the store's lock.
 */
public class FileUtils {
	private static final String TAG = "FileUtils";
	private static final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
		Thread thread = new Thread(r, TAG);
		thread.setDaemon(true);
		return thread;
	});

	public interface FileObjsCallback {
		void setDefaults();

		void readObjects(ApiDataIO.ApiDataInput input);

		void writeObjects(ApiDataIO.ApiDataOutput output);
	}

	/**
	 * Where a store lives and the version of its layout (raised when the layout changes).
	 */
	public static class FileObjsStaticInfo {
		final Object lock;
		final String fileName;
		final int version;
		final boolean inCacheDir;

		public FileObjsStaticInfo(Object lock, String fileName, int version, boolean inCacheDir) {
			this.lock = lock;
			this.fileName = fileName;
			this.version = version;
			this.inCacheDir = inCacheDir;
		}

		File getFile(Context context) {
			return new File(inCacheDir ? context.getCacheDir() : context.getFilesDir(), fileName);
		}
	}

	public static void readObjsFromFile(Context context, FileObjsStaticInfo info, FileObjsCallback callback) {
		synchronized (info.lock) {
			File file = info.getFile(context);
			if (file.exists()) {
				try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
					ApiDataIO.ApiDataInput input = new ApiDataIO.ApiDataInput(in);
					if (input.readInt() == info.version) {
						callback.readObjects(input);
						return;
					}
				} catch (Exception e) {
					Log.e(TAG, "readObjsFromFile " + info.fileName, e);
				}
			}
			callback.setDefaults();
		}
	}

	/**
	 * Writes to a temporary file that then replaces the store, so a store is never left half
	 * written.
	 */
	public static void writeObjsToFile(Context context, FileObjsStaticInfo info, FileObjsCallback callback) {
		synchronized (info.lock) {
			File file = info.getFile(context);
			File temp = new File(file.getPath() + ".tmp");
			try (OutputStream out = new BufferedOutputStream(new FileOutputStream(temp))) {
				ApiDataIO.ApiDataOutput output = new ApiDataIO.ApiDataOutput(out);
				output.write(info.version);
				callback.writeObjects(output);
				output.flush();
			} catch (Exception e) {
				Log.e(TAG, "writeObjsToFile " + info.fileName, e);
				temp.delete();
				return;
			}
			if (!temp.renameTo(file)) Log.e(TAG, "writeObjsToFile: cannot replace " + file);
		}
	}

	/**
	 * Writes on a background thread; writes run in the order asked for.
	 */
	public static void writeObjsToFileAsync(Context context, FileObjsStaticInfo info, FileObjsCallback callback) {
		writer.execute(() -> writeObjsToFile(context, info, callback));
	}
}
