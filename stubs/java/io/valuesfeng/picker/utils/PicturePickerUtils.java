// Stand-in for the gallery picker io.valuesfeng.picker, written for this project from the app's
// calls: reads the chosen images out of the picker's result Intent.
package io.valuesfeng.picker.utils;

import android.content.Intent;
import android.net.Uri;

import io.valuesfeng.picker.Picker;

import java.util.ArrayList;
import java.util.List;

public final class PicturePickerUtils {
    private PicturePickerUtils() {
    }

    /** The chosen images' Uris; empty when the Intent holds none. */
    public static List<Uri> obtainResult(Intent data) {
        ArrayList<Uri> list = data == null ? null
                : data.<Uri>getParcelableArrayListExtra(Picker.EXTRA_RESULT_SELECTION);
        return list == null ? new ArrayList<Uri>() : list;
    }
}
