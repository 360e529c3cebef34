/*
 * Lists the report parts passed in the "paramList" extra and lets the user select them in bulk for
 * copying images. A radio group switches the adapter between modes 0, 1 and 2, which filter by
 * upload state. Selection is held in the adapter's selected list. After every filter change, item
 * tap or check-all click, the bottom label is set to "cancel check all" when the selected count
 * equals the adapter's data count, and to "check all" otherwise. Tapping an image only shows a
 * toast.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanAddNewReportALS;
import com.renvibex.moldyun.main.tooling.dao.ReportCopyImgAdapter;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;

import java.util.List;

/**
 * 该类(功能)摘要：批量复制图片
 */
public class MFReportBatchCopyImgActivity extends BaseActivity {
  private List<BeanAddNewReportALS.DataBean.PartListBean> partList;
  private MFReportBatchCopyImgActivity mThis;
  private ReportCopyImgAdapter mAdapter;
  //toolbar
  private ImageView mIv_back;
  private TextView mTitle;
  //list
  private RadioGroup mRg;
  private RecyclerView mRlv;
  //bottom
  private TextView mOpCheckAll;//全选
  private TextView mOpCopyImg;//批量

  @Override
  public void findview() {
    mIv_back = (ImageView) findViewById(R.id.icon_iv_back);
    mTitle = (TextView) findViewById(R.id.icon_title_name);

    mRg = (RadioGroup) findViewById(R.id.mf_reportBatchCopyImg_rg);
    mRlv = (RecyclerView) findViewById(R.id.mf_reportBatchCopyImg_rlv);

    mOpCheckAll = (TextView) findViewById(R.id.mf_reportBatchCopyImg_op_checkAll);
    mOpCopyImg = (TextView) findViewById(R.id.mf_reportBatchCopyImg_op_copy);
  }

  @Override
  public void init() {
    mThis = MFReportBatchCopyImgActivity.this;

    mIv_back.setImageResource(R.mipmap.nav_ic_back);
    mTitle.setText(R.string.mf_copyIMG);

    if (getIntent() != null) {
      // Unchecked cast of the serialized extra; partList stays null if the intent has no such
      // extra.
      partList = (List<BeanAddNewReportALS.DataBean.PartListBean>) getIntent().getSerializableExtra("paramList");
    }

    // A span count of 1 makes the grid a plain single-column list.
    GridLayoutManager manager = new GridLayoutManager(mThis, 1, GridLayoutManager.VERTICAL, false);
    mRlv.setLayoutManager(manager);

    mAdapter = new ReportCopyImgAdapter(mThis);
    mRlv.setAdapter(mAdapter);

  }

  @Override
  public void setEvents() {
    mIv_back.setOnClickListener(v -> mThis.finish());
    mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.mf_reportBatchCopyImg_rb_all:
            // The second argument is the filter mode described by the trailing comments.
            mAdapter.setDatas(partList, 0);// 0全部 1未上传 2 已上传
            break;
          case R.id.mf_reportBatchCopyImg_rb_noUpload:
            mAdapter.setDatas(partList, 1);// 0全部 1未上传 2 已上传
            break;
          case R.id.mf_reportBatchCopyImg_rb_upload:
            mAdapter.setDatas(partList, 2);// 0全部 1未上传 2 已上传
            break;
        }
        // 改变check 状态
        if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
          mOpCheckAll.setText(R.string.common_cancelCheckAll);// 取消全选
        } else mOpCheckAll.setText(R.string.common_checkAll);// 全选
        mAdapter.notifyDataSetChanged();
      }
    });
    mAdapter.setParamCallBack(new OnClickWithParamCallBack() {

      @Override
      public void onClick(int method, Object param, BaseViewHolder viewHolder) {
        // The adapter reports which part was tapped through these type constants: a selection
        // toggle or the image.
        if (method == mAdapter.typeSele) {// 判断选中是否改变
          if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
            mOpCheckAll.setText(R.string.common_cancelCheckAll);// 取消全选
          } else mOpCheckAll.setText(R.string.common_checkAll);// 全选
        } else if (method == mAdapter.typeImg) {
          ToastUtil.showSecurity("查看图片");
        }
      }
    });
    //全选
    mOpCheckAll.setOnClickListener(v -> {
      // Acts as a toggle: if everything is selected the selection is cleared, otherwise it is
      // replaced with all current rows.
      if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
        mAdapter.getSeleDatas().clear();
      } else {
        mAdapter.getSeleDatas().clear();
        mAdapter.getSeleDatas().addAll(mAdapter.getDatas());
      }
      // With an empty list, 0 equals 0, so the label shows "cancel check all".
      if (mAdapter.getSeleDatas().size() == mAdapter.getDatas().size()) {
        mOpCheckAll.setText(R.string.common_cancelCheckAll);// 取消全选
      } else mOpCheckAll.setText(R.string.common_checkAll);// 全选
      mAdapter.notifyDataSetChanged();
    });

  }

  @Override
  protected void loadDown() {
    // The first display uses mode 0 and shows all parts.
    mAdapter.setDatas(partList, 0);
    mAdapter.notifyDataSetChanged();

  }

  @Override
  public int setview() {
    return R.layout.activity_mf_report_batch_copy_img;
  }
}
