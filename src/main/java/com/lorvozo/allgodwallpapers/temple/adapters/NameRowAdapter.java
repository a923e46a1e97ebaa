/*
 * A subclass supplies name to read a row's label and onRowClick to act on a tap. This base
 * inflates item_name, binds and counts the rows, and swaps the data. dataChanged replaces the
 * whole list and redraws every row.
 */
package com.lorvozo.allgodwallpapers.temple.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvozo.allgodwallpapers.R;

import java.util.List;

/** Rows that each show one item's name; tapping a row hands its position to onRowClick. */
abstract class NameRowAdapter<T> extends RecyclerView.Adapter<NameRowAdapter.ViewHolder> {
    private final Context context;
    /**
     * Held as passed, never copied, so the caller's later edits show only after a notify;
     * dataChanged reassigns this field.
     */
    private List<T> list;

    NameRowAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    abstract String name(T item);

    abstract void onRowClick(int position);

    public void dataChanged(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_name, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(name(list.get(position)));
        // getAdapterPosition is read at click time, so a row that has moved since binding reports
        // where it is now, not where it was bound.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
