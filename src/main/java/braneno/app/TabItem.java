/*
 * Defines the four bottom navigation tabs, each pairing a route key, a display label and an icon.
 * Each icon is resolved from the shared drawable holders when the constants are created. The
 * entries list is built once for ordered lookup.
 */
package braneno.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.DrawableResource;

import resources.Drawables;

/**
 * TabItem 是一个代表底部导航栏标签页的枚举类。
 * <p> 底部导航栏定义四种类型的标签页。
 */
enum TabItem {
  /**
   * Study 是学习标签页的枚举值，对应路由 "study"，显示文本 "学习"。
   */
  Study("study","学习", Drawables.studyIcon.getValue()),
  /**
   * Review 是复习标签页的枚举值，对应路由 "review"，显示文本 "复习"。
   */
  Review("review","复习", Drawables.reviewIcon.getValue()),
  /**
   * Vocabulary 是词库标签页的枚举值，对应路由 "vocabulary"，显示文本 "词库"。
   */
  Vocabulary("vocabulary","词库", Drawables.vocabularyIcon.getValue()),
  /**
   * Profile 是个人中心标签页的枚举值，对应路由 "profile"，显示文本 "我的"。
   */
  Profile("profile","我的", Drawables.profileIcon.getValue());

  /**
   * Built once from values(), so entries follow declaration order: Study, Review, Vocabulary,
   * Profile.
   */
  private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

  private final String label;
  private final DrawableResource iconRes;
  private final String route;

  /**
   * Parameters come in the order route, label, icon, which matches the order in each constant's
   * declaration.
   */
  private TabItem(final String route, final String label, final DrawableResource iconRes) {
    this.route = route;
    this.label = label;
    this.iconRes = iconRes;
  }

  public static EnumEntries getEntries() {
    return $ENTRIES;
  }

  public final DrawableResource getIconRes() {
    return iconRes;
  }

  public final String getLabel() {
    return label;
  }

  /**
   * This is the string TabSelectAction passes to its selection callback when a tab is chosen.
   */
  public final String getRoute() {
    return route;
  }
}
