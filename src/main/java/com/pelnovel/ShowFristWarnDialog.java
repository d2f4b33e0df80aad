/*
 * Builds a modal two-button dialog whose body text carries two tappable red agreement titles,
 * which report taps through a WenziListener. getDialog creates it with the common_dialog style,
 * and callers then configure it by chaining setters that each return this. Every constructor calls
 * initView, which binds the four text views from the inherited view, so the setters work whichever
 * constructor made the dialog. Both button handlers dismiss the dialog first and then call the
 * caller's onClickListener. Setting the left handler also blocks the back key.
 */
package com.pelnovel;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

public class ShowFristWarnDialog extends BaseDialog {

    TextView btnCancel, btnSure, dialogContentText, dialogTitleText;
    /**
     * Read at tap time, not in setContent, so setWenziListener may come before or after it; while
     * it is null, taps on the titles do nothing.
     */
    private WenziListener listener;

    public ShowFristWarnDialog(Context context) {
        super(context);
        initView(context);
    }

    public ShowFristWarnDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected ShowFristWarnDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Every constructor calls this, so the view fields are bound whichever one made the dialog.
     */
    @Override
    protected void initView(Context context) {
        // The superclass call comes first because the lookups below read the inherited view field.
        super.initView(context);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnSure = view.findViewById(R.id.btn_sure);
        dialogContentText = view.findViewById(R.id.dialog_content_text);
        dialogTitleText = view.findViewById(R.id.dialog_title_text);
    }

    @Override
    public int getR() {
        return R.layout.chain_item_report_layout_3;
    }

    public static ShowFristWarnDialog getDialog(Context context) {
        return new ShowFristWarnDialog(context, R.style.common_dialog);
    }

    public ShowFristWarnDialog setContent(String content) {
        SpannableStringBuilder style = new SpannableStringBuilder("亲爱的用户,感谢您信任并使用芝麻开盒：我们依据相关规定制定了《用户协议》和《隐私协议》请在使用前仔细阅读并充分理解相关条款，其中的重点条款已为您标注，方便您了解自己的权利。");
        // Offsets count UTF-16 chars from 0 and the end is exclusive, so 30 to 36 covers the six
        // chars 《用户协议》 including brackets; a tap there calls xieyi. Any edit to the text above
        // shifts these ranges.
        style.setSpan(new firstClick(), 30, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置ClickableSpan
        // 37 to 43 covers 《隐私协议》 and calls yinsi; char 36, the 和 between the titles, stays plain
        // text.
        style.setSpan(new secondClick(), 37, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//设置ClickableSpan
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans.
        dialogContentText.setMovementMethod(LinkMovementMethod.getInstance());
        dialogContentText.setText(style);
        return this;
    }

    private class firstClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.xieyi();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Super is not called, so the span gets red text but not the default link underline.
            ds.setColor(Color.RED);

        }
    }

    private class secondClick extends ClickableSpan {

        @Override
        public void onClick(View widget) {
            if (listener != null) {
                listener.yinsi();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);

        }
    }

    public ShowFristWarnDialog setContentGravity(int gravity) {
        dialogContentText.setGravity(gravity);
        return this;
    }

    public ShowFristWarnDialog isOutsideCanTouch(boolean can) {
        setCanceledOnTouchOutside(can);
        return this;
    }

    public ShowFristWarnDialog setTitle(String title) {
        dialogTitleText.setText(title);
        return this;
    }

    public ShowFristWarnDialog setTitleGravity(int gravity) {
        dialogTitleText.setGravity(gravity);
        return this;
    }

    public ShowFristWarnDialog isComfirmOnly(boolean val) {
        // True hides cancel and centres the confirm text; false shows cancel again but does not
        // restore the confirm button's gravity.
        if (val) {
            btnCancel.setVisibility(View.GONE);
            btnSure.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ShowFristWarnDialog setLeftClickListerner(String content, final onClickListener clickListener) {
        // Swallow the back key so the dialog can only be closed by its buttons
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes every back event, both down and up; other keys return
                // false and are handled as usual.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so the dialog is already gone if the
                // callback finishes the activity, as the launcher's cancel handler does.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(ShowFristWarnDialog.this);
                }
            }
        });
        return this;
    }

    public ShowFristWarnDialog setRightClickListerner(String content, final onClickListener clickListener) {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the cancel button: dismiss first, then the callback, which may be
                // null.
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(ShowFristWarnDialog.this);
                }
            }
        });
        return this;
    }

    public ShowFristWarnDialog setContentClickListerner(final onClickListener clickListener) {
        // The listener is attached to the title view; a tap on the title calls it and leaves the
        // dialog open.
        dialogTitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onClick(ShowFristWarnDialog.this);
                }
            }
        });
        return this;
    }

    public ShowFristWarnDialog setWenziListener(WenziListener listener) {
        this.listener = listener;
        return this;
    }



    public interface onClickListener {
        void onClick(ShowFristWarnDialog dialog);
    }

    /**
     * xieyi is raised by the first title span and yinsi by the second.
     */
    public interface WenziListener {
        void yinsi();
        void xieyi();
    }

}
