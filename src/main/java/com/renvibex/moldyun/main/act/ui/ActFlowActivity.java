/*
 * Shows the approval history of one process instance: a flow chart image loaded from the server
 * and a list of steps filled by ActFlowAdapter. The process instance id comes from the launching
 * Intent, and loadDown fetches both the image and the step list with it.
 */
package com.renvibex.moldyun.main.act.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.act.bean.BeanActFlow;
import com.renvibex.moldyun.main.act.bean.BeanActFlowALS;
import com.renvibex.moldyun.main.act.dao.ActFlowAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import uk.co.senab.photoview.PhotoView;

public class ActFlowActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;

    private ListView mFlow;
    private PhotoView mFlowImage;


    private ActFlowActivity mThis;
    private String tag = TAG + " ActFlowActivity";
    /**
     * Process instance id from the Intent, appended to the chart URL and sent as procInstId in the
     * list request.
     */
    private String procInstId;
    private ActFlowAdapter adapter;

    @Override
    public int setview() {
        return R.layout.activity_act_flow;
    }

    @Override
    public void findview() {
        mBack = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mFlow = findViewById(R.id.act_flow_lv);
        mFlowImage = findViewById(R.id.act_flow_img);
    }

    @Override
    public void init() {
        mThis = ActFlowActivity.this;

        Intent intent = getIntent();
        if(intent!=null){
            procInstId = intent.getStringExtra("actProcInstId");
        }

        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.act_audit_flow_title);
    }

    @Override
    public void setEvents() {

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mThis.finish();
            }
        });
        // getActAuditFlow fills this adapter in its response callback, so it must exist before
        // that request returns.
        adapter = new ActFlowAdapter(mThis);
        mFlow.setAdapter(adapter);
    }

    @Override
    protected void loadDown() {

        getActAuditFlow();
    }

    private void getActAuditFlow() {

        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));

        // The chart loads on its own and shows a fallback image on error; the loading dialog
        // tracks only the list request.
        PicassoaddHeader.with(mThis).load(URL_M4.ActFlowChart_URL() + procInstId).error(R.mipmap.machinelist_img_machine).into(mFlowImage);

        BeanActFlow bean = new BeanActFlow();
        bean.procInstId = procInstId;
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String json) {
                DialogManger.dismissLoadingDialog();
                try{
                    if(FastJsonUtils.getIntCode(json) == Global.JSON_NET_SUCC){
                        BeanActFlowALS beans = FastJsonUtils.getSingleBean(json,BeanActFlowALS.class);
                        // The list is replaced only on a success code with non-null data;
                        // otherwise the adapter keeps what it already had.
                        if(beans!=null && beans.getData()!=null){
                            adapter.setDatas(beans.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }
}
