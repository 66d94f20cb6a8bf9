// Stand-in for RollViewPager (com.jude.rollviewpager), written for this project from the app's calls.
package com.jude.rollviewpager;

/** Told the real (not looped) position of a banner page that was tapped. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
