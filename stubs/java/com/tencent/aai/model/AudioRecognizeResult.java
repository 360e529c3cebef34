// Stand-in for Tencent speech SDK's AudioRecognizeResult (SDK not served by any registry): recognized text.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
