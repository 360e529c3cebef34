/*
 * Shows the details of one server, chosen by the id passed in the "toServerDetails_serverId"
 * intent extra. loadDown calls loadData, which posts a BeanServerDetails request; a success code
 * is parsed into BeanServerDetailsALS and handed to initDataView, which fills the text fields and
 * builds coloured usage lines for CPU, RAM and each disk. Meanwhile a Handler loop started in init
 * reads the versionNos list that initDataView writes and rotates its entries through a
 * TextSwitcher every gapTime milliseconds. init relies on the views bound in findview, and
 * onDestroy stops the rotation loop.
 */
package com.renvibex.moldyun.main.personal.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.personal.bean.BeanServerDetails;
import com.renvibex.moldyun.main.personal.bean.BeanServerDetailsALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.IntervalValueColorUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器列表详情界面
 */
public class ServerDetailsActivity extends BaseActivity {
    private String mTag = TAG + "----ServerDetailsActivity";
    private ServerDetailsActivity mThis;
    private LinearLayout mServerRoot;//有更新版本时显示,否则隐藏
    //title
    private ImageView mIv_back;
    private TextView mTitle;
    //update information
    private TextSwitcher mUpdateHint;//滚动 多行文本提示
    private TextView mEntityName;
    private TextView mServerName;
    private TextView mInnerIp;//内网
    private TextView mOuterIp; //外网
    private TextView mStatus;
    private TextView mCPU;
    private TextView mRAM;
    /**
     * Container for the per-disk rows that initDataView inflates and appends, one row per non-null
     * disk entry.
     */
    private LinearLayout haskDis;
    private TextView mNetwork;
    private TextView mValidFlag;
    private TextView mUpdateTime;
    private TextView mServerApp;
    /**
     * Created in initMessage before any response arrives; initDataView adds one inflated TextView
     * per version number on each call.
     */
    private List<TextView> textviewlist;//更新版本提示的视图
    /**
     * Written by initDataView and read by the handler loop; it stays null until a successful
     * response, which the handler treats the same as an empty list.
     */
    private List<String> versionNos;
    /**
     * Delay in milliseconds between two rotation ticks, also used as the retry interval while no
     * version numbers exist.
     */
    private int gapTime = 3000;
    // 任务消息
    private static final int UPDATA_TASK = 9;// 滚动提示
    private long serverId;
    /**
     * Index of the next version number to show; the handler wraps it back to 0 after the last
     * entry.
     */
    private int updataindex = 0;//变换指针

    @Override
    public int setview() {
        return R.layout.activity_server_details;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mServerRoot = (LinearLayout) findViewById(R.id.serverDetails_root);
        mUpdateHint = (TextSwitcher) findViewById(R.id.serverDetails_updateHint);
        mEntityName = (TextView) findViewById(R.id.serverDetails_entityName);
        mServerName = (TextView) findViewById(R.id.serverDetails_serverName);
        mInnerIp = (TextView) findViewById(R.id.serverDetails_innerIp);
        mOuterIp = (TextView) findViewById(R.id.serverDetails_outerIp);
        mStatus = (TextView) findViewById(R.id.serverDetails_status);
        //数据如下
        mCPU = (TextView) findViewById(R.id.serverDetails_cpu);
        mRAM = (TextView) findViewById(R.id.serverDetails_ram);
        haskDis = (LinearLayout) findViewById(R.id.serverDetails_haskdis);
        mNetwork = (TextView) findViewById(R.id.serverDetails_network);
        mValidFlag = (TextView) findViewById(R.id.serverDetails_validFlag);
        mUpdateTime = (TextView) findViewById(R.id.serverDetails_updateTime);
        mServerApp = (TextView) findViewById(R.id.serverDetails_serverApp);
    }

    @Override
    public void init() {
        mThis = this;
        //Title
        mTitle.setText(getResources().getString(R.string.server_title));
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        //获取数据
        Intent i = getIntent();
        if (i != null) {
            // Falls back to 0 when the extra is missing, and this value is sent as the request's
            // serverId.
            serverId = i.getLongExtra("toServerDetails_serverId", 0);
        }
        // Must run after findview because it configures mUpdateHint and starts the handler loop
        // that writes into it.
        initMessage();
    }
    @Override
    public void setEvents() {
        //title back
        mIv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mThis.finish();
            }
        });
    }

    @Override
    protected void loadDown() {
        loadData();
    }

    private void loadData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanServerDetails serverDetails = new BeanServerDetails();
        serverDetails.serverId = serverId;
        Vollytools.getInstance(mThis).JsonPost(serverDetails, new MyCallback<String>() {
            @Override
            public void onError(int code, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String jsonObject) {
                DialogManger.dismissLoadingDialog();
                Logger.v(mTag, jsonObject);
                try {
                    int errorCode = FastJsonUtils.getIntCode(jsonObject);
                    // Only the success code leads to parsing; any other code goes to ErrorCodeHelp
                    // and the views keep their layout defaults. A parse exception is printed and
                    // swallowed, which also leaves the screen unfilled.
                    if (errorCode == Global.JSON_NET_SUCC) {
                        BeanServerDetailsALS beanServerDetailsALS = FastJsonUtils.getSingleBean(jsonObject, BeanServerDetailsALS.class);
                        initDataView(beanServerDetailsALS.getData());
                    } else {
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(errorCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    //加载本次获取的数据
    private void initDataView(BeanServerDetailsALS.DataBean bean) {
        // A missing data block leaves every field as it is in the layout.
        if (bean == null) return;
        versionNos = bean.getNewVersionNos();
        // Turning null into an empty list sends the code down the branch that hides the update
        // banner, and gives the handler a non-null list to check.
        if (versionNos == null) versionNos = new ArrayList<>();
        if (versionNos != null && versionNos.size() > 0) {
            mServerRoot.setVisibility(View.VISIBLE);
            for (int i = 0; i < versionNos.size(); i++) {
                View inflate = LayoutInflater.from(mThis).inflate(R.layout.item_text, null);
                TextView t = (TextView) inflate;
                t.setText(versionNos.get(i));
                textviewlist.add(t);
            }
        } else {
            mServerRoot.setVisibility(View.GONE);
        }
        mEntityName.setText(bean.getEntityName());
        mServerName.setText(bean.getServerName());
        mInnerIp.setText(bean.getInnerIp());
        mOuterIp.setText(bean.getOuterIp());
        // The status view is only changed when StatusUtils returns text for this status, so an
        // unrecognised status keeps the layout's default text and colour.
        String serverStatusText = StatusUtils.getServerStatusText(bean.getStatus());
        if (serverStatusText != null) {
            mStatus.setTextColor(StatusUtils.getServerStatusColor(bean.getStatus()));//颜色
            mStatus.setText(serverStatusText);//数据
        }
        // CPU 平均使用率
        BeanServerDetailsALS.DataBean.CpuBean cpu = bean.getCpu();
        // CPU is shown only when the cpu info text is non-empty. cpuRate is handled as a fraction,
        // so 0.37 becomes "37%", followed by "/" and the info text.
        if (cpu != null && cpu.getCpuInfo() != null && !cpu.getCpuInfo().isEmpty()) {
            float cpuRate = cpu.getCpuRate();
            String leftNum = IntervalValueColorUtils.getCpuStr(cpuRate); //使用率对应颜色
            String rightNum = NumUtils.roundToReserveDecimals(0, cpuRate * 100) + "%";
            String leftNumItem = leftNum;
            String cpuInfo = cpu.getCpuInfo();
            String cpu_SUM = "/" + cpuInfo;
            // Each row pairs a colour string with the text it applies to before being passed to
            // StringUtil.getHtmlString: the usage percentage in its threshold colour, then the
            // total in the title colour.
            String[][] spitString = {
                    {leftNumItem, rightNum},
                    {AppUtil.getRessString(R.color.text_ImportantInfoTitle), cpu_SUM},
            };
            // font setcolor
            mCPU.setText(StringUtil.getHtmlString(spitString));
        }
        // RAM 使用率
        BeanServerDetailsALS.DataBean.RamBean ram = bean.getRam();
        // Requiring a positive total keeps the division on the next line away from zero; otherwise
        // the RAM field keeps its layout default.
        if (ram != null && ram.getRamTotal() > 0) {
            float ramRate = ram.getRamUsed() / ram.getRamTotal();
            String leftNum = IntervalValueColorUtils.getCpuStr(ramRate);//使用率对应颜色
            String rightNum = NumUtils.roundToReserveDecimals(0, ramRate * 100) + "%";
            // Converts to one truncated decimal of gigabytes: 16000 / 1024 = 15.625, times 10 is
            // 156.25, cast to 156, then divided by 10 gives "/15.6G".
            String ramSum = "/" + ((int) (ram.getRamTotal() / 1024f * 10) / 10.0f) + "G";//RAM 总共
            String[][] spitString = {
                    {leftNum, rightNum},
                    {AppUtil.getRessString(R.color.text_ImportantInfoTitle), ramSum},
            };
            mRAM.setText(StringUtil.getHtmlString(spitString));
        }
        //磁盘
        List<BeanServerDetailsALS.DataBean.DisksBean> disksBeansList = bean.getDisks();
        // Each non-null disk adds a title/value row to haskDis, rendered like "33%/438G".
        if (disksBeansList != null && disksBeansList.size() > 0) {//33%/438G
            for (int j = 0; j < disksBeansList.size(); j++) {
                BeanServerDetailsALS.DataBean.DisksBean disksBean = disksBeansList.get(j);
                if (disksBean != null) {
                    View link = LayoutInflater.from(this).inflate(R.layout.item_server_details_linelayout, null, false);
                    TextView hardTitle = (TextView) link.findViewById(R.id.item_serverDetails_title);
                    TextView hardValue = (TextView) link.findViewById(R.id.item_serverDetails_show);
                    String diskName = disksBean.getDiskName();
                    if (diskName != null && !diskName.isEmpty()) {
                        // Strips a colon-backslash pair from the disk name, so "C:\" becomes "C"
                        // before the localised disk label and the full-width colon are appended.
                        diskName = diskName.replace(":\\", "");
                    }
                    String hardTitleName = diskName + AppUtil.getRessString(R.string.common_dish) + "：";
                    hardTitle.setText(hardTitleName);
                    //磁盘使用率
                    float hardRate = disksBean.getDiskTotal() > 0 ? disksBean.getDiskUsed() / disksBean.getDiskTotal() : 0;
                    String hardLeft = IntervalValueColorUtils.getHardDiskStr(hardRate);
                    String center = NumUtils.roundToReserveDecimals(0, (hardRate * 100)) + "%";
                    // Uses the same one-decimal gigabyte truncation as the RAM total, for example
                    // 448512 / 1024 = 438.0 and then "/438.0G".
                    String end = "/" + ((int) (disksBean.getDiskTotal() / 1024f * 10) / 10.0f) + "G";//磁盘总大小
                    String[][] spitStr = {
                            {hardLeft, center},
                            {AppUtil.getRessString(R.color.text_ImportantInfoTitle), end}
                    };
                    hardValue.setText(StringUtil.getHtmlString(spitStr));
                    haskDis.addView(link);
                }
            }
        }
        mNetwork.setText(bean.getNetwork());
        // Only a flag of exactly 1 reads as valid; every other value shows the invalid string.
        mValidFlag.setText(bean.getValidFlag() == 1 ? AppUtil.getRessString(R.string.common_valid) :
                AppUtil.getRessString(R.string.common_Invalid));
        mUpdateTime.setText(bean.getUpdateTime());
        mServerApp.setText(bean.getServerApp());
    }

    //滚动更新提示
    private void initMessage() {
        textviewlist = new ArrayList<>();
        //Handler
        handler.sendEmptyMessageDelayed(UPDATA_TASK, 0);//ms
        //mTextswitcher 直接加载动画滚动
        mUpdateHint.setFactory(new ViewSwitcher.ViewFactory() {
            @Override
            public View makeView() {
                //item layout
                View inflate = LayoutInflater.from(mThis).inflate(R.layout.item_text, null);
                TextView t = (TextView) inflate;
                t.setTextSize(12);
                t.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.register_hintinfo_text_color)));
                return t;
            }
        });
    }

    /**
     * Created with no Looper argument while the activity is being constructed, so its messages run
     * on the UI thread and can update views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == UPDATA_TASK) {
                if (versionNos != null && versionNos.size() > 0) {
                    // With three versions, successive ticks show entries 0, 1, 2 and then 0 again,
                    // because the index resets as soon as it equals the list size.
                    mUpdateHint.setText(versionNos.get(updataindex));
                    updataindex++;
                    if (updataindex == versionNos.size()) updataindex = 0;//reload
                    handler.sendEmptyMessageDelayed(UPDATA_TASK, gapTime);
                } else {
                    //暂无数据,继续等待
                    handler.sendEmptyMessageDelayed(UPDATA_TASK, gapTime);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        // Dropping every pending message ends the self-rescheduling loop; otherwise the handler
        // would keep posting ticks and touching views after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
