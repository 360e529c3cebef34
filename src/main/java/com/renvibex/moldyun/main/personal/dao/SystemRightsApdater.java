/*
 * Lists system permissions in a RecyclerView, one row per SystemRights bean with its name, purpose
 * and granted state. onBindViewHolder fills each row and wires a tap that opens
 * SystemRightsDetailActivity for that bean through the owning activity with request code 4, so the
 * result returns to that activity. setDatas only swaps the list reference. getItemCount treats a
 * null list as empty, so no row is bound until data is set.
 */
package com.renvibex.moldyun.main.personal.dao;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.personal.bean.BeanSystemRightsALS;
import com.renvibex.moldyun.main.personal.ui.SystemRightsDetailActivity;
import com.renvibex.moldyun.main.personal.ui.SystemRightsManagementActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.List;

public class SystemRightsApdater extends RecyclerView.Adapter<SystemRightsApdater.ViewHolder> {

    /**
     * Typed as the management activity rather than a plain Context because startActivityForResult
     * is called on it.
     */
    private SystemRightsManagementActivity mCxt;
    private List<BeanSystemRightsALS.SystemRights> datas;

    public SystemRightsApdater(SystemRightsManagementActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanSystemRightsALS.SystemRights> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_system_rights_rv, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final BeanSystemRightsALS.SystemRights bean= datas.get(i);
        holder.rights.setText("允许模云访问"+bean.getRights());
        holder.purpose.setText(bean.getPurpose());
        // Both the label and its colour follow isOpenSystemRights: granted rows use the
        // secondary-info colour and the rest use the top-bar colour.
        holder.status.setText(bean.isOpenSystemRights()?"已允许":"权限设置");
        holder.status.setTextColor(Color.parseColor(AppUtil.getRessString(bean.isOpenSystemRights()?R.color.text_secondLevelInfo:R.color.top_bar)));
        holder.root.setOnClickListener(v->{
            Intent intent =new Intent(mCxt, SystemRightsDetailActivity.class);
            // The bean travels as an intent extra under "paramObject", so it must be Serializable
            // or Parcelable for this putExtra overload to apply.
            intent.putExtra("paramObject",bean);
            mCxt.startActivityForResult(intent,4);
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * These field initialisers run after the BaseViewHolder constructor returns, so getView
         * can look up children of the item view already passed to super.
         */
        LinearLayout root= getView(R.id.item_system_rights_root);
        TextView rights= getView(R.id.item_system_rights_rights);
        TextView purpose= getView(R.id.item_system_rights_purpose);
        TextView status= getView(R.id.item_system_rights_status);
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
