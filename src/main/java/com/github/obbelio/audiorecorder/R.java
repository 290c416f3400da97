package com.github.obbelio.audiorecorder;

/**
 * The resource ids that this package's widgets read, from the app's generated R. The package
 * already holds a top-level class R$drawable, so its R holds no nested drawable class.
 */
public final class R {
    public static final class styleable {
        public static final int[] PreferenceStyle = {
                com.garraren.audiorecorder.R.attr.pref_title_color,
                com.garraren.audiorecorder.R.attr.pref_title_text
        };
    }
}
