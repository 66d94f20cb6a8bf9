// Stand-in for cc.shinichi.library (BigImageViewer image preview), written for this project from the app's calls.
package cc.shinichi.library.view.listener;

import android.view.View;

/** A tap on the picture shown at position. */
public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
