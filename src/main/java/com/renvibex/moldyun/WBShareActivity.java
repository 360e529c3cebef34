/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvibex.moldyun;

public class WBShareActivity
{
}
