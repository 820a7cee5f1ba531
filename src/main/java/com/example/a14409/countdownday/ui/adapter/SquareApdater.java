/*
 * Lists ShareInfo posts with their content, their yyyy-MM-dd HH:mm creation time and a like view
 * showing the count. The like view's selected state reflects getIsLike. Listeners are attached
 * once per holder in onCreateViewHolder: a tap on the whole row goes to OnClick and a tap on the
 * like view goes to OnLike, each with the holder's current adapter position. setData swaps the
 * list reference and redraws every row.
 */
package com.example.a14409.countdownday.ui.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.a14409.countdownday.R;
import com.example.a14409.countdownday.entity.square.ShareInfo;

import java.util.List;

/**
 * The square's posts with their like count and state; a row goes to OnClick, its like button to OnLike.
 */
public class SquareApdater extends RecyclerView.Adapter<SquareApdater.Holder> {
    /**
     * The callback supplied by the owner. Both methods get a position into the list last given to
     * this adapter.
     */
    public interface OnClick {
        void OnClick(int pos);

        void OnLike(int pos);
    }

    private final Context context;
    /**
     * Not final because setData replaces it. It must never be null, since getItemCount reads its
     * size.
     */
    private List<ShareInfo> shareInfos;
    private final OnClick onClick;

    public SquareApdater(Context context, List<ShareInfo> shareInfos, OnClick onClick) {
        this.context = context;
        this.shareInfos = shareInfos;
        this.onClick = onClick;
    }

    public void setData(List<ShareInfo> shareInfos) {
        this.shareInfos = shareInfos;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        Holder holder = new Holder(LayoutInflater.from(context).inflate(R.layout.item_square, parent, false));
        // The holder is captured, not a bind-time position, so the index is read at click time and
        // stays right after rows are inserted or removed.
        holder.itemView.setOnClickListener(v -> onClick.OnClick(holder.getAdapterPosition()));
        holder.like.setOnClickListener(v -> onClick.OnLike(holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ShareInfo info = shareInfos.get(position);
        holder.content.setText(info.getContent());
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", info.getCreateTime()));
        holder.like.setText(String.valueOf(info.getLikeCount()));
        // Both the text and the selected state are set on every bind, so a recycled view never
        // keeps the previous post's like look.
        holder.like.setSelected(info.getIsLike());
    }

    @Override
    public int getItemCount() {
        return shareInfos.size();
    }

    /**
     * Caches the three row views so that onBindViewHolder needs no findViewById.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView content;
        final TextView time;
        final TextView like;

        Holder(View view) {
            super(view);
            content = view.findViewById(R.id.tv_content);
            time = view.findViewById(R.id.tv_time);
            like = view.findViewById(R.id.tv_like);
        }
    }
}
