/*
 * Loads the rewards on the main thread from the rewards array of a raw resource. It reports
 * progress and failure through loading and error, so a screen can show them with StatusPageView.
 */
package taskreward;

import android.app.Application;
import android.content.res.Resources;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bralerix.plugin.track.TrackSpec;
import com.ikeyboard.theme.FlamingSkull.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import manager.PageTracker;

import taskcenter.TaskCenterViewModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The rewards, read from the app's data file, and whether they are loading or could not be read.
 */
public final class TaskRewardViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> error = new MutableLiveData<>(false);
    public final MutableLiveData<List<RewardItem>> rewards = new MutableLiveData<>();
    /**
     * The raw resource the rewards are read from.
     */
    public int dataRes = R.raw.tasks;

    public TaskRewardViewModel(Application application) {
        super(application);
    }

    public final void loadRewards() {
        loading.setValue(true);
        // Cleared at the start, so a retry after a failure hides the old error.
        error.setValue(false);
        try {
            // dataRes is read on every load. An id with no resource throws
            // Resources.NotFoundException, which is caught as an error.
            JSONArray array = TaskCenterViewModel.readData(getApplication(), dataRes, "rewards");
            List<RewardItem> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject reward = array.getJSONObject(i);
                list.add(new RewardItem(reward.getInt("action"), reward.getString("title")));
            }
            rewards.setValue(list);
        } catch (IOException | JSONException | Resources.NotFoundException e) {
            // On failure, rewards keeps its previous value and only error turns true; loading ends
            // false either way.
            error.setValue(true);
        }
        loading.setValue(false);
    }

    public final void reportEvent(String event, TrackSpec spec) {
        PageTracker.INSTANCE.event(event, spec);
    }
}
