/*
 * Keeps a lazily created singleton stack of activities that callers push onto, so the newest one
 * can be read and some or all can be finished together. Nothing here removes entries on its own;
 * removal happens only through finishAll or finishActivity.
 */
package app.common;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack2 {
  public Stack<Activity> activities;
  public static ActivityStack2 instance;

  public static ActivityStack2 getInstance() {
    if (instance == null) {
      instance = new ActivityStack2();
    }
    return instance;
  }

  public Activity getTopActivity() {
    if (activities != null && !activities.empty()) {
      // lastElement is the most recently pushed activity.
      return activities.lastElement();
    }
    return null;
  }

  public void push(Activity activity) {
    if (activities == null) {
      activities = new Stack<>();
    }
    activities.add(activity);
  }

  /** Finishes every screen on the stack and empties it. */
  public void finishAll() {
    if (activities == null) {
      return;
    }
    for (Activity activity : activities) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    }
    activities.clear();
  }

  /** Finishes and removes the screens of this class. */
  public void finishActivity(Class<?> cls) {
    if (activities == null) {
      return;
    }
    // The iterator's remove lets entries be dropped mid-loop without a
    // ConcurrentModificationException. Only the exact class matches, not its subclasses.
    java.util.Iterator<Activity> iterator = activities.iterator();
    while (iterator.hasNext()) {
      Activity activity = iterator.next();
      if (activity.getClass().equals(cls)) {
        if (!activity.isFinishing()) {
          activity.finish();
        }
        iterator.remove();
      }
    }
  }
}
