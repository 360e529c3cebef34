/*
 * Abstract activity base for material input screens that supplies a shared title bar, bottom
 * confirm/cancel/save buttons, a right-side filter drawer and photo picking and upload helpers,
 * then hands the rest to a subclass. findview binds the shared views and inflates the subclass
 * layout into the content frame. init builds the drawer contents, the picture list and its
 * adapter, and loads the audit-cycle options before calling childInit; setEvents only forwards to
 * childEvents. findview must run before init, because init dereferences the views it binds.
 */
package com.renvibex.moldyun.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;
import com.renvibex.moldyun.utils.sideslip.search.SideCommonLayout;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 基类
 */
public abstract class BaseMaterialInput extends BaseActivity {
    public ImageView mBack;
    public TextView mTitle;
    public ImageView mFiltrate;
    // 侧滑数据列表
    public List<SideSearchData> sideDataList;

    public TextView confirm;
    public TextView cancel;
    public TextView save;
    public LinearLayout mBtOp;

    public int jumpIndex = 0;
    public int bitmapSize = 0;

    public SideMenuParam mMenuparam;
    private FrameLayout frameLayout;
    private DrawerLayout mDrawer;
    public LinearLayout mNavigationView;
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
        return R.layout.activity_base_material_input;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mFiltrate = findViewById(R.id.iv_title_right_search);
        confirm = findViewById(R.id.whs_confirm);
        cancel = findViewById(R.id.whs_cancel);
        save = findViewById(R.id.whs_save);
        mBtOp = findViewById(R.id.whs_bt_op);

        frameLayout = findViewById(R.id.sideMenu_frl);
        mDrawer = findViewById(R.id.sideMenu_drawer);
        mNavigationView = findViewById(R.id.sideMenu_container);

        // A childView of 0 means there is no subclass layout, so nothing is inflated and
        // childFindView is not called. Inflating with a null parent drops the root's XML layout
        // params, so the frame applies its default ones.
        if(childView() != 0){
            View mViewR = LayoutInflater.from(this).inflate(childView(),null,false);
            frameLayout.addView(mViewR);
            childFindView(mViewR);
        }
    }

    @Override
    public void init() {
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mMenuparam = new SideMenuParam().setYmbols(false);
        sideDataList = new ArrayList<>();

        SideConstant.clearSpecifyData(1,10);
        SideConstant.clearKeyValue();
        // While locked closed, the user cannot swipe the drawer open; it is shown only through
        // openMenu.
        mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
        mSideView = new SideCommonLayout<>(this, mMenuparam, SideCommonLayout.VERTICAL);
        mSideView.setCheckMaxNum(1);
        mSideView.setDrawerCloseHintKB(true);
        mSideView.setDrawerListener(mDrawer);
        mSideView.setLab(false);
        mNavigationView.addView(mSideView);

        dcimUtils = new DCIMUtils(this);
        // bitmapList is static, so all instances of this class share one list, and every init
        // replaces it with a new empty one; bitmapSize is therefore 0 right after.
        bitmapList = new ArrayList<>();
        bitmapSize = bitmapList.size();
        upLoadFile = new UpLoadFile(this);
        mBitmapAdapter = new BitmapImgAdapter(this,bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        // 读取本地审核周期样式配置
        BeanOptions coptions = FastJsonUtils.getLocalSingleBean(this,"op_audit_cycle_style.json", BeanOptions.class);
        // options stays null when the lookup returns null or has no data, so subclasses must check
        // it before use.
        if (coptions != null && coptions.getData() != null){
            options = coptions.getData();
        }

        // childInit runs last, so the subclass sees every shared field already built.
        childInit();
    }

    public void setEvents() {
        childEvents();
    }

    protected abstract int childView();
    protected abstract void childFindView(View childRootView);
    protected abstract void childEvents();
    protected abstract void childInit();

    // 关闭侧滑菜单 -> 收缩
    public void closeMenu(){
        mDrawer.closeDrawer(Gravity.END);
    }

    // 打开侧滑菜单 -> 展开
    public void openMenu(){
        mDrawer.openDrawer(Gravity.END);
    }
}
