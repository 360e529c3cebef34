// Stand-in for Tencent speech SDK's AAIClient (SDK not served by any registry): no speech service is reachable here,
// so every recognition ends in onFailure with a ClientException saying so.
package com.tencent.aai;

import android.content.Context;

import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;

public class AAIClient {
    public AAIClient(Context context, int appid, int projectId, String secretId, LocalCredentialProvider credentialProvider) {
    }

    public void startAudioRecognize(AudioRecognizeRequest request, AudioRecognizeResultListener resultListener,
                                    AudioRecognizeStateListener stateListener, AudioRecognizeConfiguration configuration) {
        if (resultListener != null) {
            String msg = "no speech recognition service is available here";
            resultListener.onFailure(request, new ClientException(msg), null, msg);
        }
    }

    public void stopAudioRecognize() {
    }

    /** True when a running task was cancelled; none ever runs here. */
    public boolean cancelAudioRecognize() {
        return false;
    }
}
