package com.quaratra.yopro.entity;

import com.quaratra.praise.view.CityInterface;

import java.util.List;

/**
 * The answer of the UnionPay area lookup (selUnionPayAddressByparentList): the areas of one level
 * beside code and msg, each shown by the area picker by its name and chosen by its code.
 */
public class AddressListBeans {
    /**
     * Null, not empty, when the answer has no addressList.
     */
    public List<AddressList> addressList;

    /**
     * The picker shows getCityName and hands back getCityId, the area code.
     */
    public static class AddressList implements CityInterface {
        public String code;
        public String name;

        @Override
        public String getCityName() {
            return name;
        }

        @Override
        public String getCityId() {
            return code;
        }
    }
}
