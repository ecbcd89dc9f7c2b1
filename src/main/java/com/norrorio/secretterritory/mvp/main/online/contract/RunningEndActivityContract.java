/*
 * Defines the view and presenter pair for the screen shown after a run ends. The view owns a video
 * player and a list widget, takes the run summary and a tips video to show, and gives the order
 * id; the presenter holds the RunEndInfo.PerKm rows and the adapter that shows them.
 */
package com.norrorio.secretterritory.mvp.main.online.contract;

import android.support.v7.widget.RecyclerView;

import com.norrorio.secretterritory.base.IBasePresenter;
import com.norrorio.secretterritory.base.IBaseView;
import com.norrorio.secretterritory.mvp.main.online.adapter.EndTimeRvAdapter;
import com.norrorio.secretterritory.mvp.model.main.TipsInfo;
import com.norrorio.secretterritory.mvp.model.online.RunEndInfo;
import com.norrorio.secretterritory.widget.CustomVideoPlayer;

import java.util.List;

public class RunningEndActivityContract {
    public interface View extends IBaseView {
        CustomVideoPlayer getPlayer();

        RecyclerView getRecyclerView();

        void setData(RunEndInfo runEndInfo);

        void setVideoInfo(TipsInfo videoInfo);
        int getMatchOrderId();
    }
    public interface Presenter extends IBasePresenter<View>{

        List<RunEndInfo.PerKm> getList();

        EndTimeRvAdapter getAdapter();
    }
}
