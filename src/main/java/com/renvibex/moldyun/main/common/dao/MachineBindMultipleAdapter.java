package com.renvibex.moldyun.main.common.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.data.ParameterData;
import com.renvibex.moldyun.main.common.ui.MachineBindMultipleActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Multi-select list of groups, keyed by getRefKey. Each group has a select-all box, an expand
 * toggle and a nested grid of child boxes from MachineBindMultipleItemAdapter. The shared map
 * seleDatas holds each group's selected children. The select-all box and the child clicks both
 * update it, and after each change the whole map is sent to the listener with key "ck".
 * expandStates keeps each group's expand state by refKey, so recycled rows show it correctly. In
 * search mode the select-all box is hidden and tapping a row toggles expansion instead.
 */
public class MachineBindMultipleAdapter extends RecyclerView.Adapter<MachineBindMultipleAdapter.ViewHorld> {
    private List<ParameterData> datas;
    private MachineBindMultipleActivity mCxt;
    /**
     * Maps refKey to the selected children of that group. An entry is removed when the group box
     * is cleared or the group's last child is unchecked.
     */
    private Map<String, List<ParameterData>> seleDatas;
    /**
     * Holds only groups the user has toggled; other groups fall back to the layout's default
     * state.
     */
    private final Map<String, Boolean> expandStates = new HashMap<>();

    private OnClickItemKeyListener paramCallBack;

    private boolean isSearch;

    /**
     * Read at bind time, so notify after changing it.
     */
    public void setSearch(boolean search) {
        isSearch = search;
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, List<ParameterData>> getSeleDatas() {
        return seleDatas;
    }

    /**
     * Replaces the map reference, and later clicks write into the given map. It must not be null,
     * because every bind reads from it.
     */
    public void setSeleDatas(Map<String, List<ParameterData>> seleDatas) {
        this.seleDatas = seleDatas;
    }

    public void setParamCallBack(OnClickItemKeyListener paramCallBack) {
        this.paramCallBack = paramCallBack;
    }

    public MachineBindMultipleAdapter(MachineBindMultipleActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new HashMap<>();
    }

    /**
     * Same clear-then-addAll reuse as the single-select adapter; the argument must not be null.
     */
    public void setDatas(List<ParameterData> datas) {
        if (this.datas != null) {
            this.datas.clear();
        } else {
            this.datas = new ArrayList<>();
        }
        this.datas.addAll(datas);
    }


    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHorld(LayoutInflater.from(mCxt).inflate(R.layout.item_machine_bind_multiple_layout, null, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        ParameterData data = datas.get(position);
        holder.name.setText(StringUtil.removeStrNull(data.getName()));
        GridLayoutManager gridLayout = new GridLayoutManager(mCxt, 3, RecyclerView.VERTICAL, false);
        holder.machineRlv.setLayoutManager(gridLayout);
        holder.ck.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        // In search mode the hidden box's check state is left untouched.
        if (!isSearch) {
            // The group box is checked only when both lists pass the non-empty check and their
            // sizes match. For example, 4 of 4 children selected checks it and 3 of 4 does not.
            // Only counts are compared, not contents.
            if (StringUtil.isNotNUllEmpty(seleDatas.get(data.getRefKey())) && StringUtil.isNotNUllEmpty(data.getParameterDatas()) && seleDatas.get(data.getRefKey()).size() == data.getParameterDatas().size()){
                holder.ck.setChecked(true);
            }else {
                holder.ck.setChecked(false);
            }
        }
        // Child adapter is recreated on each bind. setSeleDatas copies the group's selection into
        // the child's own list, and child clicks then change that list.
        MachineBindMultipleItemAdapter adapter = new MachineBindMultipleItemAdapter(mCxt);
        holder.machineRlv.setAdapter(adapter);
        adapter.setSeleDatas(seleDatas.get(data.getRefKey()));
        adapter.setDatas(data.getParameterDatas());
        adapter.notifyDataSetChanged();
        // Runs after each child click with the child adapter's whole selection list.
        adapter.setParamCallBack((key, data1) -> {
            // Unchecked cast that relies on the child adapter always sending its
            // List<ParameterData>.
            List<ParameterData> tempList = (List<ParameterData>) data1;
            // The group box follows its children: for example, 3 selected out of 3 checks it and 2
            // out of 3 clears it.
            if (StringUtil.isNotNUllEmpty(tempList) && tempList.size() == adapter.getItemCount()) {
                holder.ck.setChecked(true);
            } else {
                holder.ck.setChecked(false);
            }
            // The child's own list is stored by reference. An empty selection removes the key, so
            // an empty group never keeps an entry.
            if (StringUtil.isNotNUllEmpty(tempList)){
                seleDatas.put(data.getRefKey(),tempList);
            }else {
                seleDatas.remove(data.getRefKey());
            }

            if (paramCallBack != null) {
                paramCallBack.onClickItem("ck",seleDatas);
            }
        });

        // A section not toggled yet keeps the layout's own check state and grid visibility.
        Boolean open = expandStates.get(data.getRefKey());
        // Uses the recorded state when there is one, otherwise the state captured from the freshly
        // inflated layout.
        holder.ckList.setChecked(open != null ? open : holder.defaultOpen);
        holder.machineRlv.setVisibility(open != null ? (open ? View.VISIBLE : View.GONE) : holder.defaultVisibility);
        // The new state is recorded by refKey before the grid is changed, so a rebind of this
        // group restores it.
        holder.ckList.setOnClickListener(v -> {
            expandStates.put(data.getRefKey(), holder.ckList.isChecked());
            holder.machineRlv.setVisibility(holder.ckList.isChecked() ? View.VISIBLE : View.GONE);
        });
        // Uses performClick so the box toggles and its own listener runs, the same as a direct
        // tap.
        holder.root.setOnClickListener(v -> {
            if (isSearch) {
                holder.ckList.performClick();
            } else {
                holder.ck.performClick();
            }
        });
        // Checked selects the group's whole child list, stored by reference; unchecked drops the
        // group. Then the child grid is refreshed from the map so its boxes match.
        holder.ck.setOnClickListener( v -> {
            if (holder.ck.isChecked()){
                seleDatas.put(data.getRefKey(),data.getParameterDatas());
            }else {
                seleDatas.remove(data.getRefKey());
            }
            if (paramCallBack != null) {
                paramCallBack.onClickItem("ck",seleDatas);
            }
            adapter.setSeleDatas(seleDatas.get(data.getRefKey()));
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class ViewHorld extends BaseViewHolder {
        LinearLayout root;
        CheckBox ck;
        CheckBox ckList;
        TextView name;
        MyRecyclerView machineRlv;
        /**
         * Captured in the constructor before any bind changes the views, so they keep the layout's
         * own defaults for groups never toggled.
         */
        final boolean defaultOpen;
        final int defaultVisibility;

        public ViewHorld(@NonNull View itemView) {
            super(itemView);
            root = getView(R.id.item_machineBind_root);
            ck = getView(R.id.item_machineBind_ck);
            ckList = getView(R.id.item_machineBind_CkList);
            name = getView(R.id.item_machineBind_name);
            machineRlv = getView(R.id.item_machineBind_machine);
            defaultOpen = ckList.isChecked();
            defaultVisibility = machineRlv.getVisibility();
        }
    }
}
