/*
 * Edits one precision-check record whose id arrives in the "paramLongId" extra. getData posts that
 * id, stores the reply in data, and initData fills the machine name, item list, result radio and
 * remark, builds the range tips and then calls getFileData for the attachments. The result radio
 * and remark listeners write straight into the same data bean, so Save and Finish send whatever it
 * holds when tapped. savePrecisionRecord posts the record with a status code, and only on success
 * does upLoadFileById send fileList under the record id and close with result 11. An EventBus
 * subscription opens an attachment once its download finishes.
 */
package com.renvibex.moldyun.main.ems.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.MyApplication;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanEMSUpLoadFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFile;
import com.renvibex.moldyun.main.ems.bean.BeanGetFileALS;
import com.renvibex.moldyun.main.ems.bean.BeanModifyPrecisionRecord;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordData;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordEdit;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionRecordEditALS;
import com.renvibex.moldyun.main.ems.dao.PrecisionRecordInfoAdapter;
import com.renvibex.moldyun.utils.DICM.DCFileUtils;
import com.renvibex.moldyun.utils.DICM.DcFileData;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.SideUpStlye;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.customview.TextViewItem;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能: ems精度检测记录 编辑
 */

public class PrecisionRecordEditActivity extends BaseActivity {
    /**
     * Set to this in init before the EventBus registration, which lets onDestroy unregister only
     * when init has run.
     */
    private PrecisionRecordEditActivity mThis;
    /*控件*/
    private ImageView mIv_back;
    private TextView mTitle;
    private ImageView mRight;
    private TextViewItem mMachineName; //机台名称
    private MyRecyclerView mPrecisionInfoRcv; //精度检测信息
    private RadioGroup mResultRg; //精度检测结果
    private EditText mRemarkEd; //备注
    private TextView mRemarkNum; //备注字数
    private MyRecyclerView mUpLoadAtt; //上传附件
    private TextView mCancel; //取消记录
    private TextView mSave; //保存记录
    private TextView mFinish; //完成记录
    /*工具*/
    private DCFileUtils dcFileUtils; //文件上传工具
    private RxPermissions rxPermissions;
    private FileAdapter mFileAdapter;
    private PrecisionRecordInfoAdapter mInfoAdapter; //精度检测数据
    /**
     * Base folder for attachments: MyApplication.filepath plus a separator. Set in init and used
     * when opening or downloading files.
     */
    private String mOpenFilePath;
    /*数据*/
    private long precisionId; //精度检测记录id
    /**
     * Stays null until getData succeeds; the radio and remark listeners skip their writes while it
     * is null.
     */
    private BeanPrecisionRecordData data; //精度检测数据model
    /**
     * Last tapped attachment; the action dialog's callback acts on it.
     */
    private DcFileData dcFileData; //打开文件的数据model
    /**
     * The attachment whose preview/download was chosen last; the download-finished event opens it.
     */
    private DcFileData mDownloadFileData;
    /**
     * The same list instance is handed to mFileAdapter, and onActivityResult, getFileData and
     * delete change it in place.
     */
    private List<DcFileData> fileList; //文件列表
    /**
     * Entry 0 has code 1 and is a header whose text is replaced by the tapped file name; the
     * dialog callback compares which against 2 (preview/download) and 3 (delete).
     */
    private List<SideUpStlye> opFilestlyesE; //文件操作方式
    /**
     * One line per record item, rebuilt by initData; the tips button does nothing while this is
     * null or empty.
     */
    private List<String> tips; //精度范围提示数据
    /*其他*/
    private int maxFile = 5; //最大上传数量

    /**
     * 事件读取
     * 这是一个接收函数
     * 可以为多个事件id进行注册
     * 调用的线程还可以选择默认 async
     * async可以每个都是单独的线程
     * main可以在主线程中调用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(MessageEvent event) {
        // The bus is shared, so any download-finished event with this id opens the attachment
        // whose preview/download was chosen last in the file dialog.
        if (event.getEventId() == EventConent.DOWNFILEFINISH_CMMREPORT_CODE) {
            //初始打开文件 文件名
            if (null != mDownloadFileData) {
                // The path is built from mOpenFilePath, the same base folder handed to
                // fileOperations when the download was chosen.
                AppUtil.openFile(mThis, mDownloadFileData.getBFilePath(mOpenFilePath));
            }
        } else if (event.getEventId() == EventConent.DOWNFILEFAIL_CMMREPORT_CODE) { //下载文件失败
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.checkapp_filefail));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request codes 11, 2 and 1 go to dcFileUtils. Its returned list replaces the
        // contents of fileList rather than the list itself, so the adapter keeps its reference.
        if (requestCode == 11 || requestCode == 2 || requestCode == 1) {
            if (null != fileList && null != mFileAdapter) {
                fileList.clear();
                fileList.addAll(dcFileUtils.onActivityResult(requestCode, resultCode, data));
                mFileAdapter.setfileList(fileList);
                mFileAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int setview() {
        return R.layout.activity_ems_precision_record_edit;
    }

    @Override
    public void findview() {
        /*控件初始化*/
        mIv_back = findViewById(R.id.icon_iv_back);
        mTitle = findViewById(R.id.icon_title_name);
        mRight = findViewById(R.id.icon_iv_right2);
        mMachineName = findViewById(R.id.ems_PRE_MachineName);
        mPrecisionInfoRcv = findViewById(R.id.ems_PRE_PrecisionInfo_rcv);
        mResultRg = findViewById(R.id.ems_PRE_Result_rg);
        mRemarkEd = findViewById(R.id.ems_PRE_RemarkEd);
        mRemarkNum = findViewById(R.id.ems_PRE_RemarkNum);
        mUpLoadAtt = findViewById(R.id.ems_PRE_upLoadAtt);
        mCancel = findViewById(R.id.ems_PRE_cancel);
        mSave = findViewById(R.id.ems_PRE_save);
        mFinish = findViewById(R.id.ems_PRE_finish);

    }

    @Override
    public void init() {
        mThis = this;
        /*控件初始化*/
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mRight.setImageResource(R.mipmap.nav_ic_tips);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(mThis);
        //数据初始化
        Intent intent = getIntent();
        if (intent != null) {
            // If the extra is missing, the id stays 0 and getData sends that value.
            precisionId = intent.getLongExtra("paramLongId", 0);
        }
        mTitle.setText(R.string.ems_editPrecisionRecord);
        mOpenFilePath = MyApplication.filepath + File.separator;
        /*工具初始化*/
        rxPermissions = new RxPermissions(mThis);
        dcFileUtils = new DCFileUtils(mThis); //文件上传下载工具初始化
        mFileAdapter = new FileAdapter(mThis);
        /*初始化附件*/
        fileList = new ArrayList<>();
        mFileAdapter.setShowUpLoad(true);
        mFileAdapter.setMaxNum(maxFile);
        mFileAdapter.setfileList(fileList);
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.HORIZONTAL, false);
        mUpLoadAtt.setLayoutManager(manager);
        mUpLoadAtt.setAdapter(mFileAdapter);
        //初始化文件 点击后显示
        initOpenFileStlys();
        /*精度检测数据初始化*/
        mInfoAdapter = new PrecisionRecordInfoAdapter(mThis);
        // A single vertical column, one row per record item.
        GridLayoutManager manager1 = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
        mPrecisionInfoRcv.setLayoutManager(manager1);
        mPrecisionInfoRcv.setAdapter(mInfoAdapter);
    }

    /**
     * 打开文件 方式弹出框
     */
    private void initOpenFileStlys() {
        opFilestlyesE = new ArrayList<>();
        // Empty header row with code 1; each tap on a file sets its text to that file's name.
        SideUpStlye stlye = new SideUpStlye("", 1);
        stlye.setTextColor(AppUtil.getRessString(R.color.text_secondLevelInfo));
        stlye.setTextSize(14);
        opFilestlyesE.add(stlye);
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_preview) + "(" + AppUtil.getRessString(R.string.common_download) + ")", 2));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_delete), 3));
        opFilestlyesE.add(new SideUpStlye(AppUtil.getRessString(R.string.common_cancel), 4));
    }

    @Override
    public void setEvents() {
        mIv_back.setOnClickListener(view -> mThis.finish());
        mCancel.setOnClickListener(view -> mThis.finish());
        mRight.setOnClickListener(view -> {
            //提示精度范围可接受
            if (null == tips || tips.size() == 0) return;
            //数据初始化
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.ems_precisionAcceptableRangeValue));
            param.setDialogDatasStrs(tips);
            param.setOutCancel(false);
            param.setBackCancel(false);
            param.setSideUpListHint("");
            param.setCancel("");
            param.setPositive("");
            param.setColors(new String[]{AppUtil.getRessString(R.color.text_secondLevelInfo)});
            DialogManger.dialogShowDetailListForBottom(mThis, param, null);
        });
        // RadioGroup.check in initData also fires this listener, which writes the loaded result
        // code back into data unchanged.
        mResultRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.ems_PRE_Result_normal) {
                if (null != data) {
                    data.setCheckResult(EmsEnum.PrecisionResult.正常.getCode());
                }
            } else if (checkedId == R.id.ems_PRE_Result_abnormal) {
                if (null != data) {
                    data.setCheckResult(EmsEnum.PrecisionResult.异常.getCode());
                }
            }
        });
        mRemarkEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // mRemarkEd.setText in initData also triggers this, so data's remark becomes the
                // removeStrNull value and the counter is refreshed.
                if (null != data) {
                    data.setRemark(s.toString());
                }
                // Only shows the length; for example, a 12-character remark shows "12/ 225".
                mRemarkNum.setText(s.length() + "/ 225");
            }
        });
        /**
         * 调用图片打开
         * */
        mFileAdapter.setListener((position, flag) -> {
            // A position past the last file is treated as the add tile and opens the picker
            // through showGetFile with the current list.
            if (fileList != null && fileList.size() > position) {
                dcFileData = fileList.get(position); //获取打开的数据
                opFilestlyesE.get(0).setText(dcFileData.getFileName());
                DialogManger.dialogButtonShow(
                        mThis,
                        true,
                        opFilestlyesE,
                        (stats, dialog, which) -> {
                            if (which == 2) {
                                // Remembered so the download-finished event in onMessage knows
                                // which file to open.
                                mDownloadFileData = dcFileData;
                                AppUtil.fileOperations(mThis, dcFileData, mOpenFilePath);
                            } else if (which == 3) { //删除
                                if (dcFileData.isNetFile()) { //如果是网络附件 调用删除接口
                                    // Captured in a final local because dcFileData can be
                                    // reassigned by another tap before the asynchronous delete
                                    // returns.
                                    final DcFileData deletedFile = dcFileData;
                                    dcFileUtils.deleteNetFile(mThis, deletedFile.getFileId(), (resultCode, msg) -> {
                                        // Any other result code leaves the file in the list.
                                        if (resultCode == 1003) { //删除成功瞬间移除
                                            // This removes by object, using the file captured
                                            // when delete was chosen.
                                            fileList.remove(deletedFile);
                                            mFileAdapter.setfileList(fileList);
                                            mFileAdapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    // Local files that have not been uploaded are removed at once,
                                    // with no network call.
                                    fileList.remove(dcFileData);
                                    mFileAdapter.setfileList(fileList);
                                    mFileAdapter.notifyDataSetChanged();
                                }
                            }
                            // Runs for every choice, including cancel and the header row.
                            dialog.dismiss();
                        });
            } else { //添加图片
                dcFileUtils.showGetFile(fileList);
            }
        });
        mSave.setOnClickListener(view -> {
            // Save and Finish share one path and differ only in the status code sent.
            savePrecisionRecord(EmsEnum.PrecisionStatus.未完成.getCode());
        });
        mFinish.setOnClickListener(view -> {
            savePrecisionRecord(EmsEnum.PrecisionStatus.已完成.getCode());
        });
    }

    @Override
    protected void loadDown() {
        /*请求精度检测信息*/
        getData();

    }


    private void getData() {
        BeanPrecisionRecordEdit edit = new BeanPrecisionRecordEdit();
        // The long id is turned into the string form the request bean expects.
        edit.emsPrecisionRecordId = StringUtil.numToStrRemoveZero(precisionId, false);
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(edit, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Replies without the success code are dropped silently; only the loading
                    // dialog is dismissed.
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanPrecisionRecordEditALS singleBean = FastJsonUtils.getSingleBean(s, BeanPrecisionRecordEditALS.class);
                        if (null == singleBean || null == singleBean.getData()) {
                            return;
                        }
                        // Stored before initData because every later step reads this field.
                        data = singleBean.getData();
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 填充数据
     */
    private void initData() {
        if (null == data) return;
        mMachineName.setText(StringUtil.removeStrNull(data.getMachineName()));
        mInfoAdapter.setDatas(data.getRecordItemVoList());
        mInfoAdapter.notifyDataSetChanged();
        // The 全部 value means no result chosen, so the radio group is left unchecked; otherwise 正常
        // checks normal and any other value checks abnormal.
        EmsEnum.PrecisionResult precisionResult = EmsEnum.PrecisionResult.getPrecisionResult(data.getCheckResult());
        if (precisionResult != EmsEnum.PrecisionResult.全部) {
            mResultRg.check((precisionResult == EmsEnum.PrecisionResult.正常) ? R.id.ems_PRE_Result_normal : R.id.ems_PRE_Result_abnormal);
        }
        mRemarkEd.setText(StringUtil.removeStrNull(data.getRemark()));
        // The list is reused across reloads so the tips button always reads the latest lines.
        if (null == tips) {
            tips = new ArrayList<>();
        } else {
            tips.clear();
        }

        if (null != data.getRecordItemVoList()) {
            for (BeanPrecisionRecordData.RecordItemVoListBean bean : data.getRecordItemVoList()) {
                //拼接合格范围提示
                String max = (null == bean.getQualifiedRangeMax()) ? "" : BigDecimalUtils.roundToReserveDecimals(3, bean.getQualifiedRangeMax().doubleValue()) + "";
                String min = (null == bean.getQualifiedRangeMin()) ? "" : BigDecimalUtils.roundToReserveDecimals(3, bean.getQualifiedRangeMin().doubleValue()) + "";
                tips.add(bean.getPrecisionItem() + "： （" + AppUtil.getRessString(R.string.ems_acceptabilityMark) + min + "~" + max + "）");
            }
        }
        // Attachments are fetched only after the record has loaded, because the request uses the
        // record id from the reply, not precisionId.
        getFileData(data.getEmsPrecisionRecordId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mThis != null) {
            // Matches the registration in init so the bus stops calling onMessage after the screen
            // is gone.
            EventBus.getDefault().unregister(mThis);
        }
    }

    /**
     * 保存 完成 精度记录
     */
    private void savePrecisionRecord(int status) {
        if (!StringUtil.isNotNUllEmpty(data)) return;
        BeanModifyPrecisionRecord record = new BeanModifyPrecisionRecord();
        record.emsPrecisionRecordId = StringUtil.numToStrRemoveZero(data.getEmsPrecisionRecordId(), false);
        // The result code is converted to a string. If that string is empty, the user is prompted
        // to choose a result and nothing is sent.
        record.checkResult = StringUtil.numToStrRemoveZero(data.getCheckResult(), false);
        record.status = status;
        // Keyed by each item's record-item id as text, with the item's value as text. The values
        // come from the same beans handed to mInfoAdapter.
        record.precisionItemMap = new HashMap<>();
        record.remark = data.getRemark();
        if (!StringUtil.isNotNUllEmpty(record.checkResult)) {
            ToastUtil.showSecurity(R.string.ems_PrecisionResult, R.string.hint_AsWillPass);
            return;
        }
        List<BeanPrecisionRecordData.RecordItemVoListBean> lists = data.getRecordItemVoList();
        if (StringUtil.isNotNUllEmpty(lists)) {
            for (BeanPrecisionRecordData.RecordItemVoListBean bean : lists) {
                record.precisionItemMap.put(bean.getEmsPrecisionRecordItemId() + "", StringUtil.removeStrNull(bean.getItemValue() + ""));
            }
        }
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(record, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(R.string.operationSucc);
                        // The attachment upload starts only after the record saves, so a failed
                        // save leaves the screen open with its files unsent.
                        upLoadFileById(StringUtil.numToStrRemoveZero(data.getEmsPrecisionRecordId(), false));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 上传附件
     */
    private void upLoadFileById(String refId) {
        BeanEMSUpLoadFile file = new BeanEMSUpLoadFile();
        // The record id serves both as the reference id and as the path name. Type code "4005"
        // matches the one in getFileData, so files uploaded here are the ones fetched on the next
        // load.
        file.fileRefId = StringUtil.numToStrRemoveZero(refId, false);
        file.pathName = StringUtil.numToStrRemoveZero(refId, false);
        file.fileTypeCode = "4005";
        file.fileKey = "file";
        file.multipartKey = "params";
        file.dcs = fileList;
        file.uploadFileType = "4005";
        dcFileUtils.upLoadFile(file, mThis, (resultCode, msg) -> {
            // Either the network success code or 1000 closes the screen with result 11.
            if (resultCode == Global.JSON_NET_SUCC || resultCode == 1000) {
                setResult(11);
                mThis.finish();
            } else {
                DialogParam param = new DialogParam();
                param.setTitle(AppUtil.getRessString(R.string.common_hint));
                param.setContent(AppUtil.getRessString(R.string.upload_fail_UploadAgain_file));
                param.setBackCancel(false);
                param.setOutCancel(false);
                param.setCancel(AppUtil.getRessString(R.string.common_cancel));
                param.setPositive(AppUtil.getRessString(R.string.common_upLoad));
                DialogManger.showNormalDialog(mThis, param, new DialogManger.OnclickNormalListener() {
                    @Override
                    public void onclickDialog(String stats, DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // Retries with the same refId. Choosing cancel still closes with
                                // result 11, because the record itself has already been saved.
                                upLoadFileById(refId);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                setResult(11);
                                mThis.finish();
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * 获取文件
     */
    private void getFileData(long refId) {
        BeanGetFile file = new BeanGetFile();
        // Same type code as upLoadFileById, so only this record's attachments of that kind come
        // back.
        file.fileRefId = StringUtil.numToStrRemoveZero(refId, false);
        file.fileTypeCode = "4005";
        DialogManger.showLoadingDialog(mThis);
        Vollytools.getInstance(mThis).JsonPost(file, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(s) == Global.JSON_NET_SUCC) {
                        BeanGetFileALS singleBean = FastJsonUtils.getSingleBean(s, BeanGetFileALS.class);
                        if (null == singleBean || null == singleBean.getData()) {
                            return;
                        }
                        // The server entries and fileList are passed to initFileToDcFile; the
                        // adapter is then refreshed with the same list instance.
                        dcFileUtils.initFileToDcFile(singleBean.getData(), fileList);
                        mFileAdapter.setfileList(fileList);
                        mFileAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
