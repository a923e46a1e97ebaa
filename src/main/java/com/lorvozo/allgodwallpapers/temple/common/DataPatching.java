/*
 * Both loaders go through read and pass a TypeToken subclass. Its type keeps the element class
 * that erasure would drop, so Gson builds StateModel or TempleModel objects instead of maps. Every
 * path is joined to the temple/ folder and decoded as UTF-8.
 */
package com.lorvozo.allgodwallpapers.temple.common;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvozo.allgodwallpapers.temple.model.StateModel;
import com.lorvozo.allgodwallpapers.temple.model.TempleModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the temple guide that ships with the app: assets/temple/states.json lists the states, and
 * each state's temple value names the file in assets/temple that lists its temples.
 */
public class DataPatching {
    private static final String TAG = DataPatching.class.getSimpleName();
    private static final String FOLDER = "temple/";

    public static List<StateModel> loadState(Context context) {
        return read(context, "states.json", new TypeToken<List<StateModel>>() {
        }.getType());
    }

    /**
     * templeData is a file name under temple/, for example andhra_pradesh.json as the tests pass
     * it.
     */
    public static List<TempleModel> loadTemple(Context context, String templeData) {
        return read(context, templeData, new TypeToken<List<TempleModel>>() {
        }.getType());
    }

    /** The list in the named file, or an empty list when there is no such file. */
    private static <T> List<T> read(Context context, String fileName, Type type) {
        // try-with-resources closes the reader, and the asset stream under it, whether parsing
        // returns or throws.
        try (Reader reader = new InputStreamReader(context.getAssets().open(FOLDER + fileName), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // Only IOException, such as a missing file, is caught; a Gson parse error is unchecked
            // and reaches the caller.
            Log.e(TAG, "No temple data in " + fileName, e);
            return new ArrayList<>();
        }
    }
}
