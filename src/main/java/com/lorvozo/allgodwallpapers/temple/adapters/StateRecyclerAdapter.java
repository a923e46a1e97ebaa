/*
 * Labels each row with getState and hands a tapped row's index to StateActivity.templeData. The
 * index means something only in the list this adapter holds, so the activity must look it up in
 * that same list.
 */
package com.lorvozo.allgodwallpapers.temple.adapters;

import android.content.Context;

import com.lorvozo.allgodwallpapers.temple.activities.StateActivity;
import com.lorvozo.allgodwallpapers.temple.model.StateModel;

import java.util.List;

/** One row per state showing its name; tapping a row opens that state's temples. */
public class StateRecyclerAdapter extends NameRowAdapter<StateModel> {
    private final StateActivity stateActivity;

    public StateRecyclerAdapter(Context context, StateActivity stateActivity, List<StateModel> stateList) {
        super(context, stateList);
        this.stateActivity = stateActivity;
    }

    @Override
    String name(StateModel state) {
        return state.getState();
    }

    @Override
    void onRowClick(int position) {
        stateActivity.templeData(position);
    }
}
