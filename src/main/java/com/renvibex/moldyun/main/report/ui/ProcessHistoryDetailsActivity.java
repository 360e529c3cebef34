/*
 * Shows the details of one processing record whose id arrives in the intent extra
 * "ProcessHistoryDetailsId". loadDown posts that id, and on a success code fills the text views
 * and loads the record picture. Any other response leaves the views as they are.
 */
package com.renvibex.moldyun.main.report.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistoryDetails;
import com.renvibex.moldyun.main.report.bean.BeanProcessHistoryDetailsALS;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

/**
 * 功能描述：加工历史-详情
 */
public class ProcessHistoryDetailsActivity extends BaseActivity {
    private String tag = TAG +"  ProcessHistoryDetailsActivity";
    private ProcessHistoryDetailsActivity mThis;

    private TextView mTitle,mTaskName,mMachineName,mRunTime,mRecordsNum,mStatus,mdutyOfficer,mTime;
    private ImageView mPic;
    private ImageView iv_back;

    private String mRecordId;

    @Override
    public int setview() {
        return R.layout.activity_process_history_details;
    }

    @Override
    public void findview() {
        iv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mPic = findViewById(R.id.processHistory_Pic);
        mTaskName = findViewById(R.id.processHistory_taskName);
        mMachineName = findViewById(R.id.processHistory_machineName);
        mRunTime = findViewById(R.id.processHistory_runTime);
        mRecordsNum = findViewById(R.id.processHistory_recordsNum);
        mStatus = findViewById(R.id.processHistory_status);
        mdutyOfficer = findViewById(R.id.processHistory_dutyOfficer);
        mTime = findViewById(R.id.processHistory_time);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null){
            // mRecordId stays null when the activity is started without an intent, and the request
            // is then sent with a null RecordId.
            mRecordId = intent.getStringExtra("ProcessHistoryDetailsId");
        }
        iv_back.setImageResource(R.mipmap.nav_ic_back);
        mThis = this;
        mTitle.setText(R.string.ProcessHistoryDetailsTitle);

    }

    @Override
    public void setEvents() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 返回
                mThis.finish();
            }
        });
    }

    @Override
    protected void loadDown() {
        getHistoryDetailsData();
    }

    /**
     * 获取加工历史-详情数据
     */
    public void getHistoryDetailsData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanProcessHistoryDetails beanYaSheng = new BeanProcessHistoryDetails();
        beanYaSheng.RecordId = mRecordId;
        Vollytools.getInstance(mThis).JsonPost(beanYaSheng, new MyCallback<String>() {
            @Override
            public void onError(int reason, String error) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                try {
                    int ret = FastJsonUtils.getIntCode(s);
                    if (ret == Global.JSON_NET_SUCC){
                        // Views are filled only when the code is success and data is present.
                        // Otherwise the screen keeps its layout defaults.
                        BeanProcessHistoryDetailsALS singleBean = FastJsonUtils.getSingleBean(s, BeanProcessHistoryDetailsALS.class);
                        if (singleBean != null && singleBean.getData() != null){
                            initDetailsData(singleBean.getData());
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                // The dialog is dismissed after parsing whether it succeeded or threw.
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    private void initDetailsData(BeanProcessHistoryDetailsALS.DataBean data) {

        // The picture path from the record is combined with the report download URL into a full
        // file URL.
        String fileUrl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), data.getPicURL());
        Logger.v(tag,"url:"+fileUrl);
        // Memory and network caching are both disabled, so the picture is fetched again on every
        // visit. logo_rectangle is shown if loading fails.
        PicassoaddHeader.with(mThis).load(fileUrl)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(mPic);
        mTaskName.setText(data.getTaskName());
        mMachineName.setText(data.getMachineName());
        mRunTime.setText(data.getRunTime() +" min");
        // Appending "" turns the numeric count into text for setText.
        mRecordsNum.setText(data.getProcessRecordsNum()+"");
        mStatus.setText(data.getStatus());
        mdutyOfficer.setText(data.getDutyOfficer());
        // Null times become "". For example, a start of "08:00" with a null end shows "08:00 ~ ",
        // and when both are empty the field is left blank.
        String startTime = data.getStartTime() == null ? "" : data.getStartTime();
        String endTime = data.getEndTime() == null ? "" : data.getEndTime();
        mTime.setText(startTime.isEmpty() && endTime.isEmpty() ? "" : startTime + " ~ " + endTime);
    }
}
