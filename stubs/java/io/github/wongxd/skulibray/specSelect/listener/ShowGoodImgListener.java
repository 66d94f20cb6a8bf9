// Stand-in for the SKU library (io.github.wongxd.skulibray), written for this project from the app's calls.
package io.github.wongxd.skulibray.specSelect.listener;

import android.widget.ImageView;

/** Loads a goods picture into the spec chooser's image view (the app does it with Glide). */
public interface ShowGoodImgListener {
    void displayImg(ImageView imgView, String url);
}
