/*
 * Detects the soft keyboard opening and closing by comparing the window's visible height on each
 * global layout pass. A root view must be registered first, either the fragment's view or the
 * activity's decor view; otherwise setSoftKeyBoardListener does nothing. The first layout pass
 * only records a baseline height. After that, a drop or rise of more than 200 pixels is reported
 * with its size and becomes the new baseline. An attach-state listener re-adds the layout listener
 * when the view is attached and drops it when the view is detached.
 */
package com.renvibex.moldyun.utils.Tools;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

public class SoftKeyBoardManger {
    private View rootView;
    /**
     * Last reported visible height in pixels; 0 means no baseline yet. Registering a new listener
     * does not reset it.
     */
    int rootViewVisibleHeight;
    /**
     * The view the current listeners were added to, kept so they can be removed later even if
     * rootView has since been re-registered.
     */
    private View listenerView;
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    private View.OnAttachStateChangeListener attachStateListener;

    public SoftKeyBoardManger() {

    }

    public void registerFragment(Fragment fragment) {
        // getView() is null before the fragment's view is created, in which case a later
        // setSoftKeyBoardListener call returns without registering.
        rootView = fragment.getView();
    }

    public void registerActivity(Activity activity) {
        rootView = activity.getWindow().getDecorView();
    }

    public void setSoftKeyBoardListener(OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {

        if (rootView == null) {
            return;
        }

        // Unregisters any earlier pair of listeners so that repeated calls do not stack callbacks.
        removeSoftKeyBoardListener();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //获取当前根视图在屏幕上显示的大小
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();

                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度没有变化，可以不用处理
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }

                //根视图显示高度变小，可能键盘弹出了
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }

                    rootViewVisibleHeight = visibleHeight;
                    return;
                }

                //根视图显示高度变大，键盘关闭了
                if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
            }
        };
        View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing before adding keeps the layout listener registered only once after a
                // re-attach.
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                v.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
        listenerView = rootView;
        globalLayoutListener = layoutListener;
        attachStateListener = attachListener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        rootView.addOnAttachStateChangeListener(attachListener);
    }

    private void removeSoftKeyBoardListener() {
        if (listenerView == null) {
            return;
        }
        listenerView.removeOnAttachStateChangeListener(attachStateListener);
        listenerView.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        listenerView = null;
        globalLayoutListener = null;
        attachStateListener = null;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
