// Stand-in for the IGAW Adpopcorn SDK's CampaignTexts (the SDK is not served): the button labels of a campaign dialog.
package com.igaworks.adpopcorn.cores.common;

public class CampaignTexts {
    public String positiveText;
    public String negativeText;
}
