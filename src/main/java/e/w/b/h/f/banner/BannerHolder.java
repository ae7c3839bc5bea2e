/*
 * A view holder for the library header, which holds a search entry and a promotional banner the
 * user can close. bind shows or hides the banner based on the LibraryData banner and a stored
 * closed flag, and keeps the banner's command for clicks. A banner tap routes that command through
 * SchemeRouter unless a forced login intercepts it. The close button records the closed flag, so
 * later binds keep the banner hidden.
 */
package e.w.b.h.f.banner;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.teltavik.manga.R;
import com.teltavik.manga.page.library.bean.LibraryData;
import com.teltavik.manga.page.search.SearchActivity;

import analytics.EventLogger;
import app.common.AppStatus;
import app.image.ImageLoader;
import app.common.Navigator;
import app.schema.SchemeRouter;
import com.blankj.utilcode.util.ActivityUtils;

public class BannerHolder extends RecyclerView.ViewHolder {

    public RelativeLayout bannerLayout;
    public ImageView bannerImage;
    public ImageView closeButton;
    public String bannerCmd;
    /**
     * bind does nothing while this is false, and the constructor sets it to true.
     */
    public boolean bannerVisible = false;

    public BannerHolder(View itemView) {
        super(itemView);
        bannerVisible = true;
        bannerLayout = itemView.findViewById(R.id.rl_banner);
        bannerImage = itemView.findViewById(R.id.iv_banner);
        closeButton = itemView.findViewById(R.id.iv_banner_close);
        itemView.findViewById(R.id.search_container).setOnClickListener(v->{
            Navigator.start(itemView.getContext(),SearchActivity.class);
        });
        closeButton.setOnClickListener(this::onCloseClick);
        bannerImage.setOnClickListener(v -> onBannerClick(itemView, v));
    }

    /**
     * Stores the closed state through AppStatus so that later binds keep the banner hidden, then
     * hides the banner now.
     */
    private void onCloseClick(View view) {
        AppStatus.setBannerClosed(true);
        bannerLayout.setVisibility(View.GONE);
    }

    private void onBannerClick(View root, View sender) {

        // Stops here when showForceLoginForPage returns true for this command, so nothing is
        // logged or routed.
        if(Navigator.showForceLoginForPage(root.getContext(),bannerCmd)) return;

        EventLogger.logLibraryTabClick("Banner");
        SchemeRouter.handleUrl(ActivityUtils.getTopActivity(), bannerCmd);
    }

    public void bind(LibraryData libraryData) {
        if (!bannerVisible) {
            return;
        }

        // An id of -1 or an empty command hides the banner and leaves bannerCmd and the image as
        // they were.
        if (libraryData.getBanner().getId() == -1) {
            bannerLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(libraryData.getBanner().getCmd())) {
            bannerLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
        } else {
            // For a valid banner the command and image are still updated when the user has closed
            // it; only the visibility follows the flag.
            if (AppStatus.isBannerClosed()) {
                bannerLayout.setVisibility(View.GONE);
                closeButton.setVisibility(View.GONE);
            } else {
                bannerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
            }
            bannerCmd = libraryData.getBanner().getCmd();
            ImageLoader.loadRoundImage(Utils.getApp(), bannerImage, libraryData.getBanner().getCover()
                    , 5);
        }
    }
}
