/*
 * Holds the views of the task center screen: the back icon, the task list and the status view,
 * under a ConstraintLayout root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class ActivityTaskCenterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvTaskList;
    public final StatusPageView statusView;

    public ActivityTaskCenterBinding(ConstraintLayout rootView, AppCompatImageView ivBack, RecyclerView rvTaskList,
            StatusPageView statusView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.rvTaskList = rvTaskList;
        this.statusView = statusView;
    }

    @Override
    public ConstraintLayout getRoot() {
        // BindingActivity passes this root to setContentView, which makes it the screen's content.
        return rootView;
    }
}
