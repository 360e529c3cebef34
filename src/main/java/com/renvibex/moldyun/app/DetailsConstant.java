/*
 * Holds nine int constants whose codes cover 1001 to 1009 with no gaps or repeats; the declaration
 * order differs from the numeric order.
 */
package com.renvibex.moldyun.app;

/**
 * 库存单详情的对应的后台的数组
 */

public class DetailsConstant {
    public static final int PSD_PART_COMPLETE_NUM = 1003;//完工数量
    public static final int PSD_PART_FAIL_NUM = 1006;//检验不合格数
    public static final int PSD_PART_STOCK_NUM = 1005;//领取数
    public static final int PSD_PART_OUTWAR_NUM = 1007;//退号数
    public static final int PSD_PART_INPROGRESS = 1004;//在产数量
    public static final int PSD_ELECTRODE_COMPLETE_NUM = 1009;//完工电极数
    public static final int PSD_PART_NUM = 1002;//零件数
    /**
     * This is the lowest code, 1001, though it is declared eighth among the nine.
     */
    public static final int PSD_PRODUCT_NO = 1001;//产品编号
    public static final int PSD_ELECTRODE_NUM = 1008;//电极数
}
