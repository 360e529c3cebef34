/*
 * A numeric stepper: minus and plus buttons move a float value by one, an edit field lets the user
 * type it, and a plain text view can stand in for both when the control is shown read-only. Styled
 * attributes are read first, then the layout is inflated, its children are found and listeners are
 * wired, and each step relies on the one before. Every change to the edit field, whether typed,
 * stepped or set from code, passes through one text watcher that parses the text into showValue
 * and forwards it to the optional InvTextWatcher. Optional minimum and maximum bounds limit the
 * buttons and the setters.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.math.BigDecimal;

public class InPutNumView extends LinearLayout {
    private TextView mMinus, mAdd, mSdValue;
    private EditText mEdValue;
    private LinearLayout invEdRoot;

    /**
     * Optional bounds; each keeps the noValue default when its attribute is absent, and that
     * default turns the matching check off.
     */
    private float minValue /*最小值*/, maxValue /*最大值 */;
    private int size;
    private int color_2;
    private InvTextWatcher invTextWatcher;
    /**
     * Current numeric value; the buttons step it and the edit-field watcher overwrites it on every
     * text change, so it follows whatever the field holds.
     */
    private float showValue;
    private boolean isValueEd;
    private int edInputType = 0;
    /**
     * Marker for an unset bound, compared by exact float equality against minValue and maxValue.
     */
    private float noValue = 0.0000001f;


    public float getShowValue() {
        return showValue;
    }

    public void setInputType(int inputType) {
        mEdValue.setInputType(inputType);
    }

    /**
     * Stores a single listener, replacing any earlier one; it receives the trimmed text, or "0"
     * for an empty field, after each successful parse.
     */
    public void addTextChangedListener(InvTextWatcher invTextWatcher) {
        this.invTextWatcher = invTextWatcher;
    }

    public InPutNumView(Context context) {
        this(context, null);
    }

    public InPutNumView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InPutNumView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public InPutNumView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes must be read before initView, which applies edInputType, and initData needs
        // both the found children and the size and bounds.
        initAttrs(context, attrs);
        inflate(context, R.layout.include_input_num_layout, this);
        initView();
        initData();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InPutNumView);
        // Dimension resolved to pixels and cast to int; 0 means no attribute, and initData then
        // keeps the layout's text sizes.
        size = (int) typedArray.getDimension(R.styleable.InPutNumView_inv_Size, 0);
        color_2 = typedArray.getColor(R.styleable.InPutNumView_inv_Color, Color.parseColor(AppUtil.getRessString(R.color.text_secondLevelInfo)));
        isValueEd = typedArray.getBoolean(R.styleable.InPutNumView_inv_valueEd, false);
        // 0 leaves the input type defined in the layout.
        edInputType = typedArray.getInt(R.styleable.InPutNumView_inv_inPutType, 0);
        maxValue = typedArray.getFloat(R.styleable.InPutNumView_inv_maxValue, noValue);
        minValue = typedArray.getFloat(R.styleable.InPutNumView_inv_minValue, noValue);
        typedArray.recycle();
    }

    private void initView() {
        invEdRoot = findViewById(R.id.inv_edRoot);
        mMinus = findViewById(R.id.inv_ed_minus);
        mAdd = findViewById(R.id.inv_ed_add);
        mSdValue = findViewById(R.id.inv_sd_value);
        mEdValue = findViewById(R.id.inv_ed_value);
        if (edInputType != 0) {
            mEdValue.setInputType(edInputType);
        }

    }

    private void initData() {
        if (size != 0) {
            mMinus.setTextSize(size);
            mAdd.setTextSize(size);
            mSdValue.setTextSize(size);
            mEdValue.setTextSize(size);
        }
        // Refuses the step if it would pass the minimum: with minValue 0 and showValue 0.5, 0.5 -
        // 1 = -0.5 is below 0, so a toast shows the bound and nothing changes.
        mMinus.setOnClickListener(v -> {
            if (minValue != noValue) {
                if (showValue - 1 < minValue) {
                    ToastUtil.showSecurity("输入值不能小于:" + minValue);
                    return;
                }
            }
            showValue = BigDecimalUtils.subtractf(showValue, 1f);
            // setText fires the watcher below, which parses the text again into showValue and
            // notifies the listener.
            mEdValue.setText(BigDecimalUtils.trimZero(showValue + ""));
        });
        mAdd.setOnClickListener((v) -> {
            if (maxValue != noValue) {
                // The check is strictly greater: with maxValue 10, showValue 9 may step to 10,
                // while 9.5 would reach 10.5 and is refused.
                if (showValue + 1 > maxValue) {
                    ToastUtil.showSecurity("输入值不能大于:" + maxValue);
                    return;
                }
            }
            showValue = BigDecimalUtils.add(showValue, 1.0).floatValue();
            mEdValue.setText(BigDecimalUtils.trimZero(showValue + ""));
        });
        mEdValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString().trim();
                // Keeps the cursor at the end of the text after each edit, including the rewrites
                // done by the buttons and setters.
                mEdValue.setSelection(value.length());
                if (value.isEmpty()) {
                    value = "0";
                }
                // A leading dot is completed to a number and the watcher runs again on the new
                // text: typing ".5" becomes "0.5", which the second pass parses to 0.5.
                if (value.startsWith(".")) {
                    mEdValue.setText("0" + value);
                    return;
                }
                // Text that BigDecimal cannot parse, such as a lone "-", makes this constructor
                // throw NumberFormatException, and the listener is not called.
                showValue = new BigDecimal(value).floatValue();
                if (invTextWatcher != null) {
                    invTextWatcher.TextWatcher(value);
                }
            }
        });

    }


    public interface InvTextWatcher {
        void TextWatcher(String value);
    }

    /**
     * Sets both the read-only text and the edit field, then clamps to the bounds without any
     * message; the listener fires for each setText, twice when a bound applies.
     */
    public void setEdValue(String value) {
        // The read-only text gets the value as passed, before a null or empty value is replaced by
        // "0".
        mSdValue.setText(BigDecimalUtils.trimZero(value));
        if (value == null || value.isEmpty()) {
            value = "0";
        }
        mEdValue.setText(BigDecimalUtils.trimZero(value));
        showValue = new BigDecimal(value).floatValue();
        // Example: with minValue 1, the value "0.5" parses to 0.5, is raised to 1, and the field
        // is rewritten with the bound.
        if (minValue != noValue) {
            if (showValue < minValue) {
                showValue = minValue;
                mEdValue.setText(BigDecimalUtils.trimZero(showValue + ""));
            }

        }
        if (maxValue != noValue) {
            if (showValue > maxValue) {
                showValue = maxValue;
                mEdValue.setText(BigDecimalUtils.trimZero(maxValue + ""));
            }
        }
    }

    /**
     * Same as setEdValue, but each clamp also shows a toast naming the bound that applied.
     */
    public void setEdValueTip(String value) {
        mSdValue.setText(BigDecimalUtils.trimZero(value));
        if (value == null || value.isEmpty()) {
            value = "0";
        }
        mEdValue.setText(BigDecimalUtils.trimZero(value));
        showValue = new BigDecimal(value).floatValue();
        if (minValue != noValue) {
            if (showValue < minValue) {
                showValue = minValue;
                mEdValue.setText(BigDecimalUtils.trimZero(showValue + ""));
                ToastUtil.showSecurity("输入值不能小于:" + minValue);
            }

        }
        if (maxValue != noValue) {
            if (showValue > maxValue) {
                showValue = maxValue;
                mEdValue.setText(BigDecimalUtils.trimZero(maxValue + ""));
                ToastUtil.showSecurity("输入值不能大于:" + maxValue);
            }
        }
    }

    /**
     * true shows only the read-only text; false shows only the editor row with its buttons.
     */
    public void setDisabled(boolean dis) {
        if (dis) {
            mSdValue.setVisibility(VISIBLE);
            invEdRoot.setVisibility(GONE);
        } else {
            mSdValue.setVisibility(GONE);
            invEdRoot.setVisibility(VISIBLE);
        }
    }

    /**
     * Updates just the read-only text; showValue and the edit field are left unchanged.
     */
    public void setTextValue(String value) {
        mSdValue.setText(StringUtil.removeStrNull(value));
    }

}
