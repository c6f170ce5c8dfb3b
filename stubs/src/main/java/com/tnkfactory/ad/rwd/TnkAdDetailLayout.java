// Stand-in for the TNK ad SDK's TnkAdDetailLayout (the SDK is not served): the ad detail popup.
package com.tnkfactory.ad.rwd;

public class TnkAdDetailLayout {
    public int layout;
    public int idHeaderTitle;
    public int idCancel;
    public int idImage;
    public int idTitle;
    public int idSubtitle;
    public int idConfirm;
    public int idJoinDesc;
    public int idAppDesc;
    public int idDescButton;
    public int idAppDescSeparator;
    public int idActionList;
    public String confirmText;
    public TnkAdDetailItemLayout actionItem = new TnkAdDetailItemLayout();
}
