/*
 * Binds a flat list of TenantFactory rows into a RecyclerView. Type 1 is a tenant row with a
 * checkbox and a licence-expiry hint, type 2 is a gateway (factory) row the user picks to log in,
 * and any other type is a gap header. Tenant checkbox states live in showMap, keyed by tenant id,
 * and the whole map is handed to the click listener. The gateway choice is written into userInfo's
 * last tenant and factory ids and mirrored in mGateway, which callers read through getGateway.
 * setDatas must run before binding, and showMap must hold every tenant id shown.
 */
package com.renvibex.moldyun.main.login.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.login.bean.Gateway;
import com.renvibex.moldyun.main.login.bean.Tenant;
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.ui.ChoosingTenantActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TenantAdapter extends RecyclerView.Adapter<TenantAdapter.ViewHolder> {
    /**
     * Tenant id to checked state. Every tenant id shown must have an entry, because setChecked
     * takes a primitive boolean and unboxing a missing value throws NullPointerException.
     */
    private Map<String, Boolean> showMap;
    private List<TenantFactory> datas;
    private ChoosingTenantActivity mCxt;
    /**
     * Gateway currently chosen for login. It is set while binding the row that matches userInfo or
     * when a row is checked, and it is cleared to null when that row is unchecked.
     */
    private Gateway mGateway;
    private UserInfo userInfo;

    public Gateway getGateway() {
        return mGateway;
    }

    public void setShowMap(Map<String, Boolean> showMap) {
        this.showMap = showMap;
    }

    private OnClickItemListener clickItemListener;


    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getType();
    }


    /**
     * This does not notify; the caller refreshes the list itself.
     */
    public void setDatas(List<TenantFactory> datas, UserInfo userInfo) {
        this.datas = datas;
        this.userInfo = userInfo;
    }

    public TenantAdapter(ChoosingTenantActivity mCxt) {
        this.mCxt = mCxt;
        showMap = new HashMap<>();
    }


    @Override
    public TenantAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // View type 1 is a tenant row, 2 is a gateway row, and anything else is a gap header.
        if (viewType == 1) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_tenant_list_rv, null, false);
        } else if (viewType == 2) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_tenant_factory_rv, null, false);
        } else {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_gap_layout, null, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TenantAdapter.ViewHolder holder, final int position) {
        TenantFactory bean = datas.get(position);
        int type = bean.getType();
        if (type == 1) {//显示租户
            Tenant data = bean.getTenant();
            holder.name.setText(StringUtil.removeNull(data.getTenantName()));
            // Overdue flag 1 shows the expiry time, reformatted between the two date patterns,
            // together with the number of days since expiry.
            if (data.getOverdueFlag() == 1) {//显示到期提示
                String string = "许可证到期时间：" + DateUtils.getFormatChange(DateUtils.timeformatYMDHMS, DateUtils.timeformat, data.getExpireTime())
                        + ",已到期" + data.getExpireRemainDays() + "天";
                holder.hint.setText(string);
                holder.hint.setVisibility(View.VISIBLE);
            } else {
                holder.hint.setVisibility(View.GONE);
                holder.hint.setText("");
            }
            holder.ck.setChecked(showMap.get(data.getTenantId()));
            // Tapping the name forwards to the checkbox, so both run the same listener.
            holder.name.setOnClickListener(v -> holder.ck.performClick());
            holder.ck.setOnClickListener(v -> {
                showMap.put(data.getTenantId(), holder.ck.isChecked());
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(showMap);
                }
            });
        } else if (bean.getType() == 2) {//显示网关
            Gateway gatewaysDTO = bean.getGateway();
            Tenant tenant = bean.getTenant();//根据这个判断是否允许登录
            holder.fName.setText(StringUtil.removeNull(gatewaysDTO.getFactoryName()));
            // Only gateways whose tenant has allowLoginFlag 1 can be selected; the others are
            // greyed and disabled.
            if (tenant.getAllowLoginFlag() == 1) { //是否允许登录
                // Connection state 2 is drawn in the red hint colour and any other value in the
                // title colour; the colour resource is read as a string and parsed by
                // Color.parseColor.
                String colorId = AppUtil.getRessString(gatewaysDTO.getGatewayConnection() == 2 ? R.color.text_hintRed : R.color.text_ImportantInfoTitle);
                holder.fName.setTextColor(Color.parseColor(colorId));
                holder.fCk.setEnabled(true);
                // With no remembered tenant or factory id, no gateway row starts checked.
                if (userInfo == null || !StringUtil.isNotNUllEmpty(userInfo.getLastTenantId()) || !StringUtil.isNotNUllEmpty(userInfo.getLastFactoryId())) {
                    holder.fCk.setChecked(false);
                } else {
                    boolean isNeed = false;
                    // A row matches when both the tenant id and the factory id, converted to a
                    // string, equal the remembered ones. Binding that row restores mGateway.
                    if (userInfo.getLastTenantId().equals(tenant.getTenantId()) && userInfo.getLastFactoryId().equals(StringUtil.numToStrRemoveLessZero(gatewaysDTO.getFactoryId(), false))) {
                        isNeed = true;
                    }
                    if (isNeed) {
                        mGateway = gatewaysDTO;
                    }
                    holder.fCk.setChecked(isNeed);
                }
            } else {//不是允许登录的
                holder.fCk.setEnabled(false);
                holder.fCk.setChecked(false);
                String colorId = AppUtil.getRessString(R.color.text_TextPrompted);
                holder.fName.setTextColor(Color.parseColor(colorId));
            }
            holder.fName.setOnClickListener(v -> {
                if (tenant.getAllowLoginFlag() == 1) {
                    holder.fCk.performClick();
                } else {
                    ToastUtil.showSecurity(R.string.hint_CurrentlyEnterpriseCannotLogin);
                }
            });

            // Checking a row overwrites the remembered ids, so it becomes the only match.
            // notifyDataSetChanged then rebinds every row, and the others uncheck. Unchecking
            // clears the ids and mGateway.
            holder.fCk.setOnClickListener(v -> {
                if (tenant.getAllowLoginFlag() == 1) {//允许登录的才可以选择
                    // Without userInfo nothing can be remembered, so the click is undone.
                    if (userInfo == null) {
                        holder.fCk.setChecked(false);
                    } else if (holder.fCk.isChecked()) {
                        userInfo.setLastTenantId(tenant.getTenantId());
                        userInfo.setLastFactoryId(StringUtil.numToStrRemoveLessZero(gatewaysDTO.getFactoryId(), false));
                        mGateway = gatewaysDTO;
                    } else {
                        userInfo.setLastTenantId("");
                        userInfo.setLastFactoryId("");
                        mGateway = null;
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // Zero rows until setDatas supplies a list.
        return datas != null ? datas.size() : 0;
    }

    /**
     * Holds the fields for both row layouts; a given row uses only the fields for its own type.
     */
    protected class ViewHolder extends BaseViewHolder {
        public TextView name = (TextView) getView(R.id.tenant_name);
        public CheckBox ck = (CheckBox) getView(R.id.tenant_ck);
        public TextView hint = (TextView) getView(R.id.tenant_hint);

        public TextView fName = (TextView) getView(R.id.factory_name);
        public CheckBox fCk = (CheckBox) getView(R.id.factory_ck);

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
