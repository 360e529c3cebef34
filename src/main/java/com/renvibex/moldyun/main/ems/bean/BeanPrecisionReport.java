package com.renvibex.moldyun.main.ems.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

/**
 * Same fields and same list endpoint as BeanPrecisionRecord, so a change to one needs the same
 * change in the other.
 */
public class BeanPrecisionReport extends BaseBeanRequest {
    public String sectionId; /*是 区域id String */
    public String machineId; /*是 设备id String */
    public String checkUserId;/*是 检查人id String */
    public String status;/*是  点检状态 String */
    public String checkResult; /*是 检查结果 String */
    public String createStartDate; /*是 创建开始时间(年月日) String */
    public String createEndDate; /*是 创建结束时间（年月日） String */
    public String finishStartDate; /*是 完成开始时间（年月日） String */
    public String finishEndDate; /*是  完成结束时间（年月日） String */
    public int requireFileFlag; /*是 是否需要文件上传1是2否 Integer */
    public String keyWords; /*是 关键字 String */

    /**
     * pageNum and pageSize stay 0 unless assigned.
     */
    public int pageNum;/*是 当前页 Integer */
    public int pageSize;/*是 每页数量 Integer */


    @Override
    public String getUrl() {
        return URL_M4.EMS_PrecisionRecordList_URL();
    }
}
