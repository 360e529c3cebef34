/*
 * Binds name/value rows on a product-schedule detail screen from one of two lists, either part
 * entries or section entries. The activity hands over a list through a setter, and getItemCount
 * and onBindViewHolder both choose the same source. The part list always wins when it is set, and
 * the section list is used only when there is no part list. Parts show their quantity and sections
 * show their display value, both passed through StringUtil.removeNull.
 */
package com.renvibex.moldyun.main.report.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.report.bean.BeanProductsDetailsALS;
import com.renvibex.moldyun.main.report.ui.ProductScheduleDetailActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.List;

public class ProductScheduleInfoAdapter extends RecyclerView.Adapter<ProductScheduleInfoAdapter.ViewHolder> {

    private List<BeanProductsDetailsALS.Data.PartInfo>partDatas;
    private List<BeanProductsDetailsALS.Data.SectionInfo>sectionDatas;
    /**
     * The owning activity also serves as the context for inflating item views.
     */
    private ProductScheduleDetailActivity mCxt;

    public ProductScheduleInfoAdapter(ProductScheduleDetailActivity ctx) {
        this.mCxt=ctx;
    }

    /**
     * Only stores the list. Rows refresh only after the adapter is notified. A non-null part list
     * hides any section list.
     */
    public void setPartDatas(List<BeanProductsDetailsALS.Data.PartInfo> partDatas) {
        this.partDatas = partDatas;
    }

    public void setSectionDatas(List<BeanProductsDetailsALS.Data.SectionInfo> sectionDatas) {
        this.sectionDatas = sectionDatas;
    }

    /**
     * Inflates against the parent without attaching, so the item keeps the RecyclerView's layout
     * params.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_report_product_schedule_detail_layout,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        //有可能属于部件 也有可能属于部门
        if(partDatas!=null){
            BeanProductsDetailsALS.Data.PartInfo data=partDatas.get(position);
            holder.title.setText(StringUtil.removeNull(data.getName()));
            // The empty-string prefix makes the value go to setText as text.
            holder.value.setText(""+StringUtil.removeNull(data.getQuantity()));
        }else if(sectionDatas!=null){
            BeanProductsDetailsALS.Data.SectionInfo data=sectionDatas.get(position);
            holder.title.setText(StringUtil.removeNull(data.getName()));
            holder.value.setText(StringUtil.removeNull(data.getShowValue()));
        }
    }

    @Override
    public int getItemCount() {
        // Zero when both lists are null. Otherwise it uses the size of the part list if present,
        // or else the section list, matching the choice made in onBindViewHolder.
        return partDatas==null&&sectionDatas==null?0:partDatas!=null?partDatas.size():sectionDatas.size();
    }

    /**
     * Holds the title and value views of one row, looked up once through BaseViewHolder.getView.
     */
    public class ViewHolder extends BaseViewHolder{

        private TextView title,value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title=getView(R.id.item_report_psd_title);
            value=getView(R.id.item_report_psd_value);
        }
    }
}
