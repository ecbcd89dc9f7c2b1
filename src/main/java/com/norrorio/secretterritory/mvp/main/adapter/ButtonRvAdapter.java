/*
 * Binds each FourBtnInfo to one home-screen tile, setting the tile's background from getThum and
 * its title and content texts.
 */
package com.norrorio.secretterritory.mvp.main.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.main.FourBtnInfo;

import java.util.List;

/**
 * 功能描述：首页功能列表适配器
 */
public class ButtonRvAdapter extends BaseQuickAdapter<FourBtnInfo, BaseViewHolder> {

  public ButtonRvAdapter(Context context, int layoutResId, @Nullable List<FourBtnInfo> data) {
    super(layoutResId, data);
    // mContext is the base adapter's field; setting it here makes it available before any row is
    // bound.
    this.mContext = context;
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, FourBtnInfo item) {
    // getThum must return a drawable resource id, because setBackgroundRes resolves the value as
    // one.
    helper.setBackgroundRes(R.id.l_bg, item.getThum());
    helper.setText(R.id.tv_title, item.getTitle());
    helper.setText(R.id.tv_content, item.getContent());

  }
}
