package com.renvibex.moldyun.main.ems.bean;

/**
 * Maintenance report page, reply of BeanMaintenanceReport (written from its callers); the same
 * list as BeanMaintenanceRecordALS.
 */
public class BeanMaintenanceReportALS extends BeanMaintenanceRecordALS {
}
