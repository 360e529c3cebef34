/*
 * Builds a menu row with a title and two check boxes for an item that has exactly two options,
 * reading and writing its choices through SideConstant under the row's titleId. getView creates
 * the row: it inflates the layout, then finds the views, applies stored state and attaches click
 * handlers, in that order. A maximum selection of one makes the pair act like radio buttons with
 * round icons; otherwise the boxes toggle independently with square icons. A required
 * single-select pair cannot be left empty.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;

import java.util.List;

public class TwoCheckBox {
    private Context mCxt;
    private View view;
    private boolean isSingleSelection = false;
    private List<SideMenuData.MenuItemData> mds;
    private SideMenuData menuData;
    private TextView mTitle;
    private LinearLayout mCheckBoxRoot;
    private CheckBox mCkOne, mCkTwo;
    private boolean isRequired;// 是否为必选项


    public TwoCheckBox(Context mCxt, SideMenuData menuData) {
        this.mCxt = mCxt;
        this.menuData = menuData;
    }

    /**
     * 获取总体控件
     *
     * @return
     */
    public View getView() {
        // Each call inflates a new view and replaces the one held before, and the handlers are
        // attached to the new boxes.
        view = LayoutInflater.from(mCxt).inflate(R.layout.topside_menu_layout_two_checkbox, null, false);
        findView();
        initData();
        setEvent();
        return view;
    }

    private void findView() {
        mTitle = (TextView) view.findViewById(R.id.side_lvItem_title);
        mCheckBoxRoot = (LinearLayout) view.findViewById(R.id.side_lvItem_root);
        mCkOne = (CheckBox) view.findViewById(R.id.side_lvItem_checkBox_one);
        mCkTwo = (CheckBox) view.findViewById(R.id.side_lvItem_checkBox_two);
    }

    private void initData() {
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams titlePams = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
            titlePams.weight = menuData.getWeights()[0];
            LinearLayout.LayoutParams sanckPams = (LinearLayout.LayoutParams) mCheckBoxRoot.getLayoutParams();
            sanckPams.weight = menuData.getWeights()[1];
        }
        if (menuData.getTitle() != null && !menuData.getTitle().isEmpty()) {
            mTitle.setText(menuData.getTitle());
        }
        // Single selection means a maximum of exactly one; 0 or any larger number gives
        // independent boxes.
        isSingleSelection = menuData.getmMaxSeleNum() == 1;
        isRequired = menuData.isRequired();
        // Stored ids come back as one string and are split on SideConstant.ID_MARK, so each box is
        // checked when its own item id is among them.
        String Ids = SideConstant.getSideConstantId(menuData.getTitleId(), false, false);
        String[] selectedId = StringUtil.StringSubset(Ids, SideConstant.ID_MARK);
        mds = menuData.getItemDataList();
        int ckbg = R.drawable.sele_ck_icon_square;
        if (isSingleSelection) {
            ckbg = R.drawable.sele_ck_icon_round;
        }
        mCkOne.setButtonDrawable(ckbg);
        mCkTwo.setButtonDrawable(ckbg);
        // Both boxes stay hidden unless there are exactly two items, so a list of one or three
        // shows only the title.
        mCkOne.setVisibility(View.GONE);
        mCkTwo.setVisibility(View.GONE);
        if (mds != null && mds.size() == 2) {
            mCkOne.setChecked(StringUtil.arraysContains(selectedId, mds.get(0).getItemId()));
            mCkOne.setText(mds.get(0).getItemName());
            mCkOne.setVisibility(View.VISIBLE);
            mCkTwo.setChecked(StringUtil.arraysContains(selectedId, mds.get(1).getItemId()));
            mCkTwo.setText(mds.get(1).getItemName());
            mCkTwo.setVisibility(View.VISIBLE);
        }

    }

    private void setEvent() {
        // The check box has already toggled when this runs, so isChecked gives the new state.
        mCkOne.setOnClickListener(v -> {
            SideMenuData.MenuItemData data = mds.get(0);
            // Required single-select: clicking either box leaves that box checked and the other
            // cleared, and SideConstant.reducingData receives this item.
            if (isRequired && isSingleSelection) {
                mCkOne.setChecked(true);
                mCkTwo.setChecked(false);
                SideConstant.reducingData(menuData.getTitleId(), data.getItemId(), data.getItemVa(), data.getItemName());
            } else if (mCkOne.isChecked()) {
                if (isSingleSelection) {
                    SideConstant.removeSideOneData(menuData.getTitleId());
                    mCkTwo.setChecked(false);
                }
                SideConstant.addSideData(menuData.getTitleId(), data.getItemId(), data.getItemName(), data.getItemVa(), true);
            } else {
                SideConstant.removeSeleId(menuData.getTitleId(), data.getItemId(), data.getItemName(), data.getItemVa());
            }
        });
        // Same logic as the first handler, with the roles of the two boxes swapped.
        mCkTwo.setOnClickListener(v -> {
            SideMenuData.MenuItemData data = mds.get(1);
            if (isRequired && isSingleSelection) {
                mCkTwo.setChecked(true);
                mCkOne.setChecked(false);
                SideConstant.reducingData(menuData.getTitleId(), data.getItemId(), data.getItemVa(), data.getItemName());
            } else if (mCkTwo.isChecked()) {
                if (isSingleSelection) {
                    SideConstant.removeSideOneData(menuData.getTitleId());
                    mCkOne.setChecked(false);
                }
                SideConstant.addSideData(menuData.getTitleId(), data.getItemId(), data.getItemName(), data.getItemVa(), true);
            } else {
                SideConstant.removeSeleId(menuData.getTitleId(), data.getItemId(), data.getItemName(), data.getItemVa());
            }
        });
    }
}
