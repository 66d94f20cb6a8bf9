package com.quaratra.yopro.entity;

import com.quaratra.praise.view.CityInterface;

/**
 * One area (province, city or district) of /app/genericClass/searchArea, the children of the
 * addressId asked for. Cities carry the position of their centre (latitude, longitude), which the
 * city picker hands back; provinces and districts leave them empty.
 */
public class GetCityBean implements CityInterface {
    /**
     * The id to ask searchArea with for this area's children.
     */
    public String addressId;
    public String addressName;
    /**
     * Text, and empty for provinces and districts; parse it only for a city.
     */
    public String latitude;
    public String longitude;

    @Override
    public String getCityName() {
        return addressName;
    }

    @Override
    public String getCityId() {
        return addressId;
    }
}
