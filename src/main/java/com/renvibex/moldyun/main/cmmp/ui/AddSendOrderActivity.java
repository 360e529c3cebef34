/*
 * Builds a send order from receive items. Add opens a picker for result. Ids it returns are posted
 * to fetch item details, which are appended to the shared datas list shown by the adapter. Batch
 * mode turns the send button into delete, which removes the adapter's selected items from datas.
 * Outside batch mode, send posts the whole list and closes with result code 11 on success. The
 * datas list and the adapter's selection list are the shared state, and batch mode also swaps the
 * labels of three buttons.
 */
package com.renvibex.moldyun.main.cmmp.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendInfoList;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendInfoListALS;
import com.renvibex.moldyun.main.cmmp.bean.BeanAddSendSave;
import com.renvibex.moldyun.main.cmmp.dao.AddSendItemAdapter;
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

public class AddSendOrderActivity extends BaseActivity {
    private ImageView mIv_back;
    private TextView mTitle;
    private MyRecyclerView mReceiveList;
    private TextView mAddReceive;
    private View mOPGap;
    private LinearLayout mOp;
    private TextView mOpCancel;
    private TextView mOpSend;
    private TextView mBatchOp;
    private AddSendOrderActivity mThis;
    private CheckBox mCheckAll;
    private AddSendItemAdapter mAdapter;
    /**
     * Accumulates items across every pick, since fetched results are appended. It is handed to the
     * adapter with setDatas, and its ids, joined by commas, go to the picker.
     */
    private List<BeanAddSendInfoListALS.DataBean> datas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 matches the picker launched from mAddReceive. Both the request code and
        // result code 11 must match before the returned ids are used.
        if (requestCode == 4 & resultCode == 11) {
            if (data != null) {
                String id = data.getStringExtra("paramString");
                if (StringUtil.isNotNUllEmpty(id)) {
                    // The id string is forwarded as-is. Items it yields are added to, not swapped
                    // for, those already listed.
                    getSendInfoList(id);
                }
            }

        }
    }

    @Override
    public int setview() {
        return R.layout.activity_add_send_order;
    }

    @Override
    protected void loadDown() {

    }

    @Override
    public void findview() {
        mIv_back =  findViewById(R.id.icon_iv_back);
        mTitle =  findViewById(R.id.icon_title_name);
        mReceiveList =  findViewById(R.id.cmmp_AddSendOrderD_receiveList);
        mAddReceive =  findViewById(R.id.cmmp_AddSendOrderD_add);

        mOPGap =  findViewById(R.id.cmmp_AddSendOrderD_OpGap);
        mOp =  findViewById(R.id.cmmp_buyOrderD_op);
        mOpCancel =  findViewById(R.id.cmmp_AddSendOrderD_OpCancel);
        mOpSend =  findViewById(R.id.cmmp_AddSendOrderD_OpSend);

        mBatchOp =  findViewById(R.id.cmmp_AddSendOrderD_batchOp);
        mCheckAll =  findViewById(R.id.cmmp_AddSendOrderD_CheckAll);
    }

    @Override
    public void init() {
        // Kept so lambdas and anonymous callbacks can reach the activity as a context and call
        // finish.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.cmmpAddSendOrder_Title);

        datas = new ArrayList<>();
        mAdapter = new AddSendItemAdapter(mThis);
        // A grid with a span count of 1 lays items out as a single vertical column.
        GridLayoutManager layoutManager = new GridLayoutManager(AddSendOrderActivity.this, 1, LinearLayoutManager.VERTICAL, false);
        mReceiveList.setLayoutManager(layoutManager);
        mReceiveList.setAdapter(mAdapter);
        // Stays hidden until a fetch adds at least one item, because batch delete means nothing on
        // an empty list.
        mBatchOp.setVisibility(View.GONE);

    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(v -> mThis.finish());

        // In batch mode this leaves batch mode and restores the normal labels. Only outside batch
        // mode does it close the screen.
        mOpCancel.setOnClickListener(v -> {
            if (mAdapter.isBatchOp()) {
                mBatchOp.setText(R.string.batch_oper);
                mOpCancel.setText(R.string.common_cancel);
                mOpSend.setText(R.string.cmmp_send);
                mCheckAll.setVisibility(View.GONE);
                mAdapter.setBatchOp(false);
            } else {
                mThis.finish();
            }
        });

        mAddReceive.setOnClickListener(v -> {
            Intent i = new Intent(mThis, AddSendListActivity.class);
            // Passes the ids already listed, comma-separated, so the picker knows the current
            // contents.
            i.putExtra("paramString", ListUtil.getListToStrIds(datas, ","));
            startActivityForResult(i, 4);
        });

        // Keeps the check-all box in step with row toggles. It is checked only when the selected
        // count equals the total, e.g. 3 items with 3 selected gives checked, while 2 of 3 gives
        // unchecked.
        mAdapter.setCallBack(() -> mCheckAll.setChecked(mAdapter.getDatas().size() == mAdapter.getSeleDatas().size()));

        mBatchOp.setOnClickListener(v -> {
            // Toggles first, then relabels from the new state. In batch mode the send button reads
            // delete and cancel reads cancel operation.
            mAdapter.setBatchOp(!mAdapter.isBatchOp());
            if (mAdapter.isBatchOp()) {
                mBatchOp.setText(R.string.cancel_oper);
                mOpCancel.setText(R.string.cancel_oper);
                mOpSend.setText(R.string.common_delet);
                mCheckAll.setVisibility(View.VISIBLE);
            } else {
                mBatchOp.setText(R.string.batch_oper);
                mOpCancel.setText(R.string.common_cancel);
                mOpSend.setText(R.string.cmmp_send);
                mCheckAll.setVisibility(View.GONE);
            }
        });

        // Checking copies every adapter item into the selection, and unchecking empties it. The
        // full refresh redraws each row's checkbox.
        mCheckAll.setOnClickListener(v -> {
            if (mCheckAll.isChecked()) {
                mAdapter.getSeleDatas().clear();
                mAdapter.getSeleDatas().addAll(mAdapter.getDatas());
            } else {
                mAdapter.getSeleDatas().clear();
            }
            mAdapter.notifyDataSetChanged();
        });

        mOpSend.setOnClickListener(v -> {
            if (mAdapter.isBatchOp()) {
                // Deleting requires at least one selected item.
                if (!StringUtil.isNotNUllEmpty(mAdapter.getSeleDatas())) {
                    ToastUtil.showSecurity(R.string.Hint_PleaseSelectData);
                    return;
                }
                // Walks from the end so a removal never shifts an index not yet visited. For
                // example, with 4 items, removing index 3 leaves indexes 0 to 2 where they were.
                for (int i = datas.size() - 1; i >= 0; i--) {
                    BeanAddSendInfoListALS.DataBean item = datas.get(i);
                    if (mAdapter.getSeleDatas().contains(item)) {
                        datas.remove(item);
                    }
                }
                // Selection is cleared because its items are no longer in the list.
                mAdapter.getSeleDatas().clear();
                mAdapter.setDatas(datas);

                // An empty list fully exits batch mode and hides the batch button again, matching
                // the state right after init.
                if (datas.size() == 0) {
                    mAdapter.setBatchOp(false);
                    mBatchOp.setVisibility(View.GONE);
                    mBatchOp.setText(R.string.batch_oper);
                    mOpCancel.setText(R.string.common_cancel);
                    mOpSend.setText(R.string.cmmp_send);
                    mCheckAll.setVisibility(View.GONE);
                } else {
                    mAdapter.notifyDataSetChanged();
                }

            } else {
                // Outside batch mode the same button submits the order.
                sendData();
            }
        });
    }

    private void sendData() {
        // An empty list is refused with a hint instead of being posted.
        if (!StringUtil.isNotNUllEmpty(mAdapter.getDatas())) {
            ToastUtil.showSecurity(R.string.Hint_PleaseAddOpData);
            return;
        }

        BeanAddSendSave bean = new BeanAddSendSave();
        // The adapter's whole current list is sent, not just the selected items.
        bean.receiveItemList = mAdapter.getDatas();

        DialogManger.showLoadingDialog(mThis);
        // A failed request only dismisses the loading dialog, and the list stays as it was.
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    // On success the result code is set to 11 before finishing, so the launching
                    // screen can tell a save happened.
                    if (netStatus == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        AddSendOrderActivity.this.setResult(11);
                        mThis.finish();
                    } else {
                        // A non-success code hands the raw response to the error helper for
                        // display.
                        ErrorCodeHelp.getInstances(mThis).showErrorDialogHint(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getSendInfoList(String id) {
        BeanAddSendInfoList bean = new BeanAddSendInfoList();
        // Carries the comma-joined id string returned by the picker.
        bean.receiveItemIds = id;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    int netStatus = FastJsonUtils.getIntCode(result);
                    if (netStatus == Global.JSON_NET_SUCC) {
                        BeanAddSendInfoListALS bean = FastJsonUtils.getSingleBean(result, BeanAddSendInfoListALS.class);
                        if (bean != null) {
                            if (StringUtil.isNotNUllEmpty(bean.getData())) {
                                // New items are appended to datas, so repeated picks accumulate.
                                // Nothing here filters out duplicates.
                                datas.addAll(bean.getData());
                                mAdapter.setDatas(datas);
                                mAdapter.notifyDataSetChanged();
                                // Shows the batch button once the list holds items, undoing the
                                // hiding from init or from an emptying delete.
                                if (datas.size() > 0)
                                    mBatchOp.setVisibility(View.VISIBLE);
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
