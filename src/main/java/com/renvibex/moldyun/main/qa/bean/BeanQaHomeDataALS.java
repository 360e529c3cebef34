/*
 * Models the QA home reply: a code and a message around one DataBean that bundles kanban counters,
 * pie statistics and a list of dated line points. The pie part holds most of the logic. Its
 * getters sort the reason and section lists in place, highest value first, with ties broken by
 * Chinese-locale name collation. Its merge getters cut each list to at most five slices, folding
 * every entry from the fifth on into one slice labelled with the crm_pieLableOther string. Both
 * slice beans extend AbnormalStatisticsData, exposing value through getNum and a fixed
 * StatisticsType code through getType, while LineData turns its date text into a month label.
 */
package com.renvibex.moldyun.main.qa.bean;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.qa.data.AbnormalStatisticsData;
import com.renvibex.moldyun.main.qa.data.CanlendarStatisticsData;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.enumUtils.QamEnum;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Reply wrapper; getData returns the single DataBean exactly as stored.
 */
public class BeanQaHomeDataALS {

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

    /**
     * Payload of the reply; none of its three getters substitutes a default for a null field, and
     * only PieBean adds logic beyond accessors.
     */
    public static class DataBean {

        private KanBanData kanbanData;
        private PieBean pieData;
        private List<LineData> lineData;

        public KanBanData getKanbanData() {
            return kanbanData;
        }

        public void setKanbanData(KanBanData kanbanData) {
            this.kanbanData = kanbanData;
        }

        public PieBean getPieData() {
            return pieData;
        }

        public void setPieData(PieBean pieData) {
            this.pieData = pieData;
        }

        public List<LineData> getLineData() {
            return lineData;
        }

        public void setLineData(List<LineData> lineData) {
            this.lineData = lineData;
        }

        /**
         * One point of the line data: a count paired with its date text.
         */
        public static class LineData {
            private int number;
            private String date;

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }

            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Drops everything up to and including the first "-" and appends "月", so "ab-cd" gives
             * "cd月". The trimmed text is written back into date, so getDate afterwards returns
             * "cd", and a second call finds no "-" and keeps it. Text with no "-" is kept whole
             * because indexOf returns -1 and the substring then starts at 0.
             */
            public String getMonth(){
                if(StringUtil.isNotNUllEmpty(date)){
                    date = date.substring(date.indexOf("-")+1,date.length());
                }
                return date+"月";
            }
        }

        public static class PieBean implements Serializable {

            private List<AbnormalReasonBean> qaResult;
            private List<AbnormalSectionBean> sectionResult;

            /**
             * Sorts qaResult in place, so the field and getQaResult share the new order, then
             * builds at most five slices. Entries 0 to 3 are added as the same objects. Entry 4 is
             * copied into a new bean that keeps its id and value but takes the crm_pieLableOther
             * name, and each later value is added to that copy. Values 9, 7, 5, 3, 2, 1 give 9, 7,
             * 5, 3 and an other slice of 3. A null list gives an empty result, and fewer than five
             * entries come back unchanged.
             */
            public List<AbnormalReasonBean> getAbnormalReasonMerge() {
             List<AbnormalReasonBean> list = new ArrayList<>();
                if(qaResult != null) {
                    Collections.sort(qaResult);
                    for (int i = 0; i < qaResult.size(); i++) {
                        if (i <= 3) {
                            list.add(qaResult.get(i));
                        } else if (i == 4) {
                            AbnormalReasonBean abnormalSectionBeanBase = qaResult.get(i);
                            // A copy is used, not the source entry, so the running total below
                            // never changes the value stored in qaResult.
                            AbnormalReasonBean crmMonthModule = new AbnormalReasonBean();
                            crmMonthModule.setValue(abnormalSectionBeanBase.getValue());
                            crmMonthModule.setId(abnormalSectionBeanBase.getId());
                            crmMonthModule.setName(AppUtil.getRessString(R.string.crm_pieLableOther));
                            list.add(crmMonthModule);
                        } else if (i > 4) {
                            // Index 4 is the other slice at this point, because the i == 4 pass
                            // has already run and added it.
                            list.get(4).setValue(list.get(4).getValue()+qaResult.get(i).getValue());
                        }
                    }
                }
                return list;
            }
            /**
             * Sorts the stored list in place before returning it, so callers receive the field
             * itself in highest-value-first order, not a copy.
             */
            public List<AbnormalReasonBean> getQaResult() {
                if(qaResult != null)
                    Collections.sort(qaResult);
                return qaResult;
            }

            public void setQaResult(List<AbnormalReasonBean> qaResult) {
                this.qaResult = qaResult;
            }

            /**
             * Same five-slice merge as getAbnormalReasonMerge, applied to sectionResult, which is
             * also sorted in place.
             */
            public List<AbnormalSectionBean> getAbnormalSectionMerge() {
                List<AbnormalSectionBean> list = new ArrayList<>();
                if (sectionResult != null) {
                    Collections.sort(sectionResult);

                    for (int i = 0; i < sectionResult.size(); i++) {
                        if (i <= 3) {
                            list.add(sectionResult.get(i));
                        } else if (i == 4) {
                            AbnormalSectionBean abnormalSectionBeanBase = sectionResult.get(i);
                            AbnormalSectionBean crmMonthModule = new AbnormalSectionBean();
                            crmMonthModule.setValue(abnormalSectionBeanBase.getValue());
                            crmMonthModule.setId(abnormalSectionBeanBase.getId());
                            crmMonthModule.setName(AppUtil.getRessString(R.string.crm_pieLableOther));
                            list.add(crmMonthModule);
                        } else if (i > 4) {
                            list.get(4).setValue(list.get(4).getValue()+sectionResult.get(i).getValue());
                        }
                    }
                }
                return list;

            }
            public List<AbnormalSectionBean> getSectionResult() {
                // 返回前按排序规则排序
                if(sectionResult != null)
                    Collections.sort(sectionResult);

                return sectionResult;
            }

            public void setSectionResult(List<AbnormalSectionBean> sectionResult) {
                this.sectionResult = sectionResult;
            }

            /**
             * Section slice; getType reports the 工段 code and getNum forwards to getValue, so code
             * reading it as AbnormalStatisticsData gets the same count the merge adds up.
             */
            public static class AbnormalSectionBean extends AbnormalStatisticsData implements Comparable<AbnormalSectionBean>, Serializable {
                private long id;
                private String name;
                private int value;

                public AbnormalSectionBean() {
                }

                @Override
                public long getId() {
                    return id;
                }

                @Override
                public String getName() {
                    return name;
                }

                @Override
                public int getNum() {
                    return getValue();
                }

                @Override
                public int getType() {
                    return QamEnum.StatisticsType.工段.getCode();
                }

                public void setId(long id) {
                    this.id = id;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Puts higher values first, since another minus this is positive when the other
                 * value is larger. Equal values fall back to a Locale.CHINA Collator on the names,
                 * in ascending order. For example, 8 sorts before 5, and two 5s sort by name.
                 */
                @Override
                public int compareTo(AbnormalSectionBean another) {
                    int num = another.getValue() - this.getValue();

                    if (num == 0) {
                        return Collator.getInstance(Locale.CHINA).compare(this.getName(), another.getName());
                    }
                    return num;
                }
            }

            /**
             * Reason slice, built like the section slice but reporting the 原因 code from getType.
             */
            public static class AbnormalReasonBean extends AbnormalStatisticsData implements Comparable<AbnormalReasonBean>, Serializable {

                private long id;
                private String name;
                private int value;

                public AbnormalReasonBean() {
                }

                @Override
                public long getId() {
                    return id;
                }

                @Override
                public String getName() {
                    return name;
                }

                @Override
                public int getNum() {
                    return getValue();
                }

                @Override
                public int getType() {
                    return QamEnum.StatisticsType.原因.getCode();
                }

                public void setId(long id) {
                    this.id = id;
                }

                public int getValue() {
                    return value;
                }

                public void setValue(int value) {
                    this.value = value;
                }

                public void setName(String name) {
                    this.name = name;
                }

                /**
                 * Same ordering as the section slice: larger value first, then Chinese-locale name
                 * order for ties.
                 */
                @Override
                public int compareTo(AbnormalReasonBean another) {
                    int num = another.getValue() - this.getValue();

                    if (num == 0) {
                        return Collator.getInstance(Locale.CHINA).compare(this.getName(), another.getName());
                    }
                    return num;
                }
            }
        }


        /**
         * Plain holder for the kanban counters, the year-month text and a list of
         * CanlendarStatisticsData; none of its methods computes or checks anything.
         */
        public static class KanBanData {

            private String yearMonth;
            private List<CanlendarStatisticsData> kanBanList;
            private int safeNumByMonth;
            private int safeNumByYear;
            private int curDay;
            private int continuitySafeNum;

            public int getContinuitySafeNum() {
                return continuitySafeNum;
            }

            public void setContinuitySafeNum(int continuitySafeNum) {
                this.continuitySafeNum = continuitySafeNum;
            }

            public int getCurDay() {
                return curDay;
            }

            public void setCurDay(int curDay) {
                this.curDay = curDay;
            }


            public int getSafeNumByMonth() {
                return safeNumByMonth;
            }

            public void setSafeNumByMonth(int safeNumByMonth) {
                this.safeNumByMonth = safeNumByMonth;
            }

            public int getSafeNumByYear() {
                return safeNumByYear;
            }

            public void setSafeNumByYear(int safeNumByYear) {
                this.safeNumByYear = safeNumByYear;
            }

            public String getYearMonth() {
                return yearMonth;
            }

            public void setYearMonth(String yearMonth) {
                this.yearMonth = yearMonth;
            }


            public List<CanlendarStatisticsData> getKanBanList() {
                return kanBanList;
            }

            public void setKanBanList(List<CanlendarStatisticsData> kanBanList) {
                this.kanBanList = kanBanList;
            }
        }
    }
}
