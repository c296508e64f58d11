/*
 * Shows the public items list in item_entry cells and marks the rewards whose action equals the
 * one given at construction. Callers fill items and notify the adapter.
 */
package taskreward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.FlamingSkull.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Cells of the reward grid. A reward earned by the task with the given action is marked.
 */
public final class TaskRewardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<RewardItem> items = new ArrayList<>();
    public final int action;

    public TaskRewardAdapter(int action) {
        this.action = action;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The mark text is the same for every cell, so it is set once per holder, and binding only
        // shows or hides it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false);
        ((TextView) view.findViewById(R.id.tvMark)).setText(R.string.earned);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardItem reward = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(reward.title);
        // Built with action 3, only rewards with action 3 show the mark. Others get GONE, which
        // also resets a reused cell.
        holder.itemView.findViewById(R.id.tvMark).setVisibility(reward.action == action ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
