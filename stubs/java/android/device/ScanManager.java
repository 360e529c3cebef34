// Stand-in for the PDA vendor's ScanManager (device SDK, not served by any registry): there is no laser scanner here.
// A code the scanner "reads" is handed in with ScanManager.scan(context, code) (as a device stand-in does) and, while
// the scanner is open and decoding, goes out as the broadcast the app listens for.
package android.device;

import android.content.Context;
import android.content.Intent;
import android.device.scanner.configuration.Triggering;

import java.nio.charset.StandardCharsets;

public class ScanManager {
    public static final String ACTION_DECODE = "android.intent.ACTION_DECODE_DATA";
    public static final String BARCODE_STRING_TAG = "barcode_string";
    private static final int ACTION_NAME_ID = 200000;
    private static final int STRING_TAG_ID = 200002;

    private static boolean powered;
    private static boolean decoding;
    private int outputMode;
    private Triggering triggerMode = Triggering.HOST;

    /** Stand-in hook: the scanner reads code. Returns false (nothing sent) unless it is open and decoding. */
    public static boolean scan(Context context, String code) {
        if (!powered || !decoding) return false;
        byte[] bytes = code.getBytes(StandardCharsets.UTF_8);
        Intent intent = new Intent(ACTION_DECODE);
        intent.putExtra(BARCODE_STRING_TAG, code);
        intent.putExtra("barcode", bytes);
        intent.putExtra("length", bytes.length);
        intent.putExtra("barcodeType", (byte) 0);
        context.sendBroadcast(intent);
        return true;
    }

    public boolean getScannerState() {
        return powered;
    }

    public boolean openScanner() {
        powered = true;
        return true;
    }

    public boolean closeScanner() {
        powered = false;
        decoding = false;
        return true;
    }

    public boolean startDecode() {
        decoding = powered;
        return decoding;
    }

    public boolean stopDecode() {
        decoding = false;
        return true;
    }

    public boolean switchOutputMode(int mode) {
        outputMode = mode;
        return true;
    }

    public boolean setTriggerMode(Triggering mode) {
        triggerMode = mode;
        return true;
    }

    public int setPropertyInts(int[] ids, int[] values) {
        return 0;
    }

    /** The broadcast action and the extra that carries the code. */
    public String[] getParameterString(int[] ids) {
        String[] out = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            out[i] = ids[i] == ACTION_NAME_ID ? ACTION_DECODE : ids[i] == STRING_TAG_ID ? BARCODE_STRING_TAG : "";
        }
        return out;
    }

    /** The output parameters (e.g. the code's symbology) of a decode; none are known here. */
    public int getOutputParameter(int id) {
        return 0;
    }
}
