/*
 * Shows a list of SideSearchData rows as checkable items and keeps their checked state in step
 * with selections stored in SideConstant under each row's key and id. getView binds a recycled row
 * and colours it from SideConstant. Each tap goes to initSeleData, which either removes the row's
 * selection or adds it, first enforcing the shared limit in SideSearchLayout.MAXCHECKUNM. rootMap
 * records the views of selected rows that have been bound or tapped, so the oldest one can be
 * unchecked on screen when the limit is reached. setParam must be called before any tap.
 */
package com.renvibex.moldyun.utils.sideslip.search;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SideSearchApdater extends BaseAdapter {
    private Context mCtx;
    private SideMenuParam param;
    /**
     * Name text colours: the first for rows stored in SideConstant, the second for all other rows.
     */
    private int mColorSelected = Color.parseColor( "#004cff" ) ;
    private int mColorDefault = Color.parseColor( "#333333" )  ;

    /**
     * Replaces the rows and empties rootMap, since its keys are positions in the previous list.
     * The caller must still call notifyDataSetChanged.
     */
    public void setMenuDataList(List<SideSearchData> menuDataList) {
        this.menuDataList = menuDataList;
        rootMap.clear();
    }

    public void setParam(SideMenuParam param) {
        this.param = param;
    }

    private List<SideSearchData> menuDataList ;
    /**
     * Maps position to row view for selected rows, in insertion order, so the first key is the
     * oldest recorded pick. Entries are added only when a row is bound or tapped, so selections
     * stored for rows never shown have no entry here.
     */
    private Map<Integer,LinearLayout> rootMap;
    public SideSearchApdater(Context Ctx){
        this.mCtx = Ctx;
        rootMap = new LinkedHashMap<>();
    }
    @Override
    public int getCount() {
        // Reports no rows until a list is set, so getView is not reached with a null list.
        return menuDataList == null ? 0: menuDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final SideSearchData menuData = menuDataList.get(position);
        ViewHolder holder = null;
        // The row view is reused when the list supplies one, and its lookups come back from the
        // tag.
        if(convertView == null) {
            convertView = LayoutInflater.from(mCtx).inflate(R.layout.side_menu_recyclerview_searchitem, null, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = ( ViewHolder) convertView.getTag() ;
        }

        holder.mName.setText(menuData.getName());
        // The checked state is read from SideConstant by key and id, not from the row object, so
        // it survives filtering and rebinding.
        if(SideConstant.isIncludeItem(menuData.getKey(),menuData.getId())){
            holder.mName.setTextColor(mColorSelected);
            holder.mCK.setChecked(true);
            // A recycled view may still be recorded under its old position. Removing it by value
            // first keeps it under only one key, although values().remove drops only the first
            // matching entry.
            rootMap.values().remove(holder.mRoot);
            rootMap.put(position,holder.mRoot);
        }else{
            holder.mName.setTextColor(mColorDefault);
            holder.mCK.setChecked(false);
        }

        ViewHolder finalHolder = holder;
        // The listener is replaced on every bind, so it captures the position and data of the row
        // shown now, not of the row the recycled view held before.
        holder.mRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initSeleData( finalHolder,position,menuData);
            }
        });

        return convertView;
    }

    //提取公共逻辑
    private void initSeleData(ViewHolder holder,int position,SideSearchData menuData){
        // A second tap on a stored row removes it from both the screen and SideConstant.
        if( SideConstant.isIncludeItem(  menuData.getKey(),menuData.getId() ) )
        {
            holder.mName.setTextColor(mColorDefault);
            holder.mCK.setChecked( false );
            rootMap.remove( position ) ;
            SideConstant.removeSeleId( menuData.getKey(),menuData.getId(),menuData.getName(),menuData.getValue()) ;
            Logger.v(SideSearchLayout.mTag,"remove:>>>>>>"+menuData.toString());
        } else {

            int lengt = SideConstant.getLength(menuData.getKey());
            // If MAXCHECKUNM is above 0 and the key already holds that many selections, the oldest
            // recorded row is unchecked first. For example, with a limit of 5 and 5 picked, a
            // sixth tap drops the first one and shows the max-count toast. With a limit above one
            // and no row recorded, the tap only shows the toast.
            if( SideSearchLayout.MAXCHECKUNM > 0 &&  lengt >= SideSearchLayout.MAXCHECKUNM  ){
                // When the limit is 1, the stored choice for this key is cleared outright, so the
                // new pick still goes through even if no old row view is recorded.
                if(SideSearchLayout.MAXCHECKUNM ==  SideSearchLayout.SELECTONE )//如果选择的最大数是1//清楚原来的选择
                    SideConstant.removeSideOneData(  menuData.getKey()) ;

                Integer key = null;
                LinearLayout olLyView = null;
                // Reads only the first, oldest key, because the loop breaks at once. On an
                // exception the key is reset, so the no-row branch runs instead.
                try {
                    Iterator<Integer> iterator = rootMap.keySet()
                            .iterator();
                    while (iterator.hasNext()) {
                        key = iterator.next();
                        olLyView =  rootMap.get(key)  ;
                        break;
                    }
                }catch (Exception e){
                    Logger.v(SideSearchLayout.mTag,
                            ">>>>>>>>>>>>>>>>>>>>>>>>>\u6b64\u5f02\u5e38\u662f\u4e3a\u4e86\u7ed3\u675fforeach\u5faa\u73af>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    e.printStackTrace();
                    Logger.v(SideSearchLayout.mTag,
                            ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    key = null;
                }
                if(olLyView != null && key != null){//取消前一个的选择

                        // Relies on the row layout placing the CheckBox at child 0 and the name
                        // TextView at child 1.
                        TextView cMName = (TextView) olLyView.getChildAt(1);
                        CheckBox cMCK = (CheckBox) olLyView.getChildAt(0);
                        cMName.setTextColor( mColorDefault );
                        cMCK.setChecked( false );
                        // The key is a position in the current list, which stays valid because
                        // setMenuDataList clears rootMap on every swap.
                        SideSearchData olData = menuDataList.get(key);
                        SideConstant.removeSeleId( olData.getKey(),olData.getId(),olData.getName(),olData.getValue()) ;
                        rootMap.remove( key ) ;
                    Logger.v(SideSearchLayout.mTag,"remove:>>>>>>"+olData.toString());
                    if ( SideSearchLayout.MAXCHECKUNM > SideSearchLayout.SELECTONE ){
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + SideSearchLayout.MAXCHECKUNM);
                    }
                }else if ( SideSearchLayout.MAXCHECKUNM > SideSearchLayout.SELECTONE ){
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + SideSearchLayout.MAXCHECKUNM);
                    return;
                }
            }
            holder.mName.setTextColor(mColorSelected);
            holder.mCK.setChecked( true );
            // Stores the pick together with param.isExist(), so param must have been set through
            // setParam beforehand.
            SideConstant.addSideData(  menuData.getKey(),menuData.getId(),menuData.getName(),menuData.getValue() ,  this.param.isExist());

            Logger.v(SideSearchLayout.mTag,"add:>>>>>>"+menuData.toString());
            rootMap.put(position,  holder.mRoot ) ;
        }
        // On API 22 and lower the whole list is rebound after each tap. On newer versions only the
        // views changed above are updated.
        if( Build.VERSION.SDK_INT<= 22)
            notifyDataSetChanged();
    }
    /**
     * Caches the root, name and checkbox lookups of one row view, and is stored as that view's
     * tag.
     */
    protected class ViewHolder{
        protected LinearLayout  mRoot;
        protected TextView mName;
        protected CheckBox mCK;
        public ViewHolder(View v) {
            mRoot = (LinearLayout)v.findViewById(R.id.side_Searchitem);
            mName = (TextView)v.findViewById(R.id.side_Searchitem_tv);
            mCK = (CheckBox) v.findViewById(R.id.side_Searchitem_ck);
        }
    }


}
