/*
 * Builds the app's grids of function entries from a bundled JSON asset. Each public builder reads
 * the asset and parses it with FastJsonUtils into a BeanFunctionALS. It then picks the group whose
 * getFunctionType() equals the caller's key and turns that group's entries into Function objects
 * through getFunctionData. setViewPage splits those objects into pages of line × row cells, giving
 * each ViewPager page its own RecyclerView grid; the setRecyclerView variants keep everything in
 * one list and fill a single grid, and the horizontal ones also sort it and, for the "home" key,
 * reorder it with regroupData. The static getIconId, getName and getFunctionTypeStr turn numeric
 * function codes and type strings into drawable ids and localized labels, and the listener stored
 * by setFunctionOnClickListener goes into every adapter the builders create afterwards.
 */
package com.renvibex.moldyun.main.function;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.function.bean.BeanFunctionALS;
import com.renvibex.moldyun.main.function.dao.FunctionXryVAdapter;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.access.AccessUtils;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only a log tag and the click listener as state; the three lookup methods are static and
 * need no instance, while the builders read mListener each time they create an adapter.
 */
public class FunctionUtils {
    /**
     * Tag passed to Logger.v by the builders for the parsed data and for parse failures.
     */
    private String tag = "FunctionUtils";
    /**
     * Null until setFunctionOnClickListener is called; each adapter receives the reference held at
     * the moment it is constructed, so setting a new listener later does not reach adapters that
     * already exist.
     */
    private FunctionXryVAdapter.FunctionOnClickListener mListener;

    /**
     * Call this before setViewPage or the setRecyclerView builders, otherwise their adapters are
     * created with a null listener.
     */
    public void setFunctionOnClickListener(FunctionXryVAdapter.FunctionOnClickListener onClickListener) {
        this.mListener = onClickListener;
    }



    /**
     * Turns one group's raw entries into pages of Function objects, each page holding at most
     * maxSize items in source order. A null list yields an empty outer list rather than null, and
     * an empty list, or one emptied by filtering, yields zero pages. The three single-grid
     * builders pass -1 and rely on getting back exactly one page whenever at least one entry
     * survives.
     */
    private List<List<Function>> getFunctionData(List<BeanFunctionALS.DataBeanX.DataBean> data, int maxSize, boolean isShown) {
        List<List<Function>> lists = new ArrayList<>();
        if (data != null) {
            // A maxSize of zero or less means everything on one page: it becomes the entry count,
            // with a floor of 1 so the division below never divides by zero. The count is taken
            // before filtering, so later removals can only shrink that page and never spill onto a
            // second one; for example, 7 entries with -1 give maxSize 7, and if isShown then drops
            // 2, the other 5 still form a single page.
            if (maxSize <= 0) {
                maxSize = Math.max(data.size(), 1);
            }
            // When isShown is true, entries whose isHasAccess() is false are removed from the
            // passed list itself, so the parsed bean the caller holds loses them too. The index
            // steps back after each removal so the entry that slides into the freed slot is still
            // checked, and two adjacent entries without access are both removed.
            if (isShown) {
                for (int i = 0; i < data.size(); i++) {
                    // Logs each entry's Chinese name together with both AccessUtils results for
                    // its access key; those results only go to the log, and the removal decision
                    // below uses isHasAccess() alone.
                    Logger.v("AAAA" + data.get(i).getFunctionNameZH(), AccessUtils.hasHomeMenu(data.get(i).getAccesskey()) + ">>>" + AccessUtils.hasSubMenu(data.get(i).getAccesskey()));

                    if (!data.get(i).isHasAccess()) {
                        data.remove(i);
                        i--;
                    }
                }
            }

            // Page count is the ceiling of size / maxSize: 9 entries with maxSize 8 give 9 / 8 + 1
            // = 2 pages, 16 entries give exactly 2, and 0 entries give 0 pages and an empty
            // result.
            int pageSize = data.size() % maxSize != 0 ? data.size() / maxSize + 1 : data.size() / maxSize;
            for (int i = 0; i < pageSize; i++) {
                List<Function> functions = new ArrayList<>();
                // Every page walks maxSize slots and the bound check skips slots past the end, so
                // only the last page can be short; with 9 entries and maxSize 8, page 1 checks
                // indices 8 to 15 and keeps only index 8.
                for (int j = 0; j < maxSize; j++) {
                    if (data.size() - 1 >= maxSize * i + j) {
                        BeanFunctionALS.DataBeanX.DataBean dataBeanX = data.get(maxSize * i + j);
                        // Icon and label come from the static lookups on the function number, so a
                        // number missing from those switches gives icon id 0 and an empty name;
                        // sort, access flag, access key and text colour are copied straight from
                        // the entry.
                        Function function = new Function(getIconId(dataBeanX.getFunctionNO()), getName(dataBeanX.getFunctionNO()), dataBeanX.getFunctionNO(), dataBeanX.getSort(), dataBeanX.isHasAccess(), dataBeanX.getAccesskey(), dataBeanX.getTextColor());
                        functions.add(function);
                    }
                }
                lists.add(functions);
            }
        }
        return lists;
    }

    /**
     * Fills viewPager with one grid page per chunk of line × row functions taken from the group
     * whose type equals functionKey. Each page is a new RecyclerView with a vertical
     * GridLayoutManager of row spans, so row is the column count and line the number of rows each
     * page is sized for. If the asset cannot be parsed or no group matches, the pager is left as
     * it was.
     */
    public void setViewPage(Activity activity, ViewPager viewPager, int line, int row, String functionKey, boolean isShown) {

        // The asset name depends on Logger.DEBUG, and the file is read and parsed again on every
        // call; nothing is cached between calls or between the different builders.
        String functionJson = AssetsUtils.readText(activity, Logger.DEBUG ? "function_icon_debug.json" : "function_icon.json");
        List<List<Function>> functions = null;
        try {
            // Any exception while parsing or matching is caught below and leaves functions null,
            // including the one thrown for a null functionKey or for a bean whose getData() is
            // null.
            BeanFunctionALS beanFunctionALS = FastJsonUtils.getSingleBean(functionJson, BeanFunctionALS.class);
            if (beanFunctionALS != null) {
                List<BeanFunctionALS.DataBeanX> data = beanFunctionALS.getData();
                Logger.v(tag, "data:" + data);
                int lenths = data.size();
                // The loop does not stop at the first match, so if several groups carry the same
                // type string, the last one in the asset decides what is shown.
                for (int index = 0; index < lenths; index++) {
                    if (functionKey.equals(data.get(index).getFunctionType())) {
                        functions = getFunctionData(data.get(index).getData(), line * row, isShown);
                    }
                }
            }
        } catch (Exception e) {
            // The failure is printed and logged and then swallowed; callers see it only as an
            // unchanged pager.
            e.printStackTrace();
            Logger.v(tag, "Exception:" + e.toString());
        }
        // functions is non-null whenever a group matched, even if it holds no pages; in that case
        // the pager still gets a new adapter with an empty list of views.
        if (functions != null) {
            List<View> list = new ArrayList<>();
            int pageSize = functions.size();
            for (int index = 0; index < pageSize; index++) {
                // Each page gets its own RecyclerView, layout manager and adapter. The last
                // adapter argument is 0 here, 1 in setRecyclerView and 2 in setRecyclerViewH,
                // which is the one difference in how the three builders construct the adapter.
                RecyclerView recyclerView = new RecyclerView(activity);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, row, LinearLayoutManager.VERTICAL, false);
                // Pages are sized to match their parent in both directions so each grid fills the
                // pager.
                recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(new FunctionXryVAdapter(activity, functions.get(index), mListener, 0));
                list.add(recyclerView);
            }
            // Setting a new ViewAdapter replaces whatever adapter the pager had before, so calling
            // this again rebuilds every page from a freshly parsed asset.
            viewPager.setAdapter(new ViewAdapter(list, false));
        }
    }

    /**
     * Fills an existing RecyclerView with every function of the matching group as a vertical grid
     * of row columns, in the asset's order and unsorted, and shows or hides layRe depending on
     * whether any function was found. layRe must not be null here, unlike in setRecyclerViewH,
     * because its visibility is always set.
     */
    public void setRecyclerView(Activity activity, RecyclerView recyclerView, View layRe, int row, String functionKey, boolean isShown) {

        String functionJson = AssetsUtils.readText(activity, Logger.DEBUG ? "function_icon_debug.json" : "function_icon.json");
        List<Function> functionList = null;
        try {
            BeanFunctionALS beanFunctionALS = FastJsonUtils.getSingleBean(functionJson, BeanFunctionALS.class);
            if (beanFunctionALS != null) {
                List<BeanFunctionALS.DataBeanX> dataBeanXSs = beanFunctionALS.getData();
                Logger.v(tag, "data:" + dataBeanXSs);
                int lenths = dataBeanXSs.size();
                for (int index = 0; index < lenths; index++) {
                    if (functionKey.equals(dataBeanXSs.get(index).getFunctionType())) {
                        // Passing -1 asks for a single page, so a match normally gives exactly one
                        // page; the size check leaves functionList null when the group is empty or
                        // all of its entries were filtered out, since that produces zero pages.
                        List<List<Function>> data = getFunctionData(dataBeanXSs.get(index).getData(), -1, isShown);
                        if (data != null && data.size() == 1) {
                            functionList = data.get(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Parse failures are only printed; functionList stays null and the section is hidden
            // below.
            e.printStackTrace();

        }
        // layRe is hidden whenever the list is null or fails StringUtil.isNotNUllEmpty, so a
        // failed parse or an unmatched key hides the whole section instead of showing an empty
        // grid.
        if (StringUtil.isNotNUllEmpty(functionList)) {
            layRe.setVisibility(View.VISIBLE);
        } else {
            layRe.setVisibility(View.GONE);
        }
        // functionList is only ever set from a page that exists, and such a page always holds at
        // least one function, so non-null here matches the VISIBLE branch above; when it is null
        // the RecyclerView keeps whatever adapter it already had.
        if (functionList != null) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, row, LinearLayoutManager.VERTICAL, false);
            // Replaces the RecyclerView's layout params with LinearLayout params that match the
            // parent in both directions.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(gridLayoutManager);
            FunctionXryVAdapter functionXryVAdapter = new FunctionXryVAdapter(activity, functionList, mListener, 1);
            recyclerView.setAdapter(functionXryVAdapter);
            functionXryVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the same lookup as setRecyclerView but lays the functions out in a horizontally
     * scrolling grid of row rows. It sorts them by Function's natural ordering first and, for the
     * "home" key, interleaves them with regroupData. The adapter is built with 2 as its last
     * argument and is given functionKey through setPageKey.
     */
    public void setRecyclerViewH(Activity activity, RecyclerView recyclerView, View layRe, int row, String functionKey, boolean isShown) {

        String functionJson = AssetsUtils.readText(activity, Logger.DEBUG ? "function_icon_debug.json" : "function_icon.json");
        List<Function> functionList = null;
        try {
            BeanFunctionALS beanFunctionALS = FastJsonUtils.getSingleBean(functionJson, BeanFunctionALS.class);
            if (beanFunctionALS != null) {
                List<BeanFunctionALS.DataBeanX> dataBeans = beanFunctionALS.getData();
                Logger.v(tag, "data:" + dataBeans);
                int lenths = dataBeans.size();
                for (int index = 0; index < lenths; index++) {
                    if (functionKey.equals(dataBeans.get(index).getFunctionType())) {
                        // As in setRecyclerView, -1 yields one page when any entry survives
                        // filtering and zero pages otherwise, which leaves functionList null.
                        List<List<Function>> data = getFunctionData(dataBeans.get(index).getData(), -1, isShown);
                        if (data != null && data.size() == 1) {
                            functionList = data.get(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // layRe is optional here; when it is null only the grid is updated.
        if (layRe != null) {
            if (StringUtil.isNotNUllEmpty(functionList)) {
                layRe.setVisibility(View.VISIBLE);
            } else {
                layRe.setVisibility(View.GONE);
            }
        }
        if (functionList != null) {
            // Collections.sort needs Function to be Comparable and reorders the page list in
            // place; that list was created inside getFunctionData, so nothing else holds it.
            // regroupData then cuts this sorted order into blocks of four.
            Collections.sort(functionList);
            if ("home".equals(functionKey)) {
                // For "home" the adapter receives the regrouped list, which can be longer than the
                // original because short blocks are padded with null entries.
                functionList = regroupData(functionList);
            }
            // With a horizontal GridLayoutManager, row is the number of rows, and items fill each
            // column from top to bottom before moving one column right; regroupData's ordering
            // relies on this filling order.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, row, LinearLayoutManager.HORIZONTAL, false);
            // Width matches the parent, while the height wraps content so the strip is only as
            // tall as its rows.
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            recyclerView.setLayoutManager(gridLayoutManager);
            FunctionXryVAdapter functionXryVAdapter = new FunctionXryVAdapter(activity, functionList, mListener, 2);
            // The page key is set before the adapter is attached to the RecyclerView.
            functionXryVAdapter.setPageKey(functionKey);
            recyclerView.setAdapter(functionXryVAdapter);
            functionXryVAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns the same list that setRecyclerViewH would display, sorted and regrouped for "home",
     * without touching any view. It returns null when the asset cannot be parsed, no group
     * matches, or no entry survives filtering, and the list is never empty otherwise.
     */
    public List<Function> setRecyclerViewH(Activity activity, String functionKey, boolean isShown) {

        String functionJson = AssetsUtils.readText(activity, Logger.DEBUG ? "function_icon_debug.json" : "function_icon.json");
        List<Function> functionList = null;
        try {
            BeanFunctionALS beanFunctionALS = FastJsonUtils.getSingleBean(functionJson, BeanFunctionALS.class);
            if (beanFunctionALS != null) {
                List<BeanFunctionALS.DataBeanX> dataBeans = beanFunctionALS.getData();
                Logger.v(tag, "data:" + dataBeans);
                int lenths = dataBeans.size();
                for (int index = 0; index < lenths; index++) {
                    if (functionKey.equals(dataBeans.get(index).getFunctionType())) {
                        // Same single-page request as the view-building overload, so the size
                        // check below has the same meaning.
                        List<List<Function>> data = getFunctionData(dataBeans.get(index).getData(), -1, isShown);
                        if (data != null && data.size() == 1) {
                            functionList = data.get(0);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        if (functionList != null) {
            // Sorted in place before the optional regrouping, so the returned order matches what
            // the horizontal grid shows.
            Collections.sort(functionList);
            if ("home".equals(functionKey)) {
                functionList = regroupData(functionList);
            }
        }

        return functionList;
    }

    /**
     * Reorders functions so that a horizontal grid filling columns top to bottom shows consecutive
     * blocks of four along separate rows. The list is cut into groups of four, and each pair of
     * groups is interleaved item by item, so with two rows the first group of a pair runs along
     * the top row and the second along the bottom. A short second group is padded with null so the
     * pair still spans four columns, and an unpaired last group is appended as is.
     */
    private List<Function> regroupData(List<Function> functions) {
        // groupCount is the ceiling of size / 4: 10 functions give 2 + 1 = 3 groups, 8 give 2, and
        // 0 give 0, in which case an empty list is returned.
        int groupCount = functions.size() / 4;
        if (functions.size() % 4 > 0) {
            groupCount += 1;
        }
        List<List<Function>> groupList = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            List<Function> functions1 = new ArrayList<>();
            // Group i takes indices 4i to 4i + 3 and stops at the end of the list, so only the
            // last group can hold fewer than four.
            for (int j = 4 * i; j < 4 * (i + 1); j++) {
                if (functions.size() > j) {
                    functions1.add(functions.get(j));
                }
            }
            groupList.add(functions1);
        }
        List<Function> reGroupList = new ArrayList<>();
        // evenFix adds one extra pass when the group count is odd so the unpaired last group is
        // still emitted: 3 groups give 3 / 2 + 1 = 2 passes, and 4 groups also give 2 passes, both
        // of them pairs.
        int evenFix = groupList.size() % 2 > 0 ? 1 : 0;
        for (int i = 0; i < groupList.size() / 2 + evenFix; i++) {
            // Passes below groupCount / 2 interleave the full pair of groups 2i and 2i + 1, and
            // the extra pass handles the lone last group. Trace with f0 to f9: the groups are
            // [f0..f3], [f4..f7] and [f8, f9]; pass 0 emits f0, f4, f1, f5, f2, f6, f3, f7 and
            // pass 1 appends f8, f9.
            if (i < groupList.size() / 2) {
                for (int j = 0; j < 4; j++) {

                    // In a pair pass, group 2i is never the last group, so it always holds four
                    // items and this check never skips anything.
                    if (j < groupList.get(2 * i).size()) {
                        reGroupList.add(groupList.get(2 * i).get(j));
                    }
                    // A short second group is padded with null: six functions give groups [f0..f3]
                    // and [f4, f5], which become f0, f4, f1, f5, f2, null, f3, null, eight entries
                    // in all.
                    if (j < groupList.get(2 * i + 1).size()) {
                        reGroupList.add(groupList.get(2 * i + 1).get(j));
                    } else {
                        reGroupList.add(null);
                    }
                }
            } else {
                // The unpaired last group is appended without padding, so the result can end with
                // fewer than four trailing items and no null entries.
                reGroupList.addAll(groupList.get(2 * i));
            }
        }
        return reGroupList;
    }

    /**
     * Maps a function number to its mipmap resource id through a fixed switch. Numbers that are
     * not listed, and 5007 and 5008, which are listed without an icon, return 0, a value Android
     * never assigns as a resource id. Numbers added here should be added to getName as well,
     * because getFunctionData builds each Function from both lookups.
     */
    public static int getIconId(int functionNo) {
        int iconId = 0;

        // Cases are grouped by module, as the section comments mark, and every case ends in break,
        // so their order does not matter. Several numbers share one icon, for example 1002 with
        // 1013, 8306 with 8307 and 8003, 3004 with 5001, and 8303 with 13008.
        switch (functionNo) {
            case 1001:
                iconId = R.mipmap.home_ic_oee;
                break;
            case 1002:
            case 1013:
                iconId = R.mipmap.home_ic_manufacturing;
                break;
            case 1003:
                iconId = R.mipmap.home_ic_comprehensivereport;
                break;
            case 1005:
                iconId = R.mipmap.home_ic_automation;
                break;
            case 1006:
                iconId = R.mipmap.home_ic_aps;
                break;
            case 1008:
                iconId = R.mipmap.home_ic_warehouse_management;
                break;
            case 1009:
                iconId = R.mipmap.home_ic_purchasing_management;
                break;
            case 1010:
                iconId = R.mipmap.home_ic_crm;
                break;
            case 1011:
                iconId = R.mipmap.home_ic_qa;
                break;
            case 1012:
                iconId = R.mipmap.home_ic_outsourcing;
                break;
            case 1014:
                iconId = R.mipmap.home_ic_asset_management;
                break;
            case 1015:
                iconId = R.mipmap.home_ic_linknode;
                break;
            case 1016:
                iconId = R.mipmap.home_ic_afterservice;
                break;
            case 1017:// 试模
                iconId = R.mipmap.home_ic_tr;
                break;
            case 1018:
                iconId = R.mipmap.home_ic_asm;
                break;
            case 1019:
                iconId = R.mipmap.home_ic_capp;
                break;
            case 1020:
                iconId = R.mipmap.home_ic_es;
                break;
            case 1050:
                iconId = R.mipmap.home_ic_more_nor;
                break;
            //采购
            case 8101:
                iconId = R.mipmap.work_ic_general_receipt;
                break;
            case 8102:
                iconId = R.mipmap.work_ic_nopurchase_receipt;
                break;
            case 8103:
                iconId = R.mipmap.work_ic_addpurchase_order;
                break;
            //品质检测
            case 8201:
                iconId = R.mipmap.work_ic_incoming_quality;
                break;
            //仓库管理
            /* 入库管理 */
            case 8301:
                iconId = R.mipmap.work_ic_bill_warehousing;
                break;
            case 8302:
                iconId = R.mipmap.work_ic_products_warehousing;
                break;
            case 8303:
                iconId = R.mipmap.work_ic_parts_warehousing;
                break;
            case 8304:
                iconId = R.mipmap.work_ic_revoke_warehousing;
                break;
            case 8305:
                iconId = R.mipmap.work_ic_materiel_warehousing;
                break;
            case 8306:
                iconId = R.mipmap.warehouse_ic_warehousing_management;
                break;
            case 8307:
                iconId = R.mipmap.warehouse_ic_warehousing_management;
                break;
            /* 领用管理 */
            case 8401:
                iconId = R.mipmap.whms_ic_requisition_application;
                break;
            /* 出库管理 */
            case 8501:
                iconId = R.mipmap.work_ic_warehouseout;
                break;
            case 8502:
                iconId = R.mipmap.work_ic_product_delivery;
                break;
            case 8503:
                iconId = R.mipmap.work_ic_parts_delivery;
                break;
            /* 退货管理 */
            case 8601:
                iconId = R.mipmap.work_ic_returngoods;
                break;
            /* 报废管理 */
            case 8701:
                iconId = R.mipmap.whms_ic_scrap_application;
                break;
            //采购管理
            case 9001:
                iconId = R.mipmap.work_ic_requisition_management;
                break;
            case 9002:
                iconId = R.mipmap.work_ic_purchasing_management;
                break;
            case 9003:
                iconId = R.mipmap.work_ic_purchase_progress_query;
                break;
            case 9004:
                iconId = R.mipmap.work_ic_picture_input;
                break;
            case 9005:
                iconId = R.mipmap.work_ic_be_purchased;
                break;
            //订单管理
            case 10001:
                iconId = R.mipmap.crm_ic_ordermanagement;
                break;
            case 10002:
                iconId = R.mipmap.crm_ic_my_quotationtask;
                break;
            case 10003:
                iconId = R.mipmap.crm_ic_overview_of_tasks;
                break;
            case 10004:
                iconId = R.mipmap.crm_ic_order_cost_statistics;
                break;
            case 10005:
                iconId = R.mipmap.crm_ic_sales_management_cockpit;
                break;
            //质量管理
            case 11001:
                iconId = R.mipmap.qa_ic_abnormal_application;
                break;
            case 11002:
                iconId = R.mipmap.qa_ic_cause_analysis;
                break;
            case 11003:
                iconId = R.mipmap.qa_ic_exception_query;
                break;
            case 11004:
                iconId = R.mipmap.qa_ic_cause_analysis_query;
                break;
            //外协管理
            case 12001:
                iconId = R.mipmap.out_ic_application;
                break;
            case 12002:
                iconId = R.mipmap.out_ic_purchase;
                break;
            case 12003:
                iconId = R.mipmap.out_ic_delivery;
                break;
            case 12004:
                iconId = R.mipmap.out_ic_receiving_goods;
                break;
            case 12005:
                iconId = R.mipmap.out_ic_receiving_inquir;
                break;
            case 12006:
                iconId = R.mipmap.work_ic_partsprogress;
                break;
            //排产管理
            case 13001:
                iconId = R.mipmap.manufacturing_ic_task_scheduling;
                break;
            case 13002:
                iconId = R.mipmap.manufacturing_ic_section_task_management;
                break;
            case 13003:
                iconId = R.mipmap.manufacturing_ic_machine_task;
                break;
            case 13004:
                iconId = R.mipmap.manufacturing_ic_parts_shipment;
                break;
            case 13005:
                iconId = R.mipmap.manufacturing_ic_incoming_materials;
                break;
            case 13006:
                iconId = R.mipmap.manufacturing_ic_section_task_query;
                break;
            case 13007:
                iconId = R.mipmap.manufacturing_ic_progress_report;
                break;
            case 13008:
                iconId = R.mipmap.work_ic_parts_warehousing;
                break;
            case 13009:
                iconId = R.mipmap.work_ic_parts_delivery;
                break;
            case 13010:
                iconId = R.mipmap.work_ic_work_electrode_unbinding;
                break;

            //能耗设备
            case 14001:
                iconId = R.mipmap.ems_ic_inspection_items;
                break;
            case 14002:
                iconId = R.mipmap.ems_ic_inspection_record;
                break;
            case 14003:
                iconId = R.mipmap.ems_ic_check_confirmation;
                break;
            case 14004:
                iconId = R.mipmap.ems_ic_check_report;
                break;
            case 14005:
                iconId = R.mipmap.ems_ic_maintenance_items;
                break;
            case 14006:
                iconId = R.mipmap.ems_ic_maintenance_plan;
                break;
            case 14007:
                iconId = R.mipmap.ems_ic_maintenance_record;
                break;
            case 14008:
                iconId = R.mipmap.ems_ic_maintenance_report;
                break;
            case 14009:
                iconId = R.mipmap.ems_ic_test_items;
                break;
            case 14010:
                iconId = R.mipmap.ems_ic_test_record;
                break;
            case 14011:
                iconId = R.mipmap.ems_ic_test_report;
                break;
            case 14012:
                iconId = R.mipmap.ems_ic_machine_account;
                break;
            case 14013:
                iconId = R.mipmap.ems_ic_machine_maintenance_application;
                break;
            case 14014:
                iconId = R.mipmap.ems_ic_machine_maintenance_record;
                break;

            //链条节点
            case 15001:
                iconId = R.mipmap.link_ic_purchase;
                break;
            case 15002:
                iconId = R.mipmap.link_ic_receiving;
                break;
            case 15003:
                iconId = R.mipmap.link_ic_work_report;
                break;
            case 15004:
                iconId = R.mipmap.link_ic_delivery;
                break;


            //售后服务
            case 16001:
                iconId = R.mipmap.work_ic_application;
                break;
            case 16002:
                iconId = R.mipmap.work_ic_assignment;
                break;
            case 16003:
                iconId = R.mipmap.work_ic_inservice;
                break;
            case 16004:
                iconId = R.mipmap.work_ic_myreview;
                break;
            case 16005:
                iconId = R.mipmap.work_ic_progressquery;
                break;
            case 16006:
                iconId = R.mipmap.work_ic_maintain;
                break;
            //试模
            case 17001:
                iconId = R.mipmap.work_ic_trial_mold_task;
                break;
            //组模
            case 18001:
                iconId = R.mipmap.work_ic_tasks;
                break;
            //工艺
            case 19001:
                iconId = R.mipmap.work_ic_progress_report;
                break;
            //研发
            case 20001:
                iconId = R.mipmap.work_ic_project_management;
                break;
            case 20002:
                iconId = R.mipmap.work_ic_work_item;
                break;
            case 20003:
                iconId = R.mipmap.work_ic_todo_list;
                break;
            case 20004:
                iconId = R.mipmap.work_ic_report_forms;
                break;
            case 20005:
                iconId = R.mipmap.work_ic_my_attention;
                break;

            //OEE
            case 2001:
                iconId = R.mipmap.work_ic_utilizationrate;
                break;
            case 2002:
                iconId = R.mipmap.work_ic_machinestate;
                break;
            case 2003:
                iconId = R.mipmap.work_ic_alarmanalysis;
                break;
            case 2004:
                iconId = R.mipmap.work_ic_machinemonitoring;
                break;
            case 2005:
                iconId = R.mipmap.work_ic_machinemaintenance;
                break;
            case 2006:
                iconId = R.mipmap.work_ic_monitoring_maintenance;
                break;
            case 2007:
                iconId = R.mipmap.work_ic_dynamic_rate_set;
                break;
            case 2008:
                iconId = R.mipmap.work_ic_report_lost_man_hour;
                break;
            case 2009:
                iconId = R.mipmap.work_ic_report_form;
                break;
            case 2010:
                iconId = R.mipmap.work_ic_follow;
                break;
            //CMM
            case 3001:
                iconId = R.mipmap.work_ic_qualifiedrateofinspection;
                break;
            case 3002:
                iconId = R.mipmap.work_ic_qr;
                break;
            case 3003:
                iconId = R.mipmap.work_ic_testefficiencyquery;
                break;            //返工
            case 3004:
                iconId = R.mipmap.work_ic_makework;
                break;
            //进度查询
            case 4001:
                iconId = R.mipmap.work_ic_productprogress;
                break;
            case 4002:
                iconId = R.mipmap.work_ic_partsprogress;
                break;
            case 4003:
                iconId = R.mipmap.work_ic_idquery;
                break;
            case 4004:
                iconId = R.mipmap.work_ic_processinghistory;
                break;
            //制造生产
            case 5001:
                iconId = R.mipmap.work_ic_makework;
                break;
            case 5002:
                iconId = R.mipmap.work_ic_mywork;
                break;
            case 5003:
                iconId = R.mipmap.work_ic_dailyreport;
                break;
            case 5004:
                iconId = R.mipmap.work_ic_cad_task;
                break;
            case 5005:
                iconId = R.mipmap.work_ic_cadtask;
                break;
            case 5006:
                iconId = R.mipmap.work_ic_cam_task;
                break;
            // 5007 and 5008 leave iconId at 0 while getName gives them labels, so Function objects
            // built for them carry a name and icon id 0.
            case 5007:
                break;
            case 5008:

                break;
            //审核流程
            case 6001:
                iconId = R.mipmap.work_ic_myreview;
                break;
            case 6002:
                iconId = R.mipmap.work_ic_myapplication;
                break;
            case 6003:
                iconId = R.mipmap.work_ic_bom_review;
                break;
            case 6004:
                iconId = R.mipmap.work_ic_order_review;
                break;
            //大数据
            case 7001:
                iconId = R.mipmap.work_ic_machinestate;
                break;
            case 7002:
                iconId = R.mipmap.work_ic_processinghistory;
                break;
            case 7003:
                iconId = R.mipmap.work_ic_alarmanalysis;
                break;
            case 7004:
                iconId = R.mipmap.work_ic_qualifiedrateofinspection;
                break;
            //仓库
            case 8001:
                iconId = R.mipmap.warehouse_ic_receiving_management;
                break;
            case 8002:
                iconId = R.mipmap.whms_ic_incoming_quality_management;
                break;
            case 8003:
                iconId = R.mipmap.warehouse_ic_warehousing_management;
                break;
            case 8004:
                iconId = R.mipmap.whms_ic_requisition_application;
                break;
            case 8005:
                iconId = R.mipmap.warehouse_ic_outbound_management;
                break;
            case 8006:
                iconId = R.mipmap.whms_ic_returns_management;
                break;
            case 8007:
                iconId = R.mipmap.warehouse_ic_inventory_scrap;
                break;
            // Restates the initial 0 for any number that is not listed.
            default:
                iconId = 0;
        }
        return iconId;
    }

    /**
     * Uses the same numbering as getIconId but returns the localized label through
     * AppUtil.getRessString, or an empty string for an unknown number. The label is fetched at
     * each call, so a Function keeps the text that was resolved when it was built.
     */
    public static String getName(int functionNo) {
        String functionName = "";

        // Some numbers share a label, such as 1002 with 1013 and 3004 with 5001, while 8306 and
        // 8307 share an icon but get different labels.
        switch (functionNo) {
            case 1001:
                functionName = AppUtil.getRessString(R.string.home_oee);
                break;
            case 1002:
            case 1013:
                functionName = AppUtil.getRessString(R.string.home_manufact);
                break;
            case 1003:
                functionName = AppUtil.getRessString(R.string.home_IntegrateReport);
                break;
            case 1005:
                functionName = AppUtil.getRessString(R.string.home_cell);
                break;
            case 1006:
                functionName = AppUtil.getRessString(R.string.home_aps);
                break;
            case 1008:
                functionName = AppUtil.getRessString(R.string.home_whs);
                break;
            case 1009:
                functionName = AppUtil.getRessString(R.string.home_buy);
                break;
            case 1010:
                functionName = AppUtil.getRessString(R.string.home_crm);
                break;
            case 1011:
                functionName = AppUtil.getRessString(R.string.home_QAM);
                break;
            case 1012:
                functionName = AppUtil.getRessString(R.string.home_OTS);
                break;
            case 1014:
                functionName = AppUtil.getRessString(R.string.home_ems);
                break;
            case 1015:
                functionName = AppUtil.getRessString(R.string.cmmpHome_Title);
                break;
            case 1016:
                functionName = AppUtil.getRessString(R.string.home_aftersale);
                break;
            case 1017:
                functionName = AppUtil.getRessString(R.string.home_TryMold);
                break;
            case 1018:
                functionName = AppUtil.getRessString(R.string.home_AsmMold);
                break;
            case 1019:
                functionName = AppUtil.getRessString(R.string.home_capp);
                break;
            case 1020:
                functionName = AppUtil.getRessString(R.string.home_es);
                break;
            case 1050:
                functionName = AppUtil.getRessString(R.string.home_whole);
                break;
            //采购
            case 8101:
                functionName = AppUtil.getRessString(R.string.shm_generalReceiv);
                break;
            case 8102:
                functionName = AppUtil.getRessString(R.string.shm_noPoReceiv);
                break;
            case 8103:
                functionName = AppUtil.getRessString(R.string.shm_additionalPoReceiv);
                break;
            //质量检测
            case 8201:
                functionName = AppUtil.getRessString(R.string.iqcm_iqcTitle);
                break;
            //仓库管理
            /* 入库管理 */
            case 8301:
                functionName = AppUtil.getRessString(R.string.whs_pis_invoices);
                break;
            case 8302:
                functionName = AppUtil.getRessString(R.string.whs_pis_mold);
                break;
            case 8303:
                functionName = AppUtil.getRessString(R.string.whs_pis_part);
                break;
            case 8304:
                functionName = AppUtil.getRessString(R.string.whs_pis_scaleReturn);
                break;
            case 8305:
                functionName = AppUtil.getRessString(R.string.whs_pis_partNumber);
                break;
            case 8306:
                functionName = AppUtil.getRessString(R.string.whs_pdaScannerInPut);
                break;
                case 8307:
                functionName = AppUtil.getRessString(R.string.whs_pdaScannerOutPut);
                break;
            /* 领用管理 */
            case 8401:
                functionName =  AppUtil.getRessString(R.string.whs_mrm_title);
                break;
            /* 出库管理 */
            case 8501:
                functionName =  AppUtil.getRessString(R.string.whs_op_invoicesTitle);
                break;
            case 8502:
                functionName =  AppUtil.getRessString(R.string.whs_op_mold);
                break;
            case 8503:
                functionName =  AppUtil.getRessString(R.string.whs_op_part);
                break;
            /* 退货管理 */
            case 8601:
                functionName =  AppUtil.getRessString(R.string.whs_th_thTitle);
                break;
            /* 报废管理 */
            case 8701:
                functionName =  AppUtil.getRessString(R.string.whs_bfm_apply_title);
                break;
            //采购管理
            case 9001:
                functionName = AppUtil.getRessString(R.string.po_cp_m_title);
                break;
            case 9002:
                functionName = AppUtil.getRessString(R.string.po_po_m_title);
                break;
            case 9003:
                functionName = AppUtil.getRessString(R.string.po_PurchasingSchedule_m_title);
                break;
            case 9004:
                functionName = AppUtil.getRessString(R.string.po_partNumberPictureInput);
                break;
            case 9005:
                functionName = AppUtil.getRessString(R.string.po_waitBuyTask);
                break;
            //订单管理
            case 10001:
                functionName = AppUtil.getRessString(R.string.crm_orderManagement);
                break;
            case 10002:
                functionName = AppUtil.getRessString(R.string.crm_myQuoteTask);
                break;
            case 10003:
                functionName = AppUtil.getRessString(R.string.crm_quoteTaskOverView);
                break;
            case 10004:
                functionName = AppUtil.getRessString(R.string.crm_orderCost);
                break;
            case 10005:
                functionName = AppUtil.getRessString(R.string.crm_saleCockpit);
                break;
            //质量管理
            case 11001:
                functionName = AppUtil.getRessString(R.string.qam_QAPpply_Title);
                break;
            case 11002:
                functionName = AppUtil.getRessString(R.string.qam_QACause_Title);
                break;
            case 11003:
                functionName = AppUtil.getRessString(R.string.qam_QAQuery_Title);
                break;
            case 11004:
                functionName = AppUtil.getRessString(R.string.qam_CauseQuery_Title);
                break;
            //外协管理
            case 12001:
                functionName = AppUtil.getRessString(R.string.ots_apply_title);
                break;
            case 12002:
                functionName = AppUtil.getRessString(R.string.ots_buy_title);
                break;
            case 12003:
                functionName = AppUtil.getRessString(R.string.ots_deliver_title);
                break;
            case 12004:
                functionName = AppUtil.getRessString(R.string.ots_SH_title);
                break;
            case 12005:
                functionName = AppUtil.getRessString(R.string.ots_SHQ_title);
                break;
            case 12006:
                functionName = AppUtil.getRessString(R.string.ots_SQ_title);
                break;
            //排产管理
            case 13001:
                functionName = AppUtil.getRessString(R.string.mf_JobArrange);
                break;
            case 13002:
                functionName = AppUtil.getRessString(R.string.mf_SectionTaskManagement);
                break;
            case 13003:
                functionName = AppUtil.getRessString(R.string.mf_MachineJob);
                break;
            case 13004:
                functionName = AppUtil.getRessString(R.string.mf_PartShipment);
                break;
            case 13005:
                functionName = AppUtil.getRessString(R.string.mf_IncomingShipments);
                break;
            case 13006:
                functionName = AppUtil.getRessString(R.string.mf_SectionTaskQuery);
                break;
            case 13007:
                functionName = AppUtil.getRessString(R.string.mf_progressReport);
                break;
            case 13008:
                functionName = AppUtil.getRessString(R.string.partInput);
                break;
            case 13009:
                functionName = AppUtil.getRessString(R.string.partOut);
                break;
            case 13010:
                functionName = AppUtil.getRessString(R.string.electrodeScrap);
                break;
            //能耗设备
            case 14001:
                functionName = AppUtil.getRessString(R.string.ems_SpotItem);
                break;
            case 14002:
                functionName = AppUtil.getRessString(R.string.ems_SpotRecord);
                break;
            case 14003:
                functionName = AppUtil.getRessString(R.string.ems_SpotConfirm);
                break;
            case 14004:
                functionName = AppUtil.getRessString(R.string.ems_SpotReport);
                break;
            case 14005:
                functionName = AppUtil.getRessString(R.string.ems_MaintenanceItem);
                break;
            case 14006:
                functionName = AppUtil.getRessString(R.string.ems_MaintenancePlan);
                break;
            case 14007:
                functionName = AppUtil.getRessString(R.string.ems_MaintenanceRecord);
                break;
            case 14008:
                functionName = AppUtil.getRessString(R.string.ems_MaintenanceReport);
                break;
            case 14009:
                functionName = AppUtil.getRessString(R.string.ems_AccuracyMeasureItem);
                break;
            case 14010:
                functionName = AppUtil.getRessString(R.string.ems_AccuracyMeasureRecord);
                break;
            case 14011:
                functionName = AppUtil.getRessString(R.string.ems_AccuracyMeasureReport);
                break;
            case 14012:
                functionName = AppUtil.getRessString(R.string.ems_MachineAccount);
                break;
            case 14013:
                functionName = AppUtil.getRessString(R.string.ems_RepairRequest);
                break;
            case 14014:
                functionName = AppUtil.getRessString(R.string.ems_RepairRecord);
                break;

            //链条节点
            case 15001:
                functionName = AppUtil.getRessString(R.string.cmmpBuyOrder_Title);
                break;
            case 15002:
                functionName = AppUtil.getRessString(R.string.cmmpReceiv_Title);
                break;
            case 15003:
                functionName = AppUtil.getRessString(R.string.cmmpWorkReport_Title);
                break;
            case 15004:
                functionName = AppUtil.getRessString(R.string.cmmpDelivery_Title);
                break;
            //售后服务
            case 16001:
                functionName = AppUtil.getRessString(R.string.AfterSale_Apply);
                break;
            case 16002:
                functionName = AppUtil.getRessString(R.string.AfterSale_Assigned);
                break;
            case 16003:
                functionName = AppUtil.getRessString(R.string.AfterSale_Handle);
                break;
            case 16004:
                functionName = AppUtil.getRessString(R.string.AfterSale_Audit);
                break;
            case 16005:
                functionName = AppUtil.getRessString(R.string.AfterSale_ProgressQuery);
                break;
            case 16006:
                functionName = AppUtil.getRessString(R.string.AfterSale_Maintain);
                break;
            //试模
            case 17001:
                functionName = AppUtil.getRessString(R.string.TR_task);
                break;
            //组模
            case 18001:
                functionName = AppUtil.getRessString(R.string.Asm_task);
                break;
            //工艺
            case 19001:
                functionName = AppUtil.getRessString(R.string.CAPP_SchMoldReport);
                break;
            //研发
            case 20001:
                functionName = AppUtil.getRessString(R.string.PLMProjectManagementList);
                break;
            case 20002:
                functionName = AppUtil.getRessString(R.string.PLMWorkItem);
                break;
            case 20003:
                functionName = AppUtil.getRessString(R.string.PLMTodoTask);
                break;
            case 20004:
                functionName = AppUtil.getRessString(R.string.PLMReport);
                break;
            case 20005:
                functionName = AppUtil.getRessString(R.string.PLMMyFocusList);
                break;
            //OEE
            case 2001:
                functionName = AppUtil.getRessString(R.string.oeehome_moving);
                break;
            case 2002:
                functionName = AppUtil.getRessString(R.string.oeehome_status);
                break;
            case 2003:
                functionName = AppUtil.getRessString(R.string.oeehome_alarm);
                break;
            case 2004:
                functionName = AppUtil.getRessString(R.string.oeehome_monitoring);
                break;
            case 2005:
                functionName = AppUtil.getRessString(R.string.oeehome_maintain);
                break;
            case 2006:
                functionName = AppUtil.getRessString(R.string.oee_scadaMaintenance);
                break;
            case 2007:
                functionName = AppUtil.getRessString(R.string.oeehome_setRate);
                break;
            case 2008:
                functionName = AppUtil.getRessString(R.string.oeehome_workTimeLosse);
                break;
            case 2009:
                functionName = AppUtil.getRessString(R.string.oeehome_workTimeLosseReport);
                break;
            case 2010:
                functionName = AppUtil.getRessString(R.string.oeehome_lookMachineAssistant);
                break;
            //CMM
            case 3001:
                functionName = AppUtil.getRessString(R.string.cmm_measure);
                break;
            case 3002:
                functionName = AppUtil.getRessString(R.string.cmm_report);
                break;
            case 3003:
                functionName = AppUtil.getRessString(R.string.cmm_efficiency);
                break;            //返工
            case 3004:
                functionName = AppUtil.getRessString(R.string.mfMakeWorkTitle);
                break;
            //进度查询
            case 4001:
                functionName = AppUtil.getRessString(R.string.ProductSchedule);
                break;
            case 4002:
                functionName = AppUtil.getRessString(R.string.PartsSchedule);
                break;
            case 4003:
                functionName = AppUtil.getRessString(R.string.IdQuery);
                break;
            case 4004:
                functionName = AppUtil.getRessString(R.string.ProcessingHistory);
                break;
            //制造生产
            case 5001:
                functionName = AppUtil.getRessString(R.string.mfMakeWorkTitle);
                break;
            case 5002:
                functionName = AppUtil.getRessString(R.string.wMyWorkReport_title);
                break;
            case 5003:
                functionName = AppUtil.getRessString(R.string.pm_bigAgendaWork_title);
                break;
            case 5004:
                functionName = AppUtil.getRessString(R.string.cad_myCadTask_title);
                break;
            case 5005:
                functionName = AppUtil.getRessString(R.string.capp_myTask_title);
                break;
            case 5006:
                functionName = AppUtil.getRessString(R.string.cam_camTask_title);
                break;
            case 5007:
                functionName = AppUtil.getRessString(R.string.cad_ECNAudit_title);
                break;
            case 5008:
                functionName = AppUtil.getRessString(R.string.cad_DBOMAudit_title);
                break;
            //审核流程
            case 6001:
                functionName = AppUtil.getRessString(R.string.act_task_all);
                break;
            case 6002:
                functionName = AppUtil.getRessString(R.string.act_task_myApply);
                break;
            case 6003:
                functionName = AppUtil.getRessString(R.string.act_task_Dbom);
                break;
            case 6004:
                functionName = AppUtil.getRessString(R.string.act_task_order);
                break;
            //大数据
            case 7001:
                functionName = AppUtil.getRessString(R.string.machineStatus);
                break;
            case 7002:
                functionName = AppUtil.getRessString(R.string.mas_processingHistory);
                break;
            case 7003:
                functionName = AppUtil.getRessString(R.string.mas_alarm);
                break;
            case 7004:
                functionName = AppUtil.getRessString(R.string.mas_FPY);
                break;
            //仓库
            case 8001:
                functionName = AppUtil.getRessString(R.string.whs_ReceiveGoods);
                break;
            case 8002:
                functionName = AppUtil.getRessString(R.string.whs_check);
                break;
            case 8003:
                functionName = AppUtil.getRessString(R.string.whs_inPut);
                break;
            case 8004:
                functionName = AppUtil.getRessString(R.string.whs_mr);
                break;
            case 8005:
                functionName = AppUtil.getRessString(R.string.whs_OutPut);
                break;
            case 8006:
                functionName = AppUtil.getRessString(R.string.whs_Return);
                break;
            case 8007:
                functionName = AppUtil.getRessString(R.string.whs_bf);
                break;
            // Restates the initial empty string for any number that is not listed.
            default:
                functionName = "";
        }
        return functionName;
    }

    /**
     * Turns a function type string into a localized heading label. Several types reuse the label
     * of a 1xxx number in getName; for example, "OEE" and 1001 both resolve home_oee. Matching is
     * exact and case-sensitive, an unknown type returns the initial empty string because there is
     * no default branch, and a null argument throws, as any switch on a null String does.
     */
    public static String getFunctionTypeStr(String functionType) {
        String functionName = "";

        switch (functionType) {
            case "OEE":
                functionName = AppUtil.getRessString(R.string.home_oee);
                break;
            case "MF":
                functionName = AppUtil.getRessString(R.string.home_manufact);
                break;
            case "GFS":
                functionName = AppUtil.getRessString(R.string.home_IntegrateReport);
                break;
            case "CELL":
                functionName = AppUtil.getRessString(R.string.home_cell);
                break;

            // "WHS" and "WHS2" resolve to the same label.
            case "WHS":
            case "WHS2":
                functionName = AppUtil.getRessString(R.string.home_whs);
                break;
            case "PO":
                functionName = AppUtil.getRessString(R.string.home_buy);
                break;
            case "CRM":
                functionName = AppUtil.getRessString(R.string.home_crm);
                break;
            case "QA":
                functionName = AppUtil.getRessString(R.string.home_QAM);
                break;
            case "OTS":
                functionName = AppUtil.getRessString(R.string.home_OTS);
                break;
            // "WORK" and "AUDIT" use labels that do not appear anywhere in getName's numeric
            // mapping.
            case "WORK":
                functionName = AppUtil.getRessString(R.string.home_work);
                break;
            case "CMMP":
                functionName = AppUtil.getRessString(R.string.cmmpHome_Title);
                break;
            case "EMS":
                functionName = AppUtil.getRessString(R.string.home_ems);
                break;
            case "TR":// 试模
                functionName = AppUtil.getRessString(R.string.home_TryMold);
                break;
            case "ASM":// 组模
                functionName = AppUtil.getRessString(R.string.home_AsmMold);
                break;
            case "CAPP":
                functionName = AppUtil.getRessString(R.string.home_capp);
                break;
            case "ES":
                functionName = AppUtil.getRessString(R.string.home_es);
                break;
            case "AUDIT":
                functionName = AppUtil.getRessString(R.string.home_audit_flow);
                break;
            case "AFTER_SALE":
                functionName = AppUtil.getRessString(R.string.home_aftersale);
                break;

        }
        // Empty when no case matched, so callers receive "" rather than null for an unknown type.
        return functionName;
    }




}
