/*
 * Adapts the home page fragment to two callbacks: info clicks from the game adapter and
 * pull-to-refresh from the swipe layout. Both forward to static methods on the fragment held here,
 * and the class keeps no other state.
 */
package ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalvalor.adapter.kuberdashboard_adapter.KuberDashboardGameAdapter;
import com.zalvalor.modal.dashboard_gamelist.Result;
import com.zalvalor.ui.fragment.HomePageFragment;

public final class HomePageListener implements KuberDashboardGameAdapter.InfoClickListener, SwipeRefreshLayout.OnRefreshListener {
    public final HomePageFragment fragment;

    public HomePageListener(HomePageFragment homePageFragment) {
        this.fragment = homePageFragment;
    }

    @Override // com.zalvalor.adapter.kuberdashboard_adapter.KuberDashboardGameAdapter.InfoClickListener
    public final void onInfoClick(Result game) {
        HomePageFragment.onInfoClick(this.fragment, game);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        HomePageFragment.refreshPage(this.fragment);
    }
}
