/*
 * Immutable. TaskRewardAdapter compares action with its own action to mark earned rewards.
 */
package taskreward;

/**
 * A reward and the action of the task that earns it.
 */
public final class RewardItem {
    public final int action;
    public final String title;

    public RewardItem(int action, String title) {
        this.action = action;
        this.title = title;
    }
}
