/*
 * Builds a titled block of tappable text chips for one side-menu filter group and tracks which
 * chips are selected. initFluidView inflates the block and fills it from a SideMenuData. Each item
 * becomes a chip tagged with its id, and items already stored in SideConstant under the group's
 * title id start highlighted. Tapping a chip records it in SideConstant and highlights it
 * according to the group's selection limit. The selected-chip list and the id-to-item map are
 * shared by all chip listeners and are cleared each time the block is rebuilt.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.view.FluidLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FluidManger {
    /**
     * Selected chips get this color; all others use mItemTextColorDefault.
     */
    private int mItemTextColorSelected = Color.parseColor("#004cff");    //选中颜色
    private int mItemTextColorDefault = Color.parseColor("#333333");    //未选中颜色
    private View view;
    private Context mCxt;
    private SideMenuData menuData;
    private TextView title;
    private FluidLayout fluid;
    private String key;
    private Map<String, SideMenuData.MenuItemData> map;    //Item  数据
    private List<View> views;  //选中 Items 数据
    private int maxSeleItem;//最多可选中条目

    public FluidManger(Context cxt) {
        this.mCxt = cxt;
    }

    /**
     * Returns a newly inflated view on each call; the title and fluid fields point into the latest
     * one.
     */
    public View initFluidView(SideMenuData menuData) {
        this.menuData = menuData;
        view = LayoutInflater.from(this.mCxt).inflate(R.layout.top_side_meun_fluid, null, false);
        findView();
        initFluidData();
        return view;
    }

    private void findView() {
        title = view.findViewById(R.id.side_lvItem_title);
        fluid = view.findViewById(R.id.side_lvItem_fluid);
    }

    private void initFluidData() {
        title.setText(this.menuData.getTitle());
        this.maxSeleItem = this.menuData.getmMaxSeleNum();
        key = this.menuData.getTitleId();

        // Weights apply only when exactly two are given: the first goes to the title and the
        // second to the chip area. Both views' layout params must be LinearLayout.LayoutParams for
        // the casts to work.
        if (this.menuData.getWeights() != null) {
            if (this.menuData.getWeights().length == 2) {
                ((LinearLayout.LayoutParams) title.getLayoutParams()).weight = this.menuData.getWeights()[0];
                ((LinearLayout.LayoutParams) fluid.getLayoutParams()).weight = this.menuData.getWeights()[1];
            }
        }

        // These hold what SideConstant has already recorded for this group; they are used below to
        // pre-highlight matching chips.
        String sideConIds = SideConstant.getSideConstantId(key, false, true);      //已选 Id
        String sideVas = SideConstant.getSideConstantVa(key, false, true);     //已选参数值
        if (menuData != null && menuData.getItemDataList() != null) {
            List<SideMenuData.MenuItemData> list = menuData.getItemDataList();
            if (views == null) {
                views = new ArrayList<>();
            } else {
                views.clear();
            }

            if (map == null) {
                map = new HashMap<>();
            } else {
                map.clear();
            }

            for (SideMenuData.MenuItemData menuItemData : list) {
                View view = LayoutInflater.from(mCxt).inflate(R.layout.top_side_menu_rv_fluid_item, null, false);
                final TextView tv = view.findViewById(R.id.topside_fluid_tv);
                //缓存 Id 与数据
                String itemId = StringUtil.isNotNUllEmpty(menuItemData.getItemId()) ? menuItemData.getItemId() : menuItemData.getItemVa();     //无 Id 时使用参数值
                view.setTag(itemId);
                map.put(itemId, menuItemData);
                //设置数据
                tv.setText(menuItemData.getItemName());
                tv.setTextColor(mItemTextColorDefault);

                // Matching uses the raw item id and value rather than the fallback itemId, so an
                // item with no id can still be matched through its value.
                if ((sideConIds != null && sideConIds.equals(menuItemData.getItemId())) ||
                        (sideVas != null && sideVas.equals(menuItemData.getItemVa()))) {    //是否为已选条目
                    views.add(view);
                    tv.setTextColor(mItemTextColorSelected);
                }

                //对响应事件进行赋值
                view.setOnClickListener(v -> {
                    String keyView = (String) v.getTag();
                    // Tapping an already selected chip does nothing; there is no deselect path
                    // here.
                    if (views.contains(v)) {    //已选条目不再重复添加
                        return;
                    }
                    int seleNum = views.size(); //已选
                    SideMenuData.MenuItemData data = map.get(keyView);  //选中自己
                    TextView tvs = v.findViewById(R.id.topside_fluid_tv);
                    // A limit of 0 means no limit: every tap adds the item.
                    if (maxSeleItem==0){
                        SideConstant.addSideData(key, data.getItemId(), data.getItemName(), data.getItemVa(), true);
                        views.add(v);
                        tvs.setTextColor(mItemTextColorSelected);
                    }else if (maxSeleItem==1){     //如果限制最多选中1个
                        // Example with limit 1 and chip A selected: tapping B turns A back to the
                        // default color and removes the group's stored entry, then records and
                        // highlights B, so the newest tap wins.
                        if (seleNum==maxSeleItem){  //已选满时替换已选条目
                            ((TextView)views.get(0).findViewById(R.id.topside_fluid_tv)).setTextColor(mItemTextColorDefault);
                            SideConstant.removeSideOneData(key);
                            views.clear();
                            SideConstant.addSideData(key, data.getItemId(), data.getItemName(), data.getItemVa(), true);
                            views.add(v);
                            tvs.setTextColor(mItemTextColorSelected);
                        }else {
                            SideConstant.addSideData(key, data.getItemId(), data.getItemName(), data.getItemVa(), true);
                            views.add(v);
                            tvs.setTextColor(mItemTextColorSelected);
                        }
                    }else {
                        // Example with limit 3 and three chips selected: a fourth tap only shows
                        // the max-count message followed by 3, and nothing is recorded.
                        if (seleNum >= maxSeleItem) {
                            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_maxNum) + maxSeleItem);
                        } else {
                            SideConstant.addSideData(key, data.getItemId(), data.getItemName(), data.getItemVa(), true);
                            views.add(v);
                            tvs.setTextColor(mItemTextColorSelected);
                        }
                    }

                });

                FluidLayout.LayoutParams lp = new FluidLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                fluid.addView(view, lp);
            }
        } else {
            // With no item list, the chip area is emptied.
            fluid.removeAllViews();
        }
    }
}
