/*
 * Carries a CAD task operation to one fixed endpoint: operationType and dataSource describe the
 * action, and operateList holds one Operate entry per task, each naming the task by four ids.
 */
package com.renvibex.moldyun.main.cad.bean;

import com.renvibex.moldyun.app.URL_M4;
import com.renvibex.moldyun.base.BaseBeanRequest;

import java.util.List;

/**
 * @功能描述:  CAD任务操作
 */
public class BeanCadTaskOperate   extends BaseBeanRequest {
    public int operationType;   //操作类型
    public String dataSource;  //来源
    public void setOperateList(List<Operate> operateList) {
        this.operateList = operateList;
    }

    public List<Operate> operateList;
    public static class Operate{
        public long taskId;
        public long workOrderId;
        public long orderTaskId;
        public long dbomMainId;
    }
    @Override
    public String getUrl() {
        return URL_M4.CADMyTaskOperate_URL();
    }
}
