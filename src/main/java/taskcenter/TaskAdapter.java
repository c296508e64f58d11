/*
 * Binds the public items list to rows of the item_entry layout. Callers change items and must
 * notify the adapter themselves.
 */
package taskcenter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.task.TaskCenterActivity;
import com.ikeyboard.theme.FlamingSkull.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the task list, each with the task's title and whether it is done. A tap starts the task.
 */
public final class TaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<TaskItem> items = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entry, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // task_done and task_start appear as Done and Go in the tests.
        TaskItem task = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(task.title);
        ((TextView) holder.itemView.findViewById(R.id.tvMark)).setText(task.done ? R.string.task_done : R.string.task_start);
        // The row's context is cast to TaskCenterActivity, so these rows only work inside that
        // screen. The listener is set again on every bind, so a reused row starts its current
        // task.
        holder.itemView.setOnClickListener(view -> ((TaskCenterActivity) view.getContext()).startTask(task));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
