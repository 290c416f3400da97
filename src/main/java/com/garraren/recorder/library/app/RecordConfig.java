/*
 * Reads the sample rate setting and lets the sound library settle on a rate the device supports.
 */
package com.garraren.recorder.library.app;

import android.content.Context;
import android.preference.PreferenceManager;

import com.github.obbelio.androidlibrary.sound.SampleRates;

/**
 * The recording settings.
 */
public class RecordConfig {

    /**
     * The "sample_rate" setting when the device records at it, else the rate that the sound
     * library picks instead (44100 Hz, which every device records at, as its fallback).
     */
    public static int getSampleRate(Context context) {
        // The setting is stored as text, so a value that is not a number throws
        // NumberFormatException here.
        int rate = Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString("sample_rate", "44100"));
        return SampleRates.getSupportedRate(44100, rate);
    }
}
