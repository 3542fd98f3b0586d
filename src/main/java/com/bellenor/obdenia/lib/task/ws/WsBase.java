/*
 * Runs web-service requests for tasks. A WsParam subclass builds the request and the output sink.
 * createResultUncached then makes up to getRetries() attempts over an HttpsURLConnection, streams
 * the response body into the sink and turns it into a result. Subclass hooks decide gzip,
 * cancelling mid-download, progress reporting and retry count, and every failure becomes a result
 * from createErrorResult. WsFileParam fetches a URI into a file with GET. A shared Apache
 * HttpClient is also built lazily under the class lock.
 */
package com.bellenor.obdenia.lib.task.ws;

import android.os.SystemClock;
import android.util.Log;

import com.bellenor.obdenia.lib.task.TaskCommon;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.bellenor.obdenia.lib.utils.WebUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class WsBase {
	
	// WsParam base abstract class
	public static abstract class WsParam extends TaskCommon.TaskParam implements IWsParam {
		/**
		 * Bytes read per chunk, and so also how often cancellation and progress are checked during
		 * a download.
		 */
		static final int BUFFER_SIZE = 1024;
		/**
		 * Connect and read timeouts in milliseconds (60 s each), used only when getClient builds
		 * the shared client.
		 */
		private static final int DEF_TIMEOUT_CONNECTION = 60000;
		private static final int DEF_TIMEOUT_SOCKET = 60000;

		protected abstract HttpUriRequest createRequest(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String urlPrifix);

		@Override
		public IWsResult createResultUncached(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String urlPrifix) {
			final String tag = getTag();

			List<String> log = new ArrayList<>();
			
			long time1 = SystemClock.elapsedRealtime();
			
			// may be canceled
			if (task.isCanceled()) return null;

			StringBuffer data = new StringBuffer("");
			HttpUriRequest request = createRequest(context, task, urlPrifix);

			if (canUseGzip()) {
				// The header is copied onto the connection with the other headers below; whether
				// to unzip is decided from the response, not from this flag.
				request.setHeader("Accept-encoding", "gzip");
			}

			try {

				// A getRetries() of zero or less still gives one attempt; WsFileParam's 2 gives
				// attempts i = 0 and i = 1.
				int retryCount = Math.max(1, getRetries());

				for (int i = 0; i < retryCount; i++) {
					Log.d(tag, "retry " + i);

					if (task.isCanceled()) {
						Log.d(tag, "task canceled (1)");
						abort(tag, request);
						return null;
					}


					try {

						String method = request.getMethod();
						// The URL is rebuilt from the request URI's host and path only and always
						// uses https, so its scheme, port and query string are not carried over.
						URL url = new URL("https://"+request.getURI().getHost() + request.getURI().getPath() );

						HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();

						// Each header on the Apache request, including the gzip one, becomes a
						// request property on the connection.
						for (int i1 = 0; i1 < request.getAllHeaders().length; i1++) {
							Header h = request.getAllHeaders()[i1];

							conn.addRequestProperty(h.getName(), h.getValue());
						}




						// Only POST sends a body: the entity content is read one byte at a time
						// into a string and written out. Other methods send nothing and keep the
						// connection's default method.
						if(method == "POST") {
							conn.setRequestMethod(method);
							conn.setDoInput(true);
							conn.setDoOutput(true);
							// POST requests must be HttpPost instances for this cast and getEntity
							// to work.
							HttpPost post = (HttpPost) request;
							InputStream is = post.getEntity().getContent();
							String dataTmp = "";
							int read;
							while ((read = is.read()) != -1) {
								char tmpChar = (char) read;
								dataTmp += tmpChar;
							}
							OutputStream os = conn.getOutputStream();
							BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os));
							is.close();
							writer.write(dataTmp);
							writer.flush();
							writer.close();
							os.close();
							conn.connect();
						}

							// Reading the header fields makes the connection send the request if
							// it has not yet, which is how non-POST requests are issued. The key
							// match is exact-case, and the value list's text (e.g. "[gzip]") is
							// searched for "gzip".
							boolean gzip = false;
							for (Map.Entry<String, List<String>> entry : conn.getHeaderFields().entrySet()) {
								try {
									if(Objects.equals(entry.getKey(), "Content-Encoding")) {
										if(entry.getValue().toString().contains("gzip")) {
											gzip = true;
										}
									}
									}catch(Exception e2){
									e2.printStackTrace();
								}
							}
							Log.d("fsggthsg", "gzip "+gzip);

							InputStream inputStream;
							// Wrapping gzip responses means the sink always receives decompressed
							// bytes.
							if(gzip){
								inputStream = new GZIPInputStream(conn.getInputStream());
							}else {
								inputStream = conn.getInputStream();
							}

							// get content
							try {
								// A new sink is opened on every attempt; for WsFileParam this
								// reopens and truncates the destination file, so a retry starts
								// from an empty file.
								OutputStream partialResult = createOutputStream();
								long totalBytes = 0;
								long contentLength = Math.max(1, data.length());
								int bytesRead = 0;
								// Passing 0 as the last report time lets this first call report 0
								// at once, since time since boot is normally well over 500 ms.
								long lastProgressTime = reportProgressIfCan(task, totalBytes, contentLength, 0);

								byte[] buffer = new byte[BUFFER_SIZE];



								// read content
								if (inputStream != null) {

									// Each chunk is written as soon as it is read; progress and
									// cancellation are checked after every chunk.
									while ((bytesRead = inputStream.read(buffer)) != -1) {
										totalBytes += bytesRead;

										partialResult.write(buffer, 0, bytesRead);

										if (false)
											throw new SocketTimeoutException("fafsgfshtghgfdh");

										// may be canceled
										lastProgressTime = reportProgressIfCan(task, totalBytes, contentLength, lastProgressTime);
										// Cancelling mid-download is allowed only when the
										// subclass says so; the sink goes to onCancelOutputStream
										// for cleanup before the request and connection are
										// dropped.
										if (task.isCanceled() && canCancelWhileDownloading()) {
											onCancelOutputStream(partialResult);

											abort(tag, request);
											conn.disconnect();
											return null;
										}
									}

									inputStream.close();
									conn.disconnect();

									// The sink is handed to createResult without being closed in
									// this method.
									return createResult(context, partialResult);


								} else {
									// Without an input stream the attempt ends at once with the
									// connection-error result instead of retrying.
									abort(tag, request);
									conn.disconnect();
									return createConnErrResult();
								}
							} catch (Exception e) {
								// falls through to the retry check below
						}
					} catch (Exception e) {
						// falls through to the retry check below
					}

					// retry
					if (i + 1 >= retryCount) {
						// On the last attempt (i = retryCount - 1, e.g. i = 1 for two retries) the
						// request is aborted and a connection-error result returned; earlier
						// failures loop again immediately, with no delay.
						Log.d(tag, "too many retries (" + i + "), giving up");
						abort(tag, request);
						return createConnErrResult();
					}
				}


				if (task.isCanceled() && canCancelWhileDownloading()) {
					Log.d(tag, "task canceled (3)");
					abort(tag, request);
					return null;
				}
			} catch (Exception e) {
				Log.e(tag, "inputStream.close() thrown exception");
			}

			return null;
		}

		protected abstract boolean canUseGzip();

		protected abstract void onCancelOutputStream(OutputStream outputStream);

		protected abstract OutputStream createOutputStream() throws TaskErrors.TaskException;

		protected abstract IWsResult createResult(TaskInterfaces.ITaskContext context, OutputStream result);

		/**
		 * Exceptions from abort are logged and swallowed, so cleanup cannot stop the caller from
		 * returning its result.
		 */
		private static void abort(String tag, HttpUriRequest request) {
			try {
				request.abort();
			} catch (Exception e) {
				Log.e(tag, "abort failed (2)", e);
			}
		}

		protected abstract boolean canCancelWhileDownloading();

		protected abstract boolean getReportDownloadProgress();

		protected abstract int getRetries();

		/**
		 * The error result's concrete type comes from the subclass's createErrorResult.
		 */
		public IWsResult createConnErrResult() {
			return createErrorResult(TaskErrors.BaseError.ERR_CONNECTION_ERROR);
		}

		/**
		 * Built once under the WsParam.class lock, with 60 s connect and read timeouts, http on
		 * port 80 and https on 443; the thread-safe connection manager lets all callers share the
		 * one instance.
		 */
		static HttpClient getClient() {
			synchronized (WsParam.class) {
				if (httpClient == null) {
					HttpParams params = new BasicHttpParams();
					HttpConnectionParams.setConnectionTimeout(params, DEF_TIMEOUT_CONNECTION);
					HttpConnectionParams.setSoTimeout(params, DEF_TIMEOUT_SOCKET);
					SchemeRegistry registry = new SchemeRegistry();
					registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
					registry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
					httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
				}
				return httpClient;
			}
		}

		/**
		 * Skips the report when reporting is off, the length is 0 or less, the count is past the
		 * length, or under 500 ms have passed and the download is not yet complete. Progress is in
		 * hundredths of a percent: 2500 of 10000 bytes gives 2500 * 10000 / 10000 = 2500. Returns
		 * the report time, or the old time when skipped, which the caller passes back in.
		 */
		private long reportProgressIfCan(TaskInterfaces.ITask task, long bytesRead, long contentLength,
				long lastProgressMs) {
			long nowMs = SystemClock.elapsedRealtime();
			if (!getReportDownloadProgress() || contentLength <= 0 || bytesRead > contentLength
					|| (bytesRead != contentLength && Math.abs(nowMs - lastProgressMs) < 500)) {
				// no progress or too low
				return lastProgressMs;
			}

			task.onTaskProgress((int) (bytesRead * 10000 / contentLength), "WsParam.downloading");
			return nowMs;
		}

		/**
		 * For example "WsParam-WsFileParam", so log lines name the concrete subclass.
		 */
		String getTag() {
			return "WsParam-" + getClass().getSimpleName();
		}

		/**
		 * Only 200 counts; other 2xx codes such as 204 or 206 do not.
		 */
		static boolean isResponseCodeValid(int responseCode) {
			return responseCode == HttpStatus.SC_OK;
		}

		/**
		 * Shared by every WsParam subclass and guarded by the class lock in getClient.
		 */
		private static HttpClient httpClient;
	}

	/**
	 * Lets the shared code in WsParam build error results of the subclass's own result type.
	 */
	public interface IWsParam extends TaskInterfaces.ITaskParam {
		IWsResult createErrorResult(TaskErrors.ITaskError error);
	}
	
	public interface IWsResult extends TaskInterfaces.ITaskResult {
		@Override
		IWsParam getParam();
	}
	
	/**
	 * Pairs the param with its error code; ERR_OK marks success.
	 */
	public static class WsResult<TWsParam extends IWsParam> extends TaskCommon.TaskResult<TWsParam> implements IWsResult {
		public WsResult(TWsParam param, TaskErrors.ITaskError error) {
			super(param, error);
		}
	}

	/**
	 * Downloads uri with GET into the file at fileDest, taking a fresh file on each attempt and
	 * deleting it on cancel.
	 */
	public static class WsFileParam extends WsParam {
		private final String fileDest;
		private final String serialExecutionKey;
		private final String uri;

		public WsFileParam(String uri, String fileDest, String serialExecutionKey) {
			this.uri = uri;
			this.fileDest = fileDest;
			this.serialExecutionKey = serialExecutionKey;
		}

		@Override
		public String getSerialExecutionKey() {
			return serialExecutionKey;
		}

		public String getFileDest() {
			return fileDest;
		}

		/**
		 * Uses the same three fields as equals, so equal params hash equally; seed 17, multiplier
		 * 29.
		 */
		@Override
		public int hashCode() {
			int hash = 17;
			hash = 29 * hash + EqualsUtils.hashCodeCheckNull(uri);
			hash = 29 * hash + EqualsUtils.hashCodeCheckNull(fileDest);
			hash = 29 * hash + EqualsUtils.hashCodeCheckNull(serialExecutionKey);
			return hash;
		}

		@Override
		public boolean equals(Object other) {
			if (this == other) return true;
			if (!(other instanceof WsFileParam)) return false;

			WsFileParam another = (WsFileParam)other;
			return EqualsUtils.equalsCheckNull(this.uri, another.uri) &&
					EqualsUtils.equalsCheckNull(this.fileDest, another.fileDest) &&
					EqualsUtils.equalsCheckNull(this.serialExecutionKey, another.serialExecutionKey);
		}

		@Override
		protected HttpUriRequest createRequest(TaskInterfaces.ITaskContext context, TaskInterfaces.ITask task, String urlPrifix) {
			// context and urlPrifix are ignored; the request comes from uri alone, and only its
			// host and path reach the connection.
			return new HttpGet(uri);
		}

		@Override
		protected OutputStream createOutputStream() throws TaskErrors.TaskException {
			try {
				// An unopenable path surfaces as a TaskException inside the attempt, so it is
				// caught there and counts as a failed attempt, which can be retried.
				return new FileOutputStream(fileDest);
			} catch (IOException e) {
				throw TaskErrors.TaskError.createExc();
			}
		}

		@Override
		protected void onCancelOutputStream(OutputStream stream) {
			// Closes the stream before deleting the partial file; the delete's return value is
			// ignored.
			try {
				if (stream != null)
					stream.close();
				new File(fileDest).delete();
			} catch (Exception e) {
				Log.e(this.getClass().getSimpleName(), "onCancelOutputStream failed", e);
			}
		}

		@Override
		protected IWsResult createResult(TaskInterfaces.ITaskContext context, OutputStream result) {
			// Success is reported as ERR_OK without inspecting the written data.
			return new WsResult<WsParam>(this, TaskErrors.BaseError.ERR_OK);
		}

		@Override
		public IWsResult createErrorResult(TaskErrors.ITaskError error) {
			return new WsResult<WsParam>(this, error);
		}

		@Override
		public boolean canCancelWhileDownloading() {
			return true;
		}

		@Override
		protected boolean canUseGzip() {
			return false;
		}

		@Override
		protected boolean getReportDownloadProgress() {
			return true;
		}

		@Override
		protected int getRetries() {
			return 2;
		}
	}


}
