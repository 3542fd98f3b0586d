/*
 * Describes one get_regulations request and its reply. ApiGetRegulationsParam carries a language
 * and a currency, sends them with a fixed web value, and turns the Document handed to createResult
 * into an ApiGetRegulationsResult. That result holds four strings (company name, general terms,
 * privacy policy, personal data) that are filled only when the base ApiResult reports a valid
 * result and are null otherwise. Both types round-trip through ApiDataOutput and their CREATOR, so
 * reading and writing must keep the same field order.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetRegulations
{
    /**
     * Request value for get_regulations; both strings are sent as given and stored unchanged.
     */
    public static class ApiGetRegulationsParam extends ApiParam
    {
        private final String languageParam;
        private final String currencyParam;

        public ApiGetRegulationsParam(String languageParam, String currencyParam)
        {
            this.languageParam = languageParam;
            this.currencyParam = currencyParam;
        }

        public static final ApiCreator<ApiGetRegulationsParam> CREATOR = new ApiCreator<ApiGetRegulationsParam>()
        {
            @Override
            public ApiGetRegulationsParam create(ApiDataInput input)
            {
                return new ApiGetRegulationsParam(input);
            }

            @Override
            public ApiGetRegulationsParam[] newArray(int size)
            {
                return new ApiGetRegulationsParam[size];
            }
        };

        /**
         * Reads language before currency, the order save writes them.
         */
        ApiGetRegulationsParam(ApiDataInput dataInput)
        {
            this.languageParam = dataInput.readString();
            this.currencyParam = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(languageParam);
            out.write(currencyParam);
        }

        @Override
        protected String getFuncName()
        {
            return "get_regulations";
        }

        /**
         * Valid-or-not handling is left to the result constructor; this only passes the Document
         * on.
         */
        @Override
        protected ApiGetRegulationsResult createResult(ITaskContext context, Document doc)
        {
            return new ApiGetRegulationsResult(this, doc);
        }

        @Override
        public ApiGetRegulationsResult createErrorResult(ITaskError error)
        {
            return new ApiGetRegulationsResult(this, error);
        }

        /**
         * "web" is always the fixed value "obdenia.android"; only lang and currency vary between
         * requests.
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> data)
        {
            ApiUtils.addParam(data, "lang", languageParam);
            ApiUtils.addParam(data, "currency", currencyParam);
            ApiUtils.addParam(data, "web", "obdenia.android");
        }
    }


    /**
     * Reply to get_regulations; every getter returns null when the result is not valid.
     */
    public static class ApiGetRegulationsResult extends ApiBase.ApiResult<ApiGetRegulationsParam>
    {
        private final String generalTerms,companyName,privacyPolicy,personalData;

        public String getCompanyName() {
            return companyName;
        }

        public String getGeneralTerms() {
            return generalTerms;
        }

        public String getPrivacyPolicy() {
            return privacyPolicy;
        }

        public String getPersonalData() {
            return personalData;
        }

        /**
         * Error result: all four strings are nulled in one chained assignment.
         */
        ApiGetRegulationsResult(ApiGetRegulationsParam param, ITaskError error)
        {
            super(param, error);

            companyName = generalTerms = privacyPolicy = personalData = null;
        }

        /**
         * super(param, doc) establishes validity before any element is read.
         */
        ApiGetRegulationsResult(ApiGetRegulationsParam param, Document doc)
        {
            super(param, doc);

            if (isValidResult())
            {
                Element root = doc.getDocumentElement();

                // Each value is the text ApiUtils.getString finds under the named child; three
                // names are upper case and company is lower case, exactly as the reply is read
                // here.
                companyName=ApiUtils.getString(root, "company");
                generalTerms=ApiUtils.getString(root, "GENERAL_TERMS");
                privacyPolicy=ApiUtils.getString(root, "PRIVACY_POLICY");
                personalData=ApiUtils.getString(root, "PERSONAL_DATA");
            }
            else
            {
                companyName = generalTerms = privacyPolicy = personalData = null;
            }
        }

        public static final ApiCreator<ApiGetRegulationsResult> CREATOR = new ApiCreator<ApiGetRegulationsResult>()
        {
            @Override
            public ApiGetRegulationsResult create(ApiDataInput input)
            {
                return new ApiGetRegulationsResult(input);
            }

            @Override
            public ApiGetRegulationsResult[] newArray(int size)
            {
                return new ApiGetRegulationsResult[size];
            }
        };

        /**
         * The stream order is companyName, generalTerms, privacyPolicy, personalData, which
         * follows save rather than the field declaration order.
         */
        ApiGetRegulationsResult(ApiDataInput dataInput)
        {
            super(dataInput);

            if (isValidResult())
            {
                this.companyName = dataInput.readString();
                this.generalTerms = dataInput.readString();
                this.privacyPolicy = dataInput.readString();
                this.personalData = dataInput.readString();
            }
            else
            {
                this.companyName = this.generalTerms = this.privacyPolicy = this.personalData = null;
            }
        }

        /**
         * Fields follow the base data only for a valid result, matching the check in the reading
         * constructor.
         */
        @Override
        public void save(ApiDataOutput out, int flags)
        {
            super.save(out, flags);

            if (isValidResult())
            {
                out.write(this.companyName);
                out.write(this.generalTerms);
                out.write(this.privacyPolicy);
                out.write(this.personalData);
            }
        }
    }


}
