/*
 * Shows one maintenance record in a read-only panel and lets a user with edit permission switch to
 * an edit panel, pick values, and submit the record back. onResume fetches the stop-cause choices
 * and the record. fillDisplayValue copies the record into both panels and seeds mStopCauseNo,
 * mChangePartNo and mMaintenanceResult; the pickers later overwrite these, and
 * submitMaintenanceRecords reads them. The text of mTv_right acts as the mode flag: the edit label
 * means show mode, and any other label means edit mode. The right button, the back icon and the
 * hardware back key all branch on that label. The option pickers and the start-time picker are
 * built on first use and then reused, while the end-time picker is built again on every click.
 */
package com.renvibex.moldyun.main.oee.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.listener.PickerDialogListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.oee.bean.BeanInformation;
import com.renvibex.moldyun.main.oee.bean.BeanInformationALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceStopCause;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceStopCauseALS;
import com.renvibex.moldyun.main.oee.bean.BeanMaintenanceSubmit;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修记录详情
 */
public class MaintenanceDetailsActivity extends BaseActivity {
    /**
     * Log tag made of TAG followed by this class's simple name.
     */
    private String mTag = TAG + MaintenanceDetailsActivity.class.getSimpleName();

    /**
     * The three option pickers share the styling object options and are each built on the first
     * click of their row.
     */
    private OptionsPickerView pvOptionsCause;   //选项选择器 -- 停机原因
    private OptionsPickerView pvOptionsPart;   //选项选择器 -- 是否要更换零件
    private OptionsPickerView pvOptionsResult;   //选项选择器 -- 维修结果
    /**
     * Stop-cause entries from the server. setStopCauseMeun clears and refills this same list, and
     * it stays empty until a non-empty cause response arrives.
     */
    private List<BeanData> mBeanDataCause;
    /**
     * Fixed two entries built in init: yes with id 1 and no with id 0. The chosen id ends up in
     * mChangePartNo.
     */
    private List<BeanData> mBeanDataPart;
    /**
     * Four fixed result entries with ids 2, 1, 0, 3, shown in that order. The picker hands back
     * the id, so the display order does not change the stored value.
     */
    private List<BeanData> mBeanDataResult;

    /**
     * Built once on the first click, using the start-time field's text at that moment as its
     * initial value.
     */
    private TimePickerView pvTime; //时间选择器 -- 时间开始
    /**
     * Replaced by a new picker on every click, so its initial value always follows the current
     * end-time text.
     */
    private TimePickerView pvTimeEnd; //时间选择器 -- 时间结束

    /**
     * Picker styling read from a local JSON file in init. It stays null if the file or its data is
     * missing, and every title setter checks for null first.
     */
    private BeanOptions.DataBean options;

    /**
     * Last parsed record response. Once it is non-null, onResume skips reloading, so leaving and
     * returning to the screen keeps any unsaved edits.
     */
    private BeanInformationALS beanALS;

    /**
     * Only one of mShow and mEdit is visible at a time; setRightView switches between them.
     */
    private LinearLayout mShow;         //显示界面
    private LinearLayout mEdit;         //编辑界面
    private TextView mTitleName;
    private ImageView mIv_back;
    private TextView mTv_right;

    /**
     * Self reference used as the Context for pickers, dialogs and network calls inside listeners
     * and callbacks.
     */
    private MaintenanceDetailsActivity mActivity;

    /**
     * Record id taken from the launching intent's "maintenanceListToDetails" extra. It is sent
     * both when loading and when submitting, and stays null if the extra is absent.
     */
    public String maintenanceId;
    /**
     * -1 means no result has been chosen; submitMaintenanceRecords refuses to send while it is
     * still -1.
     */
    private long mMaintenanceResult = -1;

    //展示数据
    private TextView mShowName;
    private TextView mShowNo;
    private TextView mShowStatus;
    private TextView mShowStatusTime;
    private TextView mShowStopTime;
    private TextView mShowStopCause;
    private TextView mShowStopNo;
    private TextView mShowIsStop;
    private TextView mShowStopProposer;
    private TextView mShowMaintenanceTime;
    private TextView mShowMaintenancePersonnel;
    private TextView mShowFaultDescription;
    private TextView mShowMaintenanceSchedule;
    private TextView mShowIsChangeParts;
    private TextView mShowChangePartsName;
    private TextView mShowMaintenanceResult;

    //编辑数据
    private TextView mEditStopCause;
    private TextView mEditIsStop;
    private TextView mEditMaintenanceResult;
    private TextView mEditIsChangeParts;
    private TextView mEditMaintenanceTime;
    private TextView mEditMaintenanceTimeEnd;
    private TextView mEditName;
    private TextView mEditNo;
    private TextView mEditStatus;
    private TextView mEditStatusTime;
    private TextView mEditStopTime;
    private TextView mEditStopNo;
    private EditText mEditStopProposer;
    private EditText mEditMaintenancePersonnel;
    private EditText mEditFaultDescription;
    private EditText mEditMaintenanceSchedule;
    private EditText mEditChangePartsName;
    private TextView mEditFaultDescriptionNum;
    private TextView mEditMaintenanceScheduleNum;
    private LinearLayout mStopCause;
    private LinearLayout mIsChangeParts;
    private LinearLayout mMaintenanceTime;
    private LinearLayout mMaintenanceTimeEnd;
    private LinearLayout mResult;

    //提交维修记录
    private BeanMaintenanceSubmit mSubmitBean;
    /**
     * 1 when a part must be replaced, 0 otherwise, starting at 0. fillDisplayValue sets 1 for a
     * record that needs a part and otherwise leaves the value as it is; the part picker can set
     * either value.
     */
    private long mChangePartNo;         //是否要更换零件编号
    /**
     * 0 means no cause is selected, and submit rejects 0. The value comes from the record response
     * or from the cause picker.
     */
    private long mStopCauseNo; //停机原因id
    /**
     * Set by the decor-view layout listener in setEvents.
     */
    public boolean keyBoardIsShow = false;
    @Override
    public int setview() {
        return R.layout.activity_maintenance_details;
    }

    @Override
    public void findview() {
        // Assigned first so every later listener and callback has a Context to pass.
        mActivity = this;
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTitleName = (TextView) findViewById(R.id.title_name);
        mTv_right = (TextView) findViewById(R.id.title_right);

        // Both panels are in the same layout; init starts with mShow visible and mEdit gone.
        mShow = (LinearLayout) findViewById(R.id.maintenanceListDetails_show);
        mEdit = (LinearLayout) findViewById(R.id.maintenanceListDetails_edit);

        mShowName = (TextView) findViewById(R.id.showMachineName);
        mShowNo = (TextView) findViewById(R.id.showMachineNo);
        mShowStatus = (TextView) findViewById(R.id.showMachineStatus);
        mShowStatusTime = (TextView) findViewById(R.id.showMachineStatusTime);
        mShowStopTime = (TextView) findViewById(R.id.showMachineStopTime);
        mShowStopCause = (TextView) findViewById(R.id.showMachineStopCause);
        mShowStopNo = (TextView) findViewById(R.id.showMachineStopNo);
        mShowIsStop = (TextView) findViewById(R.id.showMachineIsStop);
        mShowStopProposer = (TextView) findViewById(R.id.showMachineStopProposer);
        mShowMaintenanceTime = (TextView) findViewById(R.id.showMachineMaintenanceTime);
        mShowMaintenancePersonnel = (TextView) findViewById(R.id.showMachineMaintenancePersonnel);
        mShowFaultDescription = (TextView) findViewById(R.id.showMachineFaultDescription);
        mShowMaintenanceSchedule = (TextView) findViewById(R.id.showMachineMaintenanceSchedule);
        mShowIsChangeParts = (TextView) findViewById(R.id.showMachineIsChangeParts);
        mShowChangePartsName = (TextView) findViewById(R.id.showMachineChangePartsName);
        mShowMaintenanceResult = (TextView) findViewById(R.id.showMachineMaintenanceResult);

        mEditName = (TextView) findViewById(R.id.editMachineName);
        mEditNo = (TextView) findViewById(R.id.editMachineNo);
        mEditStatus = (TextView) findViewById(R.id.editMachineStatus);
        mEditStatusTime = (TextView) findViewById(R.id.editMachineStatusTime);
        mEditStopTime = (TextView) findViewById(R.id.editMachineStopTime);
        mEditStopCause = (TextView) findViewById(R.id.editMachineStopCause);
        mStopCause = (LinearLayout) findViewById(R.id.MachineStopCause);
        mEditStopNo = (TextView) findViewById(R.id.editMachineStopNo);
        mEditIsStop = (TextView) findViewById(R.id.editMachineIsStop);
        mEditStopProposer = (EditText) findViewById(R.id.editMachineStopProposer);
        mEditMaintenanceTime = (TextView) findViewById(R.id.editMachineMaintenanceTime);
        mMaintenanceTime = (LinearLayout) findViewById(R.id.MachineMaintenanceTime);
        mEditMaintenanceTimeEnd = (TextView) findViewById(R.id.editMachineMaintenanceTimeEnd);
        mMaintenanceTimeEnd = (LinearLayout) findViewById(R.id.MachineMaintenanceTimeEnd);
        mEditMaintenancePersonnel = (EditText) findViewById(R.id.editMachineMaintenancePersonnel);
        mEditFaultDescription = (EditText) findViewById(R.id.editMachineFaultDescription);
        mEditFaultDescriptionNum = (TextView) findViewById(R.id.editMachineFaultDescriptionNum);
        mEditMaintenanceSchedule = (EditText) findViewById(R.id.editMachineMaintenanceSchedule);
        mEditMaintenanceScheduleNum = (TextView) findViewById(R.id.editMachineMaintenanceScheduleNum);
        mEditIsChangeParts = (TextView) findViewById(R.id.editMachineIsChangeParts);
        mIsChangeParts = (LinearLayout) findViewById(R.id.MachineIsChangeParts);
        mEditChangePartsName = (EditText) findViewById(R.id.editMachineChangePartsName);
        mEditMaintenanceResult = (TextView) findViewById(R.id.editMachineMaintenanceResult);
        mResult = (LinearLayout) findViewById(R.id.MachineMaintenanceResult);
    }

    @Override
    public void init() {
        mIv_back.setImageResource(R.mipmap.nav_ic_back);
        mTitleName.setText(AppUtil.getRessString(R.string.maintenanceDetailsTitle));
        mTv_right.setText(AppUtil.getRessString(R.string.maintenanceDetailsEdit));
        // Without the edit sub-menu permission the right button is hidden, so neither edit mode
        // nor submit can be reached from it.
        if (!AccessUtils.hasSubMenu("oee.machineMaintenance.edit")){
            mTv_right.setVisibility(View.GONE);
        }
        // One submit bean is reused; submitMaintenanceRecords overwrites all of its fields on
        // every attempt.
        mSubmitBean = new BeanMaintenanceSubmit();
        mBeanDataCause = new ArrayList<>();

        mBeanDataPart = new ArrayList<>();
        // The picker returns these ids as strings at index 1, and its listener parses them back
        // into mChangePartNo.
        mBeanDataPart.add(new BeanData(AppUtil.getRessString(R.string.common_yes), 1L));
        mBeanDataPart.add(new BeanData(AppUtil.getRessString(R.string.common_no), 0L));

        mBeanDataResult = new ArrayList<>();
        mBeanDataResult.add(new BeanData(AppUtil.getRessString(R.string.mainTenanceResult2), 2L));
        mBeanDataResult.add(new BeanData(AppUtil.getRessString(R.string.mainTenanceResult1), 1L));
        mBeanDataResult.add(new BeanData(AppUtil.getRessString(R.string.mainTenanceResult0), 0L));
        mBeanDataResult.add(new BeanData(AppUtil.getRessString(R.string.mainTenanceResult3), 3L));

        // The screen always opens in show mode, with the right button labelled for editing.
        mShow.setVisibility(View.VISIBLE);
        mEdit.setVisibility(View.GONE);

        Intent intent = getIntent();
        // maintenanceId keeps its null default when there is no intent.
        if (intent != null) {
            maintenanceId = intent.getStringExtra("maintenanceListToDetails");
        }

        // The styling JSON is optional; if it cannot be read, options stays null and the pickers
        // are built with null styling.
        BeanOptions beanOptions = FastJsonUtils.getLocalSingleBean(mActivity, "op_my_work_week_cycle_style.json", BeanOptions.class);
        if (beanOptions != null) {
            if (beanOptions.getData() != null) {
                options = beanOptions.getData();
            }
        }
    }

    @Override
    public void setEvents() {
        // In show mode the label equals the edit string, so a tap enters edit mode. Any other
        // label means edit mode, so a tap validates and submits.
        mTv_right.setOnClickListener(view -> {
            if (AppUtil.getRessString(R.string.maintenanceDetailsEdit).equals(mTv_right.getText().toString())) {
                setRightView(false);
            } else {
                submitMaintenanceRecords();
            }

        });

        // Hides the soft keyboard before leaving. In show mode it finishes; in edit mode it asks
        // for confirmation so edits are not dropped silently.
        mIv_back.setOnClickListener(view -> {
            // The same hide-keyboard step opens every picker row handler, so the keyboard does not
            // cover the picker.
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            if (AppUtil.getRessString(R.string.maintenanceDetailsEdit).equals(mTv_right.getText().toString())) {
                finish();
            } else {
                eixtEditTip();
            }
        });

        mStopCause.setOnClickListener(view -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            // If causes have not arrived yet, either because the quiet onResume fetch failed or is
            // still pending, this shows a toast and fetches again with a loading dialog. The user
            // must tap again once the response arrives.
            if (mBeanDataCause == null || mBeanDataCause.size() == 0) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.stopMachineCauseEmpty));
                getMaintenanceStopCuase(true);
                return;
            }
            // The title is reset on the shared options object on every click, because all three
            // option pickers use the same instance.
            if (options != null)
                options.setTitleText(AppUtil.getRessString(R.string.maintenanceStopCauseHint));
            // Built only on the first click; later clicks reuse the same picker.
            if (pvOptionsCause == null) {
                pvOptionsCause = PickerDialog.initOneOptionPicker(mActivity, options, mBeanDataCause, new PickerDialogListener() {
                    @Override
                    public void SelectData(List data) {
                        // The selection list holds the label at index 0 and the id as a string at
                        // index 1. For example, picking an entry whose id is 7 yields index 1 =
                        // "7", so mStopCauseNo becomes 7. Lists shorter than two are ignored.
                        if (data != null && data.size() > 1) {
                            mEditStopCause.setText((String) data.get(0));
                            mStopCauseNo = Long.parseLong((String) data.get(1));
                        }
                    }
                });
            }
            if (pvOptionsCause != null) {
                pvOptionsCause.show(view);
            }
        });

        mMaintenanceTime.setOnClickListener(view -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            //时间选择器
            if (pvTime == null) {
                // Built once, with its initial value taken from the start field's text at the
                // first click. The selected string is later parsed with DateUtils.timeformatYMdHm.
                pvTime = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitle), mActivity, mEditMaintenanceTime.getText().toString(),
                        new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                            @Override
                            public void SelectData(List data) {
                                if (data != null && data.size() > 0) {
                                    // 0 stands for "no end time entered", which skips the
                                    // start-after-end check below.
                                    long maintenanceTimeEndTime = 0L;
                                    String maintenanceTimeEnd = mEditMaintenanceTimeEnd.getText().toString();//维修结束时间
                                    if (maintenanceTimeEnd != null && !maintenanceTimeEnd.isEmpty()) {
                                        maintenanceTimeEndTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, maintenanceTimeEnd);
                                    }
                                    long currentTime = System.currentTimeMillis();//当前时间
                                    long selectTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                                    // Future times are rejected and the field keeps its old text.
                                    // For example, at 10:00 a choice of 10:05 only shows a toast.
                                    if (selectTime > currentTime) {//选择的时间大于当前时间
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_seleTimeGreaterCurrTime));
                                    } else {
                                        // A start after an existing end is rejected. With an end
                                        // of 09:00, a start of 09:30 fails, while a start of
                                        // exactly 09:00 is accepted.
                                        if (maintenanceTimeEndTime > 0 && maintenanceTimeEndTime < selectTime) {
                                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                        } else {
                                            mEditMaintenanceTime.setText((String) data.get(0));
                                        }
                                    }

                                }
                            }
                        });
            }
            if (pvTime != null) {
                //弹出时间选择器
                pvTime.show(view);

            }
        });

        mMaintenanceTimeEnd.setOnClickListener(view -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            //时间选择器
            pvTimeEnd = PickerDialog.initTimePicker(AppUtil.getRessString(R.string.maintenanceTimePickerTitleEnd), mActivity, mEditMaintenanceTimeEnd.getText().toString(),
                    new boolean[]{true, true, true, true, true, false}, new PickerDialogListener() {
                        @Override
                        public void SelectData(List data) {
                            if (data != null && data.size() > 0) {
                                // 0 means no start time is entered, so only the future-time check
                                // applies.
                                long maintenanceTimeStartTime = 0L;
                                String maintenanceTimeStart = mEditMaintenanceTime.getText().toString();//维修开始时间
                                if (maintenanceTimeStart != null && !maintenanceTimeStart.isEmpty()) {
                                    maintenanceTimeStartTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, maintenanceTimeStart);
                                }
                                long currentTime = System.currentTimeMillis();//当前时间
                                long selectTime = DateUtils.getTimestamp(DateUtils.timeformatYMdHm, (String) data.get(0));
                                if (selectTime > currentTime) {//选择的时间大于当前时间
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_seleTimeGreaterCurrTime));
                                } else {
                                    // Mirrors the start-time check: an end before the start is
                                    // rejected with the same message, and an end equal to the
                                    // start is accepted.
                                    if (maintenanceTimeStartTime > 0 && selectTime < maintenanceTimeStartTime) {
                                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_StartTimeMoreEndTime));
                                    } else {
                                        mEditMaintenanceTimeEnd.setText((String) data.get(0));
                                    }
                                }
                            }
                        }
                    });

            if (pvTimeEnd != null) {
                //弹出时间选择器
                pvTimeEnd.show(view);

            }
        });

        mIsChangeParts.setOnClickListener(view -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            // Sets this picker's title on the shared options object before building or showing it.
            if (options != null)
                options.setTitleText(AppUtil.getRessString(R.string.maintenanceChangePart));
            if (pvOptionsPart == null) {
                pvOptionsPart = PickerDialog.initOneOptionPicker(mActivity, options, mBeanDataPart, new PickerDialogListener() {
                    @Override
                    public void SelectData(List data) {
                        if (data != null && data.size() > 1) {
                            mEditIsChangeParts.setText((String) data.get(0));
                            mChangePartNo = Long.parseLong((String) data.get(1));
                            // Choosing no (id 0) clears and disables the part name field, so
                            // submit sends an empty name. Choosing yes (id 1) enables the field
                            // again and makes the name required at submit.
                            if (mChangePartNo == 0) {
                                mEditChangePartsName.setText("");
                                mEditChangePartsName.setEnabled(false);
                            } else {
                                mEditChangePartsName.setEnabled(true);
                            }
                        }
                    }
                });
            }
            if (pvOptionsPart != null) {
                // Shown without an anchor view, unlike the stop-cause and time pickers.
                pvOptionsPart.show();
            }
        });

        mResult.setOnClickListener(view -> {
            InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (systemService.isActive()) {
                systemService.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
            }
            if (options != null)
                options.setTitleText(AppUtil.getRessString(R.string.maintenanceResult));
            if (pvOptionsResult == null) {
                pvOptionsResult = PickerDialog.initOneOptionPicker(mActivity, options, mBeanDataResult, new PickerDialogListener() {
                    @Override
                    public void SelectData(List data) {
                        if (data != null && data.size() > 1) {
                            mEditMaintenanceResult.setText((String) data.get(0));
                            // Replaces the -1 "unchosen" marker with the picked id, which lets the
                            // result check in submit pass.
                            mMaintenanceResult = Long.parseLong((String) data.get(1));
                        }
                    }
                });
            }
            if (pvOptionsResult != null) {
                pvOptionsResult.show();
            }
        });

        // The counter shows the current length against 500. Programmatic setText calls from
        // fillDisplayValue also trigger it, so the counter matches the loaded text.
        mEditFaultDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For example, 12 characters produce "12/500".
                mEditFaultDescriptionNum.setText(editable.toString().length() + "/500");
            }
        });

        // Same counter behaviour for the repair plan text.
        mEditMaintenanceSchedule.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mEditMaintenanceScheduleNum.setText(editable.toString().length() + "/500");
            }
        });

        // Compares the decor view's bottom with the visible display frame's bottom. For example,
        // bottom 1920 with a visible bottom of 1200 leaves 720 > 0, so the flag is true.
        getWindow().getDecorView().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect rect = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // If either bottom is 0, as on a first layout, the condition fails and the flag is
                // set to true as well.
                if (bottom != 0 && oldBottom != 0 && bottom - rect.bottom <= 0) {
                    keyBoardIsShow = false;
                } else {
                    keyBoardIsShow = true;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips both fetches once a record response has been parsed, so returning to the screen
        // does not overwrite fields being edited.
        if (beanALS != null)
            return;
        // Fetches quietly (false), with no loading dialog and no toasts. The cause picker fetches
        // again loudly if this leaves the list empty.
        getMaintenanceStopCuase(false);
        getMaintenanceRecord();

    }

    @Override
    protected void loadDown() {

    }

    /**
     * true returns to show mode and false enters edit mode. Returning needs hasSubMenu with the
     * extra true argument to pass; otherwise nothing changes and the screen stays in edit mode.
     * Entering edit mode has no check, because the button that triggers it is only visible with
     * the permission.
     */
    private void setRightView(boolean isAdd) {
        if (isAdd) {
            if (!AccessUtils.hasSubMenu("oee.machineMaintenance.edit", true)){
                return;
            }
            // Restoring the edit label is what switches every back and right-button handler back
            // to show-mode behaviour.
            mTv_right.setText(AppUtil.getRessString(R.string.maintenanceDetailsEdit));
            mEdit.setVisibility(View.GONE);
            mShow.setVisibility(View.VISIBLE);
        } else {
            mTv_right.setText(AppUtil.getRessString(R.string.maintenanceDetailsFinish));
            mEdit.setVisibility(View.VISIBLE);
            mShow.setVisibility(View.GONE);
        }
    }

    //获取维修详情
    public void getMaintenanceRecord() {
        // The request carries only the record id taken from the intent.
        BeanInformation beanInformation = new BeanInformation();
        beanInformation.mfToolingStatusHisId = maintenanceId;
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_loading));
        Vollytools.getInstance(mActivity).JsonPost(beanInformation, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // A network error only closes the dialog: there is no toast, and the panels keep
                // their earlier or empty text.
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    int ret = FastJsonUtils.getIntCode(string);
                    if (ret == Global.JSON_NET_SUCC) {
                        // beanALS is stored even when its data is null, which is enough to stop
                        // onResume from refetching.
                        beanALS = FastJsonUtils.getSingleBean(string, BeanInformationALS.class);
                        if (beanALS == null || beanALS.getData() == null) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                        } else {
                            fillDisplayValue(beanALS.getData());
                        }

                    } else {
                        // Non-success codes are passed to ErrorCodeHelp instead of being shown
                        // here.
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any parsing or filling failure shows the no-data toast; the panels may be
                    // partly filled.
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_now_nodata));
                }
            }
        });

    }

    //提交维修记录
    private void submitMaintenanceRecords() {
        // Every field is read from the edit panel and the three id fields before validating, so
        // the bean always reflects the current screen.
        mSubmitBean.mfToolingStatusHisId = maintenanceId;
        mSubmitBean.operatorNumber = mEditStopProposer.getText().toString();
        mSubmitBean.stopRunReason = mStopCauseNo;
        mSubmitBean.maintenanceStaffNumber = mEditMaintenancePersonnel.getText().toString();
        mSubmitBean.faultContent = mEditFaultDescription.getText().toString();
        mSubmitBean.repairPlan = mEditMaintenanceSchedule.getText().toString();
        mSubmitBean.maintenanceStartTime = mEditMaintenanceTime.getText().toString();
        mSubmitBean.maintenanceEndTime = mEditMaintenanceTimeEnd.getText().toString();
        mSubmitBean.replacementPart = mChangePartNo;
        mSubmitBean.replacePartName = mEditChangePartsName.getText().toString();
        mSubmitBean.repairResult = mMaintenanceResult;

        //停机原因不能为空
        if (mSubmitBean.stopRunReason == 0) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_maintenanceStopCauseNo));
            return;
        }
        //停机申请人不能为空
        if (mSubmitBean.operatorNumber == null || mSubmitBean.operatorNumber.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_maintenanceStopProposer));
            return;
        }
        //维修开始时间不能为空
        if (mSubmitBean.maintenanceStartTime == null || mSubmitBean.maintenanceStartTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_MaintenanceStartTimeIsEmpty));
            return;
        }
        //维修结束时间不能为空
        if (mSubmitBean.maintenanceEndTime == null || mSubmitBean.maintenanceEndTime.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_MaintenanceEndTimeIsEmpty));
            return;
        }
        //维修人员不能为空
        if (mSubmitBean.maintenanceStaffNumber == null || mSubmitBean.maintenanceStaffNumber.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_maintenancePersonnelNo));
            return;
        }
        //故障描述不能为空
        if (mSubmitBean.faultContent == null || mSubmitBean.faultContent.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_FaultDescriptionIsEmpty));
            return;
        }
        //维修计划不能为空
        if (mSubmitBean.repairPlan == null || mSubmitBean.repairPlan.isEmpty()) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_MaintenanceScheduleIsEmpty));
            return;
        }
        //是否要更换零件和零件名称，如果需要更换零件则必填
        if (mSubmitBean.replacementPart == 1 && (mSubmitBean.replacePartName == null || mSubmitBean.replacePartName.isEmpty())) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_ChangePartIsEmpty));
            return;
        }
        //维修结果
        if (mSubmitBean.repairResult == -1) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_MaintenanceResult));
            return;
        }

        // A loading dialog stays up until one of the two callbacks dismisses it.
        DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(mActivity).JsonPost(mSubmitBean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                // On a network failure the screen stays in edit mode with the entered values, so
                // the user can retry.
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_maintenanceRecordsSubmitFail));
            }

            @Override
            public void onResponse(String string) {
                DialogManger.dismissLoadingDialog();
                try {
                    int ret = FastJsonUtils.getIntCode(string);
                    if (ret == Global.JSON_NET_SUCC) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.submitSucc));
                        // The reload runs asynchronously, so the show panel updates when that
                        // response arrives, while setRightView switches to show mode right away.
                        getMaintenanceRecord();
                       setRightView(true);
                    } else {
                        ErrorCodeHelp.getInstances(mActivity).processingErrorcode(ret);
                    }
                } catch (Exception e) {

                    // A bad response is only logged; the dialog is already closed, and the screen
                    // stays in edit mode without a message.
                    e.printStackTrace();
                }
            }
        });
    }

    //添加数据
    private void fillDisplayValue(BeanInformationALS.DataBean data) {
        //设备名称
        String machineName = "";
        if (data.getMachineName() != null && !data.getMachineName().isEmpty()) {
            // The device name is appended in parentheses. For example, machine "A" and device "B"
            // give "A(B)", and only device "B" gives "(B)".
            machineName = machineName + data.getMachineName();
        }
        if (data.getDeviceName() != null && !data.getDeviceName().isEmpty()) {
            machineName = machineName + "(" + data.getDeviceName() + ")";
        }
        mShowName.setText(machineName);
        mEditName.setText(machineName);

        //资产编号
        mShowNo.setText(data.getAssetNumber());
        mEditNo.setText(data.getAssetNumber());

        int statusI = data.getStatus();
        // Status 3 hides the right button; any other status shows it.
        if (statusI == 3) {
            mTv_right.setVisibility(View.GONE);
        } else {
            mTv_right.setVisibility(View.VISIBLE);
        }

        // This runs after the status check, so a missing permission hides the button even for a
        // status that would show it.
        if (!AccessUtils.hasSubMenu("oee.machineMaintenance.edit")){
            mTv_right.setVisibility(View.GONE);
        }

        // Status 0 is displayed with the text for status 1.
        if (statusI == 0) {
            statusI = 1;
        }
        //机台目前状态
        mShowStatus.setText(StatusUtils.getMaintenanceListStatus(statusI));
        mEditStatus.setText(StatusUtils.getMaintenanceListStatus(statusI));

        //当前状态起始时间  当前状态截至时间
        String statusStartTime = "";
        String statusEndTime = "";
        // Null times become "" so the range never reads "null". For example, a missing end gives
        // "start ~ ".
        if (data.getStatusStartTime() == null) {
            statusStartTime = "";
        } else {
            statusStartTime = data.getStatusStartTime();
        }
        if (data.getStatusEndTime() == null) {
            statusEndTime = "";
        } else {
            statusEndTime = data.getStatusEndTime();
        }
        //当前状态起始时间 ~ 当前状态截至时间
        mShowStatusTime.setText(statusStartTime + " ~ " + statusEndTime);
        mEditStatusTime.setText(statusStartTime + " ~ " + statusEndTime);

        //当前状态持续时长
        mShowStopTime.setText(data.getStatusTotalTime());
        mEditStopTime.setText(data.getStatusTotalTime());
        //机台停机原因
        mShowStopCause.setText(data.getStopRunReason());
        mEditStopCause.setText(data.getStopRunReason());
        // Seeds the cause id so a submit without re-picking sends the stored cause. A record whose
        // id is 0 fails the cause check at submit.
        mStopCauseNo = data.getStopReasonId();
        //停机单号
        mShowStopNo.setText(data.getStopRunNumber());
        mEditStopNo.setText(data.getStopRunNumber());

        //是否需要停机生产
        String stopRun = "";
        // Only 1 maps to yes; every other value shows no.
        if (data.getStopRun() == 1) {
            stopRun = AppUtil.getRessString(R.string.common_yes);
        } else {
            stopRun = AppUtil.getRessString(R.string.common_no);
        }
        mShowIsStop.setText(stopRun);
        mEditIsStop.setText(stopRun);

        //停机申请人
        mShowStopProposer.setText(data.getOperatorName());
        // The edit field gets the operator number, which submit sends back as operatorNumber,
        // while the show panel displays the name.
        mEditStopProposer.setText(data.getOperatorNumber());

        //维修开始时间~结束时间
        String startTime = "";
        String endTime = "";
        if (data.getMaintenanceStartTime() == null) {
            startTime = "";
        } else {
            startTime = data.getMaintenanceStartTime();
        }
        if (data.getMaintenanceEndTime() == null) {
            endTime = "";
        } else {
            endTime = data.getMaintenanceEndTime();
        }
        // The show panel joins both times with "~", while the edit panel keeps them separate so
        // the two time pickers can compare them.
        mShowMaintenanceTime.setText(startTime + "~" + endTime);
        mEditMaintenanceTime.setText(startTime);
        mEditMaintenanceTimeEnd.setText(endTime);

        //维修人员
        mShowMaintenancePersonnel.setText(data.getMaintenanceStaffName());
        mEditMaintenancePersonnel.setText(data.getMaintenanceStaffNumber());

        //故障描述
        mShowFaultDescription.setText(data.getFaultContent());
        mEditFaultDescription.setText(data.getFaultContent());

        //维修计划
        mShowMaintenanceSchedule.setText(data.getRepairPlan());
        mEditMaintenanceSchedule.setText(data.getRepairPlan());

        //是否要更换零件
        String ischangeParts = "";
        if (data.isReplacementPart()) {
            ischangeParts = AppUtil.getRessString(R.string.common_yes);
        } else {
            ischangeParts = AppUtil.getRessString(R.string.common_no);
        }
        mShowIsChangeParts.setText(ischangeParts);
        // The same flag enables or disables the part name field, matching what the part picker
        // does on yes or no.
        boolean isChangeP = data.isReplacementPart();
        if (isChangeP) {
            ischangeParts = AppUtil.getRessString(R.string.common_yes);
        } else {
            ischangeParts = AppUtil.getRessString(R.string.common_no);
        }
        mEditIsChangeParts.setText(ischangeParts);
        mEditChangePartsName.setEnabled(isChangeP);
        if (isChangeP) {
            // Only the yes case writes mChangePartNo; a record without a part leaves it at its
            // earlier value.
            mChangePartNo = 1;
        }

        //更换零件名称
        mShowChangePartsName.setText(data.getPartName());
        mEditChangePartsName.setText(data.getPartName());

        //维修结果
        mShowMaintenanceResult.setText(StatusUtils.getMainTenanceResult(data.getRepairResult()));
        mEditMaintenanceResult.setText(StatusUtils.getMainTenanceResult(data.getRepairResult()));
        // Seeds the result id, so an unchanged record can be resubmitted without opening the
        // result picker.
        mMaintenanceResult = data.getRepairResult();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听返回键事件
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key follows the same rule as the back icon, but without hiding the keyboard
            // first.
            if (AppUtil.getRessString(R.string.maintenanceDetailsEdit).equals(mTv_right.getText().toString())) {
                finish();
            } else {
                eixtEditTip();
            }
            // The key-down back press is consumed here, so super.onKeyDown is never reached for
            // it.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出编辑界面 提示
    private void eixtEditTip() {
        // The confirmation dialog can be cancelled with the back key but not by tapping outside
        // it.
        DialogParam param = new DialogParam();
        param.setTitle(AppUtil.getRessString(R.string.common_reminder));
        param.setContent(AppUtil.getRessString(R.string.common_eixtEdit));
        param.setBackCancel(true);
        param.setOutCancel(false);
        param.setCancel(AppUtil.getRessString(R.string.common_cancel));
        param.setPositive(AppUtil.getRessString(R.string.common_confirm));

        DialogManger.showNormalDialog(mActivity, param, new DialogManger.OnclickNormalListener() {
            @Override
            public void onclickDialog(String stats, DialogInterface dialog, int which) {
                // Only the confirm button returns to show mode. Edited values stay in the edit
                // fields until fillDisplayValue runs again.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    setRightView(true);
                }
                dialog.dismiss();
            }
        });
    }


    //获取维修记录停机原因 menu
    public void getMaintenanceStopCuase(final boolean isShowLoading) {
        // With isShowLoading false (the onResume call), no dialog, toasts or error-code handling
        // appear; true is used when the cause picker finds no entries.
        if (isShowLoading) {
            DialogManger.showLoadingDialog(mActivity, AppUtil.getRessString(R.string.now_loading));
        }
        BeanMaintenanceStopCause beansStopCause = new BeanMaintenanceStopCause();
        Vollytools.getInstance(mActivity).JsonPost(beansStopCause, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onResponse(String string) {
                if (isShowLoading) {
                    DialogManger.dismissLoadingDialog();
                }
                try {
                    int ret = FastJsonUtils.getIntCode(string);
                    if (ret == Global.JSON_NET_SUCC) {
                        BeanMaintenanceStopCauseALS als = FastJsonUtils.getSingleBean(string, BeanMaintenanceStopCauseALS.class);
                        // An empty or missing list leaves mBeanDataCause as it was, so the cause
                        // picker keeps reporting that no causes exist.
                        if (als == null || als.getData() == null || als.getData().size() == 0) {
                            if (isShowLoading)
                                ToastUtil.showSecurity(AppUtil.getRessString(R.string.error_stopMachineCauseEmpty));
                            return;
                        } else {
                            setStopCauseMeun(als.getData());
                        }
                    } else {
                        // Server error codes are reported only in loud mode; quiet fetches fail
                        // silently.
                        if (isShowLoading)
                            ErrorCodeHelp.getInstances(mActivity).processingErrorcode(ret);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    //设置停机原因 menu
    public void setStopCauseMeun(List<BeanMaintenanceStopCauseALS.DataBean> stopCauseMeunDatas) {
        // mBeanDataCause is cleared first, then the entries are added. The id given to
        // each BeanData is what comes back at index 1 of the picker selection.
        mBeanDataCause.clear();
        // Each entry's id is stored as the picker's value and is later parsed into mStopCauseNo.
        for (int i = 0; i < stopCauseMeunDatas.size(); i++) {
            mBeanDataCause.add(new BeanData(stopCauseMeunDatas.get(i).getReasonName(), stopCauseMeunDatas.get(i).getStopReasonId()));
        }
    }
}
