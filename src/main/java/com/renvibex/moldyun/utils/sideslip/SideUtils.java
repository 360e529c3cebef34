/*
 * Static helpers for the side menu: comparing default-value arrays, splitting marked strings into
 * at least a given number of fields, building coloured HTML text and wrapping a string in marks.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.text.Html;
import android.text.Spannable;

import java.util.Arrays;

public class SideUtils {
    /**
     * With equal lengths, only checks that each element of beforeDefault occurs in defaultValue,
     * ignoring order. Example: {"b","a"} against {"a","b"} is true; null against an empty array is
     * false.
     */
    public static boolean isDefaultValueSame(String[] beforeDefault,String[] defaultValue){
        boolean isSame = true;

        if ((beforeDefault ==null ) && defaultValue ==null) return  true;
        if(beforeDefault !=null && defaultValue !=null && beforeDefault.length ==0 &&defaultValue.length ==0 )return true;
        if ((beforeDefault ==null)&& defaultValue !=null
                || beforeDefault !=null && defaultValue ==null
        )  return false;
        if(beforeDefault.length !=defaultValue.length)return false;
        for(int i =0;i<beforeDefault.length;i++){
            if(!Arrays.asList(defaultValue).contains(beforeDefault[i])
                    ){
                isSame  =false;
            }
        }
        return isSame;
    }

    /**
     * Returns at least min entries, with "placeholder" tokens turned into empty strings. Example:
     * min 3 and two tokens give those two plus ""; more tokens than min come back whole.
     * String.split treats ID_MARK as a regular expression and drops trailing empty tokens.
     */
    public static String[] getSplit(String v,int min){
        String[] s = new String[min];
        if(v ==null || v.length()<=0){
            for(int i =0;i<min ;i++){
                s[i] ="";
            }
            return s;
        }
        String[] re= v.split(SideConstant.ID_MARK);
        for(int i =0;i<re.length ;i++){
            if("placeholder".equals(re[i])) re[i] ="";
        }
        if(re ==null || re.length <min) {
            for (int i = 0; i < min; i++) {
                if (i < re.length) s[i] = re[i];
                else s[i] = "";
            }
            return s;
        }
        return re;
    }

    /**
     * Each entry is {colour, text}; entries of another length or with an empty part are skipped.
     * When none remain, a font element with empty text is used so fromHtml still receives markup.
     */
    public static Spannable getHtmlString(String[][] strInfo) {
        String strOld = "";
        String strCheck = "";
        String strColor = "";
        if (strInfo != null) {
            for (int index = 0; index < strInfo.length; index++) {
                if (strInfo[index] == null || strInfo[index].length != 2)
                    continue;

                strColor = strInfo[index][0];
                strCheck = strInfo[index][1];

                if (strCheck == null || strCheck.isEmpty() || strColor == null || strColor.isEmpty()) continue;
                strOld += "<font color=\"" + strColor + "\">" + strCheck + "</font>";
            }
        }
        if (strOld.isEmpty()) strOld += "<font color=\"" + "#00ffffff" + "\">" + "" + "</font>";
        return (Spannable) Html.fromHtml(strOld);
    }

    /**
     * Adds marke at the start and end only where it is missing. Example: ("a", "#") and ("#a",
     * "#") both give "#a#"; null or empty content returns marke alone.
     */
    public static String addMarke(String content,String marke){
        String aContent = marke;
        if(content !=null &&!content.isEmpty()){
            aContent = content;
            if(!content.startsWith(marke)){
                aContent = marke+content;
            }
            if(!aContent.endsWith(marke)){
                aContent =aContent+marke;
            }
        }
        return aContent;
    }

}
