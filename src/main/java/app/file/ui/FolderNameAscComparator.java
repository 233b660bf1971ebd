/*
 * Orders FolderModel objects by folder name, ignoring case, so "docs" sorts before "Music". Any
 * argument that is not a FolderModel throws ClassCastException.
 */
package app.file.ui;

import com.player.ndplayer.models.FolderModel;

import hd.l;

import java.util.Comparator;

public final class FolderNameAscComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FolderModel model = (FolderModel) first;
        FolderModel model1 = (FolderModel) second;
        l.f(model, "lhs");
        l.f(model1, "rhs");
        return Integer.valueOf(model.getFolderName().compareToIgnoreCase(model1.getFolderName())).intValue();
    }
}
