/*
 * Shows filter entries as icon-and-name tiles where only one can be selected. selectedPos holds
 * the chosen filter's own pos value, not a list index, and each bind compares a bean's pos with it
 * to set the background state and the check icon. A tap on another tile updates selectedPos,
 * redraws the whole list, then notifies the listener if one is set.
 */
package app.media.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.stark.imgedit.model.FuncBean;

import java.util.List;

import ysm.tmscgg.kgwpg.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * The list is kept by reference, so the caller's list is what gets shown; a null list gives
     * zero items.
     */
    public List<FuncBean> items;

    /**
     * Starts at 0 as the int default, so before any tap the bean whose pos is 0 shows as selected.
     */
    public int selectedPos;

    public FilterSelectListener listener;

    public FilterAdapter(List<FuncBean> data) {
        this.items = data;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        FuncBean bean = items.get(position);
        holder.bean = bean;
        holder.name.setText(bean.getName());
        Glide.with(holder.icon.getContext()).load(bean.getIcon()).into(holder.icon);

        if (selectedPos == bean.getPos()) {
            holder.bg.setSelected(true);
            holder.selIcon.setVisibility(View.VISIBLE);
        } else {
            holder.bg.setSelected(false);
            holder.selIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FuncBean bean;
        public ImageView icon;
        public ImageView selIcon;
        public TextView name;
        public FrameLayout bg;

        public FilterViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.filter_icon);
            name = view.findViewById(R.id.filter_name);
            bg = view.findViewById(R.id.filter_bg);
            selIcon = view.findViewById(R.id.ivSel);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Tapping the tile that is already selected returns early, so the listener is not
            // called again for the same filter.
            if (selectedPos == bean.getPos()) {
                return;
            }
            selectedPos = bean.getPos();
            notifyDataSetChanged();

            if (listener != null) {
                listener.selectFilter(bean.getPos());
            }
        }
    }


    public interface FilterSelectListener {
        /**
         * Called with the position of the picked filter; position 0 stands for the original image.
         */
        void selectFilter(int filterPos);
    }
}
