package com.renvibex.moldyun.main.outsource.bean;

import java.io.Serializable;

/**
 * One workpiece of a request, purchase, delivery or receipt line
 * (element of their workpieceList and of BeanWorkpieceALS / BeanWorkpieceListALS).
 */
public class BeanItemWorkpiece implements Serializable {
    private Long workpieceId;

    public Long getWorkpieceId() {
        return workpieceId;
    }

    public void setWorkpieceId(Long workpieceId) {
        this.workpieceId = workpieceId;
    }
}
