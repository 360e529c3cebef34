/*
 * Shows the details of one processing-history record that arrives as a serializable intent extra.
 * init stores the record in data, and loadDown uses it to post a tooling-count request. Only a
 * response with the success code stores the returned count in mToolingCount and then calls
 * initViewData, which fills every view from data plus that count. Otherwise the layout keeps its
 * default contents.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.mas.bean.BeanTaskToolingCount;
import com.renvibex.moldyun.main.mas.bean.BeanWorkProcessHisALS;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class CellProcessHisDetailActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mImgFile;
    private TextView mTaskName;
    private TextView mLineName;
    private TextView mMachineName;
    private TextView mMachineType;
    private TextView mWorkHours;
    private TextView mWorkRecord;
    private TextView mWorker;
    private TextView mWorkTimeGap;
    private CellProcessHisDetailActivity mThis;
    /**
     * Stays null when there is no intent or no "paramObject" extra; loadDown then sends no request
     * and the views are never filled.
     */
    private BeanWorkProcessHisALS.Data data;
    /**
     * Written in onResponse just before initViewData reads it, so it is always set by the time it
     * is shown.
     */
    private String mToolingCount;

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mImgFile = findViewById(R.id.masPHD_imgFile);
        mTaskName = findViewById(R.id.masPHD_taskName);
        mLineName = findViewById(R.id.masPHD_lineName);
        mMachineName = findViewById(R.id.masPHD_machineName);
        mMachineType = findViewById(R.id.masPHD_machineType);
        mWorkHours = findViewById(R.id.masPHD_workHours);
        mWorkRecord = findViewById(R.id.masPHD_workRecord);
        mWorker = findViewById(R.id.masPHD_worker);
        mWorkTimeGap = findViewById(R.id.masPHD_workTimeGap);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText("加工历史详情");
        Intent intent = getIntent();
        if(intent!=null){
            // The extra must deserialize to BeanWorkProcessHisALS.Data, or this cast throws a
            // ClassCastException.
            data = (BeanWorkProcessHisALS.Data)intent.getSerializableExtra("paramObject");
        }
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener((View v) -> {
            mThis.finish();
        });

    }

    @Override
    protected void loadDown() {
        // Guards every later use of data, because both getToolingCount and initViewData
        // dereference it without checking.
        if(data!=null){
            getToolingCount();
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_mas_process_his_detail;
    }

    /**
     * Runs only from the success branch of onResponse, after data has been checked non-null and
     * mToolingCount assigned.
     */
    private void initViewData() {
        PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(data.getImageUrl()))
                .error(R.mipmap.logo_rectangle)
                .placeholder(R.mipmap.logo_rectangle).into(mImgFile);

        mTaskName.setText(StringUtil.removeStrNull(data.getRecordName()));
        // Tooling type "5" shows the check machine's name; any other value shows the tooling
        // machine's name.
        if(StringUtil.removeStrNull(data.getToolingTypeId()).equals("5")){
            mMachineName.setText(StringUtil.removeStrNull(data.getCheckMachineName()));
        }else {
            mMachineName.setText(StringUtil.removeStrNull(data.getToolingMachineName()));
        }
        mMachineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        mLineName.setText(StringUtil.removeStrNull(data.getCellName()));
        // Splits the total time into a value and a unit using "h" as the unit argument; the text
        // joins the first two array elements with a space.
        String[] ss = DateUtils.minTimeToMattingForMsg(data.getTotalTime(),"h");
        mWorkHours.setText(ss[0]+" "+ss[1]);
        mWorkRecord.setText(StringUtil.removeStrNull(mToolingCount));
        mWorker.setText(StringUtil.removeStrNull(data.getToolingUserName()));
        // Both ends use the same year-month-day hour-minute format and are joined as "begin ~
        // end".
        mWorkTimeGap.setText(
                StringUtil.dateFormattingCorrection(data.getBeginTime(), DateUtils.timeformatYMdHm)
                        +" ~ "+ StringUtil.dateFormattingCorrection(data.getEndTime(), DateUtils.timeformatYMdHm));
    }


    private void getToolingCount() {
        // The request body identifies the job by the record's RFID and record name.
        BeanTaskToolingCount busin = new BeanTaskToolingCount();
        busin.rfid = data.getRfid();
        busin.jobName = data.getRecordName();
        Vollytools.getInstance(mThis).JsonPost(busin, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onResponse(String result) {
                try {
                    int code = FastJsonUtils.getIntCode(result);
                    // Any other code leaves mToolingCount unset and the views unfilled.
                    if (code == Global.JSON_NET_SUCC) {
                        mToolingCount = FastJsonUtils.getStringMessage("data", result);
                        initViewData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
