/*
 * Variant of the material input base whose bottom bar holds either two generic buttons or a custom
 * bar supplied by the subclass, and whose filter drawer records what the user picks. findview
 * inflates the child content and the optional custom bar and passes both to childFindView. init
 * builds the drawer, photo list, adapter and audit-cycle options, calls childInit, and only
 * afterwards creates seleSide. setEvents ties the drawer's paging and search to sidePageNum and
 * sideKeyWord, and on close stores the chosen id and name per currKey in seleSide and reports them
 * through setSideData. Calls must follow the order findview, init, setEvents, since each uses
 * objects the previous one creates.
 */
package com.renvibex.moldyun.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 基类
 */
public abstract class BaseMaterialInput2 extends BaseActivity {
    public ImageView mBack;
    public TextView mTitle;
    public ImageView mFiltrate;
    // 侧滑数据列表
    public List<SideSearchData> sideDataList;
    //已选的侧滑参数map
    protected Map<String, SideSearchData> seleSide;

    public TextView opL;
    public TextView opR;
    public LinearLayout mBtOp;
    public RelativeLayout mCustOp;

    private FrameLayout frameLayout;
    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;


    public int jumpIndex = 0;
    public int bitmapSize = 0;
    public SideMenuParam mMenuparam;
    public SideCommonLayout mSideView;
    public String currKey;
    public String sideKeyWord = "";
    public int sidePageNum = 1;
    public int sidePageSize = 20;
    public DCIMUtils dcimUtils;
    public UpLoadFile upLoadFile;
    // 图片数据列表
    public static List<BitmapData> bitmapList;
    //图片选择适配器
    public BitmapImgAdapter mBitmapAdapter;
    // 审核周期样式选项
    public BeanOptions.DataBean options;
    public int WHSM_UI_TYPE;

    @Override
    public int setview() {
        return R.layout.activity_base_material_input2;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);
        opR =    findViewById(R.id.whs_opR);
        opL =    findViewById(R.id.whs_opL);
        mBtOp = findViewById(R.id.whs_bt_op);
        mCustOp = findViewById(R.id.whs_bt_custOp);

        frameLayout = findViewById(R.id.sideMenu_frl);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

        // Both stay null when the subclass returns 0 for the matching layout, and childFindView is
        // called either way, so it must handle null arguments.
        View mViewR = null;
        View mOpView = null;

        if(childView() != 0){
            mViewR = LayoutInflater.from(this).inflate(childView(),null,false);
            frameLayout.addView(mViewR);
        }

        // 自定义底部操作栏替换默认按钮
        if(setOpView() != 0){
            mBtOp.setVisibility(View.GONE);
            mCustOp.setVisibility(View.VISIBLE);
            mOpView = LayoutInflater.from(this).inflate(setOpView(),null,false);
            mCustOp.addView(mOpView);
        }

        childFindView(mViewR,mOpView);
    }

    @Override
    public void init() {
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();

        SideConstant.clearSpecifyData(1,10);
        SideConstant.clearKeyValue();
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);

        dcimUtils = new DCIMUtils(this);
        // Static and shared by all instances of this class; each init replaces it with a new empty
        // list, so bitmapSize is 0 right after.
        bitmapList = new ArrayList<>();
        bitmapSize = bitmapList.size();
        upLoadFile = new UpLoadFile(this);
        mBitmapAdapter = new BitmapImgAdapter(this,bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        // 读取本地审核周期样式配置
        BeanOptions coptions = FastJsonUtils.getLocalSingleBean(this,"op_audit_cycle_style.json", BeanOptions.class);
        if (coptions != null && coptions.getData() != null){
            options = coptions.getData();
        }

        childInit();
        // seleSide is created after childInit, so it is still null while childInit runs.
        seleSide = new HashMap<>();
    }

    public void setEvents() {
        // The drawer reports paging through this callback. REFRESH restarts at page 1, LOAD
        // advances one page, and RETRIEVE takes meg as the new keyword and restarts at page 1; any
        // other type leaves both unchanged. onSideMeunRefreshLoad is called in every case.
        // Example: from page 1, two LOADs give page 3, then a RETRIEVE with "abc" sets page 1 and
        // keyword "abc". REFRESH keeps the current keyword.
        mSideView.setRefreshLoad((type, view, meg) -> {
            if(type==mSideView.REFRESH){
                sidePageNum=1;
            }else if(type==mSideView.LOAD){
                sidePageNum+=1;
            }else if(type==mSideView.RETRIEVE){
                sideKeyWord=(String)meg;
                sidePageNum=1;
            }
            onSideMeunRefreshLoad();
        });

        // 关闭侧滑配置选择菜单
        mSideView.setCloseMenuCallBack(isOk -> {
            // Only a confirmed close (isOk) updates the selection; a cancelled close leaves
            // seleSide as it was.
            if(isOk) {
                String val = SideConstant.getSideConstantName(currKey, mMenuparam.isRemovePlaceholder());
                String dat = SideConstant.getSideConstantId(currKey, mMenuparam.isYmbols(),mMenuparam.isRemovePlaceholder());
                // A null name or id becomes an empty string, so setSideData never receives null.
                val = val==null ? "":val;
                dat = dat==null ? "":dat;
                // A non-empty id replaces any earlier entry for currKey, and an empty one removes
                // it, so seleSide holds at most one entry per key.
                if (StringUtil.isNotNUllEmpty(dat)) {
                    SideSearchData sdd = new SideSearchData();
                    sdd.setId(dat);
                    sdd.setKey(currKey);
                    sdd.setName(val);
                    seleSide.put(currKey, sdd);
                } else {
                    seleSide.remove(currKey);
                }

                // setSideData is called even when dat is empty, letting the subclass clear what it
                // shows.
                setSideData(dat, val);
            }
            // Keyword and page reset on every close, confirmed or not, so the next opening starts
            // from page 1 with no keyword.
            sideKeyWord = "";
            sidePageNum = 1;
            closeMenu();
        });

        childEvents();
    }

    protected abstract int childView();
    protected abstract int setOpView();
    protected abstract void childFindView(View childRootView,View opView);
    protected abstract void childEvents();
    protected abstract void childInit();
    protected abstract void onSideMeunRefreshLoad();
    protected abstract void setSideData(String dat,String val);
    // 关闭侧滑菜单 -> 收缩
    public void closeMenu(){
        mDrawer.closeDrawer(Gravity.END);
    }

    // 打开侧滑菜单 -> 展开
    public void openMenu(){
        mDrawer.openDrawer(Gravity.END);
    }
}
