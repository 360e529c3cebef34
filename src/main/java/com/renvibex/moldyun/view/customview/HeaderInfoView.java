/*
 * Builds a header bar by inflating a layout into this LinearLayout and exposing setters for its
 * title, a colored mark strip and four optional controls: add, batch-choose, upload and a check
 * box. setHeaderListener stores one listener and wires click handlers only for the type codes
 * passed in; each handler reports its type code and the clicked view. The batch-choose button also
 * flips its own label between the batch and cancel strings on each click, and resChoose resets
 * that label.
 */
package com.renvibex.moldyun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;

public class HeaderInfoView extends LinearLayout {
    /**
     * These codes serve only as switch keys for setHeaderListener and as the first argument passed
     * back to HeaderListener.onClick.
     */
    public static final int ROOT_TYPE = 1001;
    public static final int ADD_TYPE = 1002;
    public static final int CHOOSE_TYPE = 1003;
    public static final int UPLOAD_TYPE = 1004;
    public static final int CK_TYPE = 1005;
    private HeaderListener headerListener;

    private LinearLayout mHeader;
    private View mMark;
    private TextView mTitle;
    private TextView mAdd;
    private TextView mUpLoad;
    private TextView mChoose;
    private CheckBox mCk;

    /**
     * The lambdas read the headerListener field at click time, so a later call replaces the
     * listener for every control already wired; the array must not be null.
     */
    public void setHeaderListener(int[] listenersType,HeaderListener headerListener) {
        this.headerListener = headerListener;
        setCustEvent(listenersType);
    }
    public CheckBox getCheckBox(){
        return mCk;
    }
    public HeaderInfoView(Context context) {
        this(context,null);
    }

    public HeaderInfoView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs,defStyleAttr,0);
    }

    public HeaderInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Inflation must come first so that initView's lookups find the children.
        inflate(context, R.layout.include_header_info_layout,this);
        initView();
    }


    private void initView() {
        mHeader = findViewById(R.id.headerInfo);
        mMark = findViewById(R.id.header_mark);
        mTitle = findViewById(R.id.header_title);
        mAdd = findViewById(R.id.header_add);
        mChoose = findViewById(R.id.header_choose);
        mUpLoad = findViewById(R.id.header_upLoad);
        mCk = findViewById(R.id.header_ck);
    }

    /**
     * 设置批量操作按钮文字，为空时恢复默认文字
     *
     * */
    public void resChoose(String mCkStr) {
        // Any text rejected by StringUtil.isNotNUllEmpty restores the default batch label, which
        // the toggle in setCustEvent compares against.
        if(StringUtil.isNotNUllEmpty(mCkStr)){
            mChoose.setText(mCkStr);
        }else{
            mChoose.setText(R.string.batch_oper);
        }

    }
    /**
     * 设置标题文字
     * */
    public void setTitle(String title){
        mTitle.setText(title);
    }
    /**
     * 设置标题文字颜色
     * */
    public void setTitleColor(int color){
        mTitle.setTextColor(color);
    }
    /**
     * 设置标题文字颜色
     * */
    public void setTitleColor(String color){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse.
        mTitle.setTextColor(Color.parseColor(color));
    }
    /**
     * 设置标题文字
     * */
    public void setTitle(int title){
        mTitle.setText(title);
    }
    /**
     * 设置状态背景栏颜色
     * */
    public void setMarkBgColor(String color){
        mMark.setBackgroundColor(Color.parseColor(color));
    }
    /**
     * 设置状态背景栏颜色
     * */
    public void setMarkBgColor(int color){
        mMark.setBackgroundColor(color);
    }
    /**
     * 设置状态背景栏颜色
     * */
    public void setMarkBgColorRes(int color){
        // Takes a resource id, unlike the int overload, which takes a color value.
        mMark.setBackgroundResource(color);
    }
    /**
     * 设置状态背景栏显示和隐藏
     */
    public void setMarkVisibility(int visibility){
        mMark.setVisibility(visibility);
    }
    /**
     * 设置右侧辅助图标显示和隐藏
     * @param visibility 参数长度必须为4
     */
    public void setAuxiliaryIconVisibility(int[] visibility) {

        // The order is add, choose, upload, check box; any other length leaves all four unchanged
        // and only shows a toast.
        if(visibility!=null&&visibility.length==4){
            mAdd.setVisibility(visibility[0]);
            mChoose.setVisibility(visibility[1]);
            mUpLoad.setVisibility(visibility[2]);
            mCk.setVisibility(visibility[3]);
        }else{
            ToastUtil.showSecurity("Auxiliary icon visibility param length == 4");
        }


    }

    /**
     * 设置ck是否可编辑
     */
    public void setCkEnabled(boolean enabled){
        mCk.setEnabled(enabled);
    }
    public interface HeaderListener {
        void onClick(int type,View view);
    }


    /**
     *设置事件监听
     * */
    private void setCustEvent(int[] listenersType) {
        // A duplicate code sets the same handler again; unknown codes are ignored.
        for (int i = 0; i < listenersType.length; i++) {
            switch (listenersType[i]) {
                case ROOT_TYPE:
                    mHeader.setOnClickListener(view -> headerListener.onClick(ROOT_TYPE, mHeader));
                    break;
                case ADD_TYPE:

                    mAdd.setOnClickListener(view -> headerListener.onClick(ADD_TYPE, mAdd));

                    break;
                case CHOOSE_TYPE:

                    mChoose.setOnClickListener(view -> {

                        // The listener runs before the label flips, so it still sees the old text;
                        // any label other than the batch string, such as one set by resChoose,
                        // flips to the batch string.
                        headerListener.onClick(CHOOSE_TYPE, mChoose);
                        if (mChoose.getText().toString().equals(AppUtil.getRessString(R.string.batch_oper))) {//批量操作

                            mChoose.setText(AppUtil.getRessString(R.string.cancel_oper));
                        } else {
                            mChoose.setText(AppUtil.getRessString(R.string.batch_oper));
                        }
                    });

                    break;
                case UPLOAD_TYPE:

                    mUpLoad.setOnClickListener(view -> headerListener.onClick(UPLOAD_TYPE, mUpLoad));

                    break;
                case CK_TYPE:

                    mCk.setOnClickListener(view -> headerListener.onClick(CK_TYPE, mCk));

                    break;
            }
        }
    }
}
