/*
 * Base screen for the warehouse forms. It builds one scrolling form: a header view holding field
 * rows from HeaderApdater and a horizontal picture strip sits on top of infoListView, with a
 * right-hand search drawer and save and submit views. findview must run before init, because init
 * reads the views it finds, and init must run before setEvents, because setEvents uses the picture
 * adapter that init creates. Subclasses add their own work in initView, initData, setEventChild
 * and childOnActivityResult. Pictures live in the static bitmapList, which is filled from
 * DCIMUtils results and redrawn on resume when its size has changed.
 */
package com.renvibex.moldyun.main.warehouse.base;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWhsmActivity extends BaseActivity {
    /**
     * Public int codes grouped by their thousands digit; PoNo is also the code handed to
     * UpLoadFile in init. The values 2001 to 2003 equal the view-type constants defaultView,
     * notClickableView and titleView, so one switch must not test both sets.
     */
    public final int PoNo = 1002;
    public final int supplier = 1003;
    public final int PoFactory = 1004;
    public final int PoUser = 1005;
    public final int SHNO = 2001;
    public final int SHUser = 2002;
    public final int SHFactory = 2003;
    public final int NO = 3001;
    public final int IqcNo = 3002;
    public final int IqcFactory = 3003;
    public final int IqcUser = 3004;
    public final int TitlePoInfo = 4001;
    public final int TitleShInfo = 4002;
    public final int TitlePISVoucher = 4003;
    public final int TitlePISInfo = 4004;
    public final int TitleIqcVoucher = 4005;
    public final int TitleIqcInfo = 4006;
    public final int pisWarehouseNo = 5001;
    public final int pisShelf = 5002;
    public final int pisPosition = 5003;
    public final int pisNo = 5004;
    public final int pisFactory = 5005;
    public final int mrInfo = 6000;
    public final int mrNo = 6001;
    public final int mrUser = 6002;
    public final int mrFactory = 6003;
    public final int mrDept = 6004;
    public final int TitleOpVoucher = 7000;
    public final int TitleOpInfo = 7001;
    public final int opFactory = 7002;
    public final int opWarehouseNo = 7003;
    public final int opNo = 7004;
    public final int opUser = 7005;
    public final int TitleTHVoucher = 8000;
    public final int TitleTHInfo = 8001;
    public final int thUser = 8002;
    public final int thNo = 8003;
    public final int TitleBFVoucher = 9000;
    public final int TitleBFInfo = 9001;
    public final int bfUser = 9002;
    public final int bfNo = 9003;


    /**
     * 辅助变量
     */
    public String uITitle;

    /**
     * Built in init with setYmbols(false) and handed to the SideCommonLayout created there.
     */
    public SideMenuParam mMenuparam;
    /**
     * Created empty in init; nothing in this class adds to it.
     */
    public List<SideSearchData> sideDataList;

    /**
     * View
     */
    public TextView partNumberTitle;
    public TextView addPartNumbe;
    public TextView upLoad;
    public View upLoadPicGapLine;
    public MyRecyclerView LoadPic;
    public TextView sava;
    public TextView submit;

    public MyListView headerLv;
    public View headerView;

    public TextView mTitle;
    public ImageView mFiltrate;
    public ImageView mBack;
    public SideCommonLayout mSideView;
    public BitmapImgAdapter mBitmapAdapter;
    public LinearLayout op;
    public ListView infoListView;

    /**
     * Sent to ImageZoomshowActivity as the "showType" extra when a picture is tapped; this class
     * never assigns it, so it stays 0 unless a subclass sets it.
     */
    public int WHSM_UI_TYPE;

    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;
    private DCIMUtils dcimUtils;
    private int jumpIndex = 0;
    /**
     * Picture count recorded the last time bitmapList was handed to the adapter: 0 after init,
     * then the new size after each picture result; onResume compares against it.
     */
    private int bitmapSize = 0;
    public UpLoadFile upLoadFile;
    public HeaderApdater headerApdater;

    /**
     * Static, so all instances share one list; each run of init replaces it with a fresh empty
     * list.
     */
    public static List<BitmapData> bitmapList;


    /**
     * 默认内容布局
     */
    public final static int defaultView = 2001;
    /**
     * 不可点击布局
     */
    public final static int notClickableView = 2002;
    /**
     * 分割title布局
     */
    public final static int titleView = 2003;
    /**
     * gap空布局
     */
    public final static int gapView = 2004;

    public UserInfo userinfo;

    @Override
    public int setview() {
        return R.layout.activity_base_whsm;
    }

    @Override
    public void findview() {
        // Inflated with no parent because it is added below as a header of infoListView, so the
        // header rows and the picture strip scroll with the list.
        headerView = LayoutInflater.from(this).inflate(R.layout.whsm_heard_layout, null, false);
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);

        headerLv = headerView.findViewById(R.id.whs_header_lv);

        partNumberTitle = headerView.findViewById(R.id.whs_partNumber_info_title);
        addPartNumbe = headerView.findViewById(R.id.whs_partNumber_info_add);
        upLoad = headerView.findViewById(R.id.whs_partNumber_info_upLoad);
        upLoadPicGapLine = headerView.findViewById(R.id.whs_upLoad_rv_gapLine);
        LoadPic = headerView.findViewById(R.id.whs_upLoad_rv);
        infoListView = findViewById(R.id.whs_partNumber_lv);
        infoListView.addHeaderView(headerView);

        op = findViewById(R.id.whs_partNumber_op);

        submit = findViewById(R.id.whs_submit);
        sava = findViewById(R.id.whs_save);

        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

        // Runs last, after every view reference above is set, so the subclass can use any of them.
        initView();
    }

    @Override
    public void init() {
        // Loads the user info cached under UESR_INFO into the public userinfo field.
        userinfo = new SpObjectUtils(this).getObject(CacheConstants.UESR_INFO, UserInfo.class);
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        mFiltrate.setVisibility(View.VISIBLE);

        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        SideConstant.clearSpecifyData(1, 10);
        // The user cannot swipe the drawer open; openMenu and closeMenu still open and close it in
        // code, which DrawerLayout allows in this lock mode.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);

        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        // 设置搜索最大的选择组数
        mSideView.setCheckMaxNum(1);
        // 设置关闭侧向菜单隐藏软键盘
        mSideView.setDrawerCloseHintKB(true);
        // 绑定Drawer
        mSideView.setDrawerListener(mDrawer);
        // 是否展示FilterDrawer
        mSideView.setLab(false);
        // Places the search view inside the drawer's container so it shows when the drawer opens.
        mNavigationView.addView(mSideView);
        headerApdater = new HeaderApdater(this);
        headerLv.setAdapter(headerApdater);
        dcimUtils = new DCIMUtils(this);
        // A new list is created on each init, so bitmapSize starts at 0 and the strip starts
        // empty.
        bitmapList = new ArrayList<>();
        bitmapSize = bitmapList.size();

        upLoadFile = new UpLoadFile(this, PoNo);

        mBitmapAdapter = new BitmapImgAdapter(this, bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        // Runs after the header adapter, picture list and upload helper exist, but before the
        // title is set, so a subclass may assign uITitle here and it appears in the title bar.
        initData();

        mTitle.setText(uITitle == null ? "" : uITitle);
        // One span in a horizontal grid gives a single row of pictures that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);
        LoadPic.setLayoutManager(manager);
        LoadPic.setAdapter(mBitmapAdapter);
    }

    /**
     * init下面初始化
     */
    public abstract void initData();

    /**
     * init上面初始化
     */
    public abstract void initView();

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is redrawn only when the size differs from the recorded count, for example
        // bitmapSize 2 while the shared list now holds 1. A change that keeps the same size is not
        // redrawn here.
        if (bitmapSize != bitmapList.size()) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setEvents() {
        mBitmapAdapter.setListener((index, flag) -> {
            // An index equal to the list size is the position just past the last picture. With 3
            // pictures, index 3 opens picture picking, and indexes 0 to 2 open
            // ImageZoomshowActivity on that picture.
            if (bitmapList.size() == index)
                dcimUtils.showGetPicDCIM(bitmapList);
            else {
                jumpIndex = bitmapList == null ? 0 : bitmapList.size();
                Intent intent = new Intent(this, ImageZoomshowActivity.class);
                intent.putExtra("showPic", index);
                intent.putExtra("showType", WHSM_UI_TYPE);
                startActivity(intent);
            }
        });
        // The upload view opens the same picture picking as the slot past the last picture.
        upLoad.setOnClickListener(v -> {
            dcimUtils.showGetPicDCIM(bitmapList);
        });
        // Subclass events are added after the base listeners are in place.
        setEventChild();
    }

    /**
     * setEvents下面添加
     */
    public abstract void setEventChild();

    /**
     * onActivityResult 下面实现方法
     */
    public abstract void childOnActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The subclass handler runs first, so it sees the picture list before request codes 1 and
        // 2 replace its contents.
        childOnActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 count as picture results. The list is cleared and refilled with
        // what DCIMUtils returns, and bitmapSize is synced so the next onResume does not redraw
        // again.
        if (requestCode == 2 || requestCode == 1) {
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            bitmapSize = bitmapList.size();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

}
