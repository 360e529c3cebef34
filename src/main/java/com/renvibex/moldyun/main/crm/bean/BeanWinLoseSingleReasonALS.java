/*
 * Models a statistics response: a status code, a message, and a data block with quoting, won and
 * lost order counts plus per-reason counts. getTotalNum adds the three order counts.
 * getReasonDistributionList turns the stored reasons into chart data: it sorts them with the
 * bean's descending compareTo, keeps three, and folds the rest into one entry labelled from a
 * string resource. The reason list is set through its setter and reshaped on every read.
 */
package com.renvibex.moldyun.main.crm.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.utils.Tools.AppUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BeanWinLoseSingleReasonALS {

    private int code;
    private DataBean data;
    private String message;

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

        private int quotingOrderNum;
        private int winOrderNum;
        private int loseOrderNum;
        private List<ReasonDistributionListBean> reasonDistributionList;

        public int getQuotingOrderNum() {
            return quotingOrderNum;
        }

        public void setQuotingOrderNum(int quotingOrderNum) {
            this.quotingOrderNum = quotingOrderNum;
        }

        public int getWinOrderNum() {
            return winOrderNum;
        }

        /**
         * Adds all three counts, for example 4 quoting + 6 won + 2 lost gives 12.
         */
        public int getTotalNum(){
            return getQuotingOrderNum()+getWinOrderNum()+getLoseOrderNum();
        }

        public void setWinOrderNum(int winOrderNum) {
            this.winOrderNum = winOrderNum;
        }

        public int getLoseOrderNum() {
            return loseOrderNum;
        }

        public void setLoseOrderNum(int loseOrderNum) {
            this.loseOrderNum = loseOrderNum;
        }

        // Sorted by count descending; the top three are kept and the rest are merged into an "other" entry
        public List<ReasonDistributionListBean> getReasonDistributionList() {
            // A fresh list is built on each call. A null stored list returns it empty, and fewer
            // than four reasons add no other entry.
            List<ReasonDistributionListBean> list=new ArrayList<>();
            if(this.reasonDistributionList!=null){
                // Sorts the stored field in place, so its order stays changed after this getter
                // returns.
                Collections.sort(this.reasonDistributionList);
                for (int i = 0; i < reasonDistributionList.size(); i++) {
                    if(i<=2){
                        // The top entries are the same objects as in the stored list, not copies.
                        list.add(reasonDistributionList.get(i));
                    }else if(i==3){
                        // A copy of the fourth source entry becomes the "other" bucket, and later
                        // counts are added onto it. For example, counts 9,7,5,3,2,1 give 9,7,5 and
                        // other = 3+2+1 = 6.
                        ReasonDistributionListBean bean=new ReasonDistributionListBean();
                        bean.setKey(AppUtil.getRessString(R.string.crm_pieLableOther));
                        bean.setValue(reasonDistributionList.get(i).getValue());
                        list.add(bean);
                    }else if(i>3){
                        // Index 3 is the other entry, since exactly four items are in the list
                        // once i passes 3.
                        ReasonDistributionListBean b=list.get(3);
                        b.setValue(b.getValue()+reasonDistributionList.get(i).getValue());

                    }
                }
            }

            return list;
        }

        public void setReasonDistributionList(List<ReasonDistributionListBean> reasonDistributionList) {
            this.reasonDistributionList = reasonDistributionList;
        }

        public static class ReasonDistributionListBean implements Comparable<ReasonDistributionListBean>{

            private String key;
            private int value;//个数


            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            @Override
            public int compareTo(ReasonDistributionListBean o) {
                // Subtracting this count from the other's puts larger counts first: this 3 against
                // 9 gives 6, so this sorts after.
                return o.value-value;
            }
        }
    }
}
