// Stand-in for the gallery picker io.valuesfeng.picker, written for this project from the app's
// calls. The picker's gallery and camera screens can't run here: forResult tells the user so and
// opens nothing, and the caller's onActivityResult is not called.
package io.valuesfeng.picker;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import io.valuesfeng.picker.engine.GlideEngine;

public final class Picker {
    /**
     * The extra of the result Intent that holds the chosen images (an ArrayList of Uri), as
     * PicturePickerUtils.obtainResult reads it.
     */
    public static final String EXTRA_RESULT_SELECTION = "io.valuesfeng.picker.result_selection";

    private static final String TAG = "Picker";

    private final Activity activity;
    private int count = 1;
    private boolean camera;

    private Picker(Activity activity) {
        this.activity = activity;
    }

    public static Picker from(Activity activity) {
        return new Picker(activity);
    }

    /** How many images may be chosen. */
    public Picker count(int count) {
        this.count = count;
        return this;
    }

    /** Whether the camera may take the picture. */
    public Picker enableCamera(boolean enable) {
        this.camera = enable;
        return this;
    }

    /** The loader of the gallery's thumbnails. */
    public Picker setEngine(GlideEngine engine) {
        // The engine is not kept here, since no gallery opens to load thumbnails with it.
        return this;
    }

    /** Would open the gallery, with the result to onActivityResult(requestCode). */
    public void forResult(int requestCode) {
        Log.i(TAG, "gallery picker asked for " + count + " image(s), camera " + camera
                + ", request " + requestCode + ": it can't run here");
        Toast.makeText(activity, "此环境无法打开相册", Toast.LENGTH_SHORT).show();
    }
}
