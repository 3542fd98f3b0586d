/*
 * Handles a broadcast whose ".referrer" extra holds a URL-encoded query. It extracts the partner
 * and marker_id values from that query. It saves them as text in the app-private file ".referrer",
 * replacing any earlier contents.
 */
package com.bellenor.obdenia.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

// The BroadcastReceiver that tracks app referrer query
public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String referrerQuery = null;
        try {
            if (intent.getExtras() != null && intent.getExtras().containsKey(".referrer"))
                referrerQuery = URLDecoder.decode(intent.getExtras().getString(".referrer"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("Referrer receiver", "Could not decode referrer query");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing extra or a failed decode leaves the file untouched.
        if (referrerQuery == null) return;

        String partner = "", markerId = "";
        String[] params = referrerQuery.split("&");
        for (String param : params) {
            // Matching is by prefix, and a later matching parameter overwrites an earlier one.
            // "partner=abc&marker_id=7" yields partner "abc" and marker id "7", saved as "abc;7".
            if (param.startsWith("partner"))
                partner = paramValue(param);
            else if (param.startsWith("marker_id"))
                markerId = paramValue(param);
        }

        ReferrerInfo info = new ReferrerInfo(partner, markerId);
        try {
            // MODE_PRIVATE without append truncates the file, so only the latest referrer is kept.
            FileOutputStream file = context.openFileOutput(".referrer", Context.MODE_PRIVATE);
            file.write(info.asString().getBytes());
            file.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.d("Referrer receiver", "Referrer is: " + referrerQuery);
    }

    private static String paramValue(String param) {
        // A limit of -1 keeps trailing empty parts, so "partner=" gives "" and a parameter without
        // '=' also gives "". For "a=b=c" only "b" is returned.
        String[] parts = param.split("=", -1);
        return parts.length > 1 ? parts[1] : "";
    }
}
