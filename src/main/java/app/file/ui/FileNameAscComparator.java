/*
 * Orders FileModel objects by name, ignoring case, so "apple" sorts before "Banana". Any argument
 * that is not a FileModel throws ClassCastException.
 */
package app.file.ui;

import com.player.ndplayer.models.FileModel;

import hd.l;

import java.util.Comparator;

public final class FileNameAscComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FileModel model = (FileModel) first;
        FileModel model1 = (FileModel) second;
        l.f(model, "lhs");
        l.f(model1, "rhs");
        return Integer.valueOf(model.getName().compareToIgnoreCase(model1.getName())).intValue();
    }
}
