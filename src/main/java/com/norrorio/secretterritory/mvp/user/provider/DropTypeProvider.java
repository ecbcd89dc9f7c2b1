/*
 * Renders a drop-down row and owns a single BottomSheetDialog that every row of this type shares.
 * Tapping a row copies that row's options into a shared list, records the row index in Position,
 * refreshes the sheet's adapter and shows the sheet. Choosing an option posts ListValueUpdateEvent
 * with the row index, option name and option id, then closes the sheet. Cancel closes the sheet
 * without posting anything.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.event.ListValueUpdateEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;
import com.norrorio.secretterritory.mvp.user.adapter.DropDialogRvAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DropTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {

    /**
     * Indexed by the holder's adapter position and must match the adapter's rows.
     */
    private List<PersonalListInfo> listInfos;
    //底部dialog
    private BottomSheetDialog bottomSheet;
    //数据列表
    private List<PersonalListInfo.ListInfo> list = new ArrayList<>();
    /**
     * Bound to the list field instance, so that list is refilled in place with clear and add
     * rather than replaced.
     */
    private DropDialogRvAdapter adapter;
    /**
     * Row index of the sheet most recently opened. The item click uses it to tag the event, and it
     * starts at 0.
     */
    private int Position = 0;

    public DropTypeProvider(Context context, List<PersonalListInfo> listInfos) {
        this.mContext = context;
        this.listInfos = listInfos;
        // Runs after mContext is assigned because the dialog and its views are built from that
        // context.
        initBottomDialog();
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_DROP;
    }

    @Override
    public int layout() {
        return R.layout.layout_drop_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        // An empty value_chinese falls back to the remark text.
        if (TextUtils.isEmpty(listInfos.get(helper.getPosition()).getValue_chinese())) {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getRemark());
        } else {
            helper.setText(R.id.tv_drop, listInfos.get(helper.getPosition()).getValue_chinese());
        }
        helper.getView(R.id.r_drop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters here: Position and the list contents are set before
                // notifyDataSetChanged and show. For example, tapping row 2 with three options
                // sets Position to 2 and fills list with those three options.
                if (bottomSheet != null) {
                    Position = helper.getPosition();
                    list.clear();
                    // Options are copied into the shared list, so the row's own option list is
                    // never handed to the adapter.
                    for (PersonalListInfo.ListInfo listInfo : listInfos.get(helper.getPosition()).getList()) {
                        list.add(listInfo);
                    }
                    adapter.notifyDataSetChanged();
                    bottomSheet.show();
                }
            }
        });
    }

    /**
     * 初始化下弹dialog
     */
    private void initBottomDialog() {
        // Called once per provider. The sheet can be dismissed with back or by tapping outside,
        // and the same dialog instance is reused for every row.
        bottomSheet = new BottomSheetDialog(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.bottom_dialog_layout, null, false);
        bottomSheet.setCancelable(true);
        bottomSheet.setContentView(view);
        //去掉背景阴影
        bottomSheet.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        //取消按钮
        TextView textViewCancel = (TextView) view.findViewById(R.id.tv_cancel);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        adapter = new DropDialogRvAdapter(mContext, R.layout.item_bottom_dialog, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is the option's index in the sheet, while Position is the row
                // index. Picking the second option of row 2 posts (2, its name, its id).
                EventBus.getDefault().post(new ListValueUpdateEvent(Position, list.get(position).getName(),list.get(position).getId()));
                bottomSheet.dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only dismisses the sheet; no event is posted, so the row keeps its
                // current value.
                bottomSheet.dismiss();
            }
        });
    }
}
