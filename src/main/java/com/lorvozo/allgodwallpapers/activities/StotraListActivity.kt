/*
 * Shows a list of stotras in a RecyclerView and opens a player screen for the one the user picks.
 * onCreate sets up the toolbar and the list, then builds an adapter over arrayList and observes
 * the view model's stotra data, adding each non-empty result to that list and refreshing the
 * adapter. When the network is available it also loads a banner ad and an interstitial ad and asks
 * the view model to fetch the list, showing a progress dialog that the observer dismisses.
 * openVideoPlayer passes the chosen item's fields to StotraPlayerActivity as extras, and onDestroy
 * releases any ad objects that were created.
 */
package com.lorvozo.allgodwallpapers.activities

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.apps.sfaapp.view.base.BaseActivity
import com.lorvozo.allgodwallpapers.R
import com.lorvozo.allgodwallpapers.adapters.RecyclerStotraAdapter
import com.lorvozo.allgodwallpapers.databinding.ActivityStotraListBinding
import com.lorvozo.allgodwallpapers.model.StotraModel
import com.lorvozo.allgodwallpapers.viewmodel.StotraViewModel
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener

class StotraListActivity:BaseActivity() {

    private lateinit var binding: ActivityStotraListBinding
    private lateinit var stotraViewModel: StotraViewModel
    /**
     * The adapter holds this same list, so the observer adds rows here and then calls
     * notifyDataSetChanged. The list is never cleared, so each emission with data adds to the rows
     * already there: 5 items followed by 3 more gives 8 rows.
     */
    private var arrayList: java.util.ArrayList<StotraModel.Datum> = ArrayList()
    private lateinit var recyclerStotraAdapter: RecyclerStotraAdapter
    private val TAG = StotraListActivity::class.java.simpleName

    //for fb ad
    private var adView: AdView? = null
    private var mInterstitialAd: InterstitialAd? = null

    private fun displayAd() {
        // Create the banner ad view with the placement ID from resources
        adView = AdView(this, "" + resources.getString(R.string.banner_ad_id), AdSize.BANNER_HEIGHT_90)
        // Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

        // Add the ad view to your activity layout
        adContainer.addView(adView)

        // Request an ad
        adView!!.loadAd()
    }

    /**
     * The interstitial is loaded here and shown from its own onAdLoaded callback, so it appears as
     * soon as it is ready, with no separate trigger.
     */
    private fun mInterstitialAd_setup() {
        // Create the interstitial unit with the placement ID from resources
        mInterstitialAd = InterstitialAd(
            this,
            "" + resources.getString(R.string.interstitial_Ad_id_entry)
        )
        // Set listeners for the Interstitial Ad
        val interstitialAdListener: InterstitialAdListener = object : InterstitialAdListener {
            override fun onInterstitialDisplayed(ad: Ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.")
            }

            override fun onInterstitialDismissed(ad: Ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.")
            }

            // A failed load is only logged, and the activity works the same without the ad.
            override fun onError(ad: Ad, adError: AdError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.errorMessage)
            }

            override fun onAdLoaded(ad: Ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!")
                // Show the ad
                mInterstitialAd!!.show()
            }

            override fun onAdClicked(ad: Ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!")
            }

            override fun onLoggingImpression(ad: Ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!")
            }
        }

        mInterstitialAd!!.loadAd(
            mInterstitialAd!!.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStotraListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Ads are created only when there is a connection; otherwise adView and mInterstitialAd
        // stay null, and onDestroy checks for that.
        if (isNetworkAvailable()) {
            mInterstitialAd_setup()
            displayAd()
        }

        // setting toolbar
        setSupportActionBar(binding.toolbar)
        val myText = resources.getString(R.string.stotra)
        val titleSpan = SpannableStringBuilder(myText)
        supportActionBar!!.setTitle(titleSpan)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        binding.toolbar.setNavigationOnClickListener { finish() }

        binding.recyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.recyclerView.setHasFixedSize(true)

        // The view model must exist before getStotraList runs, because that method calls it.
        stotraViewModel =  ViewModelProvider(this).get(StotraViewModel::class.java)

        // With no connection, no request is made and no dialog is shown, so the list stays empty.
        if(isNetworkAvailable()) {
            getStotraList()
        }

        // The activity is passed in so the adapter can call openVideoPlayer when an item is
        // clicked.
        recyclerStotraAdapter = RecyclerStotraAdapter(applicationContext, arrayList,this)
        binding.recyclerView.adapter = recyclerStotraAdapter
        recyclerStotraAdapter.notifyDataSetChanged()

        stotraViewModel.getStotraData()?.observe(this) {
            // A null response or null data adds nothing, but the adapter is still refreshed and
            // the dialog is still dismissed, so the progress indicator is not left open.
            it?.data?.let { stotraData ->
                if(stotraData.isNotEmpty()){
                    arrayList.addAll(stotraData)
                }
            }

            recyclerStotraAdapter.notifyDataSetChanged()
            dismissDialog()
        }


    }

    private fun getStotraList(){
        // The dialog opened here is closed by the observer in onCreate when data arrives.
        showDialog()
       stotraViewModel.getStotra()
    }

    //call this method from adapter on listener click
    fun openVideoPlayer(stotraData: StotraModel.Datum){

        val intent = Intent(this,StotraPlayerActivity::class.java)

        // These key names must match the keys StotraPlayerActivity reads from its extras. Renaming
        // one here without changing that screen leaves that value missing there.
        val bundle = Bundle()
        bundle.putString("songName", stotraData.songName)
        bundle.putString("songPath",stotraData.songPath)
        bundle.putString("songEng",stotraData.songEng)
        bundle.putString("songTelugu",stotraData.songTelugu)
        bundle.putString("songSamskrutam",stotraData.songSamskrutam)

        intent.putExtras(bundle)

        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the ads releases their resources when the screen closes; either ad may be
        // null if there was no connection at creation.
        if (adView != null)  adView?.destroy()
        if (mInterstitialAd != null) mInterstitialAd?.destroy()
    }
}
