package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.player.devplayer.activities.AboutActivity;
import com.player.devplayer.players.exo.ExoPlaylist;

import app.fragment.base.LiveCategoryDialogFragment;

/**
 * One click listener shared by two screens; type selects the action and the type that target must
 * have.
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public MultiActionClickListener(int i, Object o) {
        this.type = i;
        this.target = o;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            // Type 0 needs an AboutActivity target; other exceptions are only logged.
            case 0: {
                Context context = (AboutActivity) obj;
                try {
                    Uri uri = Uri.parse("https://www.instagram.com/example_account/");
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setPackage("com.instagram.android");
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The Instagram app is missing, so open the page in a browser.
                    context.startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://www.instagram.com/example_account/")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Type 2 needs a LiveCategoryDialogFragment target: the mirror of the step back below.
            case 2: {
                LiveCategoryDialogFragment fragment = (LiveCategoryDialogFragment) obj;
                int position = fragment.getSelectedPosition();
                // Step forward one entry, wrapping from the last to the first.
                if (position >= ExoPlaylist.items.size() - 1) {
                    fragment.setSelectedPosition(0);
                } else {
                    fragment.setSelectedPosition(position + 1);
                }
                fragment.updateSelection();
                return;
            }
            // Any other type needs a LiveCategoryDialogFragment target and steps back.
            default: {
                LiveCategoryDialogFragment fragment = (LiveCategoryDialogFragment) obj;
                int position = fragment.getSelectedPosition();
                // Step back one entry, wrapping from the first to the last.
                if (position == 0) {
                    // With an empty playlist this sets the position to -1.
                    fragment.setSelectedPosition(ExoPlaylist.items.size() - 1);
                } else {
                    position--;
                    fragment.setSelectedPosition(position);
                    // Only reached when the stored position was already negative; it is clamped to
                    // 0.
                    if (position < 0) {
                        fragment.setSelectedPosition(0);
                    }
                }
                fragment.updateSelection();
                return;
            }
        }
    }
}
