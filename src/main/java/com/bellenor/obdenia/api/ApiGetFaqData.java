/*
 * Fetches help texts for one language through the text_info server call and holds them as
 * FaqElement values. The param sends the language as lang and builds a result from the XML
 * document or from a task error. The result turns every child element of the document root into a
 * FaqElement built from six named child values. For serialization, save writes an entry count as a
 * string and then six strings per entry, and the ApiDataInput constructor reads them back in that
 * order. Unlike the other results here, the entry list is an empty list rather than null on error
 * and is written regardless of validity.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiGetFaqData {

    public static class ApiGetFaqDataParam extends ApiBase.ApiParam {
        public static final ApiCreator<ApiGetFaqDataParam> CREATOR = new ApiCreator<ApiGetFaqDataParam>() {
            @Override
            public ApiGetFaqDataParam[] newArray(int size) {
                return new ApiGetFaqDataParam[size];
            }

            @Override
            public ApiGetFaqDataParam create(ApiDataInput source) {
                return new ApiGetFaqDataParam(source);
            }
        };

        /**
         * Sent as the lang post parameter and kept as the only value written by save.
         */
        private final String languageOfFaq;

        public ApiGetFaqDataParam(String languageOfFaq) {
            this.languageOfFaq = languageOfFaq;
        }

        ApiGetFaqDataParam(ApiDataInput source) {
            languageOfFaq = source.readString();
        }

        @Override
        public void save(ApiDataOutput dest, int step) {
            dest.write(languageOfFaq);

        }

        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> params) {
            ApiUtils.addParam(params, "lang", languageOfFaq);
        }

        @Override
        protected String getFuncName() {
            return "text_info";
        }

        @Override
        protected ApiGetFaqDataResult createResult(ITaskContext context,
                                                 Document data) {
            return new ApiGetFaqDataResult(this, data);
        }

        @Override
        public ApiGetFaqDataResult createErrorResult(ITaskError error) {
            return new ApiGetFaqDataResult(this, error);
        }

    }

    public static class ApiGetFaqDataResult extends ApiBase.ApiResult<ApiGetFaqDataParam> {
        public static final ApiCreator<ApiGetFaqDataResult> CREATOR = new ApiCreator<ApiGetFaqDataResult>() {
            @Override
            public ApiGetFaqDataResult[] newArray(int size) {
                return new ApiGetFaqDataResult[size];
            }

            @Override
            public ApiGetFaqDataResult create(ApiDataInput source) {
                return new ApiGetFaqDataResult(source);
            }
        };


        /**
         * The initializer matters for the ApiDataInput constructor, which adds to this list
         * without creating one; the other two constructors replace it with a fresh empty list.
         */
        ArrayList<FaqElement> arrayOfFaqs = new ArrayList<FaqElement>();



        ApiGetFaqDataResult(ApiGetFaqDataParam params, ITaskError error) {
            super(params, error);

            arrayOfFaqs = new ArrayList<FaqElement>();


        }

        /**
         * An invalid document leaves the list empty rather than null.
         */
        ApiGetFaqDataResult(ApiGetFaqDataParam params, Document doc) {
            super(params, doc);

            arrayOfFaqs = new ArrayList<FaqElement>();
            if (isValidResult()) {
                // Every child element of the root is taken, whatever its tag name, and missing
                // values are whatever ApiUtils.getString returns for them.
                for (Element item : ApiUtils.getAllChildElements(doc.getDocumentElement())) {


                    String item_id = ApiUtils.getString(item, "item_id");
                    String group = ApiUtils.getString(item, "group");
                    String group_title = ApiUtils.getString(item, "group_title");
                    String type = ApiUtils.getString(item, "type");
                    String title = ApiUtils.getString(item, "title");
                    String descr = ApiUtils.getString(item, "descr");

                    FaqElement faq = new FaqElement(item_id, group, group_title, type, title, descr);
                    arrayOfFaqs.add(faq);
                }
            }
        }

        ApiGetFaqDataResult(ApiDataInput source) {
            super(source);
            // The count is stored as a decimal string, so three entries arrive as "3" and parseInt
            // turns it back into 3; it is read even for invalid results because save always writes
            // it.
            int count = Integer.parseInt(source.readString());
            for (int i = 0; i < count; i++) {
                // Java evaluates arguments left to right, so the six reads fill item_id, group,
                // group_title, type, title and descr in the order save wrote them.
                arrayOfFaqs.add(new FaqElement(source.readString(), source.readString(),
                        source.readString(), source.readString(), source.readString(),
                        source.readString()));
            }



        }

        /**
         * Returns the list itself, so changes made by a caller are seen by save.
         */
        public ArrayList<FaqElement> getArrayOfFaqs() {
            return arrayOfFaqs;
        }

        /**
         * Writes the base fields followed by the FAQ entries, matching the ApiDataInput
         * constructor.
         */
        public void save(ApiDataOutput dest, int step) {
            super.save(dest, step);
            // Written before the entries so the reader knows how many groups of six strings
            // follow; two entries produce "2" and then twelve strings.
            dest.write(String.valueOf(arrayOfFaqs.size()));
            for (FaqElement faq : arrayOfFaqs) {
                dest.write(faq.item_id);
                dest.write(faq.group);
                dest.write(faq.group_title);
                dest.write(faq.type);
                dest.write(faq.title);
                dest.write(faq.descr);
            }

        }



    }

    /**
     * A mutable FAQ entry; its fields are package-private so the result's save method can read
     * them directly.
     */
    public static class FaqElement implements Serializable {

        String item_id;
        String group;
        String group_title;
        String type;
        String title;
        String descr;

        /**
         * Stores the six values exactly as given; null values are kept as they are.
         */
        public FaqElement(String item_id, String group, String group_title, String type, String title, String descr) {
            super();
            this.item_id = item_id;
            this.group = group;
            this.group_title = group_title;
            this.type = type;
            this.title = title;
            this.descr = descr;


        }

        public String getItem_id() {
            return item_id;
        }

        public void setItem_id(String item_id) {
            this.item_id = item_id;
        }

        public String getGroup() {
            return group;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public String getGroup_title() {
            return group_title;
        }

        public void setGroup_title(String group_title) {
            this.group_title = group_title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescr() {
            return descr;
        }

        public void setDescr(String descr) {
            this.descr = descr;
        }

    }

}
