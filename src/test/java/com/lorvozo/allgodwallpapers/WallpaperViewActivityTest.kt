/*
 * Robolectric tests of the wallpaper viewer's save, share, WhatsApp, set-wallpaper and paging
 * buttons. Before each test, setUp registers the MediaStoreProvider stub under the media
 * authority, so saves land in its in-memory table, which savedImages reads back. A test opens the
 * viewer at a position, grants storage unless it checks the permission request, clicks a button,
 * and checks the toast, the saved rows or the started intent. nextStartedActivity is read in
 * order, since each read takes that intent off the queue.
 */
package com.lorvozo.allgodwallpapers

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.WallpaperManager
import android.app.WallpaperManager.FLAG_LOCK
import android.app.WallpaperManager.FLAG_SYSTEM
import android.content.ContentUris
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.graphics.drawable.ColorDrawable
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.provider.Settings
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import android.content.Intent
import android.provider.MediaStore
import android.widget.ImageView
import com.squareup.picasso.PicassoProvider
import mediastore.MediaStoreProvider
import org.junit.Before
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWallpaperManager
import com.lorvozo.allgodwallpapers.base.Wallpapers
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.lorvozo.allgodwallpapers.activities.WallpaperViewActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Build
import android.os.Environment
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WallpaperViewActivityTest {

    /**
     * The position goes in the extra selectedFramePosition and picks the page first shown: open(3)
     * shows Wallpapers.DRAWABLES[3].
     */
    private fun open(position: Int): WallpaperViewActivity = Robolectric.buildActivity(
        WallpaperViewActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WallpaperViewActivity::class.java).putExtra("selectedFramePosition", position)
    ).setup().get()

    /** Robolectric draws no frames: runs the pager's scroll animation as the frames would. */
    private fun tap(button: View, pager: ViewPager) {
        button.performClick()
        // Fifty 16 ms steps give 800 ms of frames; each computeScroll moves the pager on by its
        // scroller, so the scroll has ended before the test reads the page.
        repeat(50) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16))
            pager.computeScroll()
        }
    }

    private fun shownWallpaper(pager: ViewPager): Int {
        // The shown page is the child whose left edge equals scrollX: with pages w wide, page 3
        // sits at 3w when scrollX is 3w. If a scroll stopped between pages, no child matches and
        // first throws.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.left == pager.scrollX }
        return shadowOf(page.findViewById<ImageView>(R.id.wall_img).drawable).createdFromResId
    }

    private fun savedImages(): List<String> {
        val cursor = RuntimeEnvironment.getApplication().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null
        )!!
        // Columns 1 and 2 are relative_path and display_name, joined with a slash; the sequence
        // ends at the first null, when moveToNext finds no further row.
        return generateSequence { if (cursor.moveToNext()) cursor.getString(1) + "/" + cursor.getString(2) else null }.toList()
    }

    private fun grantStorage() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)

    /** The intent that the last started chooser offers. */
    private fun chosen(activity: WallpaperViewActivity): Intent {
        val chooser = shadowOf(activity).nextStartedActivity
        // The chooser must be the next started intent; the target is the intent wrapped in its
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    private fun clickYes() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs whatever the button posted before the test goes on.
        shadowOf(getMainLooper()).idle()
    }

    @Before
    fun setUp() {
        // Robolectric gives each test a fresh application, so both providers are registered again
        // every time; MediaStore.AUTHORITY makes MediaStore URIs reach the stub.
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
    }

    @Test
    fun savesTheShownWallpaperOnce() {
        grantStorage()
        val activity = open(2)
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast())
        // The second click must not store a second copy: one row, Image2.jpg for position 2.
        activity.findViewById<View>(R.id.btn_save).performClick()
        assertEquals(listOf("Pictures/Wallpapers and Stotras/Image2.jpg"), savedImages())
        // Row 1 is the first row inserted into the fresh table; FF D8 is the start-of-image marker
        // every JPEG begins with.
        val jpeg = activity.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1))!!.readBytes()
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), jpeg.take(2))
    }

    @Test
    fun saveBeforeAndroidQSaysWhetherTheFileWasWritten() {
        grantStorage()
        val activity = open(2)
        val folder = File(Environment.getExternalStorageDirectory(), "Wallpapers and Stotras")
        folder.writeText("") // a file where the folder should be, so the folder can't be made
        val sdk = Build.VERSION.SDK_INT
        // Forcing SDK_INT to P takes the save path that writes into external storage directly; the
        // finally block restores the real level even when an assertion throws.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.P)
        try {
            activity.findViewById<View>(R.id.btn_save).performClick()
            assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast())
            // With the blocking file gone, the next save can make the folder and writes
            // Image-2.jpg, a different name from the media store's Image2.jpg.
            folder.delete()
            activity.findViewById<View>(R.id.btn_save).performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        assertEquals("Image Saved Successfully", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), File(folder, "Image-2.jpg").readBytes().take(2))
    }

    @Test
    fun saveAsksForStoragePermissionsFirst() {
        val activity = open(1)
        activity.findViewById<View>(R.id.btn_save).performClick()
        // Taken off the queue so the settings intent checked below is the next one.
        shadowOf(activity).nextStartedActivity // the system's permission screen
        val request = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE), request.requestedPermissions)
        // Denying both saves nothing and leaves a dialog whose positive button opens this app's
        // details page in Settings.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertTrue(savedImages().isEmpty())
        clickYes()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
        // Granting both for the same request code then saves the image for position 1.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertEquals(listOf("Pictures/Wallpapers and Stotras/Image1.jpg"), savedImages())
    }

    @Test
    fun sharesTheShownWallpaper() {
        grantStorage()
        val activity = open(4)
        activity.findViewById<View>(R.id.btn_share).performClick()
        val send = chosen(activity)
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.packageName))
        val image = activity.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes()
        assertTrue(image.isNotEmpty())
    }

    @Test
    fun whatsAppGoesToTheInstalledApp() {
        grantStorage()
        val activity = open(0)
        fun shareTo(): String? {
            activity.findViewById<View>(R.id.btn_whatsapp).performClick()
            clickYes()
            return chosen(activity).`package`
        }
        // With no com.whatsapp installed, the share goes to com.whatsapp.w4b; once com.whatsapp is
        // installed, with an icon, it goes there.
        assertEquals("com.whatsapp.w4b", shareTo())
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        shadowOf(activity.packageManager).setApplicationIcon("com.whatsapp", ColorDrawable())
        assertEquals("com.whatsapp", shareTo())
    }

    @Test
    fun setsTheShownWallpaperOnEachScreen() {
        val activity = open(1)
        val manager = shadowOf(WallpaperManager.getInstance(activity))
        val options = mapOf( // whether the home and the lock screen get the wallpaper
            R.id.menu_set_home_screen to listOf(true, false), R.id.menu_set_lock_screen to listOf(false, true), R.id.menu_set_both to listOf(true, true)
        )
        for ((option, screens) in options) {
            // Clears the bitmaps the previous option set, so each option is judged on its own.
            ShadowWallpaperManager.reset()
            activity.findViewById<View>(R.id.btn_set_wallpaper).performClick()
            // The popup can appear after the click returns, so the test polls for it before
            // reading its list.
            waitFor { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.isShowing == true }
            val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ListView
            menu.performItemClick(null, 0, 0)
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<ViewGroup>(option).getChildAt(0).performClick() // the ripple hands clicks to its child
            // A screen counts as set when it holds a bitmap 160 pixels high; no bitmap gives null
            // and so false, e.g. the lock-screen option gives [false, true].
            assertEquals(screens, listOf(FLAG_SYSTEM, FLAG_LOCK).map { manager.getBitmap(it)?.height == 160 })
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
            assertFalse(dialog.isShowing)
            assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun pagesStepAndEndButtonsHide() {
        val activity = open(3)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager)
        val previous = activity.findViewById<View>(R.id.btn_previous)
        val next = activity.findViewById<View>(R.id.btn_next)
        assertEquals(Wallpapers.DRAWABLES[3], shownWallpaper(pager))
        tap(next, pager)
        assertEquals(4, pager.currentItem)
        // One tap from page 3 reaches 4, where next is gone; four taps back reach 0, where
        // previous is gone and next shows again.
        assertEquals(View.GONE, next.visibility)
        repeat(4) { tap(previous, pager) }
        assertEquals(0, pager.currentItem)
        assertEquals(View.VISIBLE, next.visibility)
        assertEquals(View.GONE, previous.visibility)
    }
}
