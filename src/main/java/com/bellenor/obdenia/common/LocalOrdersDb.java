/*
 * Keeps order records keyed by order id in memory and mirrors them to the file OrdersDb.obj
 * through FileUtils. The constructor loads the file synchronously; add and status changes update
 * the map under this object's monitor, which is also the file lock, then schedule an asynchronous
 * write.
 */
package com.bellenor.obdenia.common;

import android.content.Context;
import android.util.Log;

import com.bellenor.obdenia.activity.orders.OrderInfo;
import com.bellenor.obdenia.lib.base.ApiDataIO;
import com.bellenor.obdenia.lib.utils.FileUtils;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class LocalOrdersDb {

	private final Context context;
	private final FileUtils.FileObjsStaticInfo info;
	/**
	 * One entry per order id; adding an order with an existing id replaces the old record.
	 */
	private final HashMap<String, OrderInfo> orderInfos = new HashMap<String, OrderInfo>();
	private final FileUtils.FileObjsCallback fileObjsCallback = new FileUtils.FileObjsCallback() {
		@Override
		public void setDefaults() {
			orderInfos.clear();
		}

		@Override
		public void readObjects(ApiDataIO.ApiDataInput input) {
			orderInfos.clear();
			// Read layout is an int count followed by that many OrderInfo objects.
			int count = input.readInt();
			for (int i = 0; i < count; i++) {
				OrderInfo oi = input.readObject(OrderInfo.CREATOR);
				orderInfos.put(oi.getOrderId(), oi);
			}
		}

		@Override
		public void writeObjects(ApiDataIO.ApiDataOutput output) {
			output.write(orderInfos.values(), 0);
		}
	};

	public LocalOrdersDb(GlobalContext ctx) {
		this.context = ctx.getAndroidContext();
		this.info = new FileUtils.FileObjsStaticInfo(getLock(), "OrdersDb.obj", 3, false);

		FileUtils.readObjsFromFile(context, info, fileObjsCallback);
	}

	private Object getLock() {
		return this;
	}

	private void flushAsync() {
		FileUtils.writeObjsToFileAsync(context, info, fileObjsCallback);
	}

	/**
	 * Returns a sorted snapshot using OrderInfo's natural ordering, reversed on request.
	 */
	public synchronized ImmutableList<OrderInfo> generateOrderInfos(boolean dateOfCreateReversed) {
		ArrayList<OrderInfo> orderInfosList = new ArrayList<OrderInfo>(this.orderInfos.values());
		if (dateOfCreateReversed) {
			Collections.sort(orderInfosList, Collections.reverseOrder());
		} else {
			Collections.sort(orderInfosList);
		}

		return ImmutableList.copyOf(orderInfosList);
	}

	public synchronized void add(OrderInfo orderInfo) {
		this.orderInfos.put(orderInfo.getOrderId(), orderInfo);
		flushAsync();
	}

	public synchronized void changeStatusOfOrderWithId(String id, String newStatus) {
		try {
			// An unknown id makes get return null and the call throw; that or any other runtime
			// failure is only logged, and nothing is written.
			orderInfos.get(id).setStatus(newStatus);

			flushAsync();
		} catch (RuntimeException e) {
			Log.e("Error", "  while change order in OrderDb ");
		}
	}
}
