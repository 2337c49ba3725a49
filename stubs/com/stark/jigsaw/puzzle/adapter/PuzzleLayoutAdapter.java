/* Stand-in for the maker's collage library: a list of layout previews; the item layout's root is a PuzzleView that draws the empty cells. */
package com.stark.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.jigsaw.puzzle.PuzzleLayout;
import com.stark.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(PuzzleLayout puzzleLayout);
    }

    private final int mItemLayoutRes;
    private final List<PuzzleLayout> mLayouts = new ArrayList<>();
    private OnItemClickListener mListener;

    public PuzzleLayoutAdapter(int itemLayoutRes) {
        mItemLayoutRes = itemLayoutRes;
    }

    public void setListDatas(List<PuzzleLayout> layouts) {
        mLayouts.clear();
        mLayouts.addAll(layouts);
        notifyDataSetChanged();
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PuzzleLayout layout = mLayouts.get(position);
        ((PuzzleView) holder.itemView).setPuzzleLayout(layout);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) mListener.onItemClick(layout);
        });
    }

    @Override
    public int getItemCount() {
        return mLayouts.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
