/*
 * Maps opacity percentages from 0 to 100 to two-character hex alpha strings, and rewrites a hex
 * color string so that it carries the chosen alpha. getAlpha finds a constant by its percentage.
 * getAlpha16 then puts that constant's hex pair after the "#" of a six-digit color, or swaps it in
 * for a leading "ff" or "FF" alpha.
 */
package com.renvibex.moldyun.utils.enumUtils;

import com.renvibex.moldyun.utils.Tools.StringUtil;

public class ColorEnum {

    /**
     * 颜色透明度枚举
     */
    public  enum  Alpha{
        A100(100,"FF"),
        A99(99,"FC"),
        A98(98,"FA"),
        A97(97,"F7"),
        A96(96,"F5"),
        A95(95,"F2"),
        A94(94,"F0"),
        A93(93,"ED"),
        A92(92,"EB"),
        A91(91,"E8"),
        A90(90,"E6"),
        A89(89,"E3"),
        A88(88,"E0"),
        A87(87,"DE"),
        A86(86,"DB"),
        A85(85,"D9"),
        A84(84,"D6"),
        A83(83,"D4"),
        A82(82,"D1"),
        A81(81,"CF"),
        A80(80,"CC"),
        A79(79,"C9"),
        A78(78,"C7"),
        A77(77,"C4"),
        A76(76,"C2"),
        A75(75,"BF"),
        A74(74,"BD"),
        A73(73,"BA"),
        A72(72,"B8"),
        A71(71,"B5"),
        A70(70,"B3"),
        A69(69,"B0"),
        A68(68,"AD"),
        A67(67,"AB"),
        A66(66,"A8"),
        A65(65,"A6"),
        A64(64,"A3"),
        A63(63,"A1"),
        A62(62,"9E"),
        A61(61,"9C"),
        A60(60,"99"),
        A59(59,"96"),
        A58(58,"94"),
        A57(57,"91"),
        A56(56,"8F"),
        A55(55,"8C"),
        A54(54,"8A"),
        A53(53,"87"),
        A52(52,"85"),
        A51(51,"82"),
        A50(50,"80"),
        A49(49,"7D"),
        A48(48,"7A"),
        A47(47,"78"),
        A46(46,"75"),
        A45(45,"73"),
        A44(44,"70"),
        A43(43,"6E"),
        A42(42,"6B"),
        A41(41,"69"),
        A40(40,"66"),
        A39(39,"63"),
        A38(38,"61"),
        A37(37,"5E"),
        A36(36,"5C"),
        A35(35,"59"),
        A34(34,"57"),
        A33(33,"54"),
        A32(32,"52"),
        A31(31,"4F"),
        A30(30,"4D"),
        A29(29,"4A"),
        A28(28,"47"),
        A27(27,"45"),
        A26(26,"42"),
        A25(25,"40"),
        A24(24,"3D"),
        A23(23,"3B"),
        A22(22,"38"),
        A21(21,"36"),
        A20(20,"33"),
        A19(19,"30"),
        A18(18,"2E"),
        A17(17,"2B"),
        A16(16,"29"),
        A15(15,"26"),
        A14(14,"24"),
        A13(13,"21"),
        A12(12,"1F"),
        A11(11,"1C"),
        A10(10,"1A"),
        A9(9,"17"),
        A8(8,"14"),
        A7(7,"12"),
        A6(6,"0F"),
        A5(5,"0D"),
        A4(4,"0A"),
        A3(3,"08"),
        A2(2,"05"),
        A1(1,"03"),
        A0(0,"00");
        private String alpha16;       //16进制的透明度
        private int alphaCode;    //透明度
        Alpha(int alphaCode,String alpha16){
            this.alpha16=alpha16;
            this.alphaCode=alphaCode;
        }

        /**
         * 根据透明度获取枚举
         */
        public static Alpha getAlpha (int alphaCode){
            for (Alpha alpha : Alpha.values()) {
                if (alpha.alphaCode == alphaCode) {
                    return alpha;
                }
            }
            return A0;
        }

        /**
         * 获取16进制透明度，并替换颜色字符串中的透明度
         */
        public String getAlpha16(String color) {
            try {
                if (!StringUtil.isNotNUllEmpty(color)||!color.contains("#")) {
                    return color;
                } else {
                    if ( color.length() == 9&&(color.startsWith("#ff")||color.startsWith("#FF"))) {
                        //去掉前面原本的 透明度
                        color=color.substring(3,color.length());
                        color = "#" + alpha16 + color;
                    } else if (color.length() == 7) {
                        // A 7-character string is taken as "#RRGGBB"; every "#" is removed before
                        // the alpha pair and a new "#" are put in front.
                        color = "#" + alpha16 + color.replace("#", "");
                    } else {
                        return color;
                    }
                }
            } catch (Exception e) {
                // Any exception during the rewrite returns the string as it stood at that point,
                // instead of passing the error to the caller.
                return color;
            }
            return color;
        }

    }

}
