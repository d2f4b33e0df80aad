/*
 * Base for dialogs built from a layout: initView inflates the layout id that the subclass's getR
 * returns, keeps the result in view and makes it the dialog's content, so getR must name a valid
 * layout before initView is called.
 */
package com.pelnovel;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog whose content is the layout that getR returns, inflated into view by initView.
 */
public abstract class BaseDialog extends Dialog {

    protected View view;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BaseDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public abstract int getR();

    protected void initView(Context context) {
        view = LayoutInflater.from(context).inflate(getR(), null);
        setContentView(view);
    }
}
