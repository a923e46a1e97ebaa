/*
 * Gson fills these nullable vars by key name from the server's JSON, so any field whose key is
 * missing stays null.
 */
package com.lorvozo.allgodwallpapers.model

/**
 * The stotra server's catalogue: one Datum a stotra, with its audio URL and its text in English
 * letters, Telugu script and Devanagari (Samskrutam).
 */
class StotraModel {
    var data: List<Datum>? = null

    class Datum {
        var songName: String? = null
        var songPath: String? = null
        var songEng: String? = null
        var songTelugu: String? = null
        var songSamskrutam: String? = null
    }
}
