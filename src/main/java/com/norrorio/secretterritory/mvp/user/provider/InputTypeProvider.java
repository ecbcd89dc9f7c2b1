/*
 * Renders the text-input rows of a form, each bound to the listInfos entry at the holder's
 * position. convert chooses the widget from the entry's tips: rows whose tips contain "年龄" show
 * the TextView and hide the EditText, and all other rows do the reverse. The tips also choose the
 * keyboard type and serve as the hint. initEt then refills the EditText from value_chinese and
 * attaches one TextWatcher, which posts an InputEvent with the row and the new text on every edit
 * so a subscriber can collect the answers.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.InputEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InputTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {

    private List<PersonalListInfo> listInfos;

    public InputTypeProvider(Context context, List<PersonalListInfo> listInfos) {
        mContext = context;
        this.listInfos = listInfos;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_INPUT;
    }

    @Override
    public int layout() {
        return R.layout.layout_input_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // Taking this holder out of recycling keeps each bound EditText and its watcher tied to
        // one row.
        helper.setIsRecyclable(false);
        if (listInfos.get(helper.getPosition()).getTips().contains("年龄")) {
            helper.getView(R.id.et_input).setVisibility(View.GONE);
            helper.getView(R.id.tv_input).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.et_input).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_input).setVisibility(View.GONE);
        }
        // Tips that match none of these branches leave the EditText's input type as it already
        // was.
        if (listInfos.get(helper.getPosition()).getTips().contains("姓名")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_TEXT);
        } else if (listInfos.get(helper.getPosition()).getTips().contains("手机号码")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (listInfos.get(helper.getPosition()).getTips().contains("身份证号码")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_TEXT);
        } else if (listInfos.get(helper.getPosition()).getTips().contains("年龄")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (listInfos.get(helper.getPosition()).getTips().equals("紧急联系人")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_TEXT);
        } else if (listInfos.get(helper.getPosition()).getTips().equals("紧急联系人联系电话")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_NUMBER);
        } else if (listInfos.get(helper.getPosition()).getTips().contains("联系地址")) {
            ((EditText) helper.getView(R.id.et_input)).setInputType(EditorInfo.TYPE_CLASS_TEXT);
        }
        ((EditText) helper.getView(R.id.et_input)).setHint(listInfos.get(helper.getPosition()).getTips());
        // Only a non-empty value_chinese is written here. initEt below sets the EditText again
        // anyway and clears it to "" when the value is empty.
        if (!TextUtils.isEmpty(listInfos.get(helper.getPosition()).getValue_chinese())) {
            if (listInfos.get(helper.getPosition()).getTips().contains("年龄")) {
                ((TextView) helper.getView(R.id.tv_input)).setText(listInfos.get(helper.getPosition()).getValue_chinese());
            } else {
                ((EditText) helper.getView(R.id.et_input)).setText(listInfos.get(helper.getPosition()).getValue_chinese());
            }
        }
        initEt(helper.getPosition(), (EditText) helper.getView(R.id.et_input));
    }

    public void initEt(int pos, EditText editText) {
        // The previous watcher, kept in the tag, has to be removed first. Otherwise the setText
        // below would fire it and post an InputEvent for whatever row it was created for.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        if (TextUtils.isEmpty(listInfos.get(pos).getValue_chinese())) {
            editText.setText("");
        } else {
            editText.setText(listInfos.get(pos).getValue_chinese());
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // pos is fixed at bind time, so the event carries the row this EditText was last
                // bound to.
                EventBus.getDefault().post(new InputEvent(pos, editText.getText().toString()));
            }
        };
        // The watcher is added after setText, so the refill itself posts no event and only later
        // edits do. The tag keeps the watcher so the next bind can remove it.
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
}
