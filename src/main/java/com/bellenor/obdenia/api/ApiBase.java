/*
 * Base types for the XML web-service calls: parameter objects that build form-encoded POST
 * requests, results that turn a reply into a task error, and the catalogue of API errors. A
 * parameter subclass supplies a function name and its own fields, and createRequest wraps them
 * with session, language and version fields. The reply bytes gather in memory, lose any UTF-8 BOM,
 * and are parsed into a DOM. The subclass then turns that DOM into a result. Result constructors
 * map server error identifiers onto ApiError constants, optionally preferring caller-supplied
 * custom errors.
 */
package com.bellenor.obdenia.api;

import android.net.Uri;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.IApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.task.ws.WsBase;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PushbackInputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import md.svs.app.R;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ApiBase {
	public interface IApiParam extends WsBase.IWsParam, IApiParcelable {
		ApiParam.TrackingParams getTrackingParams();
		void setTrackingParams(ApiParam.TrackingParams trackingParams);
	}
	public static abstract class ApiParam extends WsBase.WsParam implements IApiParam, Serializable {
		/**
		 * Carries a tag, a key, and the time the object was constructed; startDate is always set
		 * by the constructor, not by the caller.
		 */
		public static class TrackingParams implements Serializable {
			String executionTag;
			Date startDate;
			int activityRandKey;

			public String getExecutionTag() {
				return executionTag;
			}

			public void setExecutionTag(String executionTag) {
				this.executionTag = executionTag;
			}

			public Date getStartDate() {
				return startDate;
			}

			public void setStartDate(Date startDate) {
				this.startDate = startDate;
			}

			public int getActivityRandKey() {
				return activityRandKey;
			}

			public void setActivityRandKey(int activityRandKey) {
				this.activityRandKey = activityRandKey;
			}

			public TrackingParams(String executionTag, int activityRandKey) {
				this.executionTag = executionTag;
				this.startDate = new Date();
				this.activityRandKey = activityRandKey;
			}
		}

		/**
		 * Default tracking has an empty tag and key 0, timestamped when the param object is
		 * created.
		 */
		TrackingParams trackingParams = new TrackingParams("", 0);

		@Override public TrackingParams getTrackingParams() {
			return trackingParams;
		}

		@Override public void setTrackingParams(TrackingParams trackingParams) {
			this.trackingParams = trackingParams;
		}

		/**
		 * Inserted between the API prefix and suffix resources to form the request path.
		 */
		protected abstract String getFuncName();
		/**
		 * Runs after sid, lang and v are in the map. Because the map is a LinkedHashMap, reusing
		 * one of those keys replaces its value but keeps its original place in the body.
		 */
		public abstract void addPostParams(ITaskContext context, ITask task, Map<String, String> pms);

		@Override protected boolean getReportDownloadProgress() { return false; }
		@Override protected boolean canCancelWhileDownloading() { return false; }
		@Override protected boolean canUseGzip() { return true; }
		@Override protected int getRetries() { return 1;	}

        public static final String SERIAL_EXECUTION_KEY = "ApiParam";
        @Override public String getSerialExecutionKey() { return SERIAL_EXECUTION_KEY; }

		/**
		 * Builds a POST to the function URL with Basic authorization and a URL-encoded body. The
		 * body fields are the session id, language, version, subclass fields, then partner fields,
		 * in that order.
		 */
		@Override protected HttpUriRequest createRequest(ITaskContext context, ITask task, String guestSid) {
			GlobalContext globalCtx = (GlobalContext)context;

			// path() replaces any path already present in SERVER_URL; only the resource prefix,
			// function name and suffix form the path.
			Uri apiUri = Uri.parse(globalCtx.SERVER_URL).buildUpon()
                    .path(globalCtx.getAndroidContext().getString(R.string.app_api_prefix) + getFuncName() + globalCtx.getAndroidContext().getString(R.string.app_api_suffix))
                    .build();
			Log.d("Base url", apiUri.toString());

			HttpPost httpReq = new HttpPost(apiUri.toString());
			httpReq.setHeader("Content-type", "application/x-www-form-urlencoded");
			String ecredentials = globalCtx.getAndroidContext().getString(R.string.app_api_token);
			// The token resource is placed after "Basic " exactly as stored; nothing is encoded
			// here.
			httpReq.setHeader("Authorization", "Basic " + ecredentials);

		LinkedHashMap<String, String> pms = new LinkedHashMap<>();

		// Agent logins send the global session id as sid; every other login type sends the
		// guestSid argument as sid_guest.
		if(GlobalContext.get().getLoginType() == GlobalContext.LoginType.AGENT) {
			pms.put("sid", GlobalContext.get().getSid());
		} else {
				pms.put("sid_guest", guestSid);
			}

			pms.put("lang", globalCtx.getCurrentLangAbbrev());
			pms.put("v", globalCtx.getAndroidContext().getString(R.string.app_api_version));

			addPostParams(globalCtx, task, pms);
			GlobalContext.getPartnerParams(pms);

			// building URL-encoded params
			try
			{
				StringBuilder strRequest = new StringBuilder();
				Iterator<HashMap.Entry<String, String>> peIt = pms.entrySet().iterator();
				while (peIt.hasNext())
				{
					HashMap.Entry<String, String> pe = peIt.next();
					// The ampersand goes only between pairs, never before the first or after the
					// last.
					if(strRequest.length() > 0)
						strRequest.append("&");
					strRequest.append(pe.getKey());
					// A value containing a comma is appended unencoded; any other value is UTF-8
					// URL-encoded. For example, "a,b" stays "a,b" while "a b" becomes "a+b". A
					// null value throws here, so every field put into the map must be a non-null
					// string.
					if(pe.getValue().contains(","))
					{
						strRequest.append("=").append(pe.getValue());
					}
					else
					{
						strRequest.append("=").append(URLEncoder.encode(pe.getValue(), "UTF-8"));
					}
				}

				Log.d("api function", apiUri.getPath());

				StringEntity requestEntity = new StringEntity(strRequest.toString(), "UTF-8");
				httpReq.setEntity(requestEntity);
			}
			catch (UnsupportedEncodingException e)
			{
                throw new RuntimeException(e);
			}

			return httpReq;
		}


		/**
		 * The whole reply is buffered in memory; createResult below relies on it being a
		 * ByteArrayOutputStream.
		 */
		@Override protected OutputStream createOutputStream() { return new ByteArrayOutputStream(); }
		@Override protected void onCancelOutputStream(OutputStream output) {}

		/**
		 * Subclasses turn the parsed DOM into their concrete result.
		 */
		protected abstract IApiResult createResult(ITaskContext context, Document document);

		/**
		 * Strips a leading UTF-8 BOM, parses the buffered bytes into a DOM, and delegates to the
		 * Document overload. Parser configuration, parse and I/O failures all fall through to the
		 * connection-error result.
		 */
		@Override protected IApiResult createResult(ITaskContext context, OutputStream output)
		{
			try {
				ByteArrayOutputStream byteOut = (ByteArrayOutputStream)output;
				ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
				InputStream in = checkForUtf8BOMAndDiscardIfAny(byteIn);
				InputSource inSource = new InputSource(in);
				DocumentBuilder docBld = DocumentBuilderFactory.newInstance().newDocumentBuilder();
				return createResult(context, docBld.parse(inSource));
			} catch (ParserConfigurationException e) {

			} catch (SAXException e) {

			} catch (IOException e) {

			}

			return (IApiResult) createConnErrResult();
		}

		@Override public IApiResult createErrorResult(ITaskError error) { return null; }
        /**
         * Reads the first three bytes and pushes them back unless they are EF BB BF. For example,
         * a reply starting with "<?x" is left intact, while one starting with the BOM resumes at
         * the byte after it.
         */
        private static InputStream checkForUtf8BOMAndDiscardIfAny(InputStream inputStream) throws IOException {
            PushbackInputStream pushbackInputStream = new PushbackInputStream(new BufferedInputStream(inputStream), 3);
            byte[] bom = new byte[3];
            if (pushbackInputStream.read(bom) != -1) {
                if(bom[0] != (byte)0xEF || bom[1] != (byte)0xBB || bom[2] != (byte)0xBF)
                    pushbackInputStream.unread(bom);
            }
            return pushbackInputStream;
        }

		@Override public int describeContents() { return 0; }
		/**
		 * Parcel writing goes through the shared library helper rather than field-by-field code
		 * here.
		 */
		@Override public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
	}

	public interface IApiResult extends WsBase.IWsResult, IApiParcelable {
		@Override IApiParam getParam();
	}
	/**
	 * Each constructor receives a parsed reply and derives the task error from it. Custom errors
	 * passed in are compared by wsIdent against the server's identifier.
	 */
	public static abstract class ApiResult<TParam extends IApiParam> extends WsBase.WsResult<TParam> implements IApiResult {
		public ApiResult(TParam param, ITaskError error) {
			super(param, error);
		}

		public ApiResult(TParam param, Document doc, ApiBase.ApiError... customApiErrArr) {
			super(	param,
					createError(doc, customApiErrArr));
		}

		public ApiResult(TParam param, GetRoutesResponse response, ApiBase.ApiError... customApiErrArr) {
			super(	param,
					createError(response, customApiErrArr));
		}

		public ApiResult(TParam param, NewOrderResponse response, ApiBase.ApiError... customApiErrArr) {
			super( param,
					createError(response, customApiErrArr));
		}

        /**
         * Reads the param and then the error, the same order save writes them.
         */
        public ApiResult(ApiDataIO.ApiDataInput in) {
            super(	in.readParcelableWithName(),
                    in.readParcelableWithName());
        }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable.baseWriteToParcel(this, dest, flags); }
        @Override public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
            out.writeWithName(getParam(), parcelableFlags);
            out.writeWithName(getError(), parcelableFlags);
        }

		/**
		 * A null error list means success. A no_seat identifier anywhere in the list wins first.
		 * With exactly one identifier, dealer_no_activ also requests the main activity's auth
		 * quest. Otherwise the custom errors are scanned in order, and the first entry that either
		 * matches or is itself the no_seat error decides the result. For example, customs
		 * [ERROR_NO_SEAT, GET_ROUTES_DATE] with identifier "date" yield ERROR_NO_SEAT.
		 */
		private static TaskErrors.ITaskError createError(GetRoutesResponse response, ApiError... customApiErrArr) {
			if (response.getErrors() == null) {
				return TaskErrors.BaseError.ERR_OK;
			}
			List<String> errorsIdentArr = response.getErrors();
            for (String errorIdent : errorsIdentArr) {
                Log.d("okh", "create er " + errorIdent);
                if (Objects.equals(errorIdent, ApiError.ERROR_NO_SEAT.getWsIdent())) {
                    return ApiError.ERROR_NO_SEAT;
                }
            }
            if (response.getErrors().size() == 1) {
				String errorIdent = response.getErrors().get(0);

				Log.d("ITaskError", errorIdent);

				if(Objects.equals(errorIdent, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {
					GlobalContext.get().getAuthQuestOfMainActivity();
					return ApiError.ERROR_DEALER_NOT_ACTIVE;
				} else {
					for (ApiError customApiErr : customApiErrArr) {
						if (customApiErr.getWsIdent().equals(errorIdent)) {
							return customApiErr;
						} else if(customApiErr.getWsIdent().equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
							return ApiError.ERROR_NO_SEAT;
						}
					}
                    return ApiError.ERR_UNKNOWN;
                }
            }
            // Only an empty list or two or more identifiers reach here: empty means success,
            // several mean ERR_UNKNOWN.
            return response.getErrors().isEmpty() ? TaskErrors.BaseError.ERR_OK : ApiError.ERR_UNKNOWN;
		}

		/**
		 * Same order of checks as the route overload, but a list that is null or empty is success.
		 * Any unmatched case builds an ApiError whose wsIdent is the reply's error description and
		 * whose resId is 0, so getMsg shows that description.
		 */
		private static TaskErrors.ITaskError createError(NewOrderResponse response, ApiError... customApiErrArr) {
			if (response.getErrors() == null || response.getErrors().isEmpty()) {
				return TaskErrors.BaseError.ERR_OK;
			}
			List<String> errorsIdentArr = response.getErrors();
			for (String errorIdent : errorsIdentArr) {
				if (Objects.equals(errorIdent, ApiError.ERROR_NO_SEAT.getWsIdent())) {
					return ApiError.ERROR_NO_SEAT;
				}
			}

			if (response.getErrors().size() == 1) {
				String errorIdent = response.getErrors().get(0);

				Log.d("ITaskError", errorIdent);

				if(Objects.equals(errorIdent, ApiError.ERROR_DEALER_NOT_ACTIVE.getWsIdent())) {
					GlobalContext.get().getAuthQuestOfMainActivity();
					return ApiError.ERROR_DEALER_NOT_ACTIVE;
				} else {
					for (ApiError customApiErr : customApiErrArr) {
						if (customApiErr.getWsIdent().equals(errorIdent)) {
							return customApiErr;
						} else if (customApiErr.getWsIdent().equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
							return ApiError.ERROR_NO_SEAT;
						}
					}
					return new ApiError("api_err_new_order_error", response.getErrorDesc(), 0);
				}
			}
			return new ApiError("api_err_new_order_error", response.getErrorDesc(), 0);
		}

		private static TaskErrors.ITaskError createError(Document doc, ApiError... customApiErrArr) {
			Element docElem = doc.getDocumentElement();

			NodeList docElemChildLst = docElem.getChildNodes();
			// Three children with the error element in the middle is the shape produced by
			// whitespace text around one element. In this shape only no_seat is recognised; other
			// identifiers continue to the checks below, which require exactly one child.
			if (docElemChildLst.getLength() == 3 && docElemChildLst.item(1).getNodeName().equals("error")) {
				String errorIdent = docElemChildLst.item(1).getFirstChild().getNodeValue();
				if (errorIdent.equals("no_seat")) {
					return ApiError.ERROR_NO_SEAT;
				}
			}

			if (docElemChildLst.getLength() == 1 && docElemChildLst.item(0).getNodeType() == Node.ELEMENT_NODE && docElemChildLst.item(0).getNodeName().equals("error")) {
				// Handles a nested form like <error><item><detal>text</detal></item></error>, or
				// with the detal under the first child of item/passengers. A missing item or detal
				// element throws from requireNonNull.
				if(docElemChildLst.item(0).getFirstChild().getNodeName().equals("item")) {
					Element item = ApiUtils.getChildElem((Element) docElemChildLst.item(0), "item");
					String errorIdent;

					Element passengersElem = ApiUtils.getChildElem(Objects.requireNonNull(item), "passengers");
					if(passengersElem != null) {
						errorIdent = Objects.requireNonNull(ApiUtils.getChildElem((Element) passengersElem.getFirstChild(), "detal"))
								.getFirstChild()
								.getNodeValue();
					} else {
						errorIdent = Objects.requireNonNull(ApiUtils.getChildElem(item, "detal"))
								.getFirstChild()
								.getNodeValue();
					}

					// A non-empty detail becomes an ad hoc error carrying that text; an empty one
					// falls back to NEW_ORDER_ORDER.
					if (errorIdent != null && !errorIdent.isEmpty()) {
						return new ApiError("api_err_new_order_error", errorIdent, 0);
					} else {
						return ApiError.NEW_ORDER_ORDER;
					}
				}
				// In the plain form, the error element's text is itself the identifier.
				String errorIdent = docElemChildLst.item(0).getFirstChild().getNodeValue();
				Log.d("ITaskError", errorIdent);
				if (errorIdent.equals("dealer_no_activ")) {
					GlobalContext.get().getAuthQuestOfMainActivity();
					return ApiError.ERROR_DEALER_NOT_ACTIVE;
				} else {
					for (ApiError customApiErr : customApiErrArr) {
						if (customApiErr.getWsIdent().equals(errorIdent)) {
							return customApiErr;
						} else if(customApiErr.getWsIdent().equals(ApiError.ERROR_NO_SEAT.getWsIdent())) {
							return ApiError.ERROR_NO_SEAT;
						}
					}
					return ApiError.ERR_UNKNOWN;
				}
			}
			// A root without a sole error child is treated as success.
			return TaskErrors.BaseError.ERR_OK;
		}
	}

	/**
	 * customId identifies an error within the app, wsIdent is the identifier the server sends, and
	 * resId selects the displayed message; all three are saved and restored in that order.
	 */
	public static class ApiError extends TaskErrors.TaskError {
		static final ApiError ERR_UNKNOWN = new ApiError("api_err_unknown", "", R.string.api_err_unknown);
		public static final ApiError GET_POINTS_NO_FOUND = new ApiError("api_err_get_points_no_found", "no_found", R.string.api_err_get_points_no_found);
		public static final ApiError GET_ALL_ROUTES_ROUTE_NO_FIND = new ApiError("api_err_get_all_routes_route_no_find", "route_no_find", R.string.api_err_get_all_routes_route_no_find);
		public static final ApiError GET_ROUTES_INTERVAL_NO_FIND = new ApiError("api_err_get_routes_interval_no_find", "interval_no_find", R.string.api_err_get_routes_interval_no_find);
		public static final ApiError GET_ROUTES_INTERVAL_NO_FOUND = new ApiError("api_err_get_routes_interval_no_found", "interval_no_found", R.string.api_err_get_routes_interval_no_find);
		public static final ApiError GET_ROUTES_DATE = new ApiError("api_err_get_routes_date", "date", R.string.api_err_get_routes_date);
		public static final ApiError NEW_ORDER_ORDER = new ApiError("api_err_new_order_order", "order", R.string.api_err_new_order_order);
		/**
		 * Shares wsIdent "order" with NEW_ORDER_ORDER; only the custom list passed by the caller
		 * decides which one matches, and isEqual separates them by customId.
		 */
		public static final ApiError RESERVE_TICKET_ORDER = new ApiError("api_err_reserve_ticket_order", "order", R.string.api_err_reserve_ticket_order);
		/**
		 * Shares wsIdent "no_found" with GET_POINTS_NO_FOUND, so the same server reply maps to
		 * whichever of them the caller lists.
		 */
		public static final ApiError GET_ORDER_NO_FOUND = new ApiError("api_err_get_order_no_found", "no_found", R.string.api_err_get_order_no_found);

		public static final ApiError ERROR_NO_SEAT = new ApiError("no_seat", "no_seat", R.string.api_err_no_seat);
		static final ApiError ERROR_DEALER_NOT_ACTIVE = new ApiError("dealer_no_activ", "dealer_no_activ", R.string.id_error_dealer_no_activ);


		final String customId;
		final String wsIdent;
		private final int resId;

		ApiError(String customId, String wsIdent, int resId) { this.customId = customId;this.wsIdent = wsIdent; this.resId = resId; }

		/**
		 * Compares by customId only. Every ad hoc error built with "api_err_new_order_error"
		 * therefore equals any other one, whatever its detail text.
		 */
		public static boolean isEqual(ITaskError err, ApiError that) { return ApiError.isInstanceOf(err) && ((ApiError)err).customId.equals(that.customId); }
        static boolean isInstanceOf(ITaskError err) { return err instanceof ApiError; }

		ApiError(ApiDataIO.ApiDataInput in) {
			this.customId = in.readString();
			this.wsIdent = in.readString();
			this.resId = in.readInt();
		}
        @Override public void save(ApiDataIO.ApiDataOutput out, int parcelableFlags) {
			out.write(this.customId);
			out.write(this.wsIdent);
			out.write(this.resId);
        }

		public String getWsIdent() {
			return wsIdent;
		}

		@Override
		public CharSequence getMsg(ITaskContext context) {
            // A non-zero resId always wins. With resId 0, the wsIdent text is shown, for example
            // "x" shows "x", and an empty wsIdent shows the generic unknown-error string.
            return (resId != 0) ? context.getAndroidContext().getString(resId) : (TextUtils.isEmpty(wsIdent) ? context.getAndroidContext().getString(R.string.err_unknown_error) : wsIdent);
		}

		/**
		 * Rebuilds an ApiError from the stream via the constructor that reads customId, wsIdent,
		 * then resId.
		 */
		public static final ApiCreator<ApiError> CREATOR = new ApiCreator<ApiError>() {
			@Override public ApiError create(ApiDataIO.ApiDataInput in) { return new ApiError(in); }
			@Override public ApiError[] newArray(int size) { return new ApiError[size]; }
		};
	}

	public static class ApiTranslKey {
		public static final String LANG_GENERAL = "gen";
		public static final String LANG_EN = "en";
		public static final String LANG_LATIN = "en";
		public static final String LANG_RU = "ru";
		public static final String LANG_UK = "uk";

		public final String lang, elemName;

		/**
		 * Pairs a language code with the element name used for that language's text.
		 */
		public ApiTranslKey(String lang, String elemName) { this.lang = lang; this.elemName = elemName; }
	}
}
