/*
 * Mutable holder for a current index, a step that starts at 1, and x and y offsets set by the
 * constructor.
 */
package cn.evvitra.ad.inland.base;

//当前位置与步长的结构体类
public final class PositionState {
    public int index;
    public int step = 1;

    public int offsetX;
    public int offsetY;

    public PositionState(int startOffsetX, int startOffsetY) {
        offsetX = startOffsetX;
        offsetY = startOffsetY;
    }
}
