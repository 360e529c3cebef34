/*
 * Builds a new receiving order from delivery items picked on AddReceiveListActivity. Each pick
 * returns through onActivityResult as an id string; getReceiveInfoList posts it and appends the
 * returned rows to datas, which is then handed to AddReceiveItemAdapter. The bottom bar has two
 * modes. Normally it cancels, or submits every row with receivingData. In batch mode, entered
 * through mBatchOp, it leaves the mode or deletes the selected rows, and mCheckAll selects or
 * clears all rows. A successful submit closes the screen with result code 11.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceiveInfoList;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceiveInfoListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddReceiveSave;
import com.renvibex.moldyun.main.cmmp.dao.AddReceiveItemAdapter;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能简述:新增收货单 的编辑页面
 */

public class AddReceiveOrderActivity extends BaseActivity {
    private AddReceiveOrderActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private MyRecyclerView mReceiveList;
    private TextView mAddReceive;
    private AddReceiveItemAdapter mAdapter;
    /**
     * Rows collected so far; grows with each pick, shrinks on batch delete, and is passed to the
     * adapter after each change.
     */
    private List<BeanAddReceiveInfoListALS.DataBean> datas;
    // 操作
    private LinearLayout mOp;
    private View mOPGap;
    private TextView mOpCancel, mOpReceiving, mBatchOp;
    private CheckBox mCheckAll;


    @Override
    protected void loadDown() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker started with request code 4 is handled, and only when it returns 11 with
        // a non-empty id string; any other return leaves the list unchanged.
        if (requestCode == 4 && resultCode == 11 && data != null) {
            String ids = data.getStringExtra("paramString");
            if (StringUtil.isNotNUllEmpty(ids)) {
                getReceiveInfoList(ids);
            }
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_add_receive_order;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);

        mReceiveList = findViewById(R.id.cmmp_AddReceiveOrderD_receiveList);
        mAddReceive = findViewById(R.id.cmmp_AddReceiveOrderD_add);

        mOPGap = findViewById(R.id.cmmp_AddReceiveOrderD_OpGap);
        mOp = findViewById(R.id.cmmp_buyOrderD_op);
        mOpCancel = findViewById(R.id.cmmp_AddReceiveOrderD_OpCancel);
        mOpReceiving = findViewById(R.id.cmmp_AddReceiveOrderD_OpReceiving);
        mBatchOp = findViewById(R.id.cmmp_AddReceiveOrderD_batchOp);
        mCheckAll = findViewById(R.id.cmmp_AddReceiveOrderD_CheckAll);


    }

    @Override
    public void init() {
        mThis = AddReceiveOrderActivity.this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpAddReceiveOrder_Title);

        datas = new ArrayList<>();
        mAdapter = new AddReceiveItemAdapter(mThis);
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        mReceiveList.setLayoutManager(mLayoutManager);
        mReceiveList.setAdapter(mAdapter);
        // The batch button stays hidden until rows are loaded, since there is nothing to select
        // yet.
        mBatchOp.setVisibility(View.GONE);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> {
            mThis.finish();
        });

        //取消
        mOpCancel.setOnClickListener(view -> {
            // In batch mode Cancel only leaves that mode and restores the normal labels; outside
            // it, the screen closes without submitting.
            if (mAdapter.isBatchOp()) {
                mBatchOp.setText(R.string.batch_oper);
                mOpCancel.setText(R.string.common_cancel);
                mOpReceiving.setText(R.string.cmmp_receiving);
                mCheckAll.setVisibility(View.GONE);
                mAdapter.setBatchOp(false);
            } else {
                mThis.finish();
            }
        });

        mAddReceive.setOnClickListener(view -> {
            Intent mintent = new Intent(mThis, AddReceiveListActivity.class);
            // The current rows are sent, joined with commas, under the same "paramString" key that
            // the picker's result is read from.
            mintent.putExtra("paramString", ListUtil.getListToStrIds(datas, ","));
            startActivityForResult(mintent, 4);
        });


        // Runs when a row's selection changes. Check-all becomes checked only when every row is
        // selected: with 3 rows, 3 selected checks it and 2 selected clears it.
        mAdapter.setCallBack(() -> {
            mCheckAll.setChecked(mAdapter.getDatas().size() == mAdapter.getSeleDatas().size());
        });

        //批量操作
        mBatchOp.setOnClickListener(view -> {
            // The mode is toggled first, then the labels follow the new state: in batch mode the
            // action button becomes Delete and Cancel becomes cancel-operation.
            mAdapter.setBatchOp(!mAdapter.isBatchOp());
            if (mAdapter.isBatchOp()) {
                mBatchOp.setText(R.string.cancel_oper);
                mOpCancel.setText(R.string.cancel_oper);
                mOpReceiving.setText(R.string.common_delet);
                mCheckAll.setVisibility(View.VISIBLE);
            } else {
                mBatchOp.setText(R.string.batch_oper);
                mOpCancel.setText(R.string.common_cancel);
                mOpReceiving.setText(R.string.cmmp_receiving);
                mCheckAll.setVisibility(View.GONE);
            }
        });

        //全选事件
        mCheckAll.setOnClickListener(view -> {
            // Selects every row or none; the list is redrawn so each row's checkbox follows the
            // new selection.
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getDatas());
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });
        //收货 or 删除
        mOpReceiving.setOnClickListener(view -> {
            if (mAdapter.isBatchOp()) {
                //批量删除
                if (StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                    // Walks backwards so that a removal does not shift rows not yet visited. With
                    // rows A, B, C and A, C selected: index 2 removes C, index 1 keeps B, index 0
                    // removes A, leaving B.
                    for (int i = datas.size() - 1; i >= 0; i--) {
                        BeanAddReceiveInfoListALS.DataBean item = datas.get(i);
                        if (mAdapter.getSeleDatas().contains(item)) {
                            datas.remove(item);
                        }
                    }
                    // The selection is cleared because its rows are gone, then the shortened list
                    // is handed back to the adapter.
                    mAdapter.getSeleDatas().clear();
                    mAdapter.setDatas(datas);
                    // With no rows left, batch mode is switched off, the labels restored and the
                    // batch button hidden, as on a freshly opened screen; otherwise the remaining
                    // rows are redrawn.
                    if (datas.size() == 0) {
                        mAdapter.setBatchOp(false);
                        mBatchOp.setVisibility(View.GONE);
                        mBatchOp.setText(R.string.batch_oper);
                        mOpCancel.setText(R.string.common_cancel);
                        mOpReceiving.setText(R.string.cmmp_receiving);
                        mCheckAll.setVisibility(View.GONE);
                    } else
                        mAdapter.notifyDataSetChanged();
                } else
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
            } else {
                //收货
                receivingData();
            }
        });


    }

    //执行收货命令
    private void receivingData() {
        // Submitting with no rows shows a hint and sends no request.
        if (!StringUtil.isNotNUllEmpty(mAdapter.getDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
            return;
        }

        BeanAddReceiveSave bean = new BeanAddReceiveSave();
        // Every row is submitted, not only the selected ones; selection applies only to batch
        // delete.
        bean.receiveItemList = mAdapter.getDatas();

        DialogManger.showLoadingDialog(mThis);
        // On a network error only the loading dialog is closed; the screen stays open with its
        // rows so the user can submit again.
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String resultJson) {
                DialogManger.dismissLoadingDialog();
                try {
                    // A success code shows a toast, sets result 11 and closes the screen; any
                    // other code shows the server's error in a dialog and keeps the screen open.
                    if (FastJsonUtils.getIntCode(resultJson) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        setResult(11);
                        mThis.finish();
                    } else {
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(resultJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //按选中的发货明细id获取收货明细并加入列表
    private void getReceiveInfoList(String ids) {
        // The id string returned by the picker is sent unchanged.
        BeanAddReceiveInfoList bean = new BeanAddReceiveInfoList();
        bean.deliverItemIds = ids;
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String resultJson) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(resultJson) == Global.JSON_NET_SUCC) {
                        BeanAddReceiveInfoListALS singleBean = FastJsonUtils.getSingleBean(resultJson, BeanAddReceiveInfoListALS.class);
                        if (singleBean != null) {
                            // Returned rows are appended to those already listed rather than
                            // replacing them, and a missing or empty data list changes nothing;
                            // the batch button appears once at least one row exists.
                            if (StringUtil.isNotNUllEmpty(singleBean.getData())) {
                                datas.addAll(singleBean.getData());
                                mAdapter.setDatas(datas);
                                mAdapter.notifyDataSetChanged();
                                if (datas.size() > 0) {
                                    mBatchOp.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
