/*
 * Lists one level of selectable side-menu items, each row showing a name, a check box and an
 * optional next arrow. Per-item fields come from AnnotationUtils.getSideMenuValue, and whether a
 * row is checked is read from and written to SideConstant rather than to the items. rootMap tracks
 * the root layouts of checked rows by position, which lets initSeleData uncheck the earliest one
 * when a group reaches SideCommonLayout.MAXCHECKUNM. Tapping a row toggles it and then reports
 * value[0] to the screening callback. Tapping the arrow hands value[0] and the item to the label
 * callback.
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
import com.renvibex.moldyun.annotation.AnnotationUtils;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.sideslip.SideConstant;
import com.renvibex.moldyun.utils.sideslip.SideMenuParam;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SideCommonApdater<T> extends BaseAdapter {

    private List<T> menuDataList;
    /**
     * Maps a position to the root layout of a row shown as checked. Insertion order matters: the
     * first key is the earliest tracked row, and that row is the one dropped when the limit is
     * reached.
     */
    private Map<Integer, LinearLayout> rootMap;
    /**
     * UI
     */
    private int mColorSelected = Color.parseColor("#004cff");
    private int mColorDefault = Color.parseColor("#333333");

    /**
     * 二级背景色
     */
    private String secondaryBkgColor = "";

    private SideMenuParam param;

    private Context mCtx;

    private SideCommonLayout.OnickLabCallBack callBack;

    /**
     * True hides the check boxes, keeps the divider visible on every row and, with no secondary
     * colour, lets a tap skip the full redraw.
     */
    private boolean hintSeleCk;


    private SideCommonLayout.ScreeningCallback screeningCallback;

    public void setScreeningCallback(SideCommonLayout.ScreeningCallback screeningCallback) {
        this.screeningCallback = screeningCallback;
    }


    public void setSecondaryBkgColor(String secondaryBkgColor) {
        this.secondaryBkgColor = secondaryBkgColor;
    }

    public void setHintSeleCk(boolean hintSeleCk) {
        this.hintSeleCk = hintSeleCk;
    }

    /**
     * Clears rootMap because its keys are positions in the old list; this method does not call
     * notifyDataSetChanged.
     */
    public void setdataList(List<T> list) {
        menuDataList = list;
        rootMap.clear();
    }

    public void setOnickLabCallBack(SideCommonLayout.OnickLabCallBack<T> callBack) {
        this.callBack = callBack;
    }

    public void setParam(SideMenuParam param) {
        this.param = param;
    }

    public SideCommonApdater(Context ctx) {
        mCtx = ctx;
        rootMap = new LinkedHashMap<>();
    }

    @Override
    public int getCount() {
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
    public View getView(final int position, View view, ViewGroup viewGroup) {

        final T data = menuDataList.get(position);

        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mCtx).inflate(R.layout.side_menu_recyclerview_searchitem, null, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if (hintSeleCk) {
            holder.mCK.setVisibility(View.GONE);
        } else {
            holder.mCK.setVisibility(View.VISIBLE);
        }

        // This adapter uses the entries as follows: index 0 is the group key passed to
        // SideConstant and the callbacks, index 1 the item id within that group, index 2 the
        // displayed name, and index 3 decides the arrow.
        final Object[] value = AnnotationUtils.getSideMenuValue(data);


        if (value != null && StringUtil.isNotNUllEmpty(value[0])) {

            // The arrow shows only when value[3] as text is longer than two characters, so any
            // string of two characters or fewer hides it.
            if (value[3] != null && value[3].toString().length() > 2) {
                holder.next.setVisibility(View.VISIBLE);

            } else {
                holder.next.setVisibility(View.GONE);
            }

            holder.mName.setText(value[2] != null ? value[2].toString() : "");


            // A recycled row view may already be tracked under an older position, so its entry is
            // removed by value before being stored under this one, which keeps one key per view.
            if (SideConstant.isIncludeItem(value[0].toString(), value[1].toString())) {
                holder.mName.setTextColor(mColorSelected);
                holder.mCK.setChecked(true);
                rootMap.values().remove(holder.mRoot);
                rootMap.put(position, holder.mRoot);
            } else {
                holder.mName.setTextColor(mColorDefault);
                holder.mCK.setChecked(false);
            }
            // The divider is hidden only under a checked row while check boxes are visible.
            if (!hintSeleCk && holder.mCK.isChecked()) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }

            // secondaryBkgColor must be a string Color.parseColor accepts, or it throws. The tint
            // covers checked rows, or every row when check boxes are hidden.
            if (StringUtil.isNotNUllEmpty(secondaryBkgColor) && holder.mCK.isChecked()) {
                holder.bgRoot.setBackgroundColor(Color.parseColor(secondaryBkgColor));
            } else if (hintSeleCk && StringUtil.isNotNUllEmpty(secondaryBkgColor)) {
                holder.bgRoot.setBackgroundColor(Color.parseColor(secondaryBkgColor));
            } else {
                holder.bgRoot.setBackgroundColor(Color.parseColor("#00ffffff"));
            }


            // This effectively final copy lets the click listener capture the holder bound in this
            // call.
            ViewHolder finalHolder =   holder ;
            holder.mRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // initSeleData runs first, so the screening callback sees SideConstant already
                    // updated.
                    initSeleData(finalHolder,position,value) ;

                    if (screeningCallback != null) {
                        screeningCallback.onickItem(value[0].toString());
                    }
                }
            });

            holder.next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (callBack != null) {
                        callBack.onickItemNext(value[0].toString(), data);
                    }
                }
            });
        }

        return view;
    }

    /**
     * Toggles one item. A checked item is unchecked and removed from SideConstant and rootMap; an
     * unchecked one is added, subject to the per-group limit below.
     */
    private void initSeleData(ViewHolder holder, int position, Object[] value) {
        if (SideConstant.isIncludeItem(value[0].toString(), value[1].toString())) {
            holder.mName.setTextColor(mColorDefault);
            holder.mCK.setChecked(false);
            rootMap.remove(position);

            SideConstant.removeSeleId(value[0].toString(), value[1].toString(), value[2].toString(), "");
            Logger.v(SideCommonLayout.mTag, "remove:>>>>>>" + value[0].toString() + ">>>>>>" + value[1] + ">>>>>" + value[2]);

        } else {

            /**
             * 限制可选范围
             */
            int seleSize = SideConstant.getLength(value[0].toString());
            // The limit applies when MAXCHECKUNM is positive and the group already holds that many
            // entries. For example, with a limit of 3 and three checked, the earliest tracked row
            // is unchecked and removed, a toast names the limit, and the tapped row is added,
            // leaving three. With a limit of 1, the group's stored data is cleared first and the
            // old row is swapped out without a toast.
            if (SideCommonLayout.MAXCHECKUNM > 0 && seleSize >= SideCommonLayout.MAXCHECKUNM) {
                if (SideCommonLayout.MAXCHECKUNM == 1) {
                    SideConstant.removeSideOneData(value[0].toString());
                }
                LinearLayout llparentView = null;
                Integer key = null;
                try {
                    // Only the first key is read, which is the earliest row still tracked; nothing
                    // loops here.
                    Iterator<Integer> it = rootMap.keySet().iterator();
                    if (it.hasNext()) {
                        key = it.next();
                        llparentView = rootMap.get(key);
                    }
                } catch (Exception e) {
                    Logger.v(SideCommonLayout.mTag, ">>>>>>>>>>>>>>>>>>>>>>>>>此异常是为了结束foreach循环>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    e.printStackTrace();
                    Logger.v(SideCommonLayout.mTag, ">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
                    key = null;
                }

                // The row layout must keep the CheckBox at child 0 and the name at child 1. If no
                // row is tracked, nothing is unchecked, and with a limit above one the tap is refused.
                if (llparentView != null && key != null) {
                    CheckBox ck = (CheckBox) llparentView.getChildAt(0);
                    TextView nameTv = (TextView) llparentView.getChildAt(1);
                    nameTv.setTextColor(mColorDefault);
                    ck.setChecked(false);
                    T data2 = menuDataList.get(key);
                    Object[] value2 = AnnotationUtils.getSideMenuValue(data2);
                    SideConstant.removeSeleId(value2[0].toString(), value2[1].toString(), value2[2].toString(), "");
                    rootMap.remove(key);
                    Logger.v(SideCommonLayout.mTag, "remove:>>>>>>" + data2.toString());

                    if (SideCommonLayout.MAXCHECKUNM > 1) {
                        ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + SideCommonLayout.MAXCHECKUNM);
                    }
                } else if (SideCommonLayout.MAXCHECKUNM > 1) {
                    ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + SideCommonLayout.MAXCHECKUNM);
                    return;
                }
            }
            holder.mName.setTextColor(mColorSelected);
            holder.mCK.setChecked(true);
            // param must be set before any tap adds an item, since its isExist flag is passed to
            // SideConstant.
            SideConstant.addSideData(value[0].toString(), value[1].toString(), value[2].toString(), "", param.isExist());
            Logger.v(SideCommonLayout.mTag, "add:>>>>>>" + value[0].toString() + ">>>>>>" + value[1].toString() + ">>>>>>" + value[2].toString());
            rootMap.put(position, holder.mRoot);

        }

        // When check boxes are hidden and there is no secondary colour, the divider and background
        // do not depend on the checked state, so the direct updates above suffice. Otherwise, and
        // on API 22 and below, all rows are rebound.
        if (Build.VERSION.SDK_INT <= 22 || StringUtil.isNotNUllEmpty(secondaryBkgColor) || !hintSeleCk) {
            notifyDataSetChanged();
        }
    }

    /**
     * Stored in each row view's tag, so a recycled view skips the findViewById lookups.
     */
    protected class ViewHolder {
        protected LinearLayout mRoot;
        protected TextView mName;
        protected CheckBox mCK;
        protected TextView next;
        protected LinearLayout bgRoot;
        protected View line;

        public ViewHolder(View view) {
            mRoot = (LinearLayout) view.findViewById(R.id.side_Searchitem);
            mName = (TextView) view.findViewById(R.id.side_Searchitem_tv);
            mCK = (CheckBox) view.findViewById(R.id.side_Searchitem_ck);
            next = (TextView) view.findViewById(R.id.side_Searchitem_next);
            line = view.findViewById(R.id.side_Searchitem_line);
            bgRoot = (LinearLayout) view.findViewById(R.id.side_search_root);
        }
    }


}
