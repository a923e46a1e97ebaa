/*
 * The mutable holder stays private, and callers get it as read-only LiveData. getStotra reads the
 * whole response on a new background thread, parses it with Gson and posts the result, so
 * observers get it on the main thread.
 */
package com.lorvozo.allgodwallpapers.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lorvozo.allgodwallpapers.R
import com.lorvozo.allgodwallpapers.model.StotraModel
import java.net.URL
import kotlin.concurrent.thread

/**
 * Fetches the stotra list from the stotra server, whose address is the stotra_server_url string.
 */
class StotraViewModel(application: Application) : AndroidViewModel(application) {

    private val stotraData = MutableLiveData<StotraModel?>()

    fun getStotraData(): LiveData<StotraModel?> = stotraData

    /** Requests the list in the background; each response posts one StotraModel, a failed one null. */
    fun getStotra() {
        val url = getApplication<Application>().getString(R.string.stotra_server_url) + "stotras"
        thread {
            // postValue is needed off the main thread. Catching every Exception turns a refused
            // connection and bad JSON alike into null.
            stotraData.postValue(
                try {
                    URL(url).openStream().reader().use { Gson().fromJson(it, StotraModel::class.java) }
                } catch (e: Exception) {
                    null
                }
            )
        }
    }
}
