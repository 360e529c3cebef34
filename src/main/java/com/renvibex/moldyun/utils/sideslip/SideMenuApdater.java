/*
 * Feeds a list of SideMenuData sections to a list view, building each row from the section's
 * viewType: 1000 a three-column grid of choice items, 1001 a single-date picker, 1002 a RangeDate
 * section, 1003 a SizeValue section. setMenuDataList and setFiltrateListener should be called
 * before the list asks for views, because the listener is handed to each section when its row is
 * built. Known row types are rebuilt on every getView call rather than reused.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.calendar.tools.SlideUpDialog;
import com.renvibex.moldyun.utils.dialogmanager.DialogManger;
import com.renvibex.moldyun.view.MyRecyclerView;

import java.util.List;

public class SideMenuApdater extends BaseAdapter {

    private Context mCtx;
    private List<SideMenuData> menuDataList;
    private FiltrateListener mListener;

    public SideMenuApdater(Context Ctx){
        this.mCtx = Ctx;
    }

    public void setFiltrateListener(FiltrateListener listener){
        mListener = listener;
    }

    public void setMenuDataList(List<SideMenuData> menuDataList){
        this.menuDataList = menuDataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data is set.
        return menuDataList == null ? 0 : menuDataList.size();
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

        // The recycled view is discarded for known types; an unknown viewType returns it
        // unchanged, which may be null.
        View view_new = view;
        SideMenuData data = menuDataList.get(i);
        switch (data.getViewType()){
            case 1000:
                view_new = getDefaultView(data);
                break;
            case 1001:
                view_new = getOneDateView(data);
                break;
            case 1002:
                view_new = new RangeDate(mCtx,data,mListener).getRangeDateView();
                break;
            case 1003:
                view_new = new SizeValue(mCtx,data,mListener).getSizeValueView();
                break;

        }
        return view_new;
    }

    /*默认试图*/
    private View getDefaultView(SideMenuData menuData){
        View view = LayoutInflater.from(mCtx).inflate(R.layout.sideslip_menu_listview_item,null,false);
        TextView go_title = view.findViewById(R.id.side_lvItem_title);
        MyRecyclerView side_lvItem_grid = view.findViewById(R.id.side_lvItem_recyclerView);
        String id = menuData.getTitleId();
        go_title.setText(menuData.getTitle());
        side_lvItem_grid.setLayoutManager(new GridLayoutManager(mCtx,3,GridLayoutManager.VERTICAL,false));
        // The grid adapter gets the titleId, the maximum number of selections and the section's
        // items.
        SideMenuRVApdater apdater = new SideMenuRVApdater(mCtx,id,menuData.getmMaxSeleNum(),menuData.getItemDataList());
        side_lvItem_grid.setAdapter(apdater);
        if(menuData.isListener()){/*if listener call back load data*/
            apdater.setFiltrateListener(mListener);
        }
        return view;
    }

    /*one date view*/
    public View getOneDateView(SideMenuData menuData){
        View view = LayoutInflater.from(mCtx).inflate(R.layout.sideslip_menu_layout_onedate,null,false);
        TextView go_onedate_title = view.findViewById(R.id.sideMenu_oneDate_title);
        LinearLayout go_onedate_sele = view.findViewById(R.id.sideMenu_oneDate_sele);
        TextView oneDate = view.findViewById(R.id.sideMenu_oneDate_text);
        if(null != menuData.getTitle() && !menuData.getTitle().isEmpty())
            go_onedate_title.setText(menuData.getTitle());

        // Shows the date stored for this titleId; the flags passed here differ from RangeDate's
        // lookup, which passes false for both.
        String day = SideConstant.getSideConstantId(menuData.getTitleId(),false,true);
        oneDate.setText(day);
        go_onedate_sele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogManger.showDatePickerDialog(mCtx, 1, new String[]{oneDate.getText().toString()}, menuData.hasFutureDatesClickable(), new DialogManger.DatePickerListener() {
                    @Override
                    public void onDatePickerOnClickListener(SlideUpDialog dialog, String data) {
                        dialog.dismiss();
                        // Stored entries for this titleId are replaced by the picked date alone.
                        // Unlike RangeDate, no listener callback is made.
                        SideConstant.removeSideOneData(menuData.getTitleId());
                        SideConstant.addSideData(menuData.getTitleId(),data,"","",false);
                        oneDate.setText(data);
                    }
                });
            }
        });

        return view;
    }


    /**
     * Together with isEnabled below, every row reports itself disabled, so the list makes no row
     * clicks or selections. Input reaches the rows only through their own child views.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }
}
