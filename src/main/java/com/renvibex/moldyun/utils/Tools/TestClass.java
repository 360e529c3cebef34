/*
 * A standalone main program that prints the pieces left after splitting a comma list and after
 * removing substrings from it, each line prefixed with TAG and no separator.
 */
package com.renvibex.moldyun.utils.Tools;

/**
 *  test
 */

public class TestClass {

    public static String TAG = "TestClass";

    public static void main(String[] args){
        stringCharAt();
    }

    private static void stringCharAt(){
        String s = "123,1234,12345,123456,";
        // split drops the trailing empty string after the last comma, giving four entries.
        String [] str1 = s.split(",");
        for(int i = 0 ; i  < str1.length ; i++){
            log("index:"+i+"   str1:"+str1[i]);
        }

        // Only the exact text 123, is removed, so longer entries survive: s2 becomes
        // 1234,12345,123456, and splits into three pieces.
        String s2 = s.replace("123,","");
        String [] str2 = s2.split(",");
        for(int i = 0 ; i  < str2.length ; i++){
            log("index:"+i+"   str2:"+str2[i]);
        }

        // Every remaining 123 is removed, leaving 4,45,456, which splits into 4, 45 and 456.
        s2 = s2.replace("123","");
        String [] str3 = s2.split(",");
        for(int i = 0 ; i  < str3.length ; i++){
            log("index:"+i+"   str3:"+str3[i]);
        }

    }

    private static void log(String str){
        System.out.println(TAG +str);
    }


}
