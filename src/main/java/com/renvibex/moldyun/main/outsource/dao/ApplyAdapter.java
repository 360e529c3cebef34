/*
 * Binds outsourcing request summaries for OtsApplyActivity to swipeable RecyclerView rows. Each
 * bind maps the row's request status to OtsEnum.ApplyStatus. That status sets the label and dot
 * colours, decides whether swipe-to-delete is offered, and decides whether a tap opens
 * OtsApplyEditActivity in edit or detail mode. Deleting posts the request id to the server; on a
 * success code the adapter asks the activity to reload through onRefresh instead of removing the
 * row itself.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyDelete;
import com.renvibex.moldyun.main.outsource.bean.BeanApplyListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class ApplyAdapter extends RecyclerView.Adapter<ApplyAdapter.ViewHorld> {

    /**
     * Rows to show, replaced wholesale by setDatas and read by position in onBindViewHolder; null
     * means an empty list.
     */
    private List<BeanApplyListALS.DataBean>datas;
    /**
     * Typed as OtsApplyActivity rather than a plain Context because rows call its onRefresh and
     * start screens for a result from it.
     */
    private OtsApplyActivity mCxt;

    public ApplyAdapter(OtsApplyActivity cxt){
        mCxt=cxt;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter afterwards for the list to
     * redraw.
     */
    public void setDatas(List<BeanApplyListALS.DataBean> datas) {
        this.datas = datas;

    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout_ attributes are not resolved
        // against the RecyclerView.
        return new ViewHorld(
                LayoutInflater.from(mCxt).inflate(R.layout.item_ots_apply_list_layout,null,false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int position) {
        BeanApplyListALS.DataBean item=datas.get(position);
        horld.No.setText(item.getRequestNo());
        // Resolved once per bind and captured by the click lambdas below, so a later tap acts on
        // the status the row was drawn with.
        OtsEnum.ApplyStatus applyStatus=OtsEnum.ApplyStatus.getApplyStatus(item.getRequestStatus());
        setStatus(horld,applyStatus);
        // The summary is split on the ots_SplitMark string: the first part, with the mark put
        // back, goes to summary ("/" when empty), and the second part goes to itemNum.
        String[]sums =StringUtil.cutStringMark(
                item.getSummary(),AppUtil.getRessString(R.string.ots_SplitMark));
        if(StringUtil.isNotNUllEmpty( sums[0])){
            horld.summary.setText(StringUtil.removeStrNull(sums[0])+AppUtil.getRessString(R.string.ots_SplitMark));
        }else{
            horld.summary.setText("/");
        }
        horld.itemNum.setText(StringUtil.removeStrNull(sums[1]));
        // Builds the department and requester suffix: department D with requester U gives "(D-U)",
        // and with no requester gives "(D)".
        String userStr="";
        userStr="(";
        userStr+=StringUtil.removeStrNull(item.getRequestDeptName());
        userStr+=(StringUtil.isNotNUllEmpty(item.getRequestByName())?"-"+item.getRequestByName():"");
        userStr+=")";
        horld.timeDeptUser.setText(
                StringUtil.dateFormattingCorrection(item.getRequestDate(), DateUtils.timeformatYMdHm)+userStr);


        // Reset to hidden before the status check because holders are recycled; a row last bound
        // to a deletable request would otherwise keep its delete button.
        horld.slideMark.setVisibility(View.GONE);
        horld.delete.setVisibility(View.GONE);

        if(applyStatus== OtsEnum.ApplyStatus.未提交||applyStatus== OtsEnum.ApplyStatus.已拒绝){
            horld.slideMark.setVisibility(View.VISIBLE);
            horld.delete.setVisibility(View.VISIBLE);
        }
        // While the swipe menu is open the slide mark turns INVISIBLE, which keeps its space; rows
        // whose mark is GONE are not deletable and are left alone.
        horld.swpm.setSwOpenItemMonitor((open)->{
            if(horld.slideMark.getVisibility()!=View.GONE)horld.slideMark.setVisibility(open?View.INVISIBLE:View.VISIBLE);
        });

        horld.delete.setOnClickListener((v)->{
            //删除申请
            deleteData(item,horld);
        });
        // Editable statuses start the editor for a result with request code 4 so the activity can
        // react on return; other statuses open the same screen with the detail code and no result.
        horld.root.setOnClickListener((v)->{
            Intent intent=new Intent(mCxt,OtsApplyEditActivity.class);
            intent.putExtra("paramObject",item);
            if(applyStatus==OtsEnum.ApplyStatus.未提交||applyStatus==OtsEnum.ApplyStatus.已拒绝){
                intent.putExtra("paramEditStatus", PublicEnum.EditStatus.编辑.getCode());
                mCxt.startActivityForResult( intent,4);
            }else{
                intent.putExtra("paramEditStatus", PublicEnum.EditStatus.详情.getCode());
                mCxt.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null datas counts as zero rows, so no bind is attempted before setDatas.
        if(datas!=null)
            return datas.size();
        return 0;
    }



    /**
     * Shows a loading dialog, then posts the request id as a string. Both callbacks dismiss the
     * dialog first. Only a response whose code equals Global.JSON_NET_SUCC reloads the list and
     * closes the swipe menu; errors and unparsable responses leave the row as it was.
     */
    private void deleteData(BeanApplyListALS.DataBean item,ViewHorld horld) {
        BeanApplyDelete bean=new BeanApplyDelete();
        bean.requestIds=item.getRequestId()+"";
        DialogManger.showLoadingDialog(mCxt,AppUtil.getRessString(R.string.now_delete));
        Vollytools.getInstance(mCxt).JsonPost(bean,new MyCallback<String>(){

            @Override
            public void onError(int errorCode, String errorMsg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String s) {
                DialogManger.dismissLoadingDialog();
                try{
                    int code= FastJsonUtils.getIntCode(s);
                    if(code== Global.JSON_NET_SUCC){
                        mCxt.onRefresh();
                        horld.swpm.quickClose();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });

    }

    private void setStatus(ViewHorld horld, OtsEnum.ApplyStatus applyStatus) {
        // An unmapped status returns without touching the label or the dots.
        if(applyStatus==null)return;
        horld.status.setText(applyStatus.getName());
        horld.status.setTextColor(Color.parseColor(applyStatus.getColor()));

        // mutate() gives this view its own drawable state, so recolouring does not spread to other
        // views sharing the same background resource.
        GradientDrawable gradientDrawable = (GradientDrawable) horld.bigDot.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(applyStatus.getColor()));
        // Alpha 51 of 255 is about 20% opacity, so the big dot is a faint version of the colour
        // behind the full-colour small dot.
        gradientDrawable.setAlpha(51);

        gradientDrawable = (GradientDrawable) horld.smallDot.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(applyStatus.getColor()));

    }


    @Override
    public long getItemId(int position) {
        return 0;
    }


    /**
     * Field initialisers run after super(itemView) returns, so each getView lookup happens once
     * per holder against the inflated row.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root= getView(R.id.item_ots_applyM_root);
        TextView No= getView(R.id.item_ots_applyM_NO);
        TextView itemNum= getView(R.id.item_ots_applyM_itemNum);
        TextView status  =getView(R.id.item_ots_applyM_status);
        TextView summary  = getView(R.id.item_ots_applyM_summary);
        TextView timeDeptUser  = getView(R.id.item_ots_applyM_timeDeptUser);
        TextView delete=getView(R.id.item_ots_applyM_delet);

        View bigDot=getView(R.id.item_ots_applyM_big_dot);
        View smallDot=getView(R.id.item_ots_applyM_dot);

        ImageView slideMark=getView(R.id.item_ots_applyM_slideMark);
        SwipeMenuLayout swpm=getView(R.id.item_ots_applyM_swpm);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
