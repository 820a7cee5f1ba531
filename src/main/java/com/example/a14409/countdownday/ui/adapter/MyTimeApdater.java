/*
 * A RecyclerView adapter over a caller-supplied list of lap strings, one per item_time row, whose
 * root is used directly as the TextView. addUpdate puts each new lap at index 0 so the newest is
 * on top, and setmStringList replaces the contents of the same list in place.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;

import java.util.List;

/**
 * The stopwatch's laps, newest first.
 */
public class MyTimeApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is stored and then mutated by add and clear, so it must be modifiable, and
     * the caller's reference sees every change.
     */
    private final List<String> mStringList;

    public MyTimeApdater(Context context, List<String> list) {
        this.context = context;
        this.mStringList = list;
    }

    public void addUpdate(String lap) {
        mStringList.add(0, lap);
        // Only the inserted row is announced, so the existing rows shift down without a full
        // rebind.
        notifyItemInserted(0);
    }

    /** Replaces the laps; null clears them. */
    public void setmStringList(List<String> list) {
        mStringList.clear();
        if (list != null) {
            mStringList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract. Nothing is
        // cached, since onBindViewHolder uses itemView itself.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_time, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mStringList.get(position));
    }

    @Override
    public int getItemCount() {
        return mStringList.size();
    }
}
