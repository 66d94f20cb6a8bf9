package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * Wraps a screen's content (its children from XML) and can swap it for a full-size state page:
 * network error, nothing found, no records, no search results or no comments. showContent brings
 * the content back with each child's own visibility.
 * <p>
 * Each show method takes the listener run when the state page is tapped: on the error page the
 * tap retries, on the no-records page it leads to the shop. The content is shown at first.
 */
public class ProgressLayout extends FrameLayout {

    private View stateView;
    private TextView stateText;
    private TextView stateButton;
    private boolean contentShown = true;

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows the content again and hides any state page.
     */
    public void showContent() {
        // Runs even when the content is already shown, so no state page lingers, and its listeners
        // are let go.
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
            stateView.setOnClickListener(null);
            stateButton.setOnClickListener(null);
        }
        // Visibilities are restored once per hide; a second call returns here before touching the
        // children.
        if (contentShown) {
            return;
        }
        contentShown = true;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == stateView) {
                continue;
            }
            // Only children hidden by hideContent carry the tag, so children added while a state
            // page was up keep the visibility they have.
            Object saved = child.getTag(R.id.praise_progress_saved_visibility);
            if (saved instanceof Integer) {
                child.setVisibility((Integer) saved);
                child.setTag(R.id.praise_progress_saved_visibility, null);
            }
        }
    }

    /**
     * Network or server error page with a retry button; the listener runs on a tap on the page or
     * the button.
     */
    public void showNetError(OnClickListener retryListener) {
        showState(R.string.praise_progress_net_error, R.string.praise_progress_retry, retryListener);
    }

    /**
     * Empty page for a list with nothing in it.
     */
    public void showNone(OnClickListener listener) {
        showState(R.string.praise_progress_none, 0, listener);
    }

    /**
     * Empty page for records the user has not made yet (history, collections), with a button
     * leading on; the listener runs on a tap on the page or the button.
     */
    public void showNoCollection(OnClickListener listener) {
        showState(R.string.praise_progress_no_collection, R.string.praise_progress_go_shopping, listener);
    }

    /**
     * Empty page for a search that found nothing.
     */
    public void showSearch(OnClickListener listener) {
        showState(R.string.praise_progress_search, 0, listener);
    }

    /**
     * Empty page for an item without comments.
     */
    public void showNoComments(OnClickListener listener) {
        showState(R.string.praise_progress_no_comments, 0, listener);
    }

    private void showState(int textRes, int buttonRes, OnClickListener listener) {
        ensureStateView();
        hideContent();
        stateText.setText(textRes);
        if (buttonRes != 0) {
            stateButton.setText(buttonRes);
            stateButton.setVisibility(View.VISIBLE);
            stateButton.setOnClickListener(listener);
        } else {
            stateButton.setVisibility(View.GONE);
            stateButton.setOnClickListener(null);
        }
        stateView.setOnClickListener(listener);
        // Stays clickable with a null listener so taps do not reach views behind the page.
        stateView.setClickable(true);
        stateView.setVisibility(View.VISIBLE);
        // Keeps the page above children added after it was inflated.
        stateView.bringToFront();
    }

    private void hideContent() {
        if (!contentShown) {
            return;
        }
        // Set before the loop so a second show while a page is up saves nothing; the visibilities
        // saved the first time, not GONE, are the ones restored.
        contentShown = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == stateView) {
                continue;
            }
            child.setTag(R.id.praise_progress_saved_visibility, child.getVisibility());
            child.setVisibility(View.GONE);
        }
    }

    private void ensureStateView() {
        if (stateView != null) {
            return;
        }
        // Inflated on first use only, with this as parent for its layout params but not attached;
        // addView below attaches it at full size.
        stateView = LayoutInflater.from(getContext()).inflate(R.layout.praise_progress_state, this, false);
        stateText = (TextView) stateView.findViewById(R.id.praise_progress_state_text);
        stateButton = (TextView) stateView.findViewById(R.id.praise_progress_state_button);
        addView(stateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
