/*
 * Asks the server, through the get_currency_ip call, which currency belongs to a given IP address,
 * and carries the answer back. The param class sends the address as the ip post parameter and
 * builds a result either from the returned XML document or from a task error. The result reads the
 * currency value only when the result is valid and otherwise leaves it null. Both classes are
 * written with save and rebuilt through their CREATOR from an ApiDataInput, and each reading
 * constructor takes values in the same order save writes them.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;

public class ApiGetCurrencyByIp {

    public static class ApiGetCurrencyByIpParam extends ApiBase.ApiParam{
        public static final ApiCreator<ApiGetCurrencyByIpParam> CREATOR = new ApiCreator<ApiGetCurrencyByIpParam>() {
            @Override
            public ApiGetCurrencyByIpParam[] newArray(int size) {
                return new ApiGetCurrencyByIpParam[size];
            }

            @Override
            public ApiGetCurrencyByIpParam create(ApiDataInput source) {
                return new ApiGetCurrencyByIpParam(source);
            }
        };


        /**
         * The one value sent to the server, and the only field this param writes in save.
         */
        private final String usersIpAddress;

        public ApiGetCurrencyByIpParam(String usersIpAddress){
            this.usersIpAddress = usersIpAddress;
        }

        /**
         * Reads the single string that save writes, so both must change together if another field
         * is added.
         */
        ApiGetCurrencyByIpParam(ApiDataInput source){
            usersIpAddress = source.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int step) {
            dest.write(usersIpAddress);

        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
            ApiUtils.addParam(params, "ip", usersIpAddress);
        }

        @Override
        protected String getFuncName() {
            return "get_currency_ip";
        }

        @Override
        protected ApiGetCurrencyByIpResult createResult(ITaskContext context,
                                                 Document data) {
            return new ApiGetCurrencyByIpResult(this, data);
        }

        @Override
        public ApiGetCurrencyByIpResult createErrorResult(ITaskError error) {
            return new ApiGetCurrencyByIpResult(this, error);
        }

    }

    public static class ApiGetCurrencyByIpResult extends ApiBase.ApiResult<ApiGetCurrencyByIpParam> {
        public static final ApiCreator<ApiGetCurrencyByIpResult> CREATOR = new ApiCreator<ApiGetCurrencyByIpResult>() {
            @Override
            public ApiGetCurrencyByIpResult[] newArray(int size) {
                return new ApiGetCurrencyByIpResult[size];
            }

            @Override
            public ApiGetCurrencyByIpResult create(ApiDataInput source) {
                return new ApiGetCurrencyByIpResult(source);
            }
        };




        private final String currencyResult;



        /**
         * Error results carry no currency, so getCurrencyResult returns null for them.
         */
        ApiGetCurrencyByIpResult(ApiGetCurrencyByIpParam params, ITaskError error) {
            super(params, error);

            currencyResult = null;

        }

        ApiGetCurrencyByIpResult(ApiGetCurrencyByIpParam params, Document doc) {
            super(params, doc);

            // The base constructor has already run, so isValidResult can be checked here; only a
            // valid document is searched for its currency element.
            if (isValidResult()) {
                currencyResult= ApiUtils.getString(doc.getDocumentElement(), "currency");


            } else {
                currencyResult = null;
            }
        }

        ApiGetCurrencyByIpResult(ApiDataInput source) {
            super(source);

            // super(source) restores the validity state first, which tells this constructor
            // whether a currency string follows in the stream.
            if (isValidResult()) {
                currencyResult = source.readString();
            } else {
                currencyResult = null;
            }
        }

        public void save(ApiDataOutput dest, int step) {
            super.save(dest, step);
            // The currency is written only for a valid result, which matches the conditional read
            // in the ApiDataInput constructor; writing it unconditionally would shift every later
            // read.
            if (isValidResult()) {
               dest.write(currencyResult);

            }
        }


        /**
         * Returns null for error results and for documents that were not valid.
         */
        public String getCurrencyResult() {
            return currencyResult;
        }

    }

}
