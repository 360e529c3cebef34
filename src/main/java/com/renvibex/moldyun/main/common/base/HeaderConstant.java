/*
 * Integer codes for header rows, grouped by module in numeric ranges. The 1000s hold Po codes, the
 * 2000s hold SH codes and display modes, and the 3000s hold NO and Iqc codes. The 4000s hold Title
 * codes, 5000 to 9000 hold pis, mr, op, th and bf, the 10000s hold common fields, the 21000s hold
 * CP and the 22000s hold Buy. HeaderInfo.getName switches on the field codes to choose a label.
 * The display-mode constants are stored in HeaderInfo's viewType instead.
 */
package com.renvibex.moldyun.main.common.base;

/**
 * A new field code that should get a label needs a value no other case in HeaderInfo.getName
 * already uses, because Java rejects duplicate case constants.
 */
public class HeaderConstant {

    public static final int NO = 3001;
    public static final int SHNO = 2001;
    public static final int SHUser = 2002;
    public static final int SHFactory = 2003;
    /**
     * titleView, notClickableView and defaultView reuse 2003, 2002 and 2001, the values of
     * SHFactory, SHUser and SHNO. They stay apart only because HeaderInfo keeps display modes in
     * viewType and field codes in code, so a bare value does not tell which meaning is meant.
     */
    public static final int titleView = 2003;
    public static final int notClickableView = 2002;
    //默认显示数据
    public static final int defaultView = 2001;
    /**
     * CHECK_VIEW and the modes below fill 2004 to 2008 and match no case in HeaderInfo.getName.
     * Using one of them as a code therefore leaves the label null.
     */
    public static final int CHECK_VIEW = 2008;
    //编辑模式
    public static final int editView = 2005;
    //过渡模式
    public static final int gapView = 2004;
    //只显示一行模式
    public static final int oneShowView = 2006;
    //两种值模式
    public static final int twoValueView = 2007;


    public static final int PoNo = 1002;
    public static final int supplier = 1003;
    public static final int PoFactory = 1004;
    public static final int PoUser = 1005;
    public static final int IqcNo = 3002;
    public static final int IqcTime = 3003;
    public static final int IqcUser = 3004;
    public static final int TitlePoInfo = 4001;
    public static final int TitleShInfo = 4002;
    public static final int TitlePISVoucher = 4003;
    public static final int TitlePISInfo = 4004;
    public static final int TitleIqcVoucher = 4005;
    public static final int TitleIqcInfo = 4006;
    //pis 采购到货
    public static final int pisWarehouseNo = 5001;
    public static final int pisShelf = 5002;
    public static final int pisPosition = 5003;
    public static final int pisNo = 5004;
    public static final int pisFactory = 5005;
    public static final int pisUser = 5006;
    public static final int pisTime = 5007;

    //mr
    public static final int mrInfo = 6000;
    public static final int mrNo = 6001;
    public static final int mrUser = 6002;
    public static final int mrFactory = 6003;
    public static final int mrDept = 6004;
    //op
    public static final int TitleOpVoucher = 7000;
    public static final int TitleOpInfo = 7001;
    public static final int opFactory = 7002;
    public static final int opWarehouseNo = 7003;
    public static final int opNo = 7004;
    public static final int opUser = 7005;
    public static final int opTime = 7006;

    public static final int TitleTHInfo = 8001;
    public static final int thUser = 8002;
    public static final int thNo = 8003;
    public static final int thTime = 8004;

    public static final int TitleBFInfo = 9001;
    public static final int bfUser = 9002;
    public static final int bfNo = 9003;
    public static final int bfTime = 9004;

    //Common
    public static final int ApplyDate = 10002;
    /**
     * Summary has no case in HeaderInfo.getName, so a HeaderInfo built with it gets no label from
     * its constructor and needs setName.
     */
    public static final int Summary = 10001;
    public static final int OrderTime = 10003;
    public static final int ApplyTime = 10004;
    public static final int moldNo = 10005;
    //请购单模块
    public static final int PO_CP = 21000;
    public static final int CPNo = 21001;
    public static final int CPDept = 21002;
    public static final int CPUrgency = 21003;
    public static final int CPUser = 21004;
    public static final int CPCreator = 21005;
    //采购订单模块
    public static final int PO_BUY = 22000;
    public static final int BuyNo = 22001;
    public static final int BuySupplier = 22002;
    public static final int BuyCurrency = 22003;
    public static final int BuyInvoice = 22004;
    public static final int BuyTaxRate = 22005;
    public static final int BuyOrderPrice = 22006;
    public static final int Buyer = 22007;
    public static final int PO_BuyVoucher = 22008;
    public static final int BaseCurrency = 22009;
    public static final int SetBuyer = 22010;
    /**
     * These last three codes get a colon appended to their label by HeaderInfo.getName. The other
     * Buy codes use their resource strings unchanged.
     */
    public static final int totalUntaxedPrice = 22011;

    public static final int totalTaxIncludedPrice = 22012;

    public static final int includeTaxFlag = 22013;
}
