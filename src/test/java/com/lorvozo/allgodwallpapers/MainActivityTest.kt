/*
 * Builds the home screen and checks that it logged exactly one failed shared load. It then taps
 * each button and reads the next started intent to confirm the target class.
 */
package com.lorvozo.allgodwallpapers

import android.widget.Button
import com.lorvozo.allgodwallpapers.activities.MainActivity
import com.lorvozo.allgodwallpapers.activities.StotraListActivity
import com.lorvozo.allgodwallpapers.activities.WallpaperViewActivity
import com.lorvozo.allgodwallpapers.temple.activities.StateActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun eachButtonOpensItsScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A second loadAds during setup would make the count 2 and fail the test.
        assertEquals(1, ShadowLog.getLogsForTag("AdsManager").count { it.msg == "Shared interstitial failed to load: No fill" })
        val screens = mapOf(
            R.id.btn_wallpapers to WallpaperViewActivity::class.java,
            R.id.btn_stotras to StotraListActivity::class.java,
            R.id.btn_temples to StateActivity::class.java
        )
        for ((button, screen) in screens) {
            activity.findViewById<Button>(button).performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only its own
            // button's start.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            // The default -1 makes a missing extra fail the test instead of passing as 0.
            if (screen == WallpaperViewActivity::class.java) assertEquals(0, intent.getIntExtra("selectedFramePosition", -1))
        }
    }
}
