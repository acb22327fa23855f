// Stand-in for iFlytek's speech SDK: text to speech, handed on to android.speech.tts.TextToSpeech in
// Chinese. Texts given before the engine is ready wait for it; progress goes to each text's
// SynthesizerListener on the main thread.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Of SynthesizerListener, only onSpeakBegin and onCompleted are ever called here, while iFlytek's
 * synthesizer also reports buffering and speaking progress through it.
 */
public class SpeechSynthesizer {
    private final Handler main = new Handler(Looper.getMainLooper());
    /** Listener of each utterance still being spoken, by utterance id; touched on the main thread only. */
    private final Map<String, SynthesizerListener> speaking = new HashMap<>();
    private final List<String> waitingTexts = new ArrayList<>();
    private final List<SynthesizerListener> waitingListeners = new ArrayList<>();
    private TextToSpeech tts;
    /** null until the engine has answered. */
    private Boolean ready;
    private float volume = 1f;
    private int count;

    private SpeechSynthesizer(Context context, final InitListener initListener) {
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(final int status) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        started(status, initListener);
                    }
                });
            }
        });
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        return new SpeechSynthesizer(context, listener);
    }

    /** "speed" and "volume" (0-100, 50 = normal speed) are applied; the voice and engine are the device's own. */
    public boolean setParameter(String key, String value) {
        try {
            // Any other key, such as voice_name or pitch, is ignored yet still returns true,
            // whereas iFlytek's synthesizer applies those keys.
            if ("speed".equals(key)) {
                tts.setSpeechRate(Integer.parseInt(value) / 50f);
            } else if ("volume".equals(key)) {
                volume = Integer.parseInt(value) / 100f;
            }
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** 0 when the text was queued, else TextToSpeech's error code. */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (ready == null) {
            waitingTexts.add(text);
            waitingListeners.add(listener);
            return 0;
        }
        int code = ready ? speak(text, listener) : TextToSpeech.ERROR;
        if (code != TextToSpeech.SUCCESS) fail(listener, code);
        return code;
    }

    /** Lets the engine go; nothing is spoken after this. */
    public boolean destroy() {
        tts.shutdown();
        return true;
    }

    private void started(int status, InitListener initListener) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            tts.setLanguage(Locale.CHINA);
            tts.setOnUtteranceProgressListener(progress);
        } else {
            Log.w("SpeechSynthesizer", "text to speech did not start: " + status);
        }
        if (initListener != null) initListener.onInit(ready ? 0 : status);
        for (int i = 0; i < waitingTexts.size(); i++) {
            startSpeaking(waitingTexts.get(i), waitingListeners.get(i));
        }
        waitingTexts.clear();
        waitingListeners.clear();
    }

    private int speak(String text, SynthesizerListener listener) {
        String id = "utterance" + (++count);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, volume);
        if (listener != null) speaking.put(id, listener);
        int code = tts.speak(text, TextToSpeech.QUEUE_ADD, params, id);
        if (code != TextToSpeech.SUCCESS) speaking.remove(id);
        return code;
    }

    private void fail(SynthesizerListener listener, int code) {
        if (listener != null) listener.onCompleted(new SpeechError(code));
    }

    private final UtteranceProgressListener progress = new UtteranceProgressListener() {
        @Override
        public void onStart(final String id) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    SynthesizerListener l = speaking.get(id);
                    if (l != null) l.onSpeakBegin();
                }
            });
        }

        @Override
        public void onDone(String id) {
            finished(id, TextToSpeech.SUCCESS);
        }

        @Override
        public void onError(String id) {
            finished(id, TextToSpeech.ERROR);
        }

        @Override
        public void onError(String id, int errorCode) {
            finished(id, errorCode);
        }

        private void finished(final String id, final int code) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    SynthesizerListener l = speaking.remove(id);
                    if (l != null) l.onCompleted(code == TextToSpeech.SUCCESS ? null : new SpeechError(code));
                }
            });
        }
    };
}
