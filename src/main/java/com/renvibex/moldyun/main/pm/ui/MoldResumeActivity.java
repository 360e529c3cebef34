/*
 * Shows the record for one mold. It takes the mold id from the "paramString" intent extra and
 * posts it in a BeanMoldResume request. From the response it fills the header fields (logo,
 * material number, code, cavity count, design life, name, customer). It hands the technical
 * parameter item list to MoldResumeAdapter, which draws it in a one-column vertical grid. The
 * adapter is created empty in init and only gets data when the request succeeds.
 */
package com.renvibex.moldyun.main.pm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.pm.bean.BeanMoldResume;
import com.renvibex.moldyun.main.pm.bean.BeanMoldResumeALS;
import com.renvibex.moldyun.main.pm.dao.MoldResumeAdapter;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

/*****************************************************************************
 * <p>File description:模具档案
 ****************************************************************************/
public class MoldResumeActivity extends BaseActivity {

    private MoldResumeActivity mThis;

    /**
     * getStringExtra gives null when the extra is missing, and that null is then sent as the mold
     * id.
     */
    private String moldId; //模具id

    private ImageView mIv_back; //返回图标
    private TextView mTitle;  //标题
    private ImageView mCorporateLogo;   //客户logo
    private TextView mMoldSerialNumber; //模具序列号
    private TextView mMoldNo;           //模具编码
    private TextView mMoldCavityNumber; //模腔数
    private TextView mMoldDesignLife;   //模具设计寿命
    private TextView mMoldName;         //模具名称
    private TextView mCustomerName;     //客户名称
    private MyRecyclerView mResumeDetailsList;  //模具技术参数列表

    private MoldResumeAdapter mAdapter;   //适配器


    @Override
    public void findview() {
        mIv_back            = findViewById(R.id.icon_iv_back);
        mTitle              = findViewById(R.id.icon_title_name);
        mCorporateLogo      = findViewById(R.id.pm_mr_corporateLogo);
        mMoldSerialNumber   = findViewById(R.id.pm_mr_moldSerialNumber);
        mMoldNo             = findViewById(R.id.pm_mr_moldNo);
        mMoldCavityNumber   = findViewById(R.id.pm_mr_moldCavityNumber);
        mMoldDesignLife     = findViewById(R.id.pm_mr_moldDesignLife);
        mMoldName           = findViewById(R.id.pm_mr_moldName);
        mCustomerName       = findViewById(R.id.pm_mr_customerName);
        mResumeDetailsList  = findViewById(R.id.pm_mr_resumeDetailList);
    }

    @Override
    public void init() {
        mThis = MoldResumeActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.pm_moldResume);  //模具档案

        //获取模具id
        Intent intent = getIntent();
        if (intent != null){
            moldId = intent.getStringExtra("paramString");
        }

        // One span in a vertical GridLayoutManager lays the items out as a single column, one item
        // per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this,1,GridLayoutManager.VERTICAL,false);
        mResumeDetailsList.setLayoutManager(layoutManager);  //设置布局

        mAdapter = new MoldResumeAdapter(mThis);
        mResumeDetailsList.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());  // 关闭当前页面
    }

    @Override
    protected void loadDown() {
        //根据模具id，查询该模具信息
        getScannerData();
    }

    //根据模具Id查询模具信息
    private void getScannerData(){
        BeanMoldResume beans = new BeanMoldResume();
        beans.moldId = moldId;
        // On a network error the dialog is only dismissed, leaving the header fields and list
        // empty.
        DialogManger.showLoadingDialog(mThis);
        Vollytools tools = Vollytools.getInstance(this);
        tools.JsonPost(beans, new MyCallback<String>() {
            @Override
            public void onError(int errCode, String errMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();

                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // A success code without data shows the "no record info" hint. A non-success
                    // code shows nothing, and parsing exceptions are only printed.
                    if (code == Global.JSON_NET_SUCC){
                        BeanMoldResumeALS moldResumeALS = FastJsonUtils.getSingleBean(response,BeanMoldResumeALS.class);
                        if (moldResumeALS != null && moldResumeALS.getData() != null){
                            initBaseInfo(moldResumeALS.getData());  //基本信息

                            //适配器
                            mAdapter.setResultDatas(moldResumeALS.getData().getResultItemMapList());
                            mAdapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.showSecurity(R.string.pm_hint_currMoldNoGetResumeInfo);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    //初始化基本信息
    private void initBaseInfo(BeanMoldResumeALS.DataBean mData){

        // The logo path goes through StringUtil.getPicURL and is loaded with the header-adding
        // Picasso wrapper. Unlike the detail screen, no cache policy or error image is set.
        PicassoaddHeader.with(mThis).load(StringUtil.getPicURL(mData.getLogo())).into(mCorporateLogo);
        // Each text value goes through StringUtil.removeStrNull before it is shown; the serial
        // number field shows the material number.
        mMoldSerialNumber.setText(StringUtil.removeStrNull(mData.getMaterialNo()));   //物料编码
        mMoldNo.setText(StringUtil.removeStrNull(mData.getMoldNo()));  //模具编号
        mMoldCavityNumber.setText(StringUtil.removeStrNull(mData.getCavityNumName())); //模腔数名称
        mMoldDesignLife.setText(StringUtil.removeStrNull(mData.getMoldLife()));    //模具设计寿命
        mMoldName.setText(StringUtil.removeStrNull(mData.getMoldName()));  //模具名称
        mCustomerName.setText(StringUtil.removeStrNull(mData.getCustomerName()));   //客户名称

    }

    @Override
    public int setview() {
        return R.layout.activity_mold_resume;
    }
}
