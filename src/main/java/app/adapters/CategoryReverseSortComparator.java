/*
 * Sorts CategoryModel items by name in descending order: o2's name is compared against o1's with
 * StringExtensions.compareIgnoreCase.
 */
package app.adapters;

import com.player.devplayer.models.CategoryModel;

import java.util.Comparator;

import strings.StringExtensions;

public final class CategoryReverseSortComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CategoryModel o1 = (CategoryModel) obj;
        CategoryModel o2 = (CategoryModel) obj2;
        String str = o2.getCategoryName();
        if (str == null) {
            str = "";
        }
        String str2 = o1.getCategoryName();
        // A null name on either side is passed as an empty string.
        return Integer.valueOf(StringExtensions.compareIgnoreCase(str, str2 != null ? str2 : "")).intValue();
    }
}
