package com.lanrerix.readapp.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Entry point to the server: the host setting and the Retrofit service built for it.
 */
public class IdeaApi {

    private static IdeaApiService apiService;
    /**
     * The host apiService was built for; a different host builds a new one.
     */
    private static String apiHost;

    /**
     * Base URL of the server, ending with "/": the system property "readapp.host" when set,
     * otherwise IdeaApiService.HOST.
     */
    public static String getHost() {
        return System.getProperty("readapp.host", IdeaApiService.HOST);
    }

    public static synchronized IdeaApiService getApiService() {
        String host = getHost();
        if (apiService == null || !host.equals(apiHost)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .readTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .writeTimeout(IdeaApiService.DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(host)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(IdeaApiService.class);
            apiHost = host;
        }
        return apiService;
    }
}
