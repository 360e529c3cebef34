/*
 * Lets the user pick one storage position on a shelf and returns it to the calling screen. init
 * reads the shelf id from the "paramLongId" extra, and loadDown posts it to the server and fills
 * the PositionRowAdapter with the returned positions. Tapping a row stores that row bean and its
 * id in the static selePosId. Confirm returns the bean under "it_Resul_object" with result code 5,
 * and refuses to finish while selePosId is still 0.
 */
package com.renvibex.moldyun.main.warehouse.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.warehouse.bean.BeanPos;
import com.renvibex.moldyun.main.warehouse.bean.BeanPosALS;
import com.renvibex.moldyun.main.warehouse.dao.PositionRowAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

public class PosActivity extends BaseActivity {
    public ImageView                          mBack;
    public TextView                           mTitle;
    public ImageView                          mFiltrate;
    public ListView                           mPosLv;
    private PositionRowAdapter                adapter;
    private TextView                          confirm;//确认
    private TextView                          cancel;//取消
    private PosActivity                       mThis;
    private long                              shelfId;
    /**
     * Static, so the value survives between openings of this screen; init resets it to 0, and a
     * row tap sets it.
     */
    public  static  long                      selePosId;
    /**
     * The tapped row bean, sent back on confirm; it stays null until a row is tapped.
     */
    private BeanPosALS.DataBean.TCommPosListBean posData;
    @Override
    public int setview() {
        return R.layout.activity_pos;
    }
    @Override
    public void findview() {
        mBack      = findViewById(R.id.iv_back);
        mTitle     = findViewById(R.id.title_name);
        mFiltrate  = findViewById(R.id.iv_title_right_search);
        mPosLv     = findViewById(R.id.pos_list);
        confirm    = findViewById(R.id.whs_confirm);
        cancel     = findViewById(R.id.whs_cancel);
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            // The extra defaults to 0 when the caller did not supply one.
            shelfId = intent.getLongExtra("paramLongId",0L);
        }
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(AppUtil.getRessString(R.string.pism_pisPositionNoColon));
        adapter = new PositionRowAdapter(this);
       mPosLv.setAdapter(adapter);
       // Must be reset here because the static field still holds the choice from the last time
       // this screen was used, which would let confirm pass with a stale id.
       selePosId = 0;
        mThis = this;
    }

    @Override
    public void setEvents() {
       adapter.setListener(t -> {
           // The adapter hands back an untyped row, so it is cast to the position bean before its
           // id is read.
           posData = (BeanPosALS.DataBean.TCommPosListBean) t;
           selePosId = posData.getCommPosId();
           // The list is redrawn after every tap so it reflects the new selection.
           adapter.notifyDataSetChanged();
       });
       confirm.setOnClickListener(v -> {
           // An id of 0 means no row has been tapped since init.
           if(selePosId==0){
               ToastUtil.showSecurity(AppUtil.getRessString(R.string.whs_pis_sele_pos));
           }else{
               Intent intent = new Intent();
               intent.putExtra("it_Resul_object",posData);
               // The caller must check for result code 5 to read the returned position.
               setResult(5,intent);
               finish();
           }
       });
       cancel.setOnClickListener(v -> {
           mThis.finish();
       });
       mBack.setOnClickListener(v->finish());
        //返回
    }

    @Override
    protected void loadDown() {
        // The server is only queried when StringUtil reports the shelf id as present; otherwise
        // the list stays empty.
        if(StringUtil.isNotNUllEmpty(shelfId)){
            getPosData();
        }
    }

    private void getPosData() {
        DialogManger.showLoadingDialog(this,AppUtil.getRessString(R.string.now_loading));
        BeanPos mBean = new BeanPos();
        // A shelf id of 0 is sent as null rather than as the number 0.
        mBean.shelfId = shelfId == 0L ? null : Long.valueOf(shelfId);
        Vollytools.getInstance(this).JsonPost(mBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String message) {
                // On a network error only the loading dialog is closed, and the list keeps
                // whatever it showed before.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(response);
                    // Any code other than the success code is ignored without a message.
                    if(code == Global.JSON_NET_SUCC){
                        BeanPosALS mBeanPosALS = FastJsonUtils.getSingleBean(response, BeanPosALS.class);
                       if(mBeanPosALS!=null&&mBeanPosALS.getData()!=null){
                           adapter.setDatas(mBeanPosALS.getData());
                           adapter.notifyDataSetChanged();
                       }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
