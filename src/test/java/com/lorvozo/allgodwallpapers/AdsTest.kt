/*
 * One test opens every screen that carries ads, with the extras each one needs. It checks that
 * banner screens put an AdView first in banner_container and that each screen logs its own failed
 * interstitial, then runs each screen to destruction. The other test puts an ad in the shared slot
 * and checks that a tapped temple waits for the ad's answer, then opens TempleInfoActivity and
 * empties the slot.
 */
package com.lorvozo.allgodwallpapers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.facebook.ads.AdView
import com.lorvozo.allgodwallpapers.activities.StotraListActivity
import com.lorvozo.allgodwallpapers.activities.StotraPlayerActivity
import com.lorvozo.allgodwallpapers.activities.WallpaperViewActivity
import com.lorvozo.allgodwallpapers.base.AdsManager
import com.lorvozo.allgodwallpapers.temple.activities.StateActivity
import com.lorvozo.allgodwallpapers.temple.activities.TempleInfoActivity
import com.lorvozo.allgodwallpapers.temple.activities.TempleListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    @After
    fun tearDown() {
        // The slot is static and outlives each test, so it is cleared here; otherwise the next
        // test would start out holding an ad.
        AdsManager.mInterstitialAd = null
    }

    @Test
    fun everyScreenRunsItsAdsOnlineAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val song = "http://localhost:8642/audio/ganesha.wav"
        // ShadowMediaPlayer needs media info for a source before the player can use it; 65000 ms
        // gives a 1:05 track.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), ShadowMediaPlayer.MediaInfo(65000, 0))
        val screens = mapOf( // each screen, and whether it shows a banner
            Intent(app, WallpaperViewActivity::class.java).putExtra("selectedFramePosition", 0) to true,
            Intent(app, StotraListActivity::class.java) to true,
            Intent(app, StotraPlayerActivity::class.java).putExtras(Bundle().apply {
                // Each text extra is simply its own key, which is enough when only the ads are
                // under test.
                for (key in listOf("songName", "songEng", "songTelugu", "songSamskrutam")) putString(key, key)
                putString("songPath", song)
            }) to true,
            Intent(app, StateActivity::class.java) to true,
            Intent(app, TempleListActivity::class.java).putExtra("temple_data", "andhra_pradesh.json") to true,
            Intent(app, TempleInfoActivity::class.java) to false
        )
        for ((intent, banner) in screens) {
            ShadowLog.clear()
            // The class is recovered from the intent's component, so one loop can build every
            // screen.
            val screen = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            val controller = Robolectric.buildActivity(screen, intent).setup()
            if (banner) assertTrue(controller.get().findViewById<LinearLayout>(R.id.banner_container).getChildAt(0) is AdView)
            // The log is cleared for each screen, so an earlier screen's message cannot satisfy
            // this check.
            assertTrue(screen.name, ShadowLog.getLogs().any { it.msg == "Interstitial ad failed to load: No fill" })
            controller.pause().stop().destroy()
        }
    }

    @Test
    fun aTempleOpensOnceTheSharedInterstitialCannotShow() {
        AdsManager.mInterstitialAd = w1.InterstitialAd()
        val activity = Robolectric.buildActivity(
            TempleListActivity::class.java, Intent().putExtra("temple_data", "tamil_nadu.json")
        ).setup().get()
        activity.findViewById<RecyclerView>(R.id.rv_temples).getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity) // not before the ad has answered
        ShadowLog.clear()
        // Idling delivers the ad's answer. The screen then opens the temple, clears the slot and
        // calls loadAds again, and that call's failure is the log checked last.
        shadowOf(getMainLooper()).idle()
        assertEquals(TempleInfoActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertNull(AdsManager.mInterstitialAd)
        assertTrue(ShadowLog.getLogsForTag("AdsManager").any { it.msg == "Shared interstitial failed to load: No fill" })
    }
}
