/*
 * Supplies the rows of the top filter menu's list. Each SideMenuData entry becomes one row, and
 * its view type picks the layout: some rows are built here and the rest by helper classes. Rows
 * read their current selection from SideConstant and write user choices back to it, so menu state
 * lives there rather than in the adapter. The owner calls setMenuDataList and the listener
 * setters, then refreshes. The filtrate listener reaches only default grid rows that ask for it,
 * and the outside-option listener receives clicks from outside-option rows.
 */
package com.renvibex.moldyun.utils.sideslip.topSide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.utils.sideslip.FiltrateListener;
import com.renvibex.moldyun.utils.sideslip.FluidManger;
import com.renvibex.moldyun.utils.sideslip.OutSideOptionListener;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuData;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class TopSideMenuApdater extends BaseAdapter {
    private Context mCtx;
    /**
     * Held by reference and null until setMenuDataList is called; while null, getCount reports no
     * rows.
     */
    private List<SideMenuData> menuDataList;
    private FiltrateListener mListener;
    private OutSideOptionListener outSideOptionListener;

    public TopSideMenuApdater(Context mCtx) {
        this.mCtx = mCtx;
    }

    public void setFiltrateListener(FiltrateListener mFiltrateListener) {
        this.mListener = mFiltrateListener;
    }

    public void setOutSideOptionListener(OutSideOptionListener outSideOptionListener) {
        this.outSideOptionListener = outSideOptionListener;
    }

    /**
     * Stores the list without notifying, so callers must refresh afterwards, as
     * TopSideMenuLayout.setSideMenuData does.
     */
    public void setMenuDataList(List<SideMenuData> menuDataList) {
        this.menuDataList = menuDataList;
    }

    @Override
    public int getCount() {
        return menuDataList == null ? 0 : menuDataList.size();
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows are never selectable as list items; all interaction happens on the widgets inside
        // each row.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public Object getItem(int i) {
        return menuDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row view is built on each call and the passed-in view is not reused, so every row
        // shows the current SideConstant state when the list refreshes. For a view type no case
        // matches, the passed-in view is returned as it came.
        SideMenuData menuData = menuDataList.get(i);
        switch (menuData.getViewType()) {
            case TopSideMenuLayout.DEFAULT_VIEW:
                view = getDefaultView(menuData);
                break;
            case TopSideMenuLayout.ONE_DATE_VIEW:
                view = getOneDateView(menuData);
                break;
            case TopSideMenuLayout.RANGE_DATE_VIEW:
                view = new TopRangeDate(menuData, mCtx).getTopRangeDateView();
                break;
            case TopSideMenuLayout.FluidLayout_View:
                view = new FluidManger(mCtx).initFluidView(menuData);
                break;
            case TopSideMenuLayout.OUTSIDE_OPTION_VIEW:
                view = getOutsideOption(menuData);
                break;
            case TopSideMenuLayout.RANGE_VALUE_VIEW:
                view = new TopRangeValue(menuData, mCtx).getTopRangeValueView();
                break;
            case TopSideMenuLayout.TWO_CHECKBox_VIEW:
                view = new TwoCheckBox(mCtx, menuData).getView();
                break;
        }
        return view;
    }

    /**
     * 外部设置
     *
     * @param menuData
     * @return
     */
    private View getOutsideOption(SideMenuData menuData) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.top_sideslip_menu_layout_outside_option, null, false);
        TextView title_tv = (TextView) view.findViewById(R.id.side_lvItem_title);
        TextView outsideOption_tv = (TextView) view.findViewById(R.id.side_lvItem_outsideOption);
        // Weights apply only when exactly two are given: the first goes to the title and the
        // second to the option text. Otherwise the layout's own weights stand.
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams title_Pams = (LinearLayout.LayoutParams) title_tv.getLayoutParams();
            title_Pams.weight = menuData.getWeights()[0];
            LinearLayout.LayoutParams outSelectPams = (LinearLayout.LayoutParams) outsideOption_tv.getLayoutParams();
            outSelectPams.weight = menuData.getWeights()[1];
        }
        // Stored display names for this titleId take priority. The first hint is shown only when
        // nothing is stored, and with no hints either the layout's default text remains.
        String text = SideConstant.getSideConstantName(menuData.getTitleId(), true);
        if (StringUtil.isNotNUllEmpty(text)) {
            outsideOption_tv.setText(text);
        } else {
            if (menuData.getHint() != null && menuData.getHint().length > 0) {
                outsideOption_tv.setText(menuData.getHint()[0]);
            }
        }
        if (StringUtil.isNotNUllEmpty(menuData.getTitle())) {
            title_tv.setText(menuData.getTitle());
        }
        // The click passes the row's titleId and the text view itself, so the handler can tell
        // rows apart and has the view at hand. With no listener set, the click does nothing.
        outsideOption_tv.setOnClickListener(v -> {
            if (outSideOptionListener != null) {
                outSideOptionListener.onClick(menuData.getTitleId(), outsideOption_tv);
            }
        });
        return view;
    }

    /**
     * 默认view
     *
     * @param menuData
     * @return
     */
    private View getDefaultView(SideMenuData menuData) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.top_side_meun_default, null, false);
        TextView lvItem_title_tv = (TextView) view.findViewById(R.id.side_lvItem_title);
        MyRecyclerView mRecyclerView = (MyRecyclerView) view.findViewById(R.id.side_lvItem_recyclerView);
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams params_Title = (LinearLayout.LayoutParams) lvItem_title_tv.getLayoutParams();
            params_Title.weight = menuData.getWeights()[0];
            LinearLayout.LayoutParams params_RV = (LinearLayout.LayoutParams) mRecyclerView.getLayoutParams();
            params_RV.weight = menuData.getWeights()[1];
        }
        String TAG = menuData.getTitleId();
        lvItem_title_tv.setText(menuData.getTitle());
        // Options are laid out four per line, so eight items fill two grid lines and five items
        // fill two with three cells empty.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mCtx, 4, GridLayoutManager.VERTICAL, false));
        // The inner adapter uses the titleId as its key into SideConstant and the row's maximum
        // selection count to limit picks.
        TopSideMenuRVApdater apdater = new TopSideMenuRVApdater(mCtx, TAG, menuData.getmMaxSeleNum(), menuData.getItemDataList());
        mRecyclerView.setAdapter(apdater);
        // Only rows flagged as listening report selection changes to the filtrate listener; other
        // rows just update SideConstant.
        if (menuData.isListener()) {
            apdater.setFiltrateListener(mListener);
        }
        return view;
    }

    public View getOneDateView(final SideMenuData menuData) {
        View view = LayoutInflater.from(mCtx).inflate(R.layout.top_side_menu_layout_onedate, null, false);
        TextView title_tv = (TextView) view.findViewById(R.id.sideMenu_oneDate_title);
        final TextView oneDate = (TextView) view.findViewById(R.id.sideMenu_oneDate_text);
        if (menuData.getTitle() != null && !menuData.getTitle().isEmpty()) {
            title_tv.setText(menuData.getTitle());
        }
        if (menuData.getWeights() != null && menuData.getWeights().length == 2) {
            LinearLayout.LayoutParams title_PArms = (LinearLayout.LayoutParams) title_tv.getLayoutParams();
            title_PArms.weight = menuData.getWeights()[0];
            LinearLayout.LayoutParams oneDate_PArms = (LinearLayout.LayoutParams) oneDate.getLayoutParams();
            oneDate_PArms.weight = menuData.getWeights()[1];
        }
        // The date already stored for this titleId is shown, so the row keeps the last pick when
        // the list is rebuilt.
        oneDate.setText(SideConstant.getSideConstantId(menuData.getTitleId(), false, true));
        oneDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker starts from the shown date and the item's end time. The literal 2 and
                // the future-date flag are passed to DialogManger unchanged.
                DialogManger.showDatePickerDialog(mCtx, 2, new String[]{oneDate.getText().toString(), menuData.getEndTime()}, menuData.hasFutureDatesClickable(), new DialogManger.DatePickerListener() {
                    @Override
                    public void onDatePickerOnClickListener(SlideUpDialog dialog, String date) {
                        dialog.dismiss();
                        // Any earlier entry for this titleId is removed before the new one is
                        // added, so one date is stored per row. The date goes in as the id, with
                        // an empty name and value.
                        SideConstant.removeSideOneData(menuData.getTitleId());
                        SideConstant.addSideData(menuData.getTitleId(), date, "", "", false);
                        oneDate.setText(date);
                    }
                });
            }
        });
        return view;
    }

}
