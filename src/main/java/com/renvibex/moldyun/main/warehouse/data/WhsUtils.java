/*
 * Maps an item's warehouse type, class and document type to a target warehouse code, with zero
 * inputs replaced by defaults first. For example, class 0 and warehouse type 0 become class 1 and
 * type 2, which returns 2.
 */
package com.renvibex.moldyun.main.warehouse.data;

import com.renvibex.moldyun.utils.enumUtils.WhsmEnum;

public class WhsUtils {

    /**
     * 获取目标仓
     *
     * @param partNumberWarehouseType 仓库类别
     * @param partNumberClass         分类
     * @param inPutType               单据类型
     * @return 入库仓
     */
    public static int getTargetWarehouse(int partNumberWarehouseType, int partNumberClass, int inPutType) {
        // Every branch below assigns a value, so this starting value is never returned as it
        // stands.
        int targetWarehouse = 2;
        if (partNumberWarehouseType == 0) {
            partNumberWarehouseType = 2;
        }
        if (partNumberClass == 0) {
            partNumberClass = 1;
        }

        // Class 1 returns 1 only when the warehouse type is 1, otherwise 2.
        if (partNumberClass == 1) {
            if (partNumberWarehouseType != 1) {
                targetWarehouse = 2;
            } else {
                targetWarehouse = 1;
            }
        } else if (partNumberClass == 2) {
            // Class 2 returns 2 for the three PISType codes or OPType.INVOICES, otherwise 3.
            if (inPutType == WhsmEnum.PISType.PARTNUMBER.getCode() || inPutType == WhsmEnum.PISType.INVOICES.getCode()
                    || inPutType == WhsmEnum.PISType.SALES_RETURN.getCode() || inPutType == WhsmEnum.OPType.INVOICES.getCode()) {
                targetWarehouse = 2;
            } else {
                targetWarehouse = 3;
            }

        } else if (partNumberClass == 4) {
            // Class 4 checks the same three PISType codes but not OPType.INVOICES, so an
            // OPType.INVOICES document here returns 4.
            if (inPutType == WhsmEnum.PISType.PARTNUMBER.getCode() || inPutType == WhsmEnum.PISType.INVOICES.getCode()
                    || inPutType == WhsmEnum.PISType.SALES_RETURN.getCode()) {
                targetWarehouse = 2;
            } else {
                targetWarehouse = 4;
            }
        } else {
            // Any other class, such as 3, returns 1 whatever the other inputs are.
            targetWarehouse = 1;
        }

        return targetWarehouse;
    }

}
