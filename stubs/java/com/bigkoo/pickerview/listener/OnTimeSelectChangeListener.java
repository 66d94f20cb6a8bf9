// Stand-in for com.bigkoo.pickerview (Android-PickerView), written for this project from the app's calls.
package com.bigkoo.pickerview.listener;

import java.util.Date;

/** Called each time a wheel moves, with the time the wheels now show. */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
