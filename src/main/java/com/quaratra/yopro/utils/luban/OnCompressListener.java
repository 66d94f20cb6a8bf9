package com.quaratra.yopro.utils.luban;

import java.io.File;

/**
 * Told on the main thread how a {@link Luban} compression goes.
 */
public interface OnCompressListener {

    /** The compression is starting. */
    void onStart();

    /** The compressed picture, a JPEG in the app's cache folder. */
    void onSuccess(File file);

    /** The picture could not be read or written. */
    void onError(Throwable e);
}
