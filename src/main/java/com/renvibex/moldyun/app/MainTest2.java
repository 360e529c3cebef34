/*
 * Parses a fixed list of back-to-back machine status segments from JSON and rebuilds the list so
 * that it stops at the present moment. main() fills the static mcList: segments ahead of the one
 * that contains now are copied unchanged, the containing segment has its end replaced by the
 * current clock time, and every later segment is dropped. getJson supplies the input, and the list
 * is printed before, during and after the change so the trimming can be compared. The output
 * depends on System.currentTimeMillis, so it changes with the real date and time; if now lies in
 * no segment, every segment is kept unchanged.
 */
package com.renvibex.moldyun.app;

import com.renvibex.moldyun.utils.Tools.FastJsonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MainTest2 {

    /**
     * main() replaces this shared list with a new one on each call, so a reference taken earlier
     * still points to the previous result.
     */
    public static List<TestJsonALS.MachineBean> mcList;

    /**
     * An instance method with no parameters, so it is not a JVM launch entry point and must be
     * called on a MainTest2 object. Any exception, such as a JSON failure, a null list or an
     * unparsable date, is printed, and mcList then holds only the segments added before the
     * failure.
     */
    public void main() {
        mcList = new ArrayList<>();
        try {
            TestJsonALS als = FastJsonUtils.getSingleBean(getJson(), TestJsonALS.class);
            System.out.println("VVVV---------------------------------------------------------");
            for (TestJsonALS.MachineBean bean : als.getMcList()) {
                System.out.println("VVVV修改前：-------->>" + bean.getStatusName() + "   " + bean.getStartDate() + ">>>" + bean.getEndDate());
            }
            // The clock is read once before the loop, so every segment is tested against the same
            // instant and the trimmed end equals the value used in that test.
            long currentTime=System.currentTimeMillis();
            if (als != null && als.getMcList() != null) {

                for (TestJsonALS.MachineBean bean : als.getMcList()) {
                    // The pattern must fit the date strings for parsing to work; a string it
                    // cannot parse throws ParseException, which leaves the loop through the outer
                    // catch. Locale.CHINA fixes the locale, while the default time zone still
                    // decides which instant each string means.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
                    long startDate = dateFormat.parse(bean.getStartDate()).getTime();
                    long endDate = dateFormat.parse(bean.getEndDate()).getTime();
                    // cut the segment that contains the current time off at now
                    if (startDate <= currentTime && endDate >= currentTime) {
                        // DateFormat.format accepts a Long as milliseconds, so currentTime needs
                        // no Date wrapper. The bean is changed in place, so the parsed list sees
                        // the new end as well.
                        bean.setEndDate(dateFormat.format(currentTime));
                        mcList.add(bean);
                        System.out.println("VVVV修改中：-------->>" + bean.getStatusName() + "   " + bean.getStartDate() + ">>>" + bean.getEndDate());
                        // The break drops every later segment. For example, at 10:20 mcList holds
                        // the six segments up to the one starting at 10:12, which now ends at
                        // 10:20.
                        break;
                    }
                    // This line runs only for segments that do not contain now; it copies them
                    // unchanged and keeps the original order.
                    mcList.add(bean);
                }
            }

            for (TestJsonALS.MachineBean bean : mcList) {
                System.out.println("VVVV修改后：-------->>" + bean.getStatusName() + "   " + bean.getStartDate() + ">>>" + bean.getEndDate());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns a fixed object whose mcList array has 21 segments, each with startDate, endDate,
     * statusColor and statusName. The segments are laid end to end, so each start equals the
     * previous end, and together they cover one day from midnight to 23:59.
     */
    public static String getJson() {
        String json = "{\n" +
                "    \"mcList\": [\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 08:00:00\",\n" +
                "            \"startDate\": \"2022-08-13 00:00:00:00\",\n" +
                "            \"statusColor\": \"#989898\",\n" +
                "            \"statusName\": \"离线\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 09:12:00\",\n" +
                "            \"startDate\": \"2022-08-13 08:00:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 09:15:00\",\n" +
                "            \"startDate\": \"2022-08-13 09:12:00\",\n" +
                "            \"statusColor\": \"#fff100\",\n" +
                "            \"statusName\": \"待机\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 10:08:00\",\n" +
                "            \"startDate\": \"2022-08-13 09:15:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 10:12:00\",\n" +
                "            \"startDate\": \"2022-08-13 10:08:00\",\n" +
                "            \"statusColor\": \"#FF3300\",\n" +
                "            \"statusName\": \"报警\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 10:35:00\",\n" +
                "            \"startDate\": \"2022-08-13 10:12:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 10:41:00\",\n" +
                "            \"startDate\": \"2022-08-13 10:35:00\",\n" +
                "            \"statusColor\": \"#fff100\",\n" +
                "            \"statusName\": \"待机\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 12:25:00\",\n" +
                "            \"startDate\": \"2022-08-13 10:41:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 12:28:00\",\n" +
                "            \"startDate\": \"2022-08-13 12:25:00\",\n" +
                "            \"statusColor\": \"#FF3300\",\n" +
                "            \"statusName\": \"报警\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 13:28:00\",\n" +
                "            \"startDate\": \"2022-08-13 12:28:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 13:33:00\",\n" +
                "            \"startDate\": \"2022-08-13 13:28:00\",\n" +
                "            \"statusColor\": \"#fff100\",\n" +
                "            \"statusName\": \"待机\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 14:40:00\",\n" +
                "            \"startDate\": \"2022-08-13 13:33:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 14:50:00\",\n" +
                "            \"startDate\": \"2022-08-13 14:40:00\",\n" +
                "            \"statusColor\": \"#FF3300\",\n" +
                "            \"statusName\": \"报警\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 15:41:00\",\n" +
                "            \"startDate\": \"2022-08-13 14:50:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 15:47:00\",\n" +
                "            \"startDate\": \"2022-08-13 15:41:00\",\n" +
                "            \"statusColor\": \"#fff100\",\n" +
                "            \"statusName\": \"待机\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 16:02:00\",\n" +
                "            \"startDate\": \"2022-08-13 15:47:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 16:09:00\",\n" +
                "            \"startDate\": \"2022-08-13 16:02:00\",\n" +
                "            \"statusColor\": \"#FF3300\",\n" +
                "            \"statusName\": \"报警\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 16:51:00\",\n" +
                "            \"startDate\": \"2022-08-13 16:09:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 16:57:00\",\n" +
                "            \"startDate\": \"2022-08-13 16:51:00\",\n" +
                "            \"statusColor\": \"#fff100\",\n" +
                "            \"statusName\": \"待机\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 18:00:00\",\n" +
                "            \"startDate\": \"2022-08-13 16:57:00\",\n" +
                "            \"statusColor\": \"#2ecc71\",\n" +
                "            \"statusName\": \"运行\"\n" +
                "        },\n" +
                "        {\n" +
                "            \"endDate\": \"2022-08-13 23:59:00\",\n" +
                "            \"startDate\": \"2022-08-13 18:00:00\",\n" +
                "            \"statusColor\": \"#989898\",\n" +
                "            \"statusName\": \"离线\"\n" +
                "        }\n" +
                "    ]\n" +
                "}";

        return json;
    }
}
