/*
 * Runs the parts check-in screen, where parts are stored into a tray. Scan codes come from three
 * sources: the laser scan receiver, an NFC tag uuid, or a QR code left in Global.QrCode.
 * ScanRFIDgetInfo posts each code to the server, and the reply fills the shared state through
 * setTrayInfo (tray id, status and capacity) and setEleProcessInfo (the parts list).
 * notifyListData pushes datas, the selected task ids and trayStatus into the list adapter and the
 * position tags. The user either ticks rows and presses confirm, or, with direct access checked,
 * matching parts are selected and submitted automatically. submitinfo sends the tray id with the
 * comma-joined task ids and removes the stored rows on success.
 */
package com.renvibex.moldyun.main.partsStorage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.home.ui.PDAScanReceiver;
import com.renvibex.moldyun.main.partsStorage.bean.BeanInPutSubmit;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScanRFID;
import com.renvibex.moldyun.main.partsStorage.bean.BeanScannerRFIDALS;
import com.renvibex.moldyun.main.partsStorage.dao.InputItemApdater;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.NfcUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.FluidLayout;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;

public class InputActivity extends BaseActivity {
    private PDAScanReceiver scanReceiver;
    private ImageView mIv_back;
    private ImageView mIv_right;
    private TextView mTitle_name;
    private CheckBox mCk_directaccess;
    private TextView mTray;
    private TextView mUsedNum;
    private TextView mElectrodeNum;
    private LinearLayout mDistribution;
    private FluidLayout mFluidlayout;
    private TextView mConfirm;
    private MyListView mLv;
    private LinearLayout mPos;
    private InputItemApdater apdater;
    private CheckBox mCk;

    /**
     * Gravity given to the position-tag layout each time setFluidData rebuilds it.
     */
    private int gravity = Gravity.TOP;
    /**
     * Name of the tray from the last tray reply. setFluidData colours a tag differently when its
     * text equals this name; while it is empty, no tag is highlighted.
     */
    private String currTray = "";
    /**
     * Position labels shown in the fluid layout, copied by notifyListData from the first part in
     * datas only.
     */
    private List<String> tagslist;
    /**
     * newFlag of the last scanned tray, 0 until a tray arrives. It is compared with each part's
     * eduStatus to decide automatic selection and is handed to the adapter.
     */
    private int trayStatus = 0;
    /**
     * True when no scan lookup is pending. The NFC listener only starts a lookup while it is true,
     * so tags read during a request are dropped; every callback path sets it back to true.
     */
    private boolean isGetNET = true;
    /**
     * Task ids of the parts picked for check-in. Row clicks and the direct-access filters change
     * it, the adapter receives it to draw tick marks, and submitinfo joins it into the request.
     */
    private List<Long> mfStorageTaskIds;
    /**
     * String form of the scanned tray's id; it stays null until setTrayInfo runs.
     */
    private String mfTrayId;
    /**
     * Parts from the latest reply, replaced as a whole by setEleProcessInfo and shrunk in place
     * after a successful submit; null before any parts reply.
     */
    private List<BeanScannerRFIDALS.DataBean.EleProcessVoBean> datas;
    private InputActivity mThis;

    @Override
    public int setview() {
        return R.layout.activity_input;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mIv_right = findViewById(R.id.iv_right);
        mTitle_name = findViewById(R.id.title_name);
        mCk_directaccess = findViewById(R.id.input_directaccess);
        mTray = findViewById(R.id.input_tray);
        mUsedNum = findViewById(R.id.input_electrode_UsedNum);
        mElectrodeNum = findViewById(R.id.input_electrode_num);
        mDistribution = findViewById(R.id.input_electrode_distribution);
        mFluidlayout = findViewById(R.id.input_fluidlayout);
        mConfirm = findViewById(R.id.input_confirm);
        mLv = findViewById(R.id.input_mLv);
        mPos = findViewById(R.id.input_pos);
        mCk = findViewById(R.id.input_CKB);
    }

    /**
     * Called by the base activity after findview, so every view field is bound here. It also
     * creates the lists, scan receiver, NFC helper and adapter that later callbacks depend on.
     */
    public void init() {
        mThis=this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mIv_right.setImageResource(R.mipmap.nav_ic_scan);
        mTitle_name.setText(R.string.partInput);
        // Same visibility rule as the checkbox click handler, so the first layout matches the
        // box's initial state: in direct-access mode there is no manual confirm.
        if (mCk_directaccess.isChecked()) {
            mDistribution.setVisibility(View.GONE);
            mConfirm.setVisibility(View.GONE);
        } else {
            mDistribution.setVisibility(View.VISIBLE);
            mConfirm.setVisibility(View.VISIBLE);
        }
        tagslist = new ArrayList<>();
        initScanReceiver();
        NfcUtils.getInstance().initNFC(this, getClass());
        apdater = new InputItemApdater(this);
        mLv.setAdapter(apdater);
        // Starts with the position panel collapsed; the mPos click handler keeps mCk and the fluid
        // layout's visibility in step.
        mCk.setChecked(false);
        mFluidlayout.setVisibility(View.GONE);
        mfStorageTaskIds = new ArrayList<>();
    }
    /**
     * Each laser result is posted as type 1, and the scanner is then closed so one trigger gives
     * one lookup.
     */
    private void initScanReceiver() {
        scanReceiver = new PDAScanReceiver(mThis);
        Logger.v("\u521d\u59cb\u5316\u6fc0\u5149\u626b\u63cf:\u201conPause\uff1a\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        scanReceiver.addGetScanDataListener(new PDAScanReceiver.ScanReceiverListener() {
            @Override
            public void getScanData(String s) {
                Logger.v("out", "监听扫描结果：" + s);
                ScanRFIDgetInfo(s, 1);
                if (scanReceiver!=null)
                    scanReceiver.closeScan();
            }
        });
    }

    public void setEvents() {
        mIv_right.setOnClickListener(v -> {
            // 点击扫描按钮
        });

        mIv_back.setOnClickListener(v -> finish());

        mCk_directaccess.setOnClickListener(v -> {
            if (mCk_directaccess.isChecked()) {
                mDistribution.setVisibility(View.GONE);
                mConfirm.setVisibility(View.GONE);
            } else {
                mDistribution.setVisibility(View.VISIBLE);
                mConfirm.setVisibility(View.VISIBLE);
            }
        });

        mConfirm.setOnClickListener(v -> submitinfo());

        // Only "uuid" events are handled. The flag is also cleared here, right after the call, so
        // a second tag read before the request finishes is ignored.
        NfcUtils.getInstance().setOnClickKeyListener((s, o) -> {
            if (s.equals("uuid")) {
                String uuid = (String) o;
                if (!StringUtil.isEmpty(uuid)) {
                    if(isGetNET) {
                        ScanRFIDgetInfo(uuid, 2);
                        isGetNET=false;
                    }
                } else {
                    ToastUtil.showSecurity("未获取到数据");
                }
            }
        });

        // Toggles the checkbox by hand so the whole row acts as its toggle, and shows the position
        // tags only while it is checked.
        mPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCk.setChecked(!mCk.isChecked());
                mFluidlayout.setVisibility(mCk.isChecked() ? View.VISIBLE : View.GONE);
            }
        });

        // Toggles selection of a row. A non-empty status text on the row means the part cannot be
        // stored, and that text is shown instead.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BeanScannerRFIDALS.DataBean.EleProcessVoBean item = (BeanScannerRFIDALS.DataBean.EleProcessVoBean) parent.getAdapter().getItem(position);
                ImageView mIvCk = view.findViewById(R.id.item_input_electrode_ck);
                TextView mstatus = view.findViewById(R.id.item_input_electrode_status);
                if (!StringUtil.isNotNUllEmpty(mstatus.getText().toString())) {
                    if (mfStorageTaskIds.contains(item.getMfStorageTaskId())) {
                        // Wrapping the id in Long.valueOf makes Java pick List.remove(Object)
                        // rather than remove(int index), so the id itself is removed, not an
                        // element at that position.
                        mfStorageTaskIds.remove(Long.valueOf(item.getMfStorageTaskId()));
                        mIvCk.setBackgroundResource(R.mipmap.input_unck);
                    } else {
                        mfStorageTaskIds.add(item.getMfStorageTaskId());
                        mIvCk.setBackgroundResource(R.mipmap.input_ck);
                    }
                } else {
                    ToastUtil.showSecurity(mstatus.getText().toString());
                }
            }
        });
    }

    @Override
    public void loadDown() {
        // At this point tagslist is still empty, so this clears any tags left in the layout.
        setFluidData(tagslist);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A QR result is used only when the scan screen set Global.isOnResume; resetting that flag
        // below stops the same code being posted again on the next resume.
        if (Global.isOnResume && StringUtil.isNotNUllEmpty(Global.QrCode)) {
            //二维码扫描
            ScanRFIDgetInfo(Global.QrCode, 1);
        }

        Global.isOnResume = false;
        // NFC dispatch is opened on every resume, so tag intents reach onNewIntent while the
        // screen is in front.
        NfcUtils.getInstance().openNfc(mThis);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current. processNfcIntent then delivers the tag to the
        // listener registered in setEvents, which starts a lookup of type 2.
        setIntent(intent);
        NfcUtils.getInstance().processNfcIntent(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The receiver is rebuilt if it is missing and registered again on each start.
        if (scanReceiver==null)
            initScanReceiver();
        //重新注册
        Logger.v("\u91cd\u65b0\u6ce8\u518c\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        scanReceiver.registerReceiver();

    }

    /**
     * 提交入库信息
     */
    private void submitinfo() {

        // The tray is checked before the parts, so with neither chosen only the tray toast
        // appears.
        BeanInPutSubmit bean = new BeanInPutSubmit();
        bean.commTrayId = mfTrayId;//托盘id
        // Joins the ids with commas; for ids [101, 205, 7] the result is "101,205,7". With no ids
        // the field is never assigned, and the check below stops the submit.
        for (int i = 0; i < mfStorageTaskIds.size(); i++) {
            if (i == 0) {
                bean.mfStorageTaskIds = "" + mfStorageTaskIds.get(i);
            } else {
                bean.mfStorageTaskIds = bean.mfStorageTaskIds + "," + String.valueOf(mfStorageTaskIds.get(i));
            }
        }
        if (!StringUtil.isNotNUllEmpty(bean.commTrayId)) {
            ToastUtil.showSecurity("请选择托盘");
            return;
        }
        if (!StringUtil.isNotNUllEmpty(bean.mfStorageTaskIds)) {
            ToastUtil.showSecurity("请选择零件");
            return;
        }
        // The loading dialog is shown only in manual mode, but both callbacks dismiss it either
        // way.
        if (!mCk_directaccess.isChecked())
            DialogManger.showLoadingDialog(this);
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                isGetNET = true;
            }

            @Override
            public void onResponse(String str) {
                Logger.v("input-submit:onRes:" + str);
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity("入库成功");

                        // Raises the used count by the number stored; with "3" shown and two ids
                        // submitted it becomes "5". Non-numeric text is left as it is.
                        String usedNum = mUsedNum.getText().toString();
                        if (StringUtil.isNumber(usedNum))
                            mUsedNum.setText("" + (Integer.valueOf(usedNum) + mfStorageTaskIds.size()));
                        // 倒序遍历，删除已入库的零件
                        for (int j = datas.size() - 1; j > -1; j--) {
                            // Rows are removed by object, and only those whose task id was in this
                            // submit.
                            BeanScannerRFIDALS.DataBean.EleProcessVoBean data = datas.get(j);
                            if (mfStorageTaskIds.contains(data.getMfStorageTaskId())) {
                                Logger.v("MfStorageTaskId》》》移除", data.getMfStorageTaskId());
                                Logger.v("MfStorageTaskId》》》移除下标", j + ">>>>>" + datas.size());
                                datas.remove(data);
                            }
                        }
                        // Cleared only after the loop, because the loop above and the count update
                        // read it.
                        mfStorageTaskIds.clear();
                        notifyListData();
                    } else {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(str));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e("inputActivity", e.getMessage(), e);
                }
                // Runs after success, a server error message or a parse exception alike, so the
                // dialog never stays open and scanning is re-enabled.
                DialogManger.dismissLoadingDialog();
                isGetNET = true;
            }
        });


    }

    /**
     * 上传RfID，获取托盘信息，零件信息
     */
    private void ScanRFIDgetInfo(String RfID, int type) {
        // type is sent as taskTraceCode: 1 for laser and QR codes, 2 for NFC tags.
        isGetNET = false;
        BeanScanRFID bean = new BeanScanRFID();
        bean.taskTraceCode = type;
        bean.rfId = RfID;
        Logger.v(TAG, "RfID:" + RfID);
        DialogManger.showLoadingDialog(this, "loading...");
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                DialogManger.dismissLoadingDialog();
                isGetNET = true;
            }

            @Override
            public void onResponse(String str) {
                Logger.v("input:ScanRFID:" + str);
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(str) == Global.JSON_NET_SUCC) {
                        BeanScannerRFIDALS single = FastJsonUtils.getSingleBean(str, BeanScannerRFIDALS.class);
                        if (single != null) {
                            BeanScannerRFIDALS.DataBean data = single.getData();
                            if (data != null) {
                                // Tray data is handled before parts, so trayStatus from this same
                                // reply is already set when setEleProcessInfo filters parts for
                                // direct access.
                                if (data.getMfTrayVo() != null && StringUtil.isNotNUllEmpty(Long.valueOf(data.getMfTrayVo().getCommTrayId()))) {
                                    setTrayInfo(data);
                                }
                                if (data.getEleProcessVo(Global.IN_PUT) != null && StringUtil.isNotNUllEmpty(data.getEleProcessVo(Global.IN_PUT))) {
                                    setEleProcessInfo(data);
                                }
                                // "No record" is shown only when the reply has neither a usable
                                // tray nor a parts list.
                                if ((data.getMfTrayVo() == null || !StringUtil.isNotNUllEmpty(Long.valueOf(data.getMfTrayVo().getCommTrayId())))
                                        && data.getEleProcessVo(Global.IN_PUT) == null) {
                                    ToastUtil.showSecurity("无数据记录");
                                }
                            } else {
                                ToastUtil.showSecurity("无数据记录");
                            }
                        }
                    } else {
                        ToastUtil.showSecurity(FastJsonUtils.getStringMessage(str));
                    }
                    // Dismissed again after the handlers, because setTrayInfo and
                    // setEleProcessInfo may start a submit that shows its own dialog.
                    DialogManger.dismissLoadingDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_netjson));
                    DialogManger.dismissLoadingDialog();
                }
                // Reset last, after the handlers and any submit they started, so NFC lookups
                // resume only when this reply is fully processed.
                isGetNET = true;
            }

        });
    }

    /**
     * Rebuilds every tag from scratch: centred 10sp text with 12px margins on each side. Colours
     * are parsed from the string form of colour resources, so those resources must hold #RRGGBB or
     * #AARRGGBB values for Color.parseColor to accept them.
     */
    public void setFluidData(List<String> data) {
        mFluidlayout.removeAllViews();
        mFluidlayout.setGravity(gravity);
        for (int i = 0; i < data.size(); i++) {
            TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            textView.setText(data.get(i));
            textView.setTextSize(10);
            if (!currTray.isEmpty() && data.get(i).equals(currTray)) {
                textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            } else {
                textView.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            }
            FluidLayout.LayoutParams params = new FluidLayout.LayoutParams(
                    FluidLayout.LayoutParams.WRAP_CONTENT,
                    FluidLayout.LayoutParams.WRAP_CONTENT
            );
            params.setMargins(12, 12, 12, 12);
            mFluidlayout.addView(textView, params);
        }
    }

    /**
     * Labels the tray with its name plus a new-part or old-part suffix, taken from newFlag. In
     * direct-access mode it then reselects the parts already loaded. Status 0 or STATUS_NEW_OLD
     * accepts every part; any other status accepts only parts with the same eduStatus, plus any
     * part whose processObject equals Global.workPiece ignoring case.
     */
    public void setTrayInfo(BeanScannerRFIDALS.DataBean bean) {
        trayStatus = bean.getMfTrayVo().getNewFlag();
        if (trayStatus == Global.STATUS_NEW) {
            mTray.setText(bean.getMfTrayVo().getTrayName() + "、新零件");
        } else if (trayStatus == Global.STATUS_OLD) {
            mTray.setText(bean.getMfTrayVo().getTrayName() + "、旧零件");
        } else {
            mTray.setText(bean.getMfTrayVo().getTrayName());
        }
        // Any earlier selection is dropped, since it was made against a different tray status.
        mfStorageTaskIds.clear();
        if (mCk_directaccess.isChecked() && datas != null) {
            for (BeanScannerRFIDALS.DataBean.EleProcessVoBean data : datas) {
                //托盘状态和物品状态一致:通用和通用、新和新、旧和旧
                //or 工件不管托盘状态勾选
                if (trayStatus == 0 || trayStatus == Global.STATUS_NEW_OLD
                        || trayStatus == data.getEduStatus()
                        || Global.workPiece.equalsIgnoreCase(data.getProcessObject())) {
                    mfStorageTaskIds.add(data.getMfStorageTaskId());
                    Logger.v("MfStorageTaskId", data.getMfStorageTaskId());
                }
            }
        }

        notifyListData();
        currTray = "" + bean.getMfTrayVo().getTrayName();
        mfTrayId = "" + bean.getMfTrayVo().getCommTrayId();
        // Shown as used over capacity; for example "3" next to "/10".
        mUsedNum.setText("" + bean.getMfTrayVo().getTrayUsedCapacity());
        mElectrodeNum.setText("/" + bean.getMfTrayVo().getTrayCapacity());
        DialogManger.dismissLoadingDialog();
        isGetNET=true;
        // With direct access and parts already loaded, scanning the tray stores them at once.
        if (mCk_directaccess.isChecked() && datas != null) {
            submitinfo();
        }
    }

    /**
     * 刷新列表内容
     */
    private void notifyListData() {
        // When datas is null or empty, the previous tags are kept.
        if (datas != null && datas.size() > 0) {
            if (tagslist != null) tagslist.clear();
            if (datas.size() > 0) {
                BeanScannerRFIDALS.DataBean.EleProcessVoBean data = datas.get(0);
                if (data.getPositionList() != null) tagslist.addAll(data.getPositionList());
            }
        }
        // The adapter gets tray status, selection and rows together, and only then is it told to
        // redraw.
        apdater.setfTrayStatus(trayStatus);
        //设置已选中的状态机
        apdater.setIds(mfStorageTaskIds);
        setFluidData(tagslist);
        apdater.setDatas(datas);
        apdater.notifyDataSetChanged();
    }

    /**
     * Replaces the parts list with this reply's input-stage list and clears the selection, so ids
     * from an earlier list cannot be submitted.
     */
    public void setEleProcessInfo(BeanScannerRFIDALS.DataBean bean) {
        if (datas != null) datas.clear();
        else datas = new ArrayList<>();
        datas = bean.getEleProcessVo(Global.IN_PUT);
        mfStorageTaskIds.clear();
        if (datas==null||datas.size() == 0) {
            ToastUtil.showSecurity("当前记录无可入库零件");
        }
        // Uses the same tray-matching rule as setTrayInfo, against whatever tray status is
        // current.
        if (mCk_directaccess.isChecked()) {
            for (BeanScannerRFIDALS.DataBean.EleProcessVoBean data : datas) {

                //托盘状态和物品状态一致:通用和通用、新和新、旧和旧
                //or 工件不管托盘状态勾选
                if (trayStatus == 0 || trayStatus == Global.STATUS_NEW_OLD
                        || trayStatus == data.getEduStatus()
                        || Global.workPiece.equalsIgnoreCase(data.getProcessObject()))
                    mfStorageTaskIds.add(data.getMfStorageTaskId());
            }

        }
        notifyListData();
        // In direct-access mode the submit callbacks handle the dialog and the flag reset;
        // otherwise they are handled here.
        if (mCk_directaccess.isChecked()) {
            submitinfo();
        }else {
            DialogManger.dismissLoadingDialog();
            isGetNET=true;
        }
    }

    //实体键扫描
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only key-down actions are acted on. Key code 521 opens the laser scanner, building the
        // receiver first if needed, 520 closes it, and 515 calls scanRfid. The event always goes
        // on to the default handling.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger.d("keycode:",keyCode+"keyEbent:"+event.getAction());
            if (keyCode == 521) {
                if (scanReceiver==null)
                    initScanReceiver();
                scanReceiver.openScan();
            } else if (keyCode == 520) {
                if (scanReceiver!=null)
                    scanReceiver.closeScan();
            } else if (keyCode == 515) {
                scanRfid();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered and closed, and NFC is shut down, so the scanner and tag
        // dispatch do not stay active after the screen is gone.
        super.onDestroy();
        if (scanReceiver==null)
            initScanReceiver();
        Logger.v("\u53d6\u6d88\u6ce8\u518c\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u5173\u95ed\u6fc0\u5149\u626b\u63cf\u201conPause\uff1a\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        scanReceiver.unRegisterReceiver();
        scanReceiver.closeScan();
        Logger.v("\u53d6\u6d88\u6ce8\u518c\u6fc0\u5149\u626b\u63cf\u670d\u52a1\uff1a\u5173\u95ed\u6fc0\u5149\u626b\u63cf\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b\u300b");
        NfcUtils.getInstance().closeNfc();
    }

    /**
     * Starts the NFC helper's scanner.
     */
    private void scanRfid() {
        NfcUtils.getInstance().openScanner();
    }
}
