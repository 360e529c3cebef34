/*
 * Builds a form row from an inflated layout: a title, an optional star icon, a value shown either
 * as read-only text or as an editable field, an optional arrow and a divider line. The constructor
 * chain reads XML attributes into fields, inflates the layout into this view, looks up the
 * children and then applies those fields, each step depending on the one before. Clicks on the
 * value area and edits to the field are forwarded to one listener of each kind, read from fields
 * when the event fires, so they can be set after construction. setShowDetail switches the row to
 * display-only.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

public class TextViewItem extends LinearLayout {

    private String titleName; // 名称
    private boolean isXh;//是否显示星号
    private boolean isArrow;//是否显示箭头
    private boolean isGap;//是否显示分割线
    private int titleSzie;//名称字体大小
    private int valueSzie;//内容字体大小
    private int valueColor;//内容字体颜色
    private int titleColor;//名称字体颜色
    private Drawable arrowImgRes;//箭头图标
    private TextView title;
    private TextView value;
    private ImageView xh;
    private ImageView arrow;
    private View gap;
    private LinearLayout valueRoot;
    private EditText valueEd;
    private String valueHint;
    private boolean isValueEd;
    private int edInputType = 0; // 0 表示不修改输入类型
    private String digits = ""; // 输入框输入约束
    private TextViewItemListener tvListener;
    private TextChangedListener textChangedListener;

    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    public ImageView getXh() {
        return xh;
    }

    public ImageView getArrow() {
        return arrow;
    }

    public void setTextViewItemListener(TextViewItemListener tvListener) {
        this.tvListener = tvListener;
    }

    /**
     * Stores a single listener and replaces any earlier one; it is called only from the editable
     * field's afterTextChanged.
     */
    public void addTextChangedListener(TextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * 设置只是展示用
     */
    public void setShowDetail() {
        // Disabling valueRoot stops its click listener from firing, so TextViewItemListener gets
        // no further clicks; both value views are disabled because either may be the visible one.
        xh.setVisibility(View.GONE);
        valueEd.setEnabled(false);
        value.setEnabled(false);
        arrow.setVisibility(View.GONE);
        valueEd.setHint("");
        value.setHint("");
        valueRoot.setEnabled(false);
    }

    public String getTitleName() {
        return title.getText().toString();
    }

    /**
     * Reads the read-only TextView; when the row was built with tvItem_valueEd the content is in
     * the EditText and getEdText must be used.
     */
    public String getText() {
        return value.getText().toString();
    }

    public String getEdText() {
        return valueEd.getText().toString();
    }

    /**
     * ress is a string resource id, not a number to display.
     */
    public void setText(int ress) {
        value.setText(ress);
    }

    public void setText(String str) {
        value.setText(str);
    }

    public void setTextEd(int ress) {
        valueEd.setText(ress);
    }

    public void setTextEd(String str) {
        valueEd.setText(str);
    }

    public TextView getValueTextView() {
        return value;
    }

    public EditText getValueEd() {
        return valueEd;
    }

    public TextViewItem(Context context) {
        this(context, null);
    }

    public TextViewItem(Context context,
                        AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextViewItem(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public TextViewItem(Context context,
                        AttributeSet attrs,
                        int defStyleAttr,
                        int defStyleRes) {
        // Attributes must be read before inflating and looking up children, because initView and
        // initData apply the values initAttrs stores.
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        inflate(context, R.layout.include_textview_item_layout, this);
        initView();
        initData();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        // Every attribute has to be read before the TypedArray is recycled at the end of this
        // method.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextViewItem);
        isXh = a.getBoolean(R.styleable.TextViewItem_tvItem_xh, false);
        titleName = a.getString(R.styleable.TextViewItem_tvItem_title);
        isArrow = a.getBoolean(R.styleable.TextViewItem_tvItem_arrow, false);
        isGap = a.getBoolean(R.styleable.TextViewItem_tvItem_gap, true);
        // A size of 0, as when the attribute is missing, later means keep the layout's own text
        // size.
        titleSzie = (int) a.getDimension(R.styleable.TextViewItem_tvItem_titleSzie, 0);
        // When the attribute is absent the colour comes from a colour resource read as a string
        // and parsed.
        titleColor = a.getColor(R.styleable.TextViewItem_tvItem_TitleColor, Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
        valueSzie = (int) a.getDimension(R.styleable.TextViewItem_tvItem_valueSzie, 0);
        arrowImgRes = a.getDrawable(R.styleable.TextViewItem_tvItem_arrowImgRes);
        valueColor = a.getColor(R.styleable.TextViewItem_tvItem_valueColor, Color.parseColor(AppUtil.getRessString(R.color.text_ImportantInfoTitle)));
        valueHint = a.getString(R.styleable.TextViewItem_tvItem_valueHint);
        isValueEd = a.getBoolean(R.styleable.TextViewItem_tvItem_valueEd, false);
        edInputType = a.getInt(R.styleable.TextViewItem_tvItem_inPutType, 0);
        digits = a.getString(R.styleable.TextViewItem_tvItem_digits);
        a.recycle();
    }

    private void initView() {
        title = findViewById(R.id.tvItem_title);
        value = findViewById(R.id.tvItem_value);
        xh = findViewById(R.id.tvItem_xh);
        arrow = findViewById(R.id.tvItem_arrow);
        gap = findViewById(R.id.tvItem_gap);
        valueRoot = findViewById(R.id.tvItem_value_root);
        valueEd = findViewById(R.id.tvItem_valueEd);

        if (arrowImgRes != null)
            arrow.setImageDrawable(arrowImgRes);
        // The inner TextView takes the id declared for this row, so the view passed to
        // TextViewItemListener.onClick can be matched by that id.
        value.setId(getId());
        // An input type of 0 leaves the layout's own input type untouched.
        if (edInputType != 0) {
            valueEd.setInputType(edInputType);
        }
        // Applied after the input type, so when both are given the key listener decides which
        // characters can be typed.
        if (digits != null && !digits.isEmpty()) {
            valueEd.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
    }

    private void initData() {
        xh.setVisibility(isXh ? View.VISIBLE : View.GONE);
        if (StringUtil.isNotNUllEmpty(titleName))
            title.setText(titleName);
        title.setTextColor(titleColor);
        // Sizes come from getDimension in pixels, so COMPLEX_UNIT_PX keeps them from being scaled
        // again as sp.
        if (titleSzie != 0)
            title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSzie);
        value.setTextColor(valueColor);
        valueEd.setTextColor(valueColor);
        if (valueSzie != 0) {
            value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSzie);
            valueEd.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueSzie);
        }
        arrow.setVisibility(isArrow ? View.VISIBLE : View.GONE);
        gap.setVisibility(isGap ? View.VISIBLE : View.GONE);
        // The whole value area is the click target, and the listener always receives the read-only
        // TextView, even when the editable field is the one showing.
        valueRoot.setOnClickListener(v -> {
            if (tvListener != null)
                tvListener.onClick(value);
        });
        // Exactly one of the two value views is visible, chosen by tvItem_valueEd.
        if (isValueEd) {
            valueEd.setVisibility(VISIBLE);
            value.setVisibility(GONE);
        } else {
            value.setVisibility(VISIBLE);
            valueEd.setVisibility(GONE);
        }

        // The hint goes only to whichever value view is visible.
        if (StringUtil.isNotNUllEmpty(valueHint)) {
            if (isValueEd) {
                valueEd.setHint(valueHint);
            } else {
                value.setHint(valueHint);
            }
        }

        // Registered once here; the watcher reads textChangedListener at each change, so a
        // listener added later still receives edits, including those made through setTextEd.
        valueEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangedListener != null) {
                    textChangedListener.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * Receives the value TextView when the value area is clicked.
     */
    public interface TextViewItemListener {
        void onClick(View view);
    }

    public interface TextChangedListener {
        void afterTextChanged(Editable s);
    }


}
