/*
 * Declares an empty type with no fields, methods or parent class of its own.
 */
package com.renvibex.moldyun.main.qa.bean;

public class BeanApplyTaskItem {
}
