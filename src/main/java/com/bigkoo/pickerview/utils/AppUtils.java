/*
 * String checks: non-blank text other than the literal "null", and integers with an optional
 * leading minus.
 */
package com.bigkoo.pickerview.utils;

public class AppUtils {

    public static Boolean isNotNUllEmpty(String str) {
        boolean result=true;
        if(str == null || str.trim().isEmpty() || str.equals("null"))
            result=false;
        return result;
    }

    public static Boolean isNumber(String str){
        // A lone "-" becomes empty and returns false.
        if (isNotNUllEmpty(str) && str.startsWith("-"))
            str=str.substring(1,str.length());

        boolean result=false;
        if(str==null || str.isEmpty())
            return result;
        return str.matches("^[0-9]+$");
    }
}
