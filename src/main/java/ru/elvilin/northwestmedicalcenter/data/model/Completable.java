package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Result of the password recovery calls: success or the server's error message, and for a known
 * phone the id of the recovery session.
 */
public class Completable {

    /**
     * Missing keys keep these defaults: not successful, an empty message and "0" as the recovery
     * id.
     */
    @SerializedName("success")
    boolean success = false;

    @SerializedName("error_message")
    String errorMessage = "";

    @SerializedName("recover_id")
    String recoverId = "0";

    public boolean isSuccess() { return success; }
    public String getErrorMessage() { return errorMessage; }
    public String getRecoverId() { return recoverId; }
}
