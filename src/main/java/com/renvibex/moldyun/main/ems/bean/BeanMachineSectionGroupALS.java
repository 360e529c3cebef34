package com.renvibex.moldyun.main.ems.bean;

/**
 * Machines for the side menu, reply of BeanMachineSectionResourceGroupList (written from its
 * callers); the same items as BeanEmsMachineALS.
 */
public class BeanMachineSectionGroupALS extends BeanEmsMachineALS {
}
