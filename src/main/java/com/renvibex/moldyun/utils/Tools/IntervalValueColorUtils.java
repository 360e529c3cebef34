/*
 * Maps a usage fraction to a colour, either as a colour int or as a hex string. Up to 0.5 gives
 * the normal colour, above 0.5 up to 0.8 the middle colour, and above 0.8 the top colour. Negative
 * values also get the normal colour. The CPU and disk variants differ only in their normal colour.
 */
package com.renvibex.moldyun.utils.Tools;

import android.graphics.Color;

public class IntervalValueColorUtils {


    /**
     * 根据范围值，获取颜色
     * @return
     */
    public static int getHardDisk(float HardDisk){
        int color = Color.parseColor("#00d3fe");
        // The upper bound is inclusive, so 0.8 stays in the middle band and 0.81 moves to the top
        // band.
        if (HardDisk > 0.5F && HardDisk <= 0.8F){
            color = Color.parseColor("#ffae00");
        }else if (HardDisk > 0.8F){
            color = Color.parseColor("#ff0000");
        }
        return color;
    }

    /**
     * 根据范围值，获取颜色
     * @return
     */
    public static int getCpu(float cpu){
        int color = Color.parseColor("#00c800");
        if (cpu > 0.5F && cpu <= 0.8F){
            color = Color.parseColor("#ffae00");
        }else  if (cpu > 0.8F){
            color = Color.parseColor("#ff0000");
        }
        return color;
    }


    public static String getCpuStr(float cpu){
        String color = "#00c800";
        if (cpu > 0.5F && cpu <= 0.8F){
            color = "#ffae00";
        }else  if (cpu > 0.8F){
            color = "#ff0000";
        }
        return color;
    }

    public static String getHardDiskStr(float HardDisk){
        String color = "#00d3fe";
        if (HardDisk > 0.5F && HardDisk <= 0.8F){
            color = "#ffae00";
        }else if (HardDisk > 0.8F){
            color = "#ff0000";
        }
        return color;
    }
}
