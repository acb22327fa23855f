// Stand-in for iFlytek's speech SDK: its one-time set-up. Speech here is Android's TextToSpeech, which
// needs no app id, so there is nothing to set up.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        return new SpeechUtility();
    }
}
