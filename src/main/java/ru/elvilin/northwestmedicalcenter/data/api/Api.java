/*
 * Declares the HTTP calls the app makes to its backend. Retrofit turns the interface into a
 * working implementation, as KladrService.getApi does. Most calls are form-encoded POSTs under one
 * path prefix that send a stored checkCode together with ids. Registration and profile editing
 * instead send a whole User as the request body through the configured converter. getKladrCities
 * is a GET on a separate path that takes a token. The OTP pair shares one path: a GET requests a
 * code and a PUT verifies it.
 */
package ru.elvilin.northwestmedicalcenter.data.api;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import ru.elvilin.northwestmedicalcenter.data.model.Cities;
import ru.elvilin.northwestmedicalcenter.data.model.Completable;
import ru.elvilin.northwestmedicalcenter.data.model.IbAuthResponse;
import ru.elvilin.northwestmedicalcenter.data.model.Notification;
import ru.elvilin.northwestmedicalcenter.data.model.Pacients;
import ru.elvilin.northwestmedicalcenter.data.model.User;

public interface Api {

    /**
     * Exchanges email and password for a User. silentAuth below gets a User from a checkCode
     * alone.
     */
    @FormUrlEncoded
    @POST("/local/mobileRest/auth.php")
    Call<User> userAuth(@Field("email") String email,
                             @Field("password") String password);

    @FormUrlEncoded
    @POST("/local/mobileRest/silentAuth.php")
    Call<User> silentAuth(@Field("checkCode") String checkCode);

    @POST("/local/mobileRest/registration.php")
    Call<User> userRegister(@Body User user);

    @POST("/local/mobileRest/editProfile.php")
    Call<User> editProfile(@Body User user);

    /**
     * A multipart request. The patient goes as the "data" part, and userId goes as its own part.
     * The file parts are added unnamed, so the caller must build each MultipartBody.Part with its
     * name and body already set.
     */
    @Multipart
    @POST("/local/mobileRest/sendPacient.php")
    Call<String> sendPacient(@Part("data") Pacients pacients,
                        @Part List<MultipartBody.Part> files, @Part("userId") Integer userId);

    /**
     * Returns every patient of the given user. The checkCode is sent as a form field next to the
     * id.
     */
    @FormUrlEncoded
    @POST("/local/mobileRest/getPacients.php")
    Call<ArrayList<Pacients>> getPacients(@Field("userId") Integer userid, @Field("checkCode") String checkCode);

    @FormUrlEncoded
    @POST("/local/mobileRest/getPacient.php")
    Call<Pacients> getPacient(@Field("checkCode") String checkCode, @Field("id") String id);

    /**
     * Unlike the remove and read calls, this call sends only the user id and no checkCode.
     */
    @FormUrlEncoded
    @POST("/local/mobileRest/notifications.php")
    Call<ArrayList<Notification>> getNotifications(@Field("user_id") Integer userid);

    @FormUrlEncoded
    @POST("/local/mobileRest/removeNotification.php")
    Call<String> removeNotification(@Field("notification_id") Integer id, @Field("checkCode") String checkCode);

    @FormUrlEncoded
    @POST("/local/mobileRest/readNotification.php")
    Call<String> readNotification(@Field("notification_id") Integer id, @Field("checkCode") String checkCode);

    @FormUrlEncoded
    @POST("/local/mobileRest/removePacient.php")
    Call<String> removePacient(@Field("pacient_id") Integer id, @Field("checkCode") String checkCode);

    /**
     * Needs recover_id as well as both password fields, so a recovery id must be obtained before
     * this call.
     */
    @FormUrlEncoded
    @POST("/local/mobileRest/changePassword.php")
    Call<Completable> bitrixChangePassword(@Field("password") String password, @Field("confirm_password") String confirm_password, @Field("recover_id") String recover_id);

    @FormUrlEncoded
    @POST("/local/mobileRest/checkUser.php")
    Call<Completable> bitrixCheckPhone(@Field("phone") String phone);

    /**
     * The path starts with a slash, so Retrofit resolves it against the host root and ignores any
     * path in the base URL.
     */
    @GET("/api.php")
    Call<Cities> getKladrCities(@Query("token") String token, @Query("query") String city, @Query("contentType") String type, @Query("limit") int limit);


    /**
     * Sends the phone and device id as query parameters. checkOtp below must pass the same
     * deviceID with the code.
     */
    @GET("/local/mobileRest/otpProxy.php")
    Call<IbAuthResponse> getOtp(@Query("phone") String phone, @Query("deviceID") String deviceId);

    @PUT("/local/mobileRest/otpProxy.php")
    Call<IbAuthResponse> checkOtp(@Query("code") String otpCode, @Query("deviceID") String deviceId);

}
