package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zhpan.bannerview.R;

/**
 * 从 XML 属性读取 BannerViewPager 及指示器的配置
 */
public class BannerIndicatorConfigurer {

  public final BannerSettings controller;

  public BannerIndicatorConfigurer(BannerSettings mController) {
    this.controller = mController;
  }

  public void initFromAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
    if (attrs == null) {
      return;
    }
    TypedArray ta;
    ta = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
    initViewPagerAttrs(ta);
    initIndicatorAttrs(ta);
    ta.recycle();
  }

  // xml自定义属性indicator
  public final void initIndicatorAttrs(TypedArray ta) {
    int checkedColor = ta.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color, Color.parseColor("#8C18171C"));
    int normalColor = ta.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color, Color.parseColor("#8C6C6D72"));
    int indicatorRadius = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, BannerUtils.dpToPx(8.0F));
    int indicatorGravity = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);
    int indicatorStyle = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
    int indicatorSlideMode = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
    int visibility = ta.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, 0);

    controller.setIndicatorColors(normalColor, checkedColor);
    controller.setIndicatorSize(indicatorRadius, indicatorRadius);
    controller.setIndicatorGravity(indicatorGravity);
    controller.setIndicatorStyle(indicatorStyle);
    controller.setSlideMode(indicatorSlideMode);
    controller.setIndicatorVisibility(visibility);
    controller.setIndicatorRadius(indicatorRadius);
    controller.setIndicatorSpacing(indicatorRadius / 2);
  }

  // xml自定义属性 ViewPager
  public final void initViewPagerAttrs(TypedArray ta) {
    int interval = ta.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
    boolean isAutoPlay = ta.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
    boolean isCanLoop = ta.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);
    int pageMargin = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
    int roundCorner = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
    int revealWidth = (int) ta.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, -1000);
    int pageStyle = ta.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
    int scrollDuration = ta.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);

    controller.setInterval(interval);
    controller.setAutoPlay(isAutoPlay);
    controller.setCanLoop(isCanLoop);
    controller.setPageMargin(pageMargin);
    controller.setRoundCorner(roundCorner);
    controller.setRevealWidth(revealWidth);
    controller.setPageRevealWidth(revealWidth);
    controller.setPageStyle(pageStyle);
    controller.setScrollDuration(scrollDuration);
  }

}
