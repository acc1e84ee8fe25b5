/*
 * Process-wide registry of open activities, held through weak references so that entries never
 * keep an activity alive. BaseActivity pushes itself in onCreate. Cleared references are pruned
 * lazily by getTopActivity, removeDeadReferences and finishOthers.
 */
package com.lorvalin.energy.config;

import android.app.Activity;
import android.app.ActivityManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private volatile static ActivityStack instance = new ActivityStack();
    private Stack<WeakReference<Activity>> activities;

    public static ActivityStack getInstance() {
        if (ActivityStack.instance == null) {
            synchronized (ActivityManager.class) {
                if (ActivityStack.instance == null) {
                    ActivityStack.instance = new ActivityStack();
                }
            }
        }
        return ActivityStack.instance;
    }

    private ActivityStack() {
    }

    public void push(Activity activity) {
        // The stack is created on the first push; before that, every method treats the missing
        // stack as empty.
        if (activities == null) {
            activities = new Stack<WeakReference<Activity>>();
        }
        activities.add(new WeakReference<Activity>(activity));
    }

    public Activity getTopActivity() {
        removeDeadReferences();
        if (activities == null || activities.isEmpty()) {
            return null;
        }
        // Dead entries are pruned first, but get() can still return null if the activity is
        // collected in between.
        return activities.lastElement().get();
    }

    public void removeDeadReferences() {
        if (activities == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        Activity activity;
        while (iterator.hasNext()) {
            activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
            }
        }
    }

    public void finishOthers(Activity aliveActivity) {
        if (activities == null) {
            return;
        }
        if (aliveActivity == null) {
            return;
        }
        Iterator<WeakReference<Activity>> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next().get();
            if (activity == null) {
                iterator.remove();
                continue;
            }
            // Compared by identity: every other live activity is removed and finished, leaving
            // only aliveActivity in the stack if it was registered.
            if (activity != aliveActivity) {
                iterator.remove();
                activity.finish();
            }
        }
    }

}
