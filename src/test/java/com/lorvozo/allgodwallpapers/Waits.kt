/*
 * Polls a condition up to 100 times, sleeping 50 ms of real time and advancing the main looper 250
 * ms between tries, then fails the test.
 */
package com.lorvozo.allgodwallpapers

import android.os.Looper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Lets background threads and the main looper run until the condition holds. */
fun waitFor(condition: () -> Boolean) {
    repeat(100) {
        if (condition()) return
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
    }
    fail("Timed out")
}
