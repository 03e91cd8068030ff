/*
 * Mosby activity base that, on finish, moves its task to the front if an earlier new intent
 * carried the flag bit that TaskFrontHelper checks.
 */
package app.ui.base;

import android.content.Intent;

public abstract class BaseTaskActivity<V extends MvpView, P extends MvpPresenter<V>> extends com.hannesdorfmann.mosby3.mvp.MvpActivity<V, P> {
    private TaskFrontHelper taskHelper = new TaskFrontHelper(this);

    @Override
    public void finish() {
        super.finish();
        this.taskHelper.bringTaskToFront();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.taskHelper.handleIntentFlags(intent);
    }
}
