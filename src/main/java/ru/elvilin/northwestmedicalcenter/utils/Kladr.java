/*
 * Searches city names through the KladrService Retrofit API, requesting at most 10 results of type
 * "city", and passes the parsed body to a caller-supplied callback.
 */
package ru.elvilin.northwestmedicalcenter.utils;

import android.content.Context;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.elvilin.northwestmedicalcenter.data.api.KladrService;
import ru.elvilin.northwestmedicalcenter.data.model.Cities;

public class Kladr {

    public static void searchCities(Context context, String query, CitiesCompletion completion) {
        KladrService.getInstance()
                .getApi()
                .getKladrCities("YOUR_KLADR_API_KEY", query, "city", 10)
                .enqueue(new Callback<Cities>() {
                    @Override
                    public void onResponse(Call<Cities> call, Response<Cities> response) {
                        // Every HTTP response lands here, so for an unsuccessful status the body
                        // Retrofit returns is null and the completion gets null.
                        completion.onGetComplete(response.body());
                    }

                    @Override
                    public void onFailure(Call<Cities> call, Throwable t) {
                        // On a network failure the completion is never called, and only a log line
                        // records it.
                        Log.d("Error", String.valueOf(t.getMessage()));
                    }
                });
    }

    public interface CitiesCompletion {
        void onGetComplete(Cities cities);
    }
}
