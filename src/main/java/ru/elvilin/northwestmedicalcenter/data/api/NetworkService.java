package ru.elvilin.northwestmedicalcenter.data.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lazily created singleton for the clinic backend, built like KladrService. The base URL is read
 * from the system property "clinic.baseUrl" when the instance is built.
 */
public class NetworkService {

    private static final String BASE_URL = "https://clinic.example/";
    private static NetworkService mInstance;
    private Retrofit mRetrofit;

    private NetworkService() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and full bodies of every request and response.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor);

        // Retrofit rejects a base URL whose path does not end in "/", so a "clinic.baseUrl" value
        // must end with one. The property is read once, so later changes have no effect.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("clinic.baseUrl", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient.build())
                .build();
    }

    public static NetworkService getInstance() {
        // Created on the first call and reused afterwards.
        if (mInstance == null) {
            mInstance = new NetworkService();
        }
        return mInstance;
    }

    public Api getApi() {
        // Each call builds a new Api proxy over the same Retrofit instance and client.
        return mRetrofit.create(Api.class);
    }
}
