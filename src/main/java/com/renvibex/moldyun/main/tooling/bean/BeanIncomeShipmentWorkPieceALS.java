/*
 * Holds a reply listing workpieces. Each row exposes its numeric id as decimal text through the
 * BeanBaseWorkPiece accessors for display, comparison and equality.
 */
package com.renvibex.moldyun.main.tooling.bean;

import java.util.List;

/**
 * Workpieces of a batch (reply of BeanIncomeShipmentWorkPiece), chosen in the in/out station grid by workpiece id.
 */
public class BeanIncomeShipmentWorkPieceALS {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Adapts a workpiece row to BeanBaseWorkPiece. The name is the text shown, and the id, turned
     * into a string, serves as the compare key, the id and the equality id.
     */
    public static class DataBean extends BeanBaseWorkPiece {
        private long workpieceId;
        private String workpieceName;

        public long getWorkpieceId() {
            return workpieceId;
        }

        public void setWorkpieceId(long workpieceId) {
            this.workpieceId = workpieceId;
        }

        public String getWorkpieceName() {
            return workpieceName;
        }

        public void setWorkpieceName(String workpieceName) {
            this.workpieceName = workpieceName;
        }

        @Override
        public String getShowName() {
            return workpieceName;
        }

        @Override
        public String getCompare() {
            // Concatenating with an empty string gives the decimal text of the long; for example,
            // workpieceId 1024 gives "1024". getId builds the same text.
            return "" + workpieceId;
        }

        @Override
        public String getId() {
            return "" + workpieceId;
        }

        @Override
        public String getEqualsId() {
            // Delegates to getId so the equality id and the id cannot drift apart.
            return getId();
        }
    }
}
