/*
 * Shows a two-column grid of rewards backed by a lazily created TaskRewardViewModel. setupViews
 * builds the adapter from the intent's task action, wires the grid and back button, and reports a
 * show event with the caller's page name. observeData binds the loading, error and rewards
 * LiveData to handlers that drive statusView and the adapter, starts loading rewards on the
 * view-model scope, and puts a banner into adContainer. The adapter field is set only in
 * setupViews, so the list handler checks it before use.
 */
package com.bralerix.ui.task.reward;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import coroutine.CoroutineHelper;

import com.ikeyboard.theme.FlamingSkull.R;
import com.bralerix.plugin.track.TrackSpec;
import com.bralerix.ui.weiget.FakeStatusBarView;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RatioFrameLayout;

import util.StatusBarUtils;

import manager.AdHolder;

import java.util.List;

import databinding.ActivityTaskRewardBinding;

import listener.BackClickListener;

import taskreward.LoadRewardsBlock;
import taskreward.TaskRewardAdapter;
import taskreward.TaskRewardViewModel;

public final class TaskRewardActivity extends BindingActivity<ActivityTaskRewardBinding> {
    public static final Companion Companion = new Companion();

    /**
     * Stays null until setupViews runs, because it needs the intent's action; ListHandler skips
     * updates while it is still null.
     */
    public TaskRewardAdapter adapter;
    public final ViewModelLazy viewModel;

    public TaskRewardActivity() {
        // Nothing is created until getValue is first called; the instance is kept in this
        // activity's ViewModelStore.
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TaskRewardViewModel.class),
                new ViewModelStoreProvider(this), new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this));
    }

    @Override
    public final void setupViews() {
        getBinding().rvTaskList.setLayoutManager(new GridLayoutManager(this, 2));

        int action = -1;
        Intent intent = getIntent();
        if (intent != null) {
            // Stays -1 when there is no intent or no "extra_task_action" extra; the adapter
            // receives the value unchanged.
            action = intent.getIntExtra("extra_task_action", -1);
        }
        adapter = new TaskRewardAdapter(action);
        getBinding().rvTaskList.setAdapter(adapter);
        getBinding().ivBack.setOnClickListener(new BackClickListener(this, 4));

        // 埋点
        TaskRewardViewModel model = getViewModel();
        Intent pageIntent = getIntent();
        TrackSpec spec = new TrackSpec();
        String pageName = pageIntent != null ? pageIntent.getStringExtra("page_name") : null;
        // A missing intent or page_name extra becomes "", so the show event never carries a null
        // page name.
        spec.setPageName(pageName == null ? "" : pageName);
        // Sent every time setupViews runs.
        model.reportEvent("show", spec);
    }

    @Override
    public final void observeData() {
        getViewModel().loading.observe(this, new FunctionObserver(new LoadingHandler()));
        getViewModel().error.observe(this, new FunctionObserver(new ErrorHandler()));
        getViewModel().rewards.observe(this, new FunctionObserver(new ListHandler()));

        TaskRewardViewModel model = getViewModel();
        // Unlike the task center, rewards load only here and are not reloaded on resume.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new LoadRewardsBlock(model, null), 3);

        // 加载广告
        AdHolder.instance.showBanner(getBinding().adContainer, this);
    }

    @Override
    public final ActivityTaskRewardBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_task_reward, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int id = R.id.adAnchor;
        if ((RatioFrameLayout) ViewBindings.findChildViewById(view, R.id.adAnchor) != null) {
            id = R.id.adContainer;
            CardView adContainer = ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adContainer != null) {
                id = R.id.fakeStatusBar;
                if ((FakeStatusBarView) ViewBindings.findChildViewById(view, R.id.fakeStatusBar) != null) {
                    id = R.id.ivBack;
                    AppCompatImageView ivBack = ViewBindings.findChildViewById(view,
                            R.id.ivBack);
                    if (ivBack != null) {
                        id = R.id.ivHeader;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivHeader) != null) {
                            id = R.id.rvTaskList;
                            RecyclerView rvTaskList = ViewBindings.findChildViewById(view,
                                    R.id.rvTaskList);
                            if (rvTaskList != null) {
                                id = R.id.statusView;
                                StatusPageView statusView = ViewBindings.findChildViewById(view,
                                        R.id.statusView);
                                if (statusView != null) {
                                    return new ActivityTaskRewardBinding((ConstraintLayout) view, adContainer,
                                            ivBack, rvTaskList, statusView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final TaskRewardViewModel getViewModel() {
        // The first call creates or fetches the view model from the activity's store; this fails
        // if the activity is not yet attached to its application.
        return (TaskRewardViewModel) viewModel.getValue();
    }

    @Override
    public final void initStatusBar() {
        StatusBarUtils.apply(this);
    }

    private final class LoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadingHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean loading) {
            StatusPageView view = getBinding().statusView;
            // A null emission throws here before statusView is touched.
            Intrinsics.checkNotNullExpressionValue(loading, "it");
            view.setLoadingVisible(loading.booleanValue());
            return Unit.INSTANCE;
        }
    }

    private final class ErrorHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean error) {
            StatusPageView view = getBinding().statusView;
            Intrinsics.checkNotNullExpressionValue(error, "it");
            view.setErrorVisible(error.booleanValue());
            // A new retry listener is set on every error update, whether true or false, replacing
            // the previous one.
            getBinding().statusView.setRetryListener(new RetryListener(TaskRewardActivity.this));
            return Unit.INSTANCE;
        }
    }

    private final class ListHandler extends Lambda<Unit> implements Function1<List, Unit> {
        ListHandler() {
            super(1);
        }

        @Override
        public Unit invoke(List data) {
            // Updates that arrive before setupViews has created the adapter are dropped.
            if (adapter != null) {
                adapter.items.clear();
                adapter.items.addAll(data);
                adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
    }

    public static final class Companion {
    }
}
