// Stand-in for Tencent speech SDK's AudioRecognizeConfiguration (SDK not served by any registry): kept only.
package com.tencent.aai.model;

public class AudioRecognizeConfiguration {
    public boolean silentDetectTimeOut, silentDetectTimeOutAutoStop;
    public int audioFlowSilenceTimeOut, minVolumeCallbackTime;

    public static class Builder {
        private final AudioRecognizeConfiguration c = new AudioRecognizeConfiguration();

        public Builder setSilentDetectTimeOut(boolean v) {
            c.silentDetectTimeOut = v;
            return this;
        }

        public Builder setSilentDetectTimeOutAutoStop(boolean v) {
            c.silentDetectTimeOutAutoStop = v;
            return this;
        }

        public Builder audioFlowSilenceTimeOut(int ms) {
            c.audioFlowSilenceTimeOut = ms;
            return this;
        }

        public Builder minVolumeCallbackTime(int ms) {
            c.minVolumeCallbackTime = ms;
            return this;
        }

        public AudioRecognizeConfiguration build() {
            return c;
        }
    }
}
