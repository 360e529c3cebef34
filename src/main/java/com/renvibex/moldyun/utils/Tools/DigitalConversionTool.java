/*
 * Turns a fraction into a percent string truncated to a set number of decimals; zero or negative
 * input gives "0%".
 */
package com.renvibex.moldyun.utils.Tools;

/**
 * @summary:数据转换工具类
 */
public class DigitalConversionTool {

    public static String floatToPercentnum(float num, int decimalPlace){
        if(num>0){
            float multiple = 1;
            for(int i=1;i<=decimalPlace;i++) {
                multiple = multiple * 10;
            }
            // Truncates rather than rounds: 0.123456 with 2 places gives (int)1234.56 = 1234, and
            // dividing by 100 gives 12.34.
            float percentnum = (int) (num * 100 * multiple) / multiple;
            return percentnum + "%";
        }else {
            return "0%";
        }
    }

    public static String StringToPercentnum(String num, int decimalPlace){
        float percentnum = Float.parseFloat(num);
        return floatToPercentnum(percentnum,decimalPlace);
    }
}
