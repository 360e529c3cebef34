/*
 * Groups file suffixes by category in mutable static strings, with suffixes separated by the
 * ideographic comma 、.
 */
package com.renvibex.moldyun.main.common.data;

public class FileType {
    public static String pdfSuffix = "pptx、pdf、PDF";
    /**
     * Upper and lower case forms are listed as separate entries.
     */
    public static String picSuffix = "BMP、JPG、JPEG、PNG、GIF、bmp、jpg、jpeg、png、gif、jpg";
    public static String textSuffix = "txt、TEXT";
    public static String videoSuffix = "mp4、avi";
    public static String pptSuffix = "pptx、ppt、PPTX";
    public static String wordSuffix = "docx、doc、DOCX";
    public static String excelSuffix = "xlsx、xls、XLSX";
}
