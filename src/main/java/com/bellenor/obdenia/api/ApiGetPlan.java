/*
 * Describes one get_plan request and its reply. ApiGetPlanParam holds a bus type id and a vagon
 * type, puts them with a fixed lang=en into the POST map, and turns the Document handed to
 * createResult into an ApiGetPlanResult. That result keeps a plan_type string and an immutable
 * list of ApiRow, and each ApiRow holds an immutable list of ApiSeat read from seat elements.
 * Every type is written to ApiDataOutput and rebuilt through its CREATOR from ApiDataInput, so
 * each reading constructor must consume values in exactly the order its save method writes them.
 */
package com.bellenor.obdenia.api;

import android.util.Log;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiBase.ApiParcelable;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.BaseError;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;
import com.bellenor.obdenia.lib.utils.EqualsUtils;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

public class ApiGetPlan
{
    /**
     * Request value for get_plan; both fields are final and may be null, which is why hashing and
     * equality go through the null-checking EqualsUtils helpers.
     */
    public static class ApiGetPlanParam extends ApiParam
    {
        private final String busTypeId;
        private final String vagonType;


        public ApiGetPlanParam(String busTypeId, String vagonType)
        {
            this.busTypeId = busTypeId;
            this.vagonType = vagonType;
        }

        public static final ApiCreator<ApiGetPlanParam> CREATOR = new ApiCreator<ApiGetPlanParam>()
        {
            @Override
            public ApiGetPlanParam create(ApiDataInput input)
            {
                return new ApiGetPlanParam(input);
            }

            @Override
            public ApiGetPlanParam[] newArray(int size)
            {
                return new ApiGetPlanParam[size];
            }
        };

        /**
         * Reads busTypeId then vagonType, mirroring save; swapping either side would silently
         * exchange the two values after a round trip.
         */
        ApiGetPlanParam(ApiDataInput dataInput)
        {
            busTypeId = dataInput.readString();
            vagonType = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(busTypeId);
            out.write(vagonType);
        }

        /**
         * Mixes both fields with seed 17 and multiplier 29: with field hashes h1 and h2 the result
         * is 29*(29*17+h1)+h2 = 14297 + 29*h1 + h2, so swapping the two values normally changes
         * the hash.
         */
        @Override
        public int hashCode()
        {
            int result = 17;
            result = 29 * result + EqualsUtils.hashCodeCheckNull(busTypeId);
            result = 29 * result + EqualsUtils.hashCodeCheckNull(vagonType);
            return result;
        }

        /**
         * Two params are equal when both strings match, with null matching null, which keeps this
         * consistent with hashCode.
         */
        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
                return true;
            if (!(obj instanceof ApiGetPlanParam))
                return false;

            ApiGetPlanParam p = (ApiGetPlanParam)obj;
            return EqualsUtils.equalsCheckNull(busTypeId, p.busTypeId) && EqualsUtils.equalsCheckNull(vagonType, p.vagonType);
        }

        @Override
        protected String getFuncName()
        {
            return "get_plan";
        }

        /**
         * lang is written straight into the map as en on every call, while the two fields go
         * through ApiUtils.addParam with a false flag whose effect is decided there.
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> data)
        {
            data.put("lang", "en");
            ApiUtils.addParam(data, "bus_type_id", busTypeId, false);
            ApiUtils.addParam(data, "vagon_type", vagonType, false);
        }

        /**
         * Success path: the Document is passed on to the result constructor, which checks validity
         * itself before parsing.
         */
        @Override
        protected ApiGetPlanResult createResult(ITaskContext context, Document doc)
        {
            return new ApiGetPlanResult(this, doc);
        }

        /**
         * Failure path: the result keeps the error and leaves planType and rows null.
         */
        @Override
        public ApiGetPlanResult createErrorResult(ITaskError error)
        {
            return new ApiGetPlanResult(this, error);
        }
    }


    /**
     * Reply to get_plan; planType and rows are set only for a valid result and are null otherwise,
     * so callers should check validity before reading them.
     */
    public static class ApiGetPlanResult extends ApiResult<ApiGetPlanParam>
    {
        private final String planType;
        public String getPlanType() { return planType; }

        private final ImmutableList<ApiRow> rows;
        public ImmutableList<ApiRow> getRows() { return rows; }

        /**
         * Builds a successful result from ready values with no request param and ERR_OK, which
         * skips any Document parsing.
         */
        public ApiGetPlanResult(String planType, ImmutableList<ApiRow> rows)
        {
            super(null, BaseError.ERR_OK);

            this.planType = planType;
            this.rows = rows;
        }

        ApiGetPlanResult(ApiGetPlanParam param, ITaskError error)
        {
            super(param, error);

            this.planType = null;
            this.rows = null;
        }

        /**
         * super(param, doc) runs first so that isValidResult can report the document's status
         * before any field is parsed; both final fields are assigned on each branch.
         */
        ApiGetPlanResult(ApiGetPlanParam param, Document doc)
        {
            super(param, doc);

            if (isValidResult())
            {
                Element root = doc.getDocumentElement();
                planType = ApiUtils.getString(root, "plan_type");

                ImmutableList.Builder<ApiRow> w = ImmutableList.builder();
                // Each element ApiUtils.getChildElems returns for the names rows and row becomes
                // one ApiRow, kept in the order returned.
                for (Element rowRoot : ApiUtils.getChildElems(root, "rows", "row"))
                {
                    w.add(new ApiRow(rowRoot));
                }
                rows = w.build();
            }
            else
            {
                this.planType = null;
                this.rows = null;
            }
        }

        public static final ApiCreator<ApiGetPlanResult> CREATOR = new ApiCreator<ApiGetPlanResult>()
        {
            @Override
            public ApiGetPlanResult create(ApiDataInput input)
            {
                return new ApiGetPlanResult(input);
            }

            @Override
            public ApiGetPlanResult[] newArray(int size)
            {
                return new ApiGetPlanResult[size];
            }
        };

        /**
         * The base constructor reads the shared part first, and the validity it restores decides
         * whether planType and rows follow in the stream.
         */
        ApiGetPlanResult(ApiDataInput dataInput)
        {
            super(dataInput);

            if (isValidResult())
            {
                this.planType = dataInput.readString();
                this.rows = dataInput.readImmutableList(ApiRow.CREATOR);
            }
            else
            {
                this.planType = null;
                this.rows = null;
            }
        }

        /**
         * Writes the fields only when valid, matching the reading constructor; writing them for an
         * invalid result would shift every later read.
         */
        @Override
        public void save(ApiDataOutput out, int flags)
        {
            super.save(out, flags);
            if (isValidResult())
            {
                out.write(planType);
                out.write(rows, flags);
            }
        }
    }

    /**
     * One row of the plan, holding its seats in order.
     */
    public static class ApiRow extends ApiParcelable
    {
        private final ImmutableList<ApiSeat> seats;
        public ImmutableList<ApiSeat> getSeats() { return seats; }

        public ApiRow(ImmutableList<ApiSeat> seats)
        {
            this.seats = seats;
        }

        /**
         * Builds seats from each seat child element; if there are none the list is empty, not
         * null.
         */
        ApiRow(Element root)
        {
            ImmutableList.Builder<ApiSeat> w = ImmutableList.builder();
            for (Element seatRoot : ApiUtils.getChildElems(root, "seat"))
            {
                w.add(new ApiSeat(seatRoot));
            }
            this.seats = w.build();
        }

        /**
         * Copies from a Row, skipping seats when getSeats returns null so this row still ends up
         * with an empty list rather than null.
         */
        ApiRow(Row row)
        {
            ImmutableList.Builder<ApiSeat> w = ImmutableList.builder();

            if(row.getSeats() != null)
            {
                for (Seat seat : row.getSeats())
                {
                    w.add(new ApiSeat(seat));
                }
            }
            this.seats = w.build();
        }

        public static final ApiCreator<ApiRow> CREATOR = new ApiCreator<ApiRow>()
        {
            @Override
            public ApiRow create(ApiDataInput input)
            {
                return new ApiRow(input);
            }

            @Override
            public ApiRow[] newArray(int size)
            {
                return new ApiRow[size];
            }
        };

        /**
         * Reads the seat list with ApiSeat.CREATOR, the counterpart of the list write in save.
         */
        ApiRow(ApiDataInput dataInput)
        {
            this.seats = dataInput.readImmutableList(ApiSeat.CREATOR);
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(seats, flags);
        }
    }

    /**
     * One seat with four strings: number, text, icon URL and color.
     */
    public static class ApiSeat extends ApiParcelable
    {
        private final String number, text, iconUrl, color;
        public String getNumber() { return number; }
        public String getText() { return text; }
        public String getIconUrl() { return iconUrl; }
        public String getColor() { return color; }

        public ApiSeat(String number, String text, String iconUrl, String color)
        {
            this.number = number;
            this.text = text;
            this.iconUrl = iconUrl;
            this.color = color;
        }

        /**
         * Takes each value from the Seat's Safe getters, in the same slot order as the other
         * constructors.
         */
        ApiSeat(Seat seat)
        {
            this.number = seat.getItemSafe();
            this.text = seat.getTextSafe();
            this.iconUrl = seat.getIconSafe();
            this.color = seat.getColorSafe();
        }

        /**
         * number comes from the element's own content via ApiUtils.getString, while text, icon and
         * color come from attributes of the same name.
         */
        ApiSeat(Element root)
        {
            this.number = ApiUtils.getString(root);
            this.text = ApiUtils.getAttr(root, "text");
            this.iconUrl = ApiUtils.getAttr(root, "icon");
            this.color = ApiUtils.getAttr(root, "color");

            // Logs the text value and then every attribute name on the element under the Attribute
            // tag; this does not change the parsed fields.
            Log.i("Attribute", text+" t");
            NamedNodeMap attrs = root.getAttributes();
            for(int a = 0; a < attrs.getLength(); a++)
            {
                Log.i("Attribute",""+attrs.item(a).getNodeName());
            }
        }

        public static final ApiCreator<ApiSeat> CREATOR = new ApiCreator<ApiSeat>()
        {
            @Override
            public ApiSeat create(ApiDataInput input)
            {
                return new ApiSeat(input);
            }

            @Override
            public ApiSeat[] newArray(int size)
            {
                return new ApiSeat[size];
            }
        };

        /**
         * Reads number, text, iconUrl, color, the exact order save writes.
         */
        ApiSeat(ApiDataInput dataInput)
        {
            this.number = dataInput.readString();
            this.text = dataInput.readString();
            this.iconUrl = dataInput.readString();
            this.color = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(number);
            out.write(text);
            out.write(iconUrl);
            out.write(color);
        }
    }
}
