/*
 * Edits the activity's KDBits tool entries, binding name, type, quantity and return flag per row
 * and writing edits straight back into the DataBean items. The constructor loads picker styling
 * from a local op_audit_cycle_style.json through FastJsonUtils. The type is picked in a one-column
 * OptionsPickerView filled from OtsEnum.KDBitsTools. Deleting a row with an attachment id posts a
 * BeanKDbitsDetele request and removes the row only when the response code equals
 * Global.JSON_NET_SUCC. Rows without an id are removed locally at once.
 */
package com.renvibex.moldyun.main.outsource.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.bean.BeanData;
import com.bigkoo.pickerview.bean.BeanOptions;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.outsource.bean.BeanKDBitsToolALS;
import com.renvibex.moldyun.main.outsource.bean.BeanKDbitsDetele;
import com.renvibex.moldyun.main.outsource.ui.KDBitsToolActivity;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.enumUtils.OtsEnum;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;
import com.renvibex.moldyun.view.customview.InPutNumView;
import com.renvibex.moldyun.view.customview.OnOffCheckBox;
import com.renvibex.moldyun.view.customview.TextViewItem;

import java.util.ArrayList;
import java.util.List;

public class KDBitsToolAdapter extends RecyclerView.Adapter<KDBitsToolAdapter.ViewHolder> {
    private KDBitsToolActivity mCxt;

    public KDBitsToolAdapter(KDBitsToolActivity mCxt) {
        this.mCxt = mCxt;
        // If the file is missing or has no data, options stays null, and initKDBitsType then skips
        // setting the title.
        BeanOptions opAuditCycleStyle = FastJsonUtils.getLocalSingleBean(mCxt, "op_audit_cycle_style.json", BeanOptions.class);
        if (opAuditCycleStyle != null) {
            if (opAuditCycleStyle.getData() != null) {
                options = opAuditCycleStyle.getData();
            }
        }
    }

    private List<BeanKDBitsToolALS.DataBean> datas;

    public void setDatas(List<BeanKDBitsToolALS.DataBean> dataBeans) {
        this.datas = dataBeans;
    }

    public List<BeanKDBitsToolALS.DataBean> getDatas() {
        return datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mCxt).inflate(R.layout.item_ots_kdbits_tool_layout, null, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Numbering starts at 1, so position 0 shows the ots_KDBitsTool string followed by "1".
        holder.title.setText(AppUtil.getRessString(R.string.ots_KDBitsTool) + (position + 1));
        BeanKDBitsToolALS.DataBean data = datas.get(position);
        // boundData is cleared before the fields are filled, so text watchers fired by setTextEd
        // or setEdValue see null and do not write these values into the item bound before.
        holder.boundData = null;
        holder.name.setTextEd(StringUtil.removeStrNull(data.getAttachmentName()));
        // An attachmentType with no matching enum entry shows an empty type.
        OtsEnum.KDBitsTools kdBitsTools = OtsEnum.KDBitsTools.getKDBitsTools(data.attachmentType);
        if (kdBitsTools != null) {
            holder.type.setText(kdBitsTools.getName());
        } else {
            holder.type.setText("");
        }
        holder.num.setEdValue(StringUtil.removeStrNull(data.getAttachmentQuantity()));
        // A backFlag of 1 shows as checked. Any other value shows as unchecked.
        holder.back.setChecked(data.getBackFlag() == 1);
        holder.boundData = data;
        // The name and quantity watchers are attached only once per holder. They write to
        // boundData, so a recycled holder updates whichever item it currently shows.
        if (!holder.listenersAdded) {
            ListenerUtils.addTextChangedListener(holder.name.getValueEd(), s -> {
                if (holder.boundData != null) {
                    holder.boundData.setAttachmentName(StringUtil.removeStrNull(s.toString()));
                }
            });
        }
        // The type, back and delete listeners are replaced on each bind and capture this row's
        // item directly.
        holder.type.setTextViewItemListener(view -> {
            initKDBitsType(data, holder.type);
        });
        if (!holder.listenersAdded) {
            holder.listenersAdded = true;
            // The shown value is parsed with Float.valueOf, which throws NumberFormatException for
            // non-numeric text, before trimZero formats it back into the item.
            holder.num.addTextChangedListener(editable -> {
                if (holder.boundData != null) {
                    holder.boundData.setAttachmentQuantity(BigDecimalUtils.trimZero(Float.valueOf(holder.num.getShowValue())));
                }
            });
        }

        holder.back.setOnClickListener(view -> {
            data.setBackFlag(holder.back.isChecked() ? 1 : 0);
        });
        holder.delete.setOnClickListener(view -> {
            // A row that was saved (it has an attachment id) is deleted on the server first. An
            // unsaved row is removed at the position captured when it was bound.
            if (StringUtil.isNotNUllEmpty(data.getAttachmentId())) {
                deleteData(data);
            } else {
                datas.remove(position);
                notifyDataSetChanged();
            }

        });
    }

    /**
     * desc:删除数据
     */
    private void deleteData(BeanKDBitsToolALS.DataBean data) {
        DialogManger.showLoadingDialog(mCxt);
        BeanKDbitsDetele deteleBean = new BeanKDbitsDetele();
        deteleBean.attachmentIds = data.getAttachmentId();
        deteleBean.purchaseId = data.getPurchaseId();
        Vollytools.getInstance(mCxt).JsonPost(deteleBean, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                DialogManger.dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response) {
                DialogManger.dismissLoadingDialog();
                try {
                    // Removes by object rather than by position, so the right row goes even if the
                    // list changed while the request was pending.
                    if (FastJsonUtils.getIntCode(response) == Global.JSON_NET_SUCC) {
                        datas.remove(data);
                        notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    //类型选择器
    private OptionsPickerView mPvType;
    /**
     * Filled once from OtsEnum.KDBitsTools on the first type pick and reused afterwards.
     */
    private List<BeanData> mPvTypeData;
    private BeanOptions.DataBean options;

    private void initKDBitsType(BeanKDBitsToolALS.DataBean inDataP, TextViewItem type) {
        if (mPvTypeData == null) {
            mPvTypeData = new ArrayList<BeanData>();
            mPvTypeData = OtsEnum.KDBitsTools.getKDBitsTools();
        }
        if (mPvTypeData == null) {
            return;
        }
        // The shared options object gets its title cleared before each picker is built.
        if (options != null) {
            options.setTitleText("");
        }
        mPvType = PickerDialog.initOneOptionPicker(mCxt, options,
                mPvTypeData,
                new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(List<String> types) {
                        // The picker result is read as [display text, type code]. The code is
                        // converted with stringToInt and stored on the item, and the text is
                        // shown. Results with fewer than two entries are ignored.
                        if (types != null) {
                            if (types.size() > 1) {
                                inDataP.setAttachmentType(StringUtil.stringToInt(types.get(1)));
                                type.setText(types.get(0));
                            }
                        }
                    }
                });
        mPvType.show();


    }

    protected class ViewHolder extends BaseViewHolder {
        TextView title;//第 1 个 KD特殊刀具
        TextViewItem name;//名称
        TextViewItem type;// 类型
        InPutNumView num;// 需求数
        OnOffCheckBox back;//  退回标记
        ImageView delete;
        /**
         * The item this holder currently shows. The once-attached text watchers write to it, and
         * it is null while fields are being filled.
         */
        BeanKDBitsToolALS.DataBean boundData;
        /**
         * Set after the first bind so the text watchers are not stacked on recycled holders.
         */
        boolean listenersAdded;

        public ViewHolder(View itemView) {
            super(itemView);
            title = getView(R.id.item_ots_kdbitsTools);
            name = getView(R.id.item_ots_kdbitsToolsName);
            type = getView(R.id.item_ots_kdbitsToolsType);
            num = getView(R.id.item_ots_kdbitsToolsNum);
            back = getView(R.id.item_ots_kdbitsToolsBack);
            delete = getView(R.id.item_ots_kdbitsToolsDelete);
        }
    }
}
