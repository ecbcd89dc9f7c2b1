/*
 * Renders the identity-card row as two square image tiles side by side, each half of the screen
 * width minus 45dp. It loads the front and back images with rounded corners through Glide and
 * hides each image view when its value is empty. Tapping a tile posts IdEvent carrying the row
 * position, side code 1 or 2 and that tile's ImageView, and a subscriber elsewhere handles the
 * image selection.
 */
package com.norrorio.secretterritory.mvp.user.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.event.IdEvent;
import com.norrorio.secretterritory.mvp.model.user.PersonalListInfo;
import com.norrorio.secretterritory.mvp.model.user.PersonalMultipleEntity;
import com.norrorio.secretterritory.utils.DensityUtils;
import com.norrorio.secretterritory.widget.CornerTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IdTypeProvider extends BaseItemProvider<PersonalMultipleEntity, BaseViewHolder> {

    /**
     * Indexed by the holder's adapter position and must line up with the adapter's rows.
     */
    private List<PersonalListInfo> listInfos;


    public IdTypeProvider(Context context, List<PersonalListInfo> listInfos) {
        this.mContext = context;
        this.listInfos = listInfos;
    }

    @Override
    public int viewType() {
        return PersonalMultipleEntity.TYPE_ID;
    }

    @Override
    public int layout() {
        return R.layout.layout_id_item;
    }

    @Override
    public void convert(BaseViewHolder helper, PersonalMultipleEntity data, int position) {
        LinearLayout.LayoutParams layoutParamsZ = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams layoutParamsF = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Tile side is (SCREEN_WIDTH − 45dp in px) / 2 with integer division. For example, width
        // 1080 at density 3 gives (1080 − 135) / 2 = 472 px for both height and width.
        layoutParamsZ.height=(App.SCREEN_WIDTH- DensityUtils.dp2px(mContext,45))/2;
        layoutParamsZ.width=(App.SCREEN_WIDTH- DensityUtils.dp2px(mContext,45))/2;
        layoutParamsF.height=(App.SCREEN_WIDTH- DensityUtils.dp2px(mContext,45))/2;
        layoutParamsF.width=(App.SCREEN_WIDTH- DensityUtils.dp2px(mContext,45))/2;
        // A 7dp right margin on the first tile plus a 7dp left margin on the second leaves a 14dp
        // gap between them.
        layoutParamsZ.setMargins(0, 0, DensityUtils.dp2px(mContext, 7), 0);
        layoutParamsF.setMargins(DensityUtils.dp2px(mContext, 7), 0, 0, 0);
        helper.getView(R.id.l_id_z).setLayoutParams(layoutParamsZ);
        helper.getView(R.id.l_id_f).setLayoutParams(layoutParamsF);
        //圆角变换，四个角均为圆角
        CornerTransform glideCircleTransform = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 8));
        glideCircleTransform.setExceptCorner(false, false, false, false);
        // Each image gets its own transform instance with the same 8dp radius.
        CornerTransform glideCircleTransform1 = new CornerTransform(mContext, DensityUtils.dp2px(mContext, 8));
        glideCircleTransform1.setExceptCorner(false, false, false, false);
        // Empty values hide the image view. A non-empty value loads either as a full address or,
        // if it does not contain the letters http, as a path appended to the fixed image-host
        // prefix; for example, "a/b.jpg" becomes prefix + "a/b.jpg".
        if (!TextUtils.isEmpty(listInfos.get(helper.getPosition()).getIdcard_front_img_value())) {
            // The check is contains, not startsWith, so "http" anywhere in the value counts as a
            // full address.
            if (listInfos.get(helper.getPosition()).getIdcard_front_img_value().contains("http")) {
                Glide.with(mContext).load(listInfos.get(helper.getPosition()).getIdcard_front_img_value()).asBitmap().transform(glideCircleTransform).into((ImageView) helper.getView(R.id.iv_id_z));
            } else {
                Glide.with(mContext).load("https://images.example/" + listInfos.get(helper.getPosition()).getIdcard_front_img_value()).asBitmap().transform(glideCircleTransform).into((ImageView) helper.getView(R.id.iv_id_z));
            }
            // Visibility is set in both branches because holders are reused; a recycled row would
            // otherwise keep the previous row's state.
            helper.getView(R.id.iv_id_z).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_id_z).setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(listInfos.get(helper.getPosition()).getIdcard_back_img_value())) {
            if (listInfos.get(helper.getPosition()).getIdcard_back_img_value().contains("http")) {
                Glide.with(mContext).load(listInfos.get(helper.getPosition()).getIdcard_back_img_value()).asBitmap().transform(glideCircleTransform1).into((ImageView) helper.getView(R.id.iv_id_f));
            } else {
                Glide.with(mContext).load("https://images.example/" + listInfos.get(helper.getPosition()).getIdcard_back_img_value()).asBitmap().transform(glideCircleTransform1).into((ImageView) helper.getView(R.id.iv_id_f));
            }
            helper.getView(R.id.iv_id_f).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_id_f).setVisibility(View.GONE);
        }

        helper.getView(R.id.l_id_z).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 1 goes with the tile that shows the front image, and the tile's ImageView
                // is passed along with the position read at click time.
                EventBus.getDefault().post(new IdEvent(helper.getPosition(),1, (ImageView) helper.getView(R.id.iv_id_z)));
            }
        });
        helper.getView(R.id.l_id_f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 2 goes with the tile that shows the back image.
                EventBus.getDefault().post(new IdEvent(helper.getPosition(),2, (ImageView) helper.getView(R.id.iv_id_f)));
            }
        });
    }
}
