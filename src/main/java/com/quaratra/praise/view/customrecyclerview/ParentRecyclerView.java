/*
 * Links a vertical list with a nested pager whose pages hold child lists, so one drag moves the
 * outer list until the pager container sticks at stickyHeight, and then moves the inner list.
 * Touch interception is decided once per gesture on ACTION_DOWN and kept in
 * doNotInterceptTouchEvent. Nested pre-scroll callbacks split each dy between the two lists and
 * fire viewShow/viewHide when the container's pinned state changes. The container height is kept
 * at this view's height minus stickyHeight, so a pinned container fills the rest of the view. The
 * pager and container must be set before any linking takes effect.
 */
package com.quaratra.praise.view.customrecyclerview;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.praise.common_util.R;

import java.lang.reflect.Field;

/**
 * 主RecyclerView
 * 负责和子ViewPager滑动的联动效果
 * 负责控制是否拦截子ViewPager里面的recyclerView的滑动
 */
public class ParentRecyclerView extends BaseRecyclerView implements NestedScrollingParent2 {

    /**
     * 子容器吸顶时距离顶部的高度
     */
    private int stickyHeight;
    /**
     * 内部的子ViewPager
     */
    private ViewPager innerViewPager;
    /**
     * 子ViewPager整体带Tab切换页的容器
     */
    private View childPagerContainer;
    /**
     * 是否禁止ParentRecyclerView拦截事件
     */
    private boolean doNotInterceptTouchEvent;

    /**
     * 用于判断viewPager是否已滑到顶部,并且避免多次回调
     */
    int isShow = 1;
    /**
     * Each flag is 1 while its callback may fire once. It is raised after firing and reset to 1
     * when the opposite state is reached, so repeated scroll events do not repeat the callback.
     */
    int isHide = 1;

    ParentRecyclerViewState recyclerViewState;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Over-scroll effects are turned off, and descendants are blocked from taking focus before
        // this view.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // The decision is made only on ACTION_DOWN and stays in place for the gesture's later MOVE
        // and UP events. Any running fling on either list is stopped so the new touch starts from
        // rest.
        if ((e.getAction() == MotionEvent.ACTION_DOWN)) {
            ChildRecyclerViews childRecyclerView = findCurrentChildRecyclerView();
            doNotInterceptTouchEvent = doNotInterceptTouch(e.getRawY(), childRecyclerView);
            stopFling();
            if (childRecyclerView != null) {
                childRecyclerView.stopFling();
            }
        }

        if (doNotInterceptTouchEvent) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    private boolean doNotInterceptTouch(float rawY, ChildRecyclerViews innerRecyclerView) {
        // With no child list, no container, or a detached child, the parent keeps its normal
        // interception.
        if (innerRecyclerView == null || childPagerContainer == null || !ViewCompat.isAttachedToWindow(innerRecyclerView)) {
            return false;
        }

        int rr[] = new int[]{0, 0};
        innerRecyclerView.getLocationOnScreen(rr);
        // A touch below the child list's top edge on screen is left to the child. Above it, the
        // child gets the touch only while the container is pinned.
        if (rawY > rr[1]) {
            return true;
        }

        //滑动到内部的ViewPager里面那个RecyclerView处理滑动
        //那么就让子RecyclerView处理事件传递，主RecyclerView不拦截
        return childPagerContainer.getTop() == stickyHeight;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Every nested scroll is accepted, whatever the axis or type, so onNestedPreScroll sees
        // every child scroll.
        return true;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {

    }

    @Override
    public void onStopNestedScroll(View target, int type) {

    }

    /**
     * 下面是实现父RecyclerView和子RecyclerView滑动联动效果的代码
     */

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        if (target instanceof ChildRecyclerViews) {
            int consumedY = dy;
            ChildRecyclerViews childRecyclerView = (ChildRecyclerViews) target;
            int innerDy = childRecyclerView.computeVerticalScrollOffset();

            // Unpinned: by default the parent takes all of dy. Example: top=150, sticky=100, dy=80
            // gives 150-80=70<100, so the parent takes only 50 and the child gets 30.
            if (childPagerContainer.getTop() > stickyHeight) {
                //未滑到顶部的时候
                //父RecyclerView先消费掉滑动
                if (innerDy > 0 && dy < 0) {
                    //子RecyclerView的偏移量大于0，说明内部的RecyclerView已经滑动了，但并没有在初始位置
                    //且当前是向下滑动的,那么父RecyclerView就不需要消费了
                    consumedY = 0;
                } else {
                    if (childPagerContainer.getTop() - dy < stickyHeight) {
                        //向上滑动的时候,如果滑动之后就要超出顶部，那么父RecyclerView消费掉刚好可以滑到顶部的距离
                        consumedY = childPagerContainer.getTop() - stickyHeight;
                    }
                }
            } else if (childPagerContainer.getTop() == stickyHeight) {
                //滑动到顶部之后
                //子RecyclerView先消费掉滑动，再父RecyclerView
                if (-consumedY >= innerDy) {
                    // Pinned and moving down: the parent takes only what the child cannot.
                    // Example: innerDy=30, dy=-50 gives consumedY=-20, and the child is left
                    // exactly -30 to return to offset 0. Upward dy always leaves innerDy greater
                    // than -dy, so it falls to 0.
                    consumedY = dy + innerDy;
                } else {
                    consumedY = 0;
                }
            }

            if (consumedY != 0) {
                consumed[1] = consumedY;
                scrollBy(0, consumedY);
            }
        }

        // A top equal to stickyHeight or 0 counts as hidden; any top above stickyHeight counts as
        // shown.
        if (this.recyclerViewState != null && childPagerContainer != null) {
            if (childPagerContainer.getTop() == stickyHeight || childPagerContainer.getTop() == 0) {
                isHide = 1;
                if (this.isShow == 1) {
                    this.recyclerViewState.viewHide();
                    this.isShow++;
                }
            } else if (childPagerContainer.getTop() > stickyHeight) {
                isShow = 1;
                if (this.isHide == 1) {
                    this.recyclerViewState.viewShow();
                    this.isHide++;
                }
            }
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE) {
            //主RecyclerView停下惯性滑动的时候，让当前子RecyclerView基于剩余速度继续fling
            int velocityY = this.getVelocityY();
            // Only positive leftover velocity from the base class is handed to the current child
            // list as a new fling.
            if (velocityY > 0) {
                ChildRecyclerViews childRecyclerView = findCurrentChildRecyclerView();
                if (childRecyclerView != null) {
                    childRecyclerView.fling(0, velocityY);
                }
            }
        }
    }

    private ChildRecyclerViews findCurrentChildRecyclerView() {
        if (innerViewPager != null) {
            try {
                int currentItem = innerViewPager.getCurrentItem();

                for (int i = 0; i < innerViewPager.getChildCount(); i++) {
                    View child = innerViewPager.getChildAt(i);

                    // ViewPager keeps the page index in a non-public LayoutParams field, so it is
                    // read by reflection. Decor views such as tabs are skipped.
                    ViewPager.LayoutParams layoutParams = (ViewPager.LayoutParams) child.getLayoutParams();
                    Field field = layoutParams.getClass().getDeclaredField("position");
                    field.setAccessible(true);
                    int position = (int) field.get(layoutParams);

                    if (!layoutParams.isDecor && currentItem == position) {
                        if (child instanceof ChildRecyclerViews) {
                            return (ChildRecyclerViews) child;
                        } else {
                            // A page that is not itself a child list may hold one under this tag.
                            View cacheChild = (View) child.getTag(R.id.tag_saved_child_recycler_view);
                            if (cacheChild instanceof ChildRecyclerViews) {
                                return (ChildRecyclerViews) cacheChild;
                            }
                        }
                    }

                }
            } catch (Throwable e) {
                // A failed lookup, such as a reflection error, is logged, and the method returns
                // null.
                e.printStackTrace();
            }
        }

        return null;
    }

    protected void setInnerViewPager(ViewPager innerViewPager) {
        this.innerViewPager = innerViewPager;
    }

    /**
     * tab+pager容器
     *
     * @param childPagerContainer
     */
    protected void setChildPagerContainer(View childPagerContainer) {
        // The height is adjusted only when the container changes, and it is posted to a later
        // message rather than run now.
        if (this.childPagerContainer != childPagerContainer) {
            this.childPagerContainer = childPagerContainer;

            this.post(new Runnable() {
                @Override
                public void run() {
                    adjustChildPagerContainerHeight();
                }
            });
        }
    }

    public void setStickyHeight(int height) {
        int originHeight = stickyHeight;
        // The scroll offset moves by the old height minus the new one. Example: 0 to 100 gives
        // scrollBy(0,-100) after the resize.
        int diffHeight = originHeight - height;
        this.stickyHeight = height;
        this.adjustChildPagerContainerHeight();
        this.post(new Runnable() {
            @Override
            public void run() {
                scrollBy(0, diffHeight);
            }
        });
    }

    private void adjustChildPagerContainerHeight() {
        if (childPagerContainer != null) {
            ViewGroup.LayoutParams layoutParams = childPagerContainer.getLayoutParams();
            // Example: height 1800 with stickyHeight 100 makes the container 1700 tall. Layout
            // params are set only when the height differs, which avoids needless relayouts.
            int layoutHeight = getHeight() - stickyHeight;
            if (layoutHeight != layoutParams.height) {
                layoutParams.height = layoutHeight;
                childPagerContainer.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Registers the listener that onNestedPreScroll calls. Passing null stops the callbacks.
     */
    public void getParentRecyclerViewState(ParentRecyclerViewState recyclerViewState) {
        this.recyclerViewState = recyclerViewState;
    }

    /**
     * viewShow is called when the container moves below stickyHeight. viewHide is called when it
     * reaches stickyHeight or a top of 0.
     */
    public interface ParentRecyclerViewState {
        void viewShow();

        void viewHide();
    }

}
