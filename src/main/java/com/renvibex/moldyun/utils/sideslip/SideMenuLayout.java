/*
 * Builds a filter side menu as a RelativeLayout: the constructor inflates one of three layouts by
 * view type, binds the list found in it to a SideMenuApdater, and hooks the confirm and cancel
 * buttons to a CloseMenuCallBack. Callers feed rows through setSideMenuData, which hands the
 * adapter both the rows and the current FiltrateListener, so setFiltrateListener must come first
 * for the adapter to get it. setDrawerListener attaches to a DrawerLayout to keep isSideOpen in
 * step and, if asked, hide the keyboard on close.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.view.customview.CustomEventListView;

import java.util.List;

public class SideMenuLayout  extends RelativeLayout {
    private String mTag = "SideMenuLayout";
    private Context mCtx;
    private SideMenuApdater apdater;
    private List<SideMenuData> sideMenuDataslist;
    private CustomEventListView mListView;
    private TextView mConfirm,mCancle;
    private LinearLayout sideBtRoot;
    private FiltrateListener mListener;
    private Button mBt_reset;
    public static final int MULTISELECT =0;//多选   SELECTONE 单选  SELECTFIVE 表示最大选中五个
    public static final int SELECTONE =1;//
    public static final int SELECTFIVE =5;//
    /**
     * Static, so one value is shared by every SideMenuLayout; SideMenuRVApdater reads it to pick
     * its row layout. Of the constructors here, only the two-argument one writes it.
     */
    public static int VIEWTPYE;//初始化类型
    public static int MCHECKUNM;//初始化类型
    public static final int DEFAULT_VIEW =1000;//默认视图
    public static final int ONE_LEVEL_LIETENER =1001;//一级监听,主要用于外部监听 选中后做相应业务需求
    public static final int SECONE_LEVEL_LIETENER =1002;//二级监听 ,主要用于关联选中子条目
    public static final int ONE_DATE_VIEW =1001;//单日期控件视图
    public static final int RANGE_DATE_VIEW =1002;//区间日期控件视图
    public static final int SIZE_VALUE_VIEW =1003;//大小值日期控件视图

    /**
     * Compared against the view type in inflateView; any value other than VERTICAL or TOP,
     * HORIZONTAL included, gets the landscape layout.
     */
    public static int TOP =2 ; //上面
    public static  int VERTICAL =0; //垂直方向
    public static  int HORIZONTAL =1;//水平方向
    /**
     * Starts false and changes only through the drawer listener installed by setDrawerListener, so
     * it stays false if that method is never called.
     */
    private boolean isSideOpen =false;

    public boolean isSideOpen() {
        return isSideOpen;
    }


    /**
     * Inflates the horizontal layout but leaves the static VIEWTPYE untouched, so rows built by
     * SideMenuRVApdater follow whatever value was last stored there, 0 (VERTICAL) if nothing has
     * assigned it.
     */
    public SideMenuLayout(Context context) {
        super(context);
        mCtx = context;
        inflateView(HORIZONTAL);
    }
    /**
     * Stores the type in the static VIEWTPYE before inflating, which also affects the row layout
     * of adapters created afterwards for other instances.
     */
    public SideMenuLayout(Context context,int aViewTpye) {
        super(context);
        mCtx = context;
        VIEWTPYE =aViewTpye;
        inflateView(aViewTpye);
    }
    private boolean isHintKB = false;
    /**
     * 关闭侧边栏是否隐藏键盘
     * @param isHintKB
     */
    public void setDrawerColseHintKB(boolean isHintKB){
        // Read in onDrawerClosed, so it only takes effect once setDrawerListener has attached the
        // listener.
        this.isHintKB = isHintKB;
    }
    /**
     * 监听侧边栏的打开和关闭
     * @param swipeLayout
     */
    public void setDrawerListener(DrawerLayout swipeLayout) {
        // DrawerLayout.setDrawerListener keeps a single listener, so this replaces any listener
        // set earlier on the same drawer.
        swipeLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Logger.v(mTag, "onDrawerSlide");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Logger.v(mTag, "onDrawerOpened");
                isSideOpen = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Logger.v(mTag, "onDrawerClosed");
                // Hiding the keyboard casts the context to Activity, so it requires that this view
                // was built with an Activity context.
                if(isHintKB)
                AppUtil.hintKb((Activity) mCtx);

                isSideOpen = false;
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Logger.v(mTag, "onDrawerStateChanged");
            }
        });
    }
    /**
     * 外部设置监听
     * @param aListener
     */
    public void setFiltrateListener(FiltrateListener aListener){
        this.mListener = aListener;

    }

    /**
     * Relies on apdater, which inflateView creates in both constructors. The adapter receives
     * mListener as it is at this moment; a listener set later is not passed on until this is
     * called again.
     */
    public void setSideMenuData(List<SideMenuData> dataList){
        this.sideMenuDataslist =dataList;
        apdater.setMenuDataList(dataList);
        apdater.setFiltrateListener(mListener);
        apdater.notifyDataSetChanged();
    }

    public void notifyDataSetChanged(){
        apdater.notifyDataSetChanged();
    }
    /**
     * Every layout must contain side_list, since mListView is used without a null check; the
     * confirm, cancel and button root views are optional and guarded in setEvent.
     */
    private void inflateView(int viewType) {
       //定义当前view的类型（垂直、上面和水平）
        if(viewType == VERTICAL){
            View.inflate(getContext(), R.layout.sideslip_menu_layout_vertical, this);
        }else if(viewType == TOP){
            View.inflate(getContext(), R.layout.topside_menu_layout, this);
        }else{
            View.inflate(getContext(), R.layout.sideslip_menu_layout_land, this);
        }

        mListView =(CustomEventListView) findViewById(R.id.side_list);
        mConfirm = (TextView) findViewById(R.id.side_affirm);
        mCancle = (TextView) findViewById(R.id.side_cancel);
        sideBtRoot = (LinearLayout) findViewById(R.id.side_bt_root);
        apdater = new SideMenuApdater(mCtx);
        mListView.setAdapter(apdater);
        setEvent();
    }
    /**
     * Confirm reports true and cancel false to the close callback; both clicks do nothing while no
     * callback is set.
     */
    private void setEvent() {
        if(mConfirm !=null)
            mConfirm .setOnClickListener(v -> {
                if(menuCallBack ==null)return;
                menuCallBack.setupCloseMean(true);
            });
        if(mCancle !=null)
            mCancle .setOnClickListener(v -> {
                if(menuCallBack ==null)return;
                menuCallBack.setupCloseMean(false);
            });
        if(sideBtRoot !=null)
            sideBtRoot .setOnClickListener(v -> {
                //防止点透事件
            });
    }
    /**
     * May stay null; each click handler reads it at click time, so setting it after construction
     * still takes effect.
     */
    private CloseMenuCallBack menuCallBack;
    public interface CloseMenuCallBack {
        void setupCloseMean(boolean isConfirm);
    }
    public void setCloseMenuCallBack(CloseMenuCallBack aCloseMenuCallBack) {
        this.menuCallBack =aCloseMenuCallBack;
    }
}
