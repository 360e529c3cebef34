package com.renvibex.moldyun.main.oee.bean;

/**
 * Stop reasons for the maintenance form: the same reply of MaintenanceStopCuase_URL as
 * BeanStopMachineReasonALS, whose DataBean (stopReasonId, reasonName) it shares.
 */
public class BeanMaintenanceStopCauseALS extends BeanStopMachineReasonALS {
}
