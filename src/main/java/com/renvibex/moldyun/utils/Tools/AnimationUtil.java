/*
 * Builds ready-made view animations: two vertical slides, a half-turn rotation and a staggered
 * entrance for list items. Each call returns a new object that the caller starts or attaches
 * itself.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

import com.renvibex.moldyun.R;

/**
 * Description 动画特效控制类
 */
public class AnimationUtil {

    private static final String TAG = "AnimationUtil";

    /**
     *Y从0.0移到1.0，从顶部移动到底部
     */
    public static TranslateAnimation moveToViewBottom() {
        // Offsets are relative to the view's own size, so Y moving to 1.0 shifts it down by its
        // full height over 900 ms, for example 200 px for a view 200 px tall.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
        0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
        Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(900);
        return mHiddenAction;
    }
    /**
     * 从Y从1.0到0.0，从底部移动到顶部
     */
    public static TranslateAnimation moveToViewLocation() {
        // Mirrors moveToViewBottom: the view starts one height below and returns to its laid-out
        // position in the same 900 ms.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mHiddenAction.setDuration(900);
        return mHiddenAction;
    }
    /**
     * 固定从0度旋转到-180度，以自身中心为轴；只使用fillAfter参数
     */
    public static RotateAnimation rotateAnimation(float fromDegrees, float toDegrees, float pivotXValue, float pivotYValue, boolean fillAfter){
        RotateAnimation rotateAnimation = new RotateAnimation(
                0.0f,-180.0f,
                Animation.RELATIVE_TO_SELF,0.5f,
                Animation.RELATIVE_TO_SELF,0.5f);
        // With fillAfter true, the view stays flipped after the 180 ms turn ends.
        rotateAnimation.setDuration(180);
        rotateAnimation.setFillAfter(fillAfter);
        return rotateAnimation;
    }
    /**
     * 初始化动画
     */
    public static LayoutAnimationController initListItemAnim(Context mContext) {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.item_anim);
        LayoutAnimationController lac = new LayoutAnimationController(animation);
        lac.setOrder(LayoutAnimationController.ORDER_NORMAL);
        // The delay is a fraction of the item animation's duration, so each child, in index order,
        // starts 0.3 of that duration after the one before it.
        lac.setDelay(0.3f);
        return lac;
    }
}
