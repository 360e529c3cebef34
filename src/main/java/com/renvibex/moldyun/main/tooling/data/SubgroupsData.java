/*
 * Holds a subgroup's id, name, type and list of BeanBaseWorkPiece items, and exposes them through
 * the generic BaseData accessors. The id becomes a decimal string for both the base id and the
 * equality id. The name is returned as the first value and the type as the second.
 */
package com.renvibex.moldyun.main.tooling.data;

import com.renvibex.moldyun.main.common.data.BaseData;
import com.renvibex.moldyun.main.tooling.bean.BeanBaseWorkPiece;

import java.util.List;

public class SubgroupsData extends BaseData {
    private long subgroupsId;
    private String subgroupsName;
    private String subgroupsType;
    /**
     * Neither constructor sets this list, so it is null until setWorkPieceList is called.
     */
    private List<BeanBaseWorkPiece> workPieceList;

    /**
     * Leaves subgroupsType null, so getBaseVaule_2 returns null until setSubgroupsType is called.
     */
    public SubgroupsData(long subgroupsId, String subgroupsName) {
        this.subgroupsId = subgroupsId;
        this.subgroupsName = subgroupsName;
    }

    public SubgroupsData(long subgroupsId, String subgroupsName, String subgroupsType) {
        this.subgroupsId = subgroupsId;
        this.subgroupsName = subgroupsName;
        this.subgroupsType = subgroupsType;
    }

    public String getSubgroupsType() {
        return subgroupsType;
    }

    public void setSubgroupsType(String subgroupsType) {
        this.subgroupsType = subgroupsType;
    }

    public long getSubgroupsId() {
        return subgroupsId;
    }

    public void setSubgroupsId(long subgroupsId) {
        this.subgroupsId = subgroupsId;
    }

    public String getSubgroupsName() {
        return subgroupsName;
    }

    public void setSubgroupsName(String subgroupsName) {
        this.subgroupsName = subgroupsName;
    }

    public List<BeanBaseWorkPiece> getWorkPieceList() {
        return workPieceList;
    }

    public void setWorkPieceList(List<BeanBaseWorkPiece> workPieceList) {
        this.workPieceList = workPieceList;
    }

    @Override
    public String getBaseId() {
        // Concatenating with an empty string turns the long into its decimal text; for example, 42
        // becomes "42".
        return "" + getSubgroupsId();
    }

    @Override
    public String getBaseVaule_1() {
        return getSubgroupsName();
    }

    @Override
    public String getBaseVaule_2() {
        return getSubgroupsType();
    }

    @Override
    public String getEqualsId() {
        // Returns the same string as the base id, so any two instances with the same subgroupsId
        // give the same equality id.
        return getBaseId();
    }
}
