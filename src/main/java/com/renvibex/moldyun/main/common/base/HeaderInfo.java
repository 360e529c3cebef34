/*
 * Holds one header row: a view type, a numeric code from HeaderConstant, a label, content text,
 * and optional extras such as an icon, two status name and colour pairs, a hint, a colour and a
 * nested child row. Constructors that take content also turn the code into a label by looking up a
 * string resource in the private getName(int) switch. The label is fixed at that moment, so later
 * setCode calls do not change it. Ten setters return the instance so a row can be built in one
 * chained expression, while setColor, setViewType, setCode, setName and setId return nothing.
 */
package com.renvibex.moldyun.main.common.base;

import android.graphics.Color;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;

/**
 * Plain holder with no equals override, so two rows holding the same values are still different
 * objects.
 */
public class HeaderInfo {

    /**
     * Set by every constructor except HeaderInfo(int code, String content), which leaves it 0. No
     * HeaderConstant value is 0.
     */
    private int viewType;
    /**
     * Code from HeaderConstant. It is turned into a label only inside the constructors that call
     * getName(int).
     */
    private int code;
    /**
     * Label from getName(int). It stays null when the code has no case there or the constructor
     * skips the lookup, and setName overrides it.
     */
    private String name;
    private String content, id;
    private int inputType;
    private int signIcon;
    /**
     * Both gap flags default to false. Only setHintGAP sets isHintGAP, while isHintMiddleGap can
     * also come from two constructors.
     */
    private boolean isHintGAP;
    private boolean isHintMiddleGap;
    /**
     * Optional child row of the same type. It is null unless passed to the five-argument
     * constructor or to setSubsetHeaderInfo.
     */
    private HeaderInfo subsetHeaderInfo;
    /**
     * Each status name travels with its own colour string, and setStatuName or setTStatuName
     * writes both at once.
     */
    private String statuName, statusColor;
    private String TStatuName, TStatusColor;
    private String hintText;
    /**
     * Colour kept as text and parsed only when getColor is called.
     */
    private String color;
    public String getHintText() {
        return hintText;
    }

    /**
     * Chainable setter: it returns this, so calls such as new
     * HeaderInfo(type).setHintText(text).setSignIcon(icon) build a row in one expression.
     */
    public HeaderInfo setHintText(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public String getTStatuName() {
        return TStatuName;
    }

    /**
     * Sets the second status pair in one call. There is no setter for TStatusColor alone.
     */
    public HeaderInfo setTStatuName(String TStatuName, String TStatusColor) {
        this.TStatuName = TStatuName;
        this.TStatusColor = TStatusColor;
        return this;
    }

    public String getTStatusColor() {
        return TStatusColor;
    }

    public boolean isHintGAP() {
        return isHintGAP;
    }

    public HeaderInfo setHintGAP(boolean isHintGAP) {
        this.isHintGAP = isHintGAP;
        return this;
    }


    public String getStatuName() {
        return statuName;
    }

    /**
     * Replaces both name and colour, so passing null for the colour clears a colour set earlier by
     * setStatusColor.
     */
    public HeaderInfo setStatuName(String statuName,String statusColor) {
        this.statuName = statuName;
        this.statusColor = statusColor;
        return this;
    }

    public String getStatusColor() {
        return statusColor;
    }

    /**
     * Changes only the colour of the first status pair and keeps its name.
     */
    public HeaderInfo setStatusColor(String statusColor) {
        this.statusColor = statusColor;
        return this;
    }

    public boolean isHintMiddleGap() {
        return isHintMiddleGap;
    }

    /**
     * Assigns the field without this., which works because the parameter is named hintMiddleGap
     * rather than isHintMiddleGap.
     */
    public HeaderInfo setHintMiddleGap(boolean hintMiddleGap) {
        isHintMiddleGap = hintMiddleGap;
        return this;
    }

    public HeaderInfo getSubsetHeaderInfo() {
        return subsetHeaderInfo;
    }

    /**
     * The child is stored by reference, so changes made to it afterwards show through this row.
     */
    public HeaderInfo setSubsetHeaderInfo(HeaderInfo subsetHeaderInfo) {
        this.subsetHeaderInfo = subsetHeaderInfo;
        return this;
    }

    public int getInputType() {
        return inputType;
    }

    public HeaderInfo setInputType(int inputType) {
        this.inputType = inputType;
        return this;
    }

    public int getSignIcon() {
        return signIcon;
    }

    public HeaderInfo setSignIcon(int signIcon) {
        this.signIcon = signIcon;
        return this;
    }

    /**
     * Builds a row with only a view type. code stays 0 and name stays null because no lookup
     * happens.
     */
    public HeaderInfo(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Unlike the constructors that take content, this one does not call getName(int), so name
     * stays null even for a code that has a label. Call setName when a label is needed.
     */
    public HeaderInfo(int viewType, int code) {
        this.viewType = viewType;
        this.code = code;

    }

    /**
     * Returns an ARGB int parsed from the stored string, for example "#FF0000" gives 0xFFFF0000.
     * When StringUtil.isNotNUllEmpty rejects the string, the result is 0, which is a fully
     * transparent colour.
     */
    public int getColor() {
        if (StringUtil.isNotNUllEmpty(color)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot parse, so
            // setColor must be given a form it accepts, such as #RRGGBB or #AARRGGBB.
            return Color.parseColor(color);
        }
        return 0;
    }

    /**
     * Stores the text unchecked and returns nothing, so it cannot be chained. A bad value fails
     * only later, inside getColor.
     */
    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Resolves the label through getName(int) before storing content. The lookup reads the code
     * argument, so the order of these assignments does not affect the result.
     */
    public HeaderInfo(int viewType, int code, String content) {
        this.viewType = viewType;
        this.code = code;
        getName(code);
        this.content = content;
    }

    /**
     * Same as the three-argument form, plus the middle-gap flag.
     */
    public HeaderInfo(int viewType, int code, String content, boolean isHintMiddleGap) {
        this.viewType = viewType;
        this.code = code;
        getName(code);
        this.content = content;
        this.isHintMiddleGap = isHintMiddleGap;
    }

    /**
     * Adds a child row on top of the four-argument form. Passing null here is the same as having
     * no child.
     */
    public HeaderInfo(int viewType, int code, String content, boolean isHintMiddleGap, HeaderInfo subsetHeaderInfo) {
        this.viewType = viewType;
        this.code = code;
        getName(code);
        this.content = content;
        this.isHintMiddleGap = isHintMiddleGap;
        this.subsetHeaderInfo = subsetHeaderInfo;
    }

    /**
     * Java picks between this overload and the id form below by the type of the fourth argument.
     * For example, (type, code, text, 5) comes here, while (type, code, text, "5") goes to the id
     * form.
     */
    public HeaderInfo(int viewType, int code, String content, int signIcon) {
        this.viewType = viewType;
        this.code = code;
        getName(code);
        this.content = content;
        this.signIcon = signIcon;
    }

    public HeaderInfo(int viewType, int code, String content, String id) {
        this.viewType = viewType;
        this.code = code;
        getName(code);
        this.content = content;
        this.id = id;
    }

    /**
     * Takes no view type argument, so viewType stays 0. The label is still resolved from code.
     */
    public HeaderInfo(int code, String content) {
        this.code = code;
        getName(code);
        this.content = content;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * setViewType, setCode, setName and setId return void, so each of them ends any chain of the
     * fluent setters.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getCode() {
        return code;
    }

    /**
     * Changes only code. name keeps whatever the constructor resolved for the old code, so set a
     * new label with setName if the code changes.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Public label getter. The private void getName(int) below is a different overload that writes
     * this field.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    /**
     * Among code, name and content, only content has a chainable setter.
     */
    public HeaderInfo setContent(String content) {
        this.content = content;
        return this;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Looks up a string resource for a HeaderConstant code through AppUtil.getRessString and
     * writes it to name. A code with no case, such as Summary or any display-mode value, leaves
     * name untouched.
     */
    private void getName(int code) {
        // SHNO, SHUser and SHFactory have cases here, while the display-mode constants that share
        // their values do not. Adding one of those as a case would be rejected as a duplicate
        // label.
        switch (code) {
            case HeaderConstant.NO:
                name = AppUtil.getRessString(R.string.whs_header_name_No);
                break;
            case HeaderConstant.SHNO:
                name = AppUtil.getRessString(R.string.whs_header_name_SH);
                break;
            case HeaderConstant.SHUser:
                name = AppUtil.getRessString(R.string.whs_header_name_SHUser);
                break;
            case HeaderConstant.SHFactory:
                name = AppUtil.getRessString(R.string.whs_header_name_SHFactory);
                break;
            case HeaderConstant.PoNo:
                name = AppUtil.getRessString(R.string.whs_PoNoMark);
                break;
            case HeaderConstant.PoFactory:
                name = AppUtil.getRessString(R.string.whs_header_name_PoFactory);
                break;
            case HeaderConstant.PoUser:
                name = AppUtil.getRessString(R.string.whs_header_name_PoUser);
                break;
            case HeaderConstant.supplier:
                name = AppUtil.getRessString(R.string.whs_SupplierMark);
                break;
            case HeaderConstant.IqcNo:
                name = AppUtil.getRessString(R.string.whs_header_name_IqcNo);
                break;
            case HeaderConstant.IqcTime:
                name = AppUtil.getRessString(R.string.whs_IqcTimeMark);
                break;
            case HeaderConstant.IqcUser:
                name = AppUtil.getRessString(R.string.whs_header_name_IqcUser);
                break;
            case HeaderConstant.TitlePoInfo:
                name = AppUtil.getRessString(R.string.whs_title_poInfo);
                break;
            case HeaderConstant.TitleShInfo:
                name = AppUtil.getRessString(R.string.whs_title_shInfo);
                break;
            case HeaderConstant.TitlePISVoucher:
                name = AppUtil.getRessString(R.string.whs_title_pisVoucher);
                break;
            case HeaderConstant.TitlePISInfo:
                name = AppUtil.getRessString(R.string.whs_title_pisInfo);
                break;
            case HeaderConstant.TitleIqcVoucher:
                name = AppUtil.getRessString(R.string.iqcm_iqcVoucher);
                break;
            case HeaderConstant.TitleIqcInfo:
                name = AppUtil.getRessString(R.string.iqcm_iqcInfo);
                break;
            case HeaderConstant.pisWarehouseNo:
                name = AppUtil.getRessString(R.string.pism_pisWarehouseName);
                break;
            case HeaderConstant.pisShelf:
                name = AppUtil.getRessString(R.string.pism_pisShelf);
                break;
            case HeaderConstant.pisPosition:
                name = AppUtil.getRessString(R.string.positionMark);
                break;
            case HeaderConstant.pisNo:
                name = AppUtil.getRessString(R.string.pism_pisNo);
                break;
            case HeaderConstant.pisFactory:
                name = AppUtil.getRessString(R.string.pism_pisFactory);
                break;
            case HeaderConstant.pisUser:
                name = AppUtil.getRessString(R.string.whs_pisUserMark);
                break;
            case HeaderConstant.pisTime:
                name = AppUtil.getRessString(R.string.whs_pisDateMark);
                break;
            case HeaderConstant.mrInfo:
                name = AppUtil.getRessString(R.string.whs_mrm_mrInfo);
                break;
            case HeaderConstant.mrNo:
                name = AppUtil.getRessString(R.string.whs_mrm_mrNo);
                break;
            case HeaderConstant.mrUser:
                name = AppUtil.getRessString(R.string.whs_mrm_mrUser);
                break;
            case HeaderConstant.mrFactory:
                name = AppUtil.getRessString(R.string.whs_mrm_mrFactory);
                break;
            case HeaderConstant.mrDept:
                name = AppUtil.getRessString(R.string.whs_mrm_mrDept);
                break;
            case HeaderConstant.TitleOpVoucher:
                name = AppUtil.getRessString(R.string.whs_op_Voucher);
                break;
            case HeaderConstant.TitleOpInfo:
                name = AppUtil.getRessString(R.string.whs_op_Info);
                break;
            case HeaderConstant.opFactory:
                name = AppUtil.getRessString(R.string.whs_opm_opFactory);
                break;
            case HeaderConstant.opWarehouseNo:
                name = AppUtil.getRessString(R.string.whs_opm_opWarehouseName);
                break;
            case HeaderConstant.opNo:
                name = AppUtil.getRessString(R.string.whs_opm_opNo);
                break;
            case HeaderConstant.opUser:
                name = AppUtil.getRessString(R.string.whs_opm_opUser);
                break;
            case HeaderConstant.opTime:
                name = AppUtil.getRessString(R.string.whs_opDateMark);
                break;
            case HeaderConstant.TitleTHInfo:
                name = AppUtil.getRessString(R.string.whs_th_Info);
                break;
            case HeaderConstant.thUser:
                name = AppUtil.getRessString(R.string.whs_thUserMark);
                break;
            case HeaderConstant.thNo:
                name = AppUtil.getRessString(R.string.whs_th_thNo);
                break;
            case HeaderConstant.thTime:
                name = AppUtil.getRessString(R.string.whs_thTimeMark);
                break;
            case HeaderConstant.TitleBFInfo:
                name = AppUtil.getRessString(R.string.whs_bf_Info);
                break;
            case HeaderConstant.bfUser:
                name = AppUtil.getRessString(R.string.whs_bfUseMark);
                break;
            case HeaderConstant.bfNo:
                name = AppUtil.getRessString(R.string.whs_bf_bfNo);
                break;
            case HeaderConstant.bfTime:
                name = AppUtil.getRessString(R.string.whs_bfTimeMark);
                break;
            case HeaderConstant.ApplyDate:
                name = AppUtil.getRessString(R.string.common_ApplyDateMark);
                break;
            case HeaderConstant.OrderTime:
                name = AppUtil.getRessString(R.string.common_OrderDateMark);
                break;
            case HeaderConstant.ApplyTime:
                name = AppUtil.getRessString(R.string.common_ApplyTimeMark);
                break;
            case HeaderConstant.moldNo:
                name = AppUtil.getRessString(R.string.common_moldNoMark);
                break;
            //请购单模块
            case HeaderConstant.PO_CP:
                //头部title
                name = AppUtil.getRessString(R.string.po_cp_head_title);
                break;
            case HeaderConstant.CPNo:
                //请购单编号
                name = AppUtil.getRessString(R.string.po_cp_head_cpNo);
                break;
            case HeaderConstant.CPDept:
                //申请部门
                name = AppUtil.getRessString(R.string.po_cp_head_cpDept);
                break;
            case HeaderConstant.CPUrgency:
                //紧急情况
                name = AppUtil.getRessString(R.string.po_cp_head_cpUrgency);
                break;
            case HeaderConstant.CPUser:
                //申请人
                name = AppUtil.getRessString(R.string.po_cp_head_cpUser);
                break;
            case HeaderConstant.CPCreator:
                //创建人
                name = AppUtil.getRessString(R.string.po_cp_head_cpCreator);
                break;
            //采购订单模块
            case HeaderConstant.PO_BUY:
                //头部title
                name = AppUtil.getRessString(R.string.po_buy_head_title);
                break;
            case HeaderConstant.BuyNo:
                //采购订单编号
                name = AppUtil.getRessString(R.string.po_buy_head_no);
                break;
            case HeaderConstant.BuySupplier:
                name = AppUtil.getRessString(R.string.po_buy_head_supplier);
                break;
            case HeaderConstant.BuyCurrency:
                name = AppUtil.getRessString(R.string.po_buy_head_currency);
                break;
            case HeaderConstant.BuyInvoice:
                name = AppUtil.getRessString(R.string.po_buy_head_invoice);
                break;
            case HeaderConstant.BuyTaxRate:
                name = AppUtil.getRessString(R.string.po_buy_head_taxRate);
                break;
            case HeaderConstant.BuyOrderPrice:
                name = AppUtil.getRessString(R.string.po_buy_head_orderPrice);
                break;
            case HeaderConstant.Buyer:
                name = AppUtil.getRessString(R.string.po_buy_head_buyer);
                break;
            case HeaderConstant.PO_BuyVoucher:
                name = AppUtil.getRessString(R.string.po_buy_head_buyVoucher);
                break;
            case HeaderConstant.BaseCurrency:
                name = AppUtil.getRessString(R.string.po_buy_head_BaseCurrency);
                break;
            case HeaderConstant.SetBuyer:
                name = AppUtil.getRessString(R.string.po_SetBuyer);
                break;
            case HeaderConstant.totalUntaxedPrice:
                // Appends a colon to the resource text, so a resource reading X becomes "X:". The
                // earlier cases use their resources unchanged.
                name = AppUtil.getRessString(R.string.totalUntaxedPrice)+":";
                break;
            case HeaderConstant.totalTaxIncludedPrice:
                name = AppUtil.getRessString(R.string.totalTaxIncludedPrice)+":";
                break;
            case HeaderConstant.includeTaxFlag:
                // The flag label is built the same way, with a colon added after the resource
                // text.
                name = AppUtil.getRessString(R.string.unitPriceIncludesTax)+":";
                break;
        }
    }
}
