/*
 * Screen for entering a verification code sent to a phone number. The number arrives as an intent
 * extra and is kept in phone, where the presenter reads it through getPhone. The presenter gets
 * the code field through getEtCode. setCodeView, called through the view contract, mirrors the
 * typed text into six boxes, each with a cursor marker under it. The validate and re-get buttons
 * forward the trimmed input or the phone to the presenter.
 */
package com.norrorio.secretterritory.mvp.user.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.user.contract.VerifyActivityContract;
import com.norrorio.secretterritory.mvp.user.presenter.VerifyActivityPresenter;
import com.norrorio.secretterritory.utils.IntentUtil;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class VerifyActivity extends BaseActivity<VerifyActivityPresenter> implements VerifyActivityContract.View {

    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code1)
    TextView tvCode1;
    @BindView(R.id.tv_code2)
    TextView tvCode2;
    @BindView(R.id.tv_code3)
    TextView tvCode3;
    @BindView(R.id.tv_code4)
    TextView tvCode4;
    @BindView(R.id.tv_code5)
    TextView tvCode5;
    @BindView(R.id.tv_code6)
    TextView tvCode6;
    @BindView(R.id.cursor1)
    View cursor1;
    @BindView(R.id.cursor2)
    View cursor2;
    @BindView(R.id.cursor3)
    View cursor3;
    @BindView(R.id.cursor4)
    View cursor4;
    @BindView(R.id.cursor5)
    View cursor5;
    @BindView(R.id.cursor6)
    View cursor6;
    /**
     * Null when the screen was opened through open, which passes no extra.
     */
    private String phone;

    public static void open(Context context) {
        IntentUtil.startActivity(context, VerifyActivity.class);
    }

    /**
     * Starts this screen with the phone stored under the "phone" extra, then finishes the calling
     * screen. The caller must be a FragmentActivity, or the cast throws ClassCastException after
     * startActivity has already been called.
     */
    public static void StartActivity(Activity context, String phone) {
        Intent intent = new Intent(context, VerifyActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
        ((FragmentActivity) context).supportFinishAfterTransition();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_verify;
    }

    @Override
    protected void initEventAndData() {
        // Read before the presenter's init runs, so getPhone returns the number from that point
        // on.
        phone = getIntent().getStringExtra("phone");
        top_toolbar.setTitle(getResources().getString(R.string.text_verify_again));
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public EditText getEtCode() {
        return etCode;
    }

    /**
     * codeLen is the current text length and code is the current text. Only the box at position
     * codeLen is written; the boxes after it are cleared and their markers unselected, and the
     * boxes before it keep whatever earlier calls set. For example, code "4821" gives codeLen 4:
     * tvCode4 shows "1", boxes 5 and 6 are emptied and cursor4 is selected. Lengths outside 0 to 6
     * change nothing.
     */
    @Override
    public void setCodeView(int codeLen, String code) {
        switch (codeLen) {
            // Empty input resets every box and every marker.
            case 0:
                tvCode1.setText("");
                tvCode2.setText("");
                tvCode3.setText("");
                tvCode4.setText("");
                tvCode5.setText("");
                tvCode6.setText("");
                cursor1.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor2.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor3.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor4.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor5.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 1:
                // With one character, the whole code is that character, so it is shown as is.
                tvCode1.setText(code);
                tvCode2.setText("");
                tvCode3.setText("");
                tvCode4.setText("");
                tvCode5.setText("");
                tvCode6.setText("");
                cursor1.setBackgroundResource(R.drawable.shape_cursor_select);
                cursor2.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor3.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor4.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor5.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 2:
                // substring(codeLen - 1) takes the last character, the one just typed; case 2
                // leaves box 1 and cursor1 untouched.
                tvCode2.setText(code.substring(codeLen - 1));
                tvCode3.setText("");
                tvCode4.setText("");
                tvCode5.setText("");
                tvCode6.setText("");
                cursor2.setBackgroundResource(R.drawable.shape_cursor_select);
                cursor3.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor4.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor5.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 3:
                tvCode3.setText(code.substring(codeLen - 1));
                tvCode4.setText("");
                tvCode5.setText("");
                tvCode6.setText("");
                cursor3.setBackgroundResource(R.drawable.shape_cursor_select);
                cursor4.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor5.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 4:
                tvCode4.setText(code.substring(codeLen - 1));
                tvCode5.setText("");
                tvCode6.setText("");
                cursor4.setBackgroundResource(R.drawable.shape_cursor_select);
                cursor5.setBackgroundResource(R.drawable.shape_cursor_unselect);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 5:
                tvCode5.setText(code.substring(codeLen - 1));
                tvCode6.setText("");
                cursor5.setBackgroundResource(R.drawable.shape_cursor_select);
                cursor6.setBackgroundResource(R.drawable.shape_cursor_unselect);
                break;
            case 6:
                // At full length there is no box after box 6 to clear.
                tvCode6.setText(code.substring(codeLen - 1));
                cursor6.setBackgroundResource(R.drawable.shape_cursor_select);
                break;
        }
    }

    @Override
    public String getPhone() {
        return phone;
    }

    /**
     * Validate sends the trimmed field text, so leading and trailing spaces do not reach the
     * presenter; re-get sends phone, which is null if no extra was passed.
     */
    @OnClick({R.id.tv_validate, R.id.tv_reget})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_validate:
                mPresenter.validate(etCode.getText().toString().trim());
                break;
            case R.id.tv_reget:
                mPresenter.sendCode(phone);
                break;
            default:
                break;
        }
    }
}
