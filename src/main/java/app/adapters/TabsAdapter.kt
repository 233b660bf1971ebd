/*
 * Keeps fragments and their titles in two parallel lists for a pager; addFragment appends to both,
 * so a position indexes the same tab in each.
 */
package app.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.multiuser.ui.TabFragment

/**
 * fm!! throws at construction if a null FragmentManager is passed.
 */
class TabsAdapter(fm: FragmentManager?) : FragmentStatePagerAdapter(fm!!) {
    private val fragments: ArrayList<TabFragment<*>> = ArrayList()
    private val titles: ArrayList<String> = ArrayList()

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Same index as getItem, valid only because addFragment always adds to both lists
        // together.
        return titles[position]
    }

    fun addFragment(fragment: TabFragment<*>, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
