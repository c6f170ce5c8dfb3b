// Stand-in for the TNK ad SDK's TnkAdCampaignLayout (the SDK is not served): the CPI/CPS label of a row.
package com.tnkfactory.ad.rwd;

public class TnkAdCampaignLayout {
    public int bgCampnCPI;
    public int bgCampnCPS;
    public int tcCampnCPI;
    public int tcCampnCPS;
}
