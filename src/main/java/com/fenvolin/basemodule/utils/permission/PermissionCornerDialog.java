/*
 * A non-cancelable dialog shows a permission title and message with cancel and OK buttons. The
 * constructor inflates the layout and binds the text views at once, so setTitle and setContent can
 * be chained before show(); onCreate only attaches that prebuilt view. Each button dismisses the
 * dialog, then forwards to the optional OnDialogClick listener.
 */
package com.fenvolin.basemodule.utils.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvolin.basemodule.R;

public class PermissionCornerDialog extends Dialog implements View.OnClickListener {

    private TextView tvTitle, tvContent, tvCancel, tvOk;
    private View mContentView ;

    public PermissionCornerDialog setTitle(String titleStr) {
        // Fills a fixed template, e.g. "相机" becomes "允许获取相机权限".
        tvTitle.setText(String.format("允许获取%s权限",titleStr));
        return this;
    }

    public PermissionCornerDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public PermissionCornerDialog setDialogClick(OnDialogClick dialogClick) {
        this.mDialogClick = dialogClick;
        return this;
    }

    public PermissionCornerDialog(Context context) {
        super(context, R.style.RoundCornerDialogStyle);
        // Inflated without a parent so the views exist before onCreate, letting the setters work
        // before the dialog is shown.
        mContentView = LayoutInflater.from(context).inflate(R.layout.permission_dialogsingle_title_with_two_btns,null);
        initView(mContentView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
        // Back press and outside taps cannot close it, so only the two buttons dismiss it.
        setCancelable(false);
    }

    public View getContentView() {
        return mContentView;
    }

    private void initView(View view) {
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        //设置监听事件
        tvCancel.setOnClickListener(this);
        tvOk.setOnClickListener(this);
    }

    private static final String TAG = "PermissionCornerDialog";
    private OnDialogClick mDialogClick;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
            if (null != mDialogClick) {
                mDialogClick.onCancel();
            }
        } else if (id == R.id.tv_ok) {
            // Dismissing before the callback means a listener that opens another dialog does so
            // after this one has closed.
            dismiss();
            if (null != mDialogClick) {
                mDialogClick.onChooseClick(this);
            }
        }
    }


    public interface OnDialogClick {

        void onChooseClick(Dialog dialog);

        /**
         * A no-op default, so implementers only need to handle onChooseClick.
         */
        default void onCancel(){

        }

    }


}
