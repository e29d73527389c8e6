/*
 * Runs a market list screen with a search field above a tabbed pager. onCreateView inflates the
 * binding, then onViewCreated registers the fragment as the field's text watcher, fills the field
 * from the activity-scoped view model and builds the pager and tabs. Each edit sends the text,
 * with separators removed, to the view model's query. onDestroyView removes the listeners,
 * detaches the mediator and drops the binding, so the binding is only usable between those two
 * callbacks.
 */
package com.cyvatro.rabex.ui.nav.market.market_page

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvatro.rabex.R
import app.databinding.CustomTabItemBinding
import app.databinding.MarketsBinding
import app.market.MarketPagerAdapter
import app.market.MarketsBaseFragment
import app.removeSeparators

class MarketsPageFragment : MarketsBaseFragment(), TextWatcher {

    private var binding: MarketsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because the backing field is null
     * then.
     */
    private val getBinding get() = binding!!

    var tabTitles: List<Int> = listOf(
        R.string.title_all,
        R.string.title_toman,
        R.string.title_usdt,
    )

    private var tabMediator: TabLayoutMediator? = null
    /**
     * Scoped to the activity, so other fragments of the same activity that ask for this class get
     * the same instance and its query.
     */
    val viewModel: MarketPageViewModel by lazy {
        parentFragment
        ViewModelProvider(requireActivity()).get(MarketPageViewModel::class.java)
    }

    private fun setupTabs() {
        val tabLayout = getBinding.tabLayout.tabLayout

        getBinding.viewPager.adapter = MarketPagerAdapter(
            childFragmentManager,
            lifecycle
        )

        // Position indexes tabTitles, so the pager adapter must not report more pages than the
        // list has entries.
        tabMediator = TabLayoutMediator(tabLayout, getBinding.viewPager) { tab, position ->
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val tabItemBinding = CustomTabItemBinding.inflate(inflater)
            tab.customView = tabItemBinding.root
            tabItemBinding.tabTitle.text = getString(tabTitles[position])

            // The first tab starts out selected, so it is shown fully opaque
            if (position == 0) {
                tabItemBinding.tabTitle.alpha = 1f
            }
        }.also { it.attach() }
        tabLayout.addOnTabSelectedListener(TabAlphaListener())
    }

    /**
     * Marks selection by opacity alone, setting selected titles to 1 and unselected ones to 0.5.
     */
    class TabAlphaListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            val binding = CustomTabItemBinding.bind(tab.view)
            binding.tabTitle.alpha = 1f
        }

        override fun onTabUnselected(tab: Tab) {
            val binding = CustomTabItemBinding.bind(tab.view)
            binding.tabTitle.alpha = 0.5f
        }

        override fun onTabReselected(tab: Tab) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)= MarketsBinding.inflate(inflater,container,false).also{ binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()

        // These calls still go through getBinding, so binding may only be nulled once they have
        // run.
        getBinding.tabLayout.tabLayout.clearOnTabSelectedListeners()
        getBinding.tabLayout.tabLayout.removeAllViews()
        getBinding.viewPager.removeAllViews()
        getBinding.searchEdit.removeTextChangedListener(this)

        tabMediator?.detach()
        tabMediator = null

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.searchEdit.addTextChangedListener(this)
        // The watcher is already registered, so this setText also fires onTextChanged and sends
        // the restored text to setQuery.
        getBinding.searchEdit.setText(viewModel.errorMessageFlow.value)
        setupTabs()
    }

    /** EditText Text Watcher **/

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        // Separators are removed before the query is stored.
        viewModel.setQuery(sequence.toString().removeSeparators())
    }

    override fun afterTextChanged(editable: Editable?) {}
}
