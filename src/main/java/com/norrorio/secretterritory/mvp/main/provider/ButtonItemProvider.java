/*
 * Binds the home list's four-button row. On each bind it builds four entries, each holding an
 * icon, a localized label and a fixed English caption. It lays them out in a two-column grid
 * through a fresh ButtonRvAdapter and routes taps by position. Only the second entry opens the
 * online marathon screen; every other tap shows the dialog from AppDialog.notdevolve.
 */
package com.norrorio.secretterritory.mvp.main.provider;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.mvp.main.adapter.ButtonRvAdapter;
import com.norrorio.secretterritory.mvp.main.online.activity.OnlineMarathonActivity;
import com.norrorio.secretterritory.mvp.model.main.FourBtnInfo;
import com.norrorio.secretterritory.mvp.model.main.HomeMultipleEntity;
import com.norrorio.secretterritory.widget.AppDialog;

import java.util.ArrayList;
import java.util.List;

public class ButtonItemProvider extends BaseItemProvider<HomeMultipleEntity,BaseViewHolder> {
    /**
     * Reassigned on every bind, so it refers only to the adapter of the most recently bound row.
     */
    private ButtonRvAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    public ButtonItemProvider(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public int viewType() {
        return HomeMultipleEntity.TYPE_BUTTON;
    }

    @Override
    public int layout() {
        return R.layout.layout_button_view;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeMultipleEntity data, int position) {
       initRecyclerView((RecyclerView) helper.getView(R.id.recyclerView));
    }

    /**
     * Creates a new layout manager and adapter on each call, so rebinding replaces what the
     * recycler view held instead of adding to it.
     */
    public void initRecyclerView(RecyclerView recyclerView) {

        List<FourBtnInfo> list = new ArrayList<>();
        // Each entry pairs a drawable, a string resource resolved through mContext, and a
        // hard-coded caption whose "\n" breaks it across lines.
        FourBtnInfo btnInfo1=new FourBtnInfo(R.mipmap.races_and_events,mContext.getResources().getString(R.string.text_races_and_events),"Races and \nEvents");
        FourBtnInfo btnInfo2=new FourBtnInfo(R.mipmap.online_races_and_events,mContext.getResources().getString(R.string.text_online_races_and_events),"Online Races \nand Events\n");
        FourBtnInfo btnInfo3=new FourBtnInfo(R.mipmap.news_center,mContext.getResources().getString(R.string.text_news_center),"News Center");
        FourBtnInfo btnInfo4=new FourBtnInfo(R.mipmap.my_crowdfunding,mContext.getResources().getString(R.string.text_my_crowdfunding),"MY \nCROWDFUNDING\n");
        list.add(btnInfo1);
        list.add(btnInfo2);
        list.add(btnInfo3);
        list.add(btnInfo4);
        // With two columns, the four entries fill two rows of two.
        gridLayoutManager =  new GridLayoutManager(mContext, 2);
        //设置布局管理器为2列，纵向
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new ButtonRvAdapter(mContext,R.layout.item_button_rv,list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of the list.add calls, so position 1 is btnInfo2 and
                // 0, 2 and 3 are the other three entries.
                switch (position){
                    case 1:
                        OnlineMarathonActivity.open(mContext);
                        break;
                    default:
                        // Reached for positions 0, 2 and 3.
                        AppDialog.notdevolve(mContext).show();
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
