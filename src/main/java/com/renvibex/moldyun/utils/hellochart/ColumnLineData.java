/*
 * Mutable holder pairing a pass value and a fail value, each with its own color and labe int, all
 * as public fields.
 */
package com.renvibex.moldyun.utils.hellochart;

public class ColumnLineData {

    /**
     * Stores each argument unchecked, so zero or negative values are kept as given.
     */
    public ColumnLineData(int passValue, int failValue, int colorPass, int colorFail, int labePass, int labeFail) {
        this.passValue = passValue;
        this.failValue = failValue;
        this.colorPass = colorPass;
        this.colorFail = colorFail;
        this.labePass = labePass;
        this.labeFail = labeFail;
    }

    public int passValue;
    public int failValue;
    public int colorPass;
    public int colorFail;
    public int labePass;
    public int labeFail;
}
