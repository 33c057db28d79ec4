package ru.elvilin.northwestmedicalcenter.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One KLADR entry. The free service puts a notice entry with the id "Free" before the cities.
 */
public class City {

    @SerializedName("id")
    String id;

    @SerializedName("name")
    String name;

    /**
     * Either field is null when the entry lacks that key.
     */
    public String getId() { return id; }
    public String getName() { return name; }
}
