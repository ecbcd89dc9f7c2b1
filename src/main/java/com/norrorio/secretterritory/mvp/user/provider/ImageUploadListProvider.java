/*
 * Binds a list row to a two-column grid of images for one entry of listInfos. convert passes the
 * holder's position to init. init keeps only image strings containing "jpg", appends an empty
 * placeholder cell when there is room, and installs a new grid adapter. A tap on any cell is
 * posted on the EventBus with the row, the cell and the adapter's image view, and a subscriber
 * handles it.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.UploadImageEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;
import com.norrorio.secretterritory.mvp.user.adapter.UploadImageRvAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ImageUploadListProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {
    private GridLayoutManager layoutManager;
    private UploadImageRvAdapter adapter;
    private List<PersonalListInfo> listInfos;

    public ImageUploadListProvider(Context context, List<PersonalListInfo> listInfos) {
        this.listInfos = listInfos;
        mContext = context;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_IMAGE_UPLOAD_LIST;
    }

    @Override
    public int layout() {
        return R.layout.layout_upload_image_list;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // The holder's position indexes listInfos, not the position parameter, so rows must line
        // up with listInfos entries.
        init((RecyclerView) helper.getView(R.id.recyclerView), helper.getPosition());
    }

    public void init(RecyclerView recyclerView, int pos) {
        // Drops each entry without "jpg", and i-- re-checks the index that the next entry shifted
        // into. This also removes a "" placeholder added by an earlier bind, so rebinding the same
        // row never stacks placeholders.
        for (int i = 0; i < listInfos.get(pos).getImage().size(); i++) {
            if (!listInfos.get(pos).getImage().get(i).contains("jpg")) {
                listInfos.get(pos).getImage().remove(i);
                i--;
            }
        }
        // Example: three jpg entries give size 3, which is under 6, so "" is added and the grid
        // shows four cells. Six or more entries get no placeholder, and an empty list gets a
        // single "".
        if (listInfos.get(pos).getImage().size() < 6 && listInfos.get(pos).getImage().size() > 0) {
            if (listInfos.get(pos).getImage().get(0).contains("jpg")) {
                listInfos.get(pos).getImage().add("");
            }
        } else if (listInfos.get(pos).getImage().size() == 0) {
            listInfos.get(pos).getImage().add("");
        }
        layoutManager = new GridLayoutManager(mContext, 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new UploadImageRvAdapter(mContext, R.layout.item_upload_image_list, listInfos.get(pos).getImage());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // pos is the row, position the tapped grid cell, baseQuickAdapter this row's grid.
                EventBus.getDefault().post(new UploadImageEvent(pos, position, ((UploadImageRvAdapter) baseQuickAdapter).getImageView()));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
