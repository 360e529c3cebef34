/*
 * Lists the parts of a receipt being edited in OtsSHEditActivity and reads that activity's edit
 * status to decide what each row allows. In the 新增 status a row shows an editable factory-QC
 * checkbox and a delete action; in other statuses it shows a read-only QC icon. Batch mode shows a
 * per-row checkbox whose picks are kept in seleDatas and reported to the activity through
 * changeCheckAllStatus. Deletion is a two-step exchange. The row stores its swipe layout in swpm
 * and asks the activity via continuousOts. The activity is then expected to call close() to
 * collapse that menu and rebind.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanItemSHPart;
import com.renvibex.moldyun.main.outsource.ui.OtsSHEditActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsSHInputActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class SHPartInfoAdapter extends RecyclerView.Adapter<SHPartInfoAdapter.ViewHorlder> {
       /**
        * Selected beans in batch mode; membership is tested with contains and remove, so it relies
        * on BeanItemSHPart's equals.
        */
       private List<BeanItemSHPart> seleDatas;
       private List<BeanItemSHPart> datas;
       private OtsSHEditActivity mCxt;
       private boolean isBatchOp;//批量操作
       /**
        * Swipe menu of the row whose delete was last tapped, kept until close() collapses it.
        */
       private SwipeMenuLayout swpm;

       public boolean isBatchOp() {
              return isBatchOp;
       }

       /**
        * The selection is cleared both when entering and when leaving batch mode. No notify call
        * is made, so the caller refreshes the rows.
        */
       public void setBatchOp(boolean batchOp) {
              isBatchOp = batchOp;
              seleDatas.clear();
       }

       public List<BeanItemSHPart> getSeleDatas() {
              return seleDatas;
       }

       public SHPartInfoAdapter(OtsSHEditActivity mCxt) {
              this.mCxt = mCxt;
              this.seleDatas=new ArrayList<>();
       }

       public void setDatas(List<BeanItemSHPart> datas) {
              this.datas = datas;
       }

       @Override
       public ViewHorlder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
              View view= LayoutInflater.from(mCxt).inflate(R.layout.item_ots_sh_part_info_layout,null,false);
              ViewHorlder horlder=new ViewHorlder(view);
              return horlder;
       }

       @Override
       public void onBindViewHolder(@NonNull ViewHorlder holder, int position) {
              holder.ckItem.setVisibility(isBatchOp?View.VISIBLE:View.GONE);
              BeanItemSHPart data=datas.get(position);
              // The image id goes through removeLongNull and getPicURL, and a failed load falls
              // back to logo_square. RGB_565 stores 2 bytes per pixel instead of 4, at the cost of
              // alpha.
              PicassoaddHeader.with(mCxt)
                      .load(StringUtil.getPicURL(StringUtil.removeLongNull(data.getPrtImgFileId())+""))
                      .error(R.mipmap.logo_square)
                      .config(Bitmap.Config.RGB_565)
                      .into(holder.img);

              holder.name.setText(StringUtil.removeStrNull(data.getPartInfo(),"/"));
              holder.process.setText(StringUtil.removeStrNull(data.getProcessName()));
              holder.Quantity.setText(StringUtil.removeIntegerNull(data.getReceiveQuantity())+"");
              holder.buyQuantity.setText(StringUtil.removeIntegerNull(data.getPurchaseQuantity())+"");
              holder.totalShQuantity.setText(StringUtil.removeIntegerNull(data.getTotalReceiveQuantity())+"");
              holder.partName.setText(StringUtil.removeStrNull(data.getPartName()));
              holder.No.setText(StringUtil.removeStrNull(data.getPurchaseNo()));

              // In the 新增 status the editable checkbox shows and the icon hides; otherwise the
              // reverse. In batch mode the checkbox is then hidden as well.
              holder.factoryQc.setVisibility(mCxt.getEditstatus()==PublicEnum.EditStatus.新增.getCode()?View.VISIBLE:View.GONE);
              holder.factoryQcIm.setVisibility(mCxt.getEditstatus()==PublicEnum.EditStatus.新增.getCode()?View.GONE:View.VISIBLE);
              if (isBatchOp){
                     holder.ckItem.setChecked(seleDatas.contains(data));//选中item
                     holder.factoryQc.setVisibility(View.GONE);
              }
              if (mCxt.getEditstatus()==PublicEnum.EditStatus.新增.getCode()){
                     // cmmCheck equal to 1, with null treated via removeIntegerNull, makes the QC
                     // box editable. In both branches it shows the bean's current needCheck value.
                     if (StringUtil.removeIntegerNull(data.getCmmCheck())==1){
                            holder.factoryQc.setEnabled(true);
                            holder.factoryQc.setChecked( data.isNeedCheck());
                     }else{
                            holder.factoryQc.setEnabled(false);
                            holder.factoryQc.setChecked( data.isNeedCheck());
                     }
              }else{
                     // The read-only icon appears when needCheck is true or when the remark equals
                     // the common_NeedToBe string resource.
                     holder.factoryQcIm.setVisibility(data.isNeedCheck()||AppUtil.getRessString(R.string.common_NeedToBe).equals(data.getRemark())?View.VISIBLE:View.GONE);
              }
              // In batch mode a row tap just toggles its checkbox; otherwise it opens
              // OtsSHInputActivity with the bean under the "paramObject" extra.
              holder.root.setOnClickListener(view->{
                     if (isBatchOp){
                            holder.ckItem.performClick();
                     }else{
                            Intent intent =new Intent(mCxt,OtsSHInputActivity.class);
                            intent.putExtra("paramObject",data);
                            mCxt.startActivity(intent);
                     }
              });
              holder.ckItem.setOnClickListener(view -> {
                     // The guard makes a checkbox tap do nothing outside batch mode.
                     if (!isBatchOp)return;
                     if (seleDatas.contains(data))
                            seleDatas.remove(data);
                     else
                            seleDatas.add(data);

                     // The box is set from the selection after the toggle, and the activity then
                     // updates its select-all state.
                     holder.ckItem.setChecked(seleDatas.contains(data));
                     mCxt.changeCheckAllStatus();//刷新全选
              });

              // The list checkbox and hint are reset on every bind, so an expanded hint does not
              // carry over when the holder is recycled or the list rebinds.
              holder.ckList.setChecked(false);
              holder.hint.setVisibility(View.GONE);
              holder.ckList.setOnClickListener(view -> {
                     holder.hint.setVisibility(holder.ckList.isChecked()?View.VISIBLE:View.GONE);
                     mCxt.refView();
              });//list

              holder.factoryQc.setOnClickListener(view -> {
                     // Only an enabled box writes back to the bean, so a part whose cmmCheck is
                     // not 1 keeps its needCheck value.
                     if (holder.factoryQc.isEnabled())
                       data.setNeedCheck(holder.factoryQc.isChecked());
              });//factoryQc

              holder.delet.setVisibility(mCxt.getEditstatus()==PublicEnum.EditStatus.新增.getCode()?View.VISIBLE:View.GONE);
              holder.delet.setOnClickListener(view -> {
                     // The swipe layout is remembered before the activity is asked to delete, so
                     // close() can collapse this row's menu once the activity is done.
                     swpm=holder.swpm;
                     mCxt.continuousOts(data.getPurchaseItemId()+"",true);//删除
              });//delet

              holder.img.setOnClickListener(view->{
                     Intent intent=new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                     // The zoom screen gets the image id as a string under "showPicId", converted
                     // the same way as for the thumbnail URL.
                     intent.putExtra("showPicId",StringUtil.removeLongNull(data.getPrtImgFileId())+"");
                     mCxt.startActivity(intent);
              });
       }

       @Override
       public int getItemCount() {
              return datas!=null?datas.size():0;
       }

       /**
        * Called by the activity after a delete request: it collapses the remembered swipe menu, if
        * any, and then rebinds all rows.
        */
       public void close(){
              if (null!=swpm)swpm.quickClose();
              notifyDataSetChanged();
       }
       protected class ViewHorlder extends BaseViewHolder {
              SwipeMenuLayout swpm=(SwipeMenuLayout) getView(R.id.item_otsSHE_partInfo_swpm);
              LinearLayout root=(LinearLayout) getView(R.id.item_otsSHE_partInfo);

              ImageView img=(ImageView) getView(R.id.item_otsSHE_img);
              TextView No=(TextView) getView(R.id.item_otsSHE_partInfo_buyNo);
              TextView name=(TextView) getView(R.id.item_otsSHE_partInfo_name);
              TextView process=(TextView) getView(R.id.item_otsSHE_partInfo_Process);
              TextView Quantity=(TextView) getView(R.id.item_otsSHE_partInfo_Quantity);
              TextView buyQuantity=(TextView) getView(R.id.item_otsSHE_partInfo_BuyQuantity);
              TextView totalShQuantity=(TextView) getView(R.id.item_otsSHE_partInfo_TotalShQuantity);
              TextView partName=(TextView) getView(R.id.item_otsSHE_partInfo_partName);
              CheckBox ckItem=(CheckBox) getView(R.id.item_otsSHE_checkItem);
              CheckBox ckList=(CheckBox) getView(R.id.item_otsSHE_list_ck);
              TextView delet=(TextView) getView(R.id.item_otsSHE_partInfo_delet);
              CheckBox factoryQc=(CheckBox) getView(R.id.item_otsSHE_factoryQc);
              ImageView factoryQcIm=(ImageView) getView(R.id.item_otsSHE_factoryQc_im);
              LinearLayout hint=(LinearLayout) getView(R.id.item_otsSHE_hint);
              public ViewHorlder(@NonNull View itemView) {
                     super(itemView);
              }
       }

       @Override
       public long getItemId(int position) {
              return 0;
       }
}
