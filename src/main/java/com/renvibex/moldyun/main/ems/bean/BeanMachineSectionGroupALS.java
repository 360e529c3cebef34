package com.renvibex.moldyun.main.ems.bean;

/**
 * Machines for the side menu, reply of BeanMachineSectionResourceGroupList;
 * the same items as BeanEmsMachineALS.
 */
public class BeanMachineSectionGroupALS extends BeanEmsMachineALS {
}
