/*
 * Keeps one shared instance whose playSound plays a short beep for success or an error tone. The
 * ToneGenerator is created on the first play and reused after that.
 */
package com.renvibex.moldyun.utils.pda;

import android.app.Activity;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Used by the PDA scan receivers: the beep after a scan.
 */
public class PDAUtils {
    private static PDAUtils instances;
    private ToneGenerator toneGenerator;

    private PDAUtils() {
    }

    /**
     * The activity argument is not used; the first call creates the instance.
     */
    public static synchronized PDAUtils getInstances(Activity activity) {
        if (instances == null) instances = new PDAUtils();
        return instances;
    }

    /** 1：扫描成功，其他：错误提示音 */
    public void playSound(int type) {
        // Creating or starting the ToneGenerator can throw RuntimeException; it is printed and the
        // caller goes on without a tone.
        try {
            if (toneGenerator == null) toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
            toneGenerator.startTone(type == 1 ? ToneGenerator.TONE_PROP_BEEP : ToneGenerator.TONE_PROP_NACK, 150);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
