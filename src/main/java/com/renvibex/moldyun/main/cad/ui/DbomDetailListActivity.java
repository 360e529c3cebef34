/*
 * Shows one DBOM batch awaiting audit as tabbed pages of parts and lets the user pass it, reject
 * it with a remark, or select parts for batch editing. The views must be bound in findview before
 * init, setEvents or the network code touch them. loadDown sends two JSON posts: one only decides
 * isMyTask, the other builds the pages. Selection mode (isOpen) is shared between the activity and
 * whichever page is current, and selected ids live in the SaveParamUtils store under
 * DbomBatchAlter. A result code of 1001 from the edit screen rebuilds the pages, and a successful
 * pass or reject posts an EventBus refresh and closes the screen.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.cad.bean.BeanDbomAuditOp;
import com.renvibex.moldyun.main.cad.bean.BeanDbomBatchDetail;
import com.renvibex.moldyun.main.cad.bean.BeanDbomBatchDetailALS;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetail;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetailALS;
import com.renvibex.moldyun.main.cad.dao.CadDbomPagerAdapter;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.EventBus.EventConent;
import com.renvibex.moldyun.utils.EventBus.MessageEvent;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DbomDetailListActivity extends BaseActivity {

    /**
     * Intent returned when the connect service is started, kept so onDestroy can stop the same
     * service.
     */
    private Intent connectService;
    private ImageView back;
    private TextView title;
    /**
     * 0 means no id came with the Intent; every request then sends this field as null.
     */
    private long dBomBatchId;
    private boolean isOpen = false; //默认列表不显示选择框
    /**
     * Index of the selected page, kept across rebuilds so a refresh reopens the same tab.
     */
    private int currIndex = 0;
    private TabLayout mTab;
    private ViewPager mViewPage;
    private List<DbomDetailFragment> fragmentList;
    /**
     * Last parsed detail response; the edit button searches its data for a single selected part.
     */
    private BeanDbomDetailALS dbomALS;
    /**
     * Values sent as auditResults: 1 for pass and 2 for reject.
     */
    private int auditPass = 1;
    private int auditReject = 2;
    private LinearLayout mAudit;
    private LinearLayout mAuditPass, mAuditCancel, mAuditReject, mAuditEdit;
    /**
     * Page currently shown; null until the first detail response builds pages, then set by
     * initFragment and onPageSelected.
     */
    private DbomDetailFragment fragment;

    /**
     * Static, so one value is shared by every instance; onResume shows the audit bar only when it
     * is 10.
     */
    public static int checkStatus;
    /**
     * Starts true and only getBatchDetail changes it, so pass and reject are allowed until that
     * response says otherwise.
     */
    private boolean isMyTask = true; //是否为当前用户的任务
    private String actTaskId;
    private String actProcInstId;

    @Override
    public int setview() {
        return R.layout.activity_dbom_detail_list;
    }

    @Override
    public void findview() {
        initConnectService();

        back = findViewById(R.id.icon_iv_back);
        title = findViewById(R.id.icon_title_name);
        mTab = findViewById(R.id.cad_dBomDetail_tab);
        mViewPage = findViewById(R.id.cad_dBomDetail_viewpage);
        mAudit = findViewById(R.id.audit);
        mAuditPass = findViewById(R.id.audit_pass);
        mAuditCancel = findViewById(R.id.audit_cancel);
        mAuditReject = findViewById(R.id.audit_reject);
        mAuditEdit = findViewById(R.id.audit_edit);

        // The edit button starts visible and cancel hidden until selection mode opens; onResume
        // then hides the whole bar unless checkStatus is 10.
        mAudit.setVisibility(View.VISIBLE);
        mAuditEdit.setVisibility(View.VISIBLE);
        mAuditCancel.setVisibility(View.GONE);
    }

    public void initConnectService() {
        connectService = ConnectService.startConnectService(this, 1001);

    }

    @Override
    public void init() {
        title.setText("审核详情");
        back.setImageResource(R.mipmap.nav_ic_back);
        //获取传递数据
        Intent intent = getIntent();
        if (intent != null) {
            // Missing extras yield 0 or null, which the request builders turn into null fields.
            dBomBatchId = intent.getLongExtra("paramLongId", 0);
            checkStatus = intent.getIntExtra("paramIntStatus", 0);//判断是否为编辑状态【如果是审核状态，则显示编辑；否则隐藏】；
            actTaskId = intent.getStringExtra("actTaskId");
            actProcInstId = intent.getStringExtra("actProcInstId");
        }

        fragmentList = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, so the bar follows the current value of the static checkStatus.
        if (checkStatus == 10) {
            mAudit.setVisibility(View.VISIBLE);
        } else {
            mAudit.setVisibility(View.GONE);
        }
    }

    @Override
    public void setEvents() {
        back.setOnClickListener(v -> {
            finish();
        });

        /**
         * @param 审核通过按钮
         * **/
        mAuditPass.setOnClickListener(v -> {
            // The click is dropped only when the permission check fails and a batch id exists;
            // with id 0 a failed check falls through to the task check.
            if (!AccessUtils.hasSubMenu("cad.cadDbom.audit", dBomBatchId != 0)) {
                if (dBomBatchId != 0) {
                    return;
                }
            }

            // Checked even when the permission passes, so another user's task cannot be audited
            // from here.
            if (!isMyTask) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.act_NoPermissionOperateTask));
                return;
            }

            // A pass needs no remark, so an empty string is sent.
            operation(auditPass, "");
        });

        /**
         * @param 取消选择按钮
         * **/
        mAuditCancel.setOnClickListener(v -> {
            // Cancel is visible only while isOpen is true, which needs a built page, so fragment
            // is non-null here.
            mAuditCancel.setVisibility(View.GONE);
            isOpen = false;
            fragment.setItemSeleOpen(isOpen);
        });

        /**
         * @param 审核驳回按钮
         * **/
        mAuditReject.setOnClickListener(v -> {
            // Same permission rule as the pass button: the click is dropped only when the check
            // fails and a batch id exists.
            if (!AccessUtils.hasSubMenu("cad.cadDbom.audit", dBomBatchId != 0)) {
                if (dBomBatchId != 0) {
                    return;
                }
            }

            if (!isMyTask) {
                ToastUtil.showSecurity(AppUtil.getRessString(R.string.act_NoPermissionOperateTask));
                return;
            }

            // Outside taps and the back key cannot close this dialog, so it ends only through its
            // two buttons.
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_Remark));
            param.setOutCancel(false);
            param.setBackCancel(false);
            param.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            param.setBackCancel(false);
            DialogManger.dialogSideUpInput(this, param, new DialogManger.OnclickNormalListener() {
                @Override
                public void onclickDialog(String stats, DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // An empty remark shows a toast and leaves the dialog open; only a
                        // non-empty remark submits the reject and closes it.
                        if (stats != null && !stats.isEmpty()) {
                            operation(auditReject, stats);
                            dialog.dismiss();
                        } else {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                        }
                    } else {
                        dialog.dismiss();
                    }
                }
            });
        });

        /**
         * @param 编辑按钮
         * **/
        mAuditEdit.setOnClickListener(v -> {
            // The first press opens selection mode; a second press acts on what was selected and
            // then closes it.
            if (isOpen) {
                //点击编辑，选择审核列表
                List<Long> parts = SaveParamUtils.getInstances().getItemIdList(SaveParamUtils.DbomBatchAlter);
                if (parts == null || parts.size() == 0) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
                } else if (parts.size() >= 2) {
                    Intent intent = new Intent(this, DbomBatchAlterActivity.class);
                    intent.putExtra("paramString", SaveParamUtils.getInstances().getItemId(SaveParamUtils.DbomBatchAlter));
                    startActivityForResult(intent, 1);
                } else if (parts.size() == 1) {
                    Intent intent = new Intent(this, DbomBatchAlterActivity.class);
                    List<BeanDbomDetailALS.DataBean> dbomPart = dbomALS.getData();
                    if (dbomPart != null) {
                        for (BeanDbomDetailALS.DataBean data : dbomPart) {
                            // For example, selected ids [42] and a part whose pending id is 42
                            // attach that part; if nothing matches, no paramObject is put, and on
                            // duplicates the last match overwrites the earlier extra.
                            if (parts.get(0).longValue() == data.getDbomPartPendingId()) {//如果只选择了一条数据，传过去进行编辑修改
                                intent.putExtra("paramObject", data);
                            }

                        }

                    }
                    intent.putExtra("paramString", SaveParamUtils.getInstances().getItemId(SaveParamUtils.DbomBatchAlter));
                    startActivityForResult(intent, 1);

                }

                // Selection mode closes after every second press, including the empty-selection
                // toast case.
                mAuditCancel.setVisibility(View.GONE);
                //还原编辑状态
                isOpen = false;
                fragment.setItemSeleOpen(isOpen);

            } else {
                // Before the detail response builds pages there is no page to switch into
                // selection mode, so the press is ignored.
                if (fragment == null) {
                    return;
                }
                isOpen = true;
                mAuditCancel.setVisibility(View.VISIBLE);
                fragment.setItemSeleOpen(isOpen);
            }
        });


        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new page gets the current selection mode, so switching tabs while selecting
                // keeps the check boxes shown.
                currIndex = position;
                fragment = fragmentList.get(position);
                fragment.setItemSeleOpen(isOpen);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    protected void loadDown() {
        // Both requests start at once and may answer in either order; isMyTask stays true until
        // the batch response arrives.
        getBatchDetail();

        getLoadData();
    }

    private void getBatchDetail() {
        BeanDbomBatchDetail bean = new BeanDbomBatchDetail();
        // A 0 id and null or empty workflow ids are sent as null fields.
        bean.dbomBatchId = dBomBatchId == 0 ? null : dBomBatchId;
        bean.actTaskId = StringUtil.isNotNUllEmpty(actTaskId) ? actTaskId : null;
        bean.actProcInstId = StringUtil.isNotNUllEmpty(actProcInstId) ? actProcInstId : null;
        Vollytools.getInstance(this).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    int code = FastJsonUtils.getIntCode(str);         //1 调用约定方法获取返回信息
                    if (code == Global.JSON_NET_SUCC) {              //2 判断返回code码
                        BeanDbomBatchDetailALS bals = FastJsonUtils.getSingleBean(str, BeanDbomBatchDetailALS.class);  //3：这里注意的是：在getsinglebean方法里面传递了实体类，
                        // A failed request, a non-success code or a missing data object leaves
                        // isMyTask unchanged; onError does nothing.
                        if (bals != null && bals.getData() != null) {
                            isMyTask = bals.getData().isMyTask();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int erroCode, String erroString) {
            }
        });
    }


    /**
     * @Title: getLoadData
     * @Description: 获取传递过来的数据，初始化网络请求，加载刷新数据
     * @return: void
     */
    public void getLoadData() {
        // Every later path closes this dialog: error, non-success code, null parse, exception, or
        // the end of initFragment.
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_loading));
        BeanDbomDetail detailbean = new BeanDbomDetail();
        detailbean.dbomBatchId = dBomBatchId == 0 ? null : dBomBatchId;
        detailbean.actProcInstId = StringUtil.isNotNUllEmpty(actProcInstId) ? actProcInstId : null;
        Vollytools.getInstance(this).JsonPost(detailbean, new MyCallback<String>() {
            @Override
            public void onResponse(String str) {
                try {
                    int code = FastJsonUtils.getIntCode(str);         //1 调用约定方法获取返回信息
                    if (code == Global.JSON_NET_SUCC) {              //2 判断返回code码
                        // Kept in the field for the single-selection lookup in the edit button.
                        dbomALS = FastJsonUtils.getSingleBean(str, BeanDbomDetailALS.class);  //3：这里注意的是：在getsinglebean方法里面传递了实体类，
                        //用来解析
                        if (dbomALS != null) {
                            initFragment(dbomALS);
                        } else {
                            DialogManger.dismissLoadingDialog();
                        }
                    } else {
                        // When pages are built, the loading dialog is closed in initFragment,
                        // after the pages are built.
                        DialogManger.dismissLoadingDialog();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    DialogManger.dismissLoadingDialog();
                }
            }

            @Override
            public void onError(int erroCode, String erroString) {
                DialogManger.dismissLoadingDialog();
            }
        });

    }

    private void initFragment(BeanDbomDetailALS dbomALS) {
        // init always creates the list, so it is non-null by this point; clearing it stops a
        // refresh from appending a second set of pages.
        if (fragmentList != null) {
            fragmentList.clear();
        }
        // Old pages and tabs are dropped first, so the rebuilt set is not added to the old one.
        mViewPage.removeAllViews();
        mTab.removeAllTabs();
        List<String> titles = new ArrayList<>();
        // Page 0 is "全部" with type 100, followed by one page per partType code in array order,
        // giving six pages with indices 0 to 5.
        mTab.addTab(mTab.newTab().setText("全部"));
        titles.add("全部");
        fragmentList.add(DbomDetailFragment.newInstance(100, dbomALS));
        for (int type : partType) {
            fragmentList.add(DbomDetailFragment.newInstance(type, dbomALS));
            mTab.addTab(mTab.newTab().setText(StatusUtils.getDbomPartType(type)[0]));
            // StatusUtils.getDbomPartType(type)[0] is a string resource id: the tab takes it
            // directly, while the titles list passed to the adapter gets the resolved text.
            titles.add(AppUtil.getRessString(StatusUtils.getDbomPartType(type)[0]));
        }

        CadDbomPagerAdapter padapter = new CadDbomPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPage.setAdapter(padapter);
        mTab.setupWithViewPager(mViewPage);

        DialogManger.dismissLoadingDialog();
        // The page is assigned here rather than left to onPageSelected. For example, a user on tab
        // 2 who returns from a successful edit lands on the rebuilt page at index 2.
        fragment = fragmentList.get(currIndex);
        mViewPage.setCurrentItem(currIndex);
        padapter.notifyDataSetChanged();
    }

    /**
     * Part type codes in the order their tabs appear after "全部".
     */
    int[] partType = {2, 1, 0, 3, -1};


    /**
     * @return void
     * @Description: 接收编辑页面返回的结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1001 refreshes; any other result leaves the pages as they are.
        if (resultCode == 1001) { //提交成功，刷新数据
            if (fragmentList != null) {
                FragmentTransaction mFT = getSupportFragmentManager().beginTransaction();
                for (DbomDetailFragment f : fragmentList) {
                    mFT.remove(f);
                }
                // commitNow removes the old pages at once, before getLoadData starts building
                // their replacements.
                mFT.commitNow();
            }

            getLoadData();
        }
    }


    /**
     * 操作
     **/
    private void operation(int industAudit, String remark) {
        // Sends the pass or reject for this batch together with its workflow ids and remark, then
        // on success notifies listeners and closes the screen.
        BeanDbomAuditOp op = new BeanDbomAuditOp();
        op.setAuditResults(industAudit);
        op.dbomBatchId = dBomBatchId == 0 ? null : dBomBatchId;
        op.actTaskId = StringUtil.isNotNUllEmpty(actTaskId) ? actTaskId : null;
        op.actProcInstId = StringUtil.isNotNUllEmpty(actProcInstId) ? actProcInstId : null;
        op.remark = remark;
        DialogManger.showLoadingDialog(this, AppUtil.getRessString(R.string.now_submit));
        Vollytools.getInstance(this).JsonPost(op, new MyCallback<String>() {
            @Override
            public void onResponse(String str) {
                // Closed before parsing, so the submit dialog ends whatever the response holds.
                DialogManger.dismissLoadingDialog();
                try {
                    int code = FastJsonUtils.getIntCode(str);         //1 调用约定方法获取返回信息
                    if (code == Global.JSON_NET_SUCC) {
                        // A workflow task id selects the workflow refresh event; without one the
                        // CAD DBOM audit refresh event is posted instead.
                        if (StringUtil.isNotNUllEmpty(actTaskId)) {
                            EventBus.getDefault().post(new MessageEvent(EventConent.ACT_WORKFLOW_UPATA));
                        } else {
                            EventBus.getDefault().post(new MessageEvent(EventConent.CAD_DBOM_Audit_UPATA));
                        }

                        // Only a success code closes the screen; a failure code or an exception
                        // keeps it open with no message.
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stopped with the same Intent that started it, and skipped if the service was never
        // started.
        if (connectService != null) {
            ConnectService.stopConnectService(this, connectService);
        }
    }
}
