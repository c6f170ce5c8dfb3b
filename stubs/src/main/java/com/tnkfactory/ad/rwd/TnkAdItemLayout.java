// Stand-in for the TNK ad SDK's TnkAdItemLayout (the SDK is not served): one row of the ad list.
package com.tnkfactory.ad.rwd;

public class TnkAdItemLayout {
    public int layout;
    public int idIcon;
    public int idImage;
    public int idTitle;
    public int idSubtitle;
    public int idTag;
    public int idTagPoint;
    public int idTagUnit;
    public int idCampnType;
    public TnkAdCampaignLayout campn = new TnkAdCampaignLayout();
    public TnkAdTagLayout tag = new TnkAdTagLayout();
}
