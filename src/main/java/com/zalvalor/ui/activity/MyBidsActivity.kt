/*
 * Inflates the bid screen through data binding and wires the back arrow through
 * ActivityClickListener case 4. It then places MyHistoryFragment into fcvMyHistory.
 */
package com.zalvalor.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.zalvalor.R
import com.zalvalor.databinding.ActivityMyBidsBinding
import com.zalvalor.ui.fragment.MyHistoryFragment
import com.zalvalor.utils.BaseActivity

/**
 * The "My history" screen: a back arrow over MyHistoryFragment's cards.
 */
class MyBidsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityMyBidsBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_bids)
        binding.ivBack.setOnClickListener(ActivityClickListener(this, 4))
        // Runs only on the first creation. After recreation the fragment manager restores the
        // fragment, and replacing it again would rebuild it and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.fcvMyHistory, MyHistoryFragment()).commit()
        }
    }

    companion object {
        @JvmStatic
        fun onBackButtonClick(activity: MyBidsActivity, view: View) = activity.onBackPressed()
    }
}
