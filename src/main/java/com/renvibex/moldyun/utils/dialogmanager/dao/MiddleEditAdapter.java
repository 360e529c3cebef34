/*
 * Builds the rows of an editable dialog form from a list of DEditTypeData. Each item's view type
 * picks one row layout: checkbox grids, a time picker, text inputs, plain text, numeric ranges, a
 * tap-to-callback line or a file upload strip. getItemViewType returns the item's own view type,
 * so onCreateViewHolder and onBindViewHolder branch on the same value and each holder cast matches
 * the holder that was created. User edits are written straight back into the DEditTypeData
 * objects, so the caller reads results from the same list it passed to setDatas. The file upload
 * and single-line tap rows pack context into the item's back parameters and pass it to the
 * listener set through setOnClickKeyListener.
 */
package com.renvibex.moldyun.utils.dialogmanager.dao;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.listener.PickerDialogWithClearListener;
import com.bigkoo.pickerview.utils.PickerDialog;
import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.dao.FileAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.callback.OnClickItemKeyListener;
import com.renvibex.moldyun.utils.dialogmanager.param.DEditTypeData;
import com.renvibex.moldyun.utils.dialogmanager.param.DialogParam;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.math.BigDecimal;
import java.util.List;

public class MiddleEditAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private Activity context;
    private List<DEditTypeData> datas;
    /**
     * May stay null; every click handler checks it first and then does nothing.
     */
    private OnClickItemKeyListener keyListener;

    public void setOnClickKeyListener(OnClickItemKeyListener KeyListener) {
        keyListener = KeyListener;
    }

    public MiddleEditAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Stores the list itself, and bound rows write into its items; no change notification is sent
     * here, so the caller triggers a refresh.
     */
    public void setDatas(List<DEditTypeData> datas) {
        this.datas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type selects its own layout and holder. Both range types share RangeVH with
        // different layouts, and any unlisted type falls back to an input row using the 1003
        // layout.
        if (viewType == DialogParam.DMiddleEditType_CheckBox) {
            return new CheckBoxVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1001_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_OneTime) {
            return new OneTimeVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1002_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_EditText) {
            return new InPutVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1004_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_Text) {
            return new TvVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1005_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_Range) {
            return new RangeVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1006_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_OneLineCallBack) {
            return new OneLineCallBackVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1007_layout, null, false));
        } else if (viewType == DialogParam.DMiddleEditType_UpLoadFile) {
            return new FileUpLoadVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1008_layout, null, false));
        } else if (viewType == DialogParam.DTopEditType_Range) {
            return new RangeVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_top_edit_10061_layout, null, false));
        } else {
            return new InPutVH(LayoutInflater.from(context).inflate(R.layout.item_dialog_middle_edit_1003_layout, null, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Branches on the same view type used in onCreateViewHolder, so each cast matches the
        // holder class created for it, and the final branch pairs with the fallback InPutVH.
        DEditTypeData data = datas.get(position);
        if (data.getViewType() == DialogParam.DMiddleEditType_CheckBox) {
            CheckBoxOnBind((CheckBoxVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_OneTime) {
            OneTimeOnBind((OneTimeVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_EditText) {
            inPutBind((InPutVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_Text) {
            tvBind((TvVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_Range || data.getViewType() == DialogParam.DTopEditType_Range) {
            RangeBind((RangeVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_OneLineCallBack) {
            OneLineCallBack((OneLineCallBackVH) holder, position);
        } else if (data.getViewType() == DialogParam.DMiddleEditType_UpLoadFile) {
            FileUpLoad((FileUpLoadVH) holder, position);
        } else {
            inPutBind((InPutVH) holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // A list that was never set yields zero rows, so getItemViewType and binding are never
        // reached with a null list.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).getViewType();
    }

    /**
     * 绑定文件上传布局
     *
     * @param holder
     * @param position
     */
    private void FileUpLoad(MiddleEditAdapter.FileUpLoadVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        // A new FileAdapter is built on every bind and given the item's show-upload flag, its max
        // value (after removeIntegerNull) as the file limit, and its file list.
        FileAdapter adapter = new FileAdapter(context);
        adapter.setShowUpLoad(data.isShowLoad());
        adapter.setMaxNum(StringUtil.removeIntegerNull(data.getMaxValue()));
        adapter.setfileList(data.getDcFiles());
        // Span count 1 with horizontal orientation lays the files out in a single row that scrolls
        // sideways.
        GridLayoutManager manager = new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false);
        holder.upLoadAtt.setLayoutManager(manager);
        holder.upLoadAtt.setAdapter(adapter);
        adapter.setListener((pos, flag) -> {
            if (keyListener != null) {
                // Back parameters are set right before the callback so the receiver finds this
                // row's position, the tapped file position, the inner adapter and the holder;
                // tapping file 2 in row 3 gives {3, 2, adapter, holder}.
                data.setBackParameters(new Object[]{position, pos, adapter, holder});
                keyListener.onClickItem(data.getCallBackKey(), data);


            }
        });
    }

    /**
     * 绑定时间选择布局
     *
     * @param holder
     * @param position
     */
    private void OneTimeOnBind(MiddleEditAdapter.OneTimeVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        holder.time.setText(StringUtil.removeStrNull(data.getSeleValue()));
        holder.timeRoot.setOnClickListener(view -> {
            // Opens the picker with an empty title, seeded with the text currently shown and the
            // item's time format.
            PickerDialog.initTimePickerWithClear("", context, holder.time.getText().toString(), data.getTimeFormat(), new PickerDialogWithClearListener() {
                @Override
                public void clearData() {
                    // Clearing empties both the visible text and the stored value, so the form
                    // result holds no time.
                    holder.time.setText("");
                    data.setSeleValue("");
                }

                @Override
                public void selectData(List dates) {
                    // Only the first selected entry is used, cast to String; a null or empty list
                    // leaves the current value unchanged.
                    if (dates != null && dates.size() > 0) {
                        String selectedTime = (String) dates.get(0);
                        holder.time.setText(selectedTime);
                        data.setSeleValue(selectedTime);
                    }
                }
            }).show();
        });
    }

    /**
     * 绑定单行点击回调布局
     *
     * @param holder
     * @param position
     */
    private void OneLineCallBack(MiddleEditAdapter.OneLineCallBackVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        holder.value.setText(StringUtil.removeStrNull(data.getSeleValue()));
        // A left mark of 0 means no image resource. The GONE branch also stops a recycled holder
        // from keeping the previous row's icon.
        if (data.getLeftMark() != 0) {
            holder.leftMark.setVisibility(View.VISIBLE);
            holder.leftMark.setImageResource(data.getLeftMark());
        } else {
            holder.leftMark.setVisibility(View.GONE);
        }
        holder.root.setOnClickListener(view -> {
            if (keyListener != null) {
                // Position and holder travel with the item so the receiver can update this row,
                // for example through the holder's value text.
                data.setBackParameters(new Object[]{position, holder});
                keyListener.onClickItem(data.getCallBackKey(), data);
            }

        });
    }

    /**
     * 绑定选择子点击绑定布局
     *
     * @param holder
     * @param position
     */
    private void CheckBoxOnBind(MiddleEditAdapter.CheckBoxVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        // Column count comes from the item's line show number; the child adapter gets the whole
        // item and renders its options.
        GridLayoutManager manager = new GridLayoutManager(context, data.getLineShowNum(), GridLayoutManager.VERTICAL, false);
        holder.rlv.setLayoutManager(manager);
        MiddleEdit1001Adapter adapter = new MiddleEdit1001Adapter(context);
        adapter.setData(data);
        holder.rlv.setAdapter(adapter);
    }

    /**
     * 绑定输入框
     *
     * @param holder
     * @param position
     */
    private void inPutBind(MiddleEditAdapter.InPutVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        // A recycled holder's previous watcher is removed before setText. Otherwise, setting this
        // row's value would fire it and write into the other row's item.
        if (holder.watcher != null) {
            holder.inPut.removeTextChangedListener(holder.watcher);
        }
        holder.inPut.setText(StringUtil.removeStrNull(data.getSeleValue()));

        // An input type of 0 leaves the layout's own input type in place.
        if (data.getEditInputType() != 0) {
            holder.inPut.setInputType(data.getEditInputType());
        }
        // Kept on the holder so the next bind of this holder can detach it.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String V = s.toString();
                // Every change is stored first, including empty or partial text, before any
                // numeric check runs.
                data.setSeleValue(V);
                // Text that does not parse as a number, such as "-" or ".", is kept as typed and
                // not checked further. The comparison is against the bound's intValue.
                if (!isNumber(V)) {
                    return;
                }
                // Above the max, the field is replaced with the max. That setText runs this
                // watcher again with the new text, which stores it as the selected value. Example:
                // with max 100, typing 150 puts 100 in both the field and the item.
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMaxValue())
                        && new BigDecimal(V).floatValue() > data.getMaxValue().intValue()) {
                    String value = data.getMaxValue() + "";
                    holder.inPut.setText(value);
                    holder.inPut.setSelection(value.length());
                }
                // Below the min, the field is replaced the same way, but this check still uses the
                // text as typed, not a value the max branch just wrote.
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMinValue())
                        && new BigDecimal(V).floatValue() < data.getMinValue().intValue()) {
                    String value = data.getMinValue() + "";
                    holder.inPut.setText(value);
                    holder.inPut.setSelection(value.length());
                }
                // Runs only when the item sets a digit count. When StringUtil.isDecimalsLimitCount
                // returns true for the typed text, the value is rounded with BigDecimalUtils to
                // that many places, a toast names the count, and the rounded text is written back.
                if (data.getDecimalDigits() != null) {
                    String temp = V;
                    if (temp.isEmpty()) {
                        return;
                    }
                    boolean isDecimal = false;
                    // 验证小数位精度是否正确
                    if (StringUtil.isDecimalsLimitCount(data.getDecimalDigits(), temp)) {
                        isDecimal = true;
                    }
                    if (isDecimal) {
                        BigDecimal BG = new BigDecimal(s.toString());
                        V = BigDecimalUtils.roundToReserveDecimals(data.getDecimalDigits(), BG.doubleValue()) + "";
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_decimalsAtmost).replace("MDB_HintMark", String.valueOf(data.getDecimalDigits())));
                        holder.inPut.setText(V);
                        // The cursor moves to the end so typing continues after the rewritten
                        // text; the rewrite re-enters this watcher with the new text.
                        holder.inPut.setSelection(holder.inPut.getText().toString().length());
                    }
                }
            }
        };
        holder.inPut.addTextChangedListener(holder.watcher);


    }

    /**
     * 绑定普通显示
     *
     * @param holder
     * @param position
     */
    private void tvBind(MiddleEditAdapter.TvVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        holder.content.setText(StringUtil.removeStrNull(data.getSeleValue()));
    }

    /**
     * 绑定范围绑定
     *
     * @param holder
     * @param position
     */
    private void RangeBind(MiddleEditAdapter.RangeVH holder, int position) {
        DEditTypeData data = datas.get(position);
        holder.title.setText(StringUtil.removeStrNull(data.getTitle()));
        // Hints apply only when exactly two are given: the first to the start field, the second to
        // the end field.
        String[] hints = data.getHintValue();
        if (hints != null && hints.length == 2) {
            holder.start.setHint(StringUtil.removeStrNull(hints[0]));
            holder.end.setHint(StringUtil.removeStrNull(hints[1]));
        }
        // Both old watchers are detached before the fields are refilled. This way, rebinding a
        // recycled holder does not write this row's values into the previous row's item.
        if (holder.startWatcher != null) {
            holder.start.removeTextChangedListener(holder.startWatcher);
        }
        if (holder.endWatcher != null) {
            holder.end.removeTextChangedListener(holder.endWatcher);
        }
        // Empty stored values clear the fields, so the hints show.
        if (StringUtil.isNotNUllEmpty(data.getRangeStartValue())) {
            holder.start.setText(data.getRangeStartValue());
        } else {
            holder.start.setText("");
        }
        if (StringUtil.isNotNUllEmpty(data.getRangeEndValue())) {
            holder.end.setText(data.getRangeEndValue());
        } else {
            holder.end.setText("");
        }
        // Both fields share one input type; 0 keeps the layout's type.
        if (data.getEditInputType() != 0) {
            holder.start.setInputType(data.getEditInputType());
            holder.end.setInputType(data.getEditInputType());
        }
        holder.startWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String V = s.toString();
                // The start value is stored on every change, then clamped to the item's min and
                // max as in a single input row, with no decimal handling.
                data.setRangeStartValue(V);
                if (!isNumber(V)) {
                    return;
                }
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMaxValue())
                        && new BigDecimal(V).floatValue() > data.getMaxValue().intValue()) {
                    String value = data.getMaxValue() + "";
                    holder.start.setText(value);
                    holder.start.setSelection(value.length());
                }
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMinValue())
                        && new BigDecimal(V).floatValue() < data.getMinValue().intValue()) {
                    String value = data.getMinValue() + "";
                    holder.start.setText(value);
                    holder.start.setSelection(value.length());
                }
            }
        };
        holder.start.addTextChangedListener(holder.startWatcher);

        holder.endWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String V = s.toString();
                // The end field is stored and clamped on its own, independently of the start
                // field, against the same min and max.
                data.setRangeEndValue(V);
                if (!isNumber(V)) {
                    return;
                }
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMaxValue())
                        && new BigDecimal(V).floatValue() > data.getMaxValue().intValue()) {
                    String value = data.getMaxValue() + "";
                    holder.end.setText(value);
                    holder.end.setSelection(value.length());
                }
                if (StringUtil.isNotNUllEmpty(V) && StringUtil.isNotNUllEmpty(data.getMinValue())
                        && new BigDecimal(V).floatValue() < data.getMinValue().intValue()) {
                    String value = data.getMinValue() + "";
                    holder.end.setText(value);
                    holder.end.setSelection(value.length());
                }
            }
        };
        holder.end.addTextChangedListener(holder.endWatcher);
    }

    /**
     * Parses with BigDecimal, so text such as "1e3" or "-0.5" counts as a number, while empty
     * text, "-" or "." do not.
     */
    private boolean isNumber(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class OneTimeVH extends BaseViewHolder {
        /**
         * Field initializers run after super(itemView), so getView can look up views in the
         * inflated row.
         */
        private TextView title = getView(R.id.item_dialog_Edit_title);
        private LinearLayout timeRoot = getView(R.id.item_dialog_Edit_timeRoot);
        private TextView time = getView(R.id.item_dialog_Edit_time);

        public OneTimeVH(View itemView) {
            super(itemView);
        }
    }

    public class CheckBoxVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Edit_title);
        private RecyclerView rlv = getView(R.id.item_dialog_Edit_rlv);

        public CheckBoxVH(View itemView) {
            super(itemView);
        }
    }

    public class InPutVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Edit_title);
        private EditText inPut = getView(R.id.item_dialog_Edit_inPut);
        /**
         * Watcher from this holder's last bind, kept so the next bind can remove it; null until
         * the first bind.
         */
        private TextWatcher watcher;

        public InPutVH(View itemView) {
            super(itemView);
        }
    }

    public class TvVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Text_title);
        private TextView content = getView(R.id.item_dialog_Text_content);

        public TvVH(View itemView) {
            super(itemView);
        }
    }

    public class RangeVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Text_title);
        private EditText start = getView(R.id.item_dialog_Edit_start);
        private EditText end = getView(R.id.item_dialog_Edit_end);
        /**
         * Watchers from this holder's last bind, one per field, kept so the next bind can remove
         * them before refilling the fields.
         */
        private TextWatcher startWatcher;
        private TextWatcher endWatcher;

        public RangeVH(View itemView) {
            super(itemView);
        }
    }

    public class OneLineCallBackVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Edit_title);
        private LinearLayout root = getView(R.id.item_dialog_Edit_Root);
        private TextView value = getView(R.id.item_dialog_Edit_value);
        private ImageView leftMark = getView(R.id.item_dialog_Edit_LeftMark);


        /**
         * Public, unlike the other fields, so code that receives this holder through the back
         * parameters can reach the value text.
         */
        public TextView getValue() {
            return value;
        }

        public OneLineCallBackVH(View itemView) {
            super(itemView);
        }
    }

    public class FileUpLoadVH extends BaseViewHolder {
        private TextView title = getView(R.id.item_dialog_Text_title);
        private MyRecyclerView upLoadAtt = getView(R.id.item_dialog_upLoadAtt);

        public FileUpLoadVH(View itemView) {
            super(itemView);
        }


    }

}
