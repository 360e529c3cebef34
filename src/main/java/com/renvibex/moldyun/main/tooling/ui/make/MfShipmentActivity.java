/*
 * Drives a screen where the user picks work pieces of a section task and ships them on to the next
 * scheduled process. The task and a prepared shipment bean arrive as intent extras, and loadDown
 * uses that bean to fill the header, the work-piece grid, the progress list and the next-process
 * area. The selection lives in the work-piece adapter and the check-all box mirrors it, while
 * typed remarks are kept per next-process id in schPlanMapRemark. Confirming runs a chain: a
 * status and permission check, a server query for undelivered electronic files, an optional image
 * upload, and finally the save request. Each step calls the next only on success or on a positive
 * dialog answer.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanLeakEleForInout;
import com.renvibex.moldyun.main.tooling.bean.BeanMfShipmentALS;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.bean.BeanShipmentSave;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.main.tooling.dao.ShipmentThisPAdapter;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MfShipmentActivity extends BaseActivity {
    /**
     * Static, so every instance of this screen shares it. init replaces it with a fresh empty
     * list, and the image adapter and the result handlers read and write it.
     */
    public static List<BitmapData> bitmapList;
    public BitmapImgAdapter mBitmapAdapter;

    private ImageView mIv_back;
    private TextView mTitle;
    //------
    private RoundImageView mHeardImg;//头像
    private TextView mPartName;//零件名称
    private TextView mQuantity;//计划数量
    private TextView mEstimatedTime;//预计时间
    private TextView mProcessContent;//加工内容
    private TextView mBatchDelivery;//批次交付日期
    private TextView mProcessName;//当前工序名称
    //---
    private LinearLayout mShipmentRemark;//出口备注看板
    private EditText mShipmentRemarkEd;//出口备注
    private TextView mNextProcessName;//下道工序名称__只有一个的时候显示
    //---
    private LinearLayout mNextProcessRoot;//下道工序选择
    private TextView mNextProcessName2;//下道工序名称__有多个的时候显示
    //---
    private MyRecyclerView mProcessRcv;//进度
    //---
    private CheckBox mCkWorkPiece;//全选复选框
    private SlidingCheckLayout mSclWorkPiece;//滑动多选
    private MyRecyclerView mRcvWorkPiece;//待选列表
    //----
    private LinearLayout mShipmentImage;//图片底部
    private MyRecyclerView mShipmentImageRcv;//图片列表
    //----
    private TextView mCancel;//取消
    private TextView mConfirm;//确认


    private BeanMfShipmentALS als;
    /**
     * Read from the intent in init. It supplies the part image id and the machine-class and
     * operation-start flags that confirm checks.
     */
    private BeanSectionTaskALS.DataBean task;//任务实例作为参数
    private MFWorkpieceAdapter workpieceAdapter;//待选适配器
    private ShipmentThisPAdapter thisPAdapter;

    private MfShipmentActivity mThis;
    private DCIMUtils dcimUtils;
    /**
     * Read once in init. confirm needs it to force-ship pieces that are not at status 400 when the
     * task is machine class 1 or operation-start 1.
     */
    private boolean isForcedShipmentAuthority;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For codes 1 and 2 the result goes to dcimUtils. Its returned list replaces the contents
        // of bitmapList in place, so the list object the adapter holds stays the same.
        if (requestCode == 2 || requestCode == 1) {
            if (bitmapList != null) {
                bitmapList.clear();
                bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
            }
            mBitmapAdapter.setBitmapList(bitmapList);
            mBitmapAdapter.notifyDataSetChanged();
        } else if (requestCode == 11 && resultCode == Global.ImageZoom_RESULT_OK) {
            @SuppressWarnings("unchecked")
            List<BitmapData> list = (List<BitmapData>) data.getSerializableExtra("paramList");
            if (list != null) {
                bitmapList = list;
                mBitmapAdapter.setBitmapList(list);
                mBitmapAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int setview() {
        return R.layout.activity_mf_shipment;
    }

    @Override
    public void findview() {
        mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
        mTitle = (TextView) findViewById(R.id.icon_title_name);
        //---
        mHeardImg = (RoundImageView) findViewById(R.id.mf_shipment_img);
        mPartName = (TextView) findViewById(R.id.mf_shipment_partName);
        mQuantity = (TextView) findViewById(R.id.mf_shipment_num);
        mEstimatedTime = (TextView) findViewById(R.id.mf_shipment_estimatedTime);
        mProcessContent = (TextView) findViewById(R.id.mf_shipment_processContent);
        mBatchDelivery = (TextView) findViewById(R.id.mf_shipment_batchDelivery);
        mProcessName = (TextView) findViewById(R.id.mf_shipment_thisProcessName);
        //---
        mShipmentRemark = (LinearLayout) findViewById(R.id.mf_shipment_shipmentRemark);
        mShipmentRemarkEd = (EditText) findViewById(R.id.mf_shipment_shipmentRemark_ed);
        mNextProcessName = (TextView) findViewById(R.id.mf_shipment_nextProcessName);

        //------
        mNextProcessName2 = (TextView) findViewById(R.id.mf_shipment_nextProcessName2);
        mNextProcessRoot = (LinearLayout) findViewById(R.id.mf_shipment_nextProcessNameRoot);
        //----
        mCkWorkPiece = (CheckBox) findViewById(R.id.mf_shipment_workPieceCheckAll);
        mSclWorkPiece = (SlidingCheckLayout) findViewById(R.id.mf_shipment_workPiece_Scl);
        mRcvWorkPiece = (MyRecyclerView) findViewById(R.id.mf_shipment_workPiece_rcv);
        //---
        mProcessRcv = (MyRecyclerView) findViewById(R.id.mf_shipment_rcv);
        //---
        mShipmentImage = (LinearLayout) findViewById(R.id.mf_shipmentImage);
        mShipmentImageRcv = (MyRecyclerView) findViewById(R.id.mf_shipmentImage_rcv);
        //---
        mCancel = (TextView) findViewById(R.id.mf_shipment_cancel);
        mConfirm = (TextView) findViewById(R.id.mf_shipment_confirm);
    }

    public UpLoadFile upLoadFile;

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitle.setText(R.string.mf_shipment);
        Intent intent = getIntent();
        if (intent != null) {
            // Either extra may be absent. A null als leaves loadDown with nothing to fill, but
            // confirm reads task fields directly.
            task = (BeanSectionTaskALS.DataBean) intent.getSerializableExtra("paramObject");
            als = (BeanMfShipmentALS) intent.getSerializableExtra("paramObjectPARAM");
        }


        // Created here because both the remark watcher from setEvents and the next-process code in
        // loadDown write into it.
        schPlanMapRemark = new HashMap<>();
        //待出口
        workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7, LinearLayoutManager.VERTICAL, false);
        mRcvWorkPiece.setLayoutManager(layoutManager);
        mRcvWorkPiece.setAdapter(workpieceAdapter);
        //进度
        thisPAdapter = new ShipmentThisPAdapter(mThis);
        GridLayoutManager laym = new GridLayoutManager(this, 1, LinearLayoutManager.VERTICAL, false);
        mProcessRcv.setLayoutManager(laym);
        mProcessRcv.setAdapter(thisPAdapter);
        //加载json
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(this, "op_audit_cycle_style.json", BeanOptions.class);
        if (beanOptions != null && beanOptions.getData() != null) {
            options = beanOptions.getData();
        }
        isForcedShipmentAuthority = AccessUtils.hasSubMenu("tooling.SectionTaskManage.ForceShipment");
        //根据权限显示状态
        if (AccessUtils.hasSubMenu("tooling.SectionTaskManage.UpLoadPartPic")) {
            mShipmentImage.setVisibility(View.VISIBLE);
        } else {
            mShipmentImage.setVisibility(View.GONE);
        }
        dcimUtils = new DCIMUtils(this);
        bitmapList = new ArrayList<>();
        // The same 1006 value is passed again as an upload argument in shipmentUpLoadPic.
        upLoadFile = new UpLoadFile(this, 1006);
        mBitmapAdapter = new BitmapImgAdapter(this, bitmapList);
        mBitmapAdapter.setShowUpLoad(true);
        // A single row that scrolls horizontally, holding the chosen images.
        GridLayoutManager layoutManager3 = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        mShipmentImageRcv.setLayoutManager(layoutManager3);
        mShipmentImageRcv.setAdapter(mBitmapAdapter);
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mCancel.setOnClickListener(view -> mThis.finish());
        //滑动选择
        mSclWorkPiece.setOnSlidingSelectListener((position, view, t) -> {
            //不可选的工件不处理
            if (!t.isOptional()) return;
            //选择通过
            if (workpieceAdapter.getSeleDatas().contains(t)) {
                workpieceAdapter.getSeleDatas().remove(t);
            } else {
                workpieceAdapter.getSeleDatas().add(t);
            }
            workpieceAdapter.notifyDataSetChanged();
            // Keeps the check-all box in step by comparing only list sizes. With 5 waiting pieces,
            // selecting the fifth gives 5 == 5 and ticks the box; removing any one unticks it.
            if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(false);
            } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(true);
            }
        });
        // Tap selection is handled inside the adapter. This callback only resyncs the check-all
        // box, using the same size rule as the slide listener.
        workpieceAdapter.setMfWorkpieceOnClickListener((checked, t) -> {
            if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(false);
            } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
                mCkWorkPiece.setChecked(true);
            }
        });
        //选中状态
        mCkWorkPiece.setOnClickListener(view -> {
            // The box already shows its new state when the click fires. Clearing first and then
            // copying every waiting piece makes the selection all or nothing.
            workpieceAdapter.getSeleDatas().clear();
            if (mCkWorkPiece.isChecked()) {
                workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
            }
            workpieceAdapter.notifyDataSetChanged();
        });
        //下道工序
        mNextProcessRoot.setOnClickListener(view -> {
            // The selector row is visible only when there are several next processes. initProcess
            // also returns early when no choice list was built.
            initProcess();
        });
        //出口备注输入框监听
        mShipmentRemarkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the text under the currently chosen next-process id, so each next process
                // keeps its own remark. Until loadDown sets schPlanId, the key is "0".
                schPlanMapRemark.put("" + schPlanId, s.toString());
            }
        });
        mConfirm.setOnClickListener(view -> confirm());
        //item监听
        mBitmapAdapter.setListener((position, isOperate) -> {
            if (bitmapList.size() == position) {
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                // position :代表位置,第几个图片
                intent.putExtra("showPic", position);
                intent.putExtra("showType", 9002);
                intent.putExtra("paramList", (Serializable) bitmapList);
                startActivityForResult(intent, 11);
            }
        });
    }

    /**
     * 出口数据填充
     */
    @Override
    protected void loadDown() {
        // Any exception here, such as from an empty main list, is printed and skips the remaining
        // steps, leaving those views unfilled.
        try {
            if (als != null && als.getData() != null) {
                //初始化正确的数据
                if (als.getData().getMainList() != null) {
                    String ownerSchedulePlanName = StringUtil.removeStrNull(als.getData().getOwnerSchedulePlanName());
                    // An empty plan name leaves the label blank instead of showing empty
                    // parentheses.
                    mProcessName.setText(ownerSchedulePlanName.isEmpty() ? "" : "( " + ownerSchedulePlanName + " )");
                    initViewData(als.getData().getMainList());
                }
                //待出口数据填充
                if (als.getData().getWorkPieceList() != null) {
                    workpieceAdapter.setDatas(als.getData().getWorkPieceList());
                    workpieceAdapter.notifyDataSetChanged();
                }
                //进度数据填充
                thisPAdapter.setDatas(als.getData().getOwnerProcessList());
                thisPAdapter.notifyDataSetChanged();
                //下道工序
                List<BeanMfShipmentALS.DataBean.NextSchedulePlanListBean> nextSchedulePlanList = als.getData().getNextSchedulePlanList();
                if (nextSchedulePlanList == null || nextSchedulePlanList.size() == 0) {//集合为空或者大小为0__隐藏出口备注
                    mShipmentRemark.setVisibility(View.GONE);
                } else {
                    mShipmentRemark.setVisibility(View.VISIBLE);
                    if (nextSchedulePlanList.size() == 1) {//集合大小为1__直接显示工序名称
                        mNextProcessRoot.setVisibility(View.GONE);
                        mNextProcessName.setVisibility(View.VISIBLE);
                        String nextProcessName = StringUtil.removeStrNull(nextSchedulePlanList.get(0).getProcessName());
                        // With a single next process, its id is fixed here and seeded with an
                        // empty remark, so the save request carries an entry for it even if
                        // nothing is typed.
                        schPlanId = nextSchedulePlanList.get(0).getSchPlanId();
                        mNextProcessName.setText(nextProcessName.isEmpty() ? "" : "（ " + nextProcessName + " ）");
                        schPlanMapRemark.put("" + schPlanId, "");
                    } else if (nextSchedulePlanList.size() > 1) {//集合大小大于1__需要选择才显示具体的工序名称
                        mNextProcessRoot.setVisibility(View.VISIBLE);
                        mNextProcessName.setVisibility(View.GONE);
                        String nextProcessName = StringUtil.removeStrNull(nextSchedulePlanList.get(0).getProcessName());
                        // The first entry is preselected, so schPlanId and its remark key are
                        // valid even if the user never opens the picker.
                        schPlanId = nextSchedulePlanList.get(0).getSchPlanId();
                        mNextProcessName2.setText(nextProcessName);
                        schPlanMapRemark.put("" + schPlanId, "");
                        // An existing list is cleared rather than replaced, then refilled with one
                        // name and id pair per next process.
                        if (mBeanDataProcess != null) {
                            mBeanDataProcess.clear();
                        } else {
                            mBeanDataProcess = new ArrayList<>();
                        }
                        for (BeanMfShipmentALS.DataBean.NextSchedulePlanListBean bean : nextSchedulePlanList) {
                            mBeanDataProcess.add(new BeanData(bean.getProcessName(), bean.getSchPlanId()));
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****view_填充__填充进正确的数据****/
    private void initViewData(List<BeanMfShipmentALS.DataBean.MainListBean> datas) {
        // Only the first main entry is shown. An empty list throws here, and loadDown catches it.
        BeanMfShipmentALS.DataBean.MainListBean vb = datas.get(0);
        // The part image id comes from the task extra, not from the main entry. Without a task the
        // id is empty, and the logo set as the error image is used if loading fails.
        String path = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), StringUtil.isNotNUllEmpty(task) ? task.getPartImgFileId() + "" : "");
        //头像
        PicassoaddHeader.with(mThis).load(path).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565).into(mHeardImg);
        //零件名称
        mPartName.setText(StringUtil.removeStrNull(vb.getTaskName()));
        //计划数量
        mQuantity.setText(vb.getQuantity() + "");
        //预计时间
        mEstimatedTime.setText(vb.getEstimateTime() + " h");
        //加工内容
        mProcessContent.setText(StringUtil.removeStrNull(vb.getSchNotes()));
        //批次交付日期
        mBatchDelivery.setText(StringUtil.dateFormattingCorrection(vb.getDeliveryTime()));
    }

    /*****选择下道工序****/
    private OptionsPickerView pvOptionsProcess;//定义选择器变量
    private List<BeanData> mBeanDataProcess;
    private Map<String, String> schPlanMapRemark;//备注项__集合
    /**
     * Package-private id of the chosen next process. It is 0 until loadDown sets it, and the
     * picker changes it later.
     */
    long schPlanId;
    protected BeanOptions.DataBean options;

    private void initProcess() {
        if (mBeanDataProcess == null) {
            return;
        }
        if (options != null) {
            // The title is blanked on the shared options object before the picker is built.
            options.setTitleText("");
        }
        // The picker is built only on the first call. Later calls just show the same instance
        // again.
        if (pvOptionsProcess == null) {
            pvOptionsProcess = PickerDialog.initOneOptionPicker(mThis, options, mBeanDataProcess, oneData -> {
                // The picked data holds the name at index 0 and the id as text at index 1, so a
                // result with fewer than two entries is ignored.
                if (oneData != null && oneData.size() > 1) {
                    if (schPlanId == StringUtil.stringToLong(oneData.get(1))) {//如果重复点击__则不做处理
                        return;
                    }
                    schPlanId = StringUtil.stringToLong(oneData.get(1));
                    mNextProcessName2.setText(oneData.get(0));//名称
                    // Switching to a process with a stored remark restores that text, and setText
                    // fires the watcher, which writes the same text under the new id. If nothing
                    // is stored, the box keeps its previous text.
                    if (schPlanMapRemark.get("" + schPlanId) != null) {//如果该ID有内容存在__如果切换备注会丢失
                        mShipmentRemarkEd.setText(schPlanMapRemark.get("" + schPlanId));
                    }
                }
            });
        }
        if (pvOptionsProcess != null) {
            pvOptionsProcess.show();
        }
    }

    /**
     * 判断选择的工件是否有工序不是最后一道工序
     */
    private boolean checkIsHaveNoWorkingPiece() {
        boolean ischeck = false;
        // Returns true at the first selected piece whose mfStatus is not 400. It returns false
        // when the selection is empty or every selected piece is at 400. Each selected item is
        // cast to WorkPieceListBean, so any other subtype would throw.
        if (StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
            for (BeanBaseWorkPiece t : workpieceAdapter.getSeleDatas()) {
                BeanMfShipmentALS.DataBean.WorkPieceListBean bean = (BeanMfShipmentALS.DataBean.WorkPieceListBean) t;
                bean.getSchInoutWorkpieceId();
                if (bean.getMfStatus() != 400) {
                    return true;
                }
            }
        }
        return ischeck;
    }

    private void confirm() {
        //校验
        if (!StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
            ToastUtil.showSecurity(R.string.mf_hint_PlsSeleShipmentWorkPiece);
            return;
        }
        //判断选择的工件是否有工序不是最后一道工序
        if (checkIsHaveNoWorkingPiece()) {
            //判断是否是工步模式或者加工中心__如果是则直接提升一级__也就是如果不具有权限的话__则不允许出口
            if (task.getMachineClass() == 1 || task.getOperationStart() == 1) {
                // Without the force permission the shipment stops here. With it, the user must
                // confirm, and only the positive button continues with forceOutput true.
                if (!isForcedShipmentAuthority) {
                    ToastUtil.showSecurity(R.string.NoPermissionHint_ForcedShipment);
                    return;
                }
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.mf_hint_NoFinshWorkForceOutput));//内容显示内容
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                DialogManger.showNormalDialog(mThis, param, (s, dialog, which) -> {
                    dialog.dismiss();
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        checkEleUndischarged(true);
                    }
                });
            } else {
                // Other task kinds skip the force prompt and continue as a normal shipment even
                // with unfinished pieces.
                checkEleUndischarged(false);
            }
        } else {
            checkEleUndischarged(false);
        }
    }

    /**
     * 判断是否有未交电子文件
     *
     * @param forceOutput 是否强制出口
     */
    private void checkEleUndischarged(boolean forceOutput) {
        BeanLeakEleForInout bean = new BeanLeakEleForInout();
        // The selected piece ids are joined by commas, for example "12,15,20", so the server can
        // report which electronic files are still undelivered.
        bean.schInoutWorkpieceIds = ListUtil.getListToStrIds(workpieceAdapter.getSeleDatas(), ",");
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            // A network error ends the chain silently, and the user can press confirm again.
            @Override
            public void onError(int errorCode, String msg) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    // Only a success code continues. An empty message list goes straight to the
                    // upload; otherwise the messages are listed, and the positive button continues
                    // anyway.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        List<String> datas = FastJsonUtils.getErrMessageList(response);
                        if (!StringUtil.isNotNUllEmpty(datas)) shipmentUpLoadPic(forceOutput);
                        else {
                            // 如果还存在电子文件没交__则需要提醒
                            DialogParam param = new DialogParam();
                            param.setTitle(AppUtil.getRessString(R.string.common_hint));
                            param.setDialogDatasStrs(datas);
                            param.setOutCancel(false);
                            param.setBackCancel(false);
                            param.setDialogRes(R.layout.dialog_item_sideup_text);
                            param.setSideUpListHint(AppUtil.getRessString(R.string.mf_hint_UndischargedEle));
                            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
                            DialogManger.dialogShowDetailList(mThis, param, (s, dialog, which) -> {
                                dialog.dismiss();
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    shipmentUpLoadPic(forceOutput);
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param forceOutput 是否强制出口
     */
    private void shipmentUpLoadPic(boolean forceOutput) {
        // Images are uploaded against the selected piece ids first, and the shipment is saved only
        // when the upload callback reports success. With no images, the save runs at once.
        if (bitmapList != null && bitmapList.size() > 0) {//需要上传图片
            upLoadFile.setBitmapData(bitmapList);
            String ids = ListUtil.getListToStrIds(workpieceAdapter.getSeleDatas(), ",");
            upLoadFile.upLoadFile(9018,// 出口上传
                    ids, 1006, (code, filesId) -> {
                        // 附件上传成功后回调
                        if (code == Global.JSON_NET_SUCC) {
                            lastConfirm(forceOutput);
                        }
                    });
        } else lastConfirm(forceOutput);
    }

    private void lastConfirm(boolean forceOutput) {
        BeanShipmentSave bean = new BeanShipmentSave();
        // Unlike the comma-joined string used by the earlier query and the upload, the save sends
        // the ids as an array.
        bean.schInoutWorkpieceIds = ListUtil.getListToArray(workpieceAdapter.getSeleDatas());
        // Sends every remark stored so far, keyed by next-process id. That can include processes
        // that were viewed in the picker but not finally chosen.
        bean.remark = schPlanMapRemark;
        bean.forceOutput = forceOutput;
        // The loading dialog is dismissed on both the error path and the response path.
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_Shipment));
        Vollytools.getInstance(mThis).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String msg) {
                //移除加载
                DialogManger.dismissLoadingDialog();

            }

            @Override
            public void onResponse(String response) {
                //移除加载
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // Sets result code 5 for the calling screen before closing. A failure code
                        // leaves the screen open with no message.
                        setResult(5);
                        mThis.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
