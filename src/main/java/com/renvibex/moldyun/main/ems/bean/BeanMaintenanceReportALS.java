package com.renvibex.moldyun.main.ems.bean;

/**
 * Maintenance report page, reply of BeanMaintenanceReport; the same
 * list as BeanMaintenanceRecordALS.
 */
public class BeanMaintenanceReportALS extends BeanMaintenanceRecordALS {
}
