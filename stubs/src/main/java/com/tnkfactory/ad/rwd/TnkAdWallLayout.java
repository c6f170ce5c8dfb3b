// Stand-in for the TNK ad SDK's TnkAdWallLayout (the SDK is not served): resource ids of the offerwall screen.
package com.tnkfactory.ad.rwd;

public class TnkAdWallLayout {
    public int layout_2;
    public int idTitle;
    public int idList;
    public int idClose;
    public int idHelpdesk;
    public int idListStyle;
    public int bgListStyleIcon;
    public int bgListStyleFeed;
    public int listDividerHeightIcon;
    public int listDividerHeightFeed;
    public TnkAdHeaderLayout header = new TnkAdHeaderLayout();
    public TnkAdItemLayout itemIcon = new TnkAdItemLayout();
    public TnkAdItemLayout itemFeed = new TnkAdItemLayout();
    public TnkAdDetailLayout detail = new TnkAdDetailLayout();
}
