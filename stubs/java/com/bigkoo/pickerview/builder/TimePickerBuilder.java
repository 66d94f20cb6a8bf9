// Stand-in for com.bigkoo.pickerview (Android-PickerView), written for this project from the app's calls.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

/**
 * Sets up a {@link TimePickerView}: which wheels it has (year, month, day, hours, minutes,
 * seconds), its button colours, whether it is a dialog, and its listeners.
 */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener selectListener;
    OnTimeSelectChangeListener changeListener;
    View.OnClickListener cancelListener;
    boolean[] type = {true, true, true, false, false, false};
    int submitColor = 0xFF057DFF;
    int cancelColor = 0xFF057DFF;
    boolean dialog;
    int itemVisibleCount = 7;
    float lineSpacingMultiplier = 1.6f;
    boolean alphaGradient;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.selectListener = listener;
    }

    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        changeListener = listener;
        return this;
    }

    /** Which wheels show: year, month, day, hours, minutes, seconds (six booleans). */
    public TimePickerBuilder setType(boolean[] type) {
        if (type == null || type.length != 6) {
            throw new IllegalArgumentException("type must have six booleans");
        }
        this.type = type.clone();
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /** true: the picker is a dialog of its own; false: it slides over the activity's content. */
    public TimePickerBuilder isDialog(boolean dialog) {
        this.dialog = dialog;
        return this;
    }

    public TimePickerBuilder addOnCancelClickListener(View.OnClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** How many rows a wheel shows; an even count is raised by one so one row is in the middle. */
    public TimePickerBuilder setItemVisibleCount(int count) {
        itemVisibleCount = count % 2 == 0 ? count + 1 : count;
        return this;
    }

    /** The height of a row as a multiple of its text size. */
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }

    /** Rows away from the middle fade out. */
    public TimePickerBuilder isAlphaGradient(boolean gradient) {
        alphaGradient = gradient;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, selectListener, changeListener, cancelListener, type, submitColor,
                cancelColor, dialog, itemVisibleCount, lineSpacingMultiplier, alphaGradient);
    }
}
