/*
 * A patient request record that serves three roles. It is the Gson model for API responses, the
 * "data" part of sendPacient, and the object handed between screens through
 * WorkActivity.pushPacient and PacientDetail.newInstance. It implements Serializable so it can be
 * stored whole in an intent or bundle. The server fields use boxed types, so any key missing from
 * the JSON stays null. Callers must null-check before unboxing.
 */
package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Pacients implements Serializable {
    @SerializedName("ID")
    Integer id;
    @SerializedName("NAME")
    String fullName;
    @SerializedName("DATE_CREATE")
    String dateCreate;
    @SerializedName("PROPERTY_DATE")
    String dateHospital;
    @SerializedName("PROPERTY_PHONE")
    String phone;
    @SerializedName("PROPERTY_EMAIL")
    String email;
    @SerializedName("PROPERTY_APP_CITY")
    String city;
    @SerializedName("PROPERTY_DIAG")
    String diagnosis;
    /**
     * The Java field can be renamed freely because SerializedName fixes the key. The key string
     * must stay exactly as the server spells it.
     */
    @SerializedName("PROPERTY_EXTRENAL_HOSPITAL")
    Boolean extrenalHospital;
    @SerializedName("PROPERTY_ORDER_STATUS")
    String status;
    @SerializedName("ANSWER")
    String answer;
    /**
     * Null when the response has no FILES key. The getter and setter share the same list
     * reference, so a change through either one is seen by every holder.
     */
    @SerializedName("FILES")
    ArrayList<String> files;
    @SerializedName("MOBILE_CREATED")
    Boolean mobileCreated;
    /**
     * Has no SerializedName, so Gson reads and writes it under the key "isTest". It defaults to
     * false when the key is absent.
     */
    boolean isTest = false;

    public Integer getId() {
        return id;
    }

    public String getFullName() {
        return fullName;
    }

    public String getDateCreate() {
        return dateCreate;
    }

    public String getDateHospital() {
        return dateHospital;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public Boolean getExtrenalHospital() {
        return extrenalHospital;
    }

    public ArrayList<String> getFiles() {
        return files;
    }

    public Boolean getMobileCreated() {
        return mobileCreated;
    }

    /**
     * answer has no setter. It is only filled from the server response.
     */
    public String getAnswer() {
        return answer;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDateCreate(String dateCreate) {
        this.dateCreate = dateCreate;
    }

    public void setDateHospital(String dateHospital) {
        this.dateHospital = dateHospital;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public void setExtrenalHospital(Boolean extrenalHospital) {
        this.extrenalHospital = extrenalHospital;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Holds the raw status string exactly as the server sent it.
     */
    public String getStatus() {
        return status;
    }

    public void setFiles(ArrayList<String> files) {
        this.files = files;
    }

    public void setMobileCreated(Boolean mobileCreated) {
        this.mobileCreated = mobileCreated;
    }

    public void setTest(boolean test) {
        isTest = test;
    }

    public boolean isTest() {
        return isTest;
    }

}
