/*
 * Builds the rows of a header list from a list of BaseHeaderData, choosing a layout for each row
 * from an entry's view type and filling it with that entry's title, value, marks, colours and
 * enabled state. Edits and clicks are written back into the entry and then passed to the monitor
 * set by setMonitor. The title row reports to the HeaderListener, and edit rows report focus
 * changes to the OnFocusChangeListener. Until setDatas supplies entries, getCount reports no rows,
 * and both getCount and getView use the entries' types to map rows to data.
 */
package com.renvibex.moldyun.main.common.dao;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.data.BaseHeaderData;
import com.renvibex.moldyun.main.common.data.HeaderViewType;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.view.customview.HeaderInfoView;

import java.util.List;

public class BaseHeaderAdapter extends BaseAdapter {

    private Context mCxt;
    /**
     * 0 means every row is shown. Any other value is returned by getCount as the row count,
     * but never more than the rows the list can fill.
     */
    private int maxShowLine=0;//最大显示行数
    /**
     * Receives clicks from the title row's HeaderInfoView, together with that row's entry.
     */
    private HeaderListener headerListener;//头部点击监听
    /**
     * Receives focus changes of edit rows, gated by isChange in initEditView.
     */
    private OnFocusChangeListener focusChange;//焦点变换监听
    /**
     * Shared by every edit row: any text change sets it and the next focus change clears it
     * without being forwarded. It starts true, so the first focus change the adapter sees is also
     * swallowed.
     */
    boolean isChange = true;//判断本次改变是否手动改变的
    private List<? extends BaseHeaderData> datas;

    /**
     * Held as a raw type; it receives clicks, check changes and text edits after the row has
     * stored the related view or value in the entry.
     */
    private BaseHeaderItemOnClickMonitor monitor;

    public BaseHeaderAdapter(Context mCxt) {
        this.mCxt = mCxt;
    }

    public void setMaxShowLine(int maxShowLine) {
        this.maxShowLine = maxShowLine;
    }

    public int getMaxShowLine() {
        return maxShowLine;
    }

    public void setDatas(List<? extends BaseHeaderData> datas) {
        this.datas = datas;
    }

    public void setHeaderListener(HeaderListener headerListener) {
        this.headerListener = headerListener;
    }

    public void setOnFocusChangeListener(OnFocusChangeListener focusChange){
        this.focusChange = focusChange;
    }

    public void setMonitor(BaseHeaderItemOnClickMonitor monitor) {
        this.monitor = monitor;
    }

    /**
     * Called with the entry of the row that was clicked or edited.
     */
    public interface BaseHeaderItemOnClickMonitor<T extends BaseHeaderData> {
        void OnClick(T data);
    }

    @Override
    public int getCount() {
        // No data or an empty list gives zero rows, so getView is never asked for a row.
        if (datas == null || datas.isEmpty()) return  0;
        //两列详细类型每行占两条数据
        if (datas.get(0).getBaseVievType()==HeaderViewType.TWO_LINE_DETAILS_VIEW) {
           return maxShowLine==0?datas.size()/2:Math.min(maxShowLine, datas.size()/2);
        } else {
            // Otherwise there is one entry per row, e.g. 7 entries with maxShowLine 3 give 3 rows.
            return maxShowLine==0?datas.size():Math.min(maxShowLine, datas.size());
        }
    }


    /**
     * The list gets no item objects or ids from this adapter; rows reach their data through datas
     * only.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The row type comes from entry i even in two-column mode, where the row itself shows
        // entries 2i and 2i+1.
        BaseHeaderData data = datas.get(i);
        // Each call inflates a new layout; the recycled view passed in is not used.
        View v = null;
        switch (data.getBaseVievType()) {
            case HeaderViewType.TEXT_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_tv_layout, null,false);
                initTextView(v, data);
                break;
            case HeaderViewType.EDIT_NUM_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_ed_num_layout, null,false);
                initEditView(v, data);
                break;
            case HeaderViewType.EDIT_STR_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_ed_str_layout, null,false);
                initEditView(v,data);
                break;
            case HeaderViewType.TITLE_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_title_layout, null,false);
                initHeaderInfoView(v,data);
                break;
            case HeaderViewType.TWO_LINE_DETAILS_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_two_line_details_layout, null,false);
                // Row i pairs entries 2i and 2i+1, e.g. row 1 shows entries 2 and 3; the halving
                // in getCount keeps 2i+1 inside the list.
                initTwoLinesOfDetails(v, datas.get(i*2),datas.get(i*2+1));
                break;
            // Gap rows only inflate a spacer layout and bind no data.
            case HeaderViewType.GAP5_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_gap_layout, null,false);
                break;
            case HeaderViewType.CHECK_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_check_layout, null,false);
                initCheckInfoView(v,data);
                break;
            case HeaderViewType.ONE_LINE_DETAILS_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_tv_d_layout, null,false);
                initTextView(v, data);
                break;
            case HeaderViewType.ONE_LINE_DETAILS_Bold_VIEW:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_tv_bold_layout, null,false);
                initTextView(v, data);
                break;

            case HeaderViewType.Multiple_Choice_TWO:
                v = LayoutInflater.from(mCxt).inflate(R.layout.item_base_header_multiple_check_two_layout, null,false);
                initMutipleChoiceTwo(v, data);
                break;
        }
        // A type not matched above yields an empty View, so the list still gets a row.
        if (v==null) return new View(mCxt);
        if (StringUtil.isNotNUllEmpty(data.getBgsStyle())){
            // A style containing both markers gets the rounded top, since topLR is checked first;
            // a style with neither keeps the layout's own background.
            if (data.getBgsStyle().contains("topLR")){
                v.setBackgroundResource(R.drawable.shap_bg_white_top_r5);
            }else if(data.getBgsStyle().contains("bottomLR")){
                v.setBackgroundResource(R.drawable.shap_bg_white_bottom_r5);
            }
        }
        return v;
    }

    /**
     * 头部单按钮 选项
     */
    private void initCheckInfoView(View v, BaseHeaderData data) {
        LinearLayout mll_root = v.findViewById(R.id.item_baseHL_root);
        ImageView xinghaoIcon = v.findViewById(R.id.item_baseHL_xingHaoMark);
        TextView title = v.findViewById(R.id.item_baseHL_title);
        CheckBox checkBox = v.findViewById(R.id.item_baseHL_Check);

        // A zero resource id means no mark, so the icon is removed from the layout.
        if (data.getBaseXinghaoRes()!=0){
            xinghaoIcon.setImageResource(data.getBaseXinghaoRes());
            xinghaoIcon.setVisibility(View.VISIBLE);
        }else{
            xinghaoIcon.setVisibility(View.GONE);
        }

        // The box is ticked only when the stored value converts to the integer 1.
        checkBox.setChecked(StringUtil.stringToInt(data.getBaseVaule())==1);
        checkBox.setEnabled(data.getEdEnabled());
        // The click is forwarded only for editable rows that have a monitor. The check box is
        // stored in the entry first so the monitor can read its new state from it.
        checkBox.setOnClickListener(v1->{
            if (monitor!=null&&data.getEdEnabled()){
                data.setBaseView(checkBox);
                monitor.OnClick(data);
            }
        });
        title.setText(data.getBaseTitle());
    }

    /**
     * 头部信息
     */
    private void initHeaderInfoView(View v, BaseHeaderData data) {
        HeaderInfoView headerInfoView = v.findViewById(R.id.item_baseHL_title);
        headerInfoView.setTitle(data.getBaseTitle());
        // Zero keeps the view's default colours; any other value is used for both the mark
        // background and the title.
        if (data.getTitleColor()!=0){
            headerInfoView.setMarkBgColor(data.getTitleColor());
            headerInfoView.setTitleColor(data.getTitleColor());
        }

        // Without a visibility array all four auxiliary icons are hidden.
        if (data.getAuxiliaryIconVisibility()==null){
            headerInfoView.setAuxiliaryIconVisibility(new int[]{View.GONE,View.GONE,View.GONE,View.GONE});
        }else{
            headerInfoView.setAuxiliaryIconVisibility(data.getAuxiliaryIconVisibility());
        }
        // The box shows whether the list displays every row: it is ticked only when maxShowLine is
        // 0.
        headerInfoView.getCheckBox().setChecked(maxShowLine==0);
        // Clicks on the root, add, upload, choose and check parts are passed on with their type,
        // the clicked view and this row's entry, when a listener is set.
        headerInfoView.setHeaderListener(new int[]{HeaderInfoView.ROOT_TYPE,
        HeaderInfoView.ADD_TYPE,
        HeaderInfoView.UPLOAD_TYPE,
        HeaderInfoView.CHOOSE_TYPE,
        HeaderInfoView.CK_TYPE}, new HeaderInfoView.HeaderListener() {
            @Override
            public void onClick(int type_view,View view) {
                if (headerListener!=null){
                    headerListener.onClick(type_view,view,data);
                }
            }
        });
    }

    /**
     * 两列详细
     */
    private void initTwoLinesOfDetails(View v, BaseHeaderData data1, BaseHeaderData data2) {

        LinearLayout mll_root = v.findViewById(R.id.item_baseHL_root);
        ImageView xinghaoIcon_l = v.findViewById(R.id.item_baseHL_TailMarkL);//左边尾标记
        ImageView tailMark = v.findViewById(R.id.item_baseHL_TailMark);
        TextView title = v.findViewById(R.id.item_baseHL_title);
        TextView value = v.findViewById(R.id.item_baseHL_value);

        LinearLayout mll_root2 = v.findViewById(R.id.item_baseHL_root2);
        ImageView xinghaoIcon_l2 = v.findViewById(R.id.item_baseHL_TailMarkL2);//左边尾标记

        ImageView tailMark2 = v.findViewById(R.id.item_baseHL_TailMark2);
        TextView title2 = v.findViewById(R.id.item_baseHL_title2);
        TextView value2 = v.findViewById(R.id.item_baseHL_value2);

        // The two weights set how the halves share the row's spare width, e.g. weights 1 and 2
        // give the second entry two thirds of it.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)mll_root.getLayoutParams();
        layoutParams1.weight = data1.getBaseWeight();

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams)mll_root2.getLayoutParams();
        layoutParams2.weight = data2.getBaseWeight();

        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so colour
        // fields must hold valid colour strings such as #RRGGBB.
        if (StringUtil.isNotNUllEmpty(data1.getBaseTailMarkColorL())){
            xinghaoIcon_l.setVisibility(View.VISIBLE);
            xinghaoIcon_l.setBackgroundColor(Color.parseColor(data1.getBaseTailMarkColorL()));
        }

        // A colour and an image may both apply, with the colour filling the background behind the
        // image. With neither set, the marker keeps the visibility its layout declares.
        if (data1.getBaseTailMarkResL()!=0){
            xinghaoIcon_l.setVisibility(View.VISIBLE);
            xinghaoIcon_l.setImageResource(data1.getBaseTailMarkResL());
        }

        if (data1.getBaseTailMarkRes()!=0){
            tailMark.setImageResource(data1.getBaseTailMarkRes());
            tailMark.setVisibility(View.VISIBLE);
        }else{
            tailMark.setVisibility(View.GONE);
        }

        title.setText(StringUtil.removeStrNull(data1.getBaseTitle()));
        value.setText(StringUtil.removeStrNull(data1.getBaseVaule()));
        if (StringUtil.isNotNUllEmpty(data1.getBaseValueColor())){
            value.setTextColor(Color.parseColor(data1.getBaseValueColor()));
        }
        // A disabled half still takes touches but does not fire its click listener, so only
        // enabled entries reach the monitor.
        mll_root.setEnabled(data1.getEdEnabled());
        mll_root.setOnClickListener(v1->{
            if (monitor!=null) monitor.OnClick(data1);
        });
        //初始化第二个
        if (StringUtil.isNotNUllEmpty(data2.getBaseTailMarkColorL())){
            xinghaoIcon_l2.setVisibility(View.VISIBLE);
            xinghaoIcon_l2.setBackgroundColor(Color.parseColor(data2.getBaseTailMarkColorL()));
        }

        if (data2.getBaseTailMarkResL()!=0){
            xinghaoIcon_l2.setVisibility(View.VISIBLE);
            xinghaoIcon_l2.setImageResource(data2.getBaseTailMarkResL());
        }

        if (data2.getBaseTailMarkRes()!=0){
            tailMark2.setImageResource(data2.getBaseTailMarkRes());
            tailMark2.setVisibility(View.VISIBLE);
        }else{
            tailMark2.setVisibility(View.GONE);
        }

        title2.setText(StringUtil.removeStrNull(data2.getBaseTitle()));
        value2.setText(StringUtil.removeStrNull(data2.getBaseVaule()));
        if (StringUtil.isNotNUllEmpty(data2.getBaseValueColor())){
            value2.setTextColor(Color.parseColor(data2.getBaseValueColor()));
        }
        mll_root2.setEnabled(data2.getEdEnabled());
        mll_root2.setOnClickListener(v1->{
            if (monitor!=null) monitor.OnClick(data2);
        });
    }

    /**
     * 编辑输入项
     */
    private void initEditView(View v, BaseHeaderData data) {
        EditText et_value = v.findViewById(R.id.item_baseHL_value);
        // The EditText is stored in the entry so code holding the entry can reach the field.
        data.setView(et_value);
        // A zero format keeps the input type declared in the layout.
        if (data.getBaseInputFormat()!=0)  et_value.setInputType(data.getBaseInputFormat());

        if (StringUtil.isNotNUllEmpty(data.getBaseValueColor())){
            et_value.setTextColor(Color.parseColor(data.getBaseValueColor()));
        }

        // The value is set before the watcher is added, so filling the field does not count as an
        // edit or notify the monitor.
        et_value.setText(data.getBaseVaule());
        if (StringUtil.isNotNUllEmpty(data.getBaseHint()))
        et_value.setHint(data.getBaseHint());
        et_value.setEnabled(data.getEdEnabled());

        et_value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Each change copies the text into the entry's edit value, leaving its base
                    // value as it was, then sets the adapter-wide isChange flag and notifies the
                    // monitor.
                    data.setBaseEditValue(s.toString());
                    data.setBaseView(et_value);
                    isChange = true;
                    if (monitor!=null ) monitor.OnClick(data);
            }
        });
        //焦点改变监听
        et_value.setOnFocusChangeListener((v1, hasFocus) -> {
            // Forwarded only when no text change is pending and the entry has a view stored;
            // otherwise the flag is cleared. So after an edit the next focus change is swallowed
            // and the one after it is forwarded, and because the flag is shared, an edit in one
            // row also swallows the next focus change in another row.
            if (focusChange!=null&&!isChange&&data.getBaseView()!=null){
                focusChange.onFocusChange(v1,hasFocus,data);
            }else{
                isChange = false;
            }
        });
        ImageView xinghaoIcon = v.findViewById(R.id.item_baseHL_xingHaoMark);
        TextView title = v.findViewById(R.id.item_baseHL_title);
        ImageView tailMark = v.findViewById(R.id.item_baseHL_TailMark);
        if (data.getBaseXinghaoRes()!=0){
            xinghaoIcon.setImageResource(data.getBaseXinghaoRes());
            xinghaoIcon.setVisibility(View.VISIBLE);
        }else{
            xinghaoIcon.setVisibility(View.GONE);
        }
        if (data.getBaseTailMarkRes()!=0){
            tailMark.setImageResource(data.getBaseTailMarkRes());
            tailMark.setVisibility(View.VISIBLE);
        }else{
            tailMark.setVisibility(View.GONE);
        }
        title.setText(data.getBaseTitle());
    }

    /**
     * 只显示数值
     */
    private void initTextView(View v, BaseHeaderData data) {
        TextView tv_value = v.findViewById(R.id.item_baseHL_value);
        if (StringUtil.isNotNUllEmpty(data.getBaseValueColor())){
            tv_value.setTextColor(Color.parseColor(data.getBaseValueColor()));
        }
        tv_value.setText(data.getBaseVaule());
        if (StringUtil.isNotNUllEmpty(data.getBaseHint()))
        tv_value.setHint(data.getBaseHint());
        LinearLayout mll_root = v.findViewById(R.id.item_baseHL_root);
        ImageView xinghaoIcon = v.findViewById(R.id.item_baseHL_xingHaoMark);
        TextView title = v.findViewById(R.id.item_baseHL_title);
        ImageView tailMark = v.findViewById(R.id.item_baseHL_TailMark);
        // The star, tail mark and title are null-checked, so a layout without them still binds.
        // The value and root views are used without checks and must exist in every layout routed
        // here.
        if (xinghaoIcon!=null){
            if (data.getBaseXinghaoRes()!=0){
                xinghaoIcon.setImageResource(data.getBaseXinghaoRes());
                xinghaoIcon.setVisibility(View.VISIBLE);
            }else{
                xinghaoIcon.setVisibility(View.GONE);
            }
        }
        if (tailMark!=null){
            if (data.getBaseTailMarkRes()!=0){
                tailMark.setImageResource(data.getBaseTailMarkRes());
                tailMark.setVisibility(View.VISIBLE);
            }else{
                tailMark.setVisibility(View.GONE);
            }
        }
        // The row reports clicks only when it shows a tail mark.
        mll_root.setOnClickListener(v1->{
            if (monitor!=null&&data.getBaseTailMarkRes()!=0) monitor.OnClick(data);
        });
        if (title!=null){
            // An empty title hides the title view instead of showing blank text.
            if (StringUtil.isNotNUllEmpty(data.getBaseTitle())){
                title.setText(data.getBaseTitle());
            }else{
                title.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Binds a row with a title and two check boxes whose states and labels come from two-element
     * arrays in the entry. Each control tags the entry with a click type so the monitor can tell
     * which part was clicked.
     */
    private void initMutipleChoiceTwo(View v, BaseHeaderData data) {
        LinearLayout mll_root = v.findViewById(R.id.item_baseHL_root);
        ImageView xinghaoIcon = v.findViewById(R.id.item_baseHL_xingHaoMark);
        TextView title = v.findViewById(R.id.item_baseHL_title);
        CheckBox checkBox1 = v.findViewById(R.id.item_baseHL_Check1);
        CheckBox checkBox2 = v.findViewById(R.id.item_baseHL_Check2);
        ImageView tailMark = v.findViewById(R.id.item_baseHL_TailMark);
        if (data.getBaseTailMarkRes()!=0){
            tailMark.setVisibility(View.VISIBLE);
            tailMark.setImageResource(data.getBaseTailMarkRes());
        }else{
            tailMark.setVisibility(View.GONE);
        }
        if (data.getBaseXinghaoRes()!=0){
            xinghaoIcon.setImageResource(data.getBaseXinghaoRes());
            xinghaoIcon.setVisibility(View.VISIBLE);
        }else{
            xinghaoIcon.setVisibility(View.GONE);
        }
        title.setText(data.getBaseTitle());
        boolean[] checkValues = data.getBaseCheckValue();
        String[] checkStr = data.getBaseCheckText();
        // Arrays of any length other than 2 are ignored, leaving the boxes as the layout declares
        // them.
        if (checkValues!=null&&checkValues.length==2){
            checkBox1.setChecked(checkValues[0]);
            checkBox2.setChecked(checkValues[1]);
        }
        if (checkStr!=null&&checkStr.length==2){
            checkBox1.setText(checkStr[0]);
            checkBox2.setText(checkStr[1]);
        }
        // Only when a monitor is set is the new state written into the entry's own array before
        // notifying; without a monitor a click changes the box but not the entry.
        checkBox1.setOnClickListener(v1->{
            if (monitor!=null){
                data.setBaseView(checkBox1);
                data.setOnClickType("ck1");
                if (data.getBaseCheckValue()!=null&&data.getBaseCheckValue().length>0)
                data.getBaseCheckValue()[0] = checkBox1.isChecked();
                monitor.OnClick(data);
            }
        });
        checkBox2.setOnClickListener(v1->{
            if (monitor!=null){
                data.setBaseView(checkBox2);
                data.setOnClickType("ck2");
                if (data.getBaseCheckValue()!=null&&data.getBaseCheckValue().length>1)
                data.getBaseCheckValue()[1] = checkBox2.isChecked();
                monitor.OnClick(data);
            }
        });

        // Tail mark clicks carry the type tailMark so the monitor can tell them apart from the
        // check boxes.
        tailMark.setOnClickListener(v1->{
            if (monitor!=null){
                data.setBaseView(tailMark);
                data.setOnClickType("tailMark");
                monitor.OnClick(data);
            }
        });
    }

    /**
     * Receives the HeaderInfoView click type, the clicked view and the entry of the title row.
     */
    public interface HeaderListener{
        void onClick(int type_view,View view,BaseHeaderData item);
    }

    /**
     * The entry arrives as Object, so a receiver must cast it to BaseHeaderData.
     */
    public interface OnFocusChangeListener{
        void onFocusChange(View v,boolean hasFocus,Object item);
    }
}
