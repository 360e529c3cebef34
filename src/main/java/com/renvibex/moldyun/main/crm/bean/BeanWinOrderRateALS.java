/*
 * Holds a private response code and message, with no accessors to reach them.
 */
package com.renvibex.moldyun.main.crm.bean;

public class BeanWinOrderRateALS {

    private int code;
    private String message;
}
