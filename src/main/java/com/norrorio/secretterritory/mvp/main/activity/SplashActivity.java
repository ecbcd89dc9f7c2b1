/*
 * Splash screen that moves to the main screen either after a fixed delay or when the skip label is
 * tapped. Both paths call the presenter's goMain. The shared isJump flag keeps the delayed path
 * from firing after a skip.
 */
package com.norrorio.secretterritory.mvp.main.activity;

import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.norrorio.secretterritory.R;
import com.norrorio.secretterritory.base.BaseActivity;
import com.norrorio.secretterritory.mvp.main.contract.SplashActivityContract;
import com.norrorio.secretterritory.mvp.main.presenter.SplashActivityPresenter;

/**
 * 功能描述：启动页
 */
public class SplashActivity extends BaseActivity<SplashActivityPresenter> implements
    SplashActivityContract.View {
  /**
   * Example: a tap at 1 s sets this flag, so the 3 s callback skips goMain and the main screen
   * opens only once.
   */
  private boolean isJump = false;

  @Override
  protected int getLayout() {
    return R.layout.activity_splash;
  }

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected void initEventAndData() {
    // After 3000 ms (3 s), opens the main screen unless the user has already skipped or left.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // The isFinishing check stops navigation if the user has already left via back before the
        // delay ends.
        if (!isJump && !isFinishing()) {
          mPresenter.goMain();
        }
      }
    }, 3000);
  }

  @OnClick({
          R.id.tv_jump
  }) public void Onclick(View view) {
    switch (view.getId()){
      case R.id.tv_jump:
        isJump = true;
        mPresenter.goMain();
        break;
    }
  }
}
