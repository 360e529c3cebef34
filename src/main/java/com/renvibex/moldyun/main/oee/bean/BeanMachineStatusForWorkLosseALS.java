/*
 * An empty class with no fields, methods or declared superclass.
 */
package com.renvibex.moldyun.main.oee.bean;

public class BeanMachineStatusForWorkLosseALS {
}
