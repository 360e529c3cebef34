/*
 * Shows OtsApplyInputActivity's process list as chips and tracks the selected process in currData.
 * A row counts as complete when its request quantity, pricing rule, metering quantity, required
 * date and delivery address id are all set. Incomplete rows get a plain outline, and complete rows
 * get the check image and a top-bar outline. The row whose process id matches currData is filled
 * and pushed to the activity through setProcessInfo. Row taps go to an external
 * RvOnItemClickListener, and a long-press popup deletes a row and moves the selection.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.dao.RvOnItemClickListener;
import com.renvibex.moldyun.main.outsource.bean.BeanItemApplyPart;
import com.renvibex.moldyun.main.outsource.ui.OtsApplyInputActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.rightmenu.PopupList;

import java.util.ArrayList;
import java.util.List;

public class InputProcessAdapter extends RecyclerView.Adapter<InputProcessAdapter.ViewHolder> {
    /**
     * With no listener set, row taps do nothing.
     */
    public void setRvOnItemClickListener(RvOnItemClickListener listener) {
        this.listener = listener;
    }

    private RvOnItemClickListener listener;
    private OtsApplyInputActivity mCxt;
    private List<BeanItemApplyPart> datas;

    /**
     * Matched against rows by processId, not by reference, so an equal process id in a new list
     * still counts as selected.
     */
    private BeanItemApplyPart currData;

    public void setCurrData(BeanItemApplyPart currData) {
        this.currData = currData;

    }

    public BeanItemApplyPart getCurrData() {
        return currData;
    }

    public InputProcessAdapter(OtsApplyInputActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * A single-row list makes that row the selection. Otherwise currData is left unchanged and may
     * still hold a process from an earlier list. No notification is sent.
     */
    public void setDatas(List<BeanItemApplyPart> datas) {
        this.datas = datas;
        if (null != datas) {
            if (datas.size() == 1) {
                currData = datas.get(0);
            }
        }

    }

    /**
     * Returns null only when no list is set. A position out of range throws
     * IndexOutOfBoundsException from List.get.
     */
    public BeanItemApplyPart getItemData(int pos) {
        if (datas != null) {
            return datas.get(pos);
        }
        return null;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_apply_input_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanItemApplyPart data = datas.get(position);

        holder.process.setText(StringUtil.removeStrNull(data.getProcessName()));//工序名称

        // The fill is reset to white first because holders are recycled. The branches below then
        // set the outline, and the selected branch can override the fill.
        DrawableUtils.changeViewBackgroundDrawable(holder.bgRoot, AppUtil.getRessString(R.color.white));
        // The row is incomplete if any one field is unset. For example, a request quantity of 5
        // and pricing rule 2 with a metering quantity of 0.0 is still incomplete.
        if (!(data.getRequestQuantity() != 0 && data.getPricingRule() != 0 && data.getMeteringQuantity() != 0.0 && StringUtil.isNotNUllEmpty(data.getRequiredDate())
                && data.getDeliveryAddressId() != 0
        )) {//默认color = nocomplete; 未填写完整
            // With nothing selected, the first incomplete row to be bound becomes the selection,
            // so binding order decides which one.
            if (currData == null) {
                currData = data;
            }
            holder.img.setVisibility(View.GONE);
            holder.tag.setVisibility(View.INVISIBLE);
            //文字颜色
            holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
            //背景框
            DrawableUtils.changeViewBackgroundDrawableStroke(holder.bgRoot, AppUtil.getRessString(R.color.line_underline));
        } else {
            holder.img.setVisibility(View.VISIBLE);
            holder.tag.setVisibility(View.INVISIBLE);
            //文字颜色
            holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.top_bar)));
            //背景框
            DrawableUtils.changeViewBackgroundDrawableStroke(holder.bgRoot, AppUtil.getRessString(R.color.top_bar));

        }
        //选择的
        if (null != currData && currData.getProcessId() == data.getProcessId()) {
            holder.img.setVisibility(View.GONE);
            holder.tag.setVisibility(View.VISIBLE);

            mCxt.setProcessInfo(data);
            //文字颜色
            holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
            //背景
            DrawableUtils.changeViewBackgroundDrawableStroke(holder.bgRoot, AppUtil.getRessString(R.color.top_bar));
            DrawableUtils.changeViewBackgroundDrawable(holder.bgRoot, AppUtil.getRessString(R.color.top_bar));
        }
        // Passes the holder, the item and the position captured at bind time.
        holder.root.setOnClickListener(v -> {
            if (null != listener) {
                listener.OnItemClick(holder, data, position);
            }
        });
        // A new single-entry popup is bound to the row on every bind.
        PopupList list = new PopupList(mCxt);
        ArrayList<String> strings = new ArrayList<>();
        strings.add("删除");
        list.bind(holder.root, strings, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {

                // Returning true lets the popup open for every row.
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                // Removes the row by object. If it was the selected one, the selection moves to
                // the first remaining row, or to null when none remain. An empty list hides the
                // activity's process editor root.
                datas.remove(data);
                if (null != currData && currData.getProcessId() == data.getProcessId()) {
                    currData = datas.isEmpty() ? null : datas.get(0);
                }
                notifyDataSetChanged();

                if (datas.size() == 0) {
                    mCxt.getmProcessEdRoot().setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    protected class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bgRoot;
        ImageView tag, img;
        TextView process;
        RelativeLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            tag = itemView.findViewById(R.id.item_otsApplyInput_tag);
            img = itemView.findViewById(R.id.item_otsApplyInput_img);
            process = itemView.findViewById(R.id.item_otsApplyInput_process);
            bgRoot = itemView.findViewById(R.id.item_otsApplyInput_root);
            root = itemView.findViewById(R.id.item_otsApplyInput);
        }
    }
}
