// Stand-in for SmartRefreshLayout's RefreshLayout interface: what a refresh or load-more listener
// is handed (the layout itself).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {
    ViewGroup getLayout();
}
