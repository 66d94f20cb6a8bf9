// Stand-in for cc.shinichi.library (BigImageViewer image preview), written for this project from the app's calls.
package cc.shinichi.library.view.listener;

import android.view.View;

/** A long press on the picture shown at position; true when it was handled. */
public interface OnBigImageLongClickListener {
    boolean onLongClick(View view, int position);
}
