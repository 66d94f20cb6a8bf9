package com.quaratra.praise.view;

/**
 * One choice in an AddressSelector list: the name shown and the id passed on.
 */
public interface CityInterface {
    String getCityName();

    /**
     * The id handed on to listeners, while getCityName is only the text shown in the list.
     */
    String getCityId();
}
