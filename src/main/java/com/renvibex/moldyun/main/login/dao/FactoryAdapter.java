/*
 * RecyclerView adapter that lists one tenant's factories (Gateway items), each with a checkbox,
 * for ChoosingTenantActivity. Callers supply the list and a UserInfo through setGatewayList, and
 * the tenant ID and login flag through setAllowLoginFlag. Neither setter notifies the adapter, so
 * the list must be refreshed after changing them. When the flag is 1, a row starts checked if
 * UserInfo's saved tenant and factory IDs match, and ticking a row writes those IDs back into the
 * same UserInfo before notifying the click listener. Any other flag greys out and disables every
 * row.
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
import com.renvibex.moldyun.main.login.bean.UserInfo;
import com.renvibex.moldyun.main.login.ui.ChoosingTenantActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemListener;

import java.util.List;

public class FactoryAdapter extends RecyclerView.Adapter<FactoryAdapter.ViewHolder> {

    private ChoosingTenantActivity mCxt;
    private List<Gateway> gatewayList;
    private OnClickItemListener clickItemListener;
    /**
     * Only 1 enables the rows; any other value, including the default 0, disables every row and
     * makes taps show a toast.
     */
    private int isAllowLoginFlag;// 是否可以登录
    private String tenantId;
    private UserInfo userInfo;

    public void setClickItemListener(OnClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    public void setAllowLoginFlag(int isAllowLoginFlag, String tid) {
        this.isAllowLoginFlag = isAllowLoginFlag;
        this.tenantId = tid;
    }

    public void setGatewayList(List<Gateway> data, UserInfo userInfo) {
        gatewayList = data;
        this.userInfo = userInfo;
    }

    public FactoryAdapter(ChoosingTenantActivity mCxt) {
        this.mCxt = mCxt;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing null as the parent means the root view's layout parameters from the item XML are
        // not applied.
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_tenant_factory_rv, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        Gateway gateway = gatewayList.get(i);
        viewHolder.name.setText(StringUtil.removeNull(gateway.getFactoryName()));
        if (isAllowLoginFlag == 1) {
            viewHolder.name.setTextColor(Color.parseColor(AppUtil
                    .getRessString(R.color.text_ImportantInfoTitle)));
            viewHolder.ck.setEnabled(true);
            boolean isDefault = false;
            // Both saved IDs must be non-empty; otherwise no row starts checked.
            if (userInfo != null && StringUtil.isNotNUllEmpty(userInfo.getLastTenantId())
                    && StringUtil.isNotNUllEmpty(userInfo.getLastFactoryId())) {
                // 上次选择的工厂ID以字符串保存，按保存时的格式比较
                isDefault =  userInfo.getLastTenantId().equals(tenantId)
                        && userInfo.getLastFactoryId().equals(StringUtil
                        .numToStrRemoveLessZero(gateway.getFactoryId(), false));
            }
            // Because only one tenant and factory pair is saved, only rows whose factory ID
            // matches that pair show as checked.
            viewHolder.ck.setChecked(isDefault);
        } else {
            viewHolder.ck.setEnabled(false);
            viewHolder.ck.setChecked(false);
            viewHolder.name.setTextColor(Color.parseColor(AppUtil
                    .getRessString(R.color.text_TextPrompted)));
        }

        // Tapping the name simulates a tap on the checkbox, so the selection or toast logic below
        // runs for either target.
        viewHolder.name.setOnClickListener(view -> viewHolder.ck.performClick());

        viewHolder.ck.setOnClickListener(view -> {
            if (isAllowLoginFlag == 1) {
                // CompoundButton toggles its state before the listener runs, so isChecked being
                // true means the user has just selected this row.
                if (viewHolder.ck.isChecked()) {
                    // Writes go straight into the UserInfo passed to setGatewayList, so the choice
                    // is visible to every holder of that object; checkboxes on other rows are not
                    // changed here.
                    userInfo.setLastTenantId(tenantId);
                    userInfo.setLastFactoryId(StringUtil
                            .numToStrRemoveLessZero
                                    (gateway.getFactoryId(), false));
                } else {
                    // Unticking clears both saved IDs, so no row will be checked on the next bind.
                    userInfo.setLastTenantId("");
                    userInfo.setLastFactoryId("");
                }

                if(clickItemListener != null)
                {
                    // The listener receives null, so it must read the current selection from
                    // UserInfo rather than from the argument.
                    clickItemListener.onClickItem(null);
                }

            } else {
                ToastUtil.showSecurity
                        (R.string.hint_CurrentlyEnterpriseCannotLogin);
            }
        });


    }

    @Override
    public int getItemCount() {

        // A list that was never set counts as empty, so onBindViewHolder is not reached before
        // setGatewayList is called.
        return gatewayList != null ? gatewayList.size() : 0;
    }

    /**
     * Looks up the name text and checkbox once per holder through BaseViewHolder.getView, so
     * binding only updates them.
     */
    protected class ViewHolder extends BaseViewHolder {
        public TextView name;
        public CheckBox ck;

        public ViewHolder(View itemView) {
            super(itemView);
            name = getView(R.id.factory_name);
            ck = getView(R.id.factory_ck);
        }
    }


}
