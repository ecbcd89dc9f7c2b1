/*
 * Renders an HTML string given at construction inside a WebView row of the online match detail
 * list, reloading it on every bind.
 */
package com.norrorio.secretterritory.mvp.main.online.provider;

import android.content.Context;
import android.webkit.WebView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.model.online.OnlineDetailMultipleEntity;

public class OnlineDetailContentProvider extends BaseItemProvider<OnlineDetailMultipleEntity, BaseViewHolder> {
    private String content;

    public OnlineDetailContentProvider(Context context, String content) {
        this.mContext = context;
        this.content = content;
    }


    @Override
    public int viewType() {
        return OnlineDetailMultipleEntity.TYPE_DETAIL_CONTENT;
    }

    @Override
    public int layout() {
        return R.layout.item_online_detail_detail_content;
    }

    @Override
    public void convert(BaseViewHolder helper, OnlineDetailMultipleEntity data, int position) {
        initWebView(helper.getView(R.id.web_view));
    }
    public void initWebView(WebView webView){
        //设置背景颜色透明
        webView.setBackgroundColor(0);
        // With a null base URL the page loads against about:blank, so relative links in the
        // content have no site to resolve against; the data is read as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
