package com.renvibex.moldyun.main.cmmp.bean;

/**
 * Files of a workpiece, reply of BeanFileInfoList: the same list of
 * BeanFileData as the EMS reply.
 */
public class BeanGetFileALS extends com.renvibex.moldyun.main.ems.bean.BeanGetFileALS {
}
