// Stand-in for cc.shinichi.library (BigImageViewer image preview), written for this project from the app's calls.
package cc.shinichi.library.view.listener;

import android.view.View;

/**
 * Loading of a picture: view is the progress layout given to ImagePreview.setProgressLayoutId,
 * shown over the picture while it loads.
 */
public interface OnOriginProgressListener {
    void progress(View view, int progress);

    void finish(View view);
}
