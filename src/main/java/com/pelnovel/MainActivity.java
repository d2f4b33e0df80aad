package com.pelnovel;

import android.os.Bundle;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

public class MainActivity extends ReactActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  /**
   * Returns the name of the main component registered from JavaScript. This is used to schedule
   * rendering of the component.
   */
  @Override
  protected String getMainComponentName() {
    return "zmkh";
  }

  /**
   * Returns the instance of the {@link ReactActivityDelegate}. There the RootView is created.
   */
  @Override
  protected ReactActivityDelegate createReactActivityDelegate() {
    // Uses the same name as getMainComponentName so the delegate loads that JavaScript component.
    return new MainActivityDelegate(this, getMainComponentName());
  }

  /**
   * Creates the root view itself so Fabric and Concurrent Root can both be switched off here.
   */
  public static class MainActivityDelegate extends ReactActivityDelegate {
    public MainActivityDelegate(ReactActivity activity, String mainComponentName) {
      super(activity, mainComponentName);
    }

    @Override
    protected ReactRootView createRootView() {
      ReactRootView reactRootView = new ReactRootView(getContext());
      // The Fabric renderer stays disabled.
      reactRootView.setIsFabric(false);
      return reactRootView;
    }

    @Override
    protected boolean isConcurrentRootEnabled() {
      // Concurrent Root stays disabled.
      return false;
    }
  }
}
