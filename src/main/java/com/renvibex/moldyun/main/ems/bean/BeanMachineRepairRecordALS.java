package com.renvibex.moldyun.main.ems.bean;

/**
 * Repair record page, reply of BeanMachineRepairRecord; the same list
 * as BeanMachineRepairRequestALS.
 */
public class BeanMachineRepairRecordALS extends BeanMachineRepairRequestALS {
}
