/*
 * Base activity for add and edit screens: a header list, a part-number RecyclerView, a horizontal
 * strip of picked photos and a locked right-side drawer menu. findview binds views, optionally
 * inflates getHeadTopView() into the top card, then calls initView. init loads the cached user,
 * builds the drawer, header adapter, photo adapter and layout managers, and runs initData before
 * the title is set, so initData can fill uITitle. Picker results for request codes 1 and 2 replace
 * bitmapList's contents. bitmapList is static, so another instance can swap it, and onResume
 * restores this instance's own list.
 */
package com.renvibex.moldyun.main.common.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.common.dao.HeaderApdater;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.cache.CacheConstants;
import com.renvibex.moldyun.utils.cache.SpObjectUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.colorcardview.CardView;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表添加修改操作要继承此基类
 */
public abstract class BaseEditActivity extends BaseActivity {

    /**
     * Passed to ImageZoomshowActivity as the "showType" extra when a photo is tapped.
     */
    public int UI_TYPE;
    public UserInfo userinfo;
    protected CardView topCardView;
    public ImageView mBack;
    public TextView mTitle;
    public ImageView mFiltrate;
    public LinearLayout op;
    public TextView opL;
    public TextView opR;
    public CheckBox opCheck;
    public MyListView headerLv;
    public MyRecyclerView infoRcv;
    public MyRecyclerView LoadPic;
    public TextView partNumberTitle;
    public TextView addPartNumbe;
    public TextView upLoad;
    public View upLoadPicGapLine;
    public TextView mBatchOper;
    public BitmapImgAdapter mBitmapAdapter;
    public HeaderApdater headerApdater;
    public String uITitle;
    public UpLoadFile upLoadFile;
    public BeanOptions.DataBean options;
    protected View mHeardTopView;
    public SideMenuParam mMenuparam;
    public List<SideSearchData> sideDataList;
    public SideCommonLayout mSideView;
    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;

    //选图
    private DCIMUtils dcimUtils;
    /**
     * Static field, so it holds whichever list the most recently initialized instance assigned.
     */
    public static List<BitmapData> bitmapList;
    /**
     * This instance's photo list, kept so onResume can reattach it if the static field was
     * replaced.
     */
    private List<BitmapData> ownBitmapList;
    private int jumpIndex = 0;
    /**
     * Photo count recorded at init and after each picker result; onResume compares against it to
     * decide whether to refresh the adapter.
     */
    private int bitmapSize = 0;

    @Override
    public int setview() {
        return R.layout.activity_base_po;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);
        headerLv = findViewById(R.id.po_header_lv);
        partNumberTitle = findViewById(R.id.po_partNumber_info_title);
        addPartNumbe = findViewById(R.id.po_partNumber_info_add);
        upLoad = findViewById(R.id.po_partNumber_info_upLoad);
        upLoadPicGapLine = findViewById(R.id.po_upLoad_rv_gapLine);
        LoadPic = findViewById(R.id.po_upLoad_rv);
        mBatchOper = findViewById(R.id.po_batch_oper);
        infoRcv = findViewById(R.id.po_partNumber_lv);
        topCardView = findViewById(R.id.po_headerTop);
        op = findViewById(R.id.baseHL_op);
        opL = findViewById(R.id.baseHL_opL);
        opR = findViewById(R.id.baseHL_opR);
        opCheck = findViewById(R.id.baseHL_CheckAll);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);
        // A value of 0 leaves the top card untouched; any other layout is inflated into it and the
        // card is made visible.
        int topView = getHeadTopView();
        if (topView != 0) {

            mHeardTopView = LayoutInflater.from(this).inflate(topView, null, false);
            topCardView.addView(mHeardTopView);
            topCardView.setVisibility(View.VISIBLE);
        }

        initView();
    }

    @Override
    public void init() {
        userinfo = new SpObjectUtils(this).getObject(CacheConstants.UESR_INFO, UserInfo.class);
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mFiltrate.setImageResource(R.mipmap.nav_ic_scan);
        mFiltrate.setVisibility(View.VISIBLE);


        mMenuparam = new SideMenuParam().setYmbols(false);

        sideDataList = new ArrayList<>();
        SideConstant.clearKeyValue();
        // Locked closed at END, so the drawer opens only through openMenu, not by swiping.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.END);
        mSideView = new SideCommonLayout(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);

        headerApdater = new HeaderApdater(this);
        headerLv.setAdapter(headerApdater);
        //选图
        dcimUtils = new DCIMUtils(this);
        bitmapList = new ArrayList<>();
        // Both fields point to the same list object here; they differ only after another instance
        // reassigns the static field.
        ownBitmapList = bitmapList;
        bitmapSize = bitmapList.size();
        upLoadFile = new UpLoadFile(this, 1002);
        mBitmapAdapter = new BitmapImgAdapter(this, bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        GridLayoutManager manager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        infoRcv.setLayoutManager(manager);
        initData();
        // This runs after initData so that a title set there is shown; a null title becomes an
        // empty string.
        mTitle.setText(uITitle == null ? "" : uITitle);
        GridLayoutManager manager2 = new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false);
        LoadPic.setLayoutManager(manager2);
        LoadPic.setAdapter(mBitmapAdapter);

        // options stays null if the asset cannot be read or has no data, so callers must handle
        // null.
        BeanOptions data = FastJsonUtils.getLocalSingleBean(BaseEditActivity.this, "op_audit_cycle_style.json", BeanOptions.class);
        if (data != null && data.getData() != null) {
            options = data.getData();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches this instance's list if another screen replaced the static field while this
        // one was paused.
        if (ownBitmapList != null && bitmapList != ownBitmapList) {
            bitmapList = ownBitmapList;
        }
        // The adapter is refreshed only when the count differs from the last recorded one, for
        // example 3 recorded and 2 now. bitmapSize is not updated here.
        if (bitmapSize != bitmapList.size()) {
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
    }

    protected int getHeadTopView() {
        return 0;
    }


    @Override
    public void setEvents() {
        // A position equal to the list size lies past the last photo and opens the picker; any
        // smaller position opens the zoom screen at that index.
        mBitmapAdapter.setListener((postion, isUpLoad) -> {
            if (bitmapList.size() == postion) {
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {
                Intent it = new Intent(this, ImageZoomshowActivity.class);
                it.putExtra("showPic", postion);
                it.putExtra("showType", UI_TYPE);
                startActivity(it);
            }
        });
        upLoad.setOnClickListener((view) -> {
            dcimUtils.showGetPicDCIM(bitmapList);
        });
        setEventChild();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Subclasses see every result first, including the picker codes handled below.
        childOnActivityResult(requestCode, resultCode, data);
        //选图
        if (requestCode == 2 || requestCode == 1) {

            if (bitmapList != null) {
                // Clearing and refilling keeps the same list object, so ownBitmapList and the
                // adapter's reference stay valid.
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            bitmapSize = bitmapList.size();
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void setEventChild();

    public abstract void childOnActivityResult(int requestCode, int resultCode, Intent data);

    public void closeMenu() {
        mDrawer.closeDrawer(GravityCompat.END);
    }

    public void openMenu() {
        mDrawer.openDrawer(GravityCompat.END);
    }

}
