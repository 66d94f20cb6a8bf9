// Stand-in for StackLabelView (com.kongzue.stacklabelview), written for this project from the app's calls.
package com.kongzue.stacklabelview.interfaces;

import android.view.View;

/**
 * A tap on one label of a {@link com.kongzue.stacklabelview.StackLabel}: its index in the list,
 * the label's view and its text.
 */
public interface OnLabelClickListener {
    void onClick(int index, View v, String label);
}
