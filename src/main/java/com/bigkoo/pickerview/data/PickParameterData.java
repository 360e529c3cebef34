/*
 * Chainable parameter holder for a picker: selected date strings, boolean type flags, a title and
 * a disable-clear switch; each setter returns this so calls can be strung together.
 */
package com.bigkoo.pickerview.data;

public class PickParameterData {
    /**
     * Arrays are stored by reference, so later changes made by the caller show through the
     * getters.
     */
    private String[] seleDate;
    private boolean[] type;
    private String title;
    private boolean disableClear;

    public String[] getSeleDate() {
        return seleDate;
    }

    public PickParameterData setSeleDate(String[] seleDate) {
        this.seleDate = seleDate;
        return this;
    }

    public boolean[] getType() {
        return type;
    }

    public PickParameterData setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PickParameterData setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isDisableClear() {
        return disableClear;
    }

    public PickParameterData setDisableClear(boolean disableClear) {
        this.disableClear = disableClear;
        return this;
    }
}
