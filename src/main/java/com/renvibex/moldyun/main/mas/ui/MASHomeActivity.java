/*
 * Shows one production line's summary screen: loadDown sets up the horizontal function strip, then
 * requests the list of lines. The first line returned becomes the title, and its details are
 * requested at once. Those details fill the device counts, run rate, start and close times and the
 * line photo. Tapping the title opens a dropdown built from menuItems; picking an entry re-titles
 * the screen and repeats the detail request. menuItems and meunTitleMaxSize are shared between
 * initMeun, which fills them, and the dropdown, which reads them. setEvents relies on
 * functionUtils and the views, so it needs init and findview to have run first.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.main.mas.bean.BeanMASLine;
import com.renvibex.moldyun.main.mas.bean.BeanMASLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanMASLineInfo;
import com.renvibex.moldyun.main.mas.bean.BeanMASLineInfoALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.rightmenu.RightMenuUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.HIndicator;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the function strip's click listener in setEvents, though its onClick handler
 * does nothing.
 */
public class MASHomeActivity extends BaseActivity implements FunctionXryVAdapter.FunctionOnClickListener {
    private TextView mTitle, mLineTitle;
    private ImageView mIv_back, mLineImg;
    private FunctionUtils functionUtils;
    private List<MenuItem>   menuItems;
    //控件信息
    private TextView mMachineNum;//设备总数
    private TextView mMachineRunNum;//运行数
    private TextView mMachineRate;//运行率
    private TextView mStartTime;//开机时间
    private TextView mEndTime;//关机时间
    //功能模块
    private RecyclerView mFunctionRlv;//功能显示容器
    private HIndicator mHid;//滚动
    private LinearLayout mFunctionRoot;//滚动母体
    /**
     * Length of the longest line name seen by initMeun; starts at 0, only ever grows and is not
     * reset when the list is reloaded.
     */
    private int meunTitleMaxSize;

    @Override
    public int setview() {
        return R.layout.activity_mashome;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);

        mLineTitle = (TextView) findViewById(R.id.mas_line_title);//产线标题
        mLineImg = (ImageView) findViewById(R.id.mas_line_img);//产线照片

        mMachineNum = (TextView) findViewById(R.id.mas_home_machineNum);//设备总数
        mMachineRunNum = (TextView) findViewById(R.id.mas_home_machineRunNum);//运行数
        mMachineRate = (TextView) findViewById(R.id.mas_home_machineRate);//运行率
        mStartTime = (TextView) findViewById(R.id.mas_home_startTime);//开机时间
        mEndTime = (TextView) findViewById(R.id.mas_home_endTime);//关机时间

        mFunctionRlv = (RecyclerView) findViewById(R.id.mas_function_tlv);//功能显示容器
        mFunctionRoot = (LinearLayout) findViewById(R.id.mas_function_root);//滚动母体
        mHid = (HIndicator) findViewById(R.id.mas_function_Hid);//滚动
    }

    @Override
    public void init() {
        functionUtils = new FunctionUtils();
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(getResources().getString(R.string.home_cell));
        menuItems = new ArrayList<>();
    }

    @Override
    public void setEvents() {

        mIv_back.setOnClickListener(v -> finish());
        mLineTitle.setOnClickListener(v -> {
            // Offset is the current title length minus the longest name length, e.g. a 4-character
            // title with a 10-character longest name gives -6, which setRightMenu scales to -60.
            setRightMenu(mLineTitle.getText().toString().length()-meunTitleMaxSize);
        });
        // Requires functionUtils from init, otherwise this call would hit a null reference.
        functionUtils.setFunctionOnClickListener(this);
    }

    @Override
    protected void loadDown() {
        // The indicator is bound only after the strip has been configured, and the line list is
        // requested last.
        functionUtils.setRecyclerViewH(MASHomeActivity.this, mFunctionRlv, mFunctionRoot, 1, "CELL", true);
        mHid.bindRecyclerView(mFunctionRlv);
        getMASLine();
    }

    /**
     * 设置产线选择菜单
     */
    private void setRightMenu(int moveX) {
        // Builds the dropdown from the shared menuItems list; the horizontal offset passed here is
        // moveX times ten.
        RightMenuUtils.getMenuUtils()
                .setContext(this)
                .addMenuItemList(menuItems)
                .setWidthHeightOffsetXY(0, 0, moveX * 10, 0, 51)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .setShowicon(false, true)
                .OpenRightMenu(mLineTitle
                        , new TopRightMenu.OnMenuItemClickListener() {
                            @Override
                            public void onMenuItemClick(int position) {
                                // A negative position is ignored, so neither the title nor the
                                // check marks change.
                                if (position < 0) return;
                                // The title and the detail request both use the chosen entry. The
                                // loop then clears every check flag and sets only the chosen one,
                                // so exactly one entry stays checked.
                                mLineTitle.setText(menuItems.get(position).getText());
                                getMASLineInfo(menuItems.get(position).getItemId());
                                for (int i = 0; i < menuItems.size(); i++) {
                                    MenuItem menuItem = menuItems.get(i);
                                    menuItem.setCheck(false);
                                    if(position == i){
                                        menuItem.setCheck(true);
                                    }
                                }
                            }
                        });
    }

    /**
     * 获取产线列表
     */
    private void getMASLine() {
        // Both callbacks dismiss this dialog, so it closes on success, server error or parse
        // failure alike.
        DialogManger.showLoadingDialog(MASHomeActivity.this, AppUtil.getRessString(R.string.now_loading));
        BeanMASLine beanBrands = new BeanMASLine();
        Vollytools.getInstance(this).JsonPost(beanBrands, new MyCallback<String>() {
            @Override
            public void onError(int returnCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMASLineALS beans = FastJsonUtils.getSingleBean(res, BeanMASLineALS.class);
                        // A missing or empty list leaves the menu, title and statistics as they
                        // were.
                        if(beans != null && beans.getData() != null && beans.getData().size() > 0){
                            initMeun(beans.getData());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化标签
     */
    private void initMeun(List<BeanMASLineALS.DataBean> data) {
        // Clearing first keeps a reload from appending duplicate entries.
        if (menuItems != null) {
            menuItems.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            BeanMASLineALS.DataBean dataBean = data.get(i);
            // Null names are skipped here, so they never affect the dropdown offset.
            if(dataBean.getLineName() != null && dataBean.getLineName().length() > meunTitleMaxSize){
                meunTitleMaxSize = dataBean.getLineName().length();
            }
            // The first entry differs from the others only in its last flag. It also becomes the
            // title and has its details fetched immediately, which is how the screen shows data
            // without a user choice.
            if (i == 0) {
                menuItems.add(new MenuItem(0, R.mipmap.automeasure_ic_select, dataBean.getLineName(), Color.parseColor("#004cff"), Color.parseColor("#333333"), dataBean.getLineId(), false, true));
                mLineTitle.setText(dataBean.getLineName());
                getMASLineInfo(dataBean.getLineId());
            } else
                menuItems.add(new MenuItem(0, R.mipmap.automeasure_ic_select, dataBean.getLineName(), Color.parseColor("#004cff"), Color.parseColor("#333333"), dataBean.getLineId(), false, false));
        }
    }

    /**
     * Posts a detail request for the given line id. Overlapping calls each show and dismiss the
     * shared loading dialog independently.
     */
    private void getMASLineInfo(long lineId) {
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanMASLineInfo beanMASLineInfo = new BeanMASLineInfo();
        beanMASLineInfo.lineId = lineId;
        Vollytools.getInstance(this).JsonPost(beanMASLineInfo, new MyCallback<String>() {
            @Override
            public void onError(int returnCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String res) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(res);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMASLineInfoALS resData = FastJsonUtils.getSingleBean(res, BeanMASLineInfoALS.class);
                        // A response with no data leaves the previously shown values in place.
                        if(resData != null && resData.getData() != null){
                            initViewData(resData.getData());
                        }
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown while filling the views, blanks all five
                    // text fields. The photo keeps whatever it last showed, and a network error
                    // through onError leaves every field untouched.
                    e.printStackTrace();
                    mMachineNum.setText("");
                    mMachineRunNum.setText("");
                    mMachineRate.setText("");
                    mStartTime.setText("");
                    mEndTime.setText("");
                }
            }
        });
    }

    /**
     * 初始化视图信息
     */
    private void initViewData(BeanMASLineInfoALS.DataBean data) {
        String url = StringUtil.getPicURL(data.getLineImg());
        // Memory and network caching are both bypassed, so every detail load fetches the photo
        // again. A failed load shows the default processing-line image.
        PicassoaddHeader.with(this)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.auto_pic_processing_line)
                .into(mLineImg);
        mMachineNum.setText(data.getMachineTotalNum());
        mMachineRunNum.setText(data.getMachineRunNum());
        // The rate goes through NumUtils.roundToReserveDecimals with 2 and is shown as a double
        // with "%" appended. Java prints doubles without trailing zeros, so 87.5 shows as "87.5%".
        double z = NumUtils.roundToReserveDecimals(2,data.getMachineRate());
        mMachineRate.setText(z + "%");
        mStartTime.setText(data.getStartTime());
        mEndTime.setText(data.getCloseTime());
    }

    @Override
    public void onClick(int code, String accessKey) {

    }
}
