/*
 * Binds each AuthorWorks.Item into an author's book card: cover, review badge, name, counts,
 * serial state, last update time, word and chapter totals, and a contract panel. The contract
 * panel is settled by a chain of calls. bindSigningState first resets every part to a default,
 * then branches on the sign-apply state. Approved applications go on to bindContractState, which
 * passes signed contracts on to bindCompletionState. Each step only shows or sets what its own
 * case needs, so the reset at the start of the chain is what stops a recycled holder from keeping
 * another book's buttons or text.
 */
package app.author.list;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.teltavik.manga.R;
import com.teltavik.manga.page.newauthor.bean.AuthorWorks;

import com.blankj.utilcode.util.TimeUtils;

public class AuthorWorksAdapter extends BaseQuickAdapter<AuthorWorks.Item, BaseViewHolder> {
    public AuthorWorksAdapter() {
        super(R.layout.item_author_works_book);
        // Taps on these ids reach the owner's child-click listener together with the item
        // position.
        addChildClickViewIds(R.id.linear_collect,R.id.linear_read,R.id.linear_book_end_state,R.id.linear_words,
                R.id.linear_chapters,R.id.cons_signing_instructions, R.id.btn_signed,R.id.linear_signing_state);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AuthorWorks.Item item) {
        RoundedImageView ivCover = baseViewHolder.getView(R.id.iv_cover);
        ImageView ivSigningState = baseViewHolder.getView(R.id.iv_signing_state);
        TextView tvBookName = baseViewHolder.getView(R.id.tv_book_name);
        TextView tvCollectCount = baseViewHolder.getView(R.id.tv_collect_count);
        TextView tvNowReadCount = baseViewHolder.getView(R.id.tv_read_count);
        TextView tvBookState = baseViewHolder.getView(R.id.tv_book_state);
        LinearLayout linearSigningState = baseViewHolder.getView(R.id.linear_signing_state);
        TextView tvLastUpdate = baseViewHolder.getView(R.id.tv_last_update);
        TextView tvWordCount = baseViewHolder.getView(R.id.tv_word_count);
        TextView tvChaptersCount = baseViewHolder.getView(R.id.tv_chapters_count);
        ConstraintLayout consContract = baseViewHolder.getView(R.id.cons_contract);
        TextView tvSigningInstructions = baseViewHolder.getView(R.id.tv_signing_instructions);
        FrameLayout frameAmount = baseViewHolder.getView(R.id.frame_amount);
        TextView tvAmount = baseViewHolder.getView(R.id.tv_reward_amount);
        ImageView ivNext = baseViewHolder.getView(R.id.iv_next);
        Button btnSigned = baseViewHolder.getView(R.id.btn_signed);
        ImageView ivQuestion = baseViewHolder.getView(R.id.state_question);

        // The placeholder is shown while the cover loads, so a reused row does not keep the
        // previous book's cover in the meantime.
        Glide.with(ivCover).load(item.getCover()).placeholder(R.drawable.ic_default_img).into(ivCover);
        bindAuditState(ivSigningState, item);
        tvBookName.setText(item.getBookName());
        tvCollectCount.setText(item.getFavorites());
        tvNowReadCount.setText(item.getNowReadCount());
        bindBookState(tvBookState, item, ivQuestion);

        //  Last Updated
        tvLastUpdate.setText(String.format("Last updated:  %s", TimeUtils.millis2String(item.getUpdateTime(), "yyyy.MM.dd HH:mm")));
        // String.valueOf turns the counts into text, so setText gets a string and not an int.
        tvWordCount.setText(String.valueOf(item.getWordSize()));
        tvChaptersCount.setText(String.valueOf(item.getChapterSize()));

        bindSigningState(linearSigningState, tvSigningInstructions, ivNext, btnSigned, frameAmount, tvAmount, consContract, item);
    }

    /**
     * Audit state 1 shows the under-review badge and 2 the disapproved badge, while 0, 3, 4 and 5
     * hide it.
     */
    public final void bindAuditState(@NonNull ImageView ivSigningState, AuthorWorks.Item item) {
        // other audit states leave the icon as it is
        switch (item.getAuditState()) {
            case 1:
                ivSigningState.setVisibility(View.VISIBLE);
                ivSigningState.setImageResource(R.drawable.ic_author_write_under_review);
                return;
            case 0:
                ivSigningState.setVisibility(View.GONE);
                return;
            case 2:
                ivSigningState.setVisibility(View.VISIBLE);
                ivSigningState.setImageResource(R.drawable.ic_author_write_chapter_disapproved);
                return;
            case 3:
            case 4:
            case 5:
                ivSigningState.setVisibility(View.GONE);
        }
    }

    /**
     * State 0 reads Completed and hides the question icon; every other value reads Ongoing and
     * shows it, e.g. state 1 gives Ongoing with the icon.
     */
    public final void bindBookState(@NonNull TextView tvBookState, AuthorWorks.Item item, ImageView ivQuestion) {
        if (item.getState() == 0) {
            tvBookState.setText("Completed");
            ivQuestion.setVisibility(View.GONE);
        } else {
            tvBookState.setText("Ongoing");
            ivQuestion.setVisibility(View.VISIBLE);
        }
    }

    public final void bindSigningState(@NonNull LinearLayout linearSigningState, @NonNull TextView tvInstructions, ImageView ivNext, Button btnSigned, FrameLayout frameAmount, TextView tvAmount, ConstraintLayout consContract, AuthorWorks.Item item) {
        // Every optional part is hidden and the panel and arrow are shown first, so each case
        // below only turns on its own parts.
        frameAmount.setVisibility(View.GONE);
        linearSigningState.setVisibility(View.GONE);
        tvInstructions.setVisibility(View.GONE);
        btnSigned.setVisibility(View.GONE);
        consContract.setVisibility(View.VISIBLE);
        ivNext.setVisibility(View.VISIBLE);
        // Sign-apply state 0 offers a first application with the bonus amount and hides the arrow,
        // 1 shows review text, 2 continues into the contract state, and 3 offers a reapply; any
        // other value keeps the reset defaults with nothing but the panel and arrow.
        switch (item.getSignApplyState()) {
            case 1:
                tvInstructions.setText("Review of Application");
                tvInstructions.setVisibility(View.VISIBLE);
                return;
            case 2:
                tvInstructions.setText("Application Approved");
                tvInstructions.setVisibility(View.VISIBLE);
                // The approved text is written before the call, so contract states that set no
                // text, such as 1, still show it. States 2, 0, 4 and 5 overwrite it, and state 3
                // may overwrite it or hide the whole panel.
                bindContractState(linearSigningState, tvInstructions, ivNext, btnSigned, consContract, item);
                return;
            case 0:
                tvInstructions.setText("Get a signing bonus once your\ncontract is approved.");
                tvInstructions.setVisibility(View.VISIBLE);
                btnSigned.setText("Apply for A Contract");
                btnSigned.setVisibility(View.VISIBLE);
                // The maximum amount goes in through %s, e.g. 500 gives "Up to $500".
                tvAmount.setText(String.format("Up to $%s", item.getSignApplyMaxAmount()));
                frameAmount.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.GONE);
                return;
            // Case 3 runs into an empty default, so it ends the same way as a return.
            case 3:
                tvInstructions.setText("Contract Rejected");
                tvInstructions.setVisibility(View.VISIBLE);
                btnSigned.setText("Reapply");
                btnSigned.setVisibility(View.VISIBLE);
            default:
        }
    }

    public final void bindContractState(@NonNull LinearLayout linearSigningState, @NonNull TextView tvInstructions, ImageView ivNext, Button btnSigned, ConstraintLayout consContract, AuthorWorks.Item item) {
        // Contract state 2 asks the author to fill in the contract and hides the arrow, 3 reveals
        // the signing-state row and moves on to completion, and 0, 4 and 5 show the completion
        // prompt with a reapply button.
        switch (item.getContractSignState()) {
            case 2:
                tvInstructions.setText("Please fill in the contract as\nsoon as possible.");
                tvInstructions.setVisibility(View.VISIBLE);
                btnSigned.setText("Fill in the Contract");
                btnSigned.setVisibility(View.VISIBLE);
                ivNext.setVisibility(View.GONE);
                return;
            case 3:
                // The reset in bindSigningState hides this row; this is the only place that shows
                // it.
                linearSigningState.setVisibility(View.VISIBLE);
                bindCompletionState(tvInstructions, btnSigned, consContract, item);
                return;
            case 0:
            case 4:
            case 5:
                tvInstructions.setText("Apply for Book Completion");
                tvInstructions.setVisibility(View.VISIBLE);
                btnSigned.setText("Reapply");
                btnSigned.setVisibility(View.VISIBLE);
            default:
        }
    }

    public final void bindCompletionState(TextView tvInstructions, Button btnSigned, ConstraintLayout consContract, AuthorWorks.Item item) {
        // A book in state 0, shown as Completed, hides the whole contract panel. Otherwise end
        // state 2 offers a reapply, 0 shows review text and 3 the apply prompt. Any other end
        // state keeps the "Application Approved" text set earlier.
        if (item.getState() == 0) {
            consContract.setVisibility(View.GONE);
        } else {
            switch (item.getEndState()) {
                case 2:
                    tvInstructions.setText("Application Disapproved");
                    tvInstructions.setVisibility(View.VISIBLE);
                    btnSigned.setText("Reapply");
                    btnSigned.setVisibility(View.VISIBLE);
                    break;
                case 0:
                    tvInstructions.setText("Review of Book Completion");
                    tvInstructions.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvInstructions.setText("Apply for Book Completion");
                    tvInstructions.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
