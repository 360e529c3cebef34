/*
 * Splits one production check-in's workpieces into numbered subgroups and submits the split. The
 * workpieces come from the launching intent or, failing that, from a server request keyed by the
 * task's check-in id, and fill a seven-column grid. A group count, typed or stepped, is debounced
 * 500 ms and then deals the list evenly into subgroups; the user can also tap or slide over
 * unassigned workpieces to add them to the selected subgroup, or remove subgroups. Both lists show
 * the same workpiece objects, whose optional flag marks them as still unassigned, so both adapters
 * are refreshed after every change.
 */
package com.renvibex.moldyun.main.tooling.ui.make;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.bean.BeanOptions;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBreakUp;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBreakUpALS;
import com.renvibex.moldyun.main.tooling.bean.BeanMfBreakUpSave;
import com.renvibex.moldyun.main.tooling.bean.BeanSectionTaskALS;
import com.renvibex.moldyun.main.tooling.dao.MFWorkpieceAdapter;
import com.renvibex.moldyun.main.tooling.dao.SubgroupsRcvAdapter;
import com.renvibex.moldyun.main.tooling.data.SubgroupsData;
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * module：生产-拆分
 */
public class MfBreakUpActivity extends BaseActivity  {
   /**
    * Self-reference used as the Context and for finish() inside lambdas and network callbacks.
    */
   private MfBreakUpActivity mThis;
   /**
    * Debounced subscription on subject that drives initSubgroupsData; disposed in onDestroy.
    */
   private Disposable subjectDisposable;
   private ImageView mIv_back;
   private TextView mTitle;
   private RoundImageView mHeardImg;
   private TextView mPartName;
   private SlidingCheckLayout mSclWorkPiece;
   private MyRecyclerView mRcvWorkPiece;
   private TextView mSubgroupsSubtract;
   private TextView mSubgroupsAdd;
   private EditText mSubgroupsEd;
   private CheckBox mCkEditMode;
   private MyRecyclerView mSubgroupsRcv;
   private TextView mCancel;
   private TextView mConfirm;

   protected BeanOptions.DataBean options;
   /**
    * Supplies the check-in id for loading and saving and the image and name for the header;
    * confirm sends nothing while it is empty.
    */
   private BeanSectionTaskALS.DataBean task;//选中的item
   /**
    * Workpiece response, either passed in through the intent or filled by getData.
    */
   private BeanMfBreakUpALS als;
   private SubgroupsRcvAdapter mSubGAdapter;
   private MFWorkpieceAdapter workpieceAdapter;
   /**
    * 备选队列
    */
   private List<BeanMfBreakUpALS.DataBean> workPieceList;
   /**
    * Groups currently shown; rebuilt by initSubgroupsData, shrunk by subgroup removal and read by
    * confirm.
    */
   private List<SubgroupsData> subgroupsDatas ;

   /**
    * Set when a subgroup is removed, so the count that removal writes into the edit text does not
    * rebuild the groups and undo the manual edit; initSubgroupsData clears it and returns once.
    */
   private boolean isRemoveItemChange = false;
   @Override
   public int setview() {
      return R.layout.activity_mf_break_up;
   }

   @Override
   public void findview() {
      mIv_back = findViewById(R.id.icon_iv_back);
      mTitle = findViewById(R.id.icon_title_name);
      mHeardImg = findViewById(R.id.mf_breakUp_img);
      mPartName = findViewById(R.id.mf_breakUp_partName);
      mSclWorkPiece = findViewById(R.id.mf_breakUp_workPiece_Scl);
      mRcvWorkPiece = findViewById(R.id.mf_breakUp_workPiece_rcv);
      mSubgroupsSubtract = findViewById(R.id.mf_breakUp_subgroups_subtract);
      mSubgroupsAdd = findViewById(R.id.mf_breakUp_subgroups_add);
      mSubgroupsEd = findViewById(R.id.mf_breakUp_subgroups_ed);
      mCkEditMode = findViewById(R.id.mf_breakUp_editMode);
      mSubgroupsRcv = findViewById(R.id.mf_breakUp_subgroupsList);
      mCancel = findViewById(R.id.mf_breakUp_cancel);
      mConfirm = findViewById(R.id.mf_breakUp_confirm);
   }

   @Override
   public void init() {
      mThis = this;
      mIv_back.setImageResource(R.mipmap.nav_ic_back);
      mTitle.setText(R.string.mf_breakUp);
      workpieceAdapter = new MFWorkpieceAdapter(mThis, mSclWorkPiece);
      Intent intent = getIntent();
      if (intent != null) {
         // A missing "paramObjectPARAM" extra leaves als null, so loadDown fetches the workpieces
         // from the server instead.
         task = (BeanSectionTaskALS.DataBean) intent.getSerializableExtra(
                 "paramObject");
         als = (BeanMfBreakUpALS) intent.getSerializableExtra("paramObjectPARAM");
         initViewData(task);
      }

      // Seven columns for the workpiece grid; the subgroup list below uses one column, which is a
      // plain vertical list.
      GridLayoutManager manager = new GridLayoutManager(this,7,LinearLayoutManager.VERTICAL,false);
      mRcvWorkPiece.setLayoutManager(manager);
      mRcvWorkPiece.setAdapter(workpieceAdapter);


      subgroupsDatas = new ArrayList<>();
      GridLayoutManager manager1 = new GridLayoutManager(this,1,LinearLayoutManager.VERTICAL,false);
      mSubGAdapter = new SubgroupsRcvAdapter(mThis);
      mSubgroupsRcv.setLayoutManager(manager1);
      mSubgroupsRcv.setAdapter(mSubGAdapter);
      initPublishSubject();
   }


   @Override
   public void setEvents() {
      mIv_back.setOnClickListener(view -> {
         mThis.finish();
      });

      mCancel.setOnClickListener(view -> {
         mThis.finish();
      });

      // Sliding over a workpiece assigns it to the selected subgroup only while it is still
      // optional; an already assigned piece is ignored, and with no subgroup selected a toast asks
      // the user to pick one.
      mSclWorkPiece.setOnSlidingSelectListener((i, view, beanBaseWorkPiece) -> {
         if(StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData()) && beanBaseWorkPiece.isOptional()){
            beanBaseWorkPiece.setOptional(false);
            mSubGAdapter.getSeleData().getWorkPieceList().add(beanBaseWorkPiece);
            mSubGAdapter.notifyDataSetChanged();
            workpieceAdapter.notifyDataSetChanged();
         }else if(!StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData())){
            ToastUtil.showSecurity(R.string.mf_hint_plsSelectTheTargetGroup);
         }
      });

      workpieceAdapter.setMfWorkpieceOnClickListener((selected, data) -> {
         // Clears the adapter's tap selection so each tap acts as a one-off assignment; the
         // assignment rule matches the sliding listener.
         workpieceAdapter.getSeleDatas().clear();
         if(StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData()) && data.isOptional()){
            data.setOptional(false);
            mSubGAdapter.getSeleData().getWorkPieceList().add(data);
            mSubGAdapter.notifyDataSetChanged();
            workpieceAdapter.notifyDataSetChanged();
         }else if(!StringUtil.isNotNUllEmpty(mSubGAdapter.getSeleData())){
            ToastUtil.showSecurity(R.string.mf_hint_plsSelectTheTargetGroup);
         }
      });

      mCkEditMode.setOnClickListener(view -> {
         // Checked shows the edit label and switches the subgroup adapter to type 1002, unchecked
         // shows the delete label and type 1001; the adapter is redrawn to apply the mode.
         mCkEditMode.setText(mCkEditMode.isChecked() ? R.string.mf_editMode_edit: R.string.mf_editMode_delete);
         mSubGAdapter.setSubgroupsType(mCkEditMode.isChecked() ? 1002 : 1001);
         mSubGAdapter.notifyDataSetChanged();
      });

      mSubgroupsSubtract.setOnClickListener(view -> {
         // The count never goes below zero here; writing the text triggers afterTextChanged, which
         // sets groupNum again and schedules the regroup.
         if(groupNum > 0){
            groupNum--;
            mSubgroupsEd.setText(groupNum+"");
         }

      });

      mSubgroupsAdd.setOnClickListener(view -> {
         // No upper bound here; afterTextChanged clamps the value to the number of workpieces once
         // they are loaded.
         groupNum++;
         mSubgroupsEd.setText(groupNum+"");
      });

      // Only the last count change within 500 ms reaches initSubgroupsData, on the main thread, so
      // fast stepping or typing rebuilds the groups once.
      subjectDisposable = subject.debounce(500, TimeUnit.MILLISECONDS)
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<Object>() {
                 @Override
                 public void accept(Object s) throws Exception {
                    initSubgroupsData();
                 }
              });
      mSubgroupsEd.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

         }

         @Override
         public void afterTextChanged(Editable text) {
            groupNum = StringUtil.stringToInt(text.toString());
            // A count above the workpiece total is replaced by the total; that setText re-enters
            // this method, which then publishes the clamped value, so with 12 pieces typing 20
            // ends with 12 groups.
            if(workPieceList != null && groupNum > workPieceList.size()){
               mSubgroupsEd.setText(""+workPieceList.size());
            }else {
               subject.onNext("");
            }
         }
      });

      mSubGAdapter.setSubgroupsRcvListener(new SubgroupsRcvAdapter.SubgroupsRcvListener() {
         @Override
         public void onClickSubgroup(SubgroupsData subgroupsData, int type) {
            // Type 3 removes the subgroup; the edit text is set to the remaining count so groupNum
            // follows, while isRemoveItemChange keeps the debounced rebuild from redistributing
            // the groups.
            if(type == 3){
               subgroupsDatas.remove(subgroupsData);
               isRemoveItemChange = true;
               mSubgroupsEd.setText(subgroupsDatas.size()+"");
           }

            // Both adapters show the same workpiece objects, so any change in a subgroup is
            // redrawn in the grid too.
            workpieceAdapter.notifyDataSetChanged();
            mSubGAdapter.notifyDataSetChanged();
         }

         @Override
         public void onClickSubgroupItem(int workPieceType, BeanBaseWorkPiece workPiece) {
            workpieceAdapter.notifyDataSetChanged();
            mSubGAdapter.notifyDataSetChanged();
         }
      });

      mConfirm.setOnClickListener(view -> {
         confirm();
      });
   }


   /**
    * Current number of groups; kept in step with the edit text by afterTextChanged and read by
    * initSubgroupsData.
    */
   private int groupNum = 0;

   /**
    * @Description 初始化分组后的数据
    */
   private void initSubgroupsData() {
      // A removal-triggered count change is skipped once so the remaining groups stay as the user
      // left them.
      if(isRemoveItemChange){
         isRemoveItemChange = false;
         return;
      }

      if(subgroupsDatas != null) subgroupsDatas.clear();
      if(groupNum != 0 && workPieceList != null){
         // Deals the list in order into groupNum groups: every group gets minPost pieces and the
         // first maxMod groups one extra. For 10 pieces and 3 groups, minPost is 3 and maxMod 1,
         // so the exclusive end indexes are 4, 7 and 10, giving groups of 4, 3 and 3.
         int minPost = workPieceList.size() / groupNum;
         int maxMod = workPieceList.size() % groupNum;
         // Index of the next unassigned workpiece, carried across groups so each group starts
         // where the previous one stopped.
         int itemPost = 0;
         for (int i = 1; i <= groupNum; i++) {
            SubgroupsData data = new SubgroupsData(i, "分组"+i+" ：");
            data.setWorkPieceList(new ArrayList<>());
            for (int j = itemPost; j < workPieceList.size(); j++) {
               if(j < (i <= maxMod ? ((i * minPost) + i) : ((i * minPost) + maxMod ))){
                  // Pieces dealt to a group are no longer optional, so taps and slides cannot add
                  // them to another group.
                  workPieceList.get(j).setOptional(false);
                  data.getWorkPieceList().add(workPieceList.get(j));
                  itemPost++;
               }else{
                  break;
               }
            }
            subgroupsDatas.add(data);
         }
      }else if(groupNum == 0 && workPieceList != null){
         for(BeanMfBreakUpALS.DataBean b : workPieceList){
            b.setOptional(true);
         }
      }

      // Both views are redrawn because the groups and the optional flags may both have changed.
      mSubGAdapter.setDatas(subgroupsDatas);
      mSubGAdapter.notifyDataSetChanged();
      workpieceAdapter.notifyDataSetChanged();
   }


   @Override
   protected void loadDown() {
      // Uses the list passed in through the intent when it has data, otherwise requests it from
      // the server.
      if(als != null && als.getData() != null){
         workPieceList = als.getData();
         workpieceAdapter.setDatas(workPieceList);
         workpieceAdapter.notifyDataSetChanged();
      }else{
         getData();
      }
   }

   private void getData() {
      BeanMfBreakUp sendBean = new BeanMfBreakUp();
      // The request is keyed by the task's check-in id, so task must already be set from the
      // intent.
      sendBean.schCheckinId = task.getCheckId();
      DialogManger.showLoadingDialog(mThis);
      Vollytools.getInstance(mThis).JsonPost(sendBean, new MyCallback<String>() {
         @Override
         public void onError(int statusCode, String error_msg) {
            DialogManger.dismissLoadingDialog();
         }

         @Override
         public void onResponse(String result) {
            // The dialog is dismissed on both paths; a non-success code or a parse failure leaves
            // the grid empty without a message.
            DialogManger.dismissLoadingDialog();
            try {
               if (FastJsonUtils.getIntCode(result)
                       == Global.JSON_NET_SUCC) {
                  als = FastJsonUtils.getSingleBean(
                          result, BeanMfBreakUpALS.class);
                  if(als != null && als.getData() != null){
                     workPieceList = als.getData();
                     workpieceAdapter.setDatas(workPieceList);
                     workpieceAdapter.notifyDataSetChanged();
                  }
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }


   private void initViewData(BeanSectionTaskALS.DataBean task) {
      // The part image URL is built from the task's image file id; if loading fails the square
      // logo is shown, and RGB_565 uses two bytes per pixel instead of four.
      String img = ConnectService.getFileUrl(mThis, URL_M4.CmmReportDownFile_URL(),
              task.getPartImgFileId() + "");
      PicassoaddHeader.with(mThis).load(img).error(R.mipmap.logo_square).config(Bitmap.Config.RGB_565)
              .into(mHeardImg);
      mPartName.setText(StringUtil.removeStrNull(task.getTaskName()));
   }

   /**
    * @Description 提交保存拆分的数据
    */
   private void confirm(){
      // Without a task there is no check-in id to split, so nothing is sent.
      if(!StringUtil.isNotNUllEmpty(task)) return;
      BeanMfBreakUpSave mfBreakUpSave = new BeanMfBreakUpSave();
      mfBreakUpSave.spiltSchCheckinId = task.getCheckId()+"";
      mfBreakUpSave.spiltSchInoutWorkpieceIds = new ArrayList<>();
      // isHint ends true only if at least one group holds workpieces; empty groups are left out of
      // the request, so with three groups and group 2 emptied, two entries are sent.
      boolean isHint = StringUtil.isNotNUllEmpty(subgroupsDatas);
      if(isHint){
         isHint = false;
         for (SubgroupsData data : subgroupsDatas) {
            if(StringUtil.isNotNUllEmpty(data.getWorkPieceList())){
               mfBreakUpSave.spiltSchInoutWorkpieceIds.add(ListUtil.getListToArray(data.getWorkPieceList()));
               isHint = true;
            }
         }
      }

      if(!isHint){
         ToastUtil.showSecurity(R.string.mf_hint_PlsBreakAndSubmitAgain);
         return;
      }

      DialogManger.showLoadingDialog(mThis, AppUtil.getRessString(R.string.now_Break));
      Vollytools.getInstance(mThis).JsonPost(mfBreakUpSave, new MyCallback<String>() {
         @Override
         public void onError(int statusCode, String error_msg) {
            DialogManger.dismissLoadingDialog();
         }

         @Override
         public void onResponse(String result) {
            DialogManger.dismissLoadingDialog();
            try {
               if (FastJsonUtils.getIntCode(result)
                       == Global.JSON_NET_SUCC) {
                  ToastUtil.showSecurity(R.string.operationSucc);
                  // Result code 5 goes back to the launching screen to report the saved split
                  // before this screen closes.
                  setResult(5);
                  mThis.finish();
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         }
      });
   }

   @Override
   public void onDestroy() {
      // Stops the debounced subscription so no regroup runs against a destroyed activity.
      if (subjectDisposable != null) {
         subjectDisposable.dispose();
      }
      super.onDestroy();
   }
}
