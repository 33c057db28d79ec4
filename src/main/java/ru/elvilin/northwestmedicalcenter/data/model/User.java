/*
 * Gson reads and writes the fields by their upper-case JSON keys, and Serializable lets a user
 * travel in an Intent or Bundle. Only id and lastName have defaults; every other field stays null
 * until the JSON or a setter fills it.
 */
package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The doctor's account as the backend returns it after sign-in or registration, and as the
 * registration and profile forms send it. checkCode is the server's session code for later calls.
 */
public class User implements Serializable {

    /**
     * Stays 0 when the JSON has no ID, so a check such as getId() > 0 tells a real account from an
     * empty reply.
     */
    @SerializedName("ID")
    Integer id = 0;

    @SerializedName("NAME")
    String name;

    /**
     * Unlike name, defaults to an empty string, so reading it needs no null check when the key is
     * absent.
     */
    @SerializedName("LAST_NAME")
    String lastName = "";

    @SerializedName("CITY")
    String city;

    @SerializedName("EMAIL")
    String email;

    @SerializedName("PHONE")
    String phone;

    @SerializedName("POSITION")
    String position;

    /**
     * Has a setter but no getter, so it is only filled by the forms and serialized out, never read
     * back in the app.
     */
    @SerializedName("PASSWORD")
    String password;

    @SerializedName("CONFIRM_PASSWORD")
    String confirmPassword;

    /**
     * No setter; it is only filled from the server's JSON.
     */
    @SerializedName("CHECK_CODE")
    String checkCode;

    public Integer getId() { return id; }
    public String getName() { return name; }
    public String getLastName() { return lastName; }
    public String getCity() { return city; }
    public String getEmail() { return email; }
    public String getPhone() { return phone; }
    public String getPosition() { return position; }
    public String getCheckCode() { return checkCode; }

    public void setName(String name) { this.name = name; }
    public void setCity(String city) { this.city = city; }
    public void setEmail(String email) { this.email = email; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setPosition(String position) { this.position = position; }
    public void setPassword(String password) { this.password = password; }
    public void setConfirmPassword(String confirmPassword) { this.confirmPassword = confirmPassword; }
}
