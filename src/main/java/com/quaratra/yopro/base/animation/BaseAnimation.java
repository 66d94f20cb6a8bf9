/*
 * Contract for view animations: implementers return animators for a view.
 */
package com.quaratra.yopro.base.animation;

import android.animation.Animator;
import android.view.View;

/*
* 动画的基接口
*
* */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
