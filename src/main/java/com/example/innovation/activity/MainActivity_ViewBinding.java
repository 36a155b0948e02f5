package com.example.innovation.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.innovation.R;
import com.google.android.material.navigation.NavigationView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Butter Knife binding for MainActivity. It finds the drawer, the title bar, the release menu and
 * the bottom bar, and routes nine clickable views to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ivCalendarClick;
  private View ivMenuClick;
  private View ivReleaseClick;
  private View llPerClick;
  private View shadowViewClick;
  private View rlReleaseFirstClick;
  private View ibPersonCenterClick;
  private View tvScanClick;
  private View tvChangeClick;

  public MainActivity_ViewBinding(MainActivity target) {
    // This binds against the window's decor view, so the activity's content must be set before it
    // is built.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted field name if the id is missing from the
    // layout.
    target.bottomNavigationBar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
    target.drawerLy = Utils.findRequiredViewAsType(source, R.id.drawer_ly, "field 'drawerLy'", DrawerLayout.class);
    target.navView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navView'", NavigationView.class);
    // Every click handler passes the clicked view itself to the single onViewClicked.
    view = Utils.findRequiredView(source, R.id.ivCalendar, "field 'ivCalendar' and method 'onViewClicked'");
    target.ivCalendar = Utils.castView(view, R.id.ivCalendar, "field 'ivCalendar'", ImageView.class);
    ivCalendarClick = view;
    // A click that arrives before the previous one has been handled is dropped, so one tap acts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'onViewClicked'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_release, "field 'ivRelease' and method 'onViewClicked'");
    target.ivRelease = Utils.castView(view, R.id.iv_release, "field 'ivRelease'", ImageView.class);
    ivReleaseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_per, "field 'llPer' and method 'onViewClicked'");
    target.llPer = Utils.castView(view, R.id.ll_per, "field 'llPer'", LinearLayout.class);
    llPerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMenuBg = Utils.findRequiredViewAsType(source, R.id.menu_bg, "field 'mMenuBg'", ImageView.class);
    target.mMenuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'mMenuLayout'", LinearLayout.class);
    // shadow is held as a plain View. Its only role here is to catch clicks.
    view = Utils.findRequiredView(source, R.id.shadow_view, "field 'shadow' and method 'onViewClicked'");
    target.shadow = Utils.castView(view, R.id.shadow_view, "field 'shadow'", View.class);
    shadowViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMsgNumP = Utils.findRequiredViewAsType(source, R.id.tv_msg_num_p, "field 'tvMsgNumP'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_release_first, "field 'rlReleaseFirst' and method 'onViewClicked'");
    target.rlReleaseFirst = Utils.castView(view, R.id.rl_release_first, "field 'rlReleaseFirst'", RelativeLayout.class);
    rlReleaseFirstClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ib_personCenter, tv_scan and tv_change take clicks but have no field. This is why unbind
    // nulls fourteen fields but clears nine listeners.
    view = Utils.findRequiredView(source, R.id.ib_personCenter, "method 'onViewClicked'");
    ibPersonCenterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan, "method 'onViewClicked'");
    tvScanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer points at views after unbind.
    target.bottomNavigationBar = null;
    target.drawerLy = null;
    target.navView = null;
    target.ivCalendar = null;
    target.tvTitle = null;
    target.ivMenu = null;
    target.ivRelease = null;
    target.rlTitle = null;
    target.llPer = null;
    target.mMenuBg = null;
    target.mMenuLayout = null;
    target.shadow = null;
    target.tvMsgNumP = null;
    target.rlReleaseFirst = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // activity reachable.
    ivCalendarClick.setOnClickListener(null);
    ivCalendarClick = null;
    ivMenuClick.setOnClickListener(null);
    ivMenuClick = null;
    ivReleaseClick.setOnClickListener(null);
    ivReleaseClick = null;
    llPerClick.setOnClickListener(null);
    llPerClick = null;
    shadowViewClick.setOnClickListener(null);
    shadowViewClick = null;
    rlReleaseFirstClick.setOnClickListener(null);
    rlReleaseFirstClick = null;
    ibPersonCenterClick.setOnClickListener(null);
    ibPersonCenterClick = null;
    tvScanClick.setOnClickListener(null);
    tvScanClick = null;
    tvChangeClick.setOnClickListener(null);
    tvChangeClick = null;
  }
}
