/*
 * Drives an auto-advancing page carousel on a HomeFragment through a message queue: each
 * MSG_UPDATE_IMAGE moves the pager one page on and posts the next advance 5000 ms later. It holds
 * the fragment only weakly and keeps the page index in currentItem, which MSG_PAGE_CHANGED
 * overwrites after a manual swipe. Pausing works by not reposting, since every message first
 * cancels any pending advance.
 */
package com.renvibex.moldyun.app;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.renvibex.moldyun.main.home.ui.HomeFragment;

import java.lang.ref.WeakReference;

public class ImageHandler extends Handler {

    /**
     * 请求更新显示的View
     */
    public static final int MSG_UPDATE_IMAGE  = 1;
    /**
     * 请求暂停轮播
     */
    public static final int MSG_KEEP_SILENT   = 2;
    /**
     * 请求恢复轮播
     */
    public static final int MSG_BREAK_SILENT  = 3;
    /**
     * 记录最新的页号，当用户手动滑动时需要记录新页号，否则会使下一个视图滑动到极端
     */
    public static final int MSG_PAGE_CHANGED  = 4;

    //轮播间隔时间,This time can be adjusted appropriately
    public static final long MSG_DELAY = 5000;

    //使用弱引用避免Handler泄露.这里的泛型参数可以不是Activity，也可以是Fragment等
    private WeakReference<HomeFragment> weakReference;
    private int currentItem = 0;

    public ImageHandler(WeakReference<HomeFragment> wk){
        weakReference = wk;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.d("ImageHandler:" , "receive message "+msg.what);
        HomeFragment fragment = weakReference.get();//获取弱引用的HomeFragment
        if(fragment == null){
            //HomeFragment已经回收，无需再处理UI了
            return ;
        }
        // Clearing pending MSG_UPDATE_IMAGE messages on fragment.handler_image before the switch
        // means MSG_PAGE_CHANGED and MSG_KEEP_SILENT also stop the loop until MSG_BREAK_SILENT
        // restarts it; for example, at page 3 a swipe sends arg1 5, and the next advance shows
        // page 6.
        if(fragment.handler_image.hasMessages(MSG_UPDATE_IMAGE)){
            fragment.handler_image.removeMessages(MSG_UPDATE_IMAGE);
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                currentItem++;
                fragment.mViewpage.setCurrentItem(currentItem);
                //准备下次播放
                fragment.handler_image.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,MSG_DELAY);
                break;
            case MSG_KEEP_SILENT:
                //只要不发送消息就暂停了
                break;
            case MSG_BREAK_SILENT:
                fragment.handler_image.sendEmptyMessageDelayed(MSG_UPDATE_IMAGE,MSG_DELAY);
                break;
            case MSG_PAGE_CHANGED://记录当前的页号，避免播放的时候页面显示不正确。
                currentItem = msg.arg1;
                break;
            default:
                break;
        }
    }
}
