/*
 * Shows groups of functions: each row has a checkbox titled with the group name above a nested
 * four-column grid. The grid's entries are built from the group's entries through FunctionUtils
 * and shown by a FunctionXryVAdapter. The checkbox works as a collapse toggle: checked hides the
 * grid. Collapse state lives in checkStatus, keyed by function type, so it survives rebinding and
 * recycling. setDatas resets it.
 */
package com.renvibex.moldyun.main.work.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.base.BaseActivity;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.function.Function;
import com.renvibex.moldyun.main.function.FunctionUtils;
import com.renvibex.moldyun.main.function.bean.BeanFunctionALS;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkFunctionAdapter extends RecyclerView.Adapter<WorkFunctionAdapter.ViewHolder> {
    private List<BeanFunctionALS.DataBeanX> datas;
    private BaseActivity mCxt;
    private FunctionXryVAdapter.FunctionOnClickListener listener;
    /**
     * Maps function type to collapsed; a missing entry means expanded.
     */
    private Map<String,Boolean> checkStatus;
    public WorkFunctionAdapter(BaseActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Creates the map lazily. Since getItemCount is 0 until data is set, binding can only happen
     * after this. Replacing the data forgets every group's collapse state.
     */
    public void setDatas(List<BeanFunctionALS.DataBeanX> datas) {
        this.datas = datas;
        if (null == checkStatus) {
            checkStatus = new HashMap<>();
        }
        checkStatus.clear();
    }
    public void setListener(FunctionXryVAdapter.FunctionOnClickListener listener) {
        this.listener = listener;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_search_work, null, false));
        return holder;
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //配置GridLayoutManager,每行展示4个item
        GridLayoutManager manager = new GridLayoutManager(mCxt, 4, GridLayoutManager.VERTICAL, false);

        // Each bind gives the grid a fresh layout manager and child adapter, replacing whatever a
        // recycled holder had before.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        holder.rv.setLayoutParams(layoutParams);
        holder.rv.setLayoutManager(manager);
        List<Function> list = new ArrayList<>();
        BeanFunctionALS.DataBeanX x = datas.get(position);
        // The listener is set before the stored state is restored below; setChecked does not fire
        // an OnClickListener, so restoring records nothing.
        holder.ck.setOnClickListener(v -> {
            if (null!=x) {
                checkStatus.put(x.getFunctionType(),holder.ck.isChecked());
            }
            // A checked box hides the grid (GONE); an unchecked box shows it.
            holder.rv.setVisibility(holder.ck.isChecked()?View.GONE:View.VISIBLE);
        });
        if (null!=x) {
            List<BeanFunctionALS.DataBeanX.DataBean> data = x.getData();
            holder.ck.setText(StringUtil.removeStrNull(x.getFunctionName()));
            if (null!=data) {
                for (BeanFunctionALS.DataBeanX.DataBean bean:data) {
                    // Each entry becomes a Function, with its icon and name looked up from its
                    // function number.
                    list.add(new Function(FunctionUtils.getIconId(bean.getFunctionNO()),
                            FunctionUtils.getName(bean.getFunctionNO()),bean.getFunctionNO(),bean.getSort(),bean.isHasAccess(),bean.getAccesskey(),bean.getTextColor()));
                }
            }
            Boolean b = checkStatus.get(x.getFunctionType());
            // A group never toggled has no entry, so it starts unchecked with its grid visible.
            holder.ck.setChecked(b==null? false:b);
            holder.rv.setVisibility(holder.ck.isChecked()?View.GONE:View.VISIBLE);
        }
        // When the group is null, the grid gets the empty list.
        FunctionXryVAdapter adapter = new FunctionXryVAdapter(mCxt, list,listener,1);
        //将适配器设置给RecyclerView
        holder.rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return datas!=null?datas.size():0;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * The fields are looked up in initializers, which run after the super constructor has stored
     * the view.
     */
    protected class ViewHolder extends BaseViewHolder {
        CheckBox ck = getView(R.id.itemSearch_work_ck);
        MyRecyclerView rv = getView(R.id.itemSearch_work_rv);
        public ViewHolder(View view) {
            super(view);
        }
    }
}
