/*
 * Shows material search results in a RecyclerView hosted by AddMaterialActivity, with one of
 * several row layouts chosen by the pair of searchType and method. The host first configures the
 * adapter through its setters: search type, method, multiple choice, hidden images, callback, and
 * the eqIds or eqDatas lists of items already taken. It then supplies rows with setDatas.
 * onCreateViewHolder and onBindViewHolder switch on the same pair, so the inflated layout and the
 * bind routine always match. A row tap either goes to the OnClickWithParamCallBack or, in
 * multiple-choice mode, toggles the item in seleDatas, which the activity reads back through
 * getSeleDatas after each changeCheckStatus notification.
 */
package com.renvibex.moldyun.main.common.dao;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.common.base.BaseSearchData;
import com.renvibex.moldyun.main.common.base.BaseViewHolder;
import com.renvibex.moldyun.main.common.ui.AddMaterialActivity;
import com.renvibex.moldyun.utils.DICM.ImageZoomOnlyPicActivity;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.callback.OnClickWithParamCallBack;
import com.renvibex.moldyun.utils.enumUtils.POEnum;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;
import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;
import com.renvibex.moldyun.utils.img.PicassoaddHeader;
import com.renvibex.moldyun.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One holder class serves every row layout, so each bind routine touches only the views its layout
 * is expected to carry and null-checks the ones that layouts sharing that routine may lack.
 */
public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHorld> {

    /**
     * Host activity, used as the context for inflation, image loading and starting the zoom
     * screen, and told through changeCheckStatus after each checkbox toggle; the type is
     * AddMaterialActivity rather than a plain Context because of that call.
     */
    private AddMaterialActivity mCxt;

    /**
     * Rows actually shown: getItemCount, getItem and onBindViewHolder all read this list, not
     * waitDatas; it is null until setDatas runs, and the count is then 0.
     */
    private List<? extends BaseSearchData> datas;
    //是否多选
    private boolean isMultipleChoice;
    /**
     * When true every bind routine sets the row image to GONE, but the image load is still
     * requested.
     */
    private boolean isHintImg;
    /**
     * Sub-mode code compared with POEnum.BuyMethod or WhsmEnum PISType/OPType codes, and also
     * passed to getBaseQuantity and getBaseNo, so the same item can show different values under
     * different methods; it must be set before holders are created because the layout choice
     * depends on it.
     */
    private int method;
    /**
     * Items already taken, used only by whsMr and whsbf: a row whose data object is in this list
     * gets a disabled checkbox, matched through List.contains and so through the item's equals.
     */
    private List<BaseSearchData> eqDatas;
    /**
     * Ids of items already taken; setDatas filters on them, and the PIS, OP and inventory routines
     * disable the checkbox of any row whose getEqId is listed. It must be set before setDatas,
     * since the filtering happens only inside that call.
     */
    private List<String> eqIds;

    public void setEqDatas(List<BaseSearchData> eqDatas) {
        this.eqDatas = eqDatas;
    }

    public void setEqIds(List<String> eqIds) {
        this.eqIds = eqIds;
    }

    /**
     * Returns the live seleDatas list itself (the field declared just below), so the caller sees
     * every toggle and any change it makes shows up on the next bind.
     */
    public List<BaseSearchData> getSeleDatas() {
        return seleDatas;
    }

    //选中用的
    private List<BaseSearchData> seleDatas;

    /**
     * Checkbox visibility is applied only while binding, whereas the row-tap lambdas read this
     * flag at tap time, so rows already on screen need a rebind to show or hide their boxes.
     */
    public void setMultipleChoice(boolean multipleChoice) {
        isMultipleChoice = multipleChoice;
    }

    public void setHintImg(boolean hintImg) {
        isHintImg = hintImg;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    /**
     * Receives single-choice row taps as onClick(0, item, holder); with no callback set those taps
     * do nothing.
     */
    public void setCallBack(OnClickWithParamCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Required before the first holder is created: both onCreateViewHolder and onBindViewHolder
     * switch on this enum, and switching on a null enum throws NullPointerException.
     */
    public void setSearchType(PublicEnum.SEARCH_TYPE searchType) {
        this.searchType = searchType;
    }

    private OnClickWithParamCallBack callBack;
    private PublicEnum.SEARCH_TYPE searchType;

    /**
     * Filtered list built by setDatas: the items whose eqId is not in eqIds. getDatas prefers it
     * when it is non-empty.
     */
    private List<BaseSearchData>waitDatas;
    /**
     * Both lists start empty and non-null, so size and contains calls on them work before any data
     * arrives.
     */
    public MaterialAdapter(AddMaterialActivity mCxt) {
        this.mCxt = mCxt;
        seleDatas = new ArrayList<>();
        waitDatas=new ArrayList<>();
    }

    /**
     * Returns the eqIds-filtered list when it has entries, otherwise the raw list. Example: with
     * eqIds [A] and items whose eqIds are A, B and C, waitDatas is [B, C] and is returned; with
     * eqIds [A, B, C] nothing passes the filter, waitDatas stays empty and the raw three-item list
     * is returned, as it also is when eqIds is null or empty. Before any setDatas call the result
     * is null.
     */
    public List<? extends BaseSearchData> getDatas() {
        if(waitDatas.size()==0){
            return datas ;
        }else{
            return waitDatas;
        }

    }

    /**
     * Keeps the list as given for display and appends each item whose eqId is not in eqIds to
     * waitDatas; when eqIds is non-empty the list must be non-null because the loop iterates it.
     * Nothing here notifies the RecyclerView, so the caller has to trigger a redraw.
     */
    public void setDatas(List<? extends BaseSearchData> datas) {
        this.datas = datas;
        if(this.eqIds!=null&&eqIds.size()>0){
            for (BaseSearchData data : datas) {
                if(!eqIds.contains(data.getEqId())){
                    waitDatas.add(data);
                }
            }
        }
    }

    /**
     * Indexes the raw datas list, the same one binding uses, not waitDatas.
     */
    public Object getItem(int position) {
        return datas.get(position);
    }

    /**
     * Every position reports id 0.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Picks the row layout from searchType and, for PO_BUY, PIS and OP, also from method; every
     * branch has a matching branch in onBindViewHolder, so a new case must be added to both or the
     * bind routine will look for views the layout lacks. Example: PO_BUY_PARTNUMBER with method
     * equal to the 直接采购 code inflates item_search_pocp_layout and is later bound by poCpInit; any
     * other method gets item_search_pobuy_layout and poBuyInit.
     */
    @NonNull
    @Override
    public ViewHorld onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (searchType) {
            case PO_CP_PARTNUMBER:
            case PO_MIP_PARTNUMBER:
                // Inflating with a null root means the root layout_* attributes from the item XML
                // are not applied against the RecyclerView.
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_pocp_layout, null, false);
                break;
            case PO_BUY_PARTNUMBER:
                if (method == POEnum.BuyMethod.直接采购.getCode()) {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_pocp_layout, null, false);
                } else {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_pobuy_layout, null, false);
                }
                break;
            case SH_PARTNUMBER:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_sh_layout, null, false);
                break;
            case PIS_PARTNUMBER:
                // PIS has four layouts chosen by method; the last fallback reuses the SH layout,
                // matching the whsSH fallback in onBindViewHolder.
                if (method == WhsmEnum.PISType.MOLD.getCode()) {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_pis_mold_layout, null, false);
                } else if (method == WhsmEnum.PISType.PART.getCode()) {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_pis_part_layout, null, false);
                }else if(method == WhsmEnum.PISType.InventorySurplus.getCode()){//盘点盈余
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_inventory_surplus_layout, null, false);
                } else {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_sh_layout, null, false);
                }
                break;
            case MR_PARTNUMBER:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_mr_layout, null, false);
                break;
            case OP_PARTNUMBER:
                // OP mirrors PIS: MOLD and PART get their own layouts, which share one bind
                // routine, InventoryLosses has a dedicated one, and any other method falls back to
                // the partnumber layout bound by oP_PartNumber.
                if (method == WhsmEnum.OPType.MOLD.getCode()) {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_op_mold_layout, null, false);
                } else if (method == WhsmEnum.OPType.PART.getCode()) {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_op_part_layout, null, false);
                }else if(method == WhsmEnum.OPType.InventoryLosses.getCode()){//盘点损耗
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_op_inventory_losse_layout, null, false);
                } else {
                    view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_op_partnumber_layout, null, false);
                }
                break;
            case BF_PARTNUMBER:
                view = LayoutInflater.from(mCxt).inflate(R.layout.item_search_whsm_bf_layout, null, false);
                break;
        }
        // ViewHorld looks up every known id on whichever layout was inflated here.
        return new ViewHorld(view);
    }

    /**
     * Binds the item at position from datas with the routine paired to the layout chosen in
     * onCreateViewHolder; each routine installs new click listeners, which replace those left on a
     * recycled holder by its previous row.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHorld holder, int position) {
        BaseSearchData data = datas.get(position);
        switch (searchType) {
            case PO_CP_PARTNUMBER:
            case PO_MIP_PARTNUMBER:
                poCpInit(holder, data);
                break;
            case PO_BUY_PARTNUMBER:
                if (method == POEnum.BuyMethod.直接采购.getCode()) {
                    poCpInit(holder, data);
                } else {
                    poBuyInit(holder, data);
                }
                break;
            case SH_PARTNUMBER:
                whsSH(holder, data);
                break;
            case PIS_PARTNUMBER:
                if (method == WhsmEnum.PISType.MOLD.getCode() || method == WhsmEnum.PISType.PART.getCode()) {
                    whsPisMoldPart(holder, data);
                }else if(method == WhsmEnum.PISType.InventorySurplus.getCode()){//盘点盈余
                    inventorySurplus(holder,data);
                } else {
                    whsSH(holder, data);
                }
                break;
            case MR_PARTNUMBER:
                whsMr(holder, data);
                break;
            case OP_PARTNUMBER:
                if (method == WhsmEnum.OPType.MOLD.getCode() || method == WhsmEnum.OPType.PART.getCode()) {
                    whsOPMoldPart(holder, data);
                }else if(method == WhsmEnum.OPType.InventoryLosses.getCode()){//盘点损耗
                    inventoryLosse(holder,data);
                } else {
                    oP_PartNumber(holder,data);
                }
                break;
            case BF_PARTNUMBER:
                whsbf(holder, data);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    ///////////////////////////////////////////////////////////////////////////
    // 采购
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 初始化 直接采购和MIP的 物料
     * */
    public void poCpInit(ViewHorld holder, BaseSearchData data) {
        // PO_CP, PO_MIP and direct-purchase PO_BUY rows share this routine and layout, which is
        // why stockAndTransit and img are null-checked.
        holder.No.setText(StringUtil.removeStrNull(data.getPartNumberNo(), "/"));
        holder.partNumberName.setText(data.getBasePartNumberName());
        //库存和在途
        if (holder.stockAndTransit != null) {
            // Stock and in-transit go into one label as "stock/transit"; for example, if trimZero
            // yields "12" and "3", the label reads "12/3".
            String stockNum = BigDecimalUtils.trimZero(data.getBaseInventoryQuantity(), "0");
            String transitNum = BigDecimalUtils.trimZero(data.getBasePurchaseInTransit(), "0");
            String stockAndTransit = stockNum + "/" + transitNum;
            holder.stockAndTransit.setText(stockAndTransit);
        }
        holder.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe(), "/"));
        if (holder.img != null) {
            // Thumbnail is decoded as RGB_565, 2 bytes per pixel instead of the 4 of ARGB_8888,
            // halving each image's memory; logo_square is shown if the load fails.
            holder.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);
            //放大
            holder.img.setOnClickListener(v -> {
                // Passes the raw image id, not the URL built by getPicURL, under the extra key
                // showPicId.
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }

        // Purchase rows have no checkbox handling, so a tap always goes to the callback whatever
        // isMultipleChoice says.
        holder.viewR.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClick(0, data, holder);
            }
        });
    }

    /**
     * 初始化 非直接采购的 物料
     */
    public void poBuyInit(ViewHorld h, BaseSearchData data) {
        h.No.setText(StringUtil.removeStrNull(data.getPartNumberNo(), "/"));
        // Non-direct purchase rows show required time, PR quantity and spec instead of stock
        // figures; the time string passes through dateFormattingCorrection before display.
        h.requiredTime.setText(StringUtil.dateFormattingCorrection(data.getBaseTime()));
        h.prNum.setText(BigDecimalUtils.trimZero(data.getBasePrNum(), "0"));
        h.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe(), "/"));
        h.modelSpec.setText(StringUtil.removeStrNull(data.getBaseModelSpec()));
        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }

        // As in poCpInit, taps bypass selection and go straight to the callback with code 0.
        h.viewR.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClick(0, data, h);
            }
        });

    }

    /**
     * 1.出库申请
     */
    private void whsSH(ViewHorld h, BaseSearchData data) {
        //料号
        h.No.setText(data.getPartNumberNo());
        //物料描述
        h.describe.setText(data.getPartNumberDescribe());
        //multipleChoice 多选
        if (h.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            // The checked state is reloaded from seleDatas on every bind, because a recycled
            // holder may still show the previous row's check.
            h.ck.setVisibility(View.VISIBLE);
            h.ck.setChecked(seleDatas.contains(data));
        } else {
            h.ck.setVisibility(View.GONE);
        }

        h.viewR.setOnClickListener(v -> {
            if (isMultipleChoice) {
                // In multiple-choice mode a row tap is forwarded as a checkbox click, so both
                // paths run the same toggle listener below.
                h.ck.performClick();
            } else {
                if (callBack != null) {
                    callBack.onClick(0, data, h);
                }
            }
        });

        // Toggles this item in seleDatas; the contains check before add keeps each item in the
        // list at most once. Unlike the other warehouse routines, this one never disables the box
        // based on eqIds or eqDatas.
        h.ck.setOnClickListener(v -> {
            if (seleDatas.contains(data)) {
                seleDatas.remove(data);
            } else {
                seleDatas.add(data);
            }
            // CompoundButton.performClick flips the box's own checked state before this listener
            // runs, so the state is reset from seleDatas to keep the box and the list in
            // agreement; changeCheckStatus then lets the activity act on the new selection.
            h.ck.setChecked(seleDatas.contains(data));
            mCxt.changeCheckStatus();
        });

        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());
                mCxt.startActivity(intent);
            });
        }


    }

    //========================盘点盈余================
    private void inventorySurplus(ViewHorld holder, BaseSearchData data){
        // Surplus rows show the method-dependent quantity and the total, each with the unit text
        // appended with no separator, so a quantity that trims to "5" with unit "pcs" reads
        // "5pcs".
        holder.No.setText(StringUtil.removeStrNull(data.getPartNumberNo(), "/"));
        holder.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));
        holder.ablePisQuantity.setText(BigDecimalUtils.trimZero(data.getBaseQuantity(method), "0") + StringUtil.removeStrNull(data.getPartNumberUnit()));
        holder.totalQuantity.setText(BigDecimalUtils.trimZero(data.getBaseTotalQuantity()) + StringUtil.removeStrNull(data.getPartNumberUnit()));
        // The reference number also depends on method, which getBaseNo receives.
        holder.refNo.setText(data.getBaseNo(method));
        //multipleChoice 多选
        if (holder.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            holder.ck.setVisibility(View.VISIBLE);
            holder.ck.setChecked(seleDatas.contains(data));
        } else {
            holder.ck.setVisibility(View.GONE);
        }

        // Taps on a row with a disabled box are ignored entirely, so an item already in eqIds can
        // be neither passed to the callback nor selected.
        holder.viewR.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (isMultipleChoice) {
                    holder.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, holder);
                    }
                }
            }
        });

        // Disables the box when this item's eqId is already in eqIds; if eqId or eqIds is null,
        // the enabled state set by an earlier bind of this holder is left as it was.
        if (data.getEqId() != null && eqIds != null) {
            boolean isEnabled = !eqIds.contains(data.getEqId());
            holder.ck.setEnabled(isEnabled);
        }
        // The toggle runs only while the box is enabled; as in whsSH, the check is then set from
        // the list rather than left as performClick flipped it.
        holder.ck.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                holder.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (holder.img != null) {
            holder.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);
            //放大
            holder.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }




    /**
     * 2.PIS生产领料（模具取件）
     * 3.PIS生产领料（配件取件）
     */
    private void whsPisMoldPart(ViewHorld h, BaseSearchData data) {
        //物料编号
        h.No.setText(data.getPartNumberNo());
        //模具号、名称
        if (h.moldName != null) {
            // The MOLD and PART layouts share this routine, so moldName and partName are each
            // null-checked before use.
            h.moldName.setText(StringUtil.removeStrNull(data.getBaseMoldName(), "/"));
        }
        //配件号、名称
        if (h.partName != null) {
            h.partName.setText(StringUtil.removeStrNull(data.getBasePartName(), "/"));
        }
        //可领料/单位
        h.ablePisQuantity.setText(BigDecimalUtils.trimZero(data.getBaseQuantity(method), "0") + StringUtil.removeStrNull(data.getPartNumberUnit()));


        //multipleChoice 多选
        if (h.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            // Shown only in multiple-choice mode, with the check loaded from seleDatas.
            h.ck.setVisibility(View.VISIBLE);
            h.ck.setChecked(seleDatas.contains(data));
        } else {
            h.ck.setVisibility(View.GONE);
        }

        h.viewR.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (isMultipleChoice) {
                    h.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, h);
                    }
                }
            }
        });

        // Same rule as inventorySurplus: a row whose eqId is already in eqIds gets a disabled box
        // and ignores row taps.
        if (data.getEqId() != null && eqIds != null) {
            boolean isEnabled = !eqIds.contains(data.getEqId());
            h.ck.setEnabled(isEnabled);
        }
        h.ck.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                h.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    /**
     * 4.MR领料
     */
    private void whsMr(ViewHorld h, BaseSearchData data) {
        //物料编号
        h.No.setText(data.getPartNumberNo());
        //库存数/在途数
        h.storageQuantity.setText(BigDecimalUtils.trimZero(data.getBaseInventoryQuantity(), "0"));
        // Stock and in-transit counts go to separate views here, whereas poCpInit joins them into
        // one label.
        h.purchaseInTransit.setText(BigDecimalUtils.trimZero(data.getBasePurchaseInTransit(), "0"));
        //物料描述
        h.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));


        //multipleChoice 多选
        if (h.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            h.ck.setVisibility(View.VISIBLE);
            h.ck.setChecked(seleDatas.contains(data));
        } else {
            h.ck.setVisibility(View.GONE);
        }

        h.viewR.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (isMultipleChoice) {
                    h.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, h);
                    }
                }
            }
        });

        // MR rows are matched against eqDatas by object membership (equals) rather than by eqId,
        // so a row stays enabled unless eqDatas holds an equal item.
        if (eqDatas != null) {
            boolean isEnabled = !eqDatas.contains(data);
            h.ck.setEnabled(isEnabled);
        }
        h.ck.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                h.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });


        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    /**
     * 5.OP生产退料（模具件）
     * 6.OP生产退料（配件件）
     */
    private void whsOPMoldPart(ViewHorld h, BaseSearchData data) {
        //物料编号
        h.No.setText(data.getPartNumberNo());
        //可出库数量/单位
        h.waitNum.setText(BigDecimalUtils.trimZero(data.getOpAbleOutPutQuantity()) + StringUtil.removeStrNull(data.getPartNumberUnit()));
        //物料描述
        if (h.describe != null) {
            // describe, moldName and type are null-checked because the OP MOLD and PART layouts
            // both bind through this routine.
            h.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));
        }
        //模具编号
        if (h.moldName != null) {
            h.moldName.setText(StringUtil.removeStrNull(data.getBaseMoldName(), "/"));
        }
        //类型
        if (h.type != null) {
            h.type.setText(StringUtil.removeStrNull(data.getPartNumberType()));
        }

        //multipleChoice 多选
        if (h.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            h.ck.setVisibility(View.VISIBLE);
            h.ck.setChecked(seleDatas.contains(data));
        } else {
            h.ck.setVisibility(View.GONE);
        }

        h.viewR.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (isMultipleChoice) {
                    h.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, h);
                    }
                }
            }
        });

        // A row is blocked when its eqId is already in eqIds; with either value null the box keeps
        // its previous enabled state.
        if (data.getEqId() != null && eqIds != null) {
            boolean isEnabled = !eqIds.contains(data.getEqId());
            h.ck.setEnabled(isEnabled);
        }
        h.ck.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                h.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    /**
     * 7.BF废料退仓（模具件）
     * 8.BF废料退仓（配件件）
     */
    private void whsbf(ViewHorld h, BaseSearchData data) {
        //物料编号
        h.No.setText(data.getPartNumberNo());
        //可退仓/单位
        h.ableBfQuantity.setText(BigDecimalUtils.trimZero(data.getBFDiscardableQuantity()) + StringUtil.removeStrNull(data.getPartNumberUnit()));
        //保管位置
        h.posName.setText(StringUtil.removeStrNull(data.getBFPos()));
        //物料描述
        h.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));
        //工厂
        h.factory.setText(StringUtil.removeStrNull(data.getBaseFactory()));

        //multipleChoice 多选
        if (h.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            // BF rows show the discardable quantity with its unit, the storage position, the
            // description and the factory above this, then get the same checkbox visibility rule
            // as the other warehouse routines.
            h.ck.setVisibility(View.VISIBLE);
            h.ck.setChecked(seleDatas.contains(data));
        } else {
            h.ck.setVisibility(View.GONE);
        }

        h.viewR.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (isMultipleChoice) {
                    h.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, h);
                    }
                }
            }
        });

        // Like whsMr, BF rows are blocked by object membership in eqDatas rather than by eqId.
        if (eqDatas != null) {
            boolean isEnabled = !eqDatas.contains(data);
            h.ck.setEnabled(isEnabled);
        }

        h.ck.setOnClickListener(v -> {
            if (h.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                h.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (h.img != null) {
            h.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(h.img);
            //放大
            h.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    // ========================盘点损耗===================================
    private void inventoryLosse(ViewHorld holder, BaseSearchData data) {
        // Loss rows show stock and the OP able-out quantity, both with the unit appended, plus a
        // reference number taken from getBaseNo(method).
        holder.No.setText(StringUtil.removeStrNull(data.getPartNumberNo(), "/"));
        holder.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));
        holder.storageQuantity.setText(BigDecimalUtils.trimZero(data.getBaseInventoryQuantity(), "0") + StringUtil.removeStrNull(data.getPartNumberUnit()));
        holder.waitNum.setText(BigDecimalUtils.trimZero(data.getOpAbleOutPutQuantity(), "0") + StringUtil.removeStrNull(data.getPartNumberUnit()));
        holder.refNo.setText(data.getBaseNo(method));


        //multipleChoice 多选
        if (holder.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            holder.ck.setVisibility(View.VISIBLE);
            holder.ck.setChecked(seleDatas.contains(data));
        } else {
            holder.ck.setVisibility(View.GONE);
        }

        holder.viewR.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (isMultipleChoice) {
                    holder.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, holder);
                    }
                }
            }
        });

        //根据eqIds 判断当前物料是否被申请过了
        if (data.getEqId() != null) {
            // These nested null checks give the same rule as the combined condition used in the
            // PIS and OP routines.
            if (eqIds != null) {
                boolean isEnabled = !eqIds.contains(data.getEqId());
                holder.ck.setEnabled(isEnabled);
            }
        }
        holder.ck.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                holder.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (holder.img != null) {
            holder.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);
            //放大
            holder.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    //========================OP生产======================
    private void oP_PartNumber(ViewHorld holder, BaseSearchData data) {
        // Fallback OP rows put getBaseTime into inventoryDays through removeStrNull only, with no
        // date formatting, unlike poBuyInit.
        holder.No.setText(StringUtil.removeStrNull(data.getPartNumberNo(), "/"));
        holder.describe.setText(StringUtil.removeStrNull(data.getPartNumberDescribe()));
        holder.storageQuantity.setText(BigDecimalUtils.trimZero(data.getBaseInventoryQuantity(), "0") + StringUtil.removeStrNull(data.getPartNumberUnit()));
        holder.inventoryDays.setText(StringUtil.removeStrNull(data.getBaseTime()));

        //multipleChoice 多选
        if (holder.ck != null && isMultipleChoice) {//此处没有循环 所以不用做position的处理
            holder.ck.setVisibility(View.VISIBLE);
            holder.ck.setChecked(seleDatas.contains(data));
        } else {
            holder.ck.setVisibility(View.GONE);
        }

        holder.viewR.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (isMultipleChoice) {
                    holder.ck.performClick();
                } else {
                    if (callBack != null) {
                        callBack.onClick(0, data, holder);
                    }
                }
            }
        });

        //根据eqIds 判断当前物料是否被申请过了
        if (data.getEqId() != null) {
            if (eqIds != null) {
                // Same eqIds blocking as inventoryLosse; a blocked row ignores both row taps and
                // box clicks.
                boolean isEnabled = !eqIds.contains(data.getEqId());
                holder.ck.setEnabled(isEnabled);
            }
        }
        holder.ck.setOnClickListener(v -> {
            if (holder.ck.isEnabled()) {
                if (seleDatas.contains(data)) {
                    seleDatas.remove(data);
                } else {
                    seleDatas.add(data);
                }
                holder.ck.setChecked(seleDatas.contains(data));
                mCxt.changeCheckStatus();
            }
        });

        if (holder.img != null) {
            holder.img.setVisibility(isHintImg ? View.GONE : View.VISIBLE);
            PicassoaddHeader.with(mCxt)
                    .load(StringUtil.getPicURL(data.getBaseImgId()))
                    .error(R.mipmap.logo_square)
                    .config(Bitmap.Config.RGB_565)
                    .into(holder.img);
            //放大
            holder.img.setOnClickListener(v -> {
                Intent intent = new Intent(mCxt, ImageZoomOnlyPicActivity.class);
                intent.putExtra("showPicId", data.getBaseImgId());

                mCxt.startActivity(intent);
            });
        }
    }

    //========================viewHolder=================================
    protected class ViewHorld extends BaseViewHolder {
        /**
         * The whole item view, used as the row tap target by every bind routine.
         */
        View viewR;
        /**
         * Selection box: its checked state mirrors seleDatas and its enabled state marks items
         * already taken.
         */
        CheckBox ck;
        TextView No;//料号
        TextView partNumberName;//物料名
        TextView type;//类型
        TextView unit;//单位
        TextView describe;//物料描述
        RoundImageView img;//物料图片
        TextView stockAndTransit;//库存和在途
        TextView storageQuantity;//库存
        TextView purchaseInTransit;//在途数
        TextView requiredTime;//需求时间
        TextView prNum;//PR数量
        TextView modelSpec;//规格
        TextView waitNum;//待处理数量
        TextView moldName;//模具号、名称
        TextView partName;//配件号、名称
        TextView ablePisQuantity;//可领料/单位
        TextView refNo;//参考号
        TextView totalQuantity;//总数量
        TextView inventoryDays;//滞留天数
        TextView factory;//工厂
        /**
         * Discardable quantity with unit, shown only by whsbf.
         */
        TextView ableBfQuantity;
        TextView posName;//保管位置名


        /**
         * Looks up every id any row layout may carry, whatever layout was actually inflated; bind
         * routines then use only the fields their layout has and null-check those that layouts
         * sharing the routine may lack.
         */
        public ViewHorld(View itemView) {
            super(itemView);
            viewR = itemView;
            img = getView(R.id.item_search_img);
            No = getView(R.id.item_search_partNumberNo);
            type = getView(R.id.item_search_partNumberType);
            partNumberName = getView(R.id.item_search_partNumberName);
            unit = getView(R.id.item_search_warehouseUnit);
            describe = getView(R.id.item_search_partNumberDescribe);

            storageQuantity = getView(R.id.item_search_StorageQuantity);
            purchaseInTransit = getView(R.id.item_search_PurchaseInTransit);
            waitNum = getView(R.id.item_search_waitNum);
            //采购的
            stockAndTransit = getView(R.id.item_search_StockAndTransit);

            //PR的
            requiredTime = getView(R.id.item_search_RequiredTime);
            prNum = getView(R.id.item_search_prNum);
            modelSpec = getView(R.id.item_search_modelSpec);
            //选择框
            ck = getView(R.id.item_search_check);
            moldName = getView(R.id.item_search_moldName);
            partName = getView(R.id.item_search_partName);
            ablePisQuantity = getView(R.id.item_search_ablePisQuantity);
            refNo = getView(R.id.item_search_refNo);
            totalQuantity = getView(R.id.item_search_totalQuantity);
            inventoryDays = getView(R.id.item_search_inventoryDays);
            factory = getView(R.id.item_search_Factory);
            ableBfQuantity = getView(R.id.item_search_ableBfQuantity);
            posName = getView(R.id.item_search_PosName);
        }

    }

}
