/*
 * Robolectric tests that walk the temple screens in order: the state list, then a state's temple
 * list, then one temple's details. Each screen is opened fully set up, its rows are read from the
 * laid-out RecyclerView, and each click is judged by the toast it shows or the intent it starts.
 * That started intent is then passed unchanged to the next screen, so the tests check the extras
 * one screen hands to the next.
 */
package com.lorvozo.allgodwallpapers

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.lorvozo.allgodwallpapers.temple.activities.StateActivity
import com.lorvozo.allgodwallpapers.temple.activities.TempleInfoActivity
import com.lorvozo.allgodwallpapers.temple.activities.TempleListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TempleTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its lists are laid
     * out and readable as soon as this returns.
     */
    private fun <T : AppCompatActivity> open(screen: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(screen, intent).setup().get()

    /**
     * Reads only the rows laid out as children, in screen order, not the adapter's count; a row
     * that is not a TextView fails the cast.
     */
    private fun rows(activity: AppCompatActivity, list: Int) = activity.findViewById<RecyclerView>(list).let { view ->
        (0 until view.childCount).map { view.getChildAt(it) as TextView }
    }

    private fun templesOf(state: String, templeData: String) = open(
        TempleListActivity::class.java, Intent().putExtra("state_name", state).putExtra("temple_data", templeData)
    )

    @Test
    fun statesComeFromTheShippedDataAndBackCloses() {
        val activity = open(StateActivity::class.java)
        // The order matters below: row 1 is Karnataka and row 3 is Tamil Nadu.
        assertEquals(listOf("Andhra Pradesh", "Karnataka", "Kerala", "Tamil Nadu"), rows(activity, R.id.rv_states).map { it.text.toString() })
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aStateOpensItsTemplesOrIsComingSoon() {
        val activity = open(StateActivity::class.java)
        // Karnataka only shows the coming-soon toast; the null next intent proves no screen was
        // started.
        rows(activity, R.id.rv_states)[1].performClick()
        assertEquals("Coming soon..........", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        rows(activity, R.id.rv_states)[3].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TempleListActivity::class.java.name, intent.component!!.className)
        assertEquals("Tamil Nadu", intent.getStringExtra("state_name"))
        // The started intent is opened as is, so the two Tamil Nadu rows must come from the extras
        // StateActivity put in it.
        assertEquals(2, rows(open(TempleListActivity::class.java, intent), R.id.rv_temples).size)
    }

    @Test
    fun templeListOpensATemplesDetailsAndBackCloses() {
        val activity = templesOf("Andhra Pradesh", "andhra_pradesh.json")
        assertEquals("Andhra Pradesh", activity.findViewById<TextView>(R.id.tv_state_name).text.toString())
        val temples = rows(activity, R.id.rv_temples)
        assertEquals(listOf("Sri Venkateswara Temple", "Sri Bhramaramba Mallikarjuna Temple"), temples.map { it.text.toString() })
        temples[1].performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TempleInfoActivity::class.java.name, intent.component!!.className)
        // Every key gets the prefix, so "name" becomes "temple_name".
        val keys = listOf("name", "address", "desc", "history", "reach", "timing", "god", "location", "web").map { "temple_$it" }
        // Exactly these nine extras must hold non-empty strings: a missing or empty one, or a
        // tenth non-empty string extra, fails. Extras that are not strings give null from
        // getStringExtra and are filtered out.
        assertEquals(keys.toSet(), intent.extras!!.keySet().filter { !intent.getStringExtra(it).isNullOrEmpty() }.toSet())
        assertEquals("Sri Bhramaramba Mallikarjuna Temple", intent.getStringExtra("temple_name"))
        activity.findViewById<View>(R.id.iv_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun templeListWithoutTempleDataIsEmpty() {
        // Opening the list with Kerala's file must succeed and lay out no rows.
        assertTrue(rows(templesOf("Kerala", "kerala.json"), R.id.rv_temples).isEmpty())
    }

    @Test
    fun templeInfoShowsTheTempleAndItsLocation() {
        val list = templesOf("Tamil Nadu", "tamil_nadu.json")
        rows(list, R.id.rv_temples)[0].performClick()
        val intent = shadowOf(list).nextStartedActivity
        val activity = open(TempleInfoActivity::class.java, intent)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        // Name and address are joined with " , " into one view.
        assertEquals("Meenakshi Amman Temple , Madurai", text(R.id.tv_name_address))
        val fields = mapOf(R.id.tv_desc to "desc", R.id.tv_history to "history", R.id.tv_how_to_reach to "reach", R.id.tv_timing to "timing", R.id.tv_website to "web")
        // Each view must show its extra unchanged, e.g. tv_website shows temple_web.
        for ((view, key) in fields) assertEquals(intent.getStringExtra("temple_$key"), text(view))
        // The god image arrives asynchronously, so threads and the main looper run until a
        // drawable is set.
        waitFor { activity.findViewById<ImageView>(R.id.iv_temple_god).drawable != null }

        activity.findViewById<View>(R.id.btn_location).performClick()
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // The geo URI gives latitude and longitude first, then the search query with spaces as +.
        assertEquals("geo:9.9195,78.1193?q=Meenakshi+Amman+Temple+Madurai", map.dataString)

        // While collapsed the screen lays itself out again on every frame: let frames come 16 ms apart.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val appBar = activity.findViewById<AppBarLayout>(R.id.app_bar)
        // Collapses without animation; the title changes only once the posted layouts run, for
        // which the idle below gives about six 16 ms frames.
        appBar.setExpanded(false, false)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        // Collapsed, the bar shows the name without the address; expanded, the title is cleared to
        // an empty string.
        assertEquals("Meenakshi Amman Temple", activity.supportActionBar!!.title)
        appBar.setExpanded(true, false)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals("", activity.supportActionBar!!.title)
    }
}
