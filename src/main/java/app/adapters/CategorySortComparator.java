package app.adapters;

import com.player.devplayer.models.CategoryModel;

import java.util.Comparator;

import strings.StringExtensions;

/**
 * Ascending order by name via compareIgnoreCase. Null names compare as empty strings, the same as
 * CategoryNameComparator.
 */
public final class CategorySortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CategoryModel o1 = (CategoryModel) obj;
        CategoryModel o2 = (CategoryModel) obj2;
        String str = o1.getCategoryName();
        if (str == null) {
            str = "";
        }
        String str2 = o2.getCategoryName();
        return Integer.valueOf(StringExtensions.compareIgnoreCase(str, str2 != null ? str2 : "")).intValue();
    }
}
