/*
 * Mutable holder for one calendar statistics entry: a title, a day value, a major-error count and
 * a second count. All of these are read and written through plain getters and setters, with no
 * checks or derived values.
 */
package com.renvibex.moldyun.main.qa.data;

public class CanlendarStatisticsData {
    private String title;
    private int day1; //统计范围内的时间

    /**
     * 严重事物处理不及时的总个数
     * */
    private int majorErrNumber;
    private int number1;

    /**
     * Leaves title null and every int field at zero until a setter runs.
     */
    public CanlendarStatisticsData() {
    }

    public CanlendarStatisticsData(String title) {
        this.title = title;
    }

    /**
     * Sets only day1, so title stays null and both counts start at zero.
     */
    public CanlendarStatisticsData(int day1) {
        this.day1 = day1;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getDay1() {
        return day1;
    }

    public void setDay1(int day1) {
        this.day1 = day1;
    }

    public int getMajorErrNumber() {
        return majorErrNumber;
    }

    public void setMajorErrNumber(int majorErrNumber) {
        this.majorErrNumber = majorErrNumber;
    }

    public int getNumber1() {
        return number1;
    }

    public void setNumber1(int number1) {
        this.number1 = number1;
    }
}
