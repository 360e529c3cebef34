/*
 * A switch-style control that shows a CheckBox while enabled and, while disabled, hides it and
 * shows a text view holding ckTrueChars or ckFalseChars to match the checked state. Checked state,
 * enabled state and both listeners are delegated to the inner CheckBox, so the layout's own click
 * and enabled handling is not used. The label text is recomputed only in setEnabled and in the
 * disabled branch of initialization.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;

public class OnOffCheckBox extends RelativeLayout {
    private TextView textView;
    private CheckBox checkBox;
    private boolean isCheck, isEnabled;
    /**
     * Labels for the read-only text; null when the attributes are missing.
     */
    private String ckTrueChars, ckFalseChars;


    /**
     * Only stores the labels; the shown text changes on the next setEnabled call.
     */
    public void setCkChars(String ck, String cf) {
        ckTrueChars = ck;
        ckFalseChars = cf;
    }

    public OnOffCheckBox(Context context) {
        this(context, null);
    }

    public OnOffCheckBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnOffCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OnOffCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.OnOffCheckBox);
        ckTrueChars = typedArray.getString(R.styleable.OnOffCheckBox_ckTrueChars);
        ckFalseChars = typedArray.getString(R.styleable.OnOffCheckBox_ckFalseChars);
        // Both flags default to true; below, only a false value changes the inflated views, so
        // true leaves the layout's own state.
        isCheck = typedArray.getBoolean(R.styleable.OnOffCheckBox_checked, true);
        isEnabled = typedArray.getBoolean(R.styleable.OnOffCheckBox_enabled, true);
        typedArray.recycle();
        // Attributes are read before inflating, and the children are found after it.
        inflate(context, R.layout.cust_view_onoff_checkbox, this);
        checkBox = findViewById(R.id.cv_onoff_ck);
        textView = findViewById(R.id.cv_onoff_tv);
        if (!isCheck) {
            checkBox.setChecked(isCheck);
        }
        if (!isEnabled) {
            checkBox.setEnabled(isEnabled);
            textView.setText(checkBox.isChecked() ? ckTrueChars : ckFalseChars);
            checkBox.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
            textView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        }

    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        checkBox.setOnClickListener(onClickListener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        checkBox.setOnCheckedChangeListener(onCheckedChangeListener);
    }


    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * Does not refresh the read-only text, so while disabled it keeps the old label until
     * setEnabled runs again.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        checkBox.setEnabled(isEnabled);
        checkBox.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
        textView.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
        textView.setText(checkBox.isChecked() ? ckTrueChars : ckFalseChars);
    }

    @Override
    public boolean isEnabled() {
        return checkBox.isEnabled();
    }


}
