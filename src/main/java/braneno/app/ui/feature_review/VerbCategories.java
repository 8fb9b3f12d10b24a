/*
 * Eight Chinese verb-category labels in a fixed-size list; adding or removing entries throws.
 */
package braneno.app.ui.feature_review;

import java.util.List;

public abstract class VerbCategories {

    public static final List VERBS = java.util.Arrays.asList(new String[]{"建立、形成或创造", "移动、前进或传递", "观察、辨认或理解", "保护、支持或保持", "分开、选择或区分", "连接、组合或聚合", "表达、说明或记录", "改变、转化或更新"});
}
