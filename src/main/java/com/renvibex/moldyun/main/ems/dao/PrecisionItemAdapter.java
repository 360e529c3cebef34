/*
 * Lists precision items for a PrecisionItemActivity in two modes chosen by setEdit. In normal mode
 * each row shows swipe delete and edit actions plus an enable checkbox. In edit mode those actions
 * hide, a selection checkbox appears, and taps toggle the item in seleDatas, which the host reads
 * through getSeleDatas. seleDatas is cleared on every mode change and on setDatas with isRefresh
 * true. Toggling enable asks for confirmation, posts the inverted flag, and flips the checkbox and
 * the bean's validFlag only after the server returns Global.JSON_NET_SUCC; delete passes the item
 * id to the activity.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItemALS;
import com.renvibex.moldyun.main.ems.bean.BeanPrecisionItemValidFlag;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemDetailsActivity;
import com.renvibex.moldyun.main.ems.ui.PrecisionItemEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class PrecisionItemAdapter extends RecyclerView.Adapter<PrecisionItemAdapter.ViewHorld>{
    private PrecisionItemActivity mCxt;
    private boolean isEdit=false;
    private List<BeanPrecisionItemALS.DataBean> datas;// list类型集合
    /**
     * Selected items in edit mode; contains and remove rely on DataBean.equals, so selections
     * survive a list replacement only if the new objects compare equal to the old ones.
     */
    private List<BeanPrecisionItemALS.DataBean> seleDatas;
    private NormalOnClickCallBack callBack;
    public PrecisionItemAdapter(PrecisionItemActivity context){
        this.mCxt=context;
        this.seleDatas=new ArrayList<>();
    }
    public List<BeanPrecisionItemALS.DataBean> getSeleDatas(){return seleDatas;}
    public void setCallBack(NormalOnClickCallBack callBack){
        this.callBack=callBack;
    }
    /**
     * With isRefresh false the previous selections are kept, otherwise they are dropped along with
     * the old list; the adapter is not notified here.
     */
    public void setDatas(List<BeanPrecisionItemALS.DataBean> datas,boolean isRefresh){
        this.datas=datas;
        if (isRefresh){
            this.seleDatas.clear();
        }
    }
    /**
     * Clears the selection both when entering and when leaving edit mode, so a new edit session
     * always starts with nothing checked.
     */
    public void setEdit(boolean isEdit){
        this.isEdit=isEdit;
        this.seleDatas.clear();
    }
    public boolean isEdit(){return isEdit;}
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_precision_item_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int i) {
        BeanPrecisionItemALS.DataBean data = datas.get(i);
        holder.name.setText(StringUtil.removeStrNull(data.getPrecisionItem()));
        holder.machineType.setText(StringUtil.removeStrNull(data.getMachineTypeName()));
        // The update time is followed by the updater's name in parentheses only when that name is
        // non-empty, giving for example a time followed by "( name)"; otherwise nothing is
        // appended.
        holder.updateTime.setText(StringUtil.dateFormattingCorrection(data.getUpdateTime(),DateUtils.timeformatYMdHm)+
                (StringUtil.isNotNUllEmpty(data.getUpdateUserName())?("( "+data.getUpdateUserName()+")"):""));
        holder.enable.setChecked(data.getValidFlag()==1);
        // The enable checkbox is locked in edit mode, so taps meant for selecting rows cannot
        // change an item's validity.
        holder.enable.setEnabled(!isEdit);
        holder.ck.setVisibility(isEdit?View.VISIBLE:View.GONE);
        holder.delete.setVisibility(isEdit?View.GONE:View.VISIBLE);
        holder.edit.setVisibility(isEdit?View.GONE:View.VISIBLE);
        if (isEdit){
            // Restores the selection mark on recycled holders; outside edit mode the box is
            // hidden, so its stale state is not reset.
            holder.ck.setChecked(seleDatas.contains(data));
        }
        holder.ck.setOnClickListener(v->{
            if (seleDatas.contains(data)){
                seleDatas.remove(data);
            }else {
                seleDatas.add(data);
            }
            // A CheckBox toggles itself on click, so its state is set again from the list to keep
            // the two from drifting apart.
            holder.ck.setChecked(seleDatas.contains(data));
        });
        holder.edit.setOnClickListener(v->{
            if (!AccessUtils.hasSubMenu("ems.PrecisionItem.Edit",true)){
                return;
            }
            Intent intent = new Intent(mCxt, PrecisionItemEditActivity.class);
            intent.putExtra("paramObject",data);
            mCxt.startActivityForResult(intent,4);
            // Closes the swipe menu so the row is not left open when the user returns from the
            // edit screen.
            holder.swpm.quickClose();
        });
        holder.root.setOnClickListener(v->{
            if (isEdit){
                if (seleDatas.contains(data)){
                    seleDatas.remove(data);
                }else {
                    seleDatas.add(data);
                }
                holder.ck.setChecked(seleDatas.contains(data));
            }else {
                Intent intent = new Intent(mCxt, PrecisionItemDetailsActivity.class);
                intent.putExtra("paramObject",data);
                mCxt.startActivity(intent);
            }
        });
        holder.enable.setOnClickListener(v->{
            // Undoes the automatic toggle from the click, so the box keeps showing the current
            // stored state until the server confirms a change; a denied permission also leaves it
            // unchanged.
            holder.enable.setChecked(!holder.enable.isChecked());
            if (!AccessUtils.hasSubMenu("ems.PrecisionItem.Edit",true)){
                return;
            }
            DialogParam param = new DialogParam();
            param.setTitle(AppUtil.getRessString(R.string.common_reminder));
            param.setBackCancel(true);
            param.setOutCancel(true);
            param.setCancel(AppUtil.getRessString(R.string.common_cancel));
            param.setPositive(AppUtil.getRessString(R.string.common_confirm));
            // Because of the revert above, checked means currently enabled, so the dialog asks to
            // confirm disabling; otherwise it asks to confirm enabling.
            param.setContent(AppUtil.getRessString(holder.enable.isChecked()?R.string.Dialog_AreYouSureItIsDisabled
                    :R.string.Dialog_AreYouSureItIsOn));
            DialogManger.showNormalDialog(mCxt, param, (content, dialog, which) -> {
                if (which==DialogInterface.BUTTON_POSITIVE){
                    try {
                        validFlag(holder.enable,data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The dialog is dismissed on either button, and cancel makes no request.
                dialog.dismiss();
            });
        });
        holder.delete.setOnClickListener(v->{
            if (!AccessUtils.hasSubMenu("ems.PrecisionItem.Delete",true)){
                return;
            }
            // The id is converted to a string by numToStrRemoveZero before the activity's delete
            // routine runs.
            mCxt.deletPrecisionItem(StringUtil.numToStrRemoveZero(data.getEmsPrecisionItemId(),false));
        });
    }

    @Override
    public int getItemCount() {
        return datas==null?0:datas.size();
    }

    //定义内部类ViewHolder
    public class ViewHorld extends BaseViewHolder {
        SwipeMenuLayout swpm;
        CheckBox ck;
        LinearLayout root;
        TextView name;
        TextView machineType;
        CheckBox enable;
        TextView updateTime;
        TextView delete;
        TextView edit;
        public ViewHorld(View itemView) {
            super(itemView);
            swpm=(SwipeMenuLayout)getView(R.id.item_ems_PrecisionItem_swpm);
            ck=(CheckBox)getView(R.id.item_ems_PrecisionItem_ck);
            root=(LinearLayout)getView(R.id.item_ems_PrecisionItem_root);
            name=(TextView) getView(R.id.item_ems_PrecisionItem_name);
            machineType=(TextView) getView(R.id.item_ems_PrecisionItem_machineType);
            enable=(CheckBox)getView(R.id.item_ems_PrecisionItem_enable);
            updateTime=(TextView) getView(R.id.item_ems_PrecisionItem_updateTime);
            delete=(TextView)getView(R.id.item_ems_PrecisionItem_delete);
            edit=(TextView)getView(R.id.item_ems_PrecisionItem_edit);
        }
    }
    /**
     * Sends the inverse of the checkbox state: a checked box (enabled) sends validFlag 0, and an
     * unchecked box sends 1. The loading dialog is closed on both error and response, and an error
     * leaves the box and the bean untouched.
     */
    private void validFlag(CheckBox enable, BeanPrecisionItemALS.DataBean data){
        BeanPrecisionItemValidFlag bean = new BeanPrecisionItemValidFlag();
        bean.emsPrecisionItemId=StringUtil.numToStrRemoveZero(data.getEmsPrecisionItemId(),false);
        bean.validFlag=enable.isChecked()?0:1;
        DialogManger.showLoadingDialog(mCxt);
        Vollytools.getInstance(mCxt).JsonPost(bean, new MyCallback<String>() {
            @Override
            public void onError(int errorCode, String message) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String result) {
                DialogManger.dismissLoadingDialog();
                try {
                    if (FastJsonUtils.getIntCode(result)== Global.JSON_NET_SUCC){
                        // Only on a success code does the box flip, and the bean's flag is then
                        // read from the new state; for example checked becomes unchecked and
                        // validFlag becomes 0, matching the value that was posted.
                        enable.setChecked(!enable.isChecked());
                        data.setValidFlag(enable.isChecked()?1:0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
