/*
 * Lets the user finish or force-finish a task by choosing workpieces, adding a remark and
 * attaching photos. On load, two independent requests run: one fetches whether the work log is
 * enabled, and one fetches the workpieces for the task or batch into finishWork and the list
 * adapter. Every change in selection, from the select-all box or from the adapter, posts a
 * recalculation and shows the returned times. Submit flattens the selected workpieces into a
 * comma-joined id string and posts it with the remark. On success, the photos in the static
 * bitmapList are uploaded against the task ids from the response, and the screen closes after the
 * upload succeeds or the user gives up.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.BitmapImgAdapter;
import com.renvibex.moldyun.main.cost.bean.BeanUpLoadFileTaskIdsALS;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanDynameCalculateALS;
import com.renvibex.moldyun.main.tooling.bean.BeanDynamicCalculate;
import com.renvibex.moldyun.main.tooling.bean.BeanFinishWork;
import com.renvibex.moldyun.main.tooling.bean.BeanFinishWorkALS;
import com.renvibex.moldyun.main.tooling.bean.BeanOperationTask;
import com.renvibex.moldyun.main.tooling.bean.BeanWorkFlowMfWorkLog;
import com.renvibex.moldyun.main.tooling.dao.MakeWorkFinishAdapter2;
import com.renvibex.moldyun.main.tooling.ui.makeWork.MakeWorkActivity;
import com.renvibex.moldyun.utils.DICM.BitmapData;
import com.renvibex.moldyun.utils.DICM.DCIMUtils;
import com.renvibex.moldyun.utils.DICM.ImageZoomshowActivity;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.upLoadFile.UpLoadFile;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 完工或强制完工
 */
public class MakeWorkFinishActivity extends BaseActivity {

    private MakeWorkFinishActivity mThis;
    private ImageView mIv_back;
    private TextView mTitle;
    private CheckBox mWorkPieceCK;
    private MyListView listView;
    private TextView mPlanTime, mActualTime, mDiscrepancyTime;
    private EditText mRemark;
    private TextView mRemarkNum;
    private MyRecyclerView mAttachmentRV;
    private TextView mCancel, mSubmit;
    private String tag = TAG + "  MakeWorkFinishActivity";
    private BitmapImgAdapter mBitmapAdapter;
    /**
     * Public and static, so it outlives any one instance. init replaces it with a new empty list,
     * so photos from an earlier visit are dropped. onActivityResult refills it in place.
     */
    public static List<BitmapData> bitmapList = new ArrayList<>();
    private DCIMUtils dcimUtils;
    private String batchTaskId;
    private String taskId;
    private String machineId;
    /**
     * Compared only against MakeWorkActivity.Work_Done, so any other value is treated as forced
     * completion. Submit sends it unchanged as operationType, while the load request maps it to
     * finishType 0 or 1.
     */
    private int mWorkDoneType;
    /**
     * Stays null until getLoadData gets a successful response. The select-all box returns early
     * while it is null.
     */
    private BeanFinishWorkALS finishWork;
    private MakeWorkFinishAdapter2 mAdapter;
    /**
     * Set from the submit response. It keeps its previous value, initially null, when the response
     * does not parse into BeanUpLoadFileTaskIdsALS.
     */
    private String taskIdUpLoadPic;
    private String userId;
    private UpLoadFile upLoadFile;

    @Override
    public int setview() {
        return R.layout.activity_make_work_finish;
    }

    @Override
    public void findview() {
        mIv_back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.title_name);
        mWorkPieceCK = findViewById(R.id.MWF_workPieceCk);
        listView = findViewById(R.id.MWF_listView);
        mPlanTime = findViewById(R.id.MWF_planTime);
        mActualTime = findViewById(R.id.MWF_actualTime);
        mDiscrepancyTime = findViewById(R.id.MWF_discrepancyTime);
        mRemark = findViewById(R.id.MWF_remark);
        // inputFilter is inherited from BaseActivity and runs before the 225-character length
        // limit. The same limit appears in the counter text built by editTextchangeListener.
        mRemark.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(225)});
        mRemarkNum = findViewById(R.id.MWF_remarkNUM);
        mAttachmentRV = findViewById(R.id.MWF_attachmentRV);
        mCancel = findViewById(R.id.MWF_cancel);
        mSubmit = findViewById(R.id.MWF_submit);
    }

    @Override
    public void init() {
        mThis = this;
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        Intent intent = getIntent();
        if (intent != null) {
            taskId = intent.getStringExtra("MakeWorkToFinishTaskId");
            batchTaskId = intent.getStringExtra("MakeWorkToFinishBatchTaskId");
            machineId = intent.getStringExtra("MakeWorkToFinishMachineId");
            userId = intent.getStringExtra("MakeWorkToFinishUserId");
            // Defaults to 0 when the extra is absent.
            mWorkDoneType = intent.getIntExtra("MakeWorkToFinishType", 0);
        }
        if (mWorkDoneType == MakeWorkActivity.Work_Done) {
            mTitle.setText(AppUtil.getRessString(R.string.mfMakeWorkeFinish_WorkDone));
        } else {
            mTitle.setText(AppUtil.getRessString(R.string.mfMakeWorkeFinish_WorkForceDone));
        }
        dcimUtils = new DCIMUtils(mThis);
        upLoadFile = new UpLoadFile(mThis);
        mAdapter = new MakeWorkFinishAdapter2(mThis);
        listView.setAdapter(mAdapter);
        // 照片
        bitmapList = new ArrayList<>();
        mBitmapAdapter = new BitmapImgAdapter(mThis, bitmapList);
        // Shows the photos three per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(mThis, 3, GridLayoutManager.VERTICAL, false);
        mAttachmentRV.setLayoutManager(layoutManager);
        mAttachmentRV.setAdapter(mBitmapAdapter);
    }

    @Override
    public void setEvents() {
        mBitmapAdapter.setListener((posision, str) -> {
            // A position equal to the list size is the slot after the last photo, which opens the
            // picker with the current list. Any lower position opens the zoom screen with that
            // index and showType 1001.
            if (bitmapList.size() == posision) {
                dcimUtils.showGetPicDCIM(bitmapList);
            } else {
                Intent intent = new Intent(mThis, ImageZoomshowActivity.class);
                intent.putExtra("showPic", posision);
                intent.putExtra("showType", 1001);
                startActivity(intent);
            }
        });
        // Called by the adapter when the selection changes. The select-all box is checked only
        // when the selected count equals the loaded count: for example, 5 of 5 checks it and 3 of
        // 5 clears it. The times are recalculated either way.
        mAdapter.setListener(() -> {
            boolean dataNull = StringUtil.isNotNUllEmpty(mAdapter.getSeleData());

            if (dataNull && StringUtil.isNotNUllEmpty(finishWork.getData())) {
                // 二者一致表示勾选了全部
                boolean aBoolean = mAdapter.getSeleData().size() == finishWork.getData().size();
                mWorkPieceCK.setChecked(aBoolean);

            } else {
                mWorkPieceCK.setChecked(false);
            }
            getDynamicCalculate();
        });
        mSubmit.setOnClickListener(view -> submitDoneWork());
        mCancel.setOnClickListener(view -> mThis.finish());
        mIv_back.setOnClickListener(view -> mThis.finish());
        editTextchangeListener(mRemark, mRemarkNum);

        mWorkPieceCK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishWork == null) return;
                if (finishWork.getData() == null) return;

                // The CheckBox has already toggled by the time onClick runs, so isChecked gives
                // the new state. Checked selects every loaded item, and unchecked passes null to
                // clear the selection.
                if (mWorkPieceCK.isChecked()) {
                    mAdapter.setSeleData(finishWork.getData());
                } else {
                    mAdapter.setSeleData(null);
                }
                mAdapter.notifyDataSetChanged();
                getDynamicCalculate();
            }
        });
    }

    @Override
    protected void loadDown() {
        // Both requests are sent without waiting for each other, so the work-log flag may reach
        // the adapter before or after the list data.
        getWorkFlowOpenWorkLog();
        getLoadData();

    }

    public void getLoadData() {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        BeanFinishWork work = new BeanFinishWork();
        // A batch id takes precedence when it is non-empty and not "0", and taskId is then sent
        // empty. For example, batchTaskId "0" sends taskId with an empty batchTaskId. The
        // condition is repeated on the next line so that exactly one of the two is filled.
        work.taskId = (batchTaskId != null && !batchTaskId.isEmpty() && !batchTaskId.equals("0")) ? "" : taskId;
        work.batchTaskId = (batchTaskId != null && !batchTaskId.isEmpty() && !batchTaskId.equals("0")) ? batchTaskId : "";

        work.machineId = machineId;
        work.userId = userId;
        // 0 for a normal finish, 1 for forced.
        work.finishType = mWorkDoneType == MakeWorkActivity.Work_Done ? 0 : 1;
        Vollytools.getInstance(mThis).JsonPost(work, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                // On failure only the dialog is closed, so finishWork stays null and the list
                // stays empty.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        finishWork = FastJsonUtils.getSingleBean(response, BeanFinishWorkALS.class);
                        if (finishWork != null) {
                            if (finishWork.getData() != null) {
                                List<BeanFinishWorkALS.DataBean> data = finishWork.getData();
                                Logger.v(tag, "加载：" + data.size());
                                // Removes the values saved under the shared makeWorkFinish key and
                                // under each item's task key before the list is handed to the
                                // adapter. Nothing stored from an earlier session is then applied
                                // to the new data.
                                SaveParamUtils.getInstances().removeItemId(SaveParamUtils.makeWorkFinish);
                                for (int i = 0; i < data.size(); i++) {
                                    SaveParamUtils.getInstances().removeItemId(data.get(i).getTaskIdKey());
                                }
                                mAdapter.setDataList(data);
                                mAdapter.notifyDataSetChanged();
                                // Computes the times for whatever selection the adapter holds
                                // right after loading.
                                getDynamicCalculate();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getWorkFlowOpenWorkLog() {
        BeanWorkFlowMfWorkLog commonLog = new BeanWorkFlowMfWorkLog();
        Vollytools.getInstance(mThis).JsonPost(commonLog, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        // Reads the response's data field as a boolean. Errors and failed calls
                        // leave the adapter's flag unchanged.
                        boolean message = FastJsonUtils.getBooleanMessage("data", response);
                        mAdapter.setOpenWorkLog(message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Gathers the selected workpieces from every group in the adapter's map, skipping null or
     * empty groups, and joins their ids with commas. The request is still sent when nothing is
     * selected. Every call shows its own loading dialog, so each selection change blocks the
     * screen until the reply arrives.
     */
    private void getDynamicCalculate() {
        BeanDynamicCalculate calculate = new BeanDynamicCalculate();
        List<BeanBaseWorkPiece> list = new ArrayList<>();
        Map<String, List<BeanBaseWorkPiece>> itemSelecMap = mAdapter.getItemSeleDataMap();
        for (String key : itemSelecMap.keySet()) {
            List<BeanBaseWorkPiece> pieceList = itemSelecMap.get(key);
            if (StringUtil.isNotNUllEmpty(pieceList)) {
                list.addAll(pieceList);
            }
        }
        calculate.schTaskWorkpieceIds = ListUtil.getListToStrIds(list, ",");
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mThis).JsonPost(calculate, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        BeanDynameCalculateALS dynameCalculateALS = FastJsonUtils.getSingleBean(response, BeanDynameCalculateALS.class);
                        if (dynameCalculateALS != null) {
                            if (dynameCalculateALS.getData() != null) {
                                BeanDynameCalculateALS.DataBean data = dynameCalculateALS.getData();
                                mPlanTime.setText(data.getEvaluateTime());
                                mActualTime.setText(data.getRealTime());
                                mDiscrepancyTime.setText(data.getTaskTime());
                                // The text colour of the difference comes from the response, so
                                // the server decides how it is highlighted.
                                mDiscrepancyTime.setTextColor(data.getColor());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 提交完工
     */
    private void submitDoneWork() {
        BeanOperationTask task = new BeanOperationTask();
        // The raw type from the intent is sent, not the 0 or 1 mapping used when loading.
        task.operationType = mWorkDoneType;
        task.userId = userId;
        task.machineId = machineId;
        // The remark may be empty. Only the workpiece selection is checked before sending.
        task.workLog = mRemark.getText().toString();
        List<BeanBaseWorkPiece> list = new ArrayList<>();
        Map<String, List<BeanBaseWorkPiece>> itemSeleDataMap = mAdapter.getItemSeleDataMap();
        // Flattens the selection the same way as getDynamicCalculate, so the submitted ids match
        // the ones last used for the time calculation.
        for (String key : itemSeleDataMap.keySet()) {
            List<BeanBaseWorkPiece> pieceList = itemSeleDataMap.get(key);
            if (StringUtil.isNotNUllEmpty(pieceList)) {
                list.addAll(pieceList);
            }
        }
        task.schtaskWorkPieceIds = ListUtil.getListToStrIds(list, ",");
        // With no workpiece selected, a toast is shown and no request is made.
        if (task.schtaskWorkPieceIds == null || task.schtaskWorkPieceIds.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_error_SelectWorkpieceIds));
            return;
        }
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mThis).JsonPost(task, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                Logger.v(tag, response);
                try {
                    int intCode = FastJsonUtils.getIntCode(response);
                    if (intCode == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_Operation_Succ));
                        // The event is posted and the saved selection cleared before the photo
                        // upload, so both happen even if the upload later fails.
                        EventBus.getDefault().post(new MessageEvent(EventConent.MAKE_WORK_OFFLINE_WORK));
                        BeanUpLoadFileTaskIdsALS fileTaskIdsALS = FastJsonUtils.getSingleBean(response, BeanUpLoadFileTaskIdsALS.class);
                        SaveParamUtils.getInstances().removeSeleItem();
                        if (fileTaskIdsALS != null) {
                            taskIdUpLoadPic = fileTaskIdsALS.getTaskIds();
                        }
                        // The upload runs even when no task ids were parsed; it then uses whatever
                        // taskIdUpLoadPic already held.
                        upLoadFile();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传照片
     */
    private void upLoadFile() {
        upLoadFile.setBitmapData(bitmapList);
        // Uploads the shared bitmap list with the value 15000 and the task ids from submit. Either
        // Global.JSON_NET_SUCC or 1000 counts as success and closes the screen.
        upLoadFile.upLoadFile(15000, taskIdUpLoadPic, new UpLoadFile.FileResultListener() {
            @Override
            public void result(int code, String mag) {
                if (code == Global.JSON_NET_SUCC || code == 1000) {
                    mThis.finish();
                } else {
                    // The retry dialog cannot be dismissed by the back key or by an outside tap,
                    // so the user must choose one of its two buttons.
                    DialogParam param = new DialogParam();
                    param.setTitle(AppUtil.getRessString(R.string.common_hint));
                    param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain));
                    param.setBackCancel(false);
                    param.setOutCancel(false);
                    param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                    DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String posiotion, DialogInterface dialog, int result) {
                            switch (result) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    dialog.dismiss();
                                    // A retry calls this method again with the same list and task
                                    // ids, so it can repeat until an upload succeeds or the user
                                    // cancels.
                                    upLoadFile();
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    dialog.dismiss();
                                    // Cancelling closes the screen without uploading the photos.
                                    // The completion itself was already submitted.
                                    mThis.finish();
                                    break;
                            }

                        }
                    });
                }


            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The contents are replaced by the helper's result for every request code, not only the
        // picker's. Clearing in place keeps the static list the same instance.
        if (bitmapList != null) {
            bitmapList.clear();
            bitmapList.addAll(dcimUtils.onActivityResult(requestCode, resultCode, data));
        }
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();
        // The superclass is called only after the list has been updated and rebound.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinding on every resume picks up any change made to the static list while another
        // screen was on top.
        mBitmapAdapter.setBitmapList(bitmapList);
        mBitmapAdapter.notifyDataSetChanged();
    }

    private void editTextchangeListener(EditText editText, final TextView textView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current length against the 225-character limit, for example "12 /
                // 225".
                if (editable != null)
                    textView.setText(editable.toString().length() + " / 225");
            }
        });
    }

}
