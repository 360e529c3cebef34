// Stand-in for Tencent speech SDK's AudioRecordDataSource (SDK not served by any registry): the microphone source.
package com.tencent.aai.audio.data;

public class AudioRecordDataSource {
    private final boolean saveAudio;

    public AudioRecordDataSource(boolean saveAudio) {
        this.saveAudio = saveAudio;
    }
}
