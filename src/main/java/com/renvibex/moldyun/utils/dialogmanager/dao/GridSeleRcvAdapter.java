/*
 * Shows BaseData items as checkboxes labelled with getBaseVaule_1 and keeps the chosen ones in
 * seleDatas, matched by contains and thus by equals. In close-on-select mode a tap makes that item
 * the single selection and fires callBack. Otherwise maxSeleValue picks the mode: 1 toggles a
 * single choice, above 1 allows that many with a toast at the limit, and 0 has no cap. After a
 * change the tapped row's checkbox is synced and AdapterOpListener gets the item and its new
 * state. setDatas must come before setSeleDatas, because only setDatas creates the selection list.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.NormalOnClickCallBack;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;

import java.util.ArrayList;
import java.util.List;

public class GridSeleRcvAdapter extends RecyclerView.Adapter<GridSeleRcvAdapter.ViewHolder> {
    private Context context;
    private int maxSeleValue = 1;//0无限制/大于0的数为限制
    private int itemViewType = DialogParam.GridType_Border;//显示类型，有边框或没有边框
    private DialogManger.AdapterOpListener apol;//当前对点击的数据处理
    private boolean isSeleCloseDialog;//选择后是否关闭
    private NormalOnClickCallBack callBack;//选择后关闭时的回调
    private List<? extends BaseData> datas;
    /**
     * Created empty by each setDatas call, so giving new data drops the previous selection.
     */
    private List<BaseData> seleDatas;


    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setAdapterOpListener(DialogManger.AdapterOpListener apol) {
        this.apol = apol;
    }

    public void setSeleCloseDialog(boolean seleCloseDialog) {
        isSeleCloseDialog = seleCloseDialog;
    }

    public void setCallBack(NormalOnClickCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMaxSeleValue(int maxSeleValue) {
        this.maxSeleValue = maxSeleValue;
    }

    public GridSeleRcvAdapter(Context context) {
        this.context = context;
    }

    public void setDatas(List<? extends BaseData> datas) {
        seleDatas = new ArrayList<>();
        this.datas = datas;
    }

    public List<BaseData> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Copies the given items into the existing list, replacing the old selection; the passed list
     * itself is not kept.
     */
    public void setSeleDatas(List<BaseData> seleDatas) {
        if (this.seleDatas != null) {
            this.seleDatas.clear();
        }
        this.seleDatas.addAll(seleDatas);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, since getItemViewType returns one value for all
        // positions.
        if (itemViewType == DialogParam.GridType_NoBorder) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_dialog_grid_selector_1002_layout, null, false);
            return new ViewHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_dialog_grid_selector_1001_layout, null, false);
            return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BaseData data = datas.get(position);
        holder.ck.setText(data.getBaseVaule_1());
        // Before any selection list exists, rows show unchecked.
        holder.ck.setChecked(seleDatas != null && seleDatas.contains(data));
        // Taps on the row and on its checkbox both go through changeData.
        holder.view.setOnClickListener(v -> changeData(data, holder));
        holder.ck.setOnClickListener(v -> changeData(data, holder));
    }

    private void changeData(BaseData data, ViewHolder holder) {
        // Tapping an item that is already selected keeps it selected and still fires the close
        // callback.
        if (isSeleCloseDialog) {
            if (!seleDatas.contains(data)) {
                if (seleDatas.size() > 0) {
                    seleDatas.clear();
                }
                seleDatas.add(data);
            }
            if (callBack != null) {
                callBack.onClick();
            }
        } else {
            if (maxSeleValue == 1) {
                // Tapping the selected item clears it; tapping another one replaces it, and the
                // old row is refreshed so its check mark goes.
                if (seleDatas.contains(data)) {
                    seleDatas.clear();
                } else {
                    seleDatas.clear();
                    seleDatas.add(data);
                    // Only a replacement refreshes all rows; clearing the tapped item needs just
                    // its own checkbox, which is synced below.
                    notifyDataSetChanged();
                }
            } else if (maxSeleValue > 1) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    // With a limit of 3 and 3 chosen, a fourth tap shows the limit message and
                    // returns before the listener is told.
                    if (seleDatas.size() >= maxSeleValue) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum)+maxSeleValue);
                        return;
                    }
                    seleDatas.add(data);
                }
            } else if (maxSeleValue == 0) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
            }
            holder.ck.setChecked(seleDatas.contains(data));
            if (apol != null) {
                // The listener receives the state after the change, read from the synced checkbox.
                apol.adapterOp(data, this, holder.ck.isChecked());
            }
        }
    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemViewType;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox ck;
        private View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ck = itemView.findViewById(R.id.item_dialog_grid_Name);
            view = itemView.findViewById(R.id.item_dialog_grid_root);
        }
    }
}
