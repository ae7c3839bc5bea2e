package app.author.mvp;

import app.mvp.DisposableView;

/**
 * 签约-展示层
 */
public interface ContractView extends DisposableView {

    //重试
    void onRetry();

    //申请签约
    void applyContract();

}
