/*
 * Binds D-BOM part rows and supports a multi-select mode switched by setOpen. Selection is not
 * held in the adapter but in the store returned by SaveParamUtils.getInstances(), under the
 * DbomBatchAlter key and stored as each part's dbomPartPendingId, so it outlives recycled rows and
 * is shared with any other code reading that key. Outside multi-select, tapping a row starts
 * DbomPartAlterActivity for result with the part and DbomDetailListActivity.checkStatus; inside
 * it, tapping toggles the part's saved id and redraws the list.
 */
package com.renvibex.moldyun.main.cad.dao;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.main.cad.bean.BeanDbomDetailALS;
import com.renvibex.moldyun.main.cad.ui.DbomDetailListActivity;
import com.renvibex.moldyun.main.cad.ui.DbomPartAlterActivity;
import com.renvibex.moldyun.main.service.ConnectService;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.SaveParamUtils;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;

import java.util.List;

public class DbomDetailAdapter extends BaseAdapter {

    private String tag = "DbomDetailAdapter";

    /**
     * Held as an Activity rather than a plain Context because the row click calls
     * startActivityForResult.
     */
    private Activity mCxt;
    private List<BeanDbomDetailALS.DataBean> dataList;
    private boolean isOpen = false;

    public DbomDetailAdapter(Activity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * 是否打开多选
     *
     * @param state
     */
    public void setOpen(boolean state) {
        // Only the flag changes; checkbox visibility and click behavior switch on the next bind,
        // so callers refresh the list after this.
        this.isOpen = state;
    }

    public boolean isOpen() {
        return this.isOpen;
    }

    public void setDataList(List<BeanDbomDetailALS.DataBean> list) {
        dataList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is not asked for rows before setDataList.
        return dataList != null ? dataList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHorld horld;
        if (view == null) {
            view = LayoutInflater.from(mCxt).inflate(R.layout.item_cad_dbom_detail_lv, null, false);
            horld = new ViewHorld(view);
            view.setTag(horld);
        } else {
            horld = (ViewHorld) view.getTag();
        }
        final BeanDbomDetailALS.DataBean data = dataList.get(i);
        // Selection is keyed on this id, not the row position, so a part keeps its checked state
        // if the list is reordered or reloaded.
        final long dbomPartPendingId = data.getDbomPartPendingId();

        final String url = ConnectService.getFileUrl(mCxt, URL_M4.CmmReportDownFile_URL(), data.getImgFileId());
        Logger.v(tag, "url:" + url);
        PicassoaddHeader.with(mCxt).load(url).memoryPolicy(MemoryPolicy.NO_CACHE).networkPolicy(NetworkPolicy.NO_CACHE).error(R.mipmap.logo_rectangle).into(horld.pic);

        horld.dBomPartType.setText(data.getDealWay());
        // mutate() keeps the fixed gray fill from spreading to other views that share the
        // background drawable.
        GradientDrawable drawable = (GradientDrawable) horld.dBomPartType.getBackground().mutate();
        drawable.setColor(Color.parseColor("#999999"));

        horld.fileName.setText(data.getFileName());
        horld.partNo.setText(data.getPartNo());
        horld.workOrder.setText(data.getWorkOrder());
        horld.partTypeName.setText(data.getPartTypeName());
        horld.version.setText(data.getVersion());
        // An empty size hides the label; otherwise the row shows the R.string.specification text,
        // a colon and the size.
        horld.catalogSize.setText(data.getCatalogSize().isEmpty() ? "" : AppUtil.getRessString(R.string.specification) + ":" + data.getCatalogSize());
        horld.quantity.setText(AppUtil.getRessString(R.string.Quantity) + ":" + data.getQuantity());
        // The checkbox shows only in multi-select mode, though its checked state below is
        // refreshed either way.
        horld.sele.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        //是否已经选择该子项
        boolean sele = SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.DbomBatchAlter, dbomPartPendingId);
        horld.sele.setChecked(sele);
        horld.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In multi-select mode a tap flips this part's id in or out of the saved set
                // instead of opening the editor.
                if (isOpen) {
                    if (SaveParamUtils.getInstances().isHasItemId(SaveParamUtils.DbomBatchAlter, dbomPartPendingId)) {
                        SaveParamUtils.getInstances().removeItemId(SaveParamUtils.DbomBatchAlter, dbomPartPendingId);
                    } else {
                        SaveParamUtils.getInstances().saveItemId(SaveParamUtils.DbomBatchAlter, dbomPartPendingId);
                    }
                    // The whole list is redrawn so this row's checkbox is re-read from the saved
                    // set rather than set by hand.
                    notifyDataSetChanged();
                } else {
                    Intent intent = new Intent(mCxt, DbomPartAlterActivity.class);
                    intent.putExtra("paramObject", data);
                    // checkStatus is read from the static field when the row is tapped, not when
                    // it was bound.
                    intent.putExtra("paramIntStatus", DbomDetailListActivity.checkStatus);
                    // Request code 1 marks this launch when its result comes back to the hosting
                    // activity.
                    mCxt.startActivityForResult(intent, 1);
                }
            }
        });
        return view;
    }

    /**
     * Caches one row's child views so lookups run once per inflated view.
     */
    protected class ViewHorld {
        LinearLayout root;
        CheckBox sele;
        RoundImageView pic;
        TextView dBomPartType;
        TextView fileName;
        TextView partNo;
        TextView workOrder;
        TextView partTypeName;
        TextView version;
        TextView catalogSize;
        TextView quantity;

        public ViewHorld(View view) {
            root = (LinearLayout) view.findViewById(R.id.item_dbomDetail_root);
            sele = (CheckBox) view.findViewById(R.id.item_dbomDetail_sele);
            pic = (RoundImageView) view.findViewById(R.id.item_dbomDetail_pic);
            dBomPartType = (TextView) view.findViewById(R.id.item_dbomDetail_dBomPartType);
            fileName = (TextView) view.findViewById(R.id.item_dbomDetail_fileName);
            partNo = (TextView) view.findViewById(R.id.item_dbomDetail_partNo);
            workOrder = (TextView) view.findViewById(R.id.item_dbomDetail_workOrder);
            partTypeName = (TextView) view.findViewById(R.id.item_dbomDetail_partTypeName);
            version = (TextView) view.findViewById(R.id.item_dbomDetail_version);
            catalogSize = (TextView) view.findViewById(R.id.item_dbomDetail_catalogSize);
            quantity = (TextView) view.findViewById(R.id.item_dbomDetail_quantity);
        }
    }
}
