/*
 * Fills a swipe list with task rows, each built in `getView` from a data bean plus a picture
 * loaded from its file id. `swMenuOpen` switches the list between two modes. In swipe mode a tap
 * opens `CappDesignActivity`. In select mode checkboxes show, and a tap toggles the row's position
 * in the shared `SaveParamUtils` selection store. The store keys entries by position as text, so
 * selections refer to positions, not tasks.
 */
package com.renvibex.moldyun.main.capp.dao;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.capp.bean.BeanMyTaskALS;
import com.renvibex.moldyun.main.capp.ui.CappDesignActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.Tools.StatusUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.renvibex.moldyun.view.swipeMenuListView.BaseSwipListAdapter;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class MyTaskAdapter extends BaseSwipListAdapter {
    private String tag ="MyTaskAdapter";
    private Context mCxt;       //上下文
    /**
     * True enables swiping on every row and hides the checkboxes; false is select mode. Rows
     * already drawn keep their look until `getView` runs again.
     */
    private boolean swMenuOpen = true;
    private List<BeanMyTaskALS.DataBean> dataList;
    public MyTaskAdapter(Context context) {
        mCxt = context;
    }

    public void openMenu(boolean openMenu) {
        swMenuOpen = openMenu;
    }

    @Override
    public boolean getSwipEnableByPosition(int position) {
        return swMenuOpen;
    }

    public void setData(List<BeanMyTaskALS.DataBean> data){
        // Stores the caller's list reference; null gives zero rows through `getCount`.
        dataList = data;
    }

    @Override
    public int getCount() {
        return dataList!=null ? dataList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Final copy of the position, for the click listener below.
        final int index=position;
        BeanMyTaskALS.DataBean myTaskBean =dataList.get(position);
        ViewHolder holder;
        if (convertView==null){
            //新建view
            convertView= LayoutInflater.from(mCxt).inflate(R.layout.item_capp_my_task_lv, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            // A recycled view carries its holder in its tag, so lookups are done once per inflated
            // view.
            holder=(ViewHolder)convertView.getTag();
        }

        String fileId=myTaskBean.getFileId();
        String url=ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(),fileId);
        Logger.v(tag,"url:"+url);
        PicassoaddHeader.with(mCxt)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .error(R.mipmap.logo_rectangle)
                .into(holder.pic);

        holder.select.setVisibility(swMenuOpen?View.GONE:View.VISIBLE);
        // The position `getOneItem` reports is always shown checked and added to the store if
        // missing, even in swipe mode.
        int seleItem=SaveParamUtils.getInstances().getOneItem();
        if (seleItem==position){
            holder.select.setVisibility(View.VISIBLE);
            holder.select.setChecked(true);
            if(!SaveParamUtils.getInstances().isHasItem(position+""))
            SaveParamUtils.getInstances().saveSeleItem(position+"");;
        }
        // The checked state is reread from the store on every bind because a recycled view still
        // shows the state of its earlier row.
        holder.select.setChecked(SaveParamUtils.getInstances().isHasItem(position+""));

        holder.name.setText(myTaskBean.getMainName());
        holder.workOrder.setText(myTaskBean.getWorkOrderNo());
        // Index 0 is passed to `setText` as a string resource id, and index 1 is used as a color.
        int[] bgColor= StatusUtils.getMyCAPPTaskWorkStatus(myTaskBean.getWorklogStatus());
        holder.status.setText(bgColor[0]);
        ((GradientDrawable)holder.status.getBackground().mutate()).setColor(bgColor[1]);
        // The evaluation time is appended in parentheses only when non-empty; e.g. user "A" with
        // time "T" shows "A(T)", and an empty time shows "A".
        holder.userName.setText(myTaskBean.getArrangeUserName()+(!myTaskBean.getEvaluateTime().isEmpty()?
                "("+myTaskBean.getEvaluateTime()+")":""));
        // Quantity and cancelled quantity are joined with a hyphen; e.g. 10 and 2 show "10-2".
        holder.quantity.setText(myTaskBean.getQuantity()+"-"+myTaskBean.getCancelQuantity());
        holder.deliveryTime.setText(myTaskBean.getDeliveryTime());
        holder.cappStatus.setText(StatusUtils.getMyCAPPTaskStatus(myTaskBean.getCappStatus()));
        final ViewHolder finalViewHolder = holder;

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode is read at click time, not at bind time, so a later `openMenu` call
                // changes what a tap does.
                if (swMenuOpen){
                    Intent i=new Intent(mCxt, CappDesignActivity.class);
                    mCxt.startActivity(i);
                }else {
                    // Toggling keeps the checkbox and the store in step: a stored position is
                    // unchecked and removed, otherwise it is checked and saved.
                    if (SaveParamUtils.getInstances().isHasItem(index+"") ){
                        finalViewHolder.select.setChecked(false);
                        SaveParamUtils.getInstances().removeItem(index+"") ;
                    }else{
                        finalViewHolder.select.setChecked(true);
                        SaveParamUtils.getInstances().saveSeleItem(index+"") ;
                    }
                }
            }
        });
        return convertView;
    }

     protected class ViewHolder {
        LinearLayout root;          //整个item
        CheckBox select;
        RoundImageView pic;
        TextView status;
        TextView name;
        TextView workOrder;
        TextView userName;
        TextView quantity;
        TextView deliveryTime;
        TextView cappStatus;
        TextView materialAfterProcesse;

        public ViewHolder(View convertView) {
            root = (LinearLayout) convertView.findViewById(R.id.item_cappTask_root);
            select=(CheckBox)convertView.findViewById(R.id.item_cappTask_sele);
            pic=(RoundImageView)convertView.findViewById(R.id.item_cappTask_pic);
            status=(TextView)convertView.findViewById(R.id.item_cappTask_status);
            name=(TextView)convertView.findViewById(R.id.item_cappTask_name);
            workOrder=(TextView)convertView.findViewById(R.id.item_cappTask_workOrder);
            userName=(TextView)convertView.findViewById(R.id.item_cappTask_userName);
            quantity=(TextView)convertView.findViewById(R.id.item_cappTask_quantity);
            deliveryTime=(TextView)convertView.findViewById(R.id.item_cappTask_deliveryTime);
            cappStatus=(TextView)convertView.findViewById(R.id.item_cappTask_cappStatus);
            materialAfterProcesse=(TextView)convertView.findViewById(R.id.item_cappTask_materialAfterProcesse);
            }
    }

}
