package app.helpers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import com.player.devplayer.activities.NewDashboardActivity;
import com.player.ndplayer.models.FileModel;
import hd.Intrinsics;

public final class ShareOrOpenClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;
    public final Context context;
    /**
     * Holds a String URL when action is 0 and a FileModel when action is 1.
     */
    public final Object payload;

    public ShareOrOpenClickListener(NewDashboardActivity activity, String url, Dialog dialog) {
        this.action = 0;
        this.context = activity;
        this.payload = url;
        this.dialog = dialog;
    }

    public ShareOrOpenClickListener(Dialog dialog, Context context, FileModel fileModel) {
        this.action = 1;
        this.dialog = dialog;
        this.context = context;
        this.payload = fileModel;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Dialog dialog = this.dialog;
        Object object = this.payload;
        Context context = this.context;
        switch (action) {
            case 0:
                Activity activity = (Activity) context;
                String url = (String) object;

                Intrinsics.checkNotNullParameter(activity, "$context");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                UrlDownloader downloader = new UrlDownloader(activity);
                // A null URL becomes the empty string, which fails isValidUrl, so no task starts
                // and only the dialog closes.
                if (url == null) {
                    url = "";
                }
                if (URLUtil.isValidUrl(url)) {
                    // DownloadTask is an inner class, so it is created through this downloader
                    // instance; execute gets no arguments because the URL goes to its constructor.
                    downloader.new DownloadTask(url).execute(new String[0]);
                }

                dialog.dismiss();
                return;
            default:
                FileModel fileModel = (FileModel) object;

                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fileModel, "$model");
                // In this mode the dialog closes before sharing starts, and stays closed if
                // parsing or startActivity throws.
                dialog.dismiss();
                String path = fileModel.getPath();
                Intrinsics.checkNotNullParameter(context, "context");
                try {
                    Uri parse = Uri.parse(path);
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("video/*");
                    intent.putExtra("android.intent.extra.STREAM", parse);
                    context.startActivity(Intent.createChooser(intent, "Share Video File"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
