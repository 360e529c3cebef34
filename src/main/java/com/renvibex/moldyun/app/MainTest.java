/*
 * Exercises several utility helpers from one entry point and prints each result to standard
 * output: JSON output of a bean list, lookups in a sorted array, a date offset, splitting a signed
 * file address into pieces, decimal trimming, and pulling one nested field out of a message
 * payload. Each step is independent and reads no state left by another, so steps can be removed or
 * reordered without affecting the rest. The JSON-field and expression helpers catch their own
 * exceptions and print them instead of propagating them.
 */
package com.renvibex.moldyun.app;

import com.renvibex.moldyun.main.buy.bean.BeanBaseBuyItem;
import com.renvibex.moldyun.utils.Tools.BigDecimalUtils;
import com.renvibex.moldyun.utils.Tools.DateUtils;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainTest {

    public static void main(String[] args) {
        // Two default-constructed beans are serialized so that the printed array shows how freshly
        // built items come out as JSON.
        List<BeanBaseBuyItem> list = new ArrayList<>();
        list.add(new BeanBaseBuyItem());
        list.add(new BeanBaseBuyItem());
        System.out.println(FastJsonUtils.getBeanToJSONString(list));

        String[] items = {"60", "2", "3", "4", "5"};
        // binarySearch needs a sorted array. Strings compare character by character, so the order
        // becomes "2", "3", "4", "5", "60", and "60" comes last because '6' sorts after '5'.
        Arrays.sort(items);
        //找出指定的值在数组内的位置，存在则返回数组索引，不存在则返回(-(插入点) -1),
        //这个插入点是指：如果数组中的元素值都小于这个要查找值，那查找的值就会排在数组的最后，那它就在整个数组最后一位加1的下标上
        int index = Arrays.binarySearch(items, "2");
        System.out.println("index:" + index);
        // With that order, "2" is found at index 0, "60" at index 4 and "5" at index 3.
        int index2 = Arrays.binarySearch(items, "60");
        System.out.println("index:" + index2);
        int index3 = Arrays.binarySearch(items, "5");
        System.out.println("index:" + index3);

        // contains on the list view uses equals, so it finds neither a value absent from the array
        // nor null.
        System.out.println("index:" + Arrays.asList(items).contains("0")); // false
        System.out.println("index:" + Arrays.asList(items).contains(null)); // false

        String date = DateUtils.getPreviousMonthsSpecified(-13, "2020-03-31", DateUtils.timeformat);
        System.out.println("date:" + date);

        String str2 = "https://files.example/o2o/2022-02/1499297754785511/640.webp?Expires=1644910527&OSSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE";
        // Each split below takes one element of the previous one: element 0 after the "?" cut,
        // element 1 after "//", then element 1 after "/". That last piece is then removed from
        // element 0 with String.replace, which removes every occurrence of it, not only the first.
        String[] strings2 = StringUtil.cutStringMark(str2, "?");
        // Only element 0 is checked here; the later index-1 reads assume each cut yields at least
        // two pieces.
        if (StringUtil.isNotNUllEmpty(strings2[0])) {
            System.out.println(">>>>>>s[0]:" + strings2[0]);
            String[] bnames = StringUtil.cutStringMark(strings2[0], "//");
            System.out.println(">>>>indexOf" + bnames[1]);
            String[] gnames = StringUtil.cutStringMark(bnames[1], "/");
            System.out.println(">>>>bkName" + gnames[1]);
            System.out.println(">>>>bkName" + strings2[0].replace(gnames[1], ""));
        }

        System.out.println("去掉小数点后多余的0》》》》" + BigDecimalUtils.trimZero("120.0LI李0000"));

        System.out.println("验证解析消息》》》》" + getMsgContent());

        StringUtil.SpecifiesIntervalAddIdentity("原因分析起来奴婢电脑", 3, "\n");


    }

    private static void StringToEval() {
        try {
            // The whole arithmetic expression goes to StringUtil as one string, and its result is
            // printed as JSON. Any exception is printed here and the method returns normally.
            Object o = StringUtil.stringToEval("10*100/1000+(10*10/1000)*2/100-(((100-2)*3/100)*5/1000)");
            System.out.println(FastJsonUtils.getBeanToJSONString(o));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the "msgPara" object out of a fixed message payload, then the "taskStrWithStyle" text
     * from inside it. If either lookup throws, msgP keeps its initial empty value. An empty result
     * is returned as null, never as an empty string.
     */
    public static String getMsgContent() {
        String data = "";
        String msgP = "";
        try {
            data = FastJsonUtils.getStringMessage("msgPara", "{\"createUserId\":0,\"moduleId\":17,\"msgDody\":\"工段2022-05-12完成计划/状况消息：工段(完成任务数量/计划任务数量)计划达成率：工段（达成计划任务数/计划完成任务数 ) 计划达成率: CMM(0.0/1.0 0.0%; G(0.0/6.0 0.0%; CNC(1.0/160.0 0.63%; SP(0.0/0.0 /; WE(0.0/12.0 0.0%; EDM(0.0/2.0 0.0%; 请登录示例平台WEB端，在：计划排产->排程报表->计划达成明细 页面查看详情。\",\"msgId\":1582481927463182,\"msgMethod\":2,\"msgMethods\":\"1,4,2\",\"msgPara\":{\"currentTime\":\"2022-05-12\",\"taskStrWithStyle\":\"工段（达成计划任务数/计划完成任务数 ) 计划达成率: CMM(0.0/1.0 <font  color=\\\"#FF0000\\\">0.0%</font>; G(0.0/6.0 <font  color=\\\"#FF0000\\\">0.0%</font>; CNC(1.0/160.0 <font  color=\\\"#FF0000\\\">0.63%</font>; SP(0.0/0.0 <font  color=\\\"#000000\\\">/</font>; WE(0.0/12.0 <font  color=\\\"#FF0000\\\">0.0%</font>; EDM(0.0/2.0 <font  color=\\\"#FF0000\\\">0.0%</font>; \",\"taskStr\":\"工段（达成计划任务数/计划完成任务数 ) 计划达成率: CMM(0.0/1.0 0.0%; G(0.0/6.0 0.0%; CNC(1.0/160.0 0.63%; SP(0.0/0.0 /; WE(0.0/12.0 0.0%; EDM(0.0/2.0 0.0%; \",\"moldbaoPicUrl\":\"http://www.vendor.example/img/picture.jpg\",\"moldyunPicUrl\":\"http://www.vendor.example/img/picture.jpg\",\"taskList\":[{\"sectionName\":\"CMM\",\"taskCount\":1.0,\"realRate\":\"0.0%\",\"color\":\"#FF0000\",\"finishTaskCount\":0.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D678163794152052%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"},{\"sectionName\":\"G\",\"taskCount\":6.0,\"realRate\":\"0.0%\",\"color\":\"#FF0000\",\"finishTaskCount\":0.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D690315456241693%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"},{\"sectionName\":\"CNC\",\"taskCount\":160.0,\"realRate\":\"0.63%\",\"color\":\"#FF0000\",\"finishTaskCount\":1.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D677974714918638%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"},{\"sectionName\":\"SP\",\"taskCount\":0.0,\"realRate\":\"/\",\"color\":\"#000000\",\"finishTaskCount\":0.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D684060985606188%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"},{\"sectionName\":\"WE\",\"taskCount\":12.0,\"realRate\":\"0.0%\",\"color\":\"#FF0000\",\"finishTaskCount\":0.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D678163794152051%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"},{\"sectionName\":\"EDM\",\"taskCount\":2.0,\"realRate\":\"0.0%\",\"color\":\"#FF0000\",\"finishTaskCount\":0.0,\"sectionNameLink\":\"http://test1.vendor.example/main?module=aps&domain=test1-aps.vendor.example&targetUrl=%2Faps%2Fplan%2Fcompletion%2Frate%2Fdetail%3FsectionId%3D678163794152050%26startTime%3D2022-05-12%26endTime%3D2022-05-12\"}]},\"msgSendType\":1,\"msgTitle\":\"【示例平台】工段每日完成计划/状况消息：\",\"msgType\":1127,\"receiverIds\":\"678085931084477,855017337022948,690336939477215,690336931088398\"}");
            // The second lookup parses the first lookup's output, so it only succeeds when msgPara
            // comes back as JSON text.
            msgP = FastJsonUtils.getStringMessage("taskStrWithStyle", data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return StringUtil.isNotNUllEmpty(msgP) ? msgP : null;
    }
}
