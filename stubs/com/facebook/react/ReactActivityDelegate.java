// Stand-in for React Native's ReactActivityDelegate: makes the root view, starts the component in
// it with its launch options and sets it as the activity's content. No JavaScript runs.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;

public class ReactActivityDelegate {

    private final ReactActivity activity;
    private final String mainComponentName;

    public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
        this.activity = activity;
        this.mainComponentName = mainComponentName;
    }

    protected Context getContext() {
        return activity;
    }

    protected ReactRootView createRootView() {
        return new ReactRootView(getContext());
    }

    protected boolean isConcurrentRootEnabled() {
        return false;
    }

    void onCreate() {
        ReactRootView rootView = createRootView();
        Bundle launchOptions = new Bundle();
        launchOptions.putBoolean("concurrentRoot", isConcurrentRootEnabled());
        rootView.startReactApplication(mainComponentName, launchOptions);
        activity.setContentView(rootView);
    }
}
