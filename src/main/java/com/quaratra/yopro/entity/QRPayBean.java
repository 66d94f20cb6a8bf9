/*
 * Four payment strings made Parcelable so that Android can pass them through a Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (orderPayNum,
 * orderPayPic, orderpayTime, orderPayType); changing the order on one side puts values into the
 * wrong fields. CREATOR is the static hook Android uses to rebuild instances, and the public
 * no-arg constructor lets code build one directly.
 */
package com.quaratra.yopro.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class QRPayBean implements Parcelable {

    public String orderPayNum;
    public String orderPayPic;
    public String orderpayTime;
    public String orderPayType;

    public QRPayBean() {

    }


    protected QRPayBean(Parcel in) {
        orderPayNum = in.readString();
        orderPayPic = in.readString();
        orderpayTime = in.readString();
        orderPayType = in.readString();
    }

    public static final Creator<QRPayBean> CREATOR = new Creator<QRPayBean>() {
        @Override
        public QRPayBean createFromParcel(Parcel in) {
            return new QRPayBean(in);
        }

        @Override
        public QRPayBean[] newArray(int size) {
            return new QRPayBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the read order in QRPayBean(Parcel).
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(orderPayNum);
        parcel.writeString(orderPayPic);
        parcel.writeString(orderpayTime);
        parcel.writeString(orderPayType);
    }
}
