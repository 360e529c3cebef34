/*
 * Shows the message subscription list: it loads all modules with one JSON POST and fills a
 * single-column RecyclerView whose adapter holds the same list object that dataBeanList points to.
 * getSubscriptionData is the only loader. It is called from loadDown, from the reload text in the
 * no-data panel, and when a child screen reports a successful change. Each response ends in one of
 * two states: the list, when the code is a success and at least one item comes back, or the
 * no-data panel with a message. Both callbacks dismiss the loading dialog first.
 */
package com.renvibex.moldyun.main.message.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.message.bean.BeanMessageModlueALS;
import com.renvibex.moldyun.main.message.bean.BeanMessageModule;
import com.renvibex.moldyun.main.message.dao.MessageModlueAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

public class MessageModlueActivity extends BaseActivity {
    private MessageModlueActivity mThis;
    private String mTag = TAG + "NewsSubscriptionActivity";

    private ImageView mIv_back;
    private TextView mTitle;

    private RecyclerView mRlv;
    private MessageModlueAdapter mAdapter;
    /**
     * Shared with mAdapter, which receives this same instance in init. The list is refilled in
     * place rather than replaced, so the adapter keeps seeing the current rows.
     */
    public List<BeanMessageModlueALS.DataBean> dataBeanList;

    private RelativeLayout mNoDataHint;
    private TextView mNoDataText;
    private TextView mNoDataReload;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 is what MessageSetActivity sets after a successful change, and
        // MessageTypeSubActivity passes it on. Setting 11 again passes it up to whoever opened
        // this screen, and the list is fetched again so it shows the new state.
        if (requestCode==4&&resultCode== 11){
            setResult(11);
            getSubscriptionData();
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_message_modlue;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);
        mRlv = (RecyclerView) findViewById(R.id.message_Rlv);

        mNoDataHint = (RelativeLayout)findViewById(R.id.include_hint);
        mNoDataText = (TextView) findViewById(R.id.include_text);
        mNoDataReload = (TextView) findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.messageSubscription);
        dataBeanList = new ArrayList<>();
        // The adapter gets the list reference while it is still empty; rows appear only after
        // getSubscriptionData fills it and notifies.
        mAdapter = new MessageModlueAdapter(mThis,dataBeanList,MessageModlueAdapter.SUBSRIPTION_UI);
        // A span count of 1 makes the grid a plain vertical list.
        GridLayoutManager manager = new GridLayoutManager(mThis,1,GridLayoutManager.VERTICAL,false);
        mRlv.setLayoutManager(manager);
        mRlv.setAdapter(mAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> finish());
        mNoDataReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSubscriptionData();
            }
        });
    }

    @Override
    protected void loadDown() {
        getSubscriptionData();
    }

    /**
     *
     * 获取信息订阅列表信息
     */
    public void getSubscriptionData(){

        // onlyModule is 0 and no moduleId is set, unlike the per-module request in
        // MessageTypeSubActivity, which sets both.
        BeanMessageModule conent=new BeanMessageModule();
        conent.onlyModule=0;
        // Both callbacks dismiss this dialog before touching any views, so every path closes it.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(conent, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(errorMsg);
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int jsonCode= FastJsonUtils.getIntCode(response);
                    // Only the success code reaches parsing; any other code puts the server's
                    // message into the no-data panel.
                    if (jsonCode== Global.JSON_NET_SUCC){
                        BeanMessageModlueALS beanMessageModlue= FastJsonUtils.getSingleBean(response,BeanMessageModlueALS.class);
                        // A null bean, null data or an empty list all go to the no-data branch, so
                        // the list is never cleared to empty here. Earlier rows stay in memory but
                        // are hidden behind the hint.
                        if (beanMessageModlue!=null&&beanMessageModlue.getData()!=null&&beanMessageModlue.getData().size()>0){
                            // Clearing before addAll replaces the old rows instead of appending to
                            // them, which matters when this runs again after a reload or a child
                            // result.
                            if (dataBeanList!=null){
                                dataBeanList.clear();
                            }
                            dataBeanList.addAll(beanMessageModlue.getData());
                            if (null != dataBeanList && dataBeanList.size() > 0){
                                mRlv.setVisibility(View.VISIBLE);
                                mNoDataHint.setVisibility(View.GONE);
                            }
                            mAdapter.setDataList(dataBeanList);
                            mAdapter.notifyDataSetChanged();
                        }else {//没有数据
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                            setNodataHint(AppUtil.getRessString(R.string.common_now_nodata));
                        }
                    }else {
                        String message= FastJsonUtils.getStringMessage(response);
                        setNodataHint(message);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_data_json));
                    setNodataHint(AppUtil.getRessString(R.string.error_data_json));
                }
            }

        });

    }

    /**
     * Shows the panel and the reload text and hides the list. Only a successful load with rows
     * makes the list visible again.
     */
    private void setNodataHint(String hintStr){
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(hintStr);
        mRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

}
