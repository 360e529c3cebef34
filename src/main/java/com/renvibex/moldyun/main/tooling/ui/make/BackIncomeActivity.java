/*
 * Shows a screen where workpieces of the task passed in the intent are chosen to be sent back to
 * an earlier process. loadDown posts a request keyed by the task's check id, and the response
 * fills the part header, the workpiece grid and both process names. The selection lives in the
 * adapter's selected list. Drag, tap and select-all each change that list and then bring the
 * select-all checkbox back in line by comparing its size with the adapter's waiting list. confirm
 * posts the selected workpiece ids, the task's plan id and an optional remark, and on success sets
 * result 5 and closes.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanBackIncoming;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBackIncomeALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBackIncomeInfo;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.ListUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.MyRecyclerView;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.customview.SlidingCheckLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 该类(功能)摘要：退回进件
 */
public class BackIncomeActivity extends BaseActivity {
  /**
   * Self reference used as the Context for the adapter, network calls, dialogs and image loading.
   */
  private BackIncomeActivity mThis;
  // data
  private BeanSectionTaskALS.DataBean task;
  /**
   * Holds both the full workpiece list (getWaitDatas) and the chosen subset (getSeleDatas); every
   * checkbox sync below compares the sizes of these two lists.
   */
  private MFWorkpieceAdapter workpieceAdapter;

  //dialog
  protected BeanOptions.DataBean options;


  //toolBar
  private ImageView mIv_back;//返回键
  private TextView mTitle;//页面标题

  //info
  private RoundImageView mHeardImg;//头像
  private TextView mPartName;//零件名称
  private TextView mQuantity;//数量
  private TextView mEstimatedTime;//预计工时
  private TextView mProcessContent;//加工内容
  private TextView mBatchDelivery;//批次交货
  private TextView mPlanResources;//计划资源
  private TextView mProcessName;//加工流程

  //data
  private EditText mRemarkEd;//进件备注
  private TextView mbackProcessName;//退回流程

  //workPiece
  private CheckBox mCkWorkPiece;//全选
  /**
   * Wraps the workpiece grid and reports each item the finger passes over during a drag; it is
   * also handed to the adapter's constructor.
   */
  private SlidingCheckLayout mSclWorkPiece;
  private MyRecyclerView mRcvWorkPiece;

  //button
  private TextView mCancel;//取消
  private TextView mConfirm;//确定

  @Override
  public void findview() {
    mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
    mTitle = (TextView) findViewById(R.id.icon_title_name);

    mHeardImg = (RoundImageView) findViewById(R.id.mf_backIncome_img);
    mPartName = (TextView) findViewById(R.id.mf_backIncome_partName);
    mQuantity = (TextView) findViewById(R.id.mf_backIncome_num);
    mEstimatedTime = (TextView) findViewById(R.id.mf_backIncome_estimatedTime);
    mProcessContent = (TextView) findViewById(R.id.mf_backIncome_processContent);
    mBatchDelivery = (TextView) findViewById(R.id.mf_backIncome_batchDelivery);
    mPlanResources = (TextView) findViewById(R.id.mf_backIncome_planResources);
    mProcessName = (TextView) findViewById(R.id.mf_backIncome_thisProcessName);

    mRemarkEd = (EditText) findViewById(R.id.mf_backIncome_remark_ed);
    mbackProcessName = (TextView) findViewById(R.id.mf_backIncome_backProcessName);

    mCkWorkPiece = (CheckBox) findViewById(R.id.mf_backIncome_workPieceCheckAll);
    mSclWorkPiece = (SlidingCheckLayout) findViewById(R.id.mf_backIncome_workPiece_Scl);
    mRcvWorkPiece = (MyRecyclerView) findViewById(R.id.mf_backIncome_workPiece_rcv);

    mCancel = (TextView) findViewById(R.id.mf_backIncome_cancel);
    mConfirm = (TextView) findViewById(R.id.mf_backIncome_confirm);
  }

  @Override
  public void init() {
    mThis = BackIncomeActivity.this;

    mIv_back.setImageResource(R.mipmap.nav_ic_back);
    mTitle.setText(R.string.mf_BackIncoming);

    Intent intent = getIntent();
    if (intent != null) {
      // getData and confirm later read the check id and plan id from this task, so both depend on
      // the "paramObject" extra being present.
      task = (BeanSectionTaskALS.DataBean) intent.getSerializableExtra("paramObject");
    }

    workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
    // Seven columns per row, scrolling vertically.
    GridLayoutManager layoutManager7 = new GridLayoutManager(this, 7, GridLayoutManager.VERTICAL, false);
    mRcvWorkPiece.setLayoutManager(layoutManager7);//告诉列表以什么样式展示，有列表样式、网格样式等。。。
    mRcvWorkPiece.setAdapter(workpieceAdapter);
  }

  @Override
  public void setEvents() {
    mIv_back.setOnClickListener(v -> mThis.finish());
    mCancel.setOnClickListener(v -> mThis.finish());
    //滑动多选事件
    mSclWorkPiece.setOnSlidingSelectListener(new SlidingCheckLayout.OnSlidingSelectListener<BeanBaseWorkPiece>() {
      @Override
      public void onSlidingSelect(int position, View v, BeanBaseWorkPiece item) {
        // Items that are not optional are skipped, so dragging never selects them.
        if (!item.isOptional()) return;
        // Toggles the item, so dragging over an already chosen workpiece deselects it.
        if (workpieceAdapter.getSeleDatas().contains(item))
          workpieceAdapter.getSeleDatas().remove(item);
        else workpieceAdapter.getSeleDatas().add(item);
        workpieceAdapter.notifyDataSetChanged();
        // For example, with 5 waiting and 5 selected the box is checked; deselecting one gives 4 ≠
        // 5 and unchecks it. Reaching 5 of 5 again checks it.
        if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
          mCkWorkPiece.setChecked(false);
        } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
          mCkWorkPiece.setChecked(true);
        }
      }
    });
    //点击选择事件
    workpieceAdapter.setMfWorkpieceOnClickListener((isSele, data) -> {
      // Same size comparison as the drag path, run each time the adapter reports a tap on a
      // workpiece.
      if (mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() != workpieceAdapter.getWaitDatas().size()) {
        mCkWorkPiece.setChecked(false);
      } else if (!mCkWorkPiece.isChecked() && workpieceAdapter.getSeleDatas().size() == workpieceAdapter.getWaitDatas().size()) {
        mCkWorkPiece.setChecked(true);
      }
    });

    //全选事件
    mCkWorkPiece.setOnClickListener(v -> {
      // Clearing first avoids duplicates when re-checking, and leaves the selection empty when the
      // box is unchecked.
      workpieceAdapter.getSeleDatas().clear();
      if (mCkWorkPiece.isChecked()) {
        // Copies every waiting item, without the isOptional filter the drag path applies.
        workpieceAdapter.getSeleDatas().addAll(workpieceAdapter.getWaitDatas());
      }
      workpieceAdapter.notifyDataSetChanged();
    });

    mConfirm.setOnClickListener(view -> confirm());
  }

  /**
   * 确定
   */
  private void confirm() {
    // A null or empty selection shows a hint and returns before any request is sent.
    if (!StringUtil.isNotNUllEmpty(workpieceAdapter.getSeleDatas())) {
      ToastUtil.showSecurity(AppUtil.getRessString(R.string.mf_hint_PlsSeleBackIncomeWorkPiece));
      return;
    }
    BeanBackIncoming beanBackIncoming = new BeanBackIncoming();
    // Selected beans are turned into the id array by ListUtil.
    beanBackIncoming.schInoutWorkpieceIds = ListUtil.getListToArray(workpieceAdapter.getSeleDatas());
    beanBackIncoming.targetSchPlanId = task.getSchPlanId();
    // The remark map is only created for non-empty text and is keyed by the plan id as a string,
    // for example plan 42 with "scratch" gives {"42": "scratch"}; otherwise the field stays null.
    if (StringUtil.isNotNUllEmpty(mRemarkEd.getText().toString())) {
      beanBackIncoming.remark = new HashMap<>();
      beanBackIncoming.remark.put(task.getSchPlanId() + "", mRemarkEd.getText().toString());
    }
    DialogManger.showLoadingDialog(mThis);
    // The loading dialog shown above is dismissed in both onError and onResponse, so it never
    // stays up after the call.
    Vollytools.getInstance(mThis).JsonPost(beanBackIncoming, new MyCallback<String>() {
      @Override
      public void onError(int i, String s) {
        DialogManger.dismissLoadingDialog();
      }

      @Override
      public void onResponse(String result) {
        DialogManger.dismissLoadingDialog();
        try {
          // Any code other than success leaves the screen open with no message; a parse exception
          // is only printed.
          if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
            ToastUtil.showSecurity(R.string.operationSucc);
            setResult(5);//通知刷新
            mThis.finish();
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  @Override
  protected void loadDown() {
    // Loading the screen's data is just the detail request below.
    getData();
  }

  /**
   * 获取数据
   */
  private void getData() {
    BeanMfBackIncomeInfo beanMfBackIncomeInfo = new BeanMfBackIncomeInfo();
    // The request carries only the task's check id.
    beanMfBackIncomeInfo.checkInId = task.getCheckId();
    Vollytools.getInstance(mThis).JsonPost(beanMfBackIncomeInfo, new MyCallback<String>() {
      @Override
      public void onError(int i, String s) {

      }

      @Override
      public void onResponse(String result) {
        try {
          if (FastJsonUtils.getIntCode(result) == Global.JSON_NET_SUCC) {
            BeanMfBackIncomeALS als = FastJsonUtils.getSingleBean(result, BeanMfBackIncomeALS.class);
            // A missing body leaves every view in its initial state.
            if (als == null || als.getData() == null) return;

            if (als.getData().getMainList() != null) {
              String str = StringUtil.removeStrNull(als.getData().getOwnerSchedulePlanName());
              // A non-empty name is wrapped, so "Milling" becomes "( Milling )"; an empty one
              // shows blank.
              mProcessName.setText(str.isEmpty() ? "" :"( "+str+" )");
              initViewData(als.getData().getMainList());
            }
            if (als.getData().getWorkPieceList() != null) {
              // Replaces the grid's data; the selected list is not cleared here.
              workpieceAdapter.setDatas(als.getData().getWorkPieceList());
              workpieceAdapter.notifyDataSetChanged();
            }
            if (als.getData().getOwnerSchedulePlanList() != null && als.getData().getOwnerSchedulePlanList().size() > 0) {
              // Only the first owner schedule plan's process name is shown as the return target.
              String backProcessName = StringUtil.removeStrNull(als.getData().getOwnerSchedulePlanList().get(0).getProcessName());
              mbackProcessName.setText(backProcessName.isEmpty() ? "" :"( "+backProcessName+" )");
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }

      }
    });

  }

  /**
   * 初始化数据
   *
   * @param list
   */
  private void initViewData(List<BeanMfBackIncomeALS.DataBean.MainListBean> list) {
    // Only the first entry is shown; an empty list throws here, and the exception is caught and
    // printed by the try in getData's callback.
    BeanMfBackIncomeALS.DataBean.MainListBean mainListBean = list.get(0);

    // When StringUtil judges the task empty, an empty file id is used, and the error image below
    // is shown if loading fails.
    String heardUrl = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(), StringUtil.isNotNUllEmpty(task).booleanValue() ? "" + task.getPartImgFileId() : "");
    PicassoaddHeader.with(mThis)
            .load(heardUrl)
            .error(R.mipmap.logo_square)
            .config(Bitmap.Config.RGB_565)
            .into(mHeardImg);
    mPartName.setText(StringUtil.removeStrNull(mainListBean.getTaskName()));
    mQuantity.setText(mainListBean.getQuantity() + "");
    // Hours get a unit suffix, so 2.5 is shown as "2.5 h".
    mEstimatedTime.setText(mainListBean.getEstimateTime() + " h");
    mProcessContent.setText(StringUtil.removeStrNull(mainListBean.getSchNotes()));
    mBatchDelivery.setText(StringUtil.dateFormattingCorrection(mainListBean.getDeliveryTime()));
    mPlanResources.setText(StringUtil.removeStrNull(mainListBean.getResourceGroupName()));
  }

  @Override
  public int setview() {
    // Layout inflated for this screen.
    return R.layout.activity_mf_back_income;
  }
}
