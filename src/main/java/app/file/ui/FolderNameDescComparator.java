/*
 * Orders FolderModel objects by folder name in reverse, ignoring case, by comparing the second
 * name against the first, so "Music" sorts before "docs".
 */
package app.file.ui;

import com.player.ndplayer.models.FolderModel;

import hd.l;

import java.util.Comparator;

public final class FolderNameDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FolderModel model = (FolderModel) first;
        FolderModel model1 = (FolderModel) second;
        l.f(model, "rhs");
        l.f(model1, "lhs");
        return Integer.valueOf(model1.getFolderName().compareToIgnoreCase(model.getFolderName())).intValue();
    }
}
