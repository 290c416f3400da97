/*
 * Empty video lifecycle callbacks, attached to Google native ads with video.
 */
package com.garraren.recorder.audiorecorder.fragment

import com.google.android.gms.ads.VideoController

class VideoLifecycleCallback : VideoController.VideoLifecycleCallbacks()
