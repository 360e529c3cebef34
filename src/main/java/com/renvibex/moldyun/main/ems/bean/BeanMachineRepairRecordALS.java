package com.renvibex.moldyun.main.ems.bean;

/**
 * Repair record page, reply of BeanMachineRepairRecord (written from its callers); the same list
 * as BeanMachineRepairRequestALS.
 */
public class BeanMachineRepairRecordALS extends BeanMachineRepairRequestALS {
}
