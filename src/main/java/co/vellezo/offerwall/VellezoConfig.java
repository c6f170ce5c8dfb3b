/*
 * Holds the display settings for an offerwall screen in one mutable object: the list title, flags
 * for the info bar, tabs, the prepare view and a JavaScript timer, plus the drawable and the
 * PrepareView subclass the prepare view uses. Every accessor plainly reads or writes its field,
 * except getInfoBarHidden, which also consults the shared VellezoInternal.INSTANCE state. Boolean
 * flags start false and the drawable starts null until their setters run.
 */
package co.vellezo.offerwall;

import android.graphics.drawable.Drawable;

import co.vellezo.offerwall.ui.DefaultPrepareView;
import co.vellezo.offerwall.ui.PrepareView;

public class VellezoConfig {
    /**
     * Starts as a fixed Korean label, so the title is non-null until setOfferwallListTitle is
     * called with null.
     */
    private String offerwallListTitle = "오퍼월";
    private boolean infoBarHidden;
    private boolean tabEnabled;
    private boolean prepareViewHidden;
    private Drawable prepareViewDrawable;
    /**
     * Defaults to DefaultPrepareView; setPrepareViewClass does no check, so passing null replaces
     * that default with null.
     */
    private Class<? extends PrepareView> prepareViewClass = DefaultPrepareView.class;
    private boolean javascriptTimerEnabled;

    public final String getOfferwallListTitle() {
        return offerwallListTitle;
    }

    /**
     * When VellezoInternal reports points allowed, the info bar always reads as hidden and the
     * stored flag is ignored.
     */
    public final boolean getInfoBarHidden() {
        if (VellezoInternal.INSTANCE.getAllowPoints()) {
            return true;
        } else {
            return infoBarHidden;
        }
    }

    public final boolean getTabEnabled() {
        return tabEnabled;
    }

    public final boolean getPrepareViewHidden() {
        return prepareViewHidden;
    }

    public final Drawable getPrepareViewDrawable() {
        return prepareViewDrawable;
    }

    public final Class<? extends PrepareView> getPrepareViewClass() {
        return prepareViewClass;
    }

    public final boolean getJavascriptTimerEnabled() {
        return javascriptTimerEnabled;
    }

    /**
     * Stores the value as given, with no null or empty check.
     */
    public final void setOfferwallListTitle(String offerwallListTitle) {
        this.offerwallListTitle = offerwallListTitle;
    }

    public final void setInfoBarHidden(boolean infoBarHidden) {
        this.infoBarHidden = infoBarHidden;
    }

    public final void setTabEnabled(boolean tabEnabled) {
        this.tabEnabled = tabEnabled;
    }

    public final void setPrepareViewHidden(boolean prepareViewHidden) {
        this.prepareViewHidden = prepareViewHidden;
    }

    public final void setPrepareViewDrawable(Drawable prepareViewDrawable) {
        this.prepareViewDrawable = prepareViewDrawable;
    }

    public final void setPrepareViewClass(Class<? extends PrepareView> prepareViewClass) {
        this.prepareViewClass = prepareViewClass;
    }

    public final void setJavascriptTimerEnabled(boolean javascriptTimerEnabled) {
        this.javascriptTimerEnabled = javascriptTimerEnabled;
    }
}
