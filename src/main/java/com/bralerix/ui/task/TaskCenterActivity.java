/*
 * Shows a list of tasks in a RecyclerView backed by a TaskCenterViewModel created lazily in this
 * activity's ViewModelStore. setupViews wires the list, back button and optional page tracking,
 * then handles the launch intent in a coroutine on the view-model scope. observeData binds the
 * loading and tasks LiveData to handlers that drive statusView and the adapter, starts a task
 * load, and either loads the user's tasks or begins a login. Each onResume starts another load,
 * and startTask runs a task's work on the same scope.
 */
package com.bralerix.ui.task;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import base.BindingActivity;

import coroutine.CoroutineHelper;

import com.ikeyboard.theme.FlamingSkull.R;
import com.bralerix.ui.weiget.FakeStatusBarView;
import com.bralerix.ui.weiget.StatusPageView;

import manager.PageTracker;
import manager.UserManager;

import java.util.List;

import databinding.ActivityTaskCenterBinding;

import taskcenter.HandleIntentBlock;
import taskcenter.LoadTasksBlock;
import taskcenter.LoginCallback;
import taskcenter.StartTaskBlock;
import taskcenter.TaskAdapter;
import taskcenter.TaskCenterViewModel;
import taskcenter.TaskItem;

import common.AppSettings;

import util.StatusBarUtils;

import login.LoginHelper;

import listener.BackClickListener;

public final class TaskCenterActivity extends BindingActivity<ActivityTaskCenterBinding> {
    /**
     * Reached from callers as TaskCenterActivity.Companion.newIntent.
     */
    public static final Companion Companion = new Companion();

    /**
     * Nothing is created until getValue is first called; later calls return the instance cached in
     * this activity's ViewModelStore.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created once with the activity; ListHandler refills this one instance instead of replacing
     * it.
     */
    public final TaskAdapter adapter = new TaskAdapter();
    public final ActivityResultLauncher<Intent> launcher;

    public TaskCenterActivity() {
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(TaskCenterViewModel.class),
                new ViewModelStoreProvider(this), new DefaultFactoryProvider(this),
                new CreationExtrasProvider(this));

        // Registration happens in the constructor because AndroidX requires it before the activity
        // is started; results go to LauncherResultCallback.
        launcher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), LauncherResultCallback.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(launcher,
                "registerForActivityResul\u2026eyboard()\n        }\n    }");
    }

    @Override
    public final void setupViews() {
        getBinding().rvTaskList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvTaskList.setAdapter(adapter);
        getBinding().ivBack.setOnClickListener(new BackClickListener(this, 4));

        // Page tracking happens only when AppSettings reports a new user.
        if (AppSettings.instance.isNewUser()) {
            PageTracker.INSTANCE.track(this);
        }

        // 处理页面启动意图
        TaskCenterViewModel model = getViewModel();
        // Running on the view-model scope ties the coroutine to the view model, so it is cancelled
        // when the view model is cleared rather than when this activity instance is recreated.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new HandleIntentBlock(getIntent(), model, null), 3);
    }

    @Override
    public final void observeData() {
        // Observers are bound to this activity's lifecycle, so updates reach the views only while
        // it is at least started.
        getViewModel().loading.observe(this, new FunctionObserver(new LoadingHandler()));
        getViewModel().tasks.observe(this, new FunctionObserver(new ListHandler()));

        // 刷新任务列表
        TaskCenterViewModel model = getViewModel();
        // Together with the load in onResume, this refreshes the list both at creation and on each
        // return to the foreground.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new LoadTasksBlock(model, null), 3);

        UserManager manager = UserManager.instance;
        // A logged-in user's tasks load immediately; otherwise login starts with the manager's
        // oid, and its outcome goes to LoginCallback.
        if (manager.isLoggedIn()) {
            getViewModel().loadUserTasks(manager.getUserId());
        } else {
            LoginHelper.instance.login(this, manager.oid, new LoginCallback(this));
        }
    }

    @Override
    public final ActivityTaskCenterBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_task_center, null, false);
        // 逐个查找必需的子视图，缺失时抛出异常
        int id = R.id.fakeStatusBar;
        if ((FakeStatusBarView) ViewBindings.findChildViewById(view, R.id.fakeStatusBar) != null) {
            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(view, R.id.ivBack);
            if (ivBack != null) {
                id = R.id.ivHeader;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivHeader) != null) {
                    id = R.id.rvTaskList;
                    RecyclerView rvTaskList = ViewBindings.findChildViewById(view, R.id.rvTaskList);
                    if (rvTaskList != null) {
                        id = R.id.statusView;
                        StatusPageView statusView = ViewBindings.findChildViewById(view,
                                R.id.statusView);
                        if (statusView != null) {
                            return new ActivityTaskCenterBinding((ConstraintLayout) view, ivBack, rvTaskList,
                                    statusView);
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final TaskCenterViewModel getViewModel() {
        // The store is read from the activity, so the first call fails if the activity is not yet
        // attached to its application.
        return (TaskCenterViewModel) viewModel.getValue();
    }

    public final void startTask(TaskItem task) {
        TaskCenterViewModel model = getViewModel();
        // The current intent travels with the task so the coroutine can read launch extras.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new StartTaskBlock(getIntent(), task, model, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 刷新任务列表
        TaskCenterViewModel model = getViewModel();
        // Reloads on every resume so the list reflects changes made while another screen was in
        // front.
        CoroutineHelper.launch(ViewModelKt.getViewModelScope(model), null, new LoadTasksBlock(model, null), 3);
    }

    @Override
    public final String getPageName() {
        // A fixed name that does not depend on the page_name extra passed to newIntent.
        return "TaskCenterActivity";
    }

    @Override
    public final void initStatusBar() {
        StatusBarUtils.apply(this);
    }

    private final class ListHandler extends Lambda<Unit> implements Function1<List, Unit> {
        ListHandler() {
            super(1);
        }

        @Override
        public Unit invoke(List data) {
            // The whole list is replaced and notifyDataSetChanged rebinds every row; there is no
            // item-level diffing.
            adapter.items.clear();
            adapter.items.addAll(data);
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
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

    public static final class Companion {
        public final Intent newIntent(Context context, String pageName) {
            Intent intent = new Intent(context, TaskCenterActivity.class);
            // A null pageName is stored as a null extra under "page_name".
            intent.putExtra("page_name", pageName);
            return intent;
        }
    }
}
