/*
 * Submits registration fields, with the competition sign-up choice passed as an int.
 */
package app.author.mvp;

import app.mvp.DisposableView;

public interface RegisterView extends DisposableView {

    void submitRegister(String authorName, String songName, int signCompetition, String incomeAmount,
                        String contract);
}
