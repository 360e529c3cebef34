/*
 * Lists the ECN tasks waiting for audit in a paged list and lets the user pass or reject the
 * ticked rows in one batch request. getLoadData posts the request bean with the current page and
 * keyword, then appends the returned page to dataList and turns load-more off once a short or
 * empty page arrives. The swipe menu on each row opens the operation, mold or work-order screen
 * for that row. Pass and reject both go through operation, which turns the stored selected
 * positions into task ids and reloads from page one on success.
 */
package com.renvibex.moldyun.main.cad.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.cad.bean.BeanEcnAudit;
import com.renvibex.moldyun.main.cad.bean.BeanEcnTask;
import com.renvibex.moldyun.main.cad.bean.BeanEcnTaskALS;
import com.renvibex.moldyun.main.cad.dao.ECNTaskAdapter;
import com.renvibex.moldyun.main.communal.ui.MoldDetailsActivity;
import com.renvibex.moldyun.main.communal.ui.WorkOrderDetailsActivity;
import com.renvibex.moldyun.main.work.base.BaseWorkActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ErrorCodeHelp;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UIUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenu;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuCreator;
import com.renvibex.moldyun.view.swipeMenuListView.SwipeMenuItem;
import com.renvibex.moldyun.view.swipeMenuListView.XSwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class ECNAuditActivity extends BaseWorkActivity {
    private ECNAuditActivity mThis;
    private String tag = TAG + " ECNAuditActivity";
    /**
     * Rows shown by the adapter, in list order. Both the swipe-menu position and the stored
     * selection indices are used as indices into this list.
     */
    private List<BeanEcnTaskALS.DataBean> dataList;
    private ECNTaskAdapter mAdapter;
    private BeanEcnTask beanEcnTask;
    /**
     * Values sent as auditResults: 1 marks the selected tasks as passed and 2 as rejected.
     */
    private int auditPass = 1, auditReject = 2;


    @Override
    protected boolean hasHintAuditButton() {
        return false;
    }

    @Override
    public void initChild() {
        mThis = this;
        // Permission key for this screen. The detail screen checks the same string before it shows
        // its audit buttons.
        accessKey = "cad.cadEcn.audit";
        mMore.setVisibility(View.GONE);
        mBack2.setVisibility(View.GONE);
        dataList = new ArrayList<>();
        mTitle.setText(R.string.cad_ECNAudit_title);
        // The menu creator is attached to the list before the adapter is set.
        creatMenu();
        beanEcnTask = new BeanEcnTask();
        mAdapter = new ECNTaskAdapter(mThis);
        mXSlistView.setAdapter(mAdapter);
        mSearchInput.setHint(R.string.cad_hint_search);
    }

    /**
     * The order in which the three items are added fixes the index handed to onMenuItemClick: 0 is
     * the operation, 1 the mold and 2 the work order.
     */
    private void creatMenu() {
        SwipeMenuCreator menuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem operationItem = new SwipeMenuItem(getApplicationContext());
                operationItem.setTitle(AppUtil.getRessString(R.string.communal_operation_title));
                // The title size is the pixel value of 4 dp, so it scales with screen density like
                // the item width of 75 dp.
                operationItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                operationItem.setTitleColor(Color.parseColor("#ffffff"));
                operationItem.setBackground(R.color.swMenuOne);
                operationItem.setWidth(UIUtils.dip2px(mThis, 75));
                menu.addMenuItem(operationItem);

                SwipeMenuItem moldItem = new SwipeMenuItem(getApplicationContext());
                moldItem.setBackground(R.color.swMenuTwo);
                moldItem.setWidth(UIUtils.dip2px(mThis, 75));
                moldItem.setTitle(AppUtil.getRessString(R.string.communal_mold_title));
                moldItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                moldItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(moldItem);

                SwipeMenuItem workOrderItem = new SwipeMenuItem(getApplicationContext());
                workOrderItem.setBackground(R.color.swMenuThree);
                workOrderItem.setWidth(UIUtils.dip2px(mThis, 75));
                workOrderItem.setTitle(AppUtil.getRessString(R.string.communal_workOrder_title));
                workOrderItem.setTitleSize(UIUtils.dip2px(mThis, 4));
                workOrderItem.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(workOrderItem);
            }
        };
        mXSlistView.setMenuCreator(menuCreator);

    }

    @Override
    public void setEventChild() {
        mXSlistView.setOnMenuItemClickListener(new XSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes dataList directly, so this relies on the list rows matching
                // dataList one to one.
                BeanEcnTaskALS.DataBean dataBean = dataList.get(position);
                if (dataBean == null) return false;
                Intent intent;
                switch (index) {
                    case 0:
                        intent = new Intent(mThis, OperationDetailActivity.class);
                        intent.putExtra("toOperationDetailTaskId", dataBean.getTaskId());
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mThis, MoldDetailsActivity.class);
                        // The mold and work-order ids are turned into strings with "" + before
                        // being sent as paramLongId.
                        intent.putExtra("paramLongId", "" + dataBean.getMoldId());
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mThis, WorkOrderDetailsActivity.class);
                        intent.putExtra("paramLongId", "" + dataBean.getWorkOrderId());
                        startActivity(intent);
                        break;
                }
                // Returns false for every index, including indexes with no matching case.
                return false;
            }
        });
    }

    @Override
    public void loadDownChild() {
        // A pull-down refresh always discards the loaded rows and starts again from page one.
        getLoadData(true);
    }

    @Override
    public void getLoadData(boolean deletData) {
        DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_loading));
        // deletData resets the page counter as well as the rows, so a search or a reload after an
        // audit starts from the first page.
        if (dataList != null && deletData) {
            dataList.clear();
            pageNum = 1;
        }
        // The stored selection holds positions into dataList. It is cleared whenever page one is
        // requested so that old positions cannot point at rows of the new list.
        if (pageNum == 1) {
            SaveParamUtils.getInstances().removeSeleItem();
            SaveParamUtils.getInstances().removeOneItem();
        }
        // pageSize and pageNum are copied into the request bean on every call. keyWord stays in
        // the bean between calls, so paging keeps the last search.
        beanEcnTask.pageSize = pageSize;
        beanEcnTask.pageNum = pageNum;
        Logger.v(tag, beanEcnTask.toString());
        Vollytools.getInstance(mThis).JsonPost(beanEcnTask, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
                mXSlistView.stopRefresh(false);
                mXSlistView.stopLoadMore();
                // On a network error the rows already loaded stay on screen. The error text
                // replaces the list only when nothing has been loaded.
                if (dataList == null || dataList.size() == 0) {
                    setNodataHint(errorMsg);
                }
                mAdapter.setData(dataList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    BeanEcnTaskALS beanEcnTaskALS;
                    int jsonCode = FastJsonUtils.getIntCode(response);
                    if (jsonCode == Global.JSON_NET_SUCC) {
                        beanEcnTaskALS = FastJsonUtils.getSingleBean(response, BeanEcnTaskALS.class);
                        if (beanEcnTaskALS == null || beanEcnTaskALS.getData() == null) {
                            setNodataHint(getResources().getString(R.string.no_Audit_data));
                        } else {
                            // First load of an empty list: ends the refresh animation and turns
                            // load-more on. The checks below may turn it off again.
                            if (pageNum == 1 && dataList.size() == 0) {
                                mXSlistView.stopRefresh(true);
                                mXSlistView.setPullLoadEnable(true);
                            }
                            // If page one is fetched while rows are still held, they are cleared
                            // first so that the first page is not added twice.
                            if (pageNum == 1 && dataList.size() > 0) {
                                dataList.clear();
                            }
                            // With a pageSize of 20, a page of 20 rows is appended and load-more
                            // stays on. A page of 7 is appended and load-more is turned off as the
                            // last page. A page of 0 only turns load-more off and shows the
                            // no-data hint.
                            if (beanEcnTaskALS.getData().size() == pageSize) {
                                dataList.addAll(beanEcnTaskALS.getData());
                            } else if (beanEcnTaskALS.getData().size() > 0 && beanEcnTaskALS.getData().size() < pageSize) {
                                dataList.addAll(beanEcnTaskALS.getData());
                                mXSlistView.setPullLoadEnable(false);
                            } else if (beanEcnTaskALS.getData().size() == 0) {
                                mXSlistView.setPullLoadEnable(false);
                                // When nothing came back, the operation bar is closed by toggling
                                // it, since there is nothing left to select.
                                if (isOperationBarOpen) {
                                    operationBar();
                                }
                                setNodataHint(getResources().getString(R.string.no_Audit_data));
                            }
                        }
                    } else {
                        String msg = FastJsonUtils.getStringMessage(response);
                        // On a non-success code the error helper handles the code, and the
                        // server's message is shown as the no-data hint.
                        ErrorCodeHelp.getInstances(mThis).processingErrorcode(jsonCode);
                        setNodataHint(msg);
                    }
                    mXSlistView.stopRefresh(true);
                    mXSlistView.stopLoadMore();
                    // The list container is shown again only when rows exist. The empty cases
                    // above leave the no-data hint visible.
                    if (dataList != null && dataList.size() > 0) {
                        baseWorkRoot.setVisibility(View.VISIBLE);
                        mNoDataHint.setVisibility(View.GONE);
                    }
                    mAdapter.setData(dataList);
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void callBack(int onclickCode, String paramString) {
        switch (onclickCode) {
            // back
            case 1000:
                mThis.finish();
                break;
            // search
            case 1001:
                // The keyword is stored in the request bean and the search reloads from page one.
                // An open operation bar is closed because the old selection no longer applies.
                beanEcnTask.keyWord = paramString;
                getLoadData(true);
                if (isOperationBarOpen) operationBar();
                break;
            // toggle the operation bar
            case 1012:
                operationBar();
                break;
            // audit pass
            case 1011:
                operation(auditPass, "");
                break;
            // audit reject, asks for a remark first
            case 1013:
                // Reject checks the selection before opening the remark dialog, so the user is not
                // asked for a remark that cannot be used.
                List<Integer> seleItemList = SaveParamUtils.getInstances().getSeleItemList();
                if (seleItemList == null || seleItemList.size() == 0) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
                } else {
                    DialogParam dialogParam = new DialogParam();
                    dialogParam.setTitle(AppUtil.getRessString(R.string.common_Remark));
                    dialogParam.setOutCancel(false);
                    dialogParam.setBackCancel(false);
                    dialogParam.setSideUpInputHint(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark));
                    dialogParam.setCancel(AppUtil.getRessString(R.string.common_cancel));
                    dialogParam.setPositive(AppUtil.getRessString(R.string.common_confirm));
                    dialogParam.setBackCancel(false);
                    DialogManger.dialogSideUpInput(mThis, dialogParam, new DialogManger.OnclickNormalListener() {
                        @Override
                        public void onclickDialog(String data, DialogInterface dialog, int witch) {
                            // Confirm with an empty remark shows a hint and leaves the dialog
                            // open. Only a remark that is not empty submits and dismisses it, and
                            // cancel simply dismisses it.
                            if (witch == DialogInterface.BUTTON_POSITIVE) {
                                if (data == null || data.isEmpty()) {
                                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.cad_ECNAudit_Reject_Remark_NoEmpty));
                                } else {
                                    operation(auditReject, data);
                                    dialog.dismiss();
                                }
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                break;
        }
    }

    private void operation(int operationCode, String remark) {
        // Builds one audit request for all selected rows, and it needs at least one selected
        // position.
        List<Integer> seleItemList = SaveParamUtils.getInstances().getSeleItemList();
        if (seleItemList == null || seleItemList.size() == 0) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.Hint_PleaseSelectData));
        } else {
            BeanEcnAudit beanAuditP = new BeanEcnAudit();
            beanAuditP.auditResults = operationCode;
            List<BeanEcnAudit.AuditParameter> list = new ArrayList<>();
            for (int i = 0; i < seleItemList.size(); i++) {
                int seleItemIndex = seleItemList.get(i);
                // Each stored index is a position in dataList. For a selection of [0, 2], two
                // parameters are built with the task ids of rows 0 and 2, and both get the same
                // remark.
                BeanEcnTaskALS.DataBean dataBean = dataList.get(seleItemIndex);
                BeanEcnAudit.AuditParameter auditParameter = new BeanEcnAudit.AuditParameter();
                auditParameter.taskId = dataBean.getTaskId();
                auditParameter.remark = remark;
                list.add(auditParameter);
            }
            beanAuditP.setData(list);
            DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_submit));
            Vollytools.getInstance(mThis).JsonPost(beanAuditP, new MyCallback<String>() {
                @Override
                public void onError(int errorCode, String errorMsg) {
                    DialogManger.dismissLoadingDialog();
                }

                @Override
                public void onResponse(String response) {
                    DialogManger.dismissLoadingDialog();
                    try {
                        int jsonCode = FastJsonUtils.getIntCode(response);
                        if (jsonCode == Global.JSON_NET_SUCC) {
                            // After a successful audit the list is reloaded from page one, which
                            // also clears the selection. Any other code, or a network error,
                            // leaves the list and the selection as they were.
                            getLoadData(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // The adapter's openMenu receives the inverse of isOperationBarOpen, so it gets false
        // while the operation bar is open, and the rows are then redrawn.
        mAdapter.openMenu(!isOperationBarOpen);
        mAdapter.notifyDataSetChanged();
    }
}
