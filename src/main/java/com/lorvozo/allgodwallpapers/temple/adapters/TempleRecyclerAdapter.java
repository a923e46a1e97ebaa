/*
 * Labels each row with getTempleName and hands a tapped row's index to
 * TempleListActivity.templeData, which must read the same list this adapter holds. AdsTest taps
 * row 0 and expects TempleInfoActivity to start.
 */
package com.lorvozo.allgodwallpapers.temple.adapters;

import android.content.Context;

import com.lorvozo.allgodwallpapers.temple.activities.TempleListActivity;
import com.lorvozo.allgodwallpapers.temple.model.TempleModel;

import java.util.List;

/** One row per temple showing its name; tapping a row opens that temple's details. */
public class TempleRecyclerAdapter extends NameRowAdapter<TempleModel> {
    private final TempleListActivity templeListActivity;

    public TempleRecyclerAdapter(Context context, TempleListActivity templeListActivity, List<TempleModel> templeList) {
        super(context, templeList);
        this.templeListActivity = templeListActivity;
    }

    @Override
    String name(TempleModel temple) {
        return temple.getTempleName();
    }

    @Override
    void onRowClick(int position) {
        templeListActivity.templeData(position);
    }
}
