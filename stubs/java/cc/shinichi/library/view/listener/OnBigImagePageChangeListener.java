// Stand-in for cc.shinichi.library (BigImageViewer image preview), written for this project from the app's calls.
package cc.shinichi.library.view.listener;

/** The preview's pager moving from picture to picture (the ViewPager callbacks). */
public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
