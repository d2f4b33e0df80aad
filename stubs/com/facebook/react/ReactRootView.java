// Stand-in for React Native's ReactRootView: an empty FrameLayout that keeps the component it was
// started with, its launch options and whether it is a Fabric view.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {

    private boolean fabric;
    private String moduleName;
    private Bundle appProperties;

    public ReactRootView(Context context) {
        super(context);
    }

    public void setIsFabric(boolean fabric) {
        this.fabric = fabric;
    }

    public boolean isFabric() {
        return fabric;
    }

    public void startReactApplication(String moduleName, Bundle appProperties) {
        this.moduleName = moduleName;
        this.appProperties = appProperties;
    }

    public String getJSModuleName() {
        return moduleName;
    }

    public Bundle getAppProperties() {
        return appProperties;
    }
}
