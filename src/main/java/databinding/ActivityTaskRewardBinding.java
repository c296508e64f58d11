/*
 * Holds the views of the reward screen: a back icon, a list and a status view like the task
 * center's, plus the CardView adContainer, all under a ConstraintLayout root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.ui.weiget.StatusPageView;

public final class ActivityTaskRewardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CardView adContainer;
    public final AppCompatImageView ivBack;
    public final RecyclerView rvTaskList;
    public final StatusPageView statusView;

    public ActivityTaskRewardBinding(ConstraintLayout rootView, CardView adContainer, AppCompatImageView ivBack,
            RecyclerView rvTaskList, StatusPageView statusView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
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
