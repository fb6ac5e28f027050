// Stand-in for Umeng share (com.umeng.socialize, not served): how the share board looks.
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int SHAREBOARD_POSITION_BOTTOM = 3;
    public static final int SHAREBOARD_POSITION_CENTER = 1;
    public static final int BG_SHAPE_NONE = 0;

    int position = SHAREBOARD_POSITION_BOTTOM;
    int menuItemBackgroundShape;

    public void setShareboardPostion(int position) {
        this.position = position;
    }

    public void setMenuItemBackgroundShape(int shape) {
        this.menuItemBackgroundShape = shape;
    }

    public int getShareboardPostion() {
        return position;
    }
}
