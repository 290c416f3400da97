/*
 * Gives the main-thread Rx scheduler, so that callers can observe results on the UI thread.
 */
package app.base.lib.common.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object SchedulerProvider {
    @JvmStatic
    fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
