package com.renvibex.moldyun.main.crm.bean;

/**
 * Files of an order, reply of BeanGetFile: the same list of BeanFileData
 * as the EMS reply.
 */
public class BeanGetFileALS extends com.renvibex.moldyun.main.ems.bean.BeanGetFileALS {
}
