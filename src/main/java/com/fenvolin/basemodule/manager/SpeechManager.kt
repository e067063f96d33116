/*
 * Wraps one shared TextToSpeech engine and the system AudioManager to speak text aloud while
 * holding transient audio focus. init must run first: it creates the engine, whose callback sets
 * the Chinese locale and marks the manager ready on success, and fetches the AudioManager. playTTS
 * requests focus, installs a progress listener that forwards start, finish and error to the caller
 * and gives focus back, then speaks at once or, if the engine is not ready yet, tries once more
 * after 100 ms.
 */
package com.fenvolin.basemodule.manager

import android.content.Context
import android.media.AudioManager
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.fenvolin.basemodule.base.BaseApp
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import java.util.UUID

object SpeechManager {

    private var tts: TextToSpeech? = null

    /**
     * Set to true only from the engine's init callback on success; playTTS reads it to choose
     * between speaking now and the delayed retry.
     */
    private var isInitialized = false
    private var audioManager: AudioManager? = null

    fun getTts(): TextToSpeech? {
        return tts
    }

    fun setTts(tts: TextToSpeech?) {
        this.tts = tts
    }

    fun isInitialized(): Boolean {
        return isInitialized
    }

    fun setInitialized(isInitialized: Boolean) {
        this.isInitialized = isInitialized
    }

    fun getAudioManager(): AudioManager? {
        return audioManager
    }

    fun setAudioManager(audioManager: AudioManager?) {
        this.audioManager = audioManager
    }

    fun init(context: Context) {
        tts = TextToSpeech(context) { status ->
            if (status == TextToSpeech.SUCCESS) {
                tts!!.language = Locale.CHINA
                isInitialized = true
            }
        }
        audioManager = BaseApp.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }


    interface OnPlayCallback {
        fun onStart()
        fun onFinish()
        fun onError()
    }

    fun playTTS(content: String, listener: OnPlayCallback? = null) {
        // Focus is requested before readiness is checked; focusResult is null when init has not
        // run, and null never equals GRANTED, so nothing is spoken then.
        val focusResult = audioManager?.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        val utterId = UUID.randomUUID().toString()

        // The listener is replaced on every call, so only the latest caller's callback receives
        // progress events.
        tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
            override fun onStart(utteranceId: String?) {
                listener?.onStart()
            }

            override fun onDone(utteranceId: String?) {
                listener?.onFinish()
                audioManager?.abandonAudioFocus(null)
            }

            override fun onError(utteranceId: String?) {
                listener?.onError()
                audioManager?.abandonAudioFocus(null)
            }
        })

        if (isInitialized) {
            if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                // QUEUE_FLUSH drops whatever is still queued or playing, so a new call interrupts
                // earlier text.
                tts?.speak(content, TextToSpeech.QUEUE_FLUSH, null, utterId)
            }
        } else {
            // TTS engine not ready yet; try again after a short delay
            val timer = Timer()
            // With no period, run() fires once, 100 ms later. The timer is cancelled after that
            // single attempt.
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (isInitialized) {
                        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            tts?.speak(content, TextToSpeech.QUEUE_FLUSH, null, utterId)
                        }
                    } else {
                        // Still not ready after the retry: no utterance will reach onDone or
                        // onError, so focus is released and the error reported here instead.
                        audioManager?.abandonAudioFocus(null)
                        listener?.onError()
                    }
                    timer.cancel()
                }
            }, 100)
        }
    }
}
