/*
 * Callback interface that hands implementers an int position with title and description strings.
 */
package com.renvibex.moldyun.utils.sideslip;

public interface FiltrateListener {
    public void filtrateCallback(int position, String title, String desc);

}
