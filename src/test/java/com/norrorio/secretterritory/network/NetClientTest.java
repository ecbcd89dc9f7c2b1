/*
 * Checks NetClient's user API before and after TestSupport.login: status 100 with no login, then
 * status 200 and the logged-in number. It then requests information detail -1 through RxUtil's
 * scheduler transformer and a MyObserver, and waits until onError has run.
 */
package com.norrorio.secretterritory.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrorio.secretterritory.TestSupport;
import com.norrorio.secretterritory.app.App;
import com.norrorio.secretterritory.base.BaseResponse;
import com.norrorio.secretterritory.helper.MyObserver;
import com.norrorio.secretterritory.helper.RxUtil;
import com.norrorio.secretterritory.mvp.model.main.InformationDetailInfo;
import com.norrorio.secretterritory.mvp.model.user.UserInfo;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class NetClientTest {
    /**
     * Both fields are set from the observer callbacks. idleUntil polls failed, and detail must
     * stay null because only the error arrives.
     */
    private boolean failed;
    private InformationDetailInfo detail;

    @Test
    public void userScopedCallsCarryTheTokenAndErrorsReachTheObserver() {
        TestSupport.api();
        NetApi user = NetClient.getInstance(App.getInstance()).getNetApi2();
        assertEquals(100, user.getUserInfo().blockingFirst().getStatus());
        TestSupport.login("13800050001");
        BaseResponse<UserInfo> me = user.getUserInfo().blockingFirst();
        assertEquals(200, me.getStatus());
        assertEquals("13800050001", me.getData().getMobile());

        TestSupport.api().getInformationDetail(-1)
                .compose(RxUtil.<InformationDetailInfo>aTSchedulers())
                .subscribe(new MyObserver<InformationDetailInfo>(App.getInstance()) {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(InformationDetailInfo info) {
                        detail = info;
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super keeps MyObserver's own error handling before the failure
                        // is recorded.
                        super.onError(e);
                        failed = true;
                    }
                });
        // The answer arrives asynchronously, so the test idles until onError has set failed.
        TestSupport.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return failed;
            }
        });
        assertNull(detail);
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
    }
}
