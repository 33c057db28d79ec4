package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * KLADR's answer: the found entries under "result".
 */
public class Cities {

    /**
     * Gson keeps this empty list when "result" is absent, but sets null for an explicit null.
     */
    @SerializedName("result")
    ArrayList<City> cities = new ArrayList<>();

    public ArrayList<City> getCities() { return cities; }
}
