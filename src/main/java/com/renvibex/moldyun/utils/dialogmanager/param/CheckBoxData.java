package com.renvibex.moldyun.utils.dialogmanager.param;

import java.io.Serializable;
import java.util.Objects;

/**
 * One check box of an edit dialog; two are the same when their
 * ids match.
 */
public class CheckBoxData implements Serializable {
    private String id;
    private String name;

    public CheckBoxData(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CheckBoxData && Objects.equals(id, ((CheckBoxData) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
