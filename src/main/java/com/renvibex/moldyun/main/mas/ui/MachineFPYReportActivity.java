/*
 * Shows one detection record, which either arrives serialized in the launching intent or is
 * fetched by a reference id, and writes its fields into the bound views. findview must run first,
 * because init and every later step use the views it binds. init reads the intent, and loadDown
 * then picks a path. A record taken from the intent triggers a second request for a count that is
 * shown with it before the views are filled. Without such a record, the report request fills the
 * views directly. setNoDataHint toggles a placeholder panel that covers the initial, empty and
 * error states.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.HsmScanActivity;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYRecordALS;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYReport;
import com.renvibex.moldyun.main.mas.bean.BeanMachineFPYReportALS;
import com.renvibex.moldyun.main.mas.bean.BeanTaskToolingCount;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UtilsPermission;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class MachineFPYReportActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitleName;

    private ImageView mImgFile;
    private TextView mReportIdNo;
    private TextView mTaskName;
    private TextView mLineName;
    private TextView mMachineName;
    private TextView mMachineType;
    private TextView mWorkHours;
    private TextView mWorkRecord;
    private TextView mWorker;
    private TextView mWorkTimeGap;

    /*检测机台*/
    private TextView mCmmMachine;
    /*检测结果*/
    private TextView mCheckResult;

    /**
     * Log tag used for the raw response and error messages.
     */
    private String TAG = MachineFPYReportActivity.class.getSimpleName();
    private MachineFPYReportActivity mThis;

    /**
     * Count text from the count request; on the path that fetches the report itself it is never
     * set, so it reaches removeStrNull as null.
     */
    private String mToolingCount;

    // rfid
    private String mRefId;
    /**
     * The displayed record is null until it is taken from the intent or from a successful report
     * response. initViewData and getToolingCount both read it without a null check, so it must be
     * set before either runs.
     */
    private BeanMachineFPYRecordALS.Data data;

    private LinearLayout mReportGroup;
    private LinearLayout mNoData;
    private CheckBox mNoDataIcon;
    private TextView mNoDataText;

    @Override
    public void findview() {
        // Kept for anonymous callbacks, where this would mean the callback object; it is set here
        // so it exists before setEvents and the requests use it.
        mThis = this;
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mReportIdNo = (TextView) findViewById(R.id.mas_machineFPY_idNo);
        mImgFile = (ImageView) findViewById(R.id.mas_machineFPY_imgFile);
        mTaskName = (TextView) findViewById(R.id.mas_machineFPY_taskName);
        mLineName = (TextView) findViewById(R.id.mas_machineFPY_lineName);
        mMachineName = (TextView) findViewById(R.id.mas_machineFPY_machineName);
        mMachineType = (TextView) findViewById(R.id.mas_machineFPY_machineType);
        mWorkHours = (TextView) findViewById(R.id.mas_machineFPY_workHours);
        mWorkRecord = (TextView) findViewById(R.id.mas_machineFPY_workRecord);
        mWorker = (TextView) findViewById(R.id.mas_machineFPY_worker);
        mWorkTimeGap = (TextView) findViewById(R.id.mas_machineFPY_workTimeGap);
        mCmmMachine = (TextView) findViewById(R.id.mas_machineFPY_cmmMachine);
        mCheckResult = (TextView) findViewById(R.id.mas_machineFPY_checkResult);

        mReportGroup = (LinearLayout) findViewById(R.id.mas_machineFPY_group);

        mNoData = (LinearLayout) findViewById(R.id.mas_machineFPY_nodata);
        mNoDataIcon = (CheckBox) findViewById(R.id.mas_machineFPY_nodata_icon_ckb);
        mNoDataText = (TextView) findViewById(R.id.mas_machineFPY_nodata_text);
    }

    @Override
    public void init() {
        // Starts with the placeholder visible; the empty hint makes setNoDataHint show the
        // first-data text with the icon unchecked. This relies on findview having already bound
        // the panel views.
        setNoDataHint(true, "");

        Intent intent = getIntent();
        if (intent != null) {
            // The cast assumes the extra holds this record type; a missing extra leaves data null,
            // which sends loadDown to the network request.
            data = (BeanMachineFPYRecordALS.Data) intent.getSerializableExtra("paramObject");
        }

        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(R.string.TestRecordDetails);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());

        // 需要拍照权限
        mReportIdNo.setOnClickListener(view -> {
            // The scanner opens only when both camera and storage permissions are already granted;
            // otherwise this handler does nothing further.
            if (UtilsPermission.checkPermission(Manifest.permission.CAMERA, this)
                    && UtilsPermission.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, this)) {
                Intent mIntent = new Intent(this, HsmScanActivity.class);
                mIntent.putExtra(Global.INTENT_SCANNER, Global.SCANNER_CMMREPORT);
                AccessUtils.startInten(this, mIntent, "tooling.detectionReportList.showScanner");
            }
        });
    }

    @Override
    protected void loadDown() {
        // A record from the intent still lacks its count, so it goes through the count request,
        // which then renders the view; otherwise the whole report is fetched by refId.
        if (data == null) {
            requestReportData();
        } else {
            getToolingCount();
        }
    }

    /* 请求检测报告数据 */
    private void requestReportData() {
        // Both callbacks dismiss this dialog before doing anything else, so it does not outlive
        // the request.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.common_laoding));
        BeanMachineFPYReport bean = new BeanMachineFPYReport();
        bean.localData = 1;
        bean.refId = mRefId;
        Vollytools.getInstance(MachineFPYReportActivity.this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorno, String strMsg) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, strMsg);
                setNoDataHint(true, strMsg);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(TAG, "Response:" + response);
                try {
                    // The status code is read before the body is parsed. A non-success code hides
                    // the report group and passes the code to ErrorCodeHelp. Any exception thrown
                    // while parsing falls to the catch, which shows the JSON-error hint.
                    int statusCode = FastJsonUtils.getIntCode(response);
                    if (statusCode == Global.JSON_NET_SUCC) {
                        BeanMachineFPYReportALS bean = FastJsonUtils.getSingleBean(response, BeanMachineFPYReportALS.class);
                        // A success code that carries no data object is treated as bad JSON rather
                        // than as an empty result.
                        if (bean != null && bean.getData() != null) {
                            data = bean.getData();
                            initViewData();
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                            mReportGroup.setVisibility(View.GONE);
                            setNoDataHint(true, AppUtil.getRessString(R.string.error_data_json));
                        }
                    } else {
                        mReportGroup.setVisibility(View.GONE);
                        ErrorCodeHelp.getInstances(MachineFPYReportActivity.this).processingErrorcode(statusCode);
                        setNoDataHint(true, AppUtil.getRessString(R.string.cmm_report_nodata));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setNoDataHint(true, AppUtil.getRessString(R.string.error_data_json));
                }
            }
        });
    }

    /**
     * Fills every field from data and then hides the placeholder. Both request paths end here, so
     * data must already be set.
     */
    private void initViewData() {
        //机台图片
        PicassoaddHeader.with(mThis)
                .load(StringUtil.getPicURL(data.getImageUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle)
                .into(mImgFile);
        mTaskName.setText(StringUtil.removeStrNull(data.getRecordName()));
        mMachineName.setText(StringUtil.removeStrNull(data.getToolingMachineName()));
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        mLineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // The helper's result is indexed at 0 and 1 and joined with a space, so it must return at
        // least two parts.
        String[] hours = DateUtils.minTimeToMattingForMsg(data.getTotalTime(),"h");
        mWorkHours.setText(hours[0] + " " + hours[1]);
        mWorkRecord.setText(StringUtil.removeStrNull(mToolingCount));
        mWorker.setText(StringUtil.removeStrNull(data.getToolingUserName()));
        mWorkTimeGap.setText(StringUtil.dateFormattingCorrection(data.getBeginTime(), DateUtils.timeformatYMdHm) + " ~ "
                + StringUtil.dateFormattingCorrection(data.getEndTime(), DateUtils.timeformatYMdHm));
        mCmmMachine.setText(StringUtil.removeStrNull(data.getCheckMachineName()));
        //Pass：1 ,otherwise Not Pass
        mCheckResult.setText(data.getCheckResult() == 1 ? R.string.ResultsPass : R.string.ResultsFail);
        // Uses the same test as the text above, so 0 or 2 both get the fail colour. The colour
        // resource is read as a string and parsed, and Color.parseColor throws
        // IllegalArgumentException if that string is not a colour it accepts.
        mCheckResult.setTextColor(Color.parseColor(AppUtil.getRessString(data.getCheckResult() == 1 ? R.color.ResultPass : R.color.ResultFail)));

        setNoDataHint(false, "");
    }

    /**
     * An empty hint means no error yet, so the icon is unchecked and the first-data text is shown;
     * for example, init passes an empty hint. A non-empty hint is an error or no-result message
     * and checks the icon. When isShow is false the panel is simply hidden and the hint is
     * ignored.
     */
    private void setNoDataHint(boolean isShow, String strHint) {
        if (isShow) {
            mNoData.setVisibility(View.VISIBLE);
            if (strHint.isEmpty()) {
                mNoDataIcon.setChecked(false);
                strHint = AppUtil.getRessString(R.string.cmm_report_firstdata);
            } else {
                mNoDataIcon.setChecked(true);
            }
            mNoDataText.setText(strHint);
        } else {
            mNoData.setVisibility(View.GONE);
        }
    }

    /*获取次数*/
    private void getToolingCount() {
        BeanTaskToolingCount bean = new BeanTaskToolingCount();
        // The count is keyed by the record's rfid and record name, which is why data has to be set
        // before this request is built.
        bean.rfid = data.getRfid();
        bean.jobName = data.getRecordName();
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int statusCode = FastJsonUtils.getIntCode(response);
                    // Only a success code stores the count and renders the record. With any other
                    // code, or a parse exception, this callback leaves the views unfilled.
                    if (statusCode == Global.JSON_NET_SUCC) {
                        mToolingCount = FastJsonUtils.getStringMessage("data", response);
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the record is still displayed without a count.
            @Override
            public void onError(int errorno, String strMsg) {
                initViewData();
            }
        });
    }

    @Override
    public int setview() {
        // The layout in which findview looks up all of its view ids.
        return R.layout.activity_mas_machine_fpy_report;
    }
}
