package com.renvibex.moldyun.utils.pda;

/**
 * Used by the PDA scan receivers, which only log the result: the name
 * of a scanned barcode's type from the code id the scanner sends with it.
 */
public class OEMSymbologyId {
    public static final int NONE = 0;
    public static final int OEM = 1;
    public static final int AIM = 2;

    /** 扫描头输出参数（是否附带码制标识）→ 标识方式 */
    public static int getSymbologyId(int outputParameter) {
        return outputParameter == AIM ? AIM : outputParameter == OEM ? OEM : NONE;
    }

    public static String stringFromSymbologyType(int symbologyId, byte type) {
        switch ((char) type) {
            case 'j':
                return "Code 128";
            case 'b':
                return "Code 39";
            case 'i':
                return "Code 93";
            case 'd':
                return "EAN-13";
            case 'D':
                return "EAN-8";
            case 'c':
                return "UPC-A";
            case 'E':
                return "UPC-E";
            case 'e':
                return "Interleaved 2 of 5";
            case 'a':
                return "Codabar";
            case 'r':
                return "PDF417";
            case 's':
                return "QR Code";
            case 'w':
                return "Data Matrix";
            case 'z':
                return "Aztec";
            default:
                return symbologyId == NONE ? "" : "Unknown(" + type + ")";
        }
    }
}
