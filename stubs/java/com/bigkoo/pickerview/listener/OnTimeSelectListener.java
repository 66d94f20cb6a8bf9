// Stand-in for com.bigkoo.pickerview (Android-PickerView), written for this project from the app's calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called when the user confirms a time; v is the picker's view. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
