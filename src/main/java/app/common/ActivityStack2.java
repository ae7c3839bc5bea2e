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
}
