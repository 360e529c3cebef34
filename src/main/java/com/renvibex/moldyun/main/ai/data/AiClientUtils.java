/*
 * Wraps an AAI speech recognition client as a single shared instance and passes its callbacks to
 * one registered SpeechRecognitionResults receiver. The constructor builds the listeners and then
 * the client. initAudioRecognizeRequest must run before startAudioRecognize, or the request and
 * configuration fields passed to the client are still null. Slice and segment callbacks store each
 * piece of text in resMap under its index and send the joined text so far. startAudioRecognize
 * clears that map, and start, stop and cancel each run their client call on a new thread.
 */
package com.renvibex.moldyun.main.ai.data;

import android.content.Context;
import android.util.Log;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.tencent.aai.AAIClient;
import com.tencent.aai.audio.data.AudioRecordDataSource;
import com.tencent.aai.auth.LocalCredentialProvider;
import com.tencent.aai.exception.ClientException;
import com.tencent.aai.exception.ServerException;
import com.tencent.aai.listener.AudioRecognizeResultListener;
import com.tencent.aai.listener.AudioRecognizeStateListener;
import com.tencent.aai.model.AudioRecognizeConfiguration;
import com.tencent.aai.model.AudioRecognizeRequest;
import com.tencent.aai.model.AudioRecognizeResult;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class AiClientUtils {

    private String TAG = "AiClientUtils";
    /**
     * Ids and key are read only once, by the constructor, to build the AAIClient; changing them
     * afterwards does not affect the client already built.
     */
    private int appid = 0;
    private final int projectId = 0;
    private String secretId = "YOUR_SECRET_ID";
    private String secretKey = "YOUR_SECRET_KEY";
    /**
     * Shared instance, set once by getInstance.
     */
    private static AiClientUtils aiClientUtils;
    private AAIClient aaiClient;
    /**
     * Request and configuration stay null until initAudioRecognizeRequest runs, and each call
     * replaces both.
     */
    private AudioRecognizeRequest audioRecognizeRequest;
    private AudioRecognizeResultListener audioRecognizeResultlistener;
    private AudioRecognizeStateListener audioRecognizeStateListener;
    private AudioRecognizeConfiguration audioRecognizeConfiguration;
    /**
     * Sole receiver of results; while it is null, every result callback returns without doing
     * anything.
     */
    private SpeechRecognitionResults speechRecognitionResults;
    /**
     * Partial text keyed by String.valueOf(index). Insertion order is kept, so rewriting an index
     * updates its text in place. For example, slice 0 "he", then slice 0 "hello", then slice 1
     * "there" gives "hello\r\nthere\r\n".
     */
    LinkedHashMap<String, String> resMap = new LinkedHashMap();

    public void setSpeechRecognitionResults(SpeechRecognitionResults speechRecognitionResults) {
        this.speechRecognitionResults = speechRecognitionResults;
    }

    /**
     * Receives one Results for each slice, segment, success or failure callback.
     */
    public interface SpeechRecognitionResults {
        void results(Results audioRecognizeResults);
    }

    /**
     * Result record tagged by resultsKey as "slice", "segment", "success" or "failure"; result
     * holds either the joined partial text or the string given by the callback.
     */
    public static class Results {

        private String resultsKey;
        private AudioRecognizeRequest audioRecognizeRequest;
        private AudioRecognizeResult audioRecognizeResult;
        private String result;
        private int order;
        private ClientException ClientException;

        public ClientException getClientException() {
            return ClientException;
        }

        public void setClientException(ClientException clientException) {
            ClientException = clientException;
        }

        public ServerException getServerException() {
            return serverException;
        }

        public void setServerException(ServerException serverException) {
            this.serverException = serverException;
        }

        private ServerException serverException;

        /**
         * Used for slice and segment results; result stays null until setResult adds the joined
         * text.
         */
        public Results(String resultsKey, AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int order) {
            this.resultsKey = resultsKey;
            this.audioRecognizeRequest = audioRecognizeRequest;
            this.audioRecognizeResult = audioRecognizeResult;
            this.order = order;
        }


        /**
         * Used for success and failure results; order stays 0 because no index is given.
         */
        public Results(String resultsKey, AudioRecognizeRequest audioRecognizeRequest, String result) {
            this.resultsKey = resultsKey;
            this.audioRecognizeRequest = audioRecognizeRequest;
            this.result = result;
        }

        public String getResultsKey() {
            return resultsKey;
        }

        public void setResultsKey(String resultsKey) {
            this.resultsKey = resultsKey;
        }

        public AudioRecognizeRequest getAudioRecognizeRequest() {
            return audioRecognizeRequest;
        }

        public void setAudioRecognizeRequest(AudioRecognizeRequest audioRecognizeRequest) {
            this.audioRecognizeRequest = audioRecognizeRequest;
        }

        public AudioRecognizeResult getAudioRecognizeResult() {
            return audioRecognizeResult;
        }

        public void setAudioRecognizeResult(AudioRecognizeResult audioRecognizeResult) {
            this.audioRecognizeResult = audioRecognizeResult;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }

    private AiClientUtils(Context context) {
        // Listeners are built before the client, so both exist before any recognition can start.
        initAudioRecognizeListener();
        aaiClient = new AAIClient(context, appid, projectId, secretId, new LocalCredentialProvider(secretKey));
    }


    /**
     * Only the context from the first call is used; later calls return the same instance and
     * ignore their argument.
     */
    public static AiClientUtils getInstance(Context context) {
        if (aiClientUtils == null) {
            synchronized (AiClientUtils.class) {
                if (aiClientUtils == null) {
                    aiClientUtils = new AiClientUtils(context);
                }
            }
        }
        return aiClientUtils;
    }

    public AAIClient getAAIClient() {
        return aaiClient;
    }

    /**
     * 初始化语音识别请求参数
     */
    public void initAudioRecognizeRequest() {
        // Builds the request around a recording data source together with its engine and filter
        // settings.
        audioRecognizeRequest = new AudioRecognizeRequest.Builder().pcmAudioDataSource(new AudioRecordDataSource(true)).setEngineModelType("16k_zh").setFilterDirty(0).setFilterModal(0).setFilterPunc(0).setConvert_num_mode(1).setNeedvad(1).setWordInfo(1).build();

        // Turns on silence detection with auto-stop and a silence timeout of 5000.
        audioRecognizeConfiguration = new AudioRecognizeConfiguration.Builder().setSilentDetectTimeOut(true).setSilentDetectTimeOutAutoStop(true).audioFlowSilenceTimeOut(5000).minVolumeCallbackTime(80).build();


    }


    public void initAudioRecognizeListener() {
        audioRecognizeResultlistener = new AudioRecognizeResultListener() {
            @Override
            public void onSliceSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int i) {
                // With no receiver set, the text is not even stored, so the joined text later
                // misses those pieces.
                if (null != speechRecognitionResults) {
                    Results results = new Results("slice", audioRecognizeRequest, audioRecognizeResult, i);
                    // A slice and a segment with the same index share one key, so the later
                    // callback overwrites the earlier text.
                    resMap.put(String.valueOf(i), audioRecognizeResult.getText());
                    String msg = buildMessage(resMap);
                    results.setResult(msg);
                    Log.v(TAG, "分片slice msg=" + msg);
                    speechRecognitionResults.results(results);
                }

            }

            @Override
            public void onSegmentSuccess(AudioRecognizeRequest audioRecognizeRequest, AudioRecognizeResult audioRecognizeResult, int i) {
                if (null != speechRecognitionResults) {
                    Results results = new Results("segment", audioRecognizeRequest, audioRecognizeResult, i);
                    resMap.put(String.valueOf(i), audioRecognizeResult.getText());
                    String msg = buildMessage(resMap);
                    Log.v(TAG, "语音流segment msg=" + msg);
                    results.setResult(msg);
                    speechRecognitionResults.results(results);
                }

            }

            @Override
            public void onSuccess(AudioRecognizeRequest audioRecognizeRequest, String s) {
                if (null != speechRecognitionResults) {
                    // Passes the callback's own string rather than the joined resMap text.
                    Results results = new Results("success", audioRecognizeRequest, s);
                    Log.v(TAG, "成功 msg=" + s);
                    speechRecognitionResults.results(results);
                }
            }

            @Override
            public void onFailure(AudioRecognizeRequest audioRecognizeRequest, ClientException e, ServerException e1, String s) {
                if (null != speechRecognitionResults) {
                    // Attaches both exception objects so the receiver can check which side failed.
                    Results results = new Results("failure", audioRecognizeRequest, s);
                    results.setClientException(e);
                    results.setServerException(e1);
                    speechRecognitionResults.results(results);
                }
            }

        };
        // Every state callback is empty, so recording, volume and silence events are ignored.
        audioRecognizeStateListener = new AudioRecognizeStateListener() {
            @Override
            public void onStartRecord(AudioRecognizeRequest audioRecognizeRequest) {
            }

            @Override
            public void onStopRecord(AudioRecognizeRequest audioRecognizeRequest) {
            }

            @Override
            public void onVoiceDb(float v) {

            }

            @Override
            public void onVoiceVolume(AudioRecognizeRequest audioRecognizeRequest, int i) {

            }

            @Override
            public void onNextAudioData(short[] shorts, int i) {

            }

            @Override
            public void onSilentDetectTimeOut() {

            }
        };
    }

    /**
     * 开始录音
     */
    public void startAudioRecognize() {
        // Cleared first so text from the previous session is not joined into the new one.
        resMap.clear();

        if (null != aaiClient) {
            // Cancels any running task before starting; the returned flag is only logged.
            boolean taskExist = aaiClient.cancelAudioRecognize();
            Logger.v(TAG, "taskExist=" + taskExist);
        }
        // The start call runs on its own thread, and the fields are read when that thread runs.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (aaiClient != null) {
                    aaiClient.startAudioRecognize(audioRecognizeRequest, audioRecognizeResultlistener, audioRecognizeStateListener, audioRecognizeConfiguration);
                }
            }
        }).start();
    }

    /**
     * 停止录音
     */
    public void stopAudioRecognize() {
        // Stops on a background thread and leaves resMap as it is until the next start.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (aaiClient != null) {
                    aaiClient.stopAudioRecognize();
                }
            }
        }).start();

    }

    /**
     * 请求语音终止
     */
    public void cancelAudioRecognize() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (aaiClient != null) {
                    aaiClient.cancelAudioRecognize();
                }
            }
        }).start();
    }


    /**
     * Appends each value followed by "\r\n" in map order, so an empty map gives "" and a null
     * value is appended as "null\r\n".
     */
    private String buildMessage(Map<String, String> msg) {
        StringBuffer sbf = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = msg.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> map = iterator.next();
            String value = map.getValue();
            sbf.append(value + "\r\n");
        }
        return sbf.toString();
    }
}
