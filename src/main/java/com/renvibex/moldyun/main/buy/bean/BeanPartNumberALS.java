package com.renvibex.moldyun.main.buy.bean;

import com.renvibex.moldyun.main.common.bean.BeanPartNumberByClassALS;

/**
 * Part numbers (reply of BeanPartNumber) for the side menu under
 * "partNumberKey", the same list as BeanPartNumberByClassALS.
 */
public class BeanPartNumberALS extends BeanPartNumberByClassALS {
}
