/*
 * Orders FileModel objects by name in reverse, ignoring case, by comparing the second name against
 * the first, so "Banana" sorts before "apple". Non-FileModel arguments throw ClassCastException.
 */
package app.file.ui;

import com.player.ndplayer.models.FileModel;

import hd.l;

import java.util.Comparator;

public final class FileNameDescComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        FileModel model = (FileModel) first;
        FileModel model1 = (FileModel) second;
        l.f(model, "rhs");
        l.f(model1, "lhs");
        return Integer.valueOf(model1.getName().compareToIgnoreCase(model.getName())).intValue();
    }
}
