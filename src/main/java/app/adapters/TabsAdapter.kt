package app.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.k0_2
import app.multiuser.ui.TabFragment

/**
 * Throws at construction if fm is null.
 */
class TabsAdapter(fm: FragmentManager?) : k0_2(fm!!) {
    /**
     * Parallel lists: addFragment appends to both, so titles[i] belongs to fragments[i].
     */
    private val fragments: ArrayList<TabFragment> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun c(): Int {
        return fragments.size
    }

    override fun d(position: Int): CharSequence? {
        return titles[position]
    }

    fun addFragment(fragment: TabFragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
