package com.common.util.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Speaks texts through the system TextToSpeech engine. Texts given before the engine is ready are
 * kept and spoken, in order, once it reports ready.
 */
public class SpeechUtil {

    private static final SpeechUtil INSTANCE = new SpeechUtil();

    private final List<String> mPending = new ArrayList<>();
    private TextToSpeech mTts;
    private boolean mReady;

    public static SpeechUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the engine once; later calls do nothing while it lives.
     */
    public void init(Context context) {
        if (mTts != null) {
            return;
        }
        mTts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.SUCCESS) {
                    // Dropped, so the next init tries again; the texts stay queued.
                    mTts = null;
                    return;
                }
                mReady = true;
                mTts.setLanguage(Locale.CHINA);
                for (String text : mPending) {
                    speak(text);
                }
                mPending.clear();
            }
        });
    }

    public void speechString(String text) {
        if (mReady) {
            speak(text);
        } else {
            mPending.add(text);
        }
    }

    private void speak(String text) {
        mTts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(System.nanoTime()));
    }
}
