/*
 * Detail screen for a single news item. The launcher puts an int id into the intent,
 * initEventAndData reads it back and only then calls the presenter's init. The presenter then
 * reads the id and the top image, title, content and time views through the getters. If the id
 * were read after init, getId would still return the field's default of 0 at that point.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.NewsDetailActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.NewsDetailActivityPresenter;
import com.norrorio.secretterritory.widget.BlackStyleBackTitleBar;

public class NewsDetailActivity extends BaseActivity<NewsDetailActivityPresenter> implements NewsDetailActivityContract.View {
    @BindView(R.id.top_toolbar)
    BlackStyleBackTitleBar top_toolbar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_title1)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;

    private int id;

    /**
     * Stores the id under the "id" extra key, which must match the key read in initEventAndData.
     * The caller has to be an Activity.
     */
    public static void StartActivity(Activity context, int id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_news_detail;
    }

    @Override
    protected void initEventAndData() {
        top_toolbar.setTitle(getResources().getString(R.string.text_match_news));
        // If the extra is missing this gives 0, the same as the field's default, so an id of 0
        // cannot be told apart from no id at all.
        id = getIntent().getIntExtra("id", 0);
        mPresenter.init();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @Override
    public int getId() {
        return id;
    }

    @Override
    public ImageView getIvTop() {
        return ivTop;
    }

    @Override
    public TextView getTvContent() {
        return tvContent;
    }

    @Override
    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public TextView getTvTime() {
        return tvTime;
    }
}
