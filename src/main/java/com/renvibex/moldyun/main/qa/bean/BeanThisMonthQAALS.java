/*
 * Holds this month's abnormal statistics response: a code, a message and a DataBean with one list
 * counted per reason and one per section. Both list getters sort their list in place, putting the
 * largest abnormalNum first and ordering ties by Chinese collation of the name, so every read also
 * reorders the stored data. The merge getters sort the same way, keep the top four rows and fold
 * every later row into a fifth row named by the crm_pieLableOther string resource. Each row type
 * also adapts itself to AbnormalStatisticsData through getId, getName, getNum and getType.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.data.AbnormalStatisticsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class BeanThisMonthQAALS {

    private int code;
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        /**
         * Null until set; the merge getter then returns an empty list, while the plain getter
         * returns null.
         */
        private List<AbnormalReasonBean> abnormalReason;
        private List<AbnormalSectionBean> abnormalSection;

        /**
         * Example: counts 9, 7, 5, 3, 2, 1 become 9, 7, 5, 3 followed by an other row of 2 + 1 =
         * 3. A list of four or fewer rows comes back whole, with no other row.
         */
        public List<AbnormalReasonBean> getAbnormalReasonMerge() {
            List<AbnormalReasonBean> tempA = new ArrayList<>();
            if (abnormalReason != null) {
                // Sorts the stored list itself, so this call also changes the order seen through
                // getAbnormalReason and by anything else holding that list.
                Collections.sort(abnormalReason);
                for (int i = 0; i < abnormalReason.size(); i++) {
                    if (i <= 3) {
                        // The first four rows are the same objects as in the stored list, not
                        // copies, so changing them changes the source data.
                        tempA.add(abnormalReason.get(i));
                    } else if (i == 4) {
                        AbnormalReasonBean t = abnormalReason.get(i);
                        // A fresh bean fills the fifth slot, so adding later counts into it leaves
                        // the original fifth row untouched; it keeps that row's count and id but
                        // takes the localized other label as its name.
                        AbnormalReasonBean reasonBean = new AbnormalReasonBean();
                        reasonBean.setAbnormalNum(t.getAbnormalNum());
                        reasonBean.setReasonId(t.getReasonId());
                        reasonBean.setReason(AppUtil.getRessString(R.string.crm_pieLableOther));
                        tempA.add(reasonBean);
                    } else if (i > 4) {
                        // Index 4 of tempA is the other row here, because that row was added when
                        // i was 4 and the loop visits indices in order.
                        AbnormalReasonBean tt = tempA.get(4);
                        tt.setAbnormalNum(tt.getAbnormalNum() + abnormalReason.get(i).getAbnormalNum());
                    }
                }
            }
            return tempA;
        }

        /**
         * Returns the stored list, sorted in place, rather than a copy; a null list stays null.
         */
        public List<AbnormalReasonBean> getAbnormalReason() {
            if (abnormalReason != null) {
                Collections.sort(abnormalReason);//倒序
            }
            return abnormalReason;
        }

        public void setAbnormalReason(List<AbnormalReasonBean> abnormalReason) {
            this.abnormalReason = abnormalReason;
        }

        /**
         * Same top-four-plus-other merge as getAbnormalReasonMerge, applied to section rows and
         * keeping the fifth row's sectionId.
         */
        public List<AbnormalSectionBean> getAbnormalSectionMerge() {
            List<AbnormalSectionBean> tempA = new ArrayList<>();
            if (abnormalSection != null) {
                Collections.sort(abnormalSection);
                for (int i = 0; i < abnormalSection.size(); i++) {
                    if (i <= 3) {
                        tempA.add(abnormalSection.get(i));
                    } else if (i == 4) {
                        AbnormalSectionBean t = abnormalSection.get(i);
                        AbnormalSectionBean reasonBean = new AbnormalSectionBean();
                        reasonBean.setAbnormalNum(t.getAbnormalNum());
                        reasonBean.setSectionId(t.getSectionId());
                        reasonBean.setSection(AppUtil.getRessString(R.string.crm_pieLableOther));
                        tempA.add(reasonBean);
                    } else if (i > 4) {
                        AbnormalSectionBean t = tempA.get(4);
                        t.setAbnormalNum(t.getAbnormalNum() + abnormalSection.get(i).getAbnormalNum());
                    }
                }
            }
            return tempA;
        }


        public List<AbnormalSectionBean> getAbnormalSection() {
            if (abnormalSection != null) {
                Collections.sort(abnormalSection);//倒序
            }
            return abnormalSection;
        }

        public void setAbnormalSection(List<AbnormalSectionBean> abnormalSection) {
            this.abnormalSection = abnormalSection;
        }

        /**
         * A per-reason count row; reasonId, reason and abnormalNum are exposed as id, name and
         * num, and getType returns the 原因 code, which differs from the section rows' type.
         */
        public static class AbnormalReasonBean extends AbnormalStatisticsData implements Comparable<AbnormalReasonBean>, Serializable {

            private int abnormalNum;
            private String reason;
            private long reasonId;

            public long getReasonId() {
                return reasonId;
            }

            public void setReasonId(long reasonId) {
                this.reasonId = reasonId;
            }

            public int getAbnormalNum() {
                return abnormalNum;
            }

            public void setAbnormalNum(int abnormalNum) {
                this.abnormalNum = abnormalNum;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            @Override
            public int compareTo(AbnormalReasonBean o) {
                // Comparing a row with 9 against one with 5 gives 5 - 9 = -4, so the row with the
                // larger count sorts first.
                int reint = o.abnormalNum - this.abnormalNum;
                if (reint == 0) {
                    // Only when counts are equal, names are ordered by a Collator for
                    // Locale.CHINA, so tied rows follow Chinese collation rather than raw
                    // character codes.
                    Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);
                    reint = comparator.compare(reason, o.reason);
                }
                return reint;
            }

            @Override
            public long getId() {
                return getReasonId();
            }

            @Override
            public String getName() {
                return getReason();
            }

            @Override
            public int getNum() {
                return getAbnormalNum();
            }

            @Override
            public int getType() {
                return QamEnum.StatisticsType.原因.getCode();
            }
        }

        /**
         * Section counterpart of AbnormalReasonBean, with the same descending compareTo; getType
         * returns the 工段 code instead.
         */
        public static class AbnormalSectionBean extends AbnormalStatisticsData implements Comparable<AbnormalSectionBean>, Serializable {

            private int abnormalNum;
            private String section;
            private long sectionId;

            public long getSectionId() {
                return sectionId;
            }

            public void setSectionId(long sectionId) {
                this.sectionId = sectionId;
            }

            public int getAbnormalNum() {
                return abnormalNum;
            }

            public void setAbnormalNum(int abnormalNum) {
                this.abnormalNum = abnormalNum;
            }

            public String getSection() {
                return section;
            }

            public void setSection(String section) {
                this.section = section;
            }

            @Override
            public int compareTo(AbnormalSectionBean o) {
                int reint = o.abnormalNum - this.abnormalNum;
                if (reint == 0) {
                    Comparator<Object> comparator = Collator.getInstance(Locale.CHINA);
                    reint = comparator.compare(section, o.section);
                }
                return reint;
            }

            @Override
            public long getId() {
                return getSectionId();
            }

            @Override
            public String getName() {
                return getSection();
            }

            @Override
            public int getNum() {
                return getAbnormalNum();
            }

            @Override
            public int getType() {
                return QamEnum.StatisticsType.工段.getCode();
            }
        }
    }
}
