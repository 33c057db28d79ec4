/*
 * Builds one shared Retrofit instance the first time getInstance is called and keeps it for later
 * calls. The OkHttp client behind it logs full request and response bodies. It connects with the
 * compatible TLS spec and allows all enabled cipher suites. getApi returns an Api implementation
 * bound to BASE_URL.
 */
package ru.elvilin.northwestmedicalcenter.data.api;

import java.util.Collections;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class KladrService {

    /**
     * The system property "kladr.baseUrl" points the service elsewhere.
     */
    private static final String BASE_URL = System.getProperty("kladr.baseUrl", "https://kladr-api.ru/");
    private static KladrService mInstance;
    private Retrofit mRetrofit;

    private KladrService() {

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and body of every call.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // COMPATIBLE_TLS with all enabled cipher suites accepts a wider range of servers than
        // OkHttp's default spec.
        ConnectionSpec cs = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .allEnabledCipherSuites()
                .build();


        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectionSpecs(Collections.singletonList(cs))
                .addInterceptor(interceptor);

        mRetrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();
    }



    public static KladrService getInstance() {
        if (mInstance == null) {
            mInstance = new KladrService();
        }
        return mInstance;
    }

    public Api getApi() {
        // Retrofit makes a new proxy on each call, so callers can keep the result and reuse it.
        return mRetrofit.create(Api.class);
    }

}
