/*
 * Describes the reserve_ticket request and its reply. ApiReserveTicketParam carries one order id,
 * sends it as order_id, and builds an ApiReserveTicketResult from either a Document or an error.
 * The result adds no fields of its own: outcome and error live in the base ApiResult, and its
 * Document constructor gives the base an extra RESERVE_TICKET_ORDER error constant. Both types
 * round-trip through ApiDataOutput and their CREATOR.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiBase.ApiParam;
import com.bellenor.obdenia.api.ApiBase.ApiResult;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;

public class ApiReserveTicket
{
    /**
     * Request value for reserve_ticket; the order id is the only state and may be null.
     */
    public static class ApiReserveTicketParam extends ApiParam
    {
        private final String orderId;


        public ApiReserveTicketParam(String orderId)
        {
            this.orderId = orderId;
        }

        public static final ApiCreator<ApiReserveTicketParam> CREATOR = new ApiCreator<ApiReserveTicketParam>()
        {
            @Override
            public ApiReserveTicketParam create(ApiDataInput input)
            {
                return new ApiReserveTicketParam(input);
            }

            @Override
            public ApiReserveTicketParam[] newArray(int size)
            {
                return new ApiReserveTicketParam[size];
            }
        };

        ApiReserveTicketParam(ApiDataInput dataInput)
        {
            this.orderId = dataInput.readString();
        }

        @Override
        public void save(ApiDataOutput out, int flags)
        {
            out.write(orderId);
        }

        @Override
        protected String getFuncName()
        {
            return "reserve_ticket";
        }

        /**
         * Sends order_id through the three-argument addParam form, unlike the false-flag calls in
         * get_plan.
         */
        @Override
        public void addPostParams(ITaskContext context, ITask task, Map<String, String> data)
        {
            ApiUtils.addParam(data, "order_id", orderId);
        }

        @Override
        protected ApiReserveTicketResult createResult(ITaskContext context, Document doc)
        {
            return new ApiReserveTicketResult(this, doc);
        }

        @Override
        public ApiReserveTicketResult createErrorResult(ITaskError error)
        {
            return new ApiReserveTicketResult(this, error);
        }
    }


    /**
     * Carries only base state, so no save override is needed and the reading constructor just
     * delegates.
     */
    public static class ApiReserveTicketResult extends ApiResult<ApiReserveTicketParam>
    {
        ApiReserveTicketResult(ApiReserveTicketParam param, ITaskError error)
        {
            super(param, error);
        }

        /**
         * RESERVE_TICKET_ORDER is handed to the base constructor; how it is used when reading the
         * Document is decided in ApiResult.
         */
        ApiReserveTicketResult(ApiReserveTicketParam param, Document doc)
        {
            super(param, doc, ApiBase.ApiError.RESERVE_TICKET_ORDER);
        }

        public static final ApiCreator<ApiReserveTicketResult> CREATOR = new ApiCreator<ApiReserveTicketResult>()
        {
            @Override
            public ApiReserveTicketResult create(ApiDataInput input)
            {
                return new ApiReserveTicketResult(input);
            }

            @Override
            public ApiReserveTicketResult[] newArray(int size)
            {
                return new ApiReserveTicketResult[size];
            }
        };

        ApiReserveTicketResult(ApiDataInput dataInput)
        {
            super(dataInput);
        }
    }
}
