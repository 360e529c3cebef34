/*
 * Holds a mutable pair of a label name and an int color, set together by the constructor and
 * changeable one at a time through the setters.
 */
package com.renvibex.moldyun.utils.hellochart;

public class LabData {
    private String lab_name;
    private int lab_Color;
    /**
     * Stores both arguments as given, without checking them, so a null name stays null.
     */
    public LabData(String name,int color){
        this.lab_name = name;
        this.lab_Color = color;
    }

    public String getLab_name() {
        return lab_name;
    }

    public void setLab_name(String lab_name) {
        this.lab_name = lab_name;
    }

    public int getLab_Color() {
        return lab_Color;
    }

    public void setLab_Color(int lab_Color) {
        this.lab_Color = lab_Color;
    }
}
