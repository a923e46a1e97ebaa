/*
 * The list tests run against a local stub server, with no server, and offline, and check the wait
 * dialog, the rows and the intent a tapped row starts. The player tests register a 65-second
 * source and check the title, the script spinner, the play and pause icon, the clock and the
 * restart after completion. Network results arrive on a background thread, so those tests wait on
 * a condition instead of idling the looper once.
 */
package com.lorvozo.allgodwallpapers

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.lorvozo.allgodwallpapers.activities.StotraListActivity
import com.lorvozo.allgodwallpapers.activities.StotraPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StotraTest {

    private fun openList() = Robolectric.buildActivity(StotraListActivity::class.java).setup().get()

    /**
     * Only attached children are read, so only laid-out rows count, and each row view itself must
     * be the TextView.
     */
    private fun names(activity: StotraListActivity) = activity.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
        (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    /** Starts stubs/StotraServer.java on the port that stotra_server_url names. */
    private fun startServer(): Process {
        // Runs the stub in single-file source mode with the tests' own JDK, so no separate build
        // step is needed.
        val java = File(System.getProperty("java.home"), "bin/java").path
        val server = ProcessBuilder(java, "stubs/StotraServer.java").redirectErrorStream(true).start()
        // Reading the first line blocks until the stub reports its port; any other first line
        // fails the test at once.
        assertEquals("Stotra server on port 8642", server.inputStream.bufferedReader().readLine())
        return server
    }

    @Test
    fun listShowsTheServersStotrasAndOpensTheTappedOne() {
        val server = startServer()
        try {
            val activity = openList()
            val dialog = ShadowDialog.getLatestDialog() // shown while the request runs
            // Three rows mean the response was parsed and bound; only then are the names and the
            // dialog checked.
            waitFor { names(activity).size == 3 }
            assertEquals(listOf("Ganesha Shloka", "Gayatri Mantra", "Mahamrityunjaya Mantra"), names(activity))
            assertFalse(dialog.isShowing)

            // Row 1 is Gayatri Mantra in the list above, so every extra checked below must belong
            // to that stotra.
            activity.findViewById<RecyclerView>(R.id.recycler_view).getChildAt(1).performClick()
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(StotraPlayerActivity::class.java.name, intent.component!!.className)
            assertEquals("Gayatri Mantra", intent.getStringExtra("songName"))
            assertEquals("http://localhost:8642/audio/gayatri.wav", intent.getStringExtra("songPath"))
            assertTrue(intent.getStringExtra("songSamskrutam")!!.startsWith("ॐ भूर्भुवः"))
            assertTrue(intent.getStringExtra("songTelugu")!!.startsWith("ఓం భూర్భువః"))
            assertTrue(intent.getStringExtra("songEng")!!.startsWith("Om Bhur Bhuvah"))

            // The navigation button has no id, so it is found as the toolbar's first ImageButton
            // child.
            val back = activity.findViewById<Toolbar>(R.id.toolbar).let { bar -> (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton } }
            back.performClick()
            assertTrue(activity.isFinishing)
        } finally {
            // Calling waitFor after destroy makes sure the stub has exited before the next test
            // needs the port.
            server.destroy()
            server.waitFor()
        }
    }

    @Test
    fun aFailedRequestStillClosesTheDialog() {
        val activity = openList()
        val dialog = ShadowDialog.getLatestDialog()
        // No stub runs here, so the request fails; the dialog must still close, with no rows
        // shown.
        waitFor { !dialog.isShowing }
        assertTrue(names(activity).isEmpty())
    }

    @Test
    fun offlineTheListAsksNothing() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes ConnectionChecker report offline, so the list must show no
        // dialog at all.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val activity = openList()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(names(activity).isEmpty())
    }

    /**
     * Media info is keyed by this exact data source, so registering and playing must use the same
     * string.
     */
    private val songPath = "http://localhost:8642/audio/ganesha.wav"

    private fun openPlayer(): StotraPlayerActivity {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(songPath), ShadowMediaPlayer.MediaInfo(65000, 0))
        val intent = Intent(RuntimeEnvironment.getApplication(), StotraPlayerActivity::class.java)
            .putExtra("songName", "Ganesha Shloka").putExtra("songPath", songPath)
            .putExtra("songEng", "Vakratunda").putExtra("songTelugu", "వక్రతుండ").putExtra("songSamskrutam", "वक्रतुण्ड")
        return Robolectric.buildActivity(StotraPlayerActivity::class.java, intent).setup().get()
    }

    @Test
    fun playerShowsTheTitleAndTheChosenScript() {
        val activity = openPlayer()
        val content = activity.findViewById<TextView>(R.id.tv_content)
        // The title comes from songName, and spinner position 0 shows songSamskrutam first.
        assertEquals("Ganesha Shloka", activity.supportActionBar!!.title.toString())
        assertEquals("वक्रतुण्ड", content.text.toString())
        val spinner = activity.findViewById<Spinner>(R.id.spinner)
        // Position 1 shows songEng, 2 shows songTelugu and 0 shows songSamskrutam again; idling
        // lets the selection callback run.
        for ((position, text) in listOf(1 to "Vakratunda", 2 to "వక్రతుండ", 0 to "वक्रतुण्ड")) {
            spinner.setSelection(position)
            shadowOf(getMainLooper()).idle()
            assertEquals(text, content.text.toString())
        }
    }

    @Test
    fun playerPlaysPausesTicksAndStartsOverWhenDone() {
        val activity = openPlayer()
        val player = activity.mMediaPlayer
        val button = activity.findViewById<ImageButton>(R.id.btn_play_pause)
        fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()
        fun icon() = shadowOf(button.drawable).createdFromResId
        // Idling lets preparation finish, after which playback must start by itself and the pause
        // icon must show.
        shadowOf(getMainLooper()).idle()
        assertEquals("1:05", text(R.id.tv_duration))
        assertTrue(player.isPlaying)
        assertEquals(R.drawable.ic_pause1, icon())

        // Thirteen seconds of looper time move the shadow clock to 0:13, and progress becomes
        // 13000 * 100 / 65000 = 20.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(13))
        assertEquals("0:13", text(R.id.tv_current_time))
        assertEquals(20, activity.findViewById<SeekBar>(R.id.seek_bar).progress) // 13 s of 65 s
        button.performClick()
        assertFalse(player.isPlaying)
        assertEquals(R.drawable.ic_play1, icon())
        // While paused, five more seconds must leave the label at 0:13.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals("0:13", text(R.id.tv_current_time))
        button.performClick()
        assertTrue(player.isPlaying)

        // Completion must zero both labels and the bar at once. After idling, the same source is
        // set again, 1:05 is read anew and playback resumes.
        shadowOf(player).invokeCompletionListener()
        assertEquals("0:00", text(R.id.tv_current_time))
        assertEquals("0:00", text(R.id.tv_duration))
        assertEquals(0, activity.findViewById<SeekBar>(R.id.seek_bar).progress)
        shadowOf(getMainLooper()).idle()
        assertEquals(DataSource.toDataSource(songPath), shadowOf(player).dataSource)
        assertEquals("1:05", text(R.id.tv_duration))
        assertTrue(player.isPlaying)
    }
}
