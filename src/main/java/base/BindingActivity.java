/*
 * Gives each screen a fixed start-up order, so subclasses only fill in four hooks. The binding it
 * builds is kept for the activity's whole life and read back through getBinding.
 */
package base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * An activity whose views come from a view binding. onCreate sets up the status bar, creates the
 * binding, shows its root, then calls setupViews and observeData.
 */
public abstract class BindingActivity<B extends ViewBinding> extends AppCompatActivity {
    private B binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        binding = createBinding();
        setContentView(binding.getRoot());
        // setupViews runs after setContentView so the binding's views are attached, and
        // observeData runs last so observed values land on views already set up.
        setupViews();
        observeData();
    }

    public abstract void initStatusBar();

    public abstract B createBinding();

    public abstract void setupViews();

    public abstract void observeData();

    /**
     * Null until onCreate has run.
     */
    public final B getBinding() {
        return binding;
    }

    /**
     * The name analytics knows the screen by.
     */
    public String getPageName() {
        return getClass().getSimpleName();
    }
}
