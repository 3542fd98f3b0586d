/*
 * Models the cancel_ticket request and its reply. ApiCancelTicketParam holds an order id, a ticket
 * id and a secure code, and chooses which post fields to send. It builds an ApiCancelTicketResult
 * either from the reply Document or from a task error. Both classes can be written with save and
 * rebuilt through their CREATOR from ApiDataInput, so each reading constructor must consume fields
 * in the same order its save writes them.
 */
package com.bellenor.obdenia.api;

import com.bellenor.obdenia.api.ApiGetRoutes.ApiPrice;
import com.bellenor.obdenia.lib.base.ApiBase.ApiCreator;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataInput;
import com.bellenor.obdenia.lib.base.ApiDataIO.ApiDataOutput;
import com.bellenor.obdenia.lib.task.TaskErrors.ITaskError;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITask;
import com.bellenor.obdenia.lib.task.TaskInterfaces.ITaskContext;

import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ApiCancelTicket {

	public static class ApiCancelTicketParam extends ApiBase.ApiParam {
		private final String orderId;
		private final String ticketId;
		private final String secureCode;

		public ApiCancelTicketParam(String orderId, String ticketId, String secureCode) {
			this.orderId = orderId;
			this.ticketId = ticketId;
			this.secureCode = secureCode;
		}

		@Override
		protected String getFuncName() {
			return "cancel_ticket";
		}

		@Override
		public void addPostParams(ITaskContext tc, ITask logSource, Map<String, String> params) {
	    	// An empty ticket id selects the whole-order form. With ticketId "" the fields sent
	    	// are order_id and so_user; otherwise they are ticket_id and st_user, and the secure
	    	// code goes under whichever key matches. ticketId must not be null, since isEmpty is
	    	// called on it.
	    	if(ticketId.isEmpty()) {
	    		ApiUtils.addParam(params, "order_id", orderId);
	        	ApiUtils.addParam(params, "so_user", secureCode);
	    	} else {
		        ApiUtils.addParam(params, "ticket_id", ticketId);
		        ApiUtils.addParam(params, "st_user", secureCode);
	    	}
		}
		
		@Override
		protected ApiCancelTicketResult createResult(ITaskContext tc, Document doc) {
			return new ApiCancelTicketResult(this, doc);
		}
		
		@Override
		public ApiCancelTicketResult createErrorResult(ITaskError taskError) {
			return new ApiCancelTicketResult(this, taskError);
		}



		/**
		 * Reads the three strings in the order save writes them: order id, ticket id, secure code.
		 */
		ApiCancelTicketParam(ApiDataInput in) {
			this.orderId = in.readString();
			this.ticketId = in.readString();
			this.secureCode = in.readString();
		}

		@Override
		public void save(ApiDataOutput out, int flags) {
			out.write(orderId);
			out.write(ticketId);
			out.write(secureCode);
		}

		/**
		 * Rebuilds a param from stored data through the reading constructor, so it depends on that
		 * constructor matching save.
		 */
		public static final ApiCreator<ApiCancelTicketParam> CREATOR = new ApiCreator<ApiCancelTicketParam>() {
			public ApiCancelTicketParam create(ApiDataInput in) {
				return new ApiCancelTicketParam(in);
			}
			public ApiCancelTicketParam[] newArray(int size) {
				return new ApiCancelTicketParam[size];
			}
		};

	}

	public static class ApiCancelTicketResult extends ApiBase.ApiResult<ApiCancelTicketParam> {
		/**
		 * Every field stays null whenever the result is not valid. Both the order-level fields and
		 * the ticket-level fields are read from a valid reply, whichever request form was sent.
		 */
		private final String orderId;
		private final String cancelOrder;
		private final ApiPrice priceTotal;
		private final ApiPrice moneyBackTotal;
		private final ApiPrice moneyBack;

		private final String ticketId;
		private final String cancelTicket;

		public String getOrderId() { return orderId; }
		public String getTicketId() { return ticketId; }
		public String getCancelTicket() { return cancelTicket; }

		/**
		 * Only the exact string "1" counts as cancelled. A null value, which every error or
		 * invalid result has, gives false.
		 */
		public boolean isCanceledTicket() { return cancelTicket != null && cancelTicket.equals("1"); }
		public boolean isCancelOrder() { return cancelOrder != null && cancelOrder.equals("1"); }

		/**
		 * Error result: every reply field is null, so the getters return null and both is-methods
		 * return false.
		 */
		ApiCancelTicketResult(ApiCancelTicketParam param, ITaskError taskError) {
			super(param, taskError);
			this.orderId = null;
			this.cancelOrder = null;
			this.priceTotal = null;
			this.moneyBackTotal = null;
			this.moneyBack = null;

			this.ticketId = null;
			this.cancelTicket = null;
		}
		
		ApiCancelTicketResult(ApiCancelTicketParam param, Document doc) {
			super(param, doc);
			// Validity is settled by the super constructor from doc; the element lookups run only
			// when it passed.
			if(isValidResult()) {
				Element root = doc.getDocumentElement();
				this.orderId = ApiUtils.getString(root, "order_id");
				this.cancelOrder = ApiUtils.getString(root, "cancel_order");
				this.cancelTicket = ApiUtils.getString(root, "cancel_ticket");
				this.ticketId = ApiUtils.getString(root, "ticket_id");

				// One currency string is shared by all three prices, so they always carry the same
				// currency.
				String curStr = ApiUtils.getString(root, "currency");
				this.priceTotal = new ApiPrice(ApiUtils.getIntE3(root, "price_total"), curStr);
				this.moneyBackTotal = new ApiPrice(ApiUtils.getIntE3(root, "money_back_total"), curStr);
				this.moneyBack = new ApiPrice(ApiUtils.getIntE3(root, "money_back"), curStr);
			} else {
				this.orderId = null;
				this.cancelOrder = null;
				this.priceTotal = null;
				this.moneyBackTotal = null;
				this.moneyBack = null;

				this.ticketId = null;
				this.cancelTicket = null;
			}
		}

		ApiCancelTicketResult(ApiDataInput in) {
			super(in);
			// super(in) restores the base state first, so isValidResult here reflects what save
			// recorded and decides whether the seven fields follow in the stream.
			if(this.isValidResult()) {
				this.orderId = in.readString();
				this.cancelOrder = in.readString();
				this.priceTotal = in.readObject(ApiPrice.CREATOR);
				this.moneyBackTotal = in.readObject(ApiPrice.CREATOR);
				this.moneyBack = in.readObject(ApiPrice.CREATOR);
				this.ticketId = in.readString();
				this.cancelTicket = in.readString();
			} else {
				this.orderId = null;
				this.cancelOrder = null;
				this.priceTotal = null;
				this.moneyBackTotal = null;
				this.moneyBack = null;
				this.ticketId = null;
				this.cancelTicket = null;
			}
		}

		@Override
		public void save(ApiDataOutput out, int flags) {
			super.save(out, flags);
			// Fields are written only for valid results, in the same order the reading constructor
			// consumes them. Changing one order without the other misaligns every later read.
			if(this.isValidResult()) {
				out.write(orderId);
				out.write(cancelOrder);
				out.write(priceTotal, flags);
				out.write(moneyBackTotal, flags);
				out.write(moneyBack, flags);
				out.write(ticketId);
				out.write(cancelTicket);
			}
		}

		public static final ApiCreator<ApiCancelTicketResult> CREATOR = new ApiCreator<ApiCancelTicketResult>() {
			public ApiCancelTicketResult create(ApiDataInput in) {
				return new ApiCancelTicketResult(in);
			}
			public ApiCancelTicketResult[] newArray(int size) {
				return new ApiCancelTicketResult[size];
			}
		};

		/**
		 * Returns null for error or invalid results.
		 */
		public ApiPrice getPriceTotal() {
			return priceTotal;
		}

		public ApiPrice getMoneyBackTotal() {
			return moneyBackTotal;
		}

		public ApiPrice getMoneyBack() {
			return moneyBack;
		}
	}
}
