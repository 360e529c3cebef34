/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.renvibex.moldyun.main.oee.dao;

public class BeanMachineStatusListBySectionALS {
}
