/*
 * Sends a broadcast whose action is type and whose "flag" extra carries toType.
 */
package com.quaratra.yopro.ui;

import android.content.Context;
import android.content.Intent;

public class SendBroadCast {
    public static void mSendBroadCast(Context context, String type, String toType){
        Intent intentBroad = new Intent();
        intentBroad.setAction(type);
        intentBroad.putExtra("flag",toType);
        context.sendBroadcast(intentBroad);
    }
}
