/*
 * Renders each process step of an in/out record as a label whose stroke and text color come from a
 * status enum resolved from four fields of the step, and lets the user move one highlight between
 * steps. The selection lives in three fields that change together: lastData (the selected bean),
 * lastStatus (its resolved status, kept so the old row can be restored without resolving it again)
 * and seleHolder (the holder showing it). setLastData presets the selection, and the row whose
 * bean equals it is highlighted when bound. Later clicks restyle the new and old holders directly
 * and report the bean to the registered callback.
 */
package com.renvibex.moldyun.main.tooling.dao;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.tooling.bean.BeanIncomeShipmentALS;
import com.renvibex.moldyun.main.tooling.ui.make.IncomeShipmentActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.DrawableUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.MfEnum;

import java.util.List;

/**
 * 入库单的工序
 */
public class IncomeShipmentProcessAdapter extends RecyclerView.Adapter<IncomeShipmentProcessAdapter.ViewHolder> {

    private IncomeShipmentActivity mCxt;

    private List<BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean> datas;
    // 避免查询，记录最近点击的工序状态信息
    private MfEnum.MfIncomeShipmentStatus lastStatus;
    // 记录当前选中的对象
    private ViewHolder seleHolder;
    private OnClickWithParamCallBack listener;

    /**
     * Currently selected step, matched against each bound bean with equals; while it is null, the
     * first clicked row becomes the selection.
     */
    private BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean lastData;

    public void setOnClickWithParamCallBack(OnClickWithParamCallBack listener) {
        this.listener = listener;
    }

    public IncomeShipmentProcessAdapter(IncomeShipmentActivity mCxt) {
        this.mCxt = mCxt;
    }

    public void setDatas(List<BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean> datas) {
        this.datas = datas;
    }

    public void setLastData(BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean lastData) {
        this.lastData = lastData;
        // lastData must not be null here, because its getters are called directly; resolving the
        // status now gives a later click a color to restore the old row with.
        lastStatus = MfEnum.MfIncomeShipmentStatus.getInstanceByStatus(lastData.getStatus(), lastData.getCappStatus(), lastData.getInoutStatus(), lastData.getForceOutingFlag());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_mf_income_shipment_process_layout, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        BeanIncomeShipmentALS.DataBean.SchInOutDataVOListBean bean = datas.get(i);
        // 工序名称赋值：工序名称_阶段名称
        holder.process.setText(StringUtil.removeStrNull(bean.getProcessName()) + (StringUtil.isNotNUllEmpty(bean.getPhaseName()) ? "_" + bean.getPhaseName() : ""));
        // 标记线
        holder.tag.setVisibility(View.INVISIBLE);
        // 获取枚举
        MfEnum.MfIncomeShipmentStatus instanceByStatus = MfEnum.MfIncomeShipmentStatus.getInstanceByStatus(bean.getStatus(), bean.getCappStatus(), bean.getInoutStatus(), bean.getForceOutingFlag());
        // 设置颜色
        DrawableUtils.changeViewBackgroundDrawableStroke(holder.process, instanceByStatus.getColor());
        // Every bind first applies the unselected look (white fill, status-colored stroke and
        // text, hidden tag), because RecyclerView reuses holders and a reused holder could still
        // show the highlight of its previous row.
        DrawableUtils.changeViewBackgroundDrawable(holder.process, AppUtil.getRessString(R.color.text_white));
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so each
        // status color must be in a form it accepts, such as #RRGGBB.
        holder.process.setTextColor(Color.parseColor(instanceByStatus.getColor()));
        // 默认选择
        if (lastData != null && lastData.equals(bean)) {
            DrawableUtils.changeViewBackgroundDrawable(holder.process, instanceByStatus.getColor());
            holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
            holder.tag.setVisibility(View.VISIBLE);
            lastStatus = instanceByStatus;
            // Binding the selected row points seleHolder at this holder, so a later click restores
            // the holder that actually shows the highlight.
            seleHolder = holder;
            holder.tag.setBackgroundColor(Color.parseColor(instanceByStatus.getColor()));
        }

        holder.root.setOnClickListener((view) -> {
            // 点击已选中的工序时不处理
            if (lastData != null && lastData.equals(bean)) {
                return;
            }
            // 已有选中项且点击的不是它：选中当前，恢复上一个
            if (lastData != null && seleHolder != null && !lastData.equals(bean)) {
                // 选择当前
                DrawableUtils.changeViewBackgroundDrawable(holder.process, instanceByStatus.getColor());
                holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
                holder.tag.setVisibility(View.VISIBLE);
                holder.tag.setBackgroundColor(Color.parseColor(instanceByStatus.getColor()));
                // 恢复上一个
                if (seleHolder != holder) {
                    // The old holder is restored with lastStatus before that field is overwritten
                    // below; when seleHolder is this same holder, reused for the new row, the
                    // restore is skipped so the new highlight stays.
                    DrawableUtils.changeViewBackgroundDrawableStroke(seleHolder.process, lastStatus.getColor());
                    DrawableUtils.changeViewBackgroundDrawable(seleHolder.process, AppUtil.getRessString(R.color.text_white));
                    seleHolder.tag.setVisibility(View.INVISIBLE);
                    seleHolder.tag.setBackgroundColor(Color.parseColor(lastStatus.getColor()));
                    seleHolder.process.setTextColor(Color.parseColor(lastStatus.getColor()));
                }
                // 交换状态
                lastData = bean;
                // All three fields switch together; if only lastData changed, the next click would
                // restore the wrong holder or color.
                lastStatus = instanceByStatus;
                seleHolder = holder;
                // 回调
                if (listener != null) {
                    // The callback gets 1 as its first argument plus the bean and holder, and is
                    // skipped when no listener is registered.
                    listener.onClick(1, bean, holder);
                }
            } else {
                // 第一次选择（尚无选中数据）
                if (lastData == null || seleHolder != null) {
                    // 选择当前
                    DrawableUtils.changeViewBackgroundDrawable(holder.process, instanceByStatus.getColor());
                    // This branch runs only when lastData is null, so there is no previous holder
                    // to restore; if lastData is preset but its row was never bound, seleHolder
                    // stays null and the click changes nothing.
                    holder.process.setTextColor(Color.parseColor(AppUtil.getRessString(R.color.text_white)));
                    holder.tag.setVisibility(View.VISIBLE);
                    lastData = bean;
                    lastStatus = instanceByStatus;
                    seleHolder = holder;
                    holder.tag.setBackgroundColor(Color.parseColor(instanceByStatus.getColor()));
                    // 回调
                    if (listener != null) {
                        listener.onClick(1, bean, holder);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return datas == null ? 0 : datas.size();
    }

    public class ViewHolder extends BaseViewHolder {

        // 直线
        ImageView tag;
        // 工序
        TextView process;

        RelativeLayout root;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tag = getView(R.id.item_incomeShipmentProcess_tag);
            process = getView(R.id.item_incomeShipmentProcess);
            root = getView(R.id.item_incomeShipmentProcess_root);
        }
    }
}
