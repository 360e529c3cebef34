/*
 * Hosts the top filter menu: it inflates the menu layout, fills its list with a TopSideMenuApdater
 * and passes data and listeners on to that adapter. It also declares the view-type codes the
 * adapter switches on, the selection-mode codes, and an optional clear button whose clicks reach
 * the outside-option listener under clearKey. Callers construct it with TOP, set listeners, then
 * call setSideMenuData, and refresh later through notifyDataSetChanged or notifyData.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.OutSideOptionListener;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.view.customview.CustomEventListView;

import java.util.List;

public class TopSideMenuLayout extends RelativeLayout {
    private String mTag = "SideMenuLayout";
    private CustomEventListView mListView;
    private Context mCtx;
    private List<SideMenuData> sideMenuDataslist;
    private FiltrateListener mListener;
    private TopSideMenuApdater apdater;
    /**
     * Key sent to the outside-option listener in place of a titleId when the clear button is
     * clicked.
     */
    public static String clearKey = "clearKey";
    private boolean isSideOpen = false;
    private OutSideOptionListener outSideOptionListener;
    /**
     * 多选（需要参数 最大选择个数  0为无上限）
     */
    public static final int MULTISELECT = 0;
    /**
     * 单选
     */
    public static final int SELECTONE = 1;


    public boolean isSideOpen() {
        return isSideOpen;
    }

    /**
     * 是否为未来日期一级布局
     */
    public static final int ONE_LEVEL_LIETENER = 1001;
    /**
     * 二级布局，时间轴
     */
    public static final int SECONE_LEVEL_LIETENER = 1002;
    public static int MCHECKUNM;

    /**
     * 清空按钮布局
     */
    private LinearLayout clearRoot;
    private View clearTitle;
    private LinearLayout clearContent;
    private TextView clearTv;
    /**
     * 默认view 数据（多选单选）
     */
    public static final int DEFAULT_VIEW = 1000;

    /**
     * 单独选择一个时间
     */
    public static final int ONE_DATE_VIEW = 1001;
    /**
     * 范围日期view
     */
    public static final int RANGE_DATE_VIEW = 1002;
    /**
     * 流式布局
     */
    public static final int FluidLayout_View = 1003;

    /**
     * 外部自定义界面(需要调用setOutSideOptionListener配合使用)
     */
    public static final int OUTSIDE_OPTION_VIEW = 1004;


    /**
     * 范围值view
     */
    public static final int RANGE_VALUE_VIEW = 1005;

    /**
     * 2个checkBox
     */

    public static final int TWO_CHECKBox_VIEW = 1006;
    /**
     * Static, so it holds the mode of the most recently constructed instance and is shared by all
     * instances.
     */
    public static int VIEWTPYE;// view类型

    public static final int SELECTFIVE = 5;// 多选


    public TopSideMenuLayout(Context context, int Mtop) {
        super(context);
        mCtx = context;
        this.VIEWTPYE = Mtop;
        initView(Mtop);
    }

    /**
     * Mode value that makes initView inflate the top menu layout into this view before the child
     * views are looked up.
     */
    public static int TOP = 2;


    /**
     * Only stored here; it reaches the adapter when setSideMenuData runs, so it must be set before
     * that call to take effect.
     */
    public void setFiltrateListener(FiltrateListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Forwarded at once and again on every setSideMenuData call, so it may be set before or after
     * the data.
     */
    public void setOutSideOptionListener(OutSideOptionListener outSideOptionListener) {
        this.outSideOptionListener = outSideOptionListener;
        if (apdater != null) {
            apdater.setOutSideOptionListener(outSideOptionListener);
        }
    }


    public void setSideMenuData(List<SideMenuData> data) {
        sideMenuDataslist = data;
        // The adapter keeps the same list reference, so later edits to that list show after the
        // next notifyDataSetChanged.
        apdater.setMenuDataList(sideMenuDataslist);
        apdater.setFiltrateListener(mListener);
        apdater.setOutSideOptionListener(outSideOptionListener);
        apdater.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        apdater.notifyDataSetChanged();
    }


    private void initView(int i) {
        if (i == TOP) {
            View.inflate(getContext(), R.layout.topside_menu_layout, TopSideMenuLayout.this);
        }
        mListView = (CustomEventListView) findViewById(R.id.side_list);
        clearRoot = (LinearLayout) findViewById(R.id.side_clear);
        clearTitle = (View) findViewById(R.id.side_clear_title);
        clearContent = (LinearLayout) findViewById(R.id.side_clear_content);
        clearTv = (TextView) findViewById(R.id.side_clear_content_tv);
        // Created here with no data, so the list stays empty until setSideMenuData is called.
        apdater = new TopSideMenuApdater(mCtx);
        mListView.setAdapter(apdater);//初始化布局
    }

    public void notifyData() {
        apdater.notifyDataSetChanged();
    }

    /**
     * 顶部布局 清空按钮
     *
     * @param visibility
     */
    public void setClearView(int visibility, float[] bl) {
        clearRoot.setVisibility(visibility);
        // As in the menu rows, weights apply only when exactly two are given: the first to the
        // title, the second to the content.
        if (bl != null && bl.length == 2) {
            LinearLayout.LayoutParams pams_title = (LinearLayout.LayoutParams) clearTitle.getLayoutParams();
            pams_title.weight = bl[0];
            LinearLayout.LayoutParams pams_content = (LinearLayout.LayoutParams) clearContent.getLayoutParams();
            pams_content.weight = bl[1];
        }
        // The clear action itself is left to the outside-option listener; without one, the button
        // does nothing.
        if (clearTv != null)
            clearTv.setOnClickListener(v -> {
                if (outSideOptionListener != null) {
                    outSideOptionListener.onClick(clearKey, clearTv);
                }
            });
    }

}
