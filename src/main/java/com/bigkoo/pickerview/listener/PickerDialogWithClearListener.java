/*
 * Declares two callbacks: one receives a typed list, the other takes nothing.
 */
package com.bigkoo.pickerview.listener;

import java.util.List;

public interface PickerDialogWithClearListener<T> {
    /**
     * 选择时间回调
     *
     * @param selData 选择的时间
     */
    void selectData(List<T> selData);

    void clearData();
}
