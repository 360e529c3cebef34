/*
 * Models a response envelope whose data holds attached files and a list of part rows, each
 * carrying process items. A row's check state is tied to its items: setCheck pushes the flag down
 * to every item, and isCheck derives it from those items when there are any. setSeleProcess fills
 * requestItemVOList from ablePlanList by process id, and getProcessSummary and getschPlanIds turn
 * that list back into text. Row equality rests on mold number, part number, process object and
 * batch name rather than on ids or quantities.
 */
package com.renvibex.moldyun.main.outsource.bean;

import com.renvibex.moldyun.main.common.bean.BeanEquals;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.upLoadFile.bean.BeanFileData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class BeanApplyEPartListALS {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<BeanFileData> fileList;
        /**
         * Part rows, each grouping the process items chosen for one part and batch.
         */
        private List<DataBeanX> requestItemVOMapList;

        public List<DataBeanX> getRequestItemVOMapList() {
            return requestItemVOMapList;
        }


        public void setRequestItemVOMapList(List<DataBeanX> requestItemVOMapList) {
            this.requestItemVOMapList = requestItemVOMapList;
        }

        public List<BeanFileData> getFileList() {
            return fileList;
        }

        public void setFileList(List<BeanFileData> fileList) {
            this.fileList = fileList;
        }


        public static class DataBeanX extends BeanEquals implements Serializable{
            private long batchId;
            private String batchName;
            private String deliveryTime;
            private long moldId;
            private String moldNo;
            private long partId;
            private String partName;
            private String partNo;
            private String processObject;
            private String moldTypeName;
            private int quantity;
            /**
             * Selected process items, which setSeleProcess appends to and whose check flags drive
             * isCheck.
             */
            private List<BeanItemApplyPart> requestItemVOList;
            /**
             * Stored flag, read back by isCheck only while requestItemVOList fails
             * StringUtil.isNotNUllEmpty.
             */
            private boolean isCheck;

            /**
             * The flag is stored and also copied onto each item, so a later isCheck that reads the
             * items agrees with it.
             */
            public void setCheck(boolean check) {
                isCheck = check;
                if (StringUtil.isNotNUllEmpty(requestItemVOList)){
                    for (BeanItemApplyPart vo : requestItemVOList){
                        vo.setChcek(check);
                    }
                }
            }

            /**
             * With items present the row counts as checked only if every item is; for example,
             * items flagged true and false give false even after an earlier setCheck(true).
             * Without items the stored flag is returned.
             */
            public boolean isCheck() {
                if (StringUtil.isNotNUllEmpty(requestItemVOList)){
                    for (BeanItemApplyPart vo : requestItemVOList){
                        if (!vo.isChcek()){
                            return false;
                        }
                    }
                    return true;
                }else {
                    return isCheck;
                }
            }

            public List<BeanItemApplyPart> getRequestItemVOList() {
                return requestItemVOList;
            }

            public void setRequestItemVOList(List<BeanItemApplyPart> requestItemVOList) {
                this.requestItemVOList = requestItemVOList;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            @Override
            public boolean equals(Object obj) {
                // Only equality ids are compared, so two rows with the same mold, part, process
                // object and batch are equal whatever their quantities or items.
                BeanEquals equals = (BeanEquals) obj;
                return getEqualsId().equals(equals.getEqualsId());
            }

            private String prtImgFileId;

            /**
             * Candidate process items that setSeleProcess picks from.
             */
            private List<BeanItemApplyPart> ablePlanList;

            public List<BeanItemApplyPart> getAblePlanList() {
                return ablePlanList;
            }

            /**
             * Adds the able plans whose process or parent process matches one of the given ids;
             * with no ids and a single able plan, that plan is added.
             */
            public void setSeleProcess(Long[] processIds) {
                // The list is created even when nothing ends up matching, so callers get an empty
                // list instead of null.
                if(requestItemVOList == null){
                    requestItemVOList = new ArrayList<>();
                }
                // With no ids and exactly one plan that plan is taken; with no ids and two or more
                // plans nothing is added.
                if (processIds == null && ablePlanList != null && ablePlanList.size() == 1){
                    requestItemVOList.add(ablePlanList.get(0));
                    return;
                }

                // Items are appended to whatever the list already holds, so calling this twice
                // adds the matches twice.
                if (processIds != null && ablePlanList != null){
                    for (Long id : processIds){
                        for (BeanItemApplyPart item :ablePlanList){
                            // Each id is checked against both the item's process id and its parent
                            // process id after StringUtil.removeLongNull. With ids {5, 7}, plan A
                            // with process id 5 and plan B with parent process id 7, the list
                            // gains A then B. An item matched by two different ids is added once
                            // per id.
                            if (StringUtil.removeLongNull(id) == StringUtil.removeLongNull(item.getProcessId())
                                    || StringUtil.removeLongNull(id) == StringUtil.removeLongNull(item.getParentProcessId())){
                                requestItemVOList.add(item);
                            }
                        }
                    }
                }
            }

            public void setAblePlanList(List<BeanItemApplyPart> ablePlanList) {
                this.ablePlanList = ablePlanList;
            }

            public String getPrtImgFileId() {
                return prtImgFileId;
            }

            public void setPrtImgFileId(String prtImgFileId) {
                this.prtImgFileId = prtImgFileId;
            }

            /**
             * Builds the row's identity text from mold number, part number, process object and
             * batch name with "_" as the mark, and getEqualsId uses it for equality.
             */
            public String getPartInfo(){
                return StringUtil.strAddMark(new String[]{getMoldNo(),getPartNo(),getProcessObject(),getBatchName()},"_");
            }

            public long getBatchId() {
                return batchId;
            }

            public void setBatchId(long batchId) {
                this.batchId = batchId;
            }

            public String getBatchName() {
                return batchName;
            }

            /**
             * Each item's process name gets a trailing "、", then the last one is cut off: names
             * Cut and Mill give "Cut、Mill"; no items give "".
             */
            public String getProcessSummary() {
                String summary = "";
                if (requestItemVOList != null && requestItemVOList.size() > 0){
                    Iterator iterator = requestItemVOList.iterator();
                    while (iterator.hasNext()){
                        // A null process name is appended as the text "null".
                        summary += ((BeanItemApplyPart) iterator.next()).getProcessName() + "、";
                    }
                }
                return StringUtil.isNotNUllEmpty(summary) ? summary.substring(0,summary.lastIndexOf("、")):summary;
            }

            /**
             * Plan ids of zero are skipped and every kept id keeps a trailing comma: ids 12, 0 and
             * 30 give "12,30,". No items give "".
             */
            public String getschPlanIds() {
                String ids = "";
                if (requestItemVOList != null && requestItemVOList.size() > 0){
                    for (BeanItemApplyPart item : requestItemVOList){
                        if(item.getSchPlanId() != 0){
                            ids += item.getSchPlanId() + ",";
                        }
                    }
                }
                return ids;
            }


            public void setBatchName(String batchName) {
                this.batchName = batchName;
            }

            public long getMoldId() {
                return moldId;
            }

            public void setMoldId(long moldId) {
                this.moldId = moldId;
            }

            public String getMoldNo() {
                return moldNo;
            }

            public void setMoldNo(String moldNo) {
                this.moldNo = moldNo;
            }

            public long getPartId() {
                return partId;
            }

            public void setPartId(long partId) {
                this.partId = partId;
            }

            public String getPartName() {
                return partName;
            }

            public void setPartName(String partName) {
                this.partName = partName;
            }

            public String getPartNo() {
                return partNo;
            }

            public void setPartNo(String partNo) {
                this.partNo = partNo;
            }

            public String getProcessObject() {
                return processObject;
            }

            public void setProcessObject(String processObject) {
                this.processObject = processObject;
            }

            public String getMoldTypeName() {
                return moldTypeName;
            }

            public void setMoldTypeName(String moldTypeName) {
                this.moldTypeName = moldTypeName;
            }

            /**
             * Equality follows the part info text, so changing mold number, part number, process
             * object or batch name changes which rows compare equal.
             */
            @Override
            public String getEqualsId() {
                return getPartInfo();
            }
        }


    }
}
