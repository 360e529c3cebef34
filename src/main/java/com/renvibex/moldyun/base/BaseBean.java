/*
 * Minimal reply base with a public success flag and error code.
 */
package com.renvibex.moldyun.base;

public class BaseBean {
    public boolean status;
    public int errcode;
}
