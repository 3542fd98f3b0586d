/*
 * Asks the server, through the "get_app_version" API function, which app version is available for
 * the client's app type, app version and OS version. ApiGetAppVersionParam turns its three values
 * into POST parameters and builds the result either from the response Document or from a task
 * error. ApiGetAppVersionResult reads avail_version and msg from the document root when the base
 * result is valid. Both classes save themselves to ApiDataIO and rebuild from it through their
 * CREATOR, field by field in the same order.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.task.TaskErrors;
import com.bellenor.obdenia.lib.task.TaskInterfaces;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetAppVersion
{	
	public static class ApiGetAppVersionParam extends ApiBase.ApiParam
	{
		private final String appType;
		private final int clientAppVersion;
		private final int osVersion;
		
		public ApiGetAppVersionParam(String appType, int clientAppVersion, int osVersion) { this.appType = appType; this.clientAppVersion = clientAppVersion; this.osVersion = osVersion; }
		
		protected String getFuncName() { return "get_app_version"; }
		
		public void addPostParams(TaskInterfaces.ITaskContext ctx, TaskInterfaces.ITask task, Map<String, String> postParams)
		{
			ApiUtils.addParam(postParams, "app_type", appType);
			ApiUtils.addParam(postParams, "client_app_version", clientAppVersion);
			ApiUtils.addParam(postParams, "os_version", osVersion);
		}

		protected ApiGetAppVersionResult createResult(TaskInterfaces.ITaskContext ctx, Document doc) { return new ApiGetAppVersionResult(this, doc); }
		public ApiGetAppVersionResult createErrorResult(TaskErrors.ITaskError error) { return new ApiGetAppVersionResult(this, error); }
		
		/**
		 * The order here must match the reading constructor below: the app type string first, then
		 * the two ints.
		 */
		public void save(ApiDataIO.ApiDataOutput output, int flags)
		{
			output.write(appType);
			output.write(clientAppVersion);
			output.write(osVersion);
		}
		
		ApiGetAppVersionParam(ApiDataIO.ApiDataInput input)
		{
			appType = input.readString();
			clientAppVersion = input.readInt();
			osVersion = input.readInt();
		}
		
        public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetAppVersionParam> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetAppVersionParam>()
		{
			public ApiGetAppVersionParam create(final ApiDataIO.ApiDataInput input) { return new ApiGetAppVersionParam(input); }
			public ApiGetAppVersionParam[] newArray(final int size) { return new ApiGetAppVersionParam[size]; }
		};
	}
	
	public static class ApiGetAppVersionResult extends ApiBase.ApiResult<ApiGetAppVersionParam>
	{
		private final int availVersion;
		private final String msg;
		
		/**
		 * Error results carry no version data; availVersion is 0 and msg is null.
		 */
		ApiGetAppVersionResult(ApiGetAppVersionParam param, TaskErrors.ITaskError error) { super(param, error); this.availVersion = 0; this.msg = null; }
		ApiGetAppVersionResult(ApiGetAppVersionParam param, Document doc)
		{
			super(param, doc);
	        // Fields are parsed only when the base class judged the document valid; otherwise they
	        // keep the zero and null defaults.
	        if (isValidResult())
	        {
	        	Element root = doc.getDocumentElement();
	        	availVersion = ApiUtils.getInt(root, "avail_version");
	        	msg = ApiUtils.getString(root, "msg");
	        }
	        else
	        {
	        	this.availVersion = 0;
				this.msg = null;
	        }
		}
		
		public void save(ApiDataIO.ApiDataOutput output, int flags)
		{
			// Base state is written first so that the reading constructor can call super(input)
			// and then ask isValidResult before deciding whether the two extra fields follow.
			super.save(output, flags);
			
			if (isValidResult())
			{
				output.write(availVersion);
				output.write(msg);
			}
		}
		
		ApiGetAppVersionResult(ApiDataIO.ApiDataInput input)
		{
			super(input);
			
			// Mirrors save: the extra int and string are read only when they were written, which
			// keeps the stream aligned.
			if (isValidResult())
			{
				availVersion = input.readInt();
				msg = input.readString();
			}
			else
			{
				availVersion = 0;
				msg = null;
			}
		}
		
		public static final com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetAppVersionResult> CREATOR = new com.bellenor.obdenia.lib.base.ApiBase.ApiCreator<ApiGetAppVersionResult>()
		{
			public ApiGetAppVersionResult create(ApiDataIO.ApiDataInput input) { return new ApiGetAppVersionResult(input); }
			public ApiGetAppVersionResult[] newArray(int size) { return new ApiGetAppVersionResult[size]; }
		};
		
		public int getAvailVersion() { return availVersion; }
		public String getMsg() { return msg; }
	}
}
