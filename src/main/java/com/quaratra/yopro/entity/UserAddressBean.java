package com.quaratra.yopro.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Address that can be passed between Android components through a Parcel.
 */
public class UserAddressBean implements Parcelable{
    private String addressArea;
    private String addressDetail;
    private String addressIds;
    private String defaultType;
    private String insertTime;
    private String userAddressId;
    private String userId;
    private String userName;
    private String userPhone;

    /**
     * createFromParcel reads the strings in exactly the order writeToParcel writes them, with
     * insertTime last. Reordering either side without the other puts values into the wrong fields.
     */
    public static final Parcelable.Creator<UserAddressBean> CREATOR = new Parcelable.Creator<UserAddressBean>() {
        /**
         * Create a new instance of the Parcelable class, instantiating it
         * from the given Parcel whose data had previously been written by
         * Parcelable#writeToParcel Parcelable.writeToParcel().
         *
         * @param source The Parcel to read the object's data from.
         * @return Return a new instance of the Parcelable class.
         */
        @Override
        public UserAddressBean createFromParcel(Parcel source) {
            // Uses the implicit no-argument constructor and sets the private fields directly,
            // which works because this code is inside the class.
            UserAddressBean bean = new UserAddressBean();
            bean.addressArea=source.readString();
            bean.addressDetail=source.readString();
            bean.addressIds=source.readString();
            bean.defaultType=source.readString();
            bean.userAddressId=source.readString();
            bean.userId=source.readString();
            bean.userName=source.readString();
            bean.userPhone=source.readString();
            bean.insertTime=source.readString();
            return bean;
        }

        /**
         * Create a new array of the Parcelable class.
         *
         * @param size Size of the array.
         * @return Returns an array of the Parcelable class, with every entry
         * initialized to null.
         */
        @Override
        public UserAddressBean[] newArray(int size) {
            return new UserAddressBean[size];
        }
    };

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     *              May be 0 or {@link #PARCELABLE_WRITE_RETURN_VALUE}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the same nine strings, in the same order, that createFromParcel reads. Null
        // values are allowed by writeString.
        dest.writeString(addressArea);
        dest.writeString(addressDetail);
        dest.writeString(addressIds);
        dest.writeString(defaultType);
        dest.writeString(userAddressId);
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userPhone);
        dest.writeString(insertTime);

    }

    /**
     * The getter and setter names use underscores while the fields use camelCase. Anything that
     * maps by property name sees address_area and so on, not the field names.
     */
    public String getAddress_area() {
        return addressArea;
    }

    public void setAddress_area(String addressArea) {
        this.addressArea = addressArea;
    }

    public String getAddress_detail() {
        return addressDetail;
    }

    public void setAddress_detail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddress_ids() {
        return addressIds;
    }

    public void setAddress_ids(String addressIds) {
        this.addressIds = addressIds;
    }

    public String getDefault_type() {
        return defaultType;
    }

    public void setDefault_type(String defaultType) {
        this.defaultType = defaultType;
    }

    public String getUser_address_id() {
        return userAddressId;
    }

    public void setUser_address_id(String userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String userId) {
        this.userId = userId;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String userName) {
        this.userName = userName;
    }

    public String getUser_phone() {
        return userPhone;
    }

    public void setUser_phone(String userPhone) {
        this.userPhone = userPhone;
    }

}
