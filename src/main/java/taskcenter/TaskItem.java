/*
 * An immutable row of the task list. done is fixed when the list is built, so showing a change
 * needs a fresh load.
 */
package taskcenter;

/**
 * A task of the list: what it is called, the action it stands for and whether the user has done it.
 */
public final class TaskItem {
    public final int action;
    public final String title;
    public final boolean done;

    public TaskItem(int action, String title, boolean done) {
        this.action = action;
        this.title = title;
        this.done = done;
    }
}
