/*
 * Builds and caches one Retrofit instance whose responses are read with the Simple XML converter.
 * The first call, and any call with reset true, creates a new OkHttp client. That client uses
 * equal read and connect timeouts, a TLS context from CompositeX509TrustManager over an empty
 * keystore, and body logging only when the app is debuggable.
 */
package com.bellenor.obdenia.api;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.bellenor.obdenia.common.GlobalContext;
import com.bellenor.obdenia.lib.utils.CompositeX509TrustManager;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import md.svs.app.R;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class APIClient {
    /**
     * Cached instance shared by every getClient caller; it is replaced only when a rebuild
     * happens.
     */
    private static Retrofit retrofit = null;

    /**
     * Used for both the read and the connect timeout.
     */
    public static int TIME_OUT_CONNECTION_SECONDS = 180;

    public static Retrofit getClient(boolean reset) throws Exception {
        //Проверка на равенство Retrofit null
        if (retrofit==null || reset) {
            //Создаем Builder
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and password produces an empty keystore, which is what
            // the trust-manager helpers receive.
            keyStore.load(null, null);
            SSLContext sslContext = SSLContext.getInstance("TLS");
            try {
                sslContext.init(null, CompositeX509TrustManager.getTrustManagers(keyStore), null);
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }

            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Tests the FLAG_DEBUGGABLE bit of the application flags, so release builds log
            // nothing.
            boolean debuggable = (GlobalContext.get().getAndroidContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            builder.interceptors().add(loggingInterceptor);
            builder.readTimeout(TIME_OUT_CONNECTION_SECONDS, TimeUnit.SECONDS);
            builder.connectTimeout(TIME_OUT_CONNECTION_SECONDS, TimeUnit.SECONDS);
            builder.sslSocketFactory(sslContext.getSocketFactory(), CompositeX509TrustManager.getTrustManager(keyStore));

            // Retrofit rejects a base URL whose path does not end in "/", so the API prefix
            // resource must end with a slash.
            String baseUrl = GlobalContext.get().SERVER_URL+"/"+GlobalContext.get().getAndroidContext().getString(R.string.app_api_prefix);
            Log.d("Base url", baseUrl);
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(SimpleXmlConverterFactory.create())
                    .client(builder.build())
                    .build();
        }
        return retrofit;
    }
}
