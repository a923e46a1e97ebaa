/*
 * Streams a stotra's audio from a URL passed in the launching intent while showing its text, which
 * a spinner switches among three text extras. onCreate reads the extras, sets up the toolbar and,
 * only when the network is available, loads a banner and an interstitial ad and prepares the
 * MediaPlayer asynchronously. Once prepared, playback starts through togglePlayPause, and a
 * Handler re-posts a runnable every second to move the seek bar and elapsed-time label while audio
 * plays. Back and toolbar navigation stop the player and clear pending callbacks; onDestroy
 * releases the player and both ads.
 */
package com.lorvozo.allgodwallpapers.activities

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.apps.sfaapp.view.base.BaseActivity
import com.lorvozo.allgodwallpapers.R
import com.lorvozo.allgodwallpapers.databinding.ActivityStotraPlayerBinding
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import java.io.IOException

class StotraPlayerActivity : BaseActivity(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: ActivityStotraPlayerBinding
    private var adView: AdView? = null
    /**
     * Holds the text currently shown in tvContent; onItemSelected reassigns it when the spinner
     * changes.
     */
    lateinit var textContent: String
    lateinit var audioUrl: String
    private val TAG = StotraPlayerActivity::class.java.simpleName
    private var mInterstitialAd: InterstitialAd? = null
    /**
     * One player serves the whole activity: it is reset and re-prepared after each completion and
     * released only in onDestroy.
     */
    var mMediaPlayer = MediaPlayer()
    var handler = Handler()
    /**
     * Each run refreshes the seek bar, and updateSeekBar re-posts this same runnable one second
     * later only while audio is playing, so the loop ends by itself after a pause or completion.
     */
    private val runnable: Runnable = Runnable {
        updateSeekBar()
        val currentDuration = mMediaPlayer.currentPosition.toLong()
        binding.tvCurrentTime.text = milliSecondsToTimer(currentDuration)
    }

    // ads

    private fun displayAd() {
        adView = AdView(
            this, "" + resources.getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_50
        )
        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView!!.loadAd()
    }

    /**
     * The listener shows the interstitial as soon as it loads, so on a connected start it appears
     * over the player; load errors are only logged.
     */
    private fun mInterstitialAdSetup() {
        mInterstitialAd = InterstitialAd(
            this,
            resources.getString(R.string.interstitial_Ad_id_entry)
        )
        val interstitialLoadConfig =
            mInterstitialAd!!.buildLoadAdConfig().withAdListener(object : InterstitialAdListener {
                override fun onInterstitialDisplayed(ad: Ad) {
                    Log.e(TAG, "Interstitial ad displayed.")
                }

                override fun onInterstitialDismissed(ad: Ad) {
                    Log.e(TAG, "Interstitial ad dismissed.")
                }

                override fun onError(ad: Ad, adError: AdError) {
                    Log.e(
                        TAG,
                        "Interstitial ad failed to load: " + adError.errorMessage
                    )
                }

                override fun onAdLoaded(ad: Ad) {
                    Log.d(
                        TAG,
                        "Interstitial ad is loaded and ready to be displayed!"
                    )
                    mInterstitialAd!!.show()
                }

                override fun onAdClicked(ad: Ad) {
                    Log.d(TAG, "Interstitial ad clicked!")
                }

                override fun onLoggingImpression(ad: Ad) {
                    Log.d(TAG, "Interstitial ad impression logged!")
                }
            }).build()
        mInterstitialAd!!.loadAd(interstitialLoadConfig)
    }

    /**
     * Hours appear only when above zero, minutes are not padded and seconds are padded to two
     * digits: 65,000 ms gives "1:05", and 3,725,000 ms gives hours 1, remainder 125,000, minutes
     * 2, seconds 5, so "1:2:05".
     */
    private fun milliSecondsToTimer(milliseconds: Long): String {
        var finalTimerString = ""
        val secondsString: String
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = (milliseconds % (1000 * 60 * 60)).toInt() / (1000 * 60)
        val seconds = (milliseconds % (1000 * 60 * 60) % (1000 * 60) / 1000).toInt()
        // Add hours if there
        if (hours > 0) {
            finalTimerString = "$hours:"
        }
        // Prepending 0 to seconds if it is one digit
        secondsString = if (seconds < 10) {
            "0$seconds"
        } else {
            "" + seconds
        }
        finalTimerString = "$finalTimerString$minutes:$secondsString"
        // return timer string
        return finalTimerString
    }

    /**
     * The player must be idle (new or just reset) for setDataSource to succeed; the loading dialog
     * stays up until the prepared callback or an IOException dismisses it.
     */
    private fun prepareMediaPlayer() {
        showDialog()
        try {
            mMediaPlayer.setDataSource(audioUrl)
            mMediaPlayer.prepareAsync()
        } catch (e: IOException) {
            e.printStackTrace()
            dismissDialog()
        }
        // Sets the total-duration label, then togglePlayPause starts playback because the player
        // is not yet playing.
        mMediaPlayer.setOnPreparedListener {
            binding.tvDuration.text =
                milliSecondsToTimer(
                    mMediaPlayer
                        .duration.toLong()
                )
            dismissDialog()
            togglePlayPause()
        }
        // When the song finishes, reset the play button
        mMediaPlayer.setOnCompletionListener {
            binding.btnPlayPause.setImageResource(R.drawable.ic_play1)
        }
        // Buffering percent is 0 to 100, matching the seek bar's max of 100.
        mMediaPlayer.setOnBufferingUpdateListener { mp, percent ->
            binding.seekBar.secondaryProgress = percent
        }

    }

    /**
     * Pausing removes the runnable so the seek bar stops updating; starting calls updateSeekBar to
     * restart the one-second loop.
     */
    private fun togglePlayPause() {
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.pause()
            handler.removeCallbacks(runnable)
            binding.btnPlayPause.setImageResource(R.drawable.ic_play1)
        } else {
            mMediaPlayer.start()
            binding.btnPlayPause.setImageResource(R.drawable.ic_pause1)
            updateSeekBar()
        }
    }

    private fun updateSeekBar() {
        if (mMediaPlayer.isPlaying) {
            // Progress is a percentage of the track: 30,000 ms played of 120,000 ms gives 25.
            binding.seekBar.progress =
                (mMediaPlayer.currentPosition.toFloat() / mMediaPlayer.duration * 100).toInt()
            handler.postDelayed(runnable, 1000)
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        mMediaPlayer.stop()
        handler.removeCallbacks(runnable)
        // Passing null removes every callback and message on this handler, not only the runnable.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStotraPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Check Network availability
        if (isNetworkAvailable()) {
            mInterstitialAdSetup()
            displayAd()
        }

        // The activity requires extras; a missing string becomes the text "null" through toString
        // rather than throwing.
        val bundle = intent.extras!!
        textContent = bundle.getString("songSamskrutam").toString()
        audioUrl = bundle.getString("songPath").toString()

        setSupportActionBar(binding.toolbar)
        val span1 = SpannableStringBuilder(bundle.getString("songName").toString())
        supportActionBar!!.title = span1
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener {
            mMediaPlayer.stop()
            handler.removeCallbacks(runnable)
            handler.removeCallbacksAndMessages(null)
            finish()
        }
        binding.tvContent.text = textContent
        // Position 0 corresponds to the songSamskrutam text already loaded just above.
        binding.spinner.setSelection(0)
        binding.spinner.onItemSelectedListener = this
        binding.seekBar.max = 100
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        // Without a network the player is never given a data source here.
        if (isNetworkAvailable()) {
            prepareMediaPlayer()
        }

        binding.btnPlayPause.setOnClickListener { togglePlayPause() }

        // After a track ends, labels and progress return to the start, reset puts the player back
        // to idle, and prepareMediaPlayer loads the same URL, whose prepared callback starts it
        // playing again.
        mMediaPlayer.setOnCompletionListener {
            binding.seekBar.progress = 0
            binding.tvCurrentTime.text =
                resources.getString(R.string.zero_start).toString() + ""
            binding.tvDuration.text =
                resources.getString(R.string.zero_start).toString() + ""
            mMediaPlayer.reset()
            prepareMediaPlayer()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stop seek bar updates before the player is released
        handler.removeCallbacksAndMessages(null)
        // Stop is called only while playing; release runs in every case and frees the player's
        // native resources.
        if (mMediaPlayer.isPlaying) {
            mMediaPlayer.stop()
        }
        mMediaPlayer.release()

        adView?.destroy()
        mInterstitialAd?.destroy()
    }

    /**
     * Positions 0, 1 and 2 load the songSamskrutam, songEng and songTelugu extras respectively;
     * any other position leaves the text unchanged.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            val bundle = intent.extras!!
            textContent = bundle.getString("songSamskrutam").toString()
            binding.tvContent.text = textContent
        }
        if (position == 1) {
            val bundle = intent.extras!!
            textContent = bundle.getString("songEng").toString()
            binding.tvContent.text = textContent
        }
        if (position == 2) {
            val bundle = intent.extras!!
            textContent = bundle.getString("songTelugu").toString()
            binding.tvContent.text = textContent
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
