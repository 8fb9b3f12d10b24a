/*
 * Immutable description of one node in a layout tree: size bounds, margins, paddings, corner
 * radii, colors, flexbox settings, text and image settings, and a list of child nodes of the same
 * type, so a whole tree hangs from its root. The constructor only copies its arguments into final
 * fields, and hasBorderRadius and toString read them back. equals and hashCode are not overridden,
 * so two nodes with identical values are still different keys in collections.
 */
package ui.layout;

import android.widget.ImageView;

import java.util.List;

/**
 * 节点信息模型
 */
public final class NodeInfo {
    // region 原始属性
    public final int type;
    /**
     * Stored exactly as passed, with no unit conversion or clamping. The constructor does not
     * check that min bounds stay at or below max bounds, or that width and height fall between
     * them.
     */
    public final int width;
    public final int height;
    public final int minWidth;
    public final int maxWidth;
    public final int minHeight;
    public final int maxHeight;
    /**
     * The margins, like the paddings below, run top, right, bottom, left, matching the
     * constructor's parameter order. Because they are all plain ints, swapped arguments compile
     * without complaint.
     */
    public final int marginTop;
    public final int marginRight;
    public final int marginBottom;
    public final int marginLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;
    public final int paddingLeft;
    /**
     * Corner radii run clockwise from the left-top corner; hasBorderRadius reads all four.
     */
    public final int borderRadiusLeftTop;
    public final int borderRadiusRightTop;
    public final int borderRadiusRightBottom;
    public final int borderRadiusLeftBottom;
    /**
     * backgroundColor, textColor and colorFilter are plain ints passed through unchanged; this
     * class never interprets them.
     */
    public final int backgroundColor;
    public final int alignSelf;
    /**
     * Only the three flex values are floats; every other numeric setting is an int.
     */
    public final float flexGrow;
    public final float flexShrink;
    public final float flexBasis;
    public final int clickAction;
    public final int visibility;
    public final int textSize;
    public final int textColor;
    public final int maxLines;
    public final int flexDirection;
    public final int flexWrap;
    public final int alignContent;
    public final int alignItems;
    public final int justifyContent;
    public final boolean clipChildren;
    public final int blurBackground;
    /**
     * Keeps the caller's list reference without copying. The final field blocks reassignment but
     * not changes to the list itself. toString prints the list through List.toString, which
     * recurses into each child.
     */
    public final List<NodeInfo> children;
    /**
     * No null check is made on the reference fields, and toString prints null for them when they
     * are empty.
     */
    public final ImageView.ScaleType scaleType;
    public final int colorFilter;
    public final int skipTime;
    public final int style;
    public final int pWidth;
    public final int pHeight;
    // endregion

    public NodeInfo(
            // 核心属性
            int type,
            int width,
            int height,
            int minWidth,
            int maxWidth,
            int minHeight,
            int maxHeight,
            // 间距属性
            int marginTop,
            int marginRight,
            int marginBottom,
            int marginLeft,
            int paddingTop,
            int paddingRight,
            int paddingBottom,
            int paddingLeft,
            // 圆角属性
            int borderRadiusLeftTop,
            int borderRadiusRightTop,
            int borderRadiusRightBottom,
            int borderRadiusLeftBottom,
            // 视觉样式
            int backgroundColor,
            // Flexbox 特有属性
            int alignSelf,
            float flexGrow,
            float flexShrink,
            float flexBasis,
            // 交互属性
            int clickAction,
            int visibility,
            // 文本样式
            int textSize,
            int textColor,
            int maxLines,
            // Flexbox 布局属性
            int flexDirection,
            int flexWrap,
            int alignContent,
            int alignItems,
            int justifyContent,
            // 布局行为
            boolean clipChildren,
            int blurBackground,
            // 子节点
            List<NodeInfo> children,
            // 图片属性
            ImageView.ScaleType scaleType,
            int colorFilter,
            // 特殊属性
            int skipTime,
            int style,
            int pWidth,
            int pHeight
    ) {
        // Assignments follow field declaration order. A new field needs both a parameter and an
        // assignment here, because Java rejects a final field left unassigned.
        this.type = type;
        this.width = width;
        this.height = height;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
        this.marginLeft = marginLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.paddingLeft = paddingLeft;
        this.borderRadiusLeftTop = borderRadiusLeftTop;
        this.borderRadiusRightTop = borderRadiusRightTop;
        this.borderRadiusRightBottom = borderRadiusRightBottom;
        this.borderRadiusLeftBottom = borderRadiusLeftBottom;
        this.backgroundColor = backgroundColor;
        this.alignSelf = alignSelf;
        this.flexGrow = flexGrow;
        this.flexShrink = flexShrink;
        this.flexBasis = flexBasis;
        this.clickAction = clickAction;
        this.visibility = visibility;
        this.textSize = textSize;
        this.textColor = textColor;
        this.maxLines = maxLines;
        this.flexDirection = flexDirection;
        this.flexWrap = flexWrap;
        this.alignContent = alignContent;
        this.alignItems = alignItems;
        this.justifyContent = justifyContent;
        this.clipChildren = clipChildren;
        this.blurBackground = blurBackground;
        this.children = children;
        this.scaleType = scaleType;
        this.colorFilter = colorFilter;
        this.skipTime = skipTime;
        this.style = style;
        this.pWidth = pWidth;
        this.pHeight = pHeight;
    }

    /**
     * True when at least one corner radius is positive; zero or negative values count as no
     * radius. For example, radii (0, 0, 8, 0) give true and (0, -4, 0, 0) give false.
     */
    public boolean hasBorderRadius() {
        return borderRadiusLeftTop > 0 ||
                borderRadiusRightTop > 0 ||
                borderRadiusRightBottom > 0 ||
                borderRadiusLeftBottom > 0;
    }

    @Override
    public String toString() {
        // Lists every field, but in its own order: backgroundColor through visibility come right
        // after the size bounds and before the margins and paddings, so the output does not follow
        // declaration order.
        return "NodeInfo{" +
                "type=" + type +
                ", width=" + width +
                ", height=" + height +
                ", minWidth=" + minWidth +
                ", maxWidth=" + maxWidth +
                ", minHeight=" + minHeight +
                ", maxHeight=" + maxHeight +
                ", backgroundColor=" + backgroundColor +
                ", alignSelf=" + alignSelf +
                ", flexGrow=" + flexGrow +
                ", flexShrink=" + flexShrink +
                ", flexBasis=" + flexBasis +
                ", clickAction=" + clickAction +
                ", visibility=" + visibility +
                ", marginTop=" + marginTop +
                ", marginRight=" + marginRight +
                ", marginBottom=" + marginBottom +
                ", marginLeft=" + marginLeft +
                ", paddingTop=" + paddingTop +
                ", paddingRight=" + paddingRight +
                ", paddingBottom=" + paddingBottom +
                ", paddingLeft=" + paddingLeft +
                ", borderRadiusLeftTop=" + borderRadiusLeftTop +
                ", borderRadiusRightTop=" + borderRadiusRightTop +
                ", borderRadiusRightBottom=" + borderRadiusRightBottom +
                ", borderRadiusLeftBottom=" + borderRadiusLeftBottom +
                ", textSize=" + textSize +
                ", textColor=" + textColor +
                ", maxLines=" + maxLines +
                ", flexDirection=" + flexDirection +
                ", flexWrap=" + flexWrap +
                ", alignContent=" + alignContent +
                ", alignItems=" + alignItems +
                ", justifyContent=" + justifyContent +
                ", clipChildren=" + clipChildren +
                ", blurBackground=" + blurBackground +
                ", children=" + children +
                ", scaleType=" + scaleType +
                ", colorFilter=" + colorFilter +
                ", skipTime=" + skipTime +
                ", style=" + style +
                ", pWidth=" + pWidth +
                ", pHeight=" + pHeight +
                '}';
    }
}
