// Stand-in for Tencent speech SDK's AudioRecognizeRequest (SDK not served by any registry): the settings are kept only.
package com.tencent.aai.model;

import com.tencent.aai.audio.data.AudioRecordDataSource;

public class AudioRecognizeRequest {
    public AudioRecordDataSource dataSource;
    public String engineModelType;
    public int filterDirty, filterModal, filterPunc, convertNumMode, needvad, wordInfo;

    public static class Builder {
        private final AudioRecognizeRequest r = new AudioRecognizeRequest();

        public Builder pcmAudioDataSource(AudioRecordDataSource source) {
            r.dataSource = source;
            return this;
        }

        public Builder setEngineModelType(String type) {
            r.engineModelType = type;
            return this;
        }

        public Builder setFilterDirty(int v) {
            r.filterDirty = v;
            return this;
        }

        public Builder setFilterModal(int v) {
            r.filterModal = v;
            return this;
        }

        public Builder setFilterPunc(int v) {
            r.filterPunc = v;
            return this;
        }

        public Builder setConvert_num_mode(int v) {
            r.convertNumMode = v;
            return this;
        }

        public Builder setNeedvad(int v) {
            r.needvad = v;
            return this;
        }

        public Builder setWordInfo(int v) {
            r.wordInfo = v;
            return this;
        }

        public AudioRecognizeRequest build() {
            return r;
        }
    }
}
