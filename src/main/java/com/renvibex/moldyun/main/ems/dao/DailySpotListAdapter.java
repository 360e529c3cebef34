/*
 * Binds each daily spot-check item of a DailySpotListActivity into a card that either shows a
 * recorded result or lets the user pick one and type a reading, an anomaly record and an anomaly
 * handling note. Edits are written straight back into the DataBean objects held in datas, so the
 * activity reads the entered values through getDatas. Whether a card is open for editing depends
 * on the bean's isEdit flag and its spot result code, and that code also decides which of the
 * reading, record and handling sections show. Each card also hosts two horizontal file strips
 * whose taps are forwarded, with the bean and holder, to the OnClickWithParamCallBack.
 */
package com.renvibex.moldyun.main.ems.dao;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.main.ems.bean.BeanDailySpotListALS;
import com.renvibex.moldyun.main.ems.ui.DailySpotListActivity;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.ListenerUtils;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.EmsEnum;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class DailySpotListAdapter extends RecyclerView.Adapter<com.renvibex.moldyun.main.ems.dao.DailySpotListAdapter.ViewHolder> {
    private DailySpotListActivity mCxt;
    private List<BeanDailySpotListALS.DataBean> datas;

    /**
     * Receives taps from either file strip; it may stay null, in which case taps do nothing.
     */
    private OnClickWithParamCallBack clickWithParamCallBack;

    public void setClickWithParamCallBack(OnClickWithParamCallBack clickWithParamCallBack) {
        this.clickWithParamCallBack = clickWithParamCallBack;
    }

    public DailySpotListAdapter(DailySpotListActivity mCxt) {
        this.mCxt = mCxt;
    }

    /**
     * Replaces the list without notifying the RecyclerView, so the caller must refresh the adapter
     * after calling it.
     */
    public void setDatas(List<BeanDailySpotListALS.DataBean> datas) {
        this.datas = datas;
    }

    public List<BeanDailySpotListALS.DataBean> getDatas() {
        return datas;
    }

    @Override
    public com.renvibex.moldyun.main.ems.dao.DailySpotListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new com.renvibex.moldyun.main.ems.dao.DailySpotListAdapter.ViewHolder(LayoutInflater.from(mCxt).inflate(R.layout.item_ems_daily_spot_list, parent, false));
    }

    @Override
    public void onBindViewHolder(com.renvibex.moldyun.main.ems.dao.DailySpotListAdapter.ViewHolder holder, int position) {
        BeanDailySpotListALS.DataBean data = datas.get(position);

        holder.mSpotPosition.setText(StringUtil.removeStrNull(data.getSpotPositon()));
        holder.mSpotCycle.setText(StringUtil.removeStrNull(data.getSpotPeriod()));
//        点检内容
        holder.mSpotContent.setText(StringUtil.removeStrNull(data.getSpotContent()));
//        点检条件
        holder.mSpotConditions.setText(StringUtil.removeStrNull(data.getSpotCondition()));
//        点检方法
        holder.mSpotMethod.setText(StringUtil.removeStrNull(data.getSpotMethod()));
//        判定基准
        holder.mBenchmark.setText(StringUtil.removeStrNull(data.getBenchmark()));
//        点检结果
        holder.mSpotResult_rg.setVisibility(data.isEdit() || data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode() ? View.VISIBLE : View.GONE);
        // A card counts as open when isEdit is set or the result is 0 or MachineSpotResult.未点检. An
        // open card shows the radio group and hides the result text, and a closed card does the
        // reverse.
        holder.mSpotResult.setVisibility(data.isEdit() || data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode() ? View.GONE : View.VISIBLE);
        if (holder.mSpotResult.getVisibility() == View.VISIBLE) {
            // Only a closed card has a stored result to name, so the enum lookup runs only when
            // the text is visible.
            holder.mSpotResult.setText(EmsEnum.MachineSpotResult.getSpotResult(data.getSpotResult()).getName());
        }
//        点检读数，编辑中可编辑
        setEditChangeLis(holder.mSpotReadingEd, holder.mSpotReadingNum, data, 1);
        holder.mSpotReading.setText(StringUtil.removeStrNull(data.getSpotReading()));
        // The read-only reading text is shown for closed cards, while the editor root is shown for
        // open ones.
        holder.mSpotReading.setVisibility(data.isEdit() || data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode() ? View.GONE : View.VISIBLE);
        holder.mSpotReadingEdRoot.setVisibility(data.isEdit() || data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode() ? View.VISIBLE : View.GONE);
        // The whole reading section stays hidden until a result other than 0 or 未点检 exists. For
        // example, an unchecked item with result 0 hides it even while open, and it appears once a
        // radio button sets a result.
        holder.mSpotReadingRoot.setVisibility(data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode() ? View.GONE : View.VISIBLE);
//        异常记录，编辑中可编辑
        setEditChangeLis(holder.mAnomalyRecord, holder.mAnomalyRecordNum, data, 2);
        // The watcher added just above is already attached, so this setText fires it, updating the
        // counter to the bound text's length and writing the same text back to the bean.
        holder.mAnomalyRecord.setText(StringUtil.removeStrNull(data.getAbnormalRecord()));
//        异常处理，编辑中可编辑
        setEditChangeLis(holder.mAnomalyHandling, holder.mAnomalyHandlingNum, data, 3);
        holder.mAnomalyHandling.setText(StringUtil.removeStrNull(data.getAbnormalTreatment()));
        // Result codes pick the anomaly sections: 正常 hides both, 调整 shows both, and 维修 shows only
        // the record; any other code also hides the reading section. For example, a closed 维修 item
        // shows its result name, reading text and anomaly record, but no handling field.
        if (data.getSpotResult() == EmsEnum.MachineSpotResult.正常.getCode()) {
            holder.mAnomalyRecordRoot.setVisibility(View.GONE);
            holder.mAnomalyHandlingRoot.setVisibility(View.GONE);
        } else if (data.getSpotResult() == EmsEnum.MachineSpotResult.调整.getCode()) {
            holder.mAnomalyRecordRoot.setVisibility(View.VISIBLE);
            holder.mAnomalyHandlingRoot.setVisibility(View.VISIBLE);
        } else if (data.getSpotResult() == EmsEnum.MachineSpotResult.维修.getCode()) {
            holder.mAnomalyRecordRoot.setVisibility(View.VISIBLE);
            holder.mAnomalyHandlingRoot.setVisibility(View.GONE);
        } else {
            holder.mSpotReadingRoot.setVisibility(View.GONE);
            holder.mAnomalyRecordRoot.setVisibility(View.GONE);
            holder.mAnomalyHandlingRoot.setVisibility(View.GONE);
        }

        // Upload strip over the bean's dcFileList, capped at 5 files; a one-span horizontal
        // GridLayoutManager lays the files out in a single row.
        holder.mFileAdapter = new FileAdapter(mCxt, data.getDcFileList());
        holder.mFileAdapter.setMaxNum(5);
        GridLayoutManager manager = new GridLayoutManager(mCxt, 1, GridLayoutManager.HORIZONTAL, false);
        holder.mUpLoadAtt.setLayoutManager(manager);
        holder.mUpLoadAtt.setAdapter(holder.mFileAdapter);
        holder.mFileAdapter.notifyDataSetChanged();

        // Reference strip over the spot item's own files, with the upload entry turned off by
        // setShowUpLoad(false).
        holder.mFileAdapterReference = new FileAdapter(mCxt, data.getDcFileListSpotItem());
        GridLayoutManager manager1 = new GridLayoutManager(mCxt, 1, GridLayoutManager.HORIZONTAL, false);
        holder.mReferenceAtt.setLayoutManager(manager1);
        holder.mFileAdapterReference.setShowUpLoad(false);
        holder.mReferenceAtt.setAdapter(holder.mFileAdapterReference);
        holder.mFileAdapterReference.notifyDataSetChanged();
        // Both strips report through the same callback, so fileType is set on the holder first (0
        // for the upload strip, 1 for the reference strip) for the receiver to tell them apart.
        holder.mFileAdapter.setListener(((ii, viewhodler) -> {
            holder.fileType = 0;
            if (clickWithParamCallBack != null) {
                clickWithParamCallBack.onClick(ii, data, holder);
            }
        }));
        holder.mFileAdapterReference.setListener(((ii, viewhodler) -> {
            holder.fileType = 1;
            if (clickWithParamCallBack != null) {
                clickWithParamCallBack.onClick(ii, data, holder);
            }
        }));
        // Resets the group before restoring the saved choice. An already attached listener
        // receives -1 here, which matches no branch and changes nothing.
        holder.mSpotResult_rg.clearCheck();
        if (data.isEdit() || data.getSpotResult() == 0 || data.getSpotResult() == EmsEnum.MachineSpotResult.未点检.getCode()) {
            // The picker is wired while the result is unset or being edited. Picking a button sets isEdit,
            // which keeps the group visible on later binds.
            holder.mSpotResult_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Each branch stores the chosen code and re-applies the same section
                    // visibility that binding uses for that code, so the card updates without a
                    // rebind.
                    if (checkedId == R.id.item_ems_dsl_spotResult_normal) {
                        data.setEdit(true);
                        data.setSpotResult(EmsEnum.MachineSpotResult.正常.getCode());
                        holder.mSpotReadingRoot.setVisibility(View.VISIBLE);
                        holder.mAnomalyRecordRoot.setVisibility(View.GONE);
                        holder.mAnomalyHandlingRoot.setVisibility(View.GONE);
                    } else if (checkedId == R.id.item_ems_dsl_spotResult_adjust) {
                        data.setEdit(true);
                        data.setSpotResult(EmsEnum.MachineSpotResult.调整.getCode());
                        holder.mSpotReadingRoot.setVisibility(View.VISIBLE);
                        holder.mAnomalyRecordRoot.setVisibility(View.VISIBLE);
                        holder.mAnomalyHandlingRoot.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.item_ems_dsl_spotResult_maintenance) {
                        data.setEdit(true);
                        data.setSpotResult(EmsEnum.MachineSpotResult.维修.getCode());
                        holder.mSpotReadingRoot.setVisibility(View.VISIBLE);
                        holder.mAnomalyRecordRoot.setVisibility(View.VISIBLE);
                        holder.mAnomalyHandlingRoot.setVisibility(View.GONE);

                    }
                }
            });
        }

        // Restores the stored choice only for items being edited. check() fires the listener set
        // above, which writes back the same code and re-applies visibility, so this step can run
        // on every bind.
        if (data.getSpotResult() == EmsEnum.MachineSpotResult.正常.getCode() && data.isEdit()) {
            holder.mSpotResult_rg.check(R.id.item_ems_dsl_spotResult_normal);
        } else if (data.getSpotResult() == EmsEnum.MachineSpotResult.调整.getCode() && data.isEdit()) {
            holder.mSpotResult_rg.check(R.id.item_ems_dsl_spotResult_adjust);
        } else if (data.getSpotResult() == EmsEnum.MachineSpotResult.维修.getCode() && data.isEdit()) {
            holder.mSpotResult_rg.check(R.id.item_ems_dsl_spotResult_maintenance);
        }
        // Keeps the bean in step with each editor, so the typed values stay available through
        // getDatas after the card scrolls away.
        ListenerUtils.addTextChangedListener(holder.mSpotReadingEd, editable -> {
            data.setSpotReading(editable.toString());
        });

        ListenerUtils.addTextChangedListener(holder.mAnomalyRecord, editable -> {
            data.setAbnormalRecord(editable.toString());
        });
        ListenerUtils.addTextChangedListener(holder.mAnomalyHandling, editable -> {
            data.setAbnormalTreatment(editable.toString());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only reuses a holder for the
        // position it was created for. Listeners bound to one bean are therefore not moved onto
        // another.
        return position;
    }

    /**
     * Attaches a watcher that shows the text length against 225 and copies the text into the field
     * chosen by type: 1 for reading, 2 for anomaly record, 3 for anomaly handling; any other type
     * only updates the counter. For example, 12 characters with type 2 show 12/225 and set the
     * abnormal record.
     */
    private void setEditChangeLis(EditText ed, TextView num, BeanDailySpotListALS.DataBean data, int type) {
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                num.setText(s.length() + "/225");
                if (type == 1) {
                    data.setSpotReading(s.toString());
                } else if (type == 2) {
                    data.setAbnormalRecord(s.toString());
                } else if (type == 3) {
                    data.setAbnormalTreatment(s.toString());
                }
            }
        });
    }

    /**
     * Views are looked up in field initializers, which run after super(itemView) has stored the
     * item view, so getView can find them.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView mSpotPosition = getView(R.id.item_ems_dsl_SpotPosition);
        TextView mSpotCycle = getView(R.id.item_ems_dsl_SpotCycle);
        TextView mSpotContent = getView(R.id.item_ems_dsl_SpotContent);
        TextView mSpotConditions = getView(R.id.item_ems_dsl_SpotConditions);
        TextView mSpotMethod = getView(R.id.item_ems_dsl_SpotMethod);
        TextView mBenchmark = getView(R.id.item_ems_dsl_benchmark);
        RadioGroup mSpotResult_rg = getView(R.id.item_ems_dsl_spotResult_rg);
        TextView mSpotResult = getView(R.id.item_ems_dsl_spotResult);
        LinearLayout mSpotReadingRoot = getView(R.id.item_ems_dsl_SpotReadingRoot);
        LinearLayout mSpotReadingEdRoot = getView(R.id.item_ems_dsl_SpotReadingEditRoot);
        TextView mSpotReading = getView(R.id.item_ems_dsl_SpotReading);
        EditText mSpotReadingEd = getView(R.id.item_ems_dsl_SpotReadingEd);
        TextView mSpotReadingNum = getView(R.id.item_ems_dsl_SpotReadingNum);
        LinearLayout mAnomalyRecordRoot = getView(R.id.item_ems_dsl_AnomalyRecordRoot);
        EditText mAnomalyRecord = getView(R.id.item_ems_dsl_AnomalyRecord);
        TextView mAnomalyRecordNum = getView(R.id.item_ems_dsl_AnomalyRecordNum);
        LinearLayout mAnomalyHandlingRoot = getView(R.id.item_ems_dsl_AnomalyHandlingRoot);
        EditText mAnomalyHandling = getView(R.id.item_ems_dsl_AnomalyHandling);
        TextView mAnomalyHandlingNum = getView(R.id.item_ems_dsl_AnomalyHandlingNum);
        LinearLayout mUpLoadAttRoot = getView(R.id.item_ems_dsl_upLoadAttRoot);
        MyRecyclerView mUpLoadAtt = getView(R.id.item_ems_dsl_upLoadAtt);
        MyRecyclerView mReferenceAtt = getView(R.id.item_ems_dsl_spotResult_ReferenceAtt);
        /**
         * Both are recreated on every bind for the current bean's file lists.
         */
        public FileAdapter mFileAdapter, mFileAdapterReference;
        /**
         * Set to 0 or 1 by the file-strip listeners just before the callback runs.
         */
        public int fileType;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
