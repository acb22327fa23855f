// Stand-in for iFlytek's speech SDK: a failed utterance, carrying Android TextToSpeech's error code.
package com.iflytek.cloud;

public class SpeechError extends Exception {
    private final int code;

    public SpeechError(int code) {
        super("speech failed: " + code);
        this.code = code;
    }

    public int getErrorCode() {
        return code;
    }
}
