/*
 * Binds purchase records for OtsBuyActivity to swipeable RecyclerView rows. Each row shows the
 * supplier, an urgency chip, the split summary, the apply time with the buyer, and a status label
 * with coloured dots. The OtsEnum.BuyStatus value decides whether the row offers swipe-to-delete.
 * It also decides whether a tap opens OtsBuyEditActivity in edit mode or OtsBuyDetailActivity;
 * both are started for a result with request code 4. Deletion posts the purchase id and, on the
 * success code, relies on the activity's onRefresh to reload the list.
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
import com.renvibex.moldyun.main.outsource.bean.BeanBuyDelete;
import com.renvibex.moldyun.main.outsource.bean.BeanBuyListALS;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyDetailActivity;
import com.renvibex.moldyun.main.outsource.ui.OtsBuyEditActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.ColorEnum;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.swipedelMeun.SwipeMenuLayout;

import java.util.List;

public class BuyAdapter extends RecyclerView.Adapter<BuyAdapter.ViewHorld> {
    /**
     * Rows to show; setDatas swaps this reference without notifying, and null counts as an empty
     * list.
     */
    private List<BeanBuyListALS.DataBean>datas;
    /**
     * The owning screen, needed for onRefresh after a delete and for starting screens for a
     * result.
     */
    private OtsBuyActivity mCxt;

    public BuyAdapter(OtsBuyActivity cxt){
        mCxt=cxt;
    }

    public void setDatas(List<BeanBuyListALS.DataBean> datas) {
        this.datas = datas;

    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent, the row root's layout_ attributes are not resolved against the
        // RecyclerView.
        return new BuyAdapter.ViewHorld(
                LayoutInflater.from(mCxt).inflate(R.layout.item_ots_buy_list_layout,null,false));
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull ViewHorld horld, int position) {
        BeanBuyListALS.DataBean item=datas.get(position);
        // Supplier name, with "/" passed to removeStrNull as the fallback.
        horld.companyName.setText(StringUtil.removeStrNull(item.getSupplierName(),"/"));

        //急单
        PublicEnum.Urgency0_2 urgency0_2=PublicEnum.Urgency0_2.getUrgency(item.getEmergentLevel());
        // The text, text colour and chip share one colour string: the chip stroke uses it as is,
        // and its fill uses the A4 alpha variant from ColorEnum.
        horld.priority.setText(urgency0_2.getName());
        horld.priority.setTextColor(Color.parseColor(urgency0_2.getColor()));
        DrawableUtils.changeViewBackgroundDrawableAndStroke(horld.priority
        ,ColorEnum.Alpha.A4.getAlpha16(urgency0_2.getColor()),urgency0_2.getColor());//设置圆角颜色和背景色
        //单号与汇总
        String[]sums =StringUtil.cutStringMark(
                item.getSummary(),AppUtil.getRessString(R.string.ots_SplitMark));
        // The split mark is appended even when the first part is empty; there is no "/" fallback
        // here.
        horld.summary.setText(StringUtil.removeStrNull(sums[0])+AppUtil.getRessString(R.string.ots_SplitMark));
        horld.itemNum.setText(StringUtil.removeStrNull(sums[1]));
        //申请时间和部门人员
        String apUser="";
        // The buyer is shown in parentheses only when present: buyer B gives "(B)", and no buyer
        // gives an empty suffix.
        apUser=StringUtil.isNotNUllEmpty(item.getPurchaseUserName())?"("+item.getPurchaseUserName()+")":"";
        horld.timeDeptUser.setText(
                StringUtil.dateFormattingCorrection(item.getApplyDate(), DateUtils.timeformatYMdHm)+apUser);
        //状态
        OtsEnum.BuyStatus buyStatus=OtsEnum.BuyStatus.getBuyStatus(item.getPurchaseStatus());
        // buyStatus is also captured by the click lambdas below, so a tap acts on the status drawn
        // at bind time.
        setStatus(horld,buyStatus);

        //滑出
        horld.slideMark.setVisibility(View.GONE);
        horld.delete.setVisibility(View.GONE);

        // Only 未提交 and 已拒绝 rows can be deleted; the hiding just above undoes whatever a recycled
        // holder showed for an earlier row.
        if(buyStatus==OtsEnum.BuyStatus.未提交||buyStatus==OtsEnum.BuyStatus.已拒绝){
            horld.slideMark.setVisibility(View.VISIBLE);
            horld.delete.setVisibility(View.VISIBLE);
        }
        // While the menu is open the mark turns INVISIBLE, which keeps its space; rows whose mark
        // is GONE stay untouched.
        horld.swpm.setSwOpenItemMonitor((open)->{
            if(horld.slideMark.getVisibility()!=View.GONE)horld.slideMark.setVisibility(open?View.INVISIBLE:View.VISIBLE);

        });
        horld.delete.setOnClickListener((v)->{
            deleteData(item,horld);
        });
        horld.root.setOnClickListener((v)->{
            if(buyStatus==OtsEnum.BuyStatus.未提交||buyStatus==OtsEnum.BuyStatus.已拒绝){//注意，已拒绝使用的编辑界面，不是明细界面
                Intent intent=new Intent(mCxt,OtsBuyEditActivity.class);
                intent.putExtra("paramObject",item);
                intent.putExtra("paramEditStatus", PublicEnum.EditStatus.编辑.getCode());
                mCxt.startActivityForResult( intent,4);
            }else{
                // The detail screen receives only the record, with no paramEditStatus extra.
                Intent intent=new Intent(mCxt,OtsBuyDetailActivity.class);
                intent.putExtra("paramObject",item);
                mCxt.startActivityForResult( intent,4);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Null datas yields zero rows, so no bind runs before setDatas.
        if(datas!=null)
            return datas.size();
        return 0;
    }



    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * When the code maps to no status, the text and dots are cleared.
     */
    private void setStatus(ViewHorld horld, OtsEnum.BuyStatus buyStatus) {
        if(buyStatus==null){
            // Clearing, rather than just returning, stops a recycled row from keeping the previous
            // record's status text and colours.
            horld.status.setText("");
            ((GradientDrawable) horld.bigDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            ((GradientDrawable) horld.smallDot.getBackground().mutate()).setColor(Color.TRANSPARENT);
            return;
        }
        horld.status.setText(buyStatus.getName());
        // Color.parseColor throws on a string it cannot parse, so getColor must return a form such
        // as "#RRGGBB".
        horld.status.setTextColor(Color.parseColor(buyStatus.getColor()));

        // mutate() keeps the recolour on this view's own drawable instead of every view sharing
        // that background.
        GradientDrawable gradientDrawable = (GradientDrawable) horld.bigDot.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(buyStatus.getColor()));
        // 51 of 255 is about 20% opacity, so the big dot is a faint version of the solid small
        // dot's colour.
        gradientDrawable.setAlpha(51);

        gradientDrawable = (GradientDrawable) horld.smallDot.getBackground().mutate();
        gradientDrawable.setColor(Color.parseColor(buyStatus.getColor()));

    }

    /**
     * Shows the loading dialog and posts the purchase id as a string. Both callbacks dismiss the
     * dialog first. Only a Global.JSON_NET_SUCC code reloads through onRefresh and closes the
     * menu; a failed parse is printed and otherwise ignored.
     */
    private void deleteData(BeanBuyListALS.DataBean item,ViewHorld horld) {
        BeanBuyDelete bean=new BeanBuyDelete();
        bean.purchaseIds=item.getPurchaseId()+"";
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


    /**
     * Views are looked up in field initialisers, which run after super(itemView) returns, so each
     * lookup happens once per holder.
     */
    protected class ViewHorld extends BaseViewHolder {
        LinearLayout root= getView(R.id.item_ots_buyM_root);
        TextView companyName= getView(R.id.item_ots_buyM_companyName);
        TextView priority= getView(R.id.item_ots_buyM_priority);
        TextView itemNum= getView(R.id.item_ots_buyM_itemNum);
        TextView status  =getView(R.id.item_ots_buyM_status);
        TextView summary  = getView(R.id.item_ots_buyM_summary);
        TextView timeDeptUser  = getView(R.id.item_ots_buyM_timeDeptUser);
        TextView delete=getView(R.id.item_ots_buyM_delet);

        View bigDot=getView(R.id.item_ots_buyM_big_dot);
        View smallDot=getView(R.id.item_ots_buyM_dot);

        ImageView slideMark=getView(R.id.item_ots_buyM_slideMark);
        SwipeMenuLayout swpm=getView(R.id.item_ots_buyM_swpm);

        public ViewHorld(View itemView) {
            super(itemView);
        }
    }
}
