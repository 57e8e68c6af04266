/*
 * Shows the upgrade screen: a toolbar, a two-tab strip (platinum first, gold second) and a pager
 * kept in step with it, plus loading, billing and message layouts. onCreate reads a member id and
 * language from the launch intent and uses them to build the BillingViewModel through its factory.
 * The view model's state and message LiveData are observed with this activity as lifecycle owner,
 * so observers stop when it is destroyed. Tab selection and page swipes drive each other, and each
 * selection repaints both tabs so only the chosen one is highlighted.
 */
package com.quameren.wrapper

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.quameren.wrapper.hongkongcupid.R
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.wrapper.core.BillingMessageObserver
import app.wrapper.core.BillingStateObserver
import app.wrapper.core.NavigationClickListener
import app.wrapper.core.ui.adapter.BillingPagerAdapter
import app.wrapper.core.billing.BillingViewModel
import app.wrapper.core.billing.BillingViewModelFactory
import java.util.Properties

class BillingActivity : AppCompatActivity() {
    companion object {
        /**
         * Used as the member id when the intent carries no "com.quameren.memberId" extra, and as
         * the getInt fallback.
         */
        private const val DEFAULT_FLAG: Int = 0
    }

    private val properties: Properties = MainApplication.properties
    private var toolbar: Toolbar? = null
    private var toolbarTitle: TextView? = null
    private var tabLayout: TabLayout? = null
    private lateinit var pagerAdapter: BillingPagerAdapter
    /**
     * Public, not private, so code outside this class can reach these three layouts; this class
     * only assigns them, in onCreate.
     */
    var loadingLayout: ConstraintLayout? = null
    var billingLayout: ConstraintLayout? = null
    var messageLayout: ConstraintLayout? = null
    private lateinit var billingViewModel: BillingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_billing)

        Firebase.analytics

        loadingLayout = findViewById(R.id.activity_billing_loadinglayout)
        billingLayout = findViewById(R.id.activity_billing_billinglayout)
        messageLayout = findViewById(R.id.activity_billing_messagelayout)

        // Defaults stay in place when there are no extras at all or a key is absent, so the
        // factory always gets a value: 0 and an empty string.
        var memberId = DEFAULT_FLAG
        var memberLang = ""

        intent.extras?.let { bundle ->
            if (bundle.containsKey("com.quameren.memberId")) {
                memberId = bundle.getInt("com.quameren.memberId", DEFAULT_FLAG)
            }
            if (bundle.containsKey("com.quameren.memberLang")) {
                memberLang = bundle.getString("com.quameren.memberLang", "")
            }
        }

        val billingViewModelFactory = BillingViewModelFactory(application, memberId, memberLang)
        // ViewModelProvider returns the same BillingViewModel across configuration changes for
        // this activity, so the factory's member id and language only take effect on first
        // creation.
        billingViewModel = ViewModelProvider(this, billingViewModelFactory).get(BillingViewModel::class.java)
        billingViewModel.stateLiveData.observe(this, BillingStateObserver(this))
        billingViewModel.messageLiveData.observe(this, BillingMessageObserver(this))

        toolbar = findViewById(R.id.toolbar)
        toolbarTitle = findViewById(R.id.toolbar_title)

        setSupportActionBar(toolbar)
        // setSupportActionBar must run first, or supportActionBar would be null and the two calls
        // below would throw.
        toolbarTitle!!.setText(R.string.genericUpgradeAction)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        toolbar!!.setNavigationOnClickListener(NavigationClickListener(this))

        tabLayout = findViewById(R.id.tab_layout)

        // Create Platinum tab
        val platinumTabView: View = layoutInflater.inflate(R.layout.tab_custom_view, null)
        // Both tabs inflate the same layout, so each custom view has its own text view with id
        // textView; platinum starts bold because it is the tab shown first.
        val platinumTabTextView: TextView = platinumTabView.findViewById(R.id.textView)
        platinumTabTextView.setText(R.string.tab_platinumUpgradeLabel)
        platinumTabTextView.setTypeface(null, Typeface.BOLD)

        // Create Gold tab
        val goldTabView: View = layoutInflater.inflate(R.layout.tab_custom_view, null)
        val goldTabTextView: TextView = goldTabView.findViewById(R.id.textView)
        goldTabTextView.setText(R.string.tab_goldUpgradeLabel)

        // Add the new tabs to the TabLayout view.
        tabLayout!!.addTab(tabLayout!!.newTab().setCustomView(platinumTabView))
        tabLayout!!.addTab(tabLayout!!.newTab().setCustomView(goldTabView))
        // Tabs are added before the adapter is built, so tabCount is 2 when it is passed in.
        tabLayout!!.tabGravity = TabLayout.GRAVITY_FILL

        // Iniatilise the pager.
        val viewPager: ViewPager = findViewById(R.id.pager)

        // Create and initialise the pager adapter.
        pagerAdapter = BillingPagerAdapter(supportFragmentManager, tabLayout!!.tabCount)
        viewPager.adapter = pagerAdapter

        // Set the page change listener.
        val pageListener = TabLayout.TabLayoutOnPageChangeListener(tabLayout)
        // Swiping the pager moves the tab selection; the listener below does the reverse, moving
        // the pager when a tab is tapped.
        viewPager.addOnPageChangeListener(pageListener)

        // Set the tab selected listener.
        tabLayout!!.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The TabLayout's first child is taken as the container that holds one view per
                // tab, indexed in tab order, so index 0 is platinum and 1 is gold.
                val tabs: ViewGroup = tabLayout?.getChildAt(0) as ViewGroup
                viewPager.setCurrentItem(tab.position)

                // Each branch sets both tabs, never only the selected one, so the tab left behind
                // goes back to white and normal weight.
                when (tab.position) {
                    0 -> {
                        // Modify the tab background and tab text colours.
                        applyTabBackground(tabs, 0, R.color.highlight_platinum)
                        applyTabBackground(tabs, 1, R.color.white)
                        platinumTabView.setBackgroundColor(applicationContext.getColor(R.color.highlight_platinum))
                        goldTabView.setBackgroundColor(applicationContext.getColor(R.color.white))
                        platinumTabTextView.setBackgroundColor(applicationContext.getColor(R.color.highlight_platinum))
                        goldTabTextView.setBackgroundColor(applicationContext.getColor(R.color.white))
                        platinumTabTextView.setTypeface(null, Typeface.BOLD)
                        goldTabTextView.setTypeface(null, Typeface.NORMAL)
                        // The indicator takes a different colour (bg_*) from the tab background
                        // (highlight_*).
                        tabLayout!!.setSelectedTabIndicatorColor(applicationContext.getColor(R.color.bg_platinum))
                    }

                    1 -> {
                        // Modify the tab background and tab text colours.
                        applyTabBackground(tabs, 0, R.color.white)
                        applyTabBackground(tabs, 1, R.color.highlight_gold)
                        goldTabView.setBackgroundColor(applicationContext.getColor(R.color.highlight_gold))
                        platinumTabView.setBackgroundColor(applicationContext.getColor(R.color.white))
                        goldTabTextView.setBackgroundColor(applicationContext.getColor(R.color.highlight_gold))
                        platinumTabTextView.setBackgroundColor(applicationContext.getColor(R.color.white))
                        goldTabTextView.setTypeface(null, Typeface.BOLD)
                        platinumTabTextView.setTypeface(null, Typeface.NORMAL)
                        tabLayout!!.setSelectedTabIndicatorColor(applicationContext.getColor(R.color.bg_gold))
                    }
                }
            }

            // Nothing to undo on unselect; the next onTabSelected repaints both tabs.
            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        // The first tab is selected as soon as it is added, before the listener exists, so its
        // platinum highlight is applied here by hand.
        platinumTabView.setBackgroundColor(applicationContext.getColor(R.color.highlight_platinum))

        val tabs: ViewGroup = tabLayout?.getChildAt(0) as ViewGroup
        applyTabBackground(tabs, 0, R.color.highlight_platinum)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Does nothing if index has no child. Padding is read before the background changes and put
     * back after, because assigning a drawable background can replace the view's padding with the
     * drawable's own.
     */
    private fun applyTabBackground(tabStrip: ViewGroup, index: Int, background: Int) {
        val view: View? = tabStrip.getChildAt(index)
        if (view != null) {
            val paddingStart: Int = view.paddingStart
            val paddingTop: Int = view.paddingTop
            val paddingEnd: Int = view.paddingEnd
            val paddingBottom: Int = view.paddingBottom
            // background is a colour resource id such as R.color.white, turned into a drawable for
            // the view's context.
            val backgroundDrawable = AppCompatResources.getDrawable(view.context, background)
            view.background = backgroundDrawable
            view.setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
        }
    }
}
