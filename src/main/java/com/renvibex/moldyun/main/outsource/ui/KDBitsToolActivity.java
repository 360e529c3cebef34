/*
 * Lists the tool attachments of one purchase, identified by the "paramLongId" intent extra, lets
 * the user append blank rows, and saves the whole list back in one JSON post. The adapter's list
 * is the single shared state: loadDown fills it from the server, the add button appends to it, and
 * saveData validates and posts that same list. Views must be bound in findview before init and
 * setEvents use them. purchaseId must be read in init before loadDown or an add, because both
 * stamp it on the request and on new rows.
 */
package com.renvibex.moldyun.main.outsource.ui;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsTool;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsToolALS;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsUpDate;
import com.renvibex.moldyun.main.outsource.dao.KDBitsToolAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;

/**
 * 工具
 */
public class KDBitsToolActivity extends BaseActivity {

    private ImageView mBack;
    private TextView mTitle;
    private MyRecyclerView mRlv;
    private RelativeLayout add;
    private TextView opR, opL;
    /**
     * Kept so the click lambdas and network callbacks can use the activity as a context and call
     * finish on it.
     */
    private KDBitsToolActivity mThis;
    private KDBitsToolAdapter adapter;
    private LinearLayout mBtOp;
    /**
     * Read from the intent in init; if there is no intent it stays null, and then both the load
     * request and any new rows carry null.
     */
    private String purchaseId;

    @Override
    public int setview() {
        return R.layout.activity_kdbits_tool;
    }

    @Override
    public void findview() {
        mBack = (ImageView) findViewById(R.id.iv_back);
        mTitle = (TextView) findViewById(R.id.title_name);

        mRlv = (MyRecyclerView) findViewById(R.id.kdbits_rcl);
        add = (RelativeLayout) findViewById(R.id.kdbits_add);
        opR = (TextView) findViewById(R.id.op_opR);
        opL = findViewById(R.id.op_opL);
        mBtOp = findViewById(R.id.bt_op);
    }


    @Override
    public void init() {
        mThis = this;
        Intent intent = getIntent();
        if (intent != null) {
            purchaseId = intent.getStringExtra("paramLongId");
        }
        mBack.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.ots_KDBitsToolSet);
        // A one-column vertical grid, so the rows stack like a plain list.
        GridLayoutManager staggeredGridLayoutManager = new GridLayoutManager(this, 1, LinearLayout.VERTICAL, false);
        mRlv.setLayoutManager(staggeredGridLayoutManager);
        adapter = new KDBitsToolAdapter(mThis);
        mRlv.setAdapter(adapter);
    }

    @Override
    public void setEvents() {
        mBack.setOnClickListener(view -> {
            mThis.finish();
        });
        add.setOnClickListener(view -> {
            // The adapter list is still null until a load returns data, so the first add has to
            // create it before appending.
            if (adapter.getDatas() == null) {
                adapter.setDatas(new ArrayList<>());
            }
            BeanKDBitsToolALS.DataBean bean = new BeanKDBitsToolALS.DataBean();
            // The new row carries only the purchase id; its name, type and quantity start unset,
            // so saveData rejects it until they are filled in.
            bean.setPurchaseId(purchaseId);
            adapter.getDatas().add(bean);
            adapter.notifyDataSetChanged();
        });

        opR.setOnClickListener(view -> {
            saveData();
        });
        opL.setOnClickListener(view -> {
            mThis.finish();
        });
    }

    private void saveData() {
        // Disabled first so another tap cannot start a second save while this one validates or
        // waits; every exit path below enables it again.
        opR.setEnabled(false);
        if (StringUtil.isNotNUllEmpty(adapter.getDatas())) {
            BeanKDBitsUpDate date = new BeanKDBitsUpDate();
            // Validation stops at the first bad row and reports its 1-based position; for example,
            // a third row with no name reports row 3, and nothing is sent.
            for (int i = 0; i < adapter.getDatas().size(); i++) {
                BeanKDBitsToolALS.DataBean dataBean = adapter.getDatas().get(i);
                if (!StringUtil.isNotNUllEmpty(dataBean.getAttachmentName())) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.ots_KDBitsTool) + (i + 1) + ": 名称不能为空");
                    opR.setEnabled(true);
                    return;
                }
                // A type of 0 counts as not chosen.
                if (dataBean.getAttachmentType() == 0) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.ots_KDBitsTool) + (i + 1) + ": 类型不能为空");
                    opR.setEnabled(true);
                    return;
                }
                // Text that does not parse falls back to 0, so it fails like an empty quantity;
                // "0.5" also fails, while "1" or "2.5" pass.
                double quantity = StringUtil.stringToDouble(dataBean.getAttachmentQuantity(), 0);
                if (quantity < 1) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.ots_KDBitsTool) + (i + 1) + ": 数量小于1");
                    opR.setEnabled(true);
                    return;
                }
            }
            // The adapter's own list is attached, so the rows are sent exactly as they stand in
            // the adapter.
            date.outsourceAttachmentList = adapter.getDatas();
            DialogManger.showLoadingDialog(mThis);
            Vollytools.getInstance(mThis).JsonPost(date, new MyCallback<String>() {
                @Override
                public void onError(int i, String s) {
                    DialogManger.dismissLoadingDialog();
                    opR.setEnabled(true);
                }

                @Override
                public void onResponse(String s) {
                    DialogManger.dismissLoadingDialog();
                    opR.setEnabled(true);
                    try {
                        int code = FastJsonUtils.getIntCode(s);
                        // Only a success code closes the screen; any other code leaves the rows in
                        // place for correction, with the button already enabled.
                        if (code == Global.JSON_NET_SUCC) {
                            mThis.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            // With no rows there is nothing to send, so the screen simply closes.
            mThis.finish();
            opR.setEnabled(true);
        }
    }

    @Override
    protected void loadDown() {
        getData();
    }

    /**
     * Fetches the saved attachments for purchaseId, the only request field, and shows them in the
     * adapter.
     */
    private void getData() {
        BeanKDBitsTool beanKDBitsTool = new BeanKDBitsTool();
        beanKDBitsTool.purchaseId = purchaseId;

        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(beanKDBitsTool, new MyCallback<String>() {
            @Override
            public void onError(int i, String s) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(s);
                    if (code == Global.JSON_NET_SUCC) {
                        BeanKDBitsToolALS bean = FastJsonUtils.getSingleBean(s, BeanKDBitsToolALS.class);
                        // A missing or empty data list leaves the adapter untouched, so its list
                        // may stay null and rows added in the meantime are kept.
                        if (StringUtil.isNotNUllEmpty(bean) && StringUtil.isNotNUllEmpty(bean.getData())) {
                            adapter.setDatas(bean.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are only logged; the loading dialog has already been
                    // dismissed by this point.
                    e.printStackTrace();
                }
            }
        });
    }

}
