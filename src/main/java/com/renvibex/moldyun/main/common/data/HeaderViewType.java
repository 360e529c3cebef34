package com.renvibex.moldyun.main.common.data;

/**
 * 抬头定义 从1001开始
 */
public class HeaderViewType {

    /**
     * Values start at 1001 and must stay distinct. TEXT_VIEWBOTTOM sits outside the sequence at
     * 100101.
     */
    public final static int TEXT_VIEW = 1001;//文本
    public final static int EDIT_NUM_VIEW = 1002;//编辑
    public final static int EDIT_STR_VIEW = 1003;//编辑
    public final static int TWO_LINE_DETAILS_VIEW = 1004;//二行展示详情
    public final static int TITLE_VIEW = 1005;//标题
    public final static int GAP5_VIEW = 1006;//间隔块
    public final static int CHECK_VIEW = 1007;//check 选择框  复选
    public final static int ONE_LINE_DETAILS_VIEW = 1008;//一行展示详情
    public final static int ONE_LINE_DETAILS_Bold_VIEW = 1009;//一行展示详情 字体加粗
    public final static int Multiple_Choice_TWO = 1010;//多项选择 数据有两个字段
    public final static int TEXT_VIEWBOTTOM = 100101;//底部标签
}
