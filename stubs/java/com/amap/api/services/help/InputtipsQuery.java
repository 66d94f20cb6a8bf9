// Stand-in for the AMap (Gaode map) services SDK, written for this project from the app's calls.
package com.amap.api.services.help;

/** What input tips are asked for: the typed words, within a city. */
public class InputtipsQuery {
    private final String keyword;
    private final String city;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
        this.city = city;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getCity() {
        return city;
    }
}
