/*
 * Gson model of one notification. Upper-case JSON keys map to fields through SerializedName. Each
 * field starts from a default, so a missing key leaves 0, an empty string or false in place of
 * null.
 */
package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

public class Notification {

    @SerializedName("ID")
    Integer id = 0;

    @SerializedName("FROM")
    String from = "";

    @SerializedName("TITLE")
    String title = "";

    @SerializedName("MESSAGE")
    String message = "";

    @SerializedName("DATE")
    String date = "";

    @SerializedName("IS_READ")
    Boolean isRead = false;


    public Integer getId() { return id; }
    /**
     * Always returns the same fixed sender text and ignores the from field. A value passed to
     * setFrom or read from JSON therefore never comes out through this getter.
     */
    public String getFrom() {
        return "Администрация клиники «Пример»";
    }
    public String getTitle() { return title; }
    public String getDate() { return date; }
    /**
     * isRead and date have no setters; only deserialization fills them.
     */
    public Boolean getRead() { return isRead; }
    public String getMessage() { return message; }

    public void setId(Integer id) { this.id = id; }
    public void setFrom(String from) { this.from = from; }
    public void setTitle(String title) { this.title = title; }
    public void setMessage(String message) { this.message = message; }
}
