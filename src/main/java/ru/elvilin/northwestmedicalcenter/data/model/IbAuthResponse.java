package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the SMS code proxy: whether the code was sent, or whether the checked code was right.
 */
public class IbAuthResponse {

    /**
     * A body without "success" reads as false, so it counts as a failure.
     */
    @SerializedName("success")
    boolean success = false;

    public boolean isSuccess() { return success; }
}
