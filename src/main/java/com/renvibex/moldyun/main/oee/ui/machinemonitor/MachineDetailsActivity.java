/*
 * Shows one machine's detail screen: the ids from the launching intent drive a detail request,
 * whose response fills a rate dashboard, a status label, a line chart of operation rates and the
 * fields used for sharing. loadDown starts the first request, and pull-to-refresh repeats it
 * through loadNetData. The share fields and mIsShare are shared state: the response writes them,
 * and the share button and shareMchineInfo read them, so sharing only works after a successful
 * load. The right-hand title icon either renames the machine through a follow request or opens
 * failure declaration, depending on the user's favorite flag.
 */
package com.renvibex.moldyun.main.oee.ui.machinemonitor;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanMachineDetail;
import com.renvibex.moldyun.main.oee.bean.BeanMachineDetailALS;
import com.renvibex.moldyun.main.oee.bean.BeanMachineFollow;
import com.renvibex.moldyun.main.oee.ui.FailureDeclareActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NumUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.UM.UMShareUtils;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.bsx.ShareInfo;
import com.renvibex.moldyun.utils.bsx.ShareUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.listener.CustomShareListener;
import com.renvibex.moldyun.utils.dialogmanager.param.ShareData;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.DashboardView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;

import org.greenrobot.eventbus.EventBus;

public class MachineDetailsActivity extends BaseActivity {

    private MachineDetailsActivity mThis;
    private ImageView mIv_back, mIv_share, mIv_editName;
    private TextView mTitle, mStatus_tv;
    private String mMachineName, mMachineTenantId;
    /**
     * Share and status fields stay null until a successful detail response fills them; the share
     * guards and setLineData read them.
     */
    private String mMachineId, mSharePicurl, mShareTitle, mShareDetail, mShareurl, mStatus, mStatuscolor;
    /**
     * Operation rate as a percentage, not a fraction; setLineData feeds it to the dashboard.
     */
    private float mRate;
    private CustomShareListener mShareListener;
    private List<ShareData> shareDatas;
    private DashboardView mMachineStatus;
    /**
     * Comes first from the intent, then is overwritten by the server's shareStatus on every
     * successful load. Only the share click guard reads the updated value; the icon's visibility
     * is set once, in init.
     */
    private boolean mIsShare;
    private LineChart mLineChart;
    private List<AxisValue> axisYValue;
    /**
     * Parsed from a colour resource string when the activity instance is constructed;
     * Color.parseColor throws if the string is not a valid colour.
     */
    private int chartXYColor = Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle));
    private PtrClassicFrameLayout mPtr_cfl;
    private int color_2 = Color.parseColor(AppUtil.getRessString(R.color.lab_pass));
    private LinearLayout mPtrs_view;

    @Override
    public int setview() {
        return R.layout.activity_machine_details;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mIv_share = findViewById(R.id.icon_iv_right2);
        mIv_editName = findViewById(R.id.icon_iv_right);
        mTitle = findViewById(R.id.icon_title_name);
        mMachineStatus = findViewById(R.id.machinedetails_DPB);
        mLineChart = findViewById(R.id.machinedetails_LCV);
        mStatus_tv = findViewById(R.id.machinedetails_status);
        mPtr_cfl = findViewById(R.id.machinedetails_prtCFL_SV);
        mPtrs_view = findViewById(R.id.machinedetails_ptrc_ll);
    }

    @Override
    public void init() {
        mThis = this;
        // Missing extras leave the id, name and tenant fields null, and mIsShare false.
        Intent intent = getIntent();
        if (intent != null) {
            mMachineName = intent.getStringExtra("machineName");
            mMachineId = intent.getStringExtra("machineId");
            mMachineTenantId = intent.getStringExtra("machineTenantId");
            mIsShare = intent.getBooleanExtra("machineisShare", false);
        }

        if (mMachineName != null) {
            mTitle.setText(mMachineName);
        }

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mIv_share.setImageResource(R.mipmap.nav_ic_share);
        mIv_editName.setVisibility(View.VISIBLE);

        // The same favorite flag is read again at click time, so the icon's role (edit name or
        // declare failure) and its visibility follow this setting.
        if (!UserManager.getInstances(this).getMachineIsFavorite()) {
            mIv_editName.setImageResource(R.mipmap.nav_ic_warning);
            mIv_editName.setVisibility(View.INVISIBLE);
        } else {
            mIv_editName.setImageResource(R.mipmap.nav_ic_edit);
        }

        mShareListener = new CustomShareListener(this);
        if (mIsShare) {
            mIv_share.setVisibility(View.VISIBLE);
        } else {
            mIv_share.setVisibility(View.INVISIBLE);
        }
        // The ids 101, 102 and 103 are the type codes the share dialog returns; the click callback
        // in setEvents maps them to SHARE_MEDIA targets.
        shareDatas = new ArrayList<>();
        shareDatas.add(new ShareData(101, R.mipmap.share_ic_wechat, AppUtil.getRessString(R.string.monitor_shar_WX)));
        shareDatas.add(new ShareData(102, R.mipmap.share_ic_circle_friends, AppUtil.getRessString(R.string.monitor_shar_WXcircle)));
        shareDatas.add(new ShareData(103, R.mipmap.share_ic_enterprise_wechat, AppUtil.getRessString(R.string.monitor_shar_WXWork)));
    }

    @Override
    public void setEvents() {
        mIv_share.setOnClickListener(view -> {
            // mShareTitle is only set by a successful detail response, so tapping before data
            // arrives shows an error toast.
            if (mShareTitle == null || mShareTitle.isEmpty() || !mIsShare) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_shareNodata));
                return;
            }

            // Either of the two menu permissions is enough; without both, the tap does nothing and
            // shows no message.
            if (AccessUtils.hasSubMenu("oee.attentionMachineList.share", true) || AccessUtils.hasSubMenu("oee.machineMonitoringList.share", true)) {
                DialogManger.shareWxDialog2(MachineDetailsActivity.this, shareDatas, 2, (content, dialog, type) -> {
                    // -2: the dialog was cancelled
                    if (type == -2) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_sharecancel));
                    } else if (type == 101) {
                        shareMchineInfo(SHARE_MEDIA.WEIXIN);
                    } else if (type == 102) {
                        shareMchineInfo(SHARE_MEDIA.WEIXIN_CIRCLE);
                    } else if (type == 103) {
                        shareMchineInfo(SHARE_MEDIA.WXWORK);
                    }
                    // Runs for every callback type, including cancel and any code not matched
                    // above.
                    dialog.dismiss();
                });
            }
        });
        mIv_back.setOnClickListener(view -> {
            finish();
        });
        mIv_editName.setOnClickListener(view -> {
            if (UserManager.getInstances(this).getMachineIsFavorite()) {
                // The dialog text becomes the new mMachineName before the request is sent; the
                // title changes only when the server confirms.
                DialogManger.alterInputDialog(MachineDetailsActivity.this, new String[]{AppUtil.getRessString(R.string.AlterMachineName), "", "", mTitle.getText().toString()}, new DialogManger.CustonAlterUserinfocallback() {
                    @Override
                    public void callback(TextView save, String msg, String code, Dialog dialog) {
                        mMachineName = msg;
                        alterMachineName();
                        dialog.dismiss();
                    }
                });
            } else {
                Intent intent = new Intent(this, FailureDeclareActivity.class);
                intent.putExtra("MachineDetailsToFailureDeclare", mMachineId);
                startActivity(intent);
            }
        });


        mPtr_cfl.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The pull check runs against mPtrs_view instead of the content view passed in, so
                // refresh starts only when that layout is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mPtrs_view, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadNetData();
            }
        });
        mPtr_cfl.setResistance(2);
        mPtr_cfl.setRatioOfHeaderHeightToRefresh(1.2f);
    }

    @Override
    protected void loadDown() {
        // loadDown is the only place axisYValue is created; it is not read anywhere else in this
        // class.
        axisYValue = new ArrayList<>();
        loadNetData();
    }

    private void loadNetData() {
        // Both callbacks dismiss this dialog and end the pull-to-refresh animation, so neither
        // stays stuck after a failure.
        DialogManger.showLoadingDialog(MachineDetailsActivity.this, AppUtil.getRessString(R.string.common_laoding));
        BeanMachineDetail beanMachineDetail = new BeanMachineDetail();
        beanMachineDetail.machineId = mMachineId;
        Vollytools.getInstance(this).JsonPost(beanMachineDetail, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                mPtr_cfl.refreshComplete();
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                mPtr_cfl.refreshComplete();
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    Logger.v(TAG, result);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanMachineDetailALS beanMachineDetailALS = FastJsonUtils.getSingleBean(result, BeanMachineDetailALS.class);
                        if (beanMachineDetailALS != null && beanMachineDetailALS.getData() != null) {
                            BeanMachineDetailALS.DataBean dataBean = beanMachineDetailALS.getData();
                            mShareTitle = dataBean.getTitle();
                            mSharePicurl = dataBean.getPicture();
                            mShareDetail = dataBean.getDetails();
                            mShareurl = dataBean.getAddress();

                            // The server sends a fraction, so 0.8567 becomes 85.67 here before the
                            // rounding helper runs.
                            mRate = (float) (dataBean.getOpertionRate() * 100);
                            mRate = NumUtils.roundToReserveDecimals(2, mRate);
                            mStatus = dataBean.getStatus();
                            mStatuscolor = dataBean.getStatusColor();

                            if (dataBean.getMachineName() != null) {
                                mTitle.setText(dataBean.getMachineName());
                            }
                            mIsShare = dataBean.getShareStatus() == 1;
                            // The dashboard and status label are only updated inside setLineData,
                            // so a response without both lists leaves them showing their earlier
                            // values.
                            if (dataBean.getDatatime() != null && dataBean.getOpertionRateList() != null) {
                                setLineData(dataBean.getDatatime(), dataBean.getOpertionRateList());
                            }
                        }
                    } else {
                        ErrorCodeHelp.getInstances(MachineDetailsActivity.this).processingErrorcode(code);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void alterMachineName() {
        BeanMachineFollow beanMachineFollow = new BeanMachineFollow();
        beanMachineFollow.machineId = mMachineId;
        beanMachineFollow.machineTenantId = mMachineTenantId;
        // followType 1 is the value sent for a rename; the new name travels in machineName.
        beanMachineFollow.followType = 1;
        beanMachineFollow.machineName = mMachineName;
        Vollytools.getInstance(this).JsonPost(beanMachineFollow, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_alterfail));
            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    if (code == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.monitor_altersucc));
                        mTitle.setText(mMachineName);
                        // Notifies other subscribers that the machine name changed, so lists
                        // showing the old name can refresh.
                        EventBus.getDefault().post(new MessageEvent(EventConent.MACHINE_ALTER_NAME));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     * 曲线
     */
    private void setLineData(List<String> timelist, List<Float> operationlist) {
        // parseColor throws on a null or malformed mStatuscolor; catching it here keeps the chart
        // drawing below.
        try {
            mMachineStatus.setCompleteDegree(mRate);
            mStatus_tv.setText(mStatus);
            mStatus_tv.setTextColor(Color.parseColor(mStatuscolor));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLineChart != null && operationlist != null && timelist != null) {
            mLineChart.setBackgroundColor(Color.WHITE);
            ArrayList<Entry> values = new ArrayList<Entry>();
            float operationRateMax = 0;
            // Each fraction is scaled to a percentage and the largest is tracked for the y-axis.
            // For example, [0.5, 0.72] gives entries (0, 50) and (1, 72) with a maximum of 72.
            for (int i = 0; i < operationlist.size(); i++) {
                if (operationRateMax < (operationlist.get(i) * 100)) {
                    operationRateMax = (operationlist.get(i) * 100);
                }
                values.add(new Entry(i, operationlist.get(i) * 100, (operationlist.get(i) * 100) + "%"));
            }

            XAxis xAxis = mLineChart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setDrawGridLines(true);
            // X values are entry indices, so labels come from timelist by position; timelist needs
            // an element for every index the axis asks for.
            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return timelist.get((int) value);
                }
            });
            YAxis leftAxis = mLineChart.getAxisLeft();
            YAxis rightAxis = mLineChart.getAxisRight();
            rightAxis.setEnabled(false);

            leftAxis.setAxisLineColor(Color.BLACK);//设置Y轴颜色
            // Adds 15 points of headroom above the highest rate: a maximum of 72 gives an axis
            // from 0 to 87, and all-zero rates give 0 to 15.
            leftAxis.setAxisMaximum(operationRateMax + 15);
            leftAxis.setAxisMinimum(0f);
            leftAxis.setTextSize(9f);
            leftAxis.setDrawGridLines(true);
            leftAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    return ((int) value) + "%";
                }
            });
            // On refresh the existing dataset gets the new values, which keeps its styling and
            // avoids replaying the entry animation. The else branch builds and styles the dataset
            // only the first time.
            if (mLineChart.getData() != null && mLineChart.getData().getDataSetCount() > 0) {
                LineDataSet lineDataSet = (LineDataSet) mLineChart.getData().getDataSetByIndex(0);
                lineDataSet.setValues(values);
                lineDataSet.notifyDataSetChanged();
                mLineChart.getData().notifyDataChanged();
                mLineChart.notifyDataSetChanged();

            } else {
                LineDataSet set1;
                // create a dataset
                set1 = new LineDataSet(values, "");
                set1.setDrawIcons(false);
                set1.setDrawCircles(false);
                set1.setDrawValues(false);//不显示线上的字符
                set1.setColor(Color.GREEN);//设置线的颜色
                set1.setLineWidth(1f);//设置线的宽
                set1.setCircleRadius(3f);//圆的半径
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);//设置线上字符的大小
                set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
                set1.setDrawFilled(true);
                // Gradient fill drawables need API 18, so older devices get a flat green fill.
                if (Utils.getSDKInt() >= 18) {
                    set1.setFillDrawable(ContextCompat.getDrawable(mThis, R.drawable.fill_fade_green));
                } else {
                    set1.setFillColor(Color.GREEN);
                }

                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData data = new LineData(dataSets);

                Description description = new Description();
                description.setText("");
                mLineChart.setDescription(description);
                mLineChart.setData(data);
                // Touch is disabled, so the chart cannot be zoomed or dragged and gives no value
                // highlights.
                mLineChart.setTouchEnabled(false);
                mLineChart.animateX(Global.CHART_ANIMATE_TIME);
                mLineChart.setDrawGridBackground(false);
                mLineChart.setAutoScaleMinMaxEnabled(true);
                Legend l = mLineChart.getLegend();
                l.setForm(Legend.LegendForm.NONE);
            }
        }
    }

    private void shareMchineInfo(SHARE_MEDIA type) {
        // Every share target needs the URL and title, and this method also requires the detail and
        // picture before sharing at all, even though the WXWORK branch uses only the title and
        // URL.
        if (mShareurl == null || mShareurl.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_shareInfoNOComplete));
            return;
        }
        if (mShareTitle == null || mShareTitle.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_shareInfoNOComplete));
            return;
        }
        if (mShareDetail == null || mShareDetail.isEmpty() || mSharePicurl == null || mSharePicurl.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_shareInfoNOComplete));
            return;
        }
        if (type == SHARE_MEDIA.WXWORK) {
            // WXWORK goes through the system share path as plain text: the title with the URL as
            // body. Other targets go through the UM share helper with link, title, detail and
            // image, and report to mShareListener.
            ShareInfo shareInfo = new ShareInfo().setShareContentType("text/plain").setShareTitle(mShareTitle).setShareTextContent(mShareurl);
            ShareUtil.wxWorkShare(mThis, shareInfo);
        } else {
            UMShareUtils.getUMShareUtils().setData(mShareurl, mShareTitle, mShareDetail)
                    .setIamge(mSharePicurl).setUMShare(MachineDetailsActivity.this, type, mShareListener);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the UM share SDK so it can deliver the share outcome to its
        // listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
