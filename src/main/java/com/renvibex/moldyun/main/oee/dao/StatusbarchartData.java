/*
 * Holds three parallel lists of color strings, names and integer values, given together to the
 * constructor and replaceable one at a time; nothing here checks that their lengths match.
 */
package com.renvibex.moldyun.main.oee.dao;

import java.util.List;

public class StatusbarchartData {
    private List<String> Color;
    private List<String> name_list;
    private List<Integer> data_liat;

    /**
     * Keeps the passed lists themselves, so later changes to them show through the getters.
     */
    public StatusbarchartData(List<String> color, List<String> name_list, List<Integer> data_liat) {
        Color = color;
        this.name_list = name_list;
        this.data_liat = data_liat;
    }

    public List<String> getColor() {
        return Color;
    }

    public List<String> getName_list() {
        return name_list;
    }

    public List<Integer> getData_liat() {
        return data_liat;
    }

    public void setColor(List<String> color) {
        Color = color;
    }

    public void setName_list(List<String> name_list) {
        this.name_list = name_list;
    }

    public void setData_liat(List<Integer> data_liat) {
        this.data_liat = data_liat;
    }
}
