/*
 * Builds the task list on the main thread. It reads the tasks array from the tasks raw resource,
 * marks each entry whose action is in the current user's done set, and publishes the list through
 * tasks, with loading true during the work. markDone adds an action to that set, and the next load
 * shows the task as done. readData is shared with the reward view model.
 */
package taskcenter;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bralerix.plugin.track.TrackSpec;
import com.ikeyboard.theme.FlamingSkull.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.io.ByteStreamsKt;

import manager.PageTracker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The task list of the current user. The tasks come from the app's data file; the ones each user
 * has done are kept per user id in the app's preferences.
 */
public final class TaskCenterViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<List<TaskItem>> tasks = new MutableLiveData<>();
    /**
     * Null until the user is known.
     */
    private String userId;

    public TaskCenterViewModel(Application application) {
        super(application);
    }

    public final void loadUserTasks(String userId) {
        // The id is kept so later loadTasks and markDone calls use this user's set.
        this.userId = userId;
        loadTasks();
    }

    public final void loadTasks() {
        loading.setValue(true);
        // Read once before parsing. Done actions are stored as strings, so action 3 matches "3".
        Set<String> done = doneActions();
        List<TaskItem> list = new ArrayList<>();
        try {
            JSONArray array = readData(getApplication(), R.raw.tasks, "tasks");
            for (int i = 0; i < array.length(); i++) {
                JSONObject task = array.getJSONObject(i);
                int action = task.getInt("action");
                list.add(new TaskItem(action, task.getString("title"), done.contains(String.valueOf(action))));
            }
        } catch (IOException | JSONException e) {
            // Unlike the reward view model, a task file that cannot be read does not become an
            // error state; it throws.
            throw new IllegalStateException("The app's task data cannot be read", e);
        }
        tasks.setValue(list);
        loading.setValue(false);
    }

    /**
     * Records the task as done for the current user.
     */
    public final void markDone(TaskItem task) {
        // The set from getStringSet is copied rather than changed in place. Before loadUserTasks
        // runs, userId is null and the key becomes done_null.
        Set<String> done = new HashSet<>(doneActions());
        done.add(String.valueOf(task.action));
        prefs().edit().putStringSet("done_" + userId, done).apply();
    }

    public final void reportEvent(String event, TrackSpec spec) {
        PageTracker.INSTANCE.event(event, spec);
    }

    /**
     * The named list of the app's data file in the given raw resource.
     */
    public static JSONArray readData(Application application, int res, String name) throws IOException, JSONException {
        try (InputStream in = application.getResources().openRawResource(res)) {
            // The whole resource is read as UTF-8 and parsed as one JSON object. A missing name
            // throws JSONException, and the stream is closed either way.
            return new JSONObject(new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8)).getJSONArray(name);
        }
    }

    private Set<String> doneActions() {
        return prefs().getStringSet("done_" + userId, Collections.emptySet());
    }

    private SharedPreferences prefs() {
        return getApplication().getSharedPreferences("tasks", Application.MODE_PRIVATE);
    }
}
