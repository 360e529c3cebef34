/*
 * Base screen for a page with a header, a collapsible list under it, an optional top card, a
 * subclass content area and a side search drawer on the right edge. findview binds the shared
 * views and inflates the subclass's optional top view and content layout. init attaches a
 * BaseHeaderAdapter to the header list, loads option data through FastJsonUtils and builds the
 * side menu, then hands over to initBaseView. setEvents wires the back button and the header
 * toggling, then calls setBaseEvents. Subclasses supply their content through setBaseView,
 * findBaseView, initBaseView and setBaseEvents, and may override isCardView, getHeadTopView and
 * headerOnClick.
 */
package com.renvibex.moldyun.main.common.ui;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BaseHeaderAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.view.colorcardview.CardView;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseHeadListActivity extends BaseActivity {

    //页面顶部剧中view
    protected TextView mTitle;
    protected ImageView mIv_back,right1,right2;
    //scrollView下可自由填写的view
    protected RelativeLayout other;
    //header
    protected LinearLayout header,op;
    protected View headerMark;
    protected TextView headerTitle,opL,opR;
    protected CheckBox headerCk,opcheckAll;
    protected View headerGapLine, headerGapLine1px;
    protected ScrollView scrollView;

    //header列表是否嵌套在cardview中
    protected CardView topCardView,mHeaderRoot;
    protected View mHeardTopView;

    /**
     * Private, so subclasses reach the header list only through mBaseAdapter and through the
     * toggling wired in setEvents.
     */
    private MyListView headerListView;
    protected BaseHeaderAdapter mBaseAdapter;

    //侧滑搜索
    protected DrawerLayout mDrawer;
    protected LinearLayout mNavigationView;
    protected SideCommonLayout mSideView;

    protected SideMenuParam mMenuparam;
    protected List<SideSearchData> sideDataList;
    protected Map<String, SideSearchData> seleSide;

    //侧滑查询条件
    protected  String sideKeyWord = "";
    protected  int sidePageNum = 1;
    protected  int sidePageSize =  500;

    /**
     * Stays null when the JSON bean or its data section is null, so subclasses must null-check it.
     */
    protected BeanOptions.DataBean options;

    @Override
    public int setview() {
        // Both layouts must contain every id looked up in findview, because findViewById returns
        // null for a missing id and the later setup calls would then fail.
        if (isCardView())
            return R.layout.activity_base_head_list_card;
        else
            return R.layout.activity_base_head_list;
    }




    /**
     * Defaults to the card layout; override to return false to get the plain layout.
     */
    protected boolean isCardView()
    {
        return true;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        right1 = findViewById(R.id.icon_iv_right);
        right2 = findViewById(R.id.icon_iv_right2);

        other = findViewById(R.id.baseHL_other);

        header = findViewById(R.id.baseHL_header);
        headerMark = findViewById(R.id.baseHL_header_mark);
        headerTitle = findViewById(R.id.baseHL_header_title);
        mHeaderRoot = findViewById(R.id.baseHL_headerRoot);
        headerCk = findViewById(R.id.baseHL_header_ck);
        headerGapLine = findViewById(R.id.baseHL_gapLine);
        headerGapLine1px = findViewById(R.id.baseHL_gapLine_1px);
        headerListView = findViewById(R.id.baseHL_listView);
        topCardView = findViewById(R.id.baseHL_headerTop);

        op = findViewById(R.id.baseHL_op);
        opL = findViewById(R.id.baseHL_opL);
        opR = findViewById(R.id.baseHL_opR);
        opcheckAll = findViewById(R.id.baseHL_CheckAll);

        // Zero means no top view; any other value is inflated as a layout resource into
        // topCardView, and this is the only place that card is made visible.
        int setHeadview = getHeadTopView();
        if (setHeadview != 0)
        {
            // Inflating with a null parent drops the root element's layout_* attributes, so
            // addView gives it the container's default layout params.
            mHeardTopView = LayoutInflater.from(this).inflate(setHeadview,null,false);
            topCardView.addView(mHeardTopView);
            topCardView.setVisibility(View.VISIBLE);
        }

        int setbaseview = setBaseView();
        // findBaseView runs only after the content layout is attached to other, so subclass
        // lookups can reach its views; with a zero layout it is never called.
        if (setbaseview != 0)
        {
            View paramview = LayoutInflater.from(this).inflate(setbaseview,null,false);
            other.addView(paramview);
            findBaseView();
        }
        scrollView = findViewById(R.id.baseHL_scrollView);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mBaseAdapter = new BaseHeaderAdapter(this);
        headerListView.setAdapter(mBaseAdapter);
        // options keeps its previous value if either the bean or its data comes back null.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this,"op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null)
        {
            if (beanOptions.getData() != null)
                options = beanOptions.getData();
        }
        // The side menu is built before initBaseView, so subclasses can already use mSideView,
        // sideDataList and seleSide there.
        initSideMenu();
        initBaseView();
    }


    /**
     * Relies on findview having assigned mDrawer and mNavigationView. The right drawer is locked
     * closed, so users cannot swipe it open and it appears only through openMenu. The side layout
     * is configured fully before it is added to the container, and seleSide starts empty on each
     * call.
     */
    private void initSideMenu()
    {
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();

        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        //设置为单选
        mSideView.setCheckMaxNum(1);
        //设置侧滑侧边栏隐藏键盘操作
        mSideView.setDrawerCloseHintKB(true);
        //设置侧滑侧边栏关绑定抽屉
        mSideView.setDrawerListener(mDrawer);
        //设置是否显示 keyword 查询框
        mSideView.setLab(false);

        mNavigationView.addView(mSideView);
        seleSide = new HashMap<>();
    }

    /**
     * 关闭侧滑菜单
     */
    public void closeMenu()
    {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    /**
     * 打开侧滑菜单
     */
    public void openMenu()
    {
        mDrawer.openDrawer(GravityCompat.END);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> finish());
        // When the checkbox is shown, a header tap toggles the list and syncs the box to it; when
        // the box is hidden, the tap only reports the current checked state. Example: list VISIBLE
        // and box visible gives list GONE, box unchecked, headerOnClick(false).
        header.setOnClickListener(v -> {
            if (headerCk.getVisibility() == View.VISIBLE) {
                headerListView.setVisibility(headerListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                headerCk.setChecked(headerListView.getVisibility() == View.VISIBLE);
            }
            headerOnClick(headerCk.isChecked());
        });
        headerCk.setOnClickListener(v -> {
            // The checked state is forced from the list's new visibility, so the box and the list
            // stay in step whatever toggle the CheckBox applied itself on click.
            headerListView.setVisibility(headerListView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            headerCk.setChecked(headerListView.getVisibility() == View.VISIBLE);
            headerOnClick(headerCk.isChecked());
        });
        setBaseEvents();
    }

    /**
     * Empty hook, called after each header or checkbox tap with the resulting checked state.
     */
    public void headerOnClick(boolean isCk)
    {

    }

    protected abstract void initBaseView();

    /**
     * Layout resource to inflate into other; return 0 to add no content and skip findBaseView.
     */
    protected abstract int setBaseView();

    /**
     * Return a layout resource to show inside topCardView; the default 0 adds nothing and leaves
     * the card as the layout defines it.
     */
    protected int getHeadTopView()
    {
        return 0;
    }

    protected abstract void setBaseEvents();

    protected abstract void findBaseView();
}
