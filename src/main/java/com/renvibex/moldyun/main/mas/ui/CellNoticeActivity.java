/*
 * Shows the receiving machine's notice settings list in one of two modes, chosen by the mLineOFF
 * checkbox: checked loads message types into MasNoticeTypeAdapter, unchecked loads per-line
 * entries into MasLookMachineAdapter. The checkbox state is stored through UserManager and read
 * back in init, and toggling it saves the new value and reloads. getData posts the request for the
 * current mode and then either fills the list or shows the shared empty/error panel with its
 * reload button. Tapping a message-type entry opens CellNoticeSetActivity with that entry as the
 * "paramObject" extra.
 */
package com.renvibex.moldyun.main.mas.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.base.BaseBeanRequest;
import com.renvibex.moldyun.main.mas.bean.BeanBaseMasNoticeType;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeLine;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeMessageLineALS;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeMessageType;
import com.renvibex.moldyun.main.mas.bean.BeanMasNoticeMessageTypeALS;
import com.renvibex.moldyun.main.mas.dao.MasLookMachineAdapter;
import com.renvibex.moldyun.main.mas.dao.MasNoticeTypeAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

/**
 * 接收机通知
 */
public class CellNoticeActivity extends BaseActivity {

    private ImageView mIv_back;
    private TextView mTitle;
    private CellNoticeActivity mThis;
    private CheckBox mLineOFF;
    private RecyclerView mNoticeInfoRlv;
    /**
     * Both adapters are created once in init and swapped onto the same RecyclerView depending on
     * the mode.
     */
    private MasLookMachineAdapter mLineAdapter;
    private MasNoticeTypeAdapter mMsgTypeAdapter;
    private RelativeLayout mNoDataHint;
    private TextView mNoDataText, mNoDataReload;

    @Override
    public int setview() {
        return R.layout.activity_mas_look_machine;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mLineOFF = findViewById(R.id.masLookMachine_LineOFF);
        mNoticeInfoRlv = findViewById(R.id.masLookMachine_NoticeInfoRlv);
        mNoDataHint = findViewById(R.id.include_hint);
        mNoDataText = findViewById(R.id.include_text);
        mNoDataReload = findViewById(R.id.include_reload);
    }

    @Override
    public void init() {
        // init uses the views looked up in findview, and setEvents registers listeners on the
        // adapters created here, so both must run after findview and before setEvents.
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mas_lookMachineSet);
        // Restores the stored mode before any adapter is attached, so the first adapter shown
        // matches the checkbox.
        mLineOFF.setChecked(UserManager.getInstances(mThis).isLookMachineLineOFF());
        mLineAdapter = new MasLookMachineAdapter(mThis);
        mMsgTypeAdapter = new MasNoticeTypeAdapter(mThis);
        // Span count 1 with orientation 1 (vertical) and no reverse layout gives a plain
        // single-column vertical list.
        GridLayoutManager manager = new GridLayoutManager(mThis,
                1, 1, false);
        mNoticeInfoRlv.setLayoutManager(manager);
        // Only the adapter is chosen here; data arrives later through getData, which sets the
        // adapter again on success.
        if (mLineOFF.isChecked()) mNoticeInfoRlv.setAdapter(mMsgTypeAdapter);
        else mNoticeInfoRlv.setAdapter(mLineAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        // The checkbox has already toggled when the click fires, so isChecked() returns the new
        // value, which is saved and then used by getData to choose the request.
        mLineOFF.setOnClickListener(view -> {
            UserManager.getInstances(mThis).saveLookMachineLineOFF(mLineOFF.isChecked());
            getData();
        });
        // The per-line adapter reports events keyed by a string. "lineOFF" carries a
        // BeanMasNoticeMessageLineALS.Data and only shows a toast with its status, while "msgType"
        // carries a BeanBaseMasNoticeType and opens the settings screen; any other key is ignored.
        // Each cast depends on the adapter sending the matching type for its key.
        mLineAdapter.setListener((s, o) -> {
            if (s.equals("lineOFF")) {
                BeanMasNoticeMessageLineALS.Data bean = (BeanMasNoticeMessageLineALS.Data) o;
                ToastUtil.showSecurity(new StringBuilder().append(bean.getLineName())
                        .append("通知提醒：").append(bean.getLineNoticeStatus() == 0 ? "关闭" : "开启").toString());
            } else if (s.equals("msgType")) {
                BeanBaseMasNoticeType bean = (BeanBaseMasNoticeType) o;
                Intent mIntent = new Intent(mThis, CellNoticeSetActivity.class);
                mIntent.putExtra("paramObject", bean);
                // Request code 4 tags this launch for any result the settings screen returns.
                startActivityForResult(mIntent, 4);
                // Status 0 reads as off (关闭) and any other value as on (开启).
                ToastUtil.showSecurity(new StringBuilder().append("单个线体通知提醒：")
                        .append(bean.getNoticeStatus() == 0 ? "关闭" : "开启").toString());
            }
        });
        // In message-type mode every event is treated as a BeanBaseMasNoticeType selection,
        // whatever the key string.
        mMsgTypeAdapter.setListener((s, o) -> {
            BeanBaseMasNoticeType bean = (BeanBaseMasNoticeType) o;
            Intent mIntent = new Intent(mThis, CellNoticeSetActivity.class);
            mIntent.putExtra("paramObject", bean);
            startActivityForResult(mIntent, 4);
            ToastUtil.showSecurity(new StringBuilder().append("所以线体通知提醒：")
                    .append(bean.getNoticeStatus() == 0 ? "关闭" : "开启").toString());
        });
        // Retries using whichever mode the checkbox shows at the time of the tap.
        mNoDataReload.setOnClickListener(view -> getData());
    }

    @Override
    protected void loadDown() {
        getData();
    }


    /**
     * The request type is taken from the checkbox state at call time.
     */
    private void getData() {
        BaseBeanRequest request;
        if (mLineOFF.isChecked()) request = new BeanMasNoticeMessageType();
        else request = new BeanMasNoticeLine();
        // localData is set to 1 on every request from this screen.
        request.localData = 1;
        DialogManger.dismissLoadingDialog();
        Vollytools.getInstance(mThis).JsonPost(request, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
                setNodataHint(msg);
            }

            @Override
            public void onResponse(String data) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Only a code equal to Global.JSON_NET_SUCC is parsed further; any other code
                    // shows the message text from the response body.
                    int code = FastJsonUtils.getIntCode(data);
                    if (code == Global.JSON_NET_SUCC) {
                        if (mLineOFF.isChecked()) {
                            BeanMasNoticeMessageTypeALS bean = FastJsonUtils.getSingleBean(data, BeanMasNoticeMessageTypeALS.class);
                            // A null bean, or data that StringUtil.isNotNUllEmpty rejects, shows
                            // the no_more_data hint instead of the list.
                            if (bean == null || !StringUtil.isNotNUllEmpty(bean.getData())) {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            } else {
                                // Setting the adapter again switches the list to the mode just
                                // loaded before its data is replaced.
                                mNoticeInfoRlv.setAdapter(mMsgTypeAdapter);
                                mMsgTypeAdapter.setMsgTypes(bean.getData());
                                mMsgTypeAdapter.notifyDataSetChanged();
                                //显示数据列表
                                hintNoData();
                            }
                        } else {
                            BeanMasNoticeMessageLineALS bean = FastJsonUtils.getSingleBean(data, BeanMasNoticeMessageLineALS.class);
                            // Same check as the other branch, written the other way round.
                            if (bean != null && StringUtil.isNotNUllEmpty(bean.getData())) {
                                mNoticeInfoRlv.setAdapter(mLineAdapter);
                                mLineAdapter.setLineMsgTypes(bean.getData());
                                mLineAdapter.notifyDataSetChanged();
                                //显示数据列表
                                hintNoData();
                            } else {
                                setNodataHint(AppUtil.getRessString(R.string.no_more_data));
                            }
                        }
                    } else {
                        String message = FastJsonUtils.getStringMessage(data);
                        setNodataHint(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Passing null makes setNodataHint fall back to the generic request-failure
                    // text.
                    setNodataHint(null);
                }
            }
        });
    }

    /**
     * 通过刷新加载错误情况，显示空页面提示
     *
     * @param msg 错误内容
     */
    public void setNodataHint(String msg) {
        // A null or empty message, including an empty server message, is replaced by the
        // error_Requestfali string, so the panel never shows blank text.
        String temp = msg;
        if (temp == null || temp.isEmpty()) {
            temp = AppUtil.getRessString(R.string.error_Requestfali);
        }
        mNoDataHint.setVisibility(View.VISIBLE);
        mNoDataText.setText(temp);
        mNoticeInfoRlv.setVisibility(View.GONE);
        mNoDataReload.setVisibility(View.VISIBLE);
    }

    /**
     * 显示相应数据列表
     */
    public void hintNoData() {
        // Reverses the first two steps of setNodataHint but leaves the mNoDataReload visibility as
        // that method set it.
        mNoticeInfoRlv.setVisibility(View.VISIBLE);
        mNoDataHint.setVisibility(View.GONE);
    }
}
